/*
 * Extends the base activity's binder so that LocalMusicActivity gets the base fields plus its own
 * title and back view. Clicking the back view calls back().
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class LocalMusicActivity$$ViewBinder<T extends LocalMusicActivity> extends MyBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class's views are bound first, so the parent's fields are set before this class's
    // own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    // rl_back is stored as a plain View, so no cast is needed and the layout may use any view type
    // for that id.
    target.rl_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The parent's fields are cleared first, then this class's own fields.
    super.unbind(target);

    target.tv_title = null;
    target.rl_back = null;
  }
}
