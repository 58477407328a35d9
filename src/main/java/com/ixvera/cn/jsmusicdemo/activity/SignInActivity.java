/*
 * Sign-in screen that combines a server page with a reward video ad. onCreate creates the ad
 * loader, starts loading an ad, sets up the seven-column grid and requests the sign-in page, whose
 * callback fills the counters, balance, day grid and rules. A FIASH_SIGN message posted to the
 * static handler_ plays the cached ad; closing the ad calls Sign, and a successful sign-in posts
 * FIASH_ back to reload the page. handler_ is shared by these callbacks and cleared in onDestroy,
 * which stops late callbacks from refreshing.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.SignInAdapter;
import com.ixvera.cn.jsmusicdemo.application.TTAdManagerHolder;
import com.ixvera.cn.jsmusicdemo.bean.SignBean;
import com.ixvera.cn.jsmusicdemo.bean.ToSignBean;
import com.ixvera.cn.jsmusicdemo.dialogs.MonyDialog;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 签到
 */
public class SignInActivity extends BaseActivityNormal {
    /**
     * Message codes for handler_: FIASH_ reloads the page data, FIASH_SIGN shows the reward ad or
     * loads another.
     */
    public static final int FIASH_ = 1;
    public static final int FIASH_SIGN = 2;
    TextView tvTitle;
    RecyclerView recycleView;
    TextView tv_signin_count;
    TextView tv_money_count;
    TextView tv_ti_xian;
    TextView tv_singed_day;

    TextView tvRules;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView tvRight;
    RelativeLayout rlRight;
    TextView tvDelayDay;
    private SignInAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * Day list from the most recent page response; replaced on each load.
     */
    private List<SignBean.DataBean> mData = new ArrayList<>();
    private String money;
    /**
     * Sign-in count from the page response, passed to the withdrawal screen by tiXian and saved as
     * sign_num_day.
     */
    private String count;
    /**
     * Public and static so code outside this instance can post to it; null before onCreate and
     * after onDestroy, so every poster must check it.
     */
    public static Handler handler_;
    private TTAdNative mTTAdNative;
    /**
     * Set once a download reports progress and reset when the download goes idle.
     */
    private boolean mHasShowDownloadActive = false;
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * True only after the ad's material is cached, not merely loaded; FIASH_SIGN needs both this
     * and a non-null ad.
     */
    private boolean mIsLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
        ButterKnife.bind(this);
        // The ad loader must exist before loadAd, which uses it immediately.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getApplicationContext());
        loadAd();
        // initView runs before callNetData so progressDialog and the adapter exist when the
        // request and its callback use them.
        initView();
        callNetData();
        // Created in onCreate on the main thread, so all messages are handled there.
        handler_ = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case FIASH_:
                        callNetData();
                        break;
                    case FIASH_SIGN:
                        if(mttRewardVideoAd != null && mIsLoaded){
                            //展示广告，并传入广告展示的场景
                            mttRewardVideoAd.showRewardVideoAd(SignInActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                            // Clearing the reference means a second FIASH_SIGN takes the else
                            // branch and loads a fresh ad instead of replaying this one.
                            mttRewardVideoAd = null;
                        }else {
                            loadAd();
                        }

                        break;
                }
                // Returning false lets the Handler's own handleMessage run as well; the work is
                // already done here.
                return false;
            }
        });
    }

    @Override
    protected void initView() {
        initMyView();
    }

    private void initMyView() {
        tvTitle.setText("签到");

        rlRight.setVisibility(View.VISIBLE);
        tvRight.setText("提现");
        progressDialog = new ProgressDialog(this);
        // Seven items per row in the day grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7);
        recycleView.setLayoutManager(gridLayoutManager);
        adapter = new SignInAdapter(this);
        recycleView.setAdapter(adapter);

    }

    /**
     * 网络解析
     */
    public void callNetData() {
        // A type of -1 skips the request and shows the error toast instead.
        int type = Constant.getAPNType(this);
        if (type != -1) {
            if (progressDialog != null) {
                // The dialog is not shown on an activity that is finishing, since it could no
                // longer attach to its window.
                if (!isFinishing()) {
                    progressDialog.show();
                }
            }
            OkHttpUtils.get().url("http://backend.example/index.php/Info/signinPage")
                    .addParams("uid", SPHelper.getInstance().getString("uid"))
                    .build().execute(new SignCallback());
        } else {
            ToastHelper.showAlert(this, "网络错误");
        }
    }

    //提现
    void tiXian() {
        Intent intent = new Intent(this, GetCrashActivity.class);
        // count is null until the first page response arrives, so an early tap passes a null
        // extra.
        intent.putExtra("crash_count", count);
        startActivity(intent);
    }


    /**
     * 签到
     */
    private void Sign() {
        // Called in this class only from the ad's onAdClose, so each sign-in follows a closed
        // reward video.
        OkHttpUtils.get().url("http://backend.example/index.php/Info/signIn")
                .addParams("uid", SPHelper.getInstance().getString("uid"))
                .build().execute(new SignInCallback());
    }


    /**
     * 签到回调
     */
    private class SignInCallback extends Callback<ToSignBean> {
        @Override
        public ToSignBean parseNetworkResponse(Response response, int id) throws Exception {
            String data = response.body().string();
            return new Gson().fromJson(data, ToSignBean.class);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            ToastHelper.showAlert(SignInActivity.this, "签到失败!");
        }

        @Override
        public void onResponse(ToSignBean response, int id) {
            if (response.getCode() == 0) {
                // A dot marks the data as an amount, such as 0.5, which goes to MonyDialog; data
                // without a dot is shown as a toast as is.
                if (response.getData().contains(".")) {
                    MonyDialog dialog = new MonyDialog(SignInActivity.this, response.getData() + "", new MonyDialog.SureLister() {
                        @Override
                        public void onClick() {
                        }

                        @Override
                        public void onCancle() {
                        }
                    });
                } else {
                    ToastHelper.showAlert(SignInActivity.this, response.getData() + "");
                }
                // After either branch, FIASH_ reloads the page so the counters and grid show the
                // new sign-in; skipped once onDestroy has cleared handler_.
                if (handler_ != null) {
                    handler_.obtainMessage(FIASH_).sendToTarget();
                }
            } else {
                ToastHelper.showAlert(SignInActivity.this, "签到失败!");
            }
        }
    }


    /**
     * 签到页数据回调
     */
    private class SignCallback extends Callback<SignBean> {
        @Override
        public SignBean parseNetworkResponse(Response response, int id) throws Exception {
            String data = response.body().string();
            return new Gson().fromJson(data, SignBean.class);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            ToastHelper.showAlert(SignInActivity.this, "请求失败!");
            if (progressDialog != null) {
                if (!isFinishing()) {
                    progressDialog.dismiss();
                }
            }
        }

        @Override
        public void onResponse(SignBean response, int id) {
            LogUtils.e("--SignIn---", response.toString());
            try {
                // Every UI update sits in the try, so any exception while applying the response
                // ends in a failure toast with the dialog dismissed rather than a crash.
                count=response.getCount();
                tv_signin_count.setText(count + "");
                tv_singed_day.setText(count + "");
                money = response.getMoney();
                tv_money_count.setText("我的余额" + money);
                mData = response.getData();
                adapter.addItems(mData);
                adapter.notifyDataSetChanged();
                if (progressDialog != null) {
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
                SPHelper.getInstance().putString("sign_num_day", count + "");
                // Rules are rendered as HTML; a blank rule leaves the text view unchanged.
                if (StringUtils.isNotBlank(response.getRule())) {
                    tvRules.setText(Html.fromHtml(response.getRule()));
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastHelper.showAlert(SignInActivity.this, "请求失败!");
                if (progressDialog != null) {
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        if (handler_ != null) {
            // Dropping pending messages and the static reference stops a queued FIASH_ from
            // reloading into a destroyed activity and keeps the static field from holding this
            // activity.
            handler_.removeCallbacksAndMessages(null);
            handler_ = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_signin;
    }

    @Override
    protected void setData() {

    }


    /**
     * Handles both rows bound to onClick; rl_right opens GetCrashActivity without the crash_count
     * extra that tiXian adds.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right:
                startActivity(new Intent(this, GetCrashActivity.class));
                break;

        }
    }
    private void loadAd() {
        // The ad code ID is not this string itself; it is read from SPHelper using it as the key.
        String CODE_ID = SPHelper.getInstance().getString("945742720");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(CODE_ID)
                //模板广告需要设置期望个性化模板广告的大小,单位dp,激励视频场景，只要设置的值大于0即可
                .setExpressViewAcceptedSize(500,500)
                .build();
        //请求广告，调用激励视频广告异步请求接口
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {

            }
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // A loaded ad is not yet playable; the flag stays false until onRewardVideoCached
                // sets it.
                mIsLoaded = false;
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    // Closing the ad alone triggers Sign, whether or not the video finished or the
                    // reward was verified, since those callbacks do nothing.
                    @Override
                    public void onAdClose() {
                        //广告关闭后签到

                        Sign();

                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {


                    }
                    @Override
                    public void onVideoError() {

                    }

                    //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }
                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }
                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }
                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    }
                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }
                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }
                });
            }

            //视频广告的素材加载完毕，比如视频url等，在此回调后，可以播放在线视频，网络不好可能出现加载缓冲，影响体验。
            @Override
            public void onRewardVideoCached() {
                // Marks the ad as ready, so the next FIASH_SIGN shows it instead of loading again.
                mIsLoaded = true;
            }
        });
    }
}
