/*
 * Connects MySettingActivity's views to its fields and click handlers. bind looks up each view in
 * source through the Finder, casts it to the field's widget type and stores it on target. For
 * clickable rows it also installs a DebouncingOnClickListener that passes the clicked view to
 * target.onViewClicked, so every row shares one handler and the activity tells rows apart by view
 * id. Every lookup uses findRequiredView, so the layout must contain every id used here. unbind
 * later clears the stored fields, but the listeners stay on the views.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class MySettingActivity$$ViewBinder<T extends com.ixvera.cn.jsmusicdemo.activity.MySettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each anonymous listener below captures the final target, so clicks reach the activity instance
   * that was bound.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // This variable is reused for each clickable view, so the same reference can be cast into its
    // field and then given a listener.
    View view;
    // Fields with no click handler are found and cast in one expression. The description string is
    // what the Finder reports if the id is missing or the view has another type.
    target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener ignores repeat taps until the main thread has handled the previous
    // one, so a quick double tap on a row opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'");
    target.rlRight = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'"), R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = (RelativeLayout) finder.castView(view, R.id.rl_message, "field 'rlMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onViewClicked'");
    target.rlClose = (RelativeLayout) finder.castView(view, R.id.rl_close, "field 'rlClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_clear_phone, "field 'rlClearPhone' and method 'onViewClicked'");
    target.rlClearPhone = (RelativeLayout) finder.castView(view, R.id.rl_clear_phone, "field 'rlClearPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'onViewClicked'");
    target.rlHelp = (RelativeLayout) finder.castView(view, R.id.rl_help, "field 'rlHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
    target.rlAbout = (RelativeLayout) finder.castView(view, R.id.rl_about, "field 'rlAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onViewClicked'");
    target.rlSetting = (RelativeLayout) finder.castView(view, R.id.rl_setting, "field 'rlSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bt_out_login and rl_zhuxiao have no matching field on the activity, so their views only get
    // a listener and are not stored.
    view = finder.findRequiredView(source, R.id.bt_out_login, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_zhuxiao, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the ten fields that bind stored. The two listener-only views need nothing here
   * because bind kept no reference to them.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.rlBack = null;
    target.tvRight = null;
    target.rlRight = null;
    target.rlMessage = null;
    target.rlClose = null;
    target.rlClearPhone = null;
    target.rlHelp = null;
    target.rlAbout = null;
    target.rlSetting = null;
  }
}
