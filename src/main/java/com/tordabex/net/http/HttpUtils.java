/*
 * Posts a JSON body asynchronously through one shared OkHttpClient and hands the outcome to the
 * given callback.
 */
package com.tordabex.net.http;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpUtils {
    private static final String HOST = "https://api.example";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient();

    public static void post(String url, String json, HttpCallback callback) {
        String host = System.getProperty("api.host");
        // When the system property api.host is set, it replaces the HOST prefix, so HOST + "/x"
        // becomes api.host + "/x"; any other url is sent unchanged.
        if (host != null && url.startsWith(HOST)) {
            url = host + url.substring(HOST.length());
        }
        client.newCall(new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build()).enqueue(callback);
    }
}
