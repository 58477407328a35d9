/*
 * Connects PlayActivity to its layout. bind looks up each required view by resource id, casts it
 * to the type of the matching activity field and stores it there. It then attaches click listeners
 * that forward taps on six more views to activity methods. The views must already exist under
 * source, so bind runs after the layout is set. unbind clears the field references and leaves the
 * listeners on the views.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.view.widget.IndicatorLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * T is bounded by PlayActivity so every field and method used below can be reached from here;
 * those members therefore cannot be private.
 */
public class PlayActivity$$ViewBinder<T extends PlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_play_page_bg, "field 'ivPlayingBg'");
    target.ivPlayingBg = finder.castView(view, R.id.iv_play_page_bg, "field 'ivPlayingBg'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_singer, "field 'tv_singer'");
    target.tv_singer = finder.castView(view, R.id.tv_singer, "field 'tv_singer'");
    view = finder.findRequiredView(source, R.id.vp_play_page, "field 'vpPlay'");
    target.vpPlay = finder.castView(view, R.id.vp_play_page, "field 'vpPlay'");
    view = finder.findRequiredView(source, R.id.il_indicator, "field 'ilIndicator'");
    target.ilIndicator = finder.castView(view, R.id.il_indicator, "field 'ilIndicator'");
    view = finder.findRequiredView(source, R.id.sb_progress, "field 'sbProgress'");
    target.sbProgress = finder.castView(view, R.id.sb_progress, "field 'sbProgress'");
    view = finder.findRequiredView(source, R.id.tv_current_time, "field 'tvCurrentTime'");
    target.tvCurrentTime = finder.castView(view, R.id.tv_current_time, "field 'tvCurrentTime'");
    view = finder.findRequiredView(source, R.id.tv_total_time, "field 'tvTotalTime'");
    target.tvTotalTime = finder.castView(view, R.id.tv_total_time, "field 'tvTotalTime'");
    view = finder.findRequiredView(source, R.id.iv_mode, "field 'ivMode'");
    target.ivMode = finder.castView(view, R.id.iv_mode, "field 'ivMode'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay'");
    target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
    view = finder.findRequiredView(source, R.id.iv_next, "field 'ivNext'");
    target.ivNext = finder.castView(view, R.id.iv_next, "field 'ivNext'");
    view = finder.findRequiredView(source, R.id.iv_prev, "field 'ivPrev'");
    target.ivPrev = finder.castView(view, R.id.iv_prev, "field 'ivPrev'");
    view = finder.findRequiredView(source, R.id.iv_like, "field 'iv_like'");
    target.iv_like = finder.castView(view, R.id.iv_like, "field 'iv_like'");
    view = finder.findRequiredView(source, R.id.danmaku_view, "field 'danmakuView'");
    target.danmakuView = finder.castView(view, R.id.danmaku_view, "field 'danmakuView'");
    // The click-only views below get no field. Their listener extends DebouncingOnClickListener,
    // which drops further clicks until it re-enables itself on the next main-thread pass, so a
    // double tap calls showTone and the other handlers once.
    view = finder.findRequiredView(source, R.id.ll_tone, "method 'showTone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTone();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'showMorePop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMorePop();
      }
    });
    // A tap on the like container, not on iv_like itself, drives isLike; the icon is only changed
    // from there.
    view = finder.findRequiredView(source, R.id.ll_like, "method 'isLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isLike();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_xiazai, "method 'download'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.download();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_danmu, "method 'comment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comment();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fen_xiang, "method 'shareMusic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareMusic();
      }
    });
  }

  /**
   * Nulls exactly the fifteen fields set in bind so the activity stops holding its views; the six
   * listeners are not removed and still hold target.
   */
  @Override
  public void unbind(T target) {
    target.ivPlayingBg = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tv_singer = null;
    target.vpPlay = null;
    target.ilIndicator = null;
    target.sbProgress = null;
    target.tvCurrentTime = null;
    target.tvTotalTime = null;
    target.ivMode = null;
    target.ivPlay = null;
    target.ivNext = null;
    target.ivPrev = null;
    target.iv_like = null;
    target.danmakuView = null;
  }
}
