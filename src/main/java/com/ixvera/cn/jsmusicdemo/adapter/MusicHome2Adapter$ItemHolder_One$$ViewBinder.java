/*
 * Fills the three view fields of the header-style row holder by looking each view up by id in the
 * row, and sets each one back to null on unbind so the holder stops referencing them.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class MusicHome2Adapter$ItemHolder_One$$ViewBinder<T extends MusicHome2Adapter.ItemHolder_One> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_desc, "field 'tv_title_desc'");
    target.tv_title_desc = finder.castView(view, R.id.tv_title_desc, "field 'tv_title_desc'");
    view = finder.findRequiredView(source, R.id.rv_item_hot, "field 'rv_item_hot'");
    target.rv_item_hot = finder.castView(view, R.id.rv_item_hot, "field 'rv_item_hot'");
    view = finder.findRequiredView(source, R.id.fl_right_arow, "field 'fl_right_arow'");
    target.fl_right_arow = finder.castView(view, R.id.fl_right_arow, "field 'fl_right_arow'");
  }

  @Override
  public void unbind(T target) {
    // Unbind clears exactly the three fields that bind set, in the same order.
    target.tv_title_desc = null;
    target.rv_item_hot = null;
    target.fl_right_arow = null;
  }
}
