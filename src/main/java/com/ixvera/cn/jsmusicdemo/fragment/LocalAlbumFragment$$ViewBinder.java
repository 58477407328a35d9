/*
 * Copies the rv_local_album view from an inflated layout into a LocalAlbumFragment and clears the
 * field on unbind; the fragment's setup code needs this bind to have run first.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;

public class LocalAlbumFragment$$ViewBinder<T extends com.ixvera.cn.jsmusicdemo.fragment.LocalAlbumFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing rv_local_album id makes the lookup fail instead of returning null.
    view = finder.findRequiredView(source, R.id.rv_local_album, "field 'rv_local_album'");
    target.rv_local_album = (XRecyclerView) finder.castView(view, R.id.rv_local_album, "field 'rv_local_album'");
  }

  @Override
  public void unbind(T target) {
    target.rv_local_album = null;
  }
}
