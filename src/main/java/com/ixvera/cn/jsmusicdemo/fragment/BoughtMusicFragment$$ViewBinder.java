/*
 * ButterKnife binder for BoughtMusicFragment. bind stores the required XRecyclerView and TextView
 * in the fragment's fields and makes a tap on tv_play_all call playAll; unbind nulls both fields.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;

public class BoughtMusicFragment$$ViewBinder<T extends BoughtMusicFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.rv_bought_music = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_bought_music, "field 'rv_bought_music'"), R.id.rv_bought_music, "field 'rv_bought_music'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_play_all, "field 'tv_play_all' and method 'playAll'");
    target.tv_play_all = (TextView) finder.castView(view, R.id.tv_play_all, "field 'tv_play_all'");
    // DebouncingOnClickListener drops taps that arrive right after another, so a quick double tap
    // starts playAll once. target is final so this listener can reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playAll();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rv_bought_music = null;
    target.tv_play_all = null;
  }
}
