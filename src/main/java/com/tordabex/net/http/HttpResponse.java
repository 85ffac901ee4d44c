/*
 * The reply envelope: a status code, a message, and the data kept as text.
 */
package com.tordabex.net.http;

public class HttpResponse {
    public int code;
    public String msg;
    public String data;

    public String getData() {
        return data;
    }
}
