package com.ixvera.cn.jsmusicdemo.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示; utils.utils.ToastUtils 也走这里
 */
public class ToastHelper {

    public static void showAlert(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showAlert(Context context, int resId) {
        showAlert(context, context.getString(resId));
    }
}
