/*
 * Binds the title row holder's tv_listname field by finding the required view with that id in
 * source and casting it to TextView, and unbind sets the field back to null so the holder drops
 * the view.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class MineFragmentAdapter$TitleViewHolder_1$$ViewBinder<T extends MineFragmentAdapter.TitleViewHolder_1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_listname, "field 'tv_listname'");
    target.tv_listname = (TextView) finder.castView(view, R.id.tv_listname, "field 'tv_listname'");
  }

  @Override public void unbind(T target) {
    target.tv_listname = null;
  }
}
