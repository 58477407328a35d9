/*
 * Binds the feedback detail screen's views into the activity's fields and sends clicks on the back
 * row to its back method. unbind clears those view fields again.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class FeedBackDetailActivity$$ViewBinder<T extends com.ixvera.cn.jsmusicdemo.activity.FeedBackDetailActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id used
    // here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.fankun_leixing, "field 'fankun_leixing'");
    target.fankun_leixing = finder.castView(view, R.id.fankun_leixing, "field 'fankun_leixing'");
    view = finder.findRequiredView(source, R.id.rv_image, "field 'rv_image'");
    target.rv_image = finder.castView(view, R.id.rv_image, "field 'rv_image'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'back'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on the back row
    // calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Only the four field references are nulled, so the activity stops holding the views; rl_back
   * has no field and so nothing to clear.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_content = null;
    target.fankun_leixing = null;
    target.rv_image = null;
  }
}
