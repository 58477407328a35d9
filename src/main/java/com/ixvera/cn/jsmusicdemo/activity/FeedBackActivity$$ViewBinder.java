/*
 * Wires FeedBackActivity's title and list into fields and connects three clickable areas to its
 * methods. bind casts tv_title and rv_custom into fields. It gives ll_want_feed, ll_my_feed and
 * rl_back debouncing listeners that call wantFeed, myFeed and OnBack. unbind clears only the two
 * fields.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class FeedBackActivity$$ViewBinder<T extends com.ixvera.cn.jsmusicdemo.activity.FeedBackActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_custom, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_custom, "field 'recyclerView'");
    // The three clickable views are looked up only to attach listeners and are not stored in the
    // activity.
    view = finder.findRequiredView(source, R.id.ll_want_feed, "method 'wantFeed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wantFeed();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_feed, "method 'myFeed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myFeed();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back, "method 'OnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBack();
      }
    });
  }

  /**
   * The listeners set in bind are not removed here; only tvTitle and recyclerView are set to null.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.recyclerView = null;
  }
}
