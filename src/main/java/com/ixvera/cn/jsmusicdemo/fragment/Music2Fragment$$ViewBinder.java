/*
 * Binds the fragment's four view fields from a layout source by resource id. It routes clicks on
 * the search bar and on the round image to the fragment's onViewClicked, each through a debouncing
 * listener. unbind clears those fields, so afterwards the fragment holds no reference to these
 * views.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Music2Fragment$$ViewBinder<T extends Music2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the source has no view with
    // this id. Binding then stops at that point, and the later fields stay unassigned.
    view = finder.findRequiredView(source, R.id.list_content2, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.list_content2, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_music_search, "field 'llMusicSearch' and method 'onViewClicked'");
    target.llMusicSearch = finder.castView(view, R.id.ll_music_search, "field 'llMusicSearch'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next pass
    // of the main loop. A quick double tap therefore opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_music_image, "field 'ivMusicImage' and method 'onViewClicked'");
    target.ivMusicImage = finder.castView(view, R.id.iv_music_image, "field 'ivMusicImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here. The click listeners stay attached to the views themselves.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llMusicSearch = null;
    target.ivMusicImage = null;
  }
}
