/*
 * Fills a HistoryAdapter.ViewHolder from one inflated row: each id is looked up as a required view
 * inside that row and stored in its field. The playing marker is kept as a plain View and the
 * other four are cast to their field types. unbind sets all five fields back to null. Unlike the
 * activity binder it has no parent binder and wires no clicks.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class HistoryPlayActivity$HistoryAdapter$ViewHolder$$ViewBinder<T extends HistoryPlayActivity.HistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.v_playing, "field 'vPlaying'");
    target.vPlaying = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_artist, "field 'tvArtist'");
    target.tvArtist = finder.castView(view, R.id.tv_artist, "field 'tvArtist'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
  }

  @Override public void unbind(T target) {
    target.vPlaying = null;
    target.tvTitle = null;
    target.tvArtist = null;
    target.ivMore = null;
    target.iv_image = null;
  }
}
