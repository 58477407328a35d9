/*
 * Binds the three view fields of an AlbumDetailAdapter row holder (cover image, name text, count
 * text) to their views, then clears them again. bind looks up each required view by resource id
 * inside the source view and casts it to the field's type. unbind nulls the same three fields so
 * the holder stops referencing the views.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class AlbumDetailAdapter$MyViewHolder$$ViewBinder<T extends com.ixvera.cn.jsmusicdemo.adapter.AlbumDetailAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if an id is missing from the inflated layout, the finder fails, and
   * its message carries the quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'iv_cover'");
    target.iv_cover = finder.castView(view, R.id.iv_cover, "field 'iv_cover'");
    view = finder.findRequiredView(source, R.id.tv_local_singer_name, "field 'tv_local_singer_name'");
    target.tv_local_singer_name = finder.castView(view, R.id.tv_local_singer_name, "field 'tv_local_singer_name'");
    view = finder.findRequiredView(source, R.id.tv_local_count, "field 'tv_local_count'");
    target.tv_local_count = finder.castView(view, R.id.tv_local_count, "field 'tv_local_count'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.iv_cover = null;
    target.tv_local_singer_name = null;
    target.tv_local_count = null;
  }
}
