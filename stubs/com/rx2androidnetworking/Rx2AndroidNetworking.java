package com.rx2androidnetworking;

/**
 * Stand-in for Fast Android Networking's RxJava 2 entry point (com.amitshekhar.android:rx2-android-networking),
 * which no registry here serves: only the members the program calls, doing real HTTP through OkHttp.
 */
public class Rx2AndroidNetworking {

    public static Rx2ANRequest.GetRequestBuilder get(String url) {
        return new Rx2ANRequest.GetRequestBuilder(url);
    }

    public static Rx2ANRequest.PostRequestBuilder post(String url) {
        return new Rx2ANRequest.PostRequestBuilder(url);
    }
}
