/*
 * Binds the four view fields of a VIPAdapter row holder and clears them again. bind looks up each
 * id in the row view and casts the view to the field's type. unbind sets the same fields to null.
 * ItemViewHolder's constructor call to ButterKnife.bind(this, itemView) runs this binding.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class VIPAdapter$ItemViewHolder$$ViewBinder<T extends VIPAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports an error naming the quoted field if the id is not in the layout.
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tv_month'");
    target.tv_month = finder.castView(view, R.id.tv_month, "field 'tv_month'");
    view = finder.findRequiredView(source, R.id.tv_origin_money, "field 'tv_origin_money'");
    target.tv_origin_money = finder.castView(view, R.id.tv_origin_money, "field 'tv_origin_money'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    // btn_kai is declared as a TextView, so the view found by this cast only has to be a TextView
    // or a subclass of it.
    view = finder.findRequiredView(source, R.id.btn_kai, "field 'btn_kai'");
    target.btn_kai = finder.castView(view, R.id.btn_kai, "field 'btn_kai'");
  }

  @Override
  public void unbind(T target) {
    // All four fields are cleared, matching what bind assigned.
    target.tv_month = null;
    target.tv_origin_money = null;
    target.tv_money = null;
    target.btn_kai = null;
  }
}
