/*
 * Binds the two text fields of a feed row holder by required id lookup and cast, and sets both
 * back to null on unbind.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class MyFeedAdapter$TitleViewHolder$$ViewBinder<T extends MyFeedAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids must be present in the row layout, because the lookup is required.
    view = finder.findRequiredView(source, R.id.tv_my_feed, "field 'tv_my_feed'");
    target.tv_my_feed = (TextView) finder.castView(view, R.id.tv_my_feed, "field 'tv_my_feed'");
    view = finder.findRequiredView(source, R.id.tv_my_time, "field 'tv_my_time'");
    target.tv_my_time = (TextView) finder.castView(view, R.id.tv_my_time, "field 'tv_my_time'");
  }

  @Override public void unbind(T target) {
    target.tv_my_feed = null;
    target.tv_my_time = null;
  }
}
