/*
 * Owns the single OkHttpClient that every ApiRequest sends through, so all calls share its
 * connection pool and settings. It is how code outside this package gets a request, since
 * ApiRequest's constructor is package-private.
 */
package com.telravik.tool.network;

import android.app.Application;

import okhttp3.OkHttpClient;

/**
 * request, postRequest and getService build the same request; its last call picks the method:
 * enqueue posts the params as a JSON body, get sends a GET, post sends the given body.
 */
public class NetworkHub {

    static final OkHttpClient CLIENT = new OkHttpClient();

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static ApiRequest request(String url) {
        return new ApiRequest(url);
    }

    public static ApiRequest postRequest(String url) {
        return request(url);
    }

    public static ApiRequest getService(String url) {
        return request(url);
    }
}
