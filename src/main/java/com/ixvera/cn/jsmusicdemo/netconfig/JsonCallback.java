/*
 * Base OkHttpUtils callback that parses the response body into the given class with Gson.
 */
package com.ixvera.cn.jsmusicdemo.netconfig;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class JsonCallback<T> extends Callback<T> {
    private Class<T> mClass;
    private Gson mGson;

    public JsonCallback(Class<T> tClass) {
        this.mClass = tClass;
        mGson = new Gson();
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws IOException {
        // Any failure, including malformed JSON, is printed and returns null, so onResponse must
        // accept null.
        try {
            String string = response.body().string();
            return mGson.fromJson(string, mClass);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
