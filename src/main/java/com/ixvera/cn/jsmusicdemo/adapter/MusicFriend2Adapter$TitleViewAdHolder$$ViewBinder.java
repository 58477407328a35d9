/*
 * Wires the ad row holder to its view: bind finds R.id.iv_listitem_express in the row view, checks
 * that it is a FrameLayout and stores it as videoView, and unbind sets that field back to null.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class MusicFriend2Adapter$TitleViewAdHolder$$ViewBinder<T extends MusicFriend2Adapter.TitleViewAdHolder> implements ButterKnife.ViewBinder<T> {
    public MusicFriend2Adapter$TitleViewAdHolder$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.iv_listitem_express, "field \'videoView\'");
        target.videoView = (FrameLayout)finder.castView(view, R.id.iv_listitem_express, "field \'videoView\'");
    }

    public void unbind(T target) {
        target.videoView = null;
    }
}
