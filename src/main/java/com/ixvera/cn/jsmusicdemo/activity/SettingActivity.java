/*
 * Settings screen with one switch: initView titles the page and draws the toggle from the stored
 * receive_enable flag, and each tap handled by setRecive flips that flag and swaps the drawable to
 * match.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;

public class SettingActivity extends BaseActivityNormal {
    TextView tv_title;
    ImageView iv_recieve_message;

    @Override
    protected int getResourceId() {

        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        tv_title.setText("设置");
        // An unset flag counts as true, so a fresh install shows the toggle on.
        iv_recieve_message.setImageResource(SPHelper.getInstance().getBoolean("receive_enable", true)
                ? R.drawable.toggle_yes : R.drawable.toggle_no);
    }

    void back() {
        finish();
    }

    /**
     * Reads with the same true default as initView, so the first tap on a fresh install stores
     * false and shows the off image.
     */
    void setRecive() {
        if (SPHelper.getInstance().getBoolean("receive_enable", true)) {
            SPHelper.getInstance().putBoolean("receive_enable", false);
            iv_recieve_message.setImageResource(R.drawable.toggle_no);
        } else {
            SPHelper.getInstance().putBoolean("receive_enable", true);
            iv_recieve_message.setImageResource(R.drawable.toggle_yes);
        }
    }


    @Override
    protected void setData() {

    }
}
