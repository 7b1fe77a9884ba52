package com.androidnetworking;

import com.androidnetworking.gsonparserfactory.GsonParserFactory;

/**
 * Stand-in for Fast Android Networking's AndroidNetworking: holds the parser factory whose Gson
 * the Rx2ANRequest stand-in parses responses with.
 */
public class AndroidNetworking {

    private static GsonParserFactory parserFactory;

    public static void setParserFactory(GsonParserFactory factory) {
        parserFactory = factory;
    }

    public static GsonParserFactory getParserFactory() {
        return parserFactory;
    }
}
