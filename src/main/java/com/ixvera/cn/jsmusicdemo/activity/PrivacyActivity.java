/*
 * Shows two on/off switches for privacy settings saved under the keys public_info and
 * public_status. setData reads each saved flag and picks the toggle_yes or toggle_no image. Each
 * tap handler flips the stored flag and swaps the image to match, so after a tap the image
 * reflects the newly saved value.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;

/**
 * 隐私界面
 */
public class PrivacyActivity extends BaseActivityNormal {

    TextView tv_title;
    ImageView iv_person_info;
    ImageView iv_person_status;

    /**
     * 设置根布局渲染
     */
    @Override
    protected int getResourceId() {
        return R.layout.activity_privacy;
    }

    /**
     * 初始化界面
     */
    @Override
    protected void initView() {
        tv_title.setText("个人隐私设置");
    }

    /**
     * 初始化数据
     */
    @Override
    protected void setData() {
        // A missing key reads as true, so with nothing saved yet both switches show as on.
        boolean info = SPHelper.getInstance().getBoolean("public_info", true);
        if (info) {
            iv_person_info.setImageResource(R.drawable.toggle_yes);
        } else {
            iv_person_info.setImageResource(R.drawable.toggle_no);
        }
        boolean status = SPHelper.getInstance().getBoolean("public_status", true);
        if (status) {
            iv_person_status.setImageResource(R.drawable.toggle_yes);
        } else {
            iv_person_status.setImageResource(R.drawable.toggle_no);
        }
    }

    void back() {
        finish();
    }

    void setInfo() {
        // Reads the current flag again instead of keeping it in a field. For example, with no
        // saved value the read gives true, so the image becomes toggle_no and false is stored.
        boolean info = SPHelper.getInstance().getBoolean("public_info", true);
        if (info) {
            iv_person_info.setImageResource(R.drawable.toggle_no);
            SPHelper.getInstance().putBoolean("public_info", false);
        } else {
            iv_person_info.setImageResource(R.drawable.toggle_yes);
            SPHelper.getInstance().putBoolean("public_info", true);
        }
    }

    void setStatus() {
        boolean status = SPHelper.getInstance().getBoolean("public_status", true);
        if (status) {
            iv_person_status.setImageResource(R.drawable.toggle_no);
            SPHelper.getInstance().putBoolean("public_status", false);
        } else {
            iv_person_status.setImageResource(R.drawable.toggle_yes);
            SPHelper.getInstance().putBoolean("public_status", true);
        }
    }
}
