/*
 * Binds MyFeedBackActivity's title text view and feed list to the views found in the source, and
 * routes clicks on the back area to the activity's back method through a debouncing listener.
 * Unbind clears the two view fields but does not remove that click listener.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class MyFeedBackActivity$$ViewBinder<T extends com.ixvera.cn.jsmusicdemo.activity.MyFeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so both fields are
    // non-null once bind returns.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.rv_my_feed, "field 'tv_my_feed'");
    target.tv_my_feed = finder.castView(view, R.id.rv_my_feed, "field 'tv_my_feed'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(
        );
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.tv_my_feed = null;
  }
}
