/*
 * Binds three text views to the popup's fields and wires clicks on ll_collect to collect(); no
 * field holds that row. unbind clears only the three text fields.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class SelectPicPopupWindow$$ViewBinder<T extends com.ixvera.cn.jsmusicdemo.activity.SelectPicPopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.song_name, "field 'song_name'");
    target.song_name = finder.castView(view, R.id.song_name, "field 'song_name'");
    view = finder.findRequiredView(source, R.id.tv_singername, "field 'tv_singername'");
    target.tv_singername = finder.castView(view, R.id.tv_singername, "field 'tv_singername'");
    view = finder.findRequiredView(source, R.id.tv_artist_name, "field 'tv_artist_name'");
    target.tv_artist_name = finder.castView(view, R.id.tv_artist_name, "field 'tv_artist_name'");
    // ll_collect is looked up as required even though it is not stored, and its debounced listener
    // calls target.collect.
    view = finder.findRequiredView(source, R.id.ll_collect, "method 'collect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collect();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The collect row keeps its listener because no field references it.
    target.song_name = null;
    target.tv_singername = null;
    target.tv_artist_name = null;
  }
}
