/*
 * Holds one Context in a static field set by init, and both show overloads pass it with the text
 * or string resource id to ToastHelper.showAlert, so init must run before show.
 */
package com.ixvera.cn.jsmusicdemo.utils.utils;

import android.content.Context;

import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;

/**
 * 持有应用 Context 的提示工具, 由 MyApplication 初始化
 */
public class ToastUtils {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context;
    }

    public static void show(String text) {
        ToastHelper.showAlert(sContext, text);
    }

    public static void show(int resId) {
        ToastHelper.showAlert(sContext, resId);
    }
}
