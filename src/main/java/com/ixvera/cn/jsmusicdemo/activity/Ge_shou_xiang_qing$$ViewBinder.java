/*
 * Connects Ge_shou_xiang_qing's views for ButterKnife. bind looks up each required view in source
 * and stores the two text views in the target's fields. It sends clicks on rl_back and rl_reflect
 * to target.onClick. unbind clears the two fields again.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class Ge_shou_xiang_qing$$ViewBinder<T extends Ge_shou_xiang_qing> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.ge_shou_xiangqing_tv, "field 'ge_shou_xiangqing_tv'");
    target.ge_shou_xiangqing_tv = finder.castView(view, R.id.ge_shou_xiangqing_tv, "field 'ge_shou_xiangqing_tv'");
    // Click-only views get no field. The DebouncingOnClickListener drops clicks that come too soon
    // after the previous one, so one tap reaches onClick once.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_reflect, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the stored fields are nulled. The click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.ge_shou_xiangqing_tv = null;
  }
}
