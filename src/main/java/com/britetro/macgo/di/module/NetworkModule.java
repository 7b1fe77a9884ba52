package com.britetro.macgo.di.module;

import com.britetro.macgo.utils.StringAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/** The program's Gson (ApiRepository's, and the one AppApiHelper's client parses the panel's answers with). */
public class NetworkModule {

    /** Null strings are read as empty ones (StringAdapter). */
    public static Gson provideGson() {
        return new GsonBuilder().registerTypeAdapter(String.class, new StringAdapter()).create();
    }
}
