/*
 * Binds the password-recovery screen's title, three input fields and two buttons into the activity
 * and attaches three click handlers. The get-code button calls sendCode, the bt_sendCode button
 * calls updatePassword, and the back row calls onBack. unbind releases the six bound view fields.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class FindPassWordActivity$$ViewBinder<T extends com.ixvera.cn.jsmusicdemo.activity.FindPassWordActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_sendcode, "field 'et_sendcode'");
    target.et_sendcode = finder.castView(view, R.id.et_sendcode, "field 'et_sendcode'");
    view = finder.findRequiredView(source, R.id.et_newpassword, "field 'et_newpassword'");
    target.et_newpassword = finder.castView(view, R.id.et_newpassword, "field 'et_newpassword'");
    // One lookup serves both the field and the click handler, so the description names both and a
    // missing id reports both together.
    view = finder.findRequiredView(source, R.id.bt_get_code, "field 'bt_get_code' and method 'sendCode'");
    target.bt_get_code = finder.castView(view, R.id.bt_get_code, "field 'bt_get_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendCode();
      }
    });
    // Clicking this button submits the reset through updatePassword; it does not send a code.
    view = finder.findRequiredView(source, R.id.bt_sendCode, "field 'bt_sendCode' and method 'updatePassword'");
    target.bt_sendCode = finder.castView(view, R.id.bt_sendCode, "field 'bt_sendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.updatePassword();
      }
    });
    // rl_back only gets a click handler and no field, which is why unbind does not touch it.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  /**
   * All six fields assigned in bind are nulled here; the listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.et_phone = null;
    target.et_sendcode = null;
    target.et_newpassword = null;
    target.bt_get_code = null;
    target.bt_sendCode = null;
  }
}
