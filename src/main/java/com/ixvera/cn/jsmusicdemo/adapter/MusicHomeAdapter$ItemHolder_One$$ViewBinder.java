/*
 * Wires the views of one MusicHomeAdapter.ItemHolder_One row to that holder's fields, and later
 * releases them. bind looks up each id inside the source view, casts it to the field's widget type
 * and assigns it. unbind nulls the same eighteen fields. ItemHolder_One's constructor reaches this
 * class through ButterKnife.bind, so bind runs once per holder right after the row layout is
 * inflated, and that layout must contain every id listed here.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

/**
 * The type bound lets one binder serve ItemHolder_One and any subclass, since it only touches
 * fields declared there.
 */
public class MusicHomeAdapter$ItemHolder_One$$ViewBinder<T extends MusicHomeAdapter.ItemHolder_One> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not accept a missing view: if the layout lacks this id, binding stops
    // with an error that quotes the description string. An id removed from item_xin_ge_su_di
    // therefore has to be removed here and from the holder as well.
    view = finder.findRequiredView(source, R.id.iv_new_song, "field 'iv_new_song'");
    // castView checks the found view against the field's type, so a layout that declares a
    // different widget under this id fails here rather than at first use.
    target.iv_new_song = (ImageView) finder.castView(view, R.id.iv_new_song, "field 'iv_new_song'");
    view = finder.findRequiredView(source, R.id.iv_new_song_2, "field 'iv_new_song_2'");
    target.iv_new_song_2 = (ImageView) finder.castView(view, R.id.iv_new_song_2, "field 'iv_new_song_2'");
    view = finder.findRequiredView(source, R.id.tv_song_1, "field 'tv_song_1'");
    target.tv_song_1 = (TextView) finder.castView(view, R.id.tv_song_1, "field 'tv_song_1'");
    view = finder.findRequiredView(source, R.id.tv_song_1_2, "field 'tv_song_1_2'");
    target.tv_song_1_2 = (TextView) finder.castView(view, R.id.tv_song_1_2, "field 'tv_song_1_2'");
    view = finder.findRequiredView(source, R.id.tv_song_2, "field 'tv_song_2'");
    target.tv_song_2 = (TextView) finder.castView(view, R.id.tv_song_2, "field 'tv_song_2'");
    view = finder.findRequiredView(source, R.id.tv_song_2_2, "field 'tv_song_2_2'");
    target.tv_song_2_2 = (TextView) finder.castView(view, R.id.tv_song_2_2, "field 'tv_song_2_2'");
    view = finder.findRequiredView(source, R.id.tv_song_3, "field 'tv_song_3'");
    target.tv_song_3 = (TextView) finder.castView(view, R.id.tv_song_3, "field 'tv_song_3'");
    view = finder.findRequiredView(source, R.id.tv_song_3_2, "field 'tv_song_3_2'");
    target.tv_song_3_2 = (TextView) finder.castView(view, R.id.tv_song_3_2, "field 'tv_song_3_2'");
    view = finder.findRequiredView(source, R.id.tv_song_4, "field 'tv_song_4'");
    target.tv_song_4 = (TextView) finder.castView(view, R.id.tv_song_4, "field 'tv_song_4'");
    view = finder.findRequiredView(source, R.id.tv_song_4_2, "field 'tv_song_4_2'");
    target.tv_song_4_2 = (TextView) finder.castView(view, R.id.tv_song_4_2, "field 'tv_song_4_2'");
    view = finder.findRequiredView(source, R.id.tv_song_5, "field 'tv_song_5'");
    target.tv_song_5 = (TextView) finder.castView(view, R.id.tv_song_5, "field 'tv_song_5'");
    view = finder.findRequiredView(source, R.id.tv_song_5_2, "field 'tv_song_5_2'");
    target.tv_song_5_2 = (TextView) finder.castView(view, R.id.tv_song_5_2, "field 'tv_song_5_2'");
    view = finder.findRequiredView(source, R.id.tv_song_6, "field 'tv_song_6'");
    target.tv_song_6 = (TextView) finder.castView(view, R.id.tv_song_6, "field 'tv_song_6'");
    view = finder.findRequiredView(source, R.id.tv_song_6_2, "field 'tv_song_6_2'");
    target.tv_song_6_2 = (TextView) finder.castView(view, R.id.tv_song_6_2, "field 'tv_song_6_2'");
    // The two FrameLayouts and two RelativeLayouts bound from here on are the click targets that
    // MusicHomeAdapter uses to open the new-song and new-disc screens.
    view = finder.findRequiredView(source, R.id.fl_right_arrow_1, "field 'fl_right_arrow_1'");
    target.fl_right_arrow_1 = (FrameLayout) finder.castView(view, R.id.fl_right_arrow_1, "field 'fl_right_arrow_1'");
    view = finder.findRequiredView(source, R.id.fl_right_arrow_2, "field 'fl_right_arrow_2'");
    target.fl_right_arrow_2 = (FrameLayout) finder.castView(view, R.id.fl_right_arrow_2, "field 'fl_right_arrow_2'");
    view = finder.findRequiredView(source, R.id.rl_new, "field 'rl_new'");
    target.rl_new = (RelativeLayout) finder.castView(view, R.id.rl_new, "field 'rl_new'");
    view = finder.findRequiredView(source, R.id.rl_hot, "field 'rl_hot'");
    target.rl_hot = (RelativeLayout) finder.castView(view, R.id.rl_hot, "field 'rl_hot'");
  }

  /**
   * Clears every reference that bind set, so a holder kept after unbinding no longer holds its
   * row's views. Any field read afterwards yields null.
   */
  @Override public void unbind(T target) {
    target.iv_new_song = null;
    target.iv_new_song_2 = null;
    target.tv_song_1 = null;
    target.tv_song_1_2 = null;
    target.tv_song_2 = null;
    target.tv_song_2_2 = null;
    target.tv_song_3 = null;
    target.tv_song_3_2 = null;
    target.tv_song_4 = null;
    target.tv_song_4_2 = null;
    target.tv_song_5 = null;
    target.tv_song_5_2 = null;
    target.tv_song_6 = null;
    target.tv_song_6_2 = null;
    target.fl_right_arrow_1 = null;
    target.fl_right_arrow_2 = null;
    target.rl_new = null;
    target.rl_hot = null;
  }
}
