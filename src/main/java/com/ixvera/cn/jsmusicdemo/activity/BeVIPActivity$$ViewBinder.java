/*
 * Connects BeVIPActivity's annotated fields to the views of its layout. bind looks up each id
 * through the Finder, casts the view into the matching field and hooks the back row to back();
 * unbind later clears those fields. bind must run after the layout is in place, because
 * findRequiredView is given a description string for the error it raises when an id is missing.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class BeVIPActivity$$ViewBinder<T extends BeVIPActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_account_name, "field 'tv_account_name'");
    target.tv_account_name = finder.castView(view, R.id.tv_account_name, "field 'tv_account_name'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo'");
    target.iv_photo = finder.castView(view, R.id.iv_photo, "field 'iv_photo'");
    view = finder.findRequiredView(source, R.id.tv_VIP_tianshu, "field 'tv_VIP_tianshu'");
    target.tv_VIP_tianshu = finder.castView(view, R.id.tv_VIP_tianshu, "field 'tv_VIP_tianshu'");
    view = finder.findRequiredView(source, R.id.rv_vip, "field 'rv_vip'");
    target.rv_vip = finder.castView(view, R.id.rv_vip, "field 'rv_vip'");
    // The back row is looked up only to attach the listener and no field keeps it, so unbind has
    // nothing to clear for it. The debouncing listener keeps rapid repeat taps from calling back()
    // more than once at the same moment.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.tv_account_name = null;
    target.tv_tips = null;
    target.iv_photo = null;
    target.tv_VIP_tianshu = null;
    target.rv_vip = null;
  }
}
