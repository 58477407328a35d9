/*
 * Fills the two text views of CouponsRecyclerAdapter.CouponsViewHolder: bind requires each id to
 * be present in the source view and casts it into the field of the same name, and unbind sets both
 * fields back to null.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class CouponsRecyclerAdapter$CouponsViewHolder$$ViewBinder<T extends CouponsRecyclerAdapter.CouponsViewHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_count_money, "field 'tv_count_money'");
    target.tv_count_money = finder.castView(view, R.id.tv_count_money, "field 'tv_count_money'");
    view = finder.findRequiredView(source, R.id.tv_coupons_cont_3, "field 'tv_coupons_cont_3'");
    target.tv_coupons_cont_3 = finder.castView(view, R.id.tv_coupons_cont_3, "field 'tv_coupons_cont_3'");
  }

  @Override public void unbind(T target) {
    target.tv_count_money = null;
    target.tv_coupons_cont_3 = null;
  }
}
