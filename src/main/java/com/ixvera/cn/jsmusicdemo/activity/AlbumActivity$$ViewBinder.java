/*
 * Binds the album screen's views from its layout into AlbumActivity's fields and wires three click
 * targets to that activity's methods. bind lets the parent binder attach the base class's views
 * first, then looks up each id, casts it to the field's type and stores it. unbind runs in the
 * same parent-first order and clears every field that bind set.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class AlbumActivity$$ViewBinder<T extends AlbumActivity> extends MyBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the layout, so every id used here must exist in the inflated view tree.
        view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv'");
        target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
        view = finder.findRequiredView(source, R.id.vp_album, "field 'vp_album'");
        target.vp_album = finder.castView(view, R.id.vp_album, "field 'vp_album'");
        view = finder.findRequiredView(source, R.id.tab_album, "field 'tab_album'");
        target.tab_album = finder.castView(view, R.id.tab_album, "field 'tab_album'");
        // The gedan_list_head view lands in list_head, and AlbumActivity.initView also looks it up
        // into mGedanListHead, so both fields point at the same ImageView.
        view = finder.findRequiredView(source, R.id.gedan_list_head, "field 'list_head'");
        target.list_head = finder.castView(view, R.id.gedan_list_head, "field 'list_head'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'back'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
        // click is still being handled, so a quick double tap calls back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
        target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
        view = finder.findRequiredView(source, R.id.llayout_play, "field 'llayout_play' and method 'clickPlay'");
        target.llayout_play = finder.castView(view, R.id.llayout_play, "field 'llayout_play'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPlay();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_play_all, "field 'iv_play_all'");
        target.iv_play_all = finder.castView(view, R.id.iv_play_all, "field 'iv_play_all'");
        view = finder.findRequiredView(source, R.id.tv_play_all, "field 'tv_play_all'");
        target.tv_play_all = finder.castView(view, R.id.tv_play_all, "field 'tv_play_all'");
        view = finder.findRequiredView(source, R.id.llayout_download, "field 'llayout_download' and method 'clickDownload'");
        target.llayout_download = finder.castView(view, R.id.llayout_download, "field 'llayout_download'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDownload();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Clearing the fields lets the activity drop its view references after unbinding; the
        // click listeners set in bind are not removed from the views.
        target.back_iv = null;
        target.vp_album = null;
        target.tab_album = null;
        target.list_head = null;
        target.rlBack = null;
        target.appBar = null;
        target.llayout_play = null;
        target.iv_play_all = null;
        target.tv_play_all = null;
        target.llayout_download = null;
    }
}
