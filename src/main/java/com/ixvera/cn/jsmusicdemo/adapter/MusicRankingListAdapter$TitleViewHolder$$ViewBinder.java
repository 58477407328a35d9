/*
 * Binds the eight view fields of a ranking-list row holder by looking each id up in the source
 * view and casting it to the field's widget type, and clears those same fields again on unbind.
 * The holder's constructor calls ButterKnife.bind, which runs bind here, so every field is set
 * before the adapter's onBindViewHolder writes to it.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class MusicRankingListAdapter$TitleViewHolder$$ViewBinder<T extends MusicRankingListAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is a required lookup: each id must exist in the inflated row layout, and
    // the quoted field name is handed to the library to use in its error message when the id is
    // missing.
    view = finder.findRequiredView(source, R.id.item_music, "field 'item_music'");
    target.item_music = (LinearLayout) finder.castView(view, R.id.item_music, "field 'item_music'");
    view = finder.findRequiredView(source, R.id.music_name, "field 'music_name'");
    target.music_name = (TextView) finder.castView(view, R.id.music_name, "field 'music_name'");
    view = finder.findRequiredView(source, R.id.music_singer, "field 'music_singer'");
    target.music_singer = (TextView) finder.castView(view, R.id.music_singer, "field 'music_singer'");
    view = finder.findRequiredView(source, R.id.tv_ranking, "field 'tv_ranking'");
    target.tv_ranking = (TextView) finder.castView(view, R.id.tv_ranking, "field 'tv_ranking'");
    view = finder.findRequiredView(source, R.id.cb_state, "field 'cb_state'");
    target.cb_state = (CheckBox) finder.castView(view, R.id.cb_state, "field 'cb_state'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = (LinearLayout) finder.castView(view, R.id.ll_item, "field 'll_item'");
    view = finder.findRequiredView(source, R.id.ll_more, "field 'll_more'");
    target.ll_more = (LinearLayout) finder.castView(view, R.id.ll_more, "field 'll_more'");
    view = finder.findRequiredView(source, R.id.tv_sole, "field 'tv_sole'");
    target.tv_sole = (TextView) finder.castView(view, R.id.tv_sole, "field 'tv_sole'");
  }

  @Override public void unbind(T target) {
    // Unbind nulls each field that bind set, so the holder no longer refers to the row's widgets.
    target.item_music = null;
    target.music_name = null;
    target.music_singer = null;
    target.tv_ranking = null;
    target.cb_state = null;
    target.ll_item = null;
    target.ll_more = null;
    target.tv_sole = null;
  }
}
