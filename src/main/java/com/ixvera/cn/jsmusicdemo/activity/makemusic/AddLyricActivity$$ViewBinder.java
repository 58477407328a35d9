/*
 * Butter Knife binder for AddLyricActivity. bind looks up each required view by id in source,
 * casts it and stores it in the matching activity field. It also sends clicks on rl_back and
 * rl_more through DebouncingOnClickListener to target.onClick. A missing id makes findRequiredView
 * fail, so the layout must contain all six views. unbind sets every field bound here back to null.
 */
package com.ixvera.cn.jsmusicdemo.activity.makemusic;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class AddLyricActivity$$ViewBinder<T extends AddLyricActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recycleView = finder.castView(finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.ivBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    // rl_back and rl_more are each stored as a field and also given a click listener, so one
    // lookup per id serves both uses.
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onClick'");
    target.rlMore = finder.castView(view, R.id.rl_more, "field 'rlMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // These nulls match the six assignments in bind, so the activity keeps no view references
    // after unbinding.
    target.recycleView = null;
    target.refreshLayout = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.rlMore = null;
  }
}
