/*
 * Copies a TextView's text to the system clipboard and confirms this with a toast.
 */
package com.ixvera.cn.jsmusicdemo.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

/**
 * 把 TextView 的文字复制到剪贴板
 */
public class CopyTextLibrary {

    private Context mContext;
    private TextView mTextView;

    public CopyTextLibrary(Context context, TextView textView) {
        mContext = context;
        mTextView = textView;
    }

    public void init() {
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is read when init is called, not when the object is built, so later edits to
        // the view are included.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", mTextView.getText()));
        ToastHelper.showAlert(mContext, "已复制到剪贴板");
    }
}
