// Stand-in for XUpdate's XUpdate (app update set-up): a plain host service stand-in; the check runs through the app's own http service and parser, there is no installer here.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.util.LinkedHashMap;
import java.util.Map;

public class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();

    final Map<String, Object> params = new LinkedHashMap<>();
    IUpdateHttpService httpService;
    private OnUpdateFailureListener failureListener;

    public static XUpdate get() {
        return INSTANCE;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    public XUpdate debug(boolean debug) {
        return this;
    }

    /** Any network will do here. */
    public XUpdate isWifiOnly(boolean wifiOnly) {
        return this;
    }

    /** The check is always a GET here. */
    public XUpdate isGet(boolean get) {
        return this;
    }

    /** A found update is always only offered here, never fetched on its own. */
    public XUpdate isAutoMode(boolean autoMode) {
        return this;
    }

    /** Sent with every check. */
    public XUpdate param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    /** There is no installer here. */
    public XUpdate supportSilentInstall(boolean silent) {
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService service) {
        this.httpService = service;
        return this;
    }

    public void init(Application application) {
    }

    void onFailure(int code, String message) {
        if (failureListener != null) {
            failureListener.onFailure(new UpdateError(code, message));
        }
    }
}
