/*
 * Binds the seven views of an AddSongListActivity to its fields by id, and clears them again in
 * unbind. It installs no click listeners; the activity sets those itself in initView. Each lookup
 * uses findRequiredView, so a layout lacking any of these ids makes bind fail rather than leave a
 * field null.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class AddSongListActivity$$ViewBinder<T extends AddSongListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_my_back, "field 'rlMyBack'");
    target.rlMyBack = finder.castView(view, R.id.rl_my_back, "field 'rlMyBack'");
    view = finder.findRequiredView(source, R.id.tv_my_title, "field 'tvMyTitle'");
    target.tvMyTitle = finder.castView(view, R.id.tv_my_title, "field 'tvMyTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.iv_circle, "field 'ivCircle'");
    target.ivCircle = finder.castView(view, R.id.iv_circle, "field 'ivCircle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Nulls every field set in bind, so none of them may be used afterwards.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.rlMyBack = null;
    target.tvMyTitle = null;
    target.tvRight = null;
    target.rlRight = null;
    target.ivCircle = null;
    target.recyclerView = null;
  }
}
