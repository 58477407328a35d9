/*
 * Connects MusicHomeFragment to its layout by finding and casting stTab, vpPager and ivMusicImage.
 * Clicks on the image and on the search row both go through debouncing listeners to onViewClicked,
 * which tells them apart by view id. unbind clears only the three fields, and the click listeners
 * stay attached to the views.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.view.CircleImageView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MusicHomeFragment$$ViewBinder<T extends MusicHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.st_tab, "field 'stTab'");
    target.stTab = finder.castView(view, R.id.st_tab, "field 'stTab'");
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'vpPager'");
    target.vpPager = finder.castView(view, R.id.vp_pager, "field 'vpPager'");
    // The image is both a field and a click target, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.iv_music_image, "field 'ivMusicImage' and method 'onViewClicked'");
    target.ivMusicImage = finder.castView(view, R.id.iv_music_image, "field 'ivMusicImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The search row is only a click target and no field holds it, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.ll_music_search, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.stTab = null;
    target.vpPager = null;
    target.ivMusicImage = null;
  }
}
