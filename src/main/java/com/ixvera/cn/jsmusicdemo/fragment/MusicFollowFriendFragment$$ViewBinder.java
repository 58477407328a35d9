/*
 * Looks up the fragment's five views by resource ID in the given source and assigns each to its
 * matching field on the target, and unbind sets the same fields back to null. The fragment's
 * network callbacks check refreshLayout for null, so clearing it here is what makes late responses
 * return early.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class MusicFollowFriendFragment$$ViewBinder<T extends MusicFollowFriendFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an ID is missing, so the layout must contain all five views.
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_no_data, "field 'ivNoData'");
    target.ivNoData = finder.castView(view, R.id.iv_no_data, "field 'ivNoData'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
  }

  @Override
  public void unbind(T target) {
    target.recycleView = null;
    target.refreshLayout = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.rlNoData = null;
  }
}
