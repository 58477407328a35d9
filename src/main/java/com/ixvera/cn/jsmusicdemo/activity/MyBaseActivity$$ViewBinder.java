/*
 * Binds the play-bar container, id fl_play_menu, into flPlayBar and nulls it on unbind.
 * MusicDownActivity's binder calls this first.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class MyBaseActivity$$ViewBinder<T extends com.ixvera.cn.jsmusicdemo.activity.MyBaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_play_menu, "field 'flPlayBar'");
    target.flPlayBar =finder.castView(view, R.id.fl_play_menu, "field 'flPlayBar'");
  }

  @Override
  public void unbind(T target) {
    target.flPlayBar = null;
  }
}
