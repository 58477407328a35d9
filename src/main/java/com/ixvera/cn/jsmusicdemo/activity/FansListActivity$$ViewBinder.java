/*
 * Copies five required views from the layout into FansListActivity's fields. No click listeners
 * are set here. unbind sets all five fields back to null.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class FansListActivity$$ViewBinder<T extends com.ixvera.cn.jsmusicdemo.activity.FansListActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // rlBack is bound only as a field. FansListActivity attaches its finish-on-click listener
    // itself in initView.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
  }

  /**
   * Clears every field that bind set, so the activity holds no view references after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.recycleView = null;
    target.refreshLayout = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.rlBack = null;
  }
}
