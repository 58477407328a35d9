/*
 * Connects each view of a NewMusicGoAdapter song row to its TitleViewHolder field, then releases
 * them again. bind looks up each id in the row, casts the view to the field's type and assigns it.
 * unbind sets the same five fields back to null. The quoted field names only label each lookup in
 * error reports.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.view.CircleImageView;

public class NewMusicGoAdapter$TitleViewHolder$$ViewBinder<T extends NewMusicGoAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when an id is missing, so every id listed
    // here must exist in the row layout the adapter inflates.
    view = finder.findRequiredView(source, R.id.music_name, "field 'music_name'");
    target.music_name = (TextView) finder.castView(view, R.id.music_name, "field 'music_name'");
    view = finder.findRequiredView(source, R.id.music_singer, "field 'music_singer'");
    target.music_singer = (TextView) finder.castView(view, R.id.music_singer, "field 'music_singer'");
    view = finder.findRequiredView(source, R.id.ll_more, "field 'll_more'");
    target.ll_more = (LinearLayout) finder.castView(view, R.id.ll_more, "field 'll_more'");
    view = finder.findRequiredView(source, R.id.civ_photo, "field 'civ_photo'");
    target.civ_photo = (CircleImageView) finder.castView(view, R.id.civ_photo, "field 'civ_photo'");
    view = finder.findRequiredView(source, R.id.tv_sole, "field 'tv_sole'");
    target.tv_sole = (TextView) finder.castView(view, R.id.tv_sole, "field 'tv_sole'");
  }

  @Override
  public void unbind(T target) {
    target.music_name = null;
    target.music_singer = null;
    target.ll_more = null;
    target.civ_photo = null;
    target.tv_sole = null;
  }
}
