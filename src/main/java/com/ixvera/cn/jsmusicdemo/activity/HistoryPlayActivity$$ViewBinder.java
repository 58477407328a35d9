/*
 * Binds the recent-play screen's views and clicks onto the activity after the parent binder has
 * done its own binding. Each id is looked up as a required view and cast into the matching field.
 * The clear row and the back row get debounced listeners that call clearHistory and back. unbind
 * clears the three fields; the back row has no field, so nothing is cleared for it.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class HistoryPlayActivity$$ViewBinder<T extends com.ixvera.cn.jsmusicdemo.activity.HistoryPlayActivity> extends MyBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent's bindings run first, then this class adds the fields declared on
    // HistoryPlayActivity itself.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ll_history_clear, "field 'll_history_clear' and method 'clearHistory'");
    target.ll_history_clear = finder.castView(view, R.id.ll_history_clear, "field 'll_history_clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clearHistory();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tv_title = null;
    target.lv = null;
    target.ll_history_clear = null;
  }
}
