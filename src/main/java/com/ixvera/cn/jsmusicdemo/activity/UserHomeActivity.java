/*
 * Shows the user's profile screen. initView fills the title, the download, recent and sign-in
 * counters, the name, the invite code and the avatar from values read through SPHelper. The row
 * handlers open the settings, coupons and bought-music screens. The view fields must be assigned
 * before initView reads them. The EventBus registration in initView pairs with the unregister in
 * onDestroy. While registered, PhotoEvent posts reload the avatar and name from SPHelper, so
 * whoever posts the event must store the new values there first.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.PhotoEvent;
import com.ixvera.cn.jsmusicdemo.utils.CopyTextLibrary;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

public class UserHomeActivity extends BaseActivityNormal {
    /**
     * Built once in initView and reused by the event handler, so both avatar loads crop the same
     * way, show the app logo while loading or on failure, and share cache and priority settings.
     */
    private RequestOptions imageOprations;
    TextView tvTitle;
    CircleImageView circleImageView;
    TextView tv_user_name;
    TextView tv_level;
    TextView tv_num_down;
    TextView tv_num_recent;
    TextView tv_num_qian;
    private static final String TAG = "UserHomeActivity";

    @Override
    protected int getResourceId() {
        return R.layout.activity_userhome;
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        imageOprations = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.app_logo)
                .error(R.mipmap.app_logo)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .priority(Priority.HIGH);
        tvTitle.setText("个人中心");

        // Each counter falls back to "0" when nothing is stored, so a new user sees "0首" or "0天"
        // rather than an empty label.
        tv_num_down.setText(SPHelper.getInstance().getString("song_num_down","0")+"首");
        tv_num_recent.setText(SPHelper.getInstance().getString("song_num_recent","0")+"首");
        tv_num_qian.setText(SPHelper.getInstance().getString("sign_num_day","0")+"天");
        tv_user_name.setText(SPHelper.getInstance().getString("username"));
        tv_level.setText(""+SPHelper.getInstance().getString("invite_code"));
        Glide.with(this).load(SPHelper.getInstance().getString("photo")).apply(imageOprations).into(circleImageView);

        // Each tap on the invite-code label hands that label to a newly built CopyTextLibrary.
        tv_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CopyTextLibrary(getApplicationContext(), (TextView)tv_level).init();
            }
        });

    }

    protected void callNetData() {

    }

    //个人信息变化
    public void onEventMainThread(PhotoEvent event) {
        LogUtils.e(TAG, "00000");
        // Other event names are ignored; both accepted names trigger the same refresh of the
        // avatar and the name together.
        if ("504".equals(event.getName()) || "100".equals(event.getName())) {//修改头像，修改昵称
            LogUtils.e(TAG, "1111");
            Glide.with(this).load(SPHelper.getInstance().getString("photo")).apply(imageOprations).into(circleImageView);
            tv_user_name.setText(SPHelper.getInstance().getString("username"));
        }
    }

    void ll_setMessage() {
        startActivity(new Intent(UserHomeActivity.this, SetMineMessage.class));
    }


    void goToCoupons() {
        startActivity(new Intent(UserHomeActivity.this, CouponsActivity.class));
    }

    //已购买歌曲
    void gotoBuy() {
        startActivity(new Intent(UserHomeActivity.this, BoughtMusicActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    void back() {
        finish();
    }
}
