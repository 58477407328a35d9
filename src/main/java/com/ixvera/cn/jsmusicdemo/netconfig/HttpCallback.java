/*
 * Result callback for HttpClient downloads, in which overriding onFinish is optional.
 */
package com.ixvera.cn.jsmusicdemo.netconfig;

public abstract class HttpCallback<T> {
    public abstract void onSuccess(T t);

    public abstract void onFail(Exception e);

    public void onFinish(){

    }
}
