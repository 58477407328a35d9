/*
 * Binds MessageMainFragment's tab strip and pager fields and makes two further views call
 * onViewClicked through debouncing listeners. Those two views are looked up only to attach
 * listeners, so no field holds them and unbind clears just stTab and vpPager.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class MessageMainFragment$$ViewBinder<T extends com.ixvera.cn.jsmusicdemo.fragment.MessageMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.st_tab, "field 'stTab'");
    target.stTab = finder.castView(view, R.id.st_tab, "field 'stTab'");
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'vpPager'");
    target.vpPager = finder.castView(view, R.id.vp_pager, "field 'vpPager'");
    // The description names only the method because this view is not stored on the target, but its
    // id is still required in the layout.
    view = finder.findRequiredView(source, R.id.ll_match, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add_friend, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.stTab = null;
    target.vpPager = null;
  }
}
