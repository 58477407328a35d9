/*
 * Binds the views of an AddSongActivity to its fields and routes the clicks of five rows to its
 * onClick method. bind looks up each view by id in the given source and assigns it to the matching
 * field. For the back, search, recent, like and local rows it also installs a debouncing click
 * listener that forwards the clicked view to target.onClick, which then switches on the view id.
 * unbind nulls the same nine fields, so bind must run before any of them is used, and they must
 * not be read after unbind.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class AddSongActivity$$ViewBinder<T extends AddSongActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description in its message when the id is absent from
    // the source, so every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener drops rapid repeat clicks and passes the surviving click on
    // unchanged, so onClick can tell the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_top_view, "field 'llTopView'");
    target.llTopView = finder.castView(view, R.id.ll_top_view, "field 'llTopView'");
    view = finder.findRequiredView(source, R.id.rl_recent, "field 'rlRecent' and method 'onClick'");
    target.rlRecent = finder.castView(view, R.id.rl_recent, "field 'rlRecent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_like, "field 'rlLike' and method 'onClick'");
    target.rlLike = finder.castView(view, R.id.rl_like, "field 'rlLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_local, "field 'rlLocal' and method 'onClick'");
    target.rlLocal = finder.castView(view, R.id.rl_local, "field 'rlLocal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_search_content, "field 'etSearchContent'");
    target.etSearchContent = finder.castView(view, R.id.et_search_content, "field 'etSearchContent'");
  }

  /**
   * Clears the field references set by bind; the listeners attached to the views are left in
   * place.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.ivBack = null;
    target.rlBack = null;
    target.rlSearch = null;
    target.llTopView = null;
    target.rlRecent = null;
    target.rlLike = null;
    target.rlLocal = null;
    target.etSearchContent = null;
  }
}
