/*
 * Binds RegisterActivity's title, code button, three input fields and countdown view by resource
 * id, and attaches debounced click handlers. The code button calls reSendCode, the register button
 * calls register, and the back row calls onBack. There is no parent binder here. unbind clears
 * only the six stored fields, because the two views used just for clicks are never kept.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class RegisterActivity$$ViewBinder<T extends com.ixvera.cn.jsmusicdemo.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // One lookup serves both the field and its click listener, which is why the description names
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.bt_get_code, "field 'bt_get_code' and method 'reSendCode'");
    target.bt_get_code = finder.castView(view, R.id.bt_get_code, "field 'bt_get_code'");
    // DebouncingOnClickListener ignores rapid repeat taps, so one burst of taps starts one code
    // request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.reSendCode();
        }
      });
    view = finder.findRequiredView(source, R.id.et_sendcode, "field 'et_sendcode'");
    target.et_sendcode = finder.castView(view, R.id.et_sendcode, "field 'et_sendcode'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.et_username, "field 'et_username'");
    target.et_username = finder.castView(view, R.id.et_username, "field 'et_username'");
    view = finder.findRequiredView(source, R.id.cv_countdown_time, "field 'cvCountdownTime'");
    target.cvCountdownTime = finder.castView(view, R.id.cv_countdown_time, "field 'cvCountdownTime'");
    // btn_regist and rl_back are looked up only for their clicks and are not stored on the target.
    view = finder.findRequiredView(source, R.id.btn_regist, "method 'register'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.register();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBack();
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.bt_get_code = null;
    target.et_sendcode = null;
    target.et_password = null;
    target.et_username = null;
    target.cvCountdownTime = null;
  }
}
