/*
 * Binds the push-video screen's views to the fields of a PushVideoActivity and clears them again.
 * bind looks up each required view by id in the source, casts it to the field's type and assigns
 * it straight into the target's package-private fields. The push button also gets a click listener
 * that forwards to onViewClicked. unbind nulls the same nine fields so the activity no longer
 * holds the views.
 */
package com.ixvera.cn.jsmusicdemo.activity.video;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jzvd.JzvdStd;

import com.ixvera.cn.jsmusicdemo.R;

public class PushVideoActivity$$ViewBinder<T extends PushVideoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a missing id or a view of the wrong type fails here with the
   * quoted field name in the message, instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle'");
    target.tvLeftTitle = (TextView) finder.castView(view, R.id.tv_left_title, "field 'tvLeftTitle'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = (RelativeLayout) finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.jz_video, "field 'jzVideo'");
    target.jzVideo = (JzvdStd) finder.castView(view, R.id.jz_video, "field 'jzVideo'");
    view = finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'");
    target.etDesc = (EditText) finder.castView(view, R.id.et_desc, "field 'etDesc'");
    view = finder.findRequiredView(source, R.id.bt_push, "field 'btPush' and method 'onViewClicked'");
    target.btPush = (Button) finder.castView(view, R.id.bt_push, "field 'btPush'");
    // The debouncing listener suppresses a quick second tap, so a double tap on the push button
    // starts one upload rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvLeftTitle = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvRight = null;
    target.rlRight = null;
    target.jzVideo = null;
    target.etDesc = null;
    target.btPush = null;
  }
}
