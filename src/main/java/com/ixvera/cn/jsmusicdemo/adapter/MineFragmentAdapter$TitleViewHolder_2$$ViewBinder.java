/*
 * Fills the four view fields of a song-list content row holder. bind looks up each id in source as
 * a required view, casts it to ImageView or TextView and stores it in the matching field. The
 * quoted field name describes the failure if a view is missing or of another type. unbind nulls
 * all four fields so the holder stops referencing the views.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class MineFragmentAdapter$TitleViewHolder_2$$ViewBinder<T extends MineFragmentAdapter.TitleViewHolder_2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_ge_dan, "field 'iv_ge_dan'");
    target.iv_ge_dan = (ImageView) finder.castView(view, R.id.iv_ge_dan, "field 'iv_ge_dan'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'iv_more'");
    target.iv_more = (ImageView) finder.castView(view, R.id.iv_more, "field 'iv_more'");
    view = finder.findRequiredView(source, R.id.tv_name_ge_dan, "field 'tv_name_ge_dan'");
    target.tv_name_ge_dan = (TextView) finder.castView(view, R.id.tv_name_ge_dan, "field 'tv_name_ge_dan'");
    view = finder.findRequiredView(source, R.id.tv_count_song, "field 'tv_count_song'");
    target.tv_count_song = (TextView) finder.castView(view, R.id.tv_count_song, "field 'tv_count_song'");
  }

  @Override public void unbind(T target) {
    target.iv_ge_dan = null;
    target.iv_more = null;
    target.tv_name_ge_dan = null;
    target.tv_count_song = null;
  }
}
