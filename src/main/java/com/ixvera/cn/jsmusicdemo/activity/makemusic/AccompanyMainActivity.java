/*
 * Lets the user choose an accompaniment. A two-tab pager shows AccompanyListFragment with type 0
 * and type 1. A selection arrives as a FIASH_ message on the static handler_, which stores the
 * item and fills the thumbnail, name and duration views. The make-music button requires a stored
 * item, pauses any playing audio and opens AddLyricActivity with that item. onDestroy drops
 * pending messages and clears handler_ only if it still belongs to this instance.
 */
package com.ixvera.cn.jsmusicdemo.activity.makemusic;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.BaseActivityNormal;
import com.ixvera.cn.jsmusicdemo.bean.AccompanyMainBean;
import com.ixvera.cn.jsmusicdemo.fragment.makemusic.AccompanyListFragment;
import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class AccompanyMainActivity extends BaseActivityNormal {

    /**
     * The only message what-code that handleMessage acts on; other codes are ignored.
     */
    public static final int FIASH_ = 1;
    /**
     * Static so code outside this activity can send selections. It is null before the first
     * initView, and onDestroy clears it when it still points at this instance's handler.
     */
    public static Handler handler_;

    ImageView ivBack;
    RelativeLayout rlBack;
    TextView tvRight;
    RelativeLayout rlRight;
    SmartTabLayout stTab;
    ViewPager vpPager;
    ImageView ivAccompanyImage;
    TextView tvAccompanyName;
    TextView tvAccompanyDuation;
    TextView tvMakeMusic;
    TextView tvLeftTitle;
    TextView tvTitle;

    /**
     * The last selected accompaniment; it is null until a FIASH_ message with a non-null obj
     * arrives, and tv_make_music refuses to proceed while it is null.
     */
    AccompanyMainBean.DataBean.ListBean item;

    private Handler ownHandler;

    @Override
    protected int getResourceId() {
        return R.layout.activity_accompany_main;
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initView() {
        initMyView();
    }

    private void initMyView() {
        tvTitle.setText("选择伴奏");
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);

        Bundler allBundler = new Bundler();
        // The tab index travels as the fragment argument "type": 0 for the all tab and 1 for the
        // favorites tab.
        allBundler.putSerializable("type", 0);

        Bundler favBundler = new Bundler();
        favBundler.putSerializable("type", 1);

        creator.add("全部", AccompanyListFragment.class, allBundler.get());
        creator.add("收藏", AccompanyListFragment.class, favBundler.get());

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), creator.create());
        vpPager.setAdapter(adapter);
        stTab.setViewPager(vpPager);

        // The Handler uses the looper of the thread running initView; returning false lets
        // Handler's own handleMessage run as well, and that method does nothing here.
        handler_ = ownHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == FIASH_) {
                    // The cast assumes obj is a ListBean; a null obj clears item and leaves the
                    // views showing their previous content.
                    item = (AccompanyMainBean.DataBean.ListBean) msg.obj;
                    if (item != null) {
                        Glides.getInstance().loadFilletImg(AccompanyMainActivity.this,
                                item.getThumb(), ivAccompanyImage, R.mipmap.default_bigpic);
                        tvAccompanyName.setText(StringUtils.isBlank(item.getBgm_name()) ? "" : item.getBgm_name());
                        tvAccompanyDuation.setText(StringUtils.isBlank(item.getDuration()) ? "" : item.getDuration());
                    }
                }
                return false;
            }
        });


    }


    @Override
    protected void onDestroy() {
        if (ownHandler != null) {
            ownHandler.removeCallbacksAndMessages(null);
            // Another instance may have replaced handler_, so only this instance's own handler is
            // cleared, leaving a newer screen's handler in place.
            if (handler_ == ownHandler) {
                handler_ = null;
            }
        }
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_make_music:
                if (null == item) {
                    ToastHelper.showAlert(this, "请选择伴奏");
                    return;
                }
                // playPause is only called while audio is playing, so here it always acts as a
                // pause.
                if (AudioPlayer.get().isPlaying()) {
                    AudioPlayer.get().playPause();
                }
                Intent intent = new Intent(this, AddLyricActivity.class);
                intent.putExtra("item", item);
                startActivity(intent);
                break;
        }
    }
}
