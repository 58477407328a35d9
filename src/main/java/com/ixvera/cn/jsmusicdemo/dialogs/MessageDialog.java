/*
 * Shows a consent notice whose text holds two tappable spans that open WebActivity, and reports
 * which of three buttons closed it. The constructor shows the AlertDialog, installs the
 * popwin_message layout, builds the styled text and wires the buttons. Each button calls the
 * SureLister with a fixed code before dismissing. TextClick uses mContext to start the page.
 */
package com.ixvera.cn.jsmusicdemo.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.WebActivity;

public class MessageDialog {
    final AlertDialog dlg;
    private Context mContext;

    public MessageDialog(Context context, final SureLister lister) {
        mContext = context;
        dlg = new AlertDialog.Builder(context).create();
        if (context != null) {
            dlg.show();
        }
        Window window = dlg.getWindow();
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The layout is set after show(), because an AlertDialog installs its own content when
        // first shown and would overwrite a layout set earlier.
        window.setContentView(R.layout.popwin_message);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvMessage = window.findViewById(R.id.tv_message);
        SpannableStringBuilder builder = new SpannableStringBuilder("1.为了更好的保护您的权益,我们会根据您使用服务的具体功能需要,收集必要的信息;\n" +
                "2.在未获得您的同意以前,我们不会对外提供您的信息(法律规定的情况除外);\n" +
                "3.您可以随时访问,更正,删除您的个人信息,同时我们提供了注销账号的方式;\n" +
                "4.请认真阅读用户协议和隐私政策,您同意并接受所有条款后再开始使用;");
        // The span ranges are fixed character offsets into the text above, with the end excluded,
        // so any edit to that text means moving them. The number passed to TextClick becomes the
        // page type sent to WebActivity.
        builder.setSpan(new TextClick(2), 124, 128, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new TextClick(3), 129, 133, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        tvMessage.setText(builder);
        ImageView ivClose = window.findViewById(R.id.iv_close);
        TextView tvDropExit = window.findViewById(R.id.tv_drop_exit);
        TextView tvSave = window.findViewById(R.id.tv_save);
        // Touches outside do not close it. The buttons report 0 for the close icon, 1 for
        // tv_drop_exit and 2 for tv_save.
        dlg.setCanceledOnTouchOutside(false);
        ivClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lister.onOkClick(0);
                dlg.dismiss();
            }
        });
        tvDropExit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lister.onOkClick(1);
                dlg.dismiss();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lister.onOkClick(2);
                dlg.dismiss();
            }
        });
    }

    public boolean isShow() {
        return dlg.isShowing();
    }

    public interface SureLister {

        void onOkClick(int type);
    }

    private class TextClick extends ClickableSpan {
        private int type;

        public TextClick(int it) {
            type = it;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(mContext, WebActivity.class);
            // The type travels as a string extra such as "2" or "3", not as an int.
            intent.putExtra("type", type + "");
            mContext.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Draws the span text in a fixed colour and without the default link underline.
            ds.setColor(Color.parseColor("#2cb2cf"));
            ds.setUnderlineText(false);
        }
    }
}
