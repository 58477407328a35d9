/*
 * Hands out one lazily created Handler bound to the main looper, so posted work runs on the UI
 * thread whichever thread posts it.
 */
package com.ixvera.cn.jsmusicdemo.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 共用的主线程 Handler
 */
public class HandlerUtil {

    private static Handler sHandler;

    public static Handler getInstance(Context context) {
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper());
        }
        return sHandler;
    }
}
