/*
 * Connects MessageActivity's views for ButterKnife. bind looks up the title text and the message
 * list by id, casts them into the activity's fields, and attaches a click on the back row that
 * calls back(). unbind nulls both fields so the activity no longer holds the views.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class MessageActivity$$ViewBinder<T extends com.ixvera.cn.jsmusicdemo.activity.MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title =finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.rc_message, "field 'rc_message'");
    target.rc_message =finder.castView(view, R.id.rc_message, "field 'rc_message'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'back'");
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.rc_message = null;
  }
}
