package com.androidnetworking.gsonparserfactory;

import com.google.gson.Gson;

/** Stand-in for Fast Android Networking's GsonParserFactory: the Gson that responses are parsed with. */
public class GsonParserFactory {

    private final Gson gson;

    public GsonParserFactory(Gson gson) {
        this.gson = gson;
    }

    public Gson getGson() {
        return gson;
    }
}
