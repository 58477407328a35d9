/*
 * Fills CommentAdapter.ItemViewHolder from an item_comment row: bind finds each of four ids in the
 * source view, failing when one is absent, and casts it into the holder field of the same name;
 * unbind clears those fields. The holder reaches this binder through ButterKnife.bind in its
 * constructor.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class CommentAdapter$ItemViewHolder$$ViewBinder<T extends CommentAdapter.ItemViewHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_photo, "field 'civ_photo'");
    // A view whose type does not fit the field fails here with the quoted field description.
    target.civ_photo = finder.castView(view, R.id.civ_photo, "field 'civ_photo'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name'");
    target.tv_nick_name = finder.castView(view, R.id.tv_nick_name, "field 'tv_nick_name'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
  }

  @Override public void unbind(T target) {
    target.civ_photo = null;
    target.tv_nick_name = null;
    target.tv_time = null;
    target.tv_content = null;
  }
}
