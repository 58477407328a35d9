/*
 * ButterKnife binder for AllCouponsFragment. bind looks up the required view rv_coupons, which
 * fails if the layout lacks it, then casts it to XRecyclerView and stores it in the field; unbind
 * sets the field back to null.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;

public class AllCouponsFragment$$ViewBinder<T extends AllCouponsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.rv_coupons = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_coupons, "field 'rv_coupons'"), R.id.rv_coupons, "field 'rv_coupons'");
  }

  @Override
  public void unbind(T target) {
    target.rv_coupons = null;
  }
}
