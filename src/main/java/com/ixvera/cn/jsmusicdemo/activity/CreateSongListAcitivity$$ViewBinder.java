/*
 * Connects CreateSongListAcitivity's title text, input field and character counter to the views
 * with those ids in the source. Taps on the save view call save() and taps on the back row call
 * back(). The save and back views are not kept in fields, so unbind only nulls the three stored
 * views, and their listeners remain.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class CreateSongListAcitivity$$ViewBinder<T extends CreateSongListAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.edit_input, "field 'edit_input'");
    target.edit_input = finder.castView(view, R.id.edit_input, "field 'edit_input'");
    view = finder.findRequiredView(source, R.id.tv_edit_num, "field 'tv_edit_num'");
    target.tv_edit_num = finder.castView(view, R.id.tv_edit_num, "field 'tv_edit_num'");
    view = finder.findRequiredView(source, R.id.tv_save, "method 'save'");
    // The debouncing listener suppresses rapid repeat taps before they reach save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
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
    target.tv_title = null;
    target.edit_input = null;
    target.tv_edit_num = null;
  }
}
