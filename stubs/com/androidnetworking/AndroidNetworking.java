package com.androidnetworking;

import com.androidnetworking.gsonparserfactory.GsonParserFactory;

/**
 * Stand-in for Fast Android Networking's AndroidNetworking: holds the parser factory whose Gson
 * the Rx2ANRequest stand-in parses responses with (a plain Gson until the program sets its own).
 */
public class AndroidNetworking {

    private static GsonParserFactory parserFactory = new GsonParserFactory();

    public static void setParserFactory(GsonParserFactory factory) {
        parserFactory = factory;
    }

    public static GsonParserFactory getParserFactory() {
        return parserFactory;
    }
}
