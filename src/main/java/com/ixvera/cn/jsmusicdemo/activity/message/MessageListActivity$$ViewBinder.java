/*
 * Connects the eleven view fields of a MessageListActivity to views in the given source and later
 * releases them. bind looks up each resource id through the ButterKnife finder and casts the
 * result to the field's declared type, such as TextView, RecyclerView or SmartRefreshLayout.
 * unbind sets the same eleven fields back to null. The activity reads these fields in its own
 * methods, so they must be bound before those methods run.
 */
package com.ixvera.cn.jsmusicdemo.activity.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageListActivity$$ViewBinder<T extends MessageListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Uses findRequiredView, so a missing id stops binding with an error instead of leaving a field
   * null. The quoted text names the field in that error. castView also fails if the view's class
   * does not match the field's type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view only until it is cast and stored, then the next lookup
    // reuses it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle'");
    target.tvLeftTitle = (TextView) finder.castView(view, R.id.tv_left_title, "field 'tvLeftTitle'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = (RelativeLayout) finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = (RecyclerView) finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_no_data, "field 'ivNoData'");
    target.ivNoData = (ImageView) finder.castView(view, R.id.iv_no_data, "field 'ivNoData'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = (TextView) finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = (RelativeLayout) finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds its views; reading a field
   * after this returns null.
   */
  @Override
  public void unbind(T target) {
    target.tvLeftTitle = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvRight = null;
    target.rlRight = null;
    target.recycleView = null;
    target.refreshLayout = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.rlNoData = null;
  }
}
