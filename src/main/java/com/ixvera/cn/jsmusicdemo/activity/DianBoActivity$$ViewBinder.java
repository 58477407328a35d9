/*
 * Wires a DianBoActivity's views into its fields and hooks up its back button. bind finds each
 * required view by id in the source and casts it into the matching target field. The rl_back view
 * is not stored; it only gets a click listener that calls target.back(). unbind clears the seven
 * view fields.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class DianBoActivity$$ViewBinder<T extends com.ixvera.cn.jsmusicdemo.activity.DianBoActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error that ButterKnife raises when the id is
    // missing from the layout, so binding fails at once rather than later on a null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_chang_xiao, "field 'tv_chang_xiao'");
    target.tv_chang_xiao = finder.castView(view, R.id.tv_chang_xiao, "field 'tv_chang_xiao'");
    view = finder.findRequiredView(source, R.id.tv_chang_pian, "field 'tv_chang_pian'");
    target.tv_chang_pian = finder.castView(view, R.id.tv_chang_pian, "field 'tv_chang_pian'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
    target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
    view = finder.findRequiredView(source, R.id.ll_add_recycle, "field 'll_add_recycle'");
    target.ll_add_recycle = finder.castView(view, R.id.ll_add_recycle, "field 'll_add_recycle'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'iv_cover'");
    target.iv_cover = finder.castView(view, R.id.iv_cover, "field 'iv_cover'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'back'");
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
    // still being handled, so a quick double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Only the seven fields are cleared here; the click listener set on rl_back in bind is not
   * removed.
   */
  @Override public void unbind(T target) {
    target.iv_back = null;
    target.tv_title = null;
    target.tv_chang_xiao = null;
    target.tv_chang_pian = null;
    target.tv_all = null;
    target.ll_add_recycle = null;
    target.iv_cover = null;
  }
}
