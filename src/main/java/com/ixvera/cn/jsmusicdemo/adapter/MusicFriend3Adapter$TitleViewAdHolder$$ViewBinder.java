/*
 * Attaches the ad holder's videoView field to the FrameLayout with id iv_listitem_express in the
 * source, and sets it back to null on unbind.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class MusicFriend3Adapter$TitleViewAdHolder$$ViewBinder<T extends MusicFriend3Adapter.TitleViewAdHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing, and castView then checks that the view
        // is a FrameLayout.
        view = (View) finder.findRequiredView(source, R.id.iv_listitem_express, "field 'videoView'");
        target.videoView = (FrameLayout) finder.castView(view, R.id.iv_listitem_express, "field 'videoView'");
    }

    @Override
    public void unbind(T target) {
        target.videoView = null;
    }
}
