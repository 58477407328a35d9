/*
 * Fills and clears the rv_rank field of a RankingFragment: bind looks up the required view by id
 * in the given source and casts it into the field, and unbind sets it back to null.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;

public class RankingFragment$$ViewBinder<T extends RankingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_rank, "field 'rv_rank'");
    target.rv_rank = finder.castView(view, R.id.rv_rank, "field 'rv_rank'");
  }

  @Override
  public void unbind(T target) {
    target.rv_rank = null;
  }
}
