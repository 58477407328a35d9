/*
 * Binds the record row holder's rv_item_record field to the view with that id inside the row, and
 * clears the field again on unbind.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class MusicHome2Adapter$ItemHolder_Four$$ViewBinder<T extends MusicHome2Adapter.ItemHolder_Four> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the quoted field name if the row layout has no view with this id.
    view = finder.findRequiredView(source, R.id.rv_item_record, "field 'rv_item_record'");
    target.rv_item_record = finder.castView(view, R.id.rv_item_record, "field 'rv_item_record'");
  }

  @Override
  public void unbind(T target) {
    target.rv_item_record = null;
  }
}
