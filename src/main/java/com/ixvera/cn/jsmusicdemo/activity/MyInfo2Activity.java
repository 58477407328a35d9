/*
 * Shows a user's profile: a collapsing header with background, avatar, name, counts and a
 * verification badge, over six tabbed pages and a follow button. onCreate inflates the layout,
 * binds the views and styles the status bar. initView then works out whose profile is shown and
 * builds the pager, and setData fetches the profile. Two ids are shared by both server calls: the
 * viewer's own id read from SPHelper, and the shown user's id taken from the intent. Gson parses
 * the responses, and they either fill the header through setUserInfo or flip the follow button
 * text.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.BaseBean;
import com.ixvera.cn.jsmusicdemo.bean.UserInfoBean;
import com.ixvera.cn.jsmusicdemo.fragment.MyInfoCircleFragment;
import com.ixvera.cn.jsmusicdemo.fragment.MyInfoFavorMusicFragment;
import com.ixvera.cn.jsmusicdemo.fragment.MyInfoFragment;
import com.ixvera.cn.jsmusicdemo.fragment.MyInfoMusicFragment;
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

import okhttp3.Call;

/**
 * The views declared below are assigned by ButterKnife.bind in onCreate and stay null until that
 * call.
 */
public class MyInfo2Activity extends AppCompatActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_ranking_title)
    TextView tvRankingTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_bg)
    ImageView ivBg;
    @Bind(R.id.iv_myinfo_header)
    ImageView ivMyinfoHeader;
    @Bind(R.id.tv_myinfo_nickname)
    TextView tvMyinfoNickname;
    @Bind(R.id.tv_myinfo_v)
    ImageView tvMyinfoV;
    @Bind(R.id.rl_myinfo_v)
    RelativeLayout rlMyinfoV;
    @Bind(R.id.tv_myinfo_desc)
    TextView tvMyinfoDesc;
    @Bind(R.id.tv_myinfo_id)
    TextView tvMyinfoId;
    @Bind(R.id.tv_myinfo_sex)
    TextView tvMyinfoSex;
    @Bind(R.id.tv_myinfo_motto)
    TextView tvMyinfoMotto;
    @Bind(R.id.tv_myinfo_guanzhu)
    TextView tvMyinfoGuanzhu;
    @Bind(R.id.ll_myinfo_guanzhu)
    LinearLayout llMyinfoGuanzhu;
    @Bind(R.id.tv_myinfo_fensi)
    TextView tvMyinfoFensi;
    @Bind(R.id.ll_myinfo_fensi)
    LinearLayout llMyinfoFensi;
    @Bind(R.id.tv_myinfo_dianzan)
    TextView tvMyinfoDianzan;
    @Bind(R.id.ll_myinfo_dianzan)
    LinearLayout llMyinfoDianzan;
    @Bind(R.id.tv_to_guanzhu)
    TextView tvToGuanzhu;
    @Bind(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.st_tab)
    SmartTabLayout stTab;
    @Bind(R.id.vp_pager)
    ViewPager vpPager;
    /**
     * Id of the logged-in viewer, read from preferences under the key "uid" and sent as the
     * requesting user in both server calls.
     */
    private String myUserId;
    /**
     * Id of the profile on screen, taken from the intent extra "userId" and replaced by myUserId
     * when that extra is blank.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info2);
        // Binding has to follow setContentView, because the views are looked up in the layout that
        // call inflates.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.parseColor("#ffffff"), 0);
        // Light mode switches the status bar icons to a dark colour so they stay visible on the
        // white bar set just above.
        StatusBarUtil.setLightMode(this);


        // initView runs first because it sets userId, which the request started by setData sends.
        initView();
        setData();
    }

    protected void initView() {
        myUserId = SPHelper.getInstance().getString("uid");
        userId = getIntent().getStringExtra("userId");
        // A missing or blank extra means the viewer is looking at their own profile.
        if(StringUtils.isBlank(userId)){
            userId=myUserId;
        }
        // The follow button shows only for another user's profile, e.g. uid "5" with extra "9"
        // shows it, while uid "5" with no extra makes userId "5" and hides it.
        if (!StringUtils.isBlank(userId) && !myUserId.equals(userId)) {
            tvToGuanzhu.setVisibility(View.VISIBLE);
        } else {
            tvToGuanzhu.setVisibility(View.GONE);

        }


        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);

        Bundler bundler = new Bundler();
        // Every page receives the same arguments, holding the shown user's id under "userId", so
        // each fragment loads data for that profile.
        bundler.putSerializable("userId", userId);

        creator.add("乐圈", MyInfoCircleFragment.class, bundler.get());
        creator.add("收藏", MyInfoFavorMusicFragment.class, bundler.get());
        creator.add("音乐", MyInfoMusicFragment.class, bundler.get());
        // The last three tabs all use MyInfoFragment with identical arguments and differ only by
        // their titles.
        creator.add("视频", MyInfoFragment.class, bundler.get());
        creator.add("录唱", MyInfoFragment.class, bundler.get());
        creator.add("MV", MyInfoFragment.class, bundler.get());

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), creator.create());

        vpPager.setAdapter(adapter);
        // SmartTabLayout builds its tabs from the pager's adapter, so the adapter has to be set
        // before the tab strip is attached.
        stTab.setViewPager(vpPager);


    }

    protected void setData() {
        getUserInfo();

    }

    private void getUserInfo() {

        // The "" + prefix turns a null id into the text "null" rather than leaving the parameter
        // out.
        OkHttpUtils
                .get()
                .url("http://api.musicapp.example/index.php/Info/info")
                .addParams("u_id", "" + myUserId)
                .addParams("other_user_id", "" + userId)
                .build()
                .execute(new StringCallback() {

                    // A failed request is ignored, and the header keeps whatever the layout shows
                    // by default.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {


                            // setUserInfo runs inside this try, so a parse failure and any
                            // exception while filling the views are both caught and only printed.
                            UserInfoBean userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                            // Only a code of 0 updates the header; any other code leaves it
                            // unchanged.
                            if (userInfoBean.getCode() == 0) {
                                setUserInfo(userInfoBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });


    }

    /**
     * Text fields are only overwritten when the server value is non-blank, so empty values keep
     * the layout's text.
     */
    private void setUserInfo(UserInfoBean userInfoBean) {
        UserInfoBean.DataBean data = userInfoBean.getData();
        // With an avatar URL the background image is loaded from that same URL; without one a
        // fixed image URL is used with a different second numeric argument.
        if (!StringUtils.isBlank(userInfoBean.getData().getFace())) {
            Glides.getInstance().loadImgLure(this, userInfoBean.getData().getFace(), ivBg, 1, 1, R.mipmap.bg_myinfo);

        } else {
            Glides.getInstance().loadImgLure(this, "http://media.musicapp.example/5fe4910425735.jpeg", ivBg, 1, 5, R.mipmap.bg_myinfo);

        }
        if (!StringUtils.isBlank(userInfoBean.getData().getFace()))
            Glides.getInstance().loadCircleImg(this, userInfoBean.getData().getFace(), ivMyinfoHeader, R.mipmap.ic_head);
        if (!StringUtils.isBlank(data.getNickname())) {
            tvMyinfoNickname.setText(data.getNickname());
        }
        if (!StringUtils.isBlank(data.getRenzheng_info())) {
            tvMyinfoDesc.setVisibility(View.VISIBLE);

            tvMyinfoDesc.setText(data.getRenzheng_info());
        } else {
            tvMyinfoDesc.setVisibility(View.GONE);

        }
        if (!StringUtils.isBlank(data.getInvite_code())) {
            tvMyinfoId.setText("MusicappID:" + data.getInvite_code());
        }
        if (!StringUtils.isBlank(data.getSex())) {
            // "0" shows female and "1" shows male; any other non-blank value leaves the sex label
            // unchanged.
            if (data.getSex().equals("0")) {
                tvMyinfoSex.setText("性别: 女");
            } else if (data.getSex().equals("1")) {
                tvMyinfoSex.setText("性别: 男");
            }
        }
        // A constant-first equals keeps a null is_favor from throwing and treats it as not
        // followed, showing "关注" (follow) instead of "已关注" (followed).
        if ("1".equals(data.getIs_favor())) {
            tvToGuanzhu.setText("已关注");
        } else {
            tvToGuanzhu.setText("关注");
        }
        if (!StringUtils.isBlank(data.getQianming())) {
            tvMyinfoMotto.setText(data.getQianming());
        }
        if (!StringUtils.isBlank(data.getFavor_num())) {
            tvMyinfoGuanzhu.setText(data.getFavor_num());
        }
        if (!StringUtils.isBlank(data.getFans_num())) {
            tvMyinfoFensi.setText(data.getFans_num());
        }
        if (!StringUtils.isBlank(data.getLike_num())) {
            tvMyinfoDianzan.setText(data.getLike_num());
        }


        // The badge row appears only when veryfy is "1", and type "0" picks the personal icon
        // while any other type, null included, picks the business one.
        if ("1".equals(data.getVeryfy())) {
            rlMyinfoV.setVisibility(View.VISIBLE);
            if ("0".equals(data.getType())) {
                tvMyinfoV.setImageResource(R.mipmap.icon_persion_v);
            } else {
                tvMyinfoV.setImageResource(R.mipmap.icon_beness_v);
            }
        } else {
            rlMyinfoV.setVisibility(View.GONE);
        }
    }




    /**
     * Sends a follow request from the viewer to otherUserId and lets the reply's message decide
     * the button text.
     */
    private void guanzhu(String otherUserId) {

        OkHttpUtils
                .post()
                .url("http://api.musicapp.example/index.php/mtime/favorUser")
                .addParams("user_id", "" + myUserId)
                .addParams("other_user_id", "" + otherUserId)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {


                            BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                            if (!StringUtils.isBlank(baseBean.getMsg())) {
                                ToastHelper.showAlert(MyInfo2Activity.this, baseBean.getMsg());
                                // Only the exact message "关注成功" marks the button as followed; any
                                // other non-blank message resets it to "关注", and a blank one
                                // leaves it as it is.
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
     * The click listener wired by the view binder calls this, and it always targets the profile
     * currently shown.
     */
    @OnClick(R.id.tv_to_guanzhu)
    void toGanZhu() {
        guanzhu(userId);
    }
}
