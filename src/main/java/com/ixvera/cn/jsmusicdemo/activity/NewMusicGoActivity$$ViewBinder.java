/*
 * Binds the activity's title text, recycler list and tab bar from the source view into its fields,
 * and wires the back, random-play and download-all views to the matching activity methods. bind
 * runs the parent binder first, so base-class fields are filled before these. unbind clears the
 * three fields after the parent unbind.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;

public class NewMusicGoActivity$$ViewBinder<T extends NewMusicGoActivity> extends MyBaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // Each lookup requires the id to be present; the quoted text names the field or method in the
    // error raised when it is absent.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.XrecycleView, "field 'XrecycleView'");
    target.XrecycleView = finder.castView(view, R.id.XrecycleView, "field 'XrecycleView'");
    view = finder.findRequiredView(source, R.id.tb_new_music, "field 'tb_new_music'");
    target.tb_new_music = finder.castView(view, R.id.tb_new_music, "field 'tb_new_music'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'back'");
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_random, "method 'playRandom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.playRandom();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_down_all, "method 'downAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.downAll();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.tvTitle = null;
    target.XrecycleView = null;
    target.tb_new_music = null;
  }
}
