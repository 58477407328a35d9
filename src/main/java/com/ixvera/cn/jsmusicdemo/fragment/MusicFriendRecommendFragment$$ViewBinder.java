/*
 * Fills the two view fields of MusicFriendRecommendFragment from its layout and clears them again.
 * bind must run before stTab or vpPager is touched, and after unbind both are null, which the
 * fragment's reply callback tests.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MusicFriendRecommendFragment$$ViewBinder<T extends MusicFriendRecommendFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once if the layout has no such id.
    view = finder.findRequiredView(source, R.id.st_tab, "field 'stTab'");
    target.stTab = finder.castView(view, R.id.st_tab, "field 'stTab'");
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'vpPager'");
    target.vpPager = finder.castView(view, R.id.vp_pager, "field 'vpPager'");
  }

  @Override
  public void unbind(T target) {
    target.stTab = null;
    target.vpPager = null;
  }
}
