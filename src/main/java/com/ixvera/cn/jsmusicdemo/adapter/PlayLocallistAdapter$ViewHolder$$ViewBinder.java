/*
 * Binds each view field of a PlayLocallistAdapter.ViewHolder to the child view with the matching
 * resource id inside the given source, and clears those fields again on unbind. findRequiredView
 * fails at bind time, naming the field, when the row layout lacks one of these ids. castView
 * converts the found view to the field's declared type.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class PlayLocallistAdapter$ViewHolder$$ViewBinder<T extends PlayLocallistAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.vPlaying = finder.findRequiredView(source, R.id.v_playing, "field 'vPlaying'");
    target.iv_image =finder.castView((View) finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvArtist = finder.castView((View) finder.findRequiredView(source, R.id.tv_artist, "field 'tvArtist'"), R.id.tv_artist, "field 'tvArtist'");
    target.ivMore = finder.castView((View) finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'"), R.id.iv_more, "field 'ivMore'");
    target.vDivider = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  /**
   * Nulls every field that bind sets, so the holder stops referencing the row's views; the fields
   * here must stay in step with bind.
   */
  @Override public void unbind(T target) {
    target.vPlaying = null;
    target.iv_image=null;
    target.tvTitle = null;
    target.tvArtist = null;
    target.ivMore = null;
    target.vDivider = null;
  }
}
