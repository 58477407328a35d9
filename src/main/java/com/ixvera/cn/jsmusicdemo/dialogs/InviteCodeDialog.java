/*
 * Shows an invite-code prompt as soon as it is built and hands a non-blank code to the caller's
 * SureLister. The constructor shows the AlertDialog, then installs a custom layout and wires the
 * cancel and confirm buttons.
 */
package com.ixvera.cn.jsmusicdemo.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;

public class InviteCodeDialog {
    final AlertDialog dlg;
    private Context mContext;

    public InviteCodeDialog(Context context, final SureLister lister) {
        mContext = context;
        dlg = new AlertDialog.Builder(context).create();
        if (context != null) {
            dlg.show();
        }
        Window window = dlg.getWindow();
        // AlertDialog sets this flag when its own content has no text field, and that would stop
        // the soft keyboard from opening for et_code.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_invite_code);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        final EditText et_code = window.findViewById(R.id.et_code);
        TextView tvCancel = window.findViewById(R.id.tv_cancel);
        final TextView tvOk = window.findViewById(R.id.tv_ok);
        dlg.setCanceledOnTouchOutside(true);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Whitespace-only input counts as blank, so it only shows a toast and leaves the
                // dialog open. Otherwise the untrimmed text, for example " 12ab ", goes to the
                // listener before the dialog closes.
                if (StringUtils.isNotBlank(et_code.getText().toString())) {
                    lister.onClick(et_code.getText().toString());
                    dlg.dismiss();
                } else {
                    ToastHelper.showAlert(mContext, "请填写邀请码");
                }
            }
        });
    }

    public boolean isShow() {
        return dlg.isShowing();
    }

    public interface SureLister {

        void onClick(String code);
    }
}
