/*
 * Wires the bind-phone screen's views into the target activity's fields, and routes clicks on the
 * back row, the get-code button and the confirm button to one shared onClick handler. bind finds
 * each view by resource id, casts it to the field's type and stores it. unbind clears the same
 * thirteen fields. bind needs the layout to be in place already, because every lookup is required
 * and fails if its id is missing.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class BindPhoneActivity$$ViewBinder<T extends com.ixvera.cn.jsmusicdemo.activity.BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The description string names both the field and the onClick method, so a missing view is
    // reported with both of the uses that need it.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debouncing listener suppresses rapid repeat clicks. It passes the clicked view on, so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reflect, "field 'tvReflect'");
    target.tvReflect = finder.castView(view, R.id.tv_reflect, "field 'tvReflect'");
    view = finder.findRequiredView(source, R.id.rl_reflect, "field 'rlReflect'");
    target.rlReflect = finder.castView(view, R.id.rl_reflect, "field 'rlReflect'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_code_text, "field 'tvCodeText'");
    target.tvCodeText = finder.castView(view, R.id.tv_code_text, "field 'tvCodeText'");
    view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.btGetCode, "field 'btGetCode' and method 'onClick'");
    target.btGetCode = finder.castView(view, R.id.btGetCode, "field 'btGetCode'");
    // Same dispatch as the back row. onClick tells the get-code case apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etPwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.etPwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.btOk, "field 'btOk' and method 'onClick'");
    target.btOk = finder.castView(view, R.id.btOk, "field 'btOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cv_countdown_time, "field 'cvCountdownTime'");
    target.cvCountdownTime = finder.castView(view, R.id.cv_countdown_time, "field 'cvCountdownTime'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The click listeners set in bind stay attached to their views.
    target.tvTitle = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvReflect = null;
    target.rlReflect = null;
    target.ivSearch = null;
    target.etPhone = null;
    target.tvCodeText = null;
    target.etCode = null;
    target.btGetCode = null;
    target.etPwd = null;
    target.btOk = null;
    target.cvCountdownTime = null;
  }
}
