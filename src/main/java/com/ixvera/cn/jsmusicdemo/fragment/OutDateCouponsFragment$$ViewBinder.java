/*
 * Fills and clears the rv_coupons field of an OutDateCouponsFragment: bind looks up the required
 * view by id in the given source and casts it into the field, and unbind sets the field back to
 * null.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;

public class OutDateCouponsFragment$$ViewBinder<T extends OutDateCouponsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_coupons, "field 'rv_coupons'");
    target.rv_coupons = finder.castView(view, R.id.rv_coupons, "field 'rv_coupons'");
  }

  @Override
  public void unbind(T target) {
    target.rv_coupons = null;
  }
}
