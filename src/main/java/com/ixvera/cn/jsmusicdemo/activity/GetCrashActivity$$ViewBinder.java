/*
 * Binds GetCrashActivity's withdrawal form to its layout for ButterKnife. bind looks up every
 * required view in source and casts it into the matching target field. Four of them (rl_back,
 * rl_crash_type, btn_get_crash, rl_right) also get a debounced listener that forwards to
 * target.onClick, which dispatches by view id. unbind nulls every field set here, so the activity
 * must not touch them afterwards.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class GetCrashActivity$$ViewBinder<T extends GetCrashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. findRequiredView fails with the quoted description when
    // an id is absent from source, so every id below must exist in the layout.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // This view is both stored and clickable, so its description names the field and the method.
    // The listener goes on the same view that was cast into rlBack.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The anonymous listener captures target, which is why bind's target parameter is final. Every
    // click route in this binder ends in the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_crash_type, "field 'tvCrashType'");
    target.tvCrashType = finder.castView(view, R.id.tv_crash_type, "field 'tvCrashType'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.rl_crash_type, "field 'rlCrashType' and method 'onClick'");
    target.rlCrashType = finder.castView(view, R.id.rl_crash_type, "field 'rlCrashType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The account name, Alipay, bank name and bank code inputs and their rows are all bound here.
    // Which rows are visible is decided later by the activity.
    view = finder.findRequiredView(source, R.id.et_account_name, "field 'etAccountName'");
    target.etAccountName = finder.castView(view, R.id.et_account_name, "field 'etAccountName'");
    view = finder.findRequiredView(source, R.id.et_account_alipay, "field 'etAccountAlipay'");
    target.etAccountAlipay = finder.castView(view, R.id.et_account_alipay, "field 'etAccountAlipay'");
    view = finder.findRequiredView(source, R.id.rl_account_alipay, "field 'rlAccountAlipay'");
    target.rlAccountAlipay = finder.castView(view, R.id.rl_account_alipay, "field 'rlAccountAlipay'");
    view = finder.findRequiredView(source, R.id.et_banck_name, "field 'etBanckName'");
    target.etBanckName = finder.castView(view, R.id.et_banck_name, "field 'etBanckName'");
    view = finder.findRequiredView(source, R.id.rl_banck_name, "field 'rlBanckName'");
    target.rlBanckName = finder.castView(view, R.id.rl_banck_name, "field 'rlBanckName'");
    view = finder.findRequiredView(source, R.id.et_banck_code, "field 'etBanckCode'");
    target.etBanckCode = finder.castView(view, R.id.et_banck_code, "field 'etBanckCode'");
    view = finder.findRequiredView(source, R.id.rl_banck_code, "field 'rlBanckCode'");
    target.rlBanckCode = finder.castView(view, R.id.rl_banck_code, "field 'rlBanckCode'");
    // The submit button. Its click runs the whole validation and request path in onClick.
    view = finder.findRequiredView(source, R.id.btn_get_crash, "field 'btnGetCrash' and method 'onClick'");
    target.btnGetCrash = finder.castView(view, R.id.btn_get_crash, "field 'btnGetCrash'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_withdraw_money, "field 'etWithdrawMoney'");
    target.etWithdrawMoney = finder.castView(view, R.id.et_withdraw_money, "field 'etWithdrawMoney'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The right-hand title-bar row opens the detail list, and tvRight above holds its label.
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Every field assigned in bind is cleared here, eighteen in all. The listeners remain on their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.tv_money = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvCrashType = null;
    target.ivArrow = null;
    target.rlCrashType = null;
    target.etAccountName = null;
    target.etAccountAlipay = null;
    target.rlAccountAlipay = null;
    target.etBanckName = null;
    target.rlBanckName = null;
    target.etBanckCode = null;
    target.rlBanckCode = null;
    target.btnGetCrash = null;
    target.etWithdrawMoney = null;
    target.tvRight = null;
    target.rlRight = null;
  }
}
