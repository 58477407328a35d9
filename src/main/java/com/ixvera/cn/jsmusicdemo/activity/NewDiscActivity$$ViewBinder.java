/*
 * Binds NewDiscActivity's title, back icon, tab bar and list view, and routes the back row's
 * clicks to target.back through a debouncing listener. Both bind and unbind first delegate to the
 * MyBaseActivity binder, then handle the fields declared here.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class NewDiscActivity$$ViewBinder<T extends com.ixvera.cn.jsmusicdemo.activity.NewDiscActivity> extends MyBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so whatever it binds is already set before the fields below.
    super.bind(finder, target, source);

    View view;
    target.tv_title = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.iv_back = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'"), R.id.iv_back, "field 'iv_back'");
    target.tb_new_disc = (TabLayout) finder.castView(finder.findRequiredView(source, R.id.tb_new_disc, "field 'tb_new_disc'"), R.id.tb_new_disc, "field 'tb_new_disc'");
    target.xrc_music_dis = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.xrc_music_dis, "field 'xrc_music_dis'"), R.id.xrc_music_dis, "field 'xrc_music_dis'");
    // rl_back is both stored in rlBack and given the click listener, so the found view is kept in
    // view for both steps.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'back'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The parent's fields are cleared first, then the five set by this binder.
    super.unbind(target);

    target.tv_title = null;
    target.iv_back = null;
    target.tb_new_disc = null;
    target.xrc_music_dis = null;
    target.rlBack = null;
  }
}
