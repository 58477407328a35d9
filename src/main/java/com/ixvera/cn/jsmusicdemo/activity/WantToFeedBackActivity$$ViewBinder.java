/*
 * Binds the feedback screen's views and actions into a WantToFeedBackActivity. bind looks up each
 * id in the source and casts it into the target's field; for example, show_pic goes into
 * showPickerView. The back and submit buttons are routed through debounced listeners to back and
 * tiJiao. unbind clears the nine view fields but not the listeners.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class WantToFeedBackActivity$$ViewBinder<T extends WantToFeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.et_content_feed, "field 'et_content_feed'");
    target.et_content_feed = finder.castView(view, R.id.et_content_feed, "field 'et_content_feed'");
    // The six type labels get no listener here; the activity sets itself as their click listener
    // in initView.
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv_1'");
    target.tv_1 = finder.castView(view, R.id.tv_1, "field 'tv_1'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv_2'");
    target.tv_2 = finder.castView(view, R.id.tv_2, "field 'tv_2'");
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv_3'");
    target.tv_3 = finder.castView(view, R.id.tv_3, "field 'tv_3'");
    view = finder.findRequiredView(source, R.id.tv_4, "field 'tv_4'");
    target.tv_4 = finder.castView(view, R.id.tv_4, "field 'tv_4'");
    view = finder.findRequiredView(source, R.id.tv_5, "field 'tv_5'");
    target.tv_5 = finder.castView(view, R.id.tv_5, "field 'tv_5'");
    view = finder.findRequiredView(source, R.id.tv_6, "field 'tv_6'");
    target.tv_6 = finder.castView(view, R.id.tv_6, "field 'tv_6'");
    // The view under this id must be an ImageShowPickerView, the field's type; any other class
    // makes bind fail with the quoted field name.
    view = finder.findRequiredView(source, R.id.show_pic, "field 'showPickerView'");
    target.showPickerView = finder.castView(view, R.id.show_pic, "field 'showPickerView'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ti_jiao, "method 'tiJiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tiJiao();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.et_content_feed = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_5 = null;
    target.tv_6 = null;
    target.showPickerView = null;
  }
}
