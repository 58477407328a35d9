/*
 * Update checks make their GET requests through okhttputils: the parameters are turned into
 * strings, and the call's error or response body is passed to the update library's callback.
 */
package com.ixvera.cn.jsmusicdemo.utils;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 版本更新的网络请求, 走 okhttputils
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {

    @Override
    public void asyncGet(String url, Map<String, Object> params, final Callback callBack) {
        OkHttpUtils.get()
                .url(url)
                .params(transform(params))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        callBack.onSuccess(response);
                    }
                });
    }

    private Map<String, String> transform(Map<String, Object> params) {
        Map<String, String> map = new LinkedHashMap<>();
        // Each value becomes its String.valueOf text, e.g. 12 becomes "12", and the LinkedHashMap
        // keeps the callers' order; params must not be null.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            map.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return map;
    }
}
