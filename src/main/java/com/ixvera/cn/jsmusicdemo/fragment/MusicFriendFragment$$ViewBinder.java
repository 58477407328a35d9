/*
 * Wires MusicFriendFragment's four view fields to their layout views. bind looks up each id in
 * source as a required view, casts it to the field's type and assigns it. unbind sets the same
 * four fields back to null. bind needs the layout holding these ids to be inflated first. The
 * fragment calls unbind from onDestroyView so the fields stop pointing at old views.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;

public class MusicFriendFragment$$ViewBinder<T extends MusicFriendFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.XrecycleView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.XrecycleView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_no_data, "field 'ivNoData'");
    target.ivNoData = finder.castView(view, R.id.iv_no_data, "field 'ivNoData'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.rlNoData = null;
  }
}
