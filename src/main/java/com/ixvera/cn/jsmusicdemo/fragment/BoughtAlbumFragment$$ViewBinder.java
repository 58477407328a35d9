/*
 * ButterKnife binder for BoughtAlbumFragment. bind finds the required rv_bought_album view,
 * failing if it is absent, then casts it to XRecyclerView and stores it; unbind nulls the field.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;

public class BoughtAlbumFragment$$ViewBinder<T extends BoughtAlbumFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.rv_bought_album = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_bought_album, "field 'rv_bought_album'"), R.id.rv_bought_album, "field 'rv_bought_album'");
  }

  @Override
  public void unbind(T target) {
    target.rv_bought_album = null;
  }
}
