/*
 * Connects a SetMineMessage screen to its layout. bind finds each view by id and casts it into the
 * matching field of the target. It also hooks four clickable views to the target's setHead,
 * setSex, onBack and onOk methods. The activity calls bind after setContentView and unbind in
 * onDestroy, so the fields hold views only between those two calls.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SetMineMessage$$ViewBinder<T extends SetMineMessage> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the inflated layout, and the quoted text names
    // the field in that error. castView then does the typed cast and reports a wrong view type
    // with the same text.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.round_head, "field 'iv_head'");
    target.iv_head = finder.<CircleImageView>castView(view, R.id.round_head, "field 'iv_head'");
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'et_nickname'");
    target.et_nickname = finder.<EditText>castView(view, R.id.et_nickname, "field 'et_nickname'");
    view = finder.findRequiredView(source, R.id.tv_uid, "field 'tv_uid'");
    target.tv_uid = finder.<TextView>castView(view, R.id.tv_uid, "field 'tv_uid'");
    view = finder.findRequiredView(source, R.id.tv_vip_level, "field 'tv_vip_level'");
    target.tv_vip_level = finder.<TextView>castView(view, R.id.tv_vip_level, "field 'tv_vip_level'");
    view = finder.findRequiredView(source, R.id.etv_tel_num, "field 'etv_tel_num'");
    target.etv_tel_num = finder.<EditText>castView(view, R.id.etv_tel_num, "field 'etv_tel_num'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'");
    target.tv_sex = finder.<TextView>castView(view, R.id.tv_sex, "field 'tv_sex'");
    view = finder.findRequiredView(source, R.id.et_myinfo_desc, "field 'et_myinfo_desc'");
    target.et_myinfo_desc = finder.<EditText>castView(view, R.id.et_myinfo_desc, "field 'et_myinfo_desc'");
    // Each handler extends ButterKnife's DebouncingOnClickListener, which drops further clicks
    // that arrive before the first one has been handled. A quick double tap therefore runs the
    // target method once.
    view = finder.findRequiredView(source, R.id.rl_select_head, "method 'setHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.setHead();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_select_sex, "method 'setSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.setSex();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onBack();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_ok, "method 'onOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onOk();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared. The click listeners set in bind stay on their views and
    // are released together with the activity.
    target.tvTitle = null;
    target.iv_head = null;
    target.et_nickname = null;
    target.tv_uid = null;
    target.tv_vip_level = null;
    target.etv_tel_num = null;
    target.tv_sex = null;
    target.et_myinfo_desc = null;
  }
}
