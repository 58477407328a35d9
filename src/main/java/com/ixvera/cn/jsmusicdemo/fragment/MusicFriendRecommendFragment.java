/*
 * Shows a pager whose tabs are music categories loaded from the server, each tab a
 * MusicFollowFriendFragment. onCreateView binds the views, stores the type argument and calls
 * getMusicClass. When the request succeeds, that method adds the tabs to creatorF and attaches the
 * adapter. Selecting a page sends a message to MusicFriendFragment's static handler. onDestroyView
 * unbinds, so a reply that comes in after that sees vpPager null and does nothing.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.MusicClass;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.google.gson.Gson;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 推荐
 */
public class MusicFriendRecommendFragment extends BaseFragment {


    SmartTabLayout stTab;
    ViewPager vpPager;
    /**
     * Holds the tab list under construction. It is created in each onCreateView and filled only
     * when a good reply arrives.
     */
    private FragmentPagerItems.Creator creatorF;
    /**
     * The type argument, or 0 if absent, is placed in the bundle of every category tab.
     */
    private int type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_music_friend_recommend, null);
        ButterKnife.bind(this, view);
        creatorF = FragmentPagerItems.with(getActivity());
        type = getArguments().getInt("type", 0);
        stTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The handler field is static and may be null, so the message with what 1 is sent
                // only when one exists.
                if (MusicFriendFragment.handler_ != null) {
                    MusicFriendFragment.handler_.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The call returns before the server replies, so the pager starts empty and is filled
        // later by the callback.
        getMusicClass();
        return view;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void init() {
    }

    public void getMusicClass() {
        // An APN type of -1 counts as no network: a toast is shown and no request is sent.
        if (Constant.getAPNType(getActivity()) == -1) {
            ToastHelper.showAlert(getActivity(), "网络异常!");
            return;
        }
        OkHttpUtils
                .post()
                .url("http://backend.example/index.php/Info/getMusicZoneCate")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastHelper.showAlert(getActivity(), "服务器异常!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An answer that lands after onDestroyView is dropped, as unbind has
                        // nulled the views.
                        if (vpPager == null) {
                            return;
                        }
                        MusicClass mc = null;
                        try {
                            mc = new Gson().fromJson(response, MusicClass.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // A parse failure leaves mc null, and the reply is then ignored without
                        // any message to the user.
                        if (mc == null) {
                            return;
                        }
                        int code = mc.getCode();
                        if (code != 0) {
                            ToastHelper.showAlert(getActivity(), "服务器异常!");
                            return;
                        }
                        // One tab per category, in the order given. For example, three entries
                        // give three tabs, each with type and its own cate_id.
                        for (MusicClass.DataBean db : mc.getData()) {
                            Bundler bundler = new Bundler();
                            bundler.putSerializable("type", type);
                            bundler.putSerializable("cate_id", db.getId());
                            creatorF.add(db.getName(), MusicFollowFriendFragment.class, bundler.get());
                        }

                        // The adapter uses the child fragment manager so the tab fragments live
                        // under this fragment. setViewPager must follow setAdapter so the tab
                        // strip can read the page titles.
                        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                                getChildFragmentManager(), creatorF.create());
                        vpPager.setAdapter(adapter);
                        stTab.setViewPager(vpPager);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
