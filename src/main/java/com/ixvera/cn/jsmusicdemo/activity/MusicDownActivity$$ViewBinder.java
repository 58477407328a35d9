/*
 * Extends the base binder, so bind first fills the base activity's play-bar field. It then looks
 * up the two title tabs and the view pager and adds a debounced back click. unbind clears the base
 * field first, then this class's three fields.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class MusicDownActivity$$ViewBinder<T extends MusicDownActivity> extends MyBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // The field and id names differ: tv_left comes from R.id.tv_left_title and tv_right from
    // R.id.tv_right_title. The quoted text is what an error reports if the view is missing.
    view = finder.findRequiredView(source, R.id.tv_left_title, "field 'tv_left'");
    target.tv_left =finder.castView(view, R.id.tv_left_title, "field 'tv_left'");
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tv_right'");
    target.tv_right =finder.castView(view, R.id.tv_right_title, "field 'tv_right'");
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp =finder.castView(view, R.id.vp, "field 'vp'");
    view = finder.findRequiredView(source, R.id.fl_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.tv_left = null;
    target.tv_right = null;
    target.vp = null;
  }
}
