/*
 * Binds the views of the business verification screen to the activity's fields and sends their
 * clicks to a single handler. bind finds each id inside source and casts the view into the
 * matching field of target. Five of the views (back, get-code, both images and submit) also get a
 * debouncing listener that calls target.onViewClicked. unbind sets every field that bind assigned
 * back to null. bind must run before the activity reads any of these fields.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class BusinessAuthActivity$$ViewBinder<T extends BusinessAuthActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call applies to the view
    // found just above it.
    View view;
    // findRequiredView fails, quoting the description string, when the id is missing from source,
    // so every id listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // The debouncing listener ignores clicks that follow too closely on one it has just handled,
    // so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, which tells the views apart by getId.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etv_name, "field 'mEtvName'");
    target.mEtvName = finder.castView(view, R.id.etv_name, "field 'mEtvName'");
    view = finder.findRequiredView(source, R.id.etv_auth_text, "field 'mEtvAuthText'");
    target.mEtvAuthText = finder.castView(view, R.id.etv_auth_text, "field 'mEtvAuthText'");
    view = finder.findRequiredView(source, R.id.etv_industry, "field 'mEtvIndustry'");
    target.mEtvIndustry = finder.castView(view, R.id.etv_industry, "field 'mEtvIndustry'");
    view = finder.findRequiredView(source, R.id.etv_address, "field 'mEtvAddress'");
    target.mEtvAddress = finder.castView(view, R.id.etv_address, "field 'mEtvAddress'");
    view = finder.findRequiredView(source, R.id.etv_business_name, "field 'mEtvBusinessName'");
    target.mEtvBusinessName = finder.castView(view, R.id.etv_business_name, "field 'mEtvBusinessName'");
    view = finder.findRequiredView(source, R.id.etv_license_num, "field 'mEtvLicenseNum'");
    target.mEtvLicenseNum = finder.castView(view, R.id.etv_license_num, "field 'mEtvLicenseNum'");
    view = finder.findRequiredView(source, R.id.etv_operate, "field 'mEtvOperate'");
    target.mEtvOperate = finder.castView(view, R.id.etv_operate, "field 'mEtvOperate'");
    view = finder.findRequiredView(source, R.id.etv_operate_phone_num, "field 'mEtvOperatePhoneNum'");
    target.mEtvOperatePhoneNum = finder.castView(view, R.id.etv_operate_phone_num, "field 'mEtvOperatePhoneNum'");
    view = finder.findRequiredView(source, R.id.etv_sms_code, "field 'mEtvSmsCode'");
    target.mEtvSmsCode = finder.castView(view, R.id.etv_sms_code, "field 'mEtvSmsCode'");
    // The description names both the field and the method because this view is stored and also
    // wired to onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_get_sms_code, "field 'mTvGetSmsCode' and method 'onViewClicked'");
    target.mTvGetSmsCode = finder.castView(view, R.id.tv_get_sms_code, "field 'mTvGetSmsCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_business, "field 'mIvBusiness' and method 'onViewClicked'");
    target.mIvBusiness = finder.castView(view, R.id.iv_business, "field 'mIvBusiness'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_business_other, "field 'mIvBusinessOther' and method 'onViewClicked'");
    target.mIvBusinessOther = finder.castView(view, R.id.iv_business_other, "field 'mIvBusinessOther'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views. The
   * activity's countdown handler checks mTvGetSmsCode for null, so its loop stops after this runs.
   */
  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mRlBack = null;
    target.mEtvName = null;
    target.mEtvAuthText = null;
    target.mEtvIndustry = null;
    target.mEtvAddress = null;
    target.mEtvBusinessName = null;
    target.mEtvLicenseNum = null;
    target.mEtvOperate = null;
    target.mEtvOperatePhoneNum = null;
    target.mEtvSmsCode = null;
    target.mTvGetSmsCode = null;
    target.mIvBusiness = null;
    target.mIvBusinessOther = null;
    target.mTvSubmit = null;
  }
}
