/*
 * Binds a SingleMusicFragment's views from the given source: the view with id XrecycleView goes
 * into rv_singer_detail, and clicks on ll_random and ll_down call the fragment's ll_random() and
 * downAll() through debouncing click listeners.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;

public class SingleMusicFragment$$ViewBinder<T extends SingleMusicFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.XrecycleView, "field 'rv_singer_detail'");
    target.rv_singer_detail = finder.<XRecyclerView>castView(view, R.id.XrecycleView, "field 'rv_singer_detail'");
    view = finder.findRequiredView(source, R.id.ll_random, "method 'll_random'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ll_random();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_down, "method 'downAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.downAll();
      }
    });
  }

  /**
   * Only the list field is cleared; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.rv_singer_detail = null;
  }
}
