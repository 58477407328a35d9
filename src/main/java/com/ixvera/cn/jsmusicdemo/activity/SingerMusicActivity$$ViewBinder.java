/*
 * Binds a SingerMusicActivity to its layout: bind looks up each required view by id, casts it into
 * the matching target field and attaches debounced click listeners, while unbind clears those
 * fields again. Clicks on rl_back call target.back() and clicks on tv_user_list call
 * target.fansList(). The tv_user_list view is only used for its listener and is never stored in a
 * field.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 歌手
 */
public class SingerMusicActivity$$ViewBinder<T extends SingerMusicActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tb_1, "field 'tb_1'");
        target.tb_1 = finder.castView(view, R.id.tb_1, "field 'tb_1'");
        view = finder.findRequiredView(source, R.id.tb_2, "field 'tb_2'");
        target.tb_2 = finder.castView(view, R.id.tb_2, "field 'tb_2'");
        view = finder.findRequiredView(source, R.id.tb_3, "field 'tb_3'");
        target.tb_3 = finder.castView(view, R.id.tb_3, "field 'tb_3'");
        view = finder.findRequiredView(source, R.id.rv_sing_music, "field 'rv_sing_music'");
        target.rv_sing_music = finder.castView(view, R.id.rv_sing_music, "field 'rv_sing_music'");

        // The description string names both the field and the click method, and is what the finder
        // reports if the view is absent or of the wrong type.
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'back'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.singerRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.singer_refreshLayout, "field 'singerRefreshLayout'"), R.id.singer_refreshLayout, "field 'singerRefreshLayout'");
        view = finder.findRequiredView(source, R.id.tv_user_list, "method 'fansList'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fansList();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the six stored view fields are cleared here; the click listeners set in bind stay
        // on their views.
        target.tb_1 = null;
        target.tb_2 = null;
        target.tb_3 = null;
        target.rv_sing_music = null;
        target.rlBack = null;
        target.singerRefreshLayout = null;
    }
}
