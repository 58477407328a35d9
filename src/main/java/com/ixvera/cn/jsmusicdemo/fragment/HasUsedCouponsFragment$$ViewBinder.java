/*
 * Copies the rv_coupons view from an inflated layout into a HasUsedCouponsFragment and clears the
 * field on unbind; bind has to run before the fragment uses that field.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;

public class HasUsedCouponsFragment$$ViewBinder<T extends com.ixvera.cn.jsmusicdemo.fragment.HasUsedCouponsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing rv_coupons id makes the lookup fail instead of returning null.
    view = finder.findRequiredView(source, R.id.rv_coupons, "field 'rv_coupons'");
    target.rv_coupons = (XRecyclerView) finder.castView(view, R.id.rv_coupons, "field 'rv_coupons'");
  }

  @Override
  public void unbind(T target) {
    target.rv_coupons = null;
  }
}
