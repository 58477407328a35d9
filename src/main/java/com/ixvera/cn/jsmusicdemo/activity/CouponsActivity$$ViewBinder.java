/*
 * Connects CouponsActivity's title, tab strip and pager fields to their views, and routes taps on
 * the back area to back(). Each view is a required lookup by id. The back area is not stored in a
 * field; it only gets a debounced listener.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class CouponsActivity$$ViewBinder<T extends CouponsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tb_layout_coupons, "field 'tb_layout_coupons'");
    target.tb_layout_coupons = finder.castView(view, R.id.tb_layout_coupons, "field 'tb_layout_coupons'");
    view = finder.findRequiredView(source, R.id.vp_coupons, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vp_coupons, "field 'viewPager'");
    // The back area is looked up only to attach the listener; no field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Clears the three stored fields; the back listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tb_layout_coupons = null;
    target.viewPager = null;
  }
}
