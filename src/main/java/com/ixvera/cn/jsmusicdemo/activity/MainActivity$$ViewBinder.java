/*
 * Connects MainActivity's layout to its fields and click handlers, building on the base-class
 * bindings. bind looks up each view by resource id, casts it to the field's type and stores it on
 * the target. It also attaches debouncing click listeners that route the four tab containers and
 * the publish button to onViewClicked, the settings icon to ceHua and the search icon to
 * gotoSearch. unbind later clears the same fields.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class MainActivity$$ViewBinder<T extends MainActivity> extends MyBaseActivity$$ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids fails here with a
   * message naming the field, instead of leaving a null field to fail later.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds first, so any fields it owns are set before this class's views are
    // wired.
    super.bind(finder, target, source);

    View view;
    // This view only gets a field and no listener, so a single expression does the lookup and the
    // cast.
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.vp_dowm, "field 'mViewPager'"), R.id.vp_dowm, "field 'mViewPager'");
    // The found view is kept in view because it serves twice: it is cast into the field, and the
    // click listener is attached to it.
    view = finder.findRequiredView(source, R.id.ll_mine, "field 'll_mine' and method 'onViewClicked'");
    target.ll_mine = finder.castView(view, R.id.ll_mine, "field 'll_mine'");
    // DebouncingOnClickListener passes the click on through doClick and drops rapid repeat taps.
    // The clicked view goes to onViewClicked, which tells the four tabs apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_music, "field 'll_music' and method 'onViewClicked'");
    target.ll_music = finder.castView(view, R.id.ll_music, "field 'll_music'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_musicFriend, "field 'll_musicFriend' and method 'onViewClicked'");
    target.ll_musicFriend = finder.castView(view, R.id.ll_musicFriend, "field 'll_musicFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_rank, "field 'll_rank' and method 'onViewClicked'");
    target.ll_rank = finder.castView(view, R.id.ll_rank, "field 'll_rank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_mine = finder.castView(finder.findRequiredView(source, R.id.tv_mine, "field 'tv_mine'"), R.id.tv_mine, "field 'tv_mine'");
    target.iv_music = finder.castView(finder.findRequiredView(source, R.id.iv_music, "field 'iv_music'"), R.id.iv_music, "field 'iv_music'");
    target.tv_music = finder.castView(finder.findRequiredView(source, R.id.tv_music, "field 'tv_music'"), R.id.tv_music, "field 'tv_music'");
    target.iv_music_friend = finder.castView(finder.findRequiredView(source, R.id.iv_music_friend, "field 'iv_music_friend'"), R.id.iv_music_friend, "field 'iv_music_friend'");
    target.tv_musicFriend = finder.castView(finder.findRequiredView(source, R.id.tv_musicFriend, "field 'tv_musicFriend'"), R.id.tv_musicFriend, "field 'tv_musicFriend'");
    target.iv_rank = finder.castView(finder.findRequiredView(source, R.id.iv_rank, "field 'iv_rank'"), R.id.iv_rank, "field 'iv_rank'");
    target.tv_rank = finder.castView(finder.findRequiredView(source, R.id.tv_rank, "field 'tv_rank'"), R.id.tv_rank, "field 'tv_rank'");
    target.iv_mine = finder.castView(finder.findRequiredView(source, R.id.iv_mine, "field 'iv_mine'"), R.id.iv_mine, "field 'iv_mine'");
    // The settings icon calls ceHua, which opens the left sliding menu; the slide gesture is
    // turned off in MainActivity.initView.
    view = finder.findRequiredView(source, R.id.iv_minesetting, "field 'iv_minesetting' and method 'ceHua'");
    target.iv_minesetting = finder.castView(view, R.id.iv_minesetting, "field 'iv_minesetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ceHua();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'gotoSearch'");
    target.iv_search = finder.castView(view, R.id.iv_search, "field 'iv_search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoSearch();
      }
    });
    target.tv_message_num = finder.castView(finder.findRequiredView(source, R.id.tv_message_num, "field 'tv_message_num'"), R.id.tv_message_num, "field 'tv_message_num'");
    // ll_make has no field in MainActivity, so only its click is bound. Its id reaches
    // onViewClicked and opens the publish picker.
    view = finder.findRequiredView(source, R.id.ll_make, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets to null every field that bind assigned, after the superclass clears its own. The
   * listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mViewPager = null;
    target.ll_mine = null;
    target.ll_music = null;
    target.ll_musicFriend = null;
    target.ll_rank = null;
    target.tv_mine = null;
    target.iv_music = null;
    target.tv_music = null;
    target.iv_music_friend = null;
    target.tv_musicFriend = null;
    target.iv_rank = null;
    target.tv_rank = null;
    target.iv_mine = null;
    target.iv_minesetting = null;
    target.iv_search = null;
    target.tv_message_num = null;
  }
}
