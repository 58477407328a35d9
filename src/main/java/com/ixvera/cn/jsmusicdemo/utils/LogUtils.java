/*
 * Thin wrappers over android.util.Log.
 */
package com.ixvera.cn.jsmusicdemo.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        // Concatenating with "" turns a null message into the text "null", so Log never receives
        // null.
        Log.e(tag, "" + msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, "" + msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, "" + msg);
    }
}
