/*
 * Wires NewMusicPlateActivity's views and click handlers for ButterKnife: bind finds each view by
 * id in source, stores it in the target's field and routes clicks on the new, hot and back views
 * to the target's methods, while unbind clears those fields again.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class NewMusicPlateActivity$$ViewBinder<T extends NewMusicPlateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so each of these views must exist; castView then casts to the field's type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recycle_plate_title, "field 'recycle_plate_title'");
    target.recycle_plate_title = finder.castView(view, R.id.recycle_plate_title, "field 'recycle_plate_title'");
    view = finder.findRequiredView(source, R.id.recycle_plate_body, "field 'recycle_plate_body'");
    target.recycle_plate_body = finder.castView(view, R.id.recycle_plate_body, "field 'recycle_plate_body'");
    view = finder.findRequiredView(source, R.id.tv_select_new, "field 'tv_select_new' and method 'selectNew'");
    target.tv_select_new = finder.castView(view, R.id.tv_select_new, "field 'tv_select_new'");
    // The debouncing listener ignores further taps until the main thread has handled the current
    // one, so a double tap runs selectNew once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectNew();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_hot, "field 'tv_select_hot' and method 'selectHot'");
    target.tv_select_hot = finder.castView(view, R.id.tv_select_hot, "field 'tv_select_hot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectHot();
      }
    });
    // The back view has a click handler but no field, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.recycle_plate_title = null;
    target.recycle_plate_body = null;
    target.tv_select_new = null;
    target.tv_select_hot = null;
  }
}
