/*
 * Shows the caller's text in the tv_content view of the dialog_record_music layout as soon as it
 * is built, and closes when the user touches outside it. isShow reports whether it is still
 * visible.
 */
package com.ixvera.cn.jsmusicdemo.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;

public class MonyDialog {
    final AlertDialog dlg;
    private Context mContext;

    public MonyDialog(Context context, String content, final SureLister lister) {
        mContext = context;
        dlg = new AlertDialog.Builder(context).create();
        if (context != null) {
            dlg.show();
        }
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_record_music);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvContent = window.findViewById(R.id.tv_content);
        RelativeLayout rlMain = window.findViewById(R.id.rl_main);
        // Concatenating with an empty string means a null content shows as the text "null" instead
        // of failing.
        tvContent.setText("" + content);
        dlg.setCanceledOnTouchOutside(true);
    }

    public boolean isShow() {
        return dlg.isShowing();
    }

    public interface SureLister {
        void onClick();

        void onCancle();
    }

}
