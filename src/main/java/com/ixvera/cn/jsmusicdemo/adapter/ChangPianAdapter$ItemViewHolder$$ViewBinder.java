/*
 * Wires the four views of a ChangPianAdapter row holder: bind looks up each id in the source view
 * and casts it into the holder field of the same name, and unbind sets those fields back to null.
 * ChangPianAdapter.ItemViewHolder calls ButterKnife.bind from its constructor, which uses this
 * binder, so the inflated row must contain all four ids.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class ChangPianAdapter$ItemViewHolder$$ViewBinder<T extends ChangPianAdapter.ItemViewHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.iv_album, "field 'iv_album'");
    target.iv_album = finder.castView(view, R.id.iv_album, "field 'iv_album'");
    view = finder.findRequiredView(source, R.id.tv_name_album, "field 'tv_name_album'");
    target.tv_name_album = finder.castView(view, R.id.tv_name_album, "field 'tv_name_album'");
    view = finder.findRequiredView(source, R.id.tv_name_singer, "field 'tv_name_singer'");
    target.tv_name_singer = finder.castView(view, R.id.tv_name_singer, "field 'tv_name_singer'");
    view = finder.findRequiredView(source, R.id.tv_charge_count, "field 'tv_charge_count'");
    target.tv_charge_count = finder.castView(view, R.id.tv_charge_count, "field 'tv_charge_count'");
  }

  @Override public void unbind(T target) {
    target.iv_album = null;
    target.tv_name_album = null;
    target.tv_name_singer = null;
    target.tv_charge_count = null;
  }
}
