/*
 * Shows a fixed multi-line notice in the tv_detail view of the dialog_record_music layout as soon
 * as it is built. It closes when the user touches outside it, and isShow reports whether it is
 * still showing.
 */
package com.ixvera.cn.jsmusicdemo.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;

public class RecordMusicDialog {
    final AlertDialog dlg;
    private Context mContext;

    public RecordMusicDialog(Context context) {
        mContext = context;
        dlg = new AlertDialog.Builder(context).create();
        if (context != null) {
            dlg.show();
        }
        Window window = dlg.getWindow();
        // The layout is set after show(), since the AlertDialog would otherwise replace it with
        // its own content on first display.
        window.setContentView(R.layout.dialog_record_music);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvDetail = window.findViewById(R.id.tv_detail);
        String message = "·录唱库伴奏为你精心准备，选择触动伴奏进行「灵魂创作」唱出属于自己的歌。\n" +
                "·爱创作的你、爱唱歌的你，无论是业余爱好还是拥有着一枚歌唱梦想，「录唱」这个神奇的地方，让彼此聚集同好，寻到知音，共向世界发出声音。\n" +
                "审核标准\n" +
                "发布时间：2021/3/12\n" +
                "录唱发布标准；\n" +
                "1、歌曲中（含歌曲名称）不可有违法广告、政治敏感词、毒品枪支、诋毁辱骂、色情、负面引导、低俗文化等内容。\n" +
                "如有1、列情况，将对作品进行删除，重则封号处理：\n";
        tvDetail.setText(message);
        dlg.setCanceledOnTouchOutside(true);
    }

    public boolean isShow() {
        return dlg.isShowing();
    }

}
