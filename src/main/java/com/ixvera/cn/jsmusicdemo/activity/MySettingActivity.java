/*
 * Settings screen that takes its layout from activity_my_setting. Its binder sends every row click
 * to onViewClicked, which switches on the view id. The two rows that check the is_login flag clear
 * shared preferences, then either signal MainActivity's handler or end the process. The other rows
 * open further activities, clear the cache, or open a timer dialog whose choice flows through
 * startTimer into QuitTimer.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.service.QuitTimer;
import com.ixvera.cn.jsmusicdemo.utils.DataCleanManager;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.utils.utils.ToastUtils;

public class MySettingActivity extends BaseActivityNormal {

    @Override
    protected int getResourceId() {
        return R.layout.activity_my_setting;
    }

    @Override
    protected void setData() {

    }

    /**
     * These fields are filled in by MySettingActivity$$ViewBinder and set back to null by its
     * unbind.
     */
    TextView tvTitle;
    RelativeLayout rlBack;
    TextView tvRight;
    RelativeLayout rlRight;
    RelativeLayout rlMessage;
    RelativeLayout rlClose;
    RelativeLayout rlClearPhone;
    RelativeLayout rlHelp;
    RelativeLayout rlAbout;
    RelativeLayout rlSetting;

    @Override
    protected void initView() {

        // Only the title is set here; each row's behaviour comes from onViewClicked through the
        // binder.
        tvTitle.setText("设置");
    }


    private void timerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.menu_timer);
        // timer_text and timer_int are read as parallel arrays: the tapped label's index i picks
        // the minute count at the same position, so both arrays need the same length and order.
        String[] items = getResources().getStringArray(R.array.timer_text);
        builder.setItems(items, (d, i) -> {
            int time = getResources().getIntArray(R.array.timer_int)[i];
            startTimer(time);

        });
        builder.show();
    }

    private void startTimer(int value) {
        // Minutes are converted to milliseconds in int arithmetic. For example, 30 gives 30 * 60 *
        // 1000 = 1,800,000 ms, and 0 gives 0, which the branch below reports as a cancel. Values
        // above 35,791 minutes would overflow int.
        QuitTimer.get(this).start(value * 60 * 1000);
        if (value > 0) {
            ToastUtils.show(getApplication().getString(R.string.timer_set, String.valueOf(value)));
        } else {
            ToastUtils.show(R.string.timer_cancel);

        }
    }

    public void onViewClicked(View view) {
        // All clickable rows share this handler, so it dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.rl_zhuxiao:
                // When is_login is set, preferences are cleared and message 1 is sent to
                // MainActivity's static handler; finish runs only if that handler exists.
                // Otherwise preferences are cleared and System.exit(0) stops the whole process.
                if (SPHelper.getInstance().getBoolean("is_login")) {
                    SPHelper.getInstance().clear();
                    if (MainActivity.handler_ != null) {
                        MainActivity.handler_.obtainMessage(1).sendToTarget();
                        finish();
                    }
                } else {
                    SPHelper.getInstance().clear();
                    System.exit(0);
                }

                break;
            // Follows the same steps as the rl_zhuxiao case.
            case R.id.bt_out_login:
                if (SPHelper.getInstance().getBoolean("is_login")) {
                    SPHelper.getInstance().clear();
                    if (MainActivity.handler_ != null) {
                        MainActivity.handler_.obtainMessage(1).sendToTarget();
                        finish();
                    }
                } else {
                    SPHelper.getInstance().clear();
                    System.exit(0);
                }
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_message:
                startActivity(new Intent(MySettingActivity.this, MessageActivity.class));
                break;

            case R.id.rl_close:
                timerDialog();
                break;
            case R.id.rl_clear_phone:
                // The success toast is shown before clearAllCache runs, and any exception it
                // throws is only printed.
                try {
                    ToastHelper.showAlert(this,"清理成功！");
                    DataCleanManager.clearAllCache(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_help:
                startActivity(new Intent(MySettingActivity.this, FeedBackActivity.class));
                break;
            case R.id.rl_about:
                startActivity(new Intent(MySettingActivity.this, AboutWeActivity.class));
                break;
            case R.id.rl_setting:
                startActivity(new Intent(MySettingActivity.this, SettingActivity.class));
                break;
        }
    }
}
