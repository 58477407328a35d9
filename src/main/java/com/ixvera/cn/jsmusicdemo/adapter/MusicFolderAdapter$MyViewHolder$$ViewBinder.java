/*
 * Wires the five views of a MusicFolderAdapter row holder: bind looks up each required view by id
 * in the source and casts it into the matching holder field, and unbind sets those same fields
 * back to null.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class MusicFolderAdapter$MyViewHolder$$ViewBinder<T extends MusicFolderAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when this id is not found in the layout,
    // so a layout lacking any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.music_name, "field 'music_name'");
    target.music_name = finder.castView(view, R.id.music_name, "field 'music_name'");
    view = finder.findRequiredView(source, R.id.music_singer, "field 'music_singer'");
    target.music_singer = finder.castView(view, R.id.music_singer, "field 'music_singer'");
    view = finder.findRequiredView(source, R.id.ll_more, "field 'll_more'");
    target.ll_more = finder.castView(view, R.id.ll_more, "field 'll_more'");
    view = finder.findRequiredView(source, R.id.tv_ranking, "field 'tv_ranking'");
    target.tv_ranking = finder.castView(view, R.id.tv_ranking, "field 'tv_ranking'");
    view = finder.findRequiredView(source, R.id.tv_sole, "field 'tv_sole'");
    target.tv_sole = finder.castView(view, R.id.tv_sole, "field 'tv_sole'");
  }

  @Override public void unbind(T target) {
    // Clearing every field drops the holder's view references; any use of these fields after
    // unbind sees null.
    target.music_name = null;
    target.music_singer = null;
    target.ll_more = null;
    target.tv_ranking = null;
    target.tv_sole = null;
  }
}
