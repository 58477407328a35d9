/*
 * Makes and shows a modal ProgressDialog with a message and later dismisses it; closeDialog
 * ignores a null or hidden dialog.
 */
package com.ixvera.cn.jsmusicdemo.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中对话框
 */
public class LoadingDialgoUtil {

    /**
     * 创建并显示加载对话框
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        // Back presses cannot dismiss it, so the caller must call closeDialog.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * 关闭对话框
     */
    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
