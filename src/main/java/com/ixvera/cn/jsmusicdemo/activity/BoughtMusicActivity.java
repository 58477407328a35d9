/*
 * Shows purchased content in three tabs: single tracks, albums and discs. Each tab is a fragment
 * in a ViewPager linked to a TabLayout. onCreate runs initView and then setData after
 * super.onCreate. initView builds the fragment list, hands it to MyPagerAdapter and labels the
 * tabs. setData only warns when getAPNType reports -1.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.fragment.BoughtAlbumFragment;
import com.ixvera.cn.jsmusicdemo.fragment.BoughtDiscFragment;
import com.ixvera.cn.jsmusicdemo.fragment.BoughtMusicFragment;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class BoughtMusicActivity extends MyBaseActivity {
    private static final String TAG = "BoughtMusicActivity :";
    @Bind(R.id.vp_bought_music)
    ViewPager vp_bought_music;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tb_bought_music)
    TabLayout tb_bought_music;

    /**
     * The adapter serves the fragments list in order. Tab positions 0, 1 and 2 therefore map to
     * the music, album and disc fragments.
     */
    private MyPagerAdapter mAdapter;
    private BoughtMusicFragment musicFragment;
    private BoughtAlbumFragment albumFragment;
    private BoughtDiscFragment discFragment;
    private List<Fragment> fragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setData();
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_bought;
    }

    @Override
    protected void initView() {
        tv_title.setText("购买的音乐");
        tb_bought_music.setupWithViewPager(vp_bought_music);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        musicFragment = new BoughtMusicFragment();
        albumFragment = new BoughtAlbumFragment();
        discFragment = new BoughtDiscFragment();
        fragments = new ArrayList<>();
        fragments.add(musicFragment);
        fragments.add(albumFragment);
        fragments.add(discFragment);
        mAdapter.setFragments(fragments);
        vp_bought_music.setAdapter(mAdapter);
        // A limit of 1 keeps one page alive on each side of the current one. With three pages,
        // sitting on the middle tab keeps all three alive.
        vp_bought_music.setOffscreenPageLimit(1);
        // getTabAt only finds tabs 0 to 2 once the pager has an adapter with three pages. That is
        // why the labels are set after setAdapter.
        tb_bought_music.getTabAt(0).setText("单曲");
        tb_bought_music.getTabAt(1).setText("专辑");
        tb_bought_music.getTabAt(2).setText("唱片");

    }

    @Override
    public void loading(boolean isLoading) {
        super.loading(isLoading);
        if (isLoading) {
            ToastHelper.showAlert(this, "正在加载...");
        }
    }

    @Override
    protected void setData() {
        // The network check only shows a toast. The tabs and fragments built in initView stay in
        // place either way.
        if (Constant.getAPNType(this) == -1) {
            ToastHelper.showAlert(this, "网络错误!");
        }

    }


    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }



}
