/*
 * Binds RankingDetailActivity's view fields and click handlers to its layout, and clears them
 * again. bind first lets the parent binder fill the inherited fields. It then finds each required
 * view by id in source and casts it into the matching target field, and for five ids it attaches a
 * click listener that calls a target method. unbind runs the parent's unbind and then nulls the
 * same ten fields that bind set.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.view.CircleImageView;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;

public class RankingDetailActivity$$ViewBinder<T extends com.ixvera.cn.jsmusicdemo.activity.RankingDetailActivity>
        extends MyBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so fields declared on MyBaseActivity are set before this
    // class's fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the id is not in source, so every id
    // used here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.app_bar, "field 'app_bar'");
    target.app_bar = finder.castView(view, R.id.app_bar, "field 'app_bar'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.XrecycleView, "field 'XrecycleView'");
    target.XrecycleView = finder.castView(view, R.id.XrecycleView, "field 'XrecycleView'");
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    view = finder.findRequiredView(source, R.id.tv_ranking_title, "field 'tv_ranking_title'");
    target.tv_ranking_title = finder.castView(view, R.id.tv_ranking_title, "field 'tv_ranking_title'");
    view = finder.findRequiredView(source, R.id.ll_down_all, "field 'll_down_all' and method 'downAll'");
    target.ll_down_all = finder.castView(view, R.id.ll_down_all, "field 'll_down_all'");
    // The debouncing listener drops a click that comes right after an accepted one, so a quick
    // double tap calls downAll only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downAll();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'll_detail' and method 'gotoRuls'");
    target.ll_detail = finder.castView(view, R.id.ll_detail, "field 'll_detail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRuls();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_play_random, "field 'll_play_random' and method 'palyRandom'");
    target.ll_play_random = finder.castView(view, R.id.ll_play_random, "field 'll_play_random'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.palyRandom();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findRequiredView(source, R.id.music_guanzhu, "field 'music_guanzhu'");
    target.music_guanzhu = finder.castView(view, R.id.music_guanzhu, "field 'music_guanzhu'");
    // rl_back gets only a listener and no field, so unbind has nothing to clear for it; the same
    // holds for ll_more_select below.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more_select, "method 'operation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operation();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Once this runs, any code that reads these fields sees null instead of the old views.
    target.app_bar = null;
    target.toolbar = null;
    target.XrecycleView = null;
    target.back_iv = null;
    target.tv_ranking_title = null;
    target.ll_down_all = null;
    target.ll_detail = null;
    target.ll_play_random = null;
    target.iv_head = null;
    target.music_guanzhu = null;
  }
}
