/*
 * Lets the user pick a playback quality (normal, higher, best) for two groups, Wi-Fi and no Wi-Fi,
 * stored as boolean keys in SPHelper. setData shows the mark of the saved option from those keys,
 * and onClick rewrites a group's three keys so exactly one is true. The two groups are
 * independent: each click touches only its own group's views and keys.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;

public class TryListenActivity extends BaseActivityNormal implements View.OnClickListener {

    TextView tv_title;
    ImageView wifi_normal;
    ImageView wifi_higher;
    ImageView wifi_best;
    ImageView no_wifi_normal;
    ImageView no_wifi_higher;
    ImageView no_wifi_best;
    RelativeLayout rl_no_wifi_normal;
    RelativeLayout rl_no_wifi_higher;
    RelativeLayout rl_no_wifi_best;
    RelativeLayout rl_wifi_normal;
    RelativeLayout rl_wifi_higher;
    RelativeLayout rl_wifi_best;

    @Override
    protected int getResourceId() {
        return R.layout.avtivity_stone;
    }

    @Override
    protected void initView() {
        // Registers this activity for all six rows; the views must already be bound when this
        // runs.
        tv_title.setText("在线试听品质");
        rl_no_wifi_normal.setOnClickListener(this);
        rl_no_wifi_higher.setOnClickListener(this);
        rl_no_wifi_best.setOnClickListener(this);
        rl_wifi_normal.setOnClickListener(this);
        rl_wifi_higher.setOnClickListener(this);
        rl_wifi_best.setOnClickListener(this);

    }

    @Override
    protected void setData() {
        // With no saved choice the normal key defaults to true, so the normal mark is shown.
        // Because of the else-if chain at most one mark per group is made visible here, checking
        // normal, then higher, then best.
        if (SPHelper.getInstance().getBoolean("no_wifi_naromal", true)) {
            no_wifi_normal.setVisibility(View.VISIBLE);
        } else if (SPHelper.getInstance().getBoolean("no_wifi_higher")) {
            no_wifi_higher.setVisibility(View.VISIBLE);
        } else if (SPHelper.getInstance().getBoolean("no_wifi_best")) {
            no_wifi_best.setVisibility(View.VISIBLE);
        }
        // The Wi-Fi group is checked the same way with its own keys.
        if (SPHelper.getInstance().getBoolean("wifi_naromal", true)) {
            wifi_normal.setVisibility(View.VISIBLE);
        } else if (SPHelper.getInstance().getBoolean("wifi_higher")) {
            wifi_higher.setVisibility(View.VISIBLE);
        } else if (SPHelper.getInstance().getBoolean("wifi_best")) {
            wifi_best.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Called by the binder's rl_back listener.
     */
    void back() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Each case resets its own group, then shows the chosen mark and stores its key as true;
        // e.g. tapping rl_wifi_higher leaves wifi_naromal and wifi_best false and wifi_higher
        // true.
        switch (v.getId()) {
            case R.id.rl_no_wifi_best:
                // All three marks and keys of the group are cleared before the chosen one is shown
                // and written true.
                resetNoneWIFIView();
                no_wifi_best.setVisibility(View.VISIBLE);
                SPHelper.getInstance().putBoolean("no_wifi_best", true);

                break;
            case R.id.rl_no_wifi_higher:
                resetNoneWIFIView();
                no_wifi_higher.setVisibility(View.VISIBLE);
                SPHelper.getInstance().putBoolean("no_wifi_higher", true);

                break;
            case R.id.rl_no_wifi_normal:
                resetNoneWIFIView();
                no_wifi_normal.setVisibility(View.VISIBLE);
                SPHelper.getInstance().putBoolean("no_wifi_naromal", true);
                break;
            case R.id.rl_wifi_best:
                resetWIFIView();
                wifi_best.setVisibility(View.VISIBLE);
                SPHelper.getInstance().putBoolean("wifi_best", true);
                break;
            case R.id.rl_wifi_higher:
                resetWIFIView();
                wifi_higher.setVisibility(View.VISIBLE);
                SPHelper.getInstance().putBoolean("wifi_higher", true);
                break;
            case R.id.rl_wifi_normal:
                resetWIFIView();
                wifi_normal.setVisibility(View.VISIBLE);
                SPHelper.getInstance().putBoolean("wifi_naromal", true);
                break;
        }
    }

    /**
     * Hides the three Wi-Fi marks and writes all three Wi-Fi keys false; callers must set the
     * chosen key afterwards, or the group is left with no saved choice.
     */
    private void resetWIFIView() {
        wifi_normal.setVisibility(View.GONE);
        wifi_higher.setVisibility(View.GONE);
        wifi_best.setVisibility(View.GONE);
        SPHelper.getInstance().putBoolean("wifi_naromal", false);
        SPHelper.getInstance().putBoolean("wifi_higher", false);
        SPHelper.getInstance().putBoolean("wifi_best", false);
    }

    /**
     * Does the same for the no-Wi-Fi marks and keys, leaving the Wi-Fi group untouched.
     */
    private void resetNoneWIFIView() {
        no_wifi_normal.setVisibility(View.GONE);
        no_wifi_higher.setVisibility(View.GONE);
        no_wifi_best.setVisibility(View.GONE);
        SPHelper.getInstance().putBoolean("no_wifi_naromal", false);
        SPHelper.getInstance().putBoolean("no_wifi_higher", false);
        SPHelper.getInstance().putBoolean("no_wifi_best", false);
    }
}
