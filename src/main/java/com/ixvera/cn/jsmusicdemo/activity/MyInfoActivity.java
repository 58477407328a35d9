/*
 * Shows a user's profile: header images, text fields, follower, fan and like counts, a
 * verification badge, a follow button, and a pager of five content tabs. initView reads the
 * current user id from shared preferences and the viewed user id, plus a starting tab, from the
 * intent. It then builds the tabs, and setData starts the first fetch. getUserInfo calls the
 * backend, and its response callback fills the views through setUserInfo. A message with what
 * FLASH_ sent to the static handler_ triggers the same fetch again. toGanZhu, reached through the
 * binder's click listener, posts a follow request and updates the button text from the reply's
 * message.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.BaseBean;
import com.ixvera.cn.jsmusicdemo.bean.UserInfoBean;
import com.ixvera.cn.jsmusicdemo.fragment.MyInfoCircleFragment;
import com.ixvera.cn.jsmusicdemo.fragment.MyInfoFavorMusicFragment;
import com.ixvera.cn.jsmusicdemo.fragment.MyInfoMusicFragment;
import com.ixvera.cn.jsmusicdemo.fragment.MyInfoRecordFragment;
import com.ixvera.cn.jsmusicdemo.fragment.video.MyInfoVideoFragment;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;

import okhttp3.Call;

public class MyInfoActivity extends BaseActivityNormal {


    /**
     * Static, so code outside this activity can post FLASH_ to refresh whichever instance last ran
     * initView.
     */
    public static Handler      handler_;
    public static final int FLASH_ = 1;
    ImageView      ivBg;
    ImageView      ivMyinfoHeader;
    TextView       tvMyinfoNickname;
    TextView       tvMyinfoDesc;
    TextView       tvMyinfoId;
    TextView       tvMyinfoSex;
    TextView       tvMyinfoMotto;
    TextView       tvMyinfoGuanzhu;
    LinearLayout   llMyinfoGuanzhu;
    TextView       tvMyinfoFensi;
    LinearLayout   llMyinfoFensi;
    TextView       tvMyinfoDianzan;
    LinearLayout   llMyinfoDianzan;
    SmartTabLayout stTab;
    ViewPager      vpPager;
    LinearLayout   viewNeedOffset;
    RelativeLayout rlMyinfoBack;
    ImageView      tvMyinfoV;
    RelativeLayout rlMyinfoV;
    TextView       tvToGuanzhu;

    private String  myUserId;
    private String  otherUserId;
    /**
     * Set to false after the first successful response, so later refreshes keep the already loaded
     * background and avatar.
     */
    private boolean isShow = true;
    /**
     * Index of the tab to open first, taken from the intent's "pos" extra.
     */
    private int pos =0;

    @Override protected void initView() {
        // The callback returns false, so the handler's own handleMessage still runs afterwards.
        // Only FLASH_ triggers a fetch.
        handler_ = new Handler(msg -> {
            if (msg.what == FLASH_) {
                getUserInfo();
            }
            return false;
        });

        myUserId = SPHelper.getInstance().getString("uid");
        otherUserId = getIntent().getStringExtra("userId");
        pos = getIntent().getIntExtra("pos",0);
        // The follow button is shown only when a different user's profile is open. With uid "12"
        // and extra "34" it is visible; with a blank extra or "12" it is hidden.
        if (!StringUtils.isBlank(otherUserId) && !myUserId.equals(otherUserId)) {
            tvToGuanzhu.setVisibility(View.VISIBLE);
        }else{
            tvToGuanzhu.setVisibility(View.GONE);
        }


        rlMyinfoBack.setOnClickListener(v -> finish());
        //沉浸式状态栏
        StatusBarUtil.setTranslucentForImageView(this, 5, viewNeedOffset);

        // Each of the five tabs gets the same argument bundle carrying the viewed user id. The
        // order added fixes the page indexes 0 to 4 that pos selects.
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        Bundler bundler = new Bundler();
        bundler.putSerializable("userId", otherUserId);

        creator.add("乐圈", MyInfoCircleFragment.class, bundler.get());
        creator.add("视频", MyInfoVideoFragment.class, bundler.get());
        creator.add("收藏", MyInfoFavorMusicFragment.class, bundler.get());
        creator.add("录唱", MyInfoRecordFragment.class, bundler.get());
        creator.add("音乐", MyInfoMusicFragment.class, bundler.get());

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), creator.create());
        vpPager.setAdapter(adapter);
        // ViewPager clamps an out-of-range pos to the valid page range.
        vpPager.setCurrentItem(pos);

        // The tab strip is attached after the adapter is set, because it builds its tabs from the
        // pager's adapter.
        stTab.setViewPager(vpPager);

    }

    @Override protected void setData() {
        getUserInfo();
    }

    @Override protected int getResourceId() {
        return R.layout.activity_my_info;
    }


    /**
     * String concatenation turns a null id into the literal text "null" rather than leaving the
     * parameter out.
     */
    private void getUserInfo() {
        OkHttpUtils.get().url("http://backend.example/index.php/Info/info")
                .addParams("u_id", "" + myUserId).addParams("other_user_id", "" + otherUserId)
                .build().execute(new StringCallback() {
            @Override public void onError(Call call, Exception e, int id) {
                ToastHelper.showAlert(MyInfoActivity.this, "网络异常，请稍后重试");
            }

            @Override public void onResponse(String response, int id) {
                try {
                    // Only a reply with code 0 updates the screen. Any other code is ignored
                    // silently, and malformed JSON or a failure while filling views is only
                    // printed.
                    UserInfoBean baseBean = new Gson().fromJson(response, UserInfoBean.class);
                    if (baseBean.getCode() == 0) {
                        setUserInfo(baseBean);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    private void setUserInfo(UserInfoBean baseBean) {

        UserInfoBean.DataBean data = baseBean.getData();

        //设置背景和头像
        if (isShow) {

            if (!StringUtils.isBlank(baseBean.getData().getFace())) {
                Glides.getInstance().loadImgLure(this, baseBean.getData().getFace(), ivBg, 1, 1,
                        R.mipmap.bg_myinfo);

            }else{
                Glides.getInstance().loadImgLure(this, "http://media.example/5fe4910425735.jpeg", ivBg, 1, 5,
                        R.mipmap.bg_myinfo);
            }

            if (!StringUtils.isBlank(baseBean.getData().getFace())) {
                Glides.getInstance().loadCircleImg(this, baseBean.getData().getFace(), ivMyinfoHeader,
                        R.mipmap.ic_head);
            }

            isShow = false;
        }
        //        设置用户昵称
        if (!StringUtils.isBlank(data.getNickname())) {
            tvMyinfoNickname.setText(data.getNickname());
        }
        //       设置介绍
        if (!StringUtils.isBlank(data.getRenzheng_info())) {
            tvMyinfoDesc.setVisibility(View.VISIBLE);
            tvMyinfoDesc.setText(data.getRenzheng_info());
        } else {
            tvMyinfoDesc.setVisibility(View.GONE);
        }
        //        设置ID
        if (!StringUtils.isBlank(data.getInvite_code())) {
            // A blank invite code hides this view, and nothing later in this method makes it
            // visible again.
            tvMyinfoId.setText("SampleID:" + data.getInvite_code());
        } else {
            tvMyinfoId.setVisibility(View.GONE);
        }
        //        设置性别
        if (!StringUtils.isBlank(data.getSex())) {

            // Only "0" and "1" change the text. Any other value leaves the previous sex text in
            // place.
            if (data.getSex().equals("0")) {
                tvMyinfoSex.setText("性别: 女");
            } else if (data.getSex().equals("1")) {
                tvMyinfoSex.setText("性别: 男");
            }
        }

//        是否关注
        if ("1".equals(data.getIs_favor())) {
            tvToGuanzhu.setText("已关注");
        } else {
            tvToGuanzhu.setText("关注");
        }
        //        设置签名
        if (!StringUtils.isBlank(data.getQianming())){
            tvMyinfoMotto.setText(data.getQianming());
        }
//        关注
        if (!StringUtils.isBlank(data.getFavor_num())) {
            // Counts under 10000 are shown as is. Larger ones are shown in units of 10000 with one
            // decimal, so 12345 becomes 1.2345 and then "1.2万". Text that is not an integer throws
            // here, and the catch in onResponse then skips every field below.
            int guanzhuCount = Integer.parseInt(
                    StringUtils.isBlank(data.getFavor_num()) ? "0" : data.getFavor_num());

            if (guanzhuCount < 10000) {
                tvMyinfoGuanzhu.setText(guanzhuCount + "");
            } else {
                DecimalFormat df = new DecimalFormat("0.0");
                float f = (float) guanzhuCount / 10000;
                String resultGuanzhu = df.format(f);
                tvMyinfoGuanzhu.setText(resultGuanzhu + "万");
            }
        }
//        粉丝
        if (!StringUtils.isBlank(data.getFans_num())) {
            int fans = Integer.parseInt(
                    StringUtils.isBlank(data.getFans_num()) ? "0" : data.getFans_num());

            if (fans < 10000) {
                tvMyinfoFensi.setText(fans + "");
            } else {
                DecimalFormat df = new DecimalFormat("0.0");
                float f = (float) fans / 10000;
                String resultFans = df.format(f);
                tvMyinfoFensi.setText(resultFans + "万");

            }
        }
//        点赞数
        if (!StringUtils.isBlank(data.getLike_num())) {
            int dianzan = Integer.parseInt(
                    StringUtils.isBlank(data.getLike_num()) ? "0" : data.getLike_num());

            if (dianzan < 10000) {
                tvMyinfoDianzan.setText(dianzan + "");
            } else {
                DecimalFormat df = new DecimalFormat("0.0");
                float f = (float) dianzan / 10000;
                String result = df.format(f);
                tvMyinfoDianzan.setText(result + "万");
            }
        }
//        大v
        if ("1".equals(data.getVeryfy())) {
            rlMyinfoV.setVisibility(View.VISIBLE);
            //    颜色区别：  0:红v    其他:蓝v
            if ("0".equals(data.getType())) {
                tvMyinfoV.setImageResource(R.mipmap.ic_v_red);
            } else {
                tvMyinfoV.setImageResource(R.mipmap.iv_v_blue);
            }
        } else {

            rlMyinfoV.setVisibility(View.GONE);
        }

    }

    private void guanzhu(String otherUser) {

        // The button text after this call depends only on the reply's msg text, not on any status
        // code.
        OkHttpUtils.post().url("http://backend.example/index.php/mtime/favorUser")
                .addParams("user_id", "" + myUserId).addParams("other_user_id", "" + otherUser)
                .build().execute(new StringCallback() {
            @Override public void onError(Call call, Exception e, int id) {
                ToastHelper.showAlert(MyInfoActivity.this, "网络异常，请稍后重试");
            }

            @Override public void onResponse(String response, int id) {

                try {
                    BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                    if (!StringUtils.isBlank(baseBean.getMsg())) {
                        ToastHelper.showAlert(MyInfoActivity.this, baseBean.getMsg());
                        // Only the exact success message sets the followed label. Any other
                        // non-blank message resets the button to the plain follow label, and a
                        // blank message leaves it unchanged.
                        if (baseBean.getMsg().equals("关注成功")) {

                            tvToGuanzhu.setText("已关注");

                        } else {

                            tvToGuanzhu.setText("关注");

                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Runs when the follow button is clicked, through the click listener the binder attaches.
     */
    void toGanZhu() {
        guanzhu(otherUserId);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the view fields are filled only once the base
        // class's setup has run.
        ButterKnife.bind(this);
    }

    @Override protected void onDestroy() {
        // Pending messages are cleared first. Then handler_ is replaced with a handler that has no
        // callback, so FLASH_ messages sent after this activity is destroyed no longer start a
        // fetch for it.
        if (handler_ != null) {
            handler_.removeCallbacksAndMessages(null);
        }
        handler_ = new Handler();
        super.onDestroy();
    }
}
