/*
 * Binds the bought-music screen's pager, title and tab layout into the activity, and makes the
 * back row call back(). It extends the MyBaseActivity binder and calls super first in both bind
 * and unbind, so the base class's bindings are handled before these three fields. The back row is
 * looked up only to attach its listener and is kept in no field, so unbind clears just the three
 * fields.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class BoughtMusicActivity$$ViewBinder<T extends com.ixvera.cn.jsmusicdemo.activity.BoughtMusicActivity> extends com.ixvera.cn.jsmusicdemo.activity.MyBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.vp_bought_music, "field 'vp_bought_music'");
    target.vp_bought_music = finder.castView(view, R.id.vp_bought_music, "field 'vp_bought_music'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tb_bought_music, "field 'tb_bought_music'");
    target.tb_bought_music = finder.castView(view, R.id.tb_bought_music, "field 'tb_bought_music'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.vp_bought_music = null;
    target.tv_title = null;
    target.tb_bought_music = null;
  }
}
