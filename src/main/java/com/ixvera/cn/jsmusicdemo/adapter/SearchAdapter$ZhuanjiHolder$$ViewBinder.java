/*
 * Binds the cover image, album name and song-count views of an album search row into a
 * SearchAdapter.ZhuanjiHolder, and nulls them on unbind. Each lookup is required, so the
 * item_album layout must define all three ids.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class SearchAdapter$ZhuanjiHolder$$ViewBinder<T extends SearchAdapter.ZhuanjiHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_album_cover, "field 'iv_album_cover'");
    target.iv_album_cover = finder.<ImageView>castView(view, R.id.iv_album_cover, "field 'iv_album_cover'");
    view = finder.findRequiredView(source, R.id.tv_album_name, "field 'tv_album_name'");
    target.tv_album_name = finder.<TextView>castView(view, R.id.tv_album_name, "field 'tv_album_name'");
    // SearchAdapter fills this view with the album's singer name, not a count.
    view = finder.findRequiredView(source, R.id.tv_song_num, "field 'tv_song_num'");
    target.tv_song_num = finder.<TextView>castView(view, R.id.tv_song_num, "field 'tv_song_num'");
  }

  @Override
  public void unbind(T target) {
    target.iv_album_cover = null;
    target.tv_album_name = null;
    target.tv_song_num = null;
  }
}
