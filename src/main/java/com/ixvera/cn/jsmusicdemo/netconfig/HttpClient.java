/*
 * Downloads a URL into a file on OkHttp's background thread and hands the result to the callback
 * on the main thread. The client and the main-thread handler are shared by all calls. Every
 * outcome, whether a network failure, an HTTP error or a write error, passes through deliver.
 */
package com.ixvera.cn.jsmusicdemo.netconfig;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载(歌词、封面), 回调在主线程
 */
public class HttpClient {

    /**
     * One shared client, so every download uses the same connection pool and dispatcher threads.
     */
    private static final OkHttpClient sClient = new OkHttpClient();
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void downloadFile(String url, final String destDir, final String fileName, final HttpCallback<File> callback) {
        Request request = new Request.Builder().url(url).build();
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status goes to the same failure path as an exception thrown while
                    // writing.
                    if (!response.isSuccessful()) {
                        throw new IOException("download failed: " + response.code());
                    }
                    File dir = new File(destDir);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File file = new File(dir, fileName);
                    // The body is streamed in 8 KB chunks; an existing file of the same name is
                    // overwritten, not appended to.
                    InputStream in = response.body().byteStream();
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buf = new byte[8192];
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                        }
                    } finally {
                        out.close();
                    }
                    // Success is reported only after the file is closed.
                    deliver(callback, file, null);
                } catch (Exception e) {
                    deliver(callback, null, e);
                } finally {
                    // The response is closed on every path, which releases its connection.
                    response.close();
                }
            }
        });
    }

    private static void deliver(final HttpCallback<File> callback, final File file, final Exception e) {
        // A null callback is allowed; the file is still downloaded, just without a report.
        if (callback == null) {
            return;
        }
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                if (e == null) {
                    callback.onSuccess(file);
                } else {
                    callback.onFail(e);
                }
                // onFinish always runs after either onSuccess or onFail.
                callback.onFinish();
            }
        });
    }
}
