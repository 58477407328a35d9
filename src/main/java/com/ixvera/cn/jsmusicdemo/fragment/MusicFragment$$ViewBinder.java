/*
 * Binds MusicFragment's rv field to the required view with id list_content, cast to XRecyclerView,
 * and sets that field back to null on unbind.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;

public class MusicFragment$$ViewBinder<T extends com.ixvera.cn.jsmusicdemo.fragment.MusicFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.list_content, "field 'rv'");
    target.rv = (XRecyclerView) finder.castView(view, R.id.list_content, "field 'rv'");
  }

  @Override
  public void unbind(T target) {
    // MusicFragment's home callbacks test rv for null after this runs.
    target.rv = null;
  }
}
