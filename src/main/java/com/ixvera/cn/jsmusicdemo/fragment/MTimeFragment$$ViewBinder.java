/*
 * Connects an MTimeFragment to its inflated layout: bind looks up the RecyclerView and
 * SmartRefreshLayout by their ids in the source view, casts them and stores them in the fragment's
 * two fields, and unbind sets both fields back to null so later code sees them cleared.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MTimeFragment$$ViewBinder<T extends MTimeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recycleView = (RecyclerView) finder.castView(
        (View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(
        (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recycleView = null;
    target.refreshLayout = null;
  }
}
