/*
 * Binds the nested RecyclerView and the arrow FrameLayout of a MusicHomeAdapter.ItemHolder_Two row
 * when that holder is constructed, failing if item_re_men_tui_jian lacks either id; unbind nulls
 * both fields.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class MusicHomeAdapter$ItemHolder_Two$$ViewBinder<T extends MusicHomeAdapter.ItemHolder_Two> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_item_hot, "field 'rv_item_hot'");
    target.rv_item_hot = (RecyclerView) finder.castView(view, R.id.rv_item_hot, "field 'rv_item_hot'");
    // The field keeps the spelling fl_right_arow to match the id, so both must change together.
    view = finder.findRequiredView(source, R.id.fl_right_arow, "field 'fl_right_arow'");
    target.fl_right_arow = (FrameLayout) finder.castView(view, R.id.fl_right_arow, "field 'fl_right_arow'");
  }

  @Override public void unbind(T target) {
    target.rv_item_hot = null;
    target.fl_right_arow = null;
  }
}
