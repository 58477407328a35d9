/*
 * Connects CreateSongList2Acitivity's view fields to the views with matching ids in the given
 * source, and sends clicks on the back row, cover image, type row and confirm button to its
 * onClick(View). bind must run after the layout exists, because each lookup is required and fails
 * when an id is absent. unbind clears the same eleven fields so the activity no longer holds the
 * views.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class CreateSongList2Acitivity$$ViewBinder<T extends CreateSongList2Acitivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each lookup is followed at once by its cast and, for
    // clickable ids, its listener, so each listener attaches to the view just found.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debouncing listener suppresses rapid repeat clicks. All four listeners call the same
    // target method, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivCover, "field 'ivCover' and method 'onClick'");
    target.ivCover = finder.castView(view, R.id.ivCover, "field 'ivCover'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvGeDanType, "field 'tvGeDanType'");
    target.tvGeDanType = finder.castView(view, R.id.tvGeDanType, "field 'tvGeDanType'");
    view = finder.findRequiredView(source, R.id.ivType, "field 'ivType'");
    target.ivType = finder.castView(view, R.id.ivType, "field 'ivType'");
    view = finder.findRequiredView(source, R.id.rlSongType, "field 'rlSongType' and method 'onClick'");
    target.rlSongType = finder.castView(view, R.id.rlSongType, "field 'rlSongType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etGeDanTitle, "field 'etGeDanTitle'");
    target.etGeDanTitle = finder.castView(view, R.id.etGeDanTitle, "field 'etGeDanTitle'");
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.tv_song_desc, "field 'tvSongDesc'");
    target.tvSongDesc = finder.castView(view, R.id.tv_song_desc, "field 'tvSongDesc'");
    view = finder.findRequiredView(source, R.id.etSongDesc, "field 'etSongDesc'");
    target.etSongDesc = finder.castView(view, R.id.etSongDesc, "field 'etSongDesc'");
    view = finder.findRequiredView(source, R.id.btOk, "field 'btOk' and method 'onClick'");
    target.btOk = finder.castView(view, R.id.btOk, "field 'btOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.rlBack = null;
    target.ivCover = null;
    target.tvGeDanType = null;
    target.ivType = null;
    target.rlSongType = null;
    target.etGeDanTitle = null;
    target.iv1 = null;
    target.tvSongDesc = null;
    target.etSongDesc = null;
    target.btOk = null;
  }
}
