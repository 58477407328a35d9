/*
 * Binds the four views of a recommended-song row into a RecommendAdapter.ItemViewHolder, and nulls
 * them again on unbind. bind looks up each view in source as a required view by resource id and
 * casts it to the field's type. unbind clears the same four fields so the holder drops its
 * references to the row.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class RecommendAdapter$ItemViewHolder$$ViewBinder<T extends RecommendAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The singer field is filled from the view whose id is tv_artist. The description string names
    // the field, not the id.
    view = finder.findRequiredView(source, R.id.tv_artist, "field 'tv_singer'");
    target.tv_singer = finder.castView(view, R.id.tv_artist, "field 'tv_singer'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'iv_more'");
    target.iv_more = finder.castView(view, R.id.iv_more, "field 'iv_more'");
    view = finder.findRequiredView(source, R.id.tv_sole, "field 'tv_sole'");
    target.tv_sole = finder.castView(view, R.id.tv_sole, "field 'tv_sole'");
  }

  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.tv_singer = null;
    target.iv_more = null;
    target.tv_sole = null;
  }
}
