/*
 * Turns OkHttp's background-thread results into ResultListener calls on the main thread; transport
 * failures arrive as code -1 with the exception's message.
 */
package com.tordabex.net.http;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reads the envelope and reports on the main thread: onSuccess for code 200, onError otherwise.
 */
public class HttpCallback implements Callback {
    public static final int SUCCESS = 200;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private final ResultListener listener;

    public interface ResultListener {
        void onSuccess(HttpResponse response);

        void onError(int code, String msg);
    }

    public HttpCallback(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        handler.post(() -> listener.onError(-1, e.getMessage()));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read here, on OkHttp's thread, because reading it is blocking I/O; a non-2xx
        // status skips parsing and leaves result null.
        HttpResponse result = response.isSuccessful() ? JSON.parseObject(response.body().string(), HttpResponse.class) : null;
        handler.post(() -> {
            if (result == null) {
                listener.onError(response.code(), response.message());
            } else if (result.code != SUCCESS) {
                // For example, BackendServer's HTTP 200 reply {"code":404,"msg":"no such list"}
                // arrives here as onError(404, "no such list").
                listener.onError(result.code, result.msg);
            } else {
                listener.onSuccess(result);
            }
        });
    }
}
