/*
 * Copies views from the inflated fragment layout into the fragment's bound fields and clears them
 * again: ButterKnife.bind calls bind with the fragment and its root view, and ButterKnife.unbind
 * calls unbind.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class DownloadedFragment$$ViewBinder<T extends DownloadedFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so all three
    // views must exist in the layout; castView then checks each view's type before assignment.
    view = (View) finder.findRequiredView(source, R.id.ll_play_random, "field 'll_play_random'");
    target.ll_play_random = (LinearLayout) finder.castView(view, R.id.ll_play_random, "field 'll_play_random'");
    view = (View) finder.findRequiredView(source, R.id.ll_manager, "field 'll_manager'");
    target.ll_manager = (LinearLayout) finder.castView(view, R.id.ll_manager, "field 'll_manager'");
    view = (View) finder.findRequiredView(source, R.id.rv_downloaded, "field 'rv_downloaded'");
    target.rv_downloaded = (RecyclerView) finder.castView(view, R.id.rv_downloaded, "field 'rv_downloaded'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the destroyed view tree.
    target.ll_play_random = null;
    target.ll_manager = null;
    target.rv_downloaded = null;
  }
}
