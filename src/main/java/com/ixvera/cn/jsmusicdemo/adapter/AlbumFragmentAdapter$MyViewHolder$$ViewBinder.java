/*
 * Binds the cover image, time text and folder-name text of an AlbumFragmentAdapter row holder to
 * their views, and nulls them on unbind. bind finds each required view by id in the source and
 * casts it to the field's type, so a missing id stops binding at that field.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class AlbumFragmentAdapter$MyViewHolder$$ViewBinder<T extends com.ixvera.cn.jsmusicdemo.adapter.AlbumFragmentAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'iv_cover'");
    target.iv_cover = finder.castView(view, R.id.iv_cover, "field 'iv_cover'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_music_folder_name, "field 'tv_music_folder_name'");
    target.tv_music_folder_name = finder.castView(view, R.id.tv_music_folder_name, "field 'tv_music_folder_name'");
  }

  /**
   * Releases the same three view references that bind assigned.
   */
  @Override public void unbind(T target) {
    target.iv_cover = null;
    target.tv_time = null;
    target.tv_music_folder_name = null;
  }
}
