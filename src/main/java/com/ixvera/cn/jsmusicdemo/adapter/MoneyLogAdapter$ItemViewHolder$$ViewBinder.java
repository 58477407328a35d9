/*
 * Fills the money log row holder's three TextView fields. For each of the tv_money, tv_time and
 * tv_title ids, bind finds the required view in source and casts it to TextView, using the quoted
 * field name in any error. unbind sets all three fields back to null.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class MoneyLogAdapter$ItemViewHolder$$ViewBinder<T extends MoneyLogAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.tvMoney = null;
    target.tvTime = null;
    target.tvTitle = null;
  }
}
