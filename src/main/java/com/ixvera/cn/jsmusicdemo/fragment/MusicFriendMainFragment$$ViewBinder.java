/*
 * Wires MusicFriendMainFragment's tab strip, pager and ll_tu container to their layout views. A
 * click on ll_tu calls the fragment's toCreateFriend through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind nulls the three fields again;
 * it does not remove that click listener from the view.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MusicFriendMainFragment$$ViewBinder<T extends MusicFriendMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.st_tab, "field 'stTab'");
    target.stTab = finder.castView(view, R.id.st_tab, "field 'stTab'");
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'vpPager'");
    target.vpPager = finder.castView(view, R.id.vp_pager, "field 'vpPager'");
    view = finder.findRequiredView(source, R.id.ll_tu, "field 'llTu' and method 'toCreateFriend'");
    target.llTu = finder.castView(view, R.id.ll_tu, "field 'llTu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toCreateFriend();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.stTab = null;
    target.vpPager = null;
    target.llTu = null;
  }
}
