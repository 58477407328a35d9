/*
 * bind finds rv_album in the source view, failing if that id is absent, then casts it and assigns
 * it to the fragment's field; unbind sets the field back to null.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;

public class AlbumFragment$$ViewBinder<T extends AlbumFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_album, "field 'rv_album'");
    target.rv_album = finder.castView(view, R.id.rv_album, "field 'rv_album'");
  }

  @Override public void unbind(T target) {
    target.rv_album = null;
  }
}
