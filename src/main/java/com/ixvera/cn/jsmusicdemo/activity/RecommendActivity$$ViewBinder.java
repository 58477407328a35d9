/*
 * Binds RecommendActivity's views through ButterKnife. The parent binder runs first. bind then
 * looks up the list, the title and the back icon by resource id, and wires the back row to
 * target.back(). unbind clears the three stored fields after the parent's unbind. findRequiredView
 * fails when an id is absent, and the quoted description names the field or method that needed it.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class RecommendActivity$$ViewBinder<T extends com.ixvera.cn.jsmusicdemo.activity.RecommendActivity> extends com.ixvera.cn.jsmusicdemo.activity.MyBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent binding runs first, so fields the base activity's binder handles are set before this
    // class's own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rv_recommend, "field 'rv_recommend'");
    target.rv_recommend = finder.castView(view, R.id.rv_recommend, "field 'rv_recommend'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // rl_back is looked up only to attach its click handler, so no field holds it and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'back'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not call back()
    // twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rv_recommend = null;
    target.tv_title = null;
    target.iv_back = null;
  }
}
