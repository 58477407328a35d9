/*
 * Butter Knife binder for MakeMusicActivity. bind finds four required views and gives each a
 * DebouncingOnClickListener that forwards to target.onViewClicked, which switches on the view id.
 * Only iv_cancle is also cast into a field.
 */
package com.ixvera.cn.jsmusicdemo.activity.makemusic;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class MakeMusicActivity$$ViewBinder<T extends MakeMusicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cancle, "field 'ivCancle' and method 'onViewClicked'");
    target.ivCancle = finder.castView(view, R.id.iv_cancle, "field 'ivCancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_record, ll_text and ll_mv are looked up only to attach listeners, so no field holds them
    // and the layout must still contain each id.
    view = finder.findRequiredView(source, R.id.ll_record, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_text, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only ivCancle was stored by bind, so it is the single field to clear.
    target.ivCancle = null;
  }
}
