// Stand-in for okhttputils' RequestCall: runs the built request on OkHttp and hands the outcome to a Callback.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    // one client for every call; its proxy comes from the JVM's settings
    private static OkHttpClient client;

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * Asynchronous: the answer is parsed on OkHttp's thread, then exactly one of onResponse or
     * onError runs on the main looper. A non-2xx answer is an error. The id is always 0.
     */
    public <T> void execute(final Callback<T> callback) {
        client().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                final Exception error = withMessage(e);
                runOnMain(() -> callback.onError(call, error, 0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        final Exception error = new IOException("request failed, response's code is : " + response.code());
                        runOnMain(() -> callback.onError(call, error, 0));
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, 0);
                    runOnMain(() -> callback.onResponse(result, 0));
                } catch (Exception e) {
                    final Exception error = withMessage(e);
                    runOnMain(() -> callback.onError(call, error, 0));
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    /** Synchronous: the caller's thread waits for the answer, whatever its code. */
    public Response execute() throws IOException {
        return client().newCall(request).execute();
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    private static void runOnMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static Exception withMessage(Exception e) {
        return e.getMessage() != null ? e : new IOException(e.toString(), e);
    }
}
