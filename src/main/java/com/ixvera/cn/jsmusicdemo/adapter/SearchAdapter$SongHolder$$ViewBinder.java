/*
 * Binds the more button, title and artist views of a search-result song row into a
 * SearchAdapter.SongHolder, and nulls them on unbind.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class SearchAdapter$SongHolder$$ViewBinder<T extends SearchAdapter.SongHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // These ids match the ones RecommendAdapter's binder uses, because both adapters inflate
    // view_holder_music for song rows.
    view = finder.findRequiredView(source, R.id.iv_more, "field 'iv_more'");
    target.iv_more = finder.<ImageView>castView(view, R.id.iv_more, "field 'iv_more'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.<TextView>castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_artist, "field 'tv_artist'");
    target.tv_artist = finder.<TextView>castView(view, R.id.tv_artist, "field 'tv_artist'");
  }

  @Override
  public void unbind(T target) {
    target.iv_more = null;
    target.tv_title = null;
    target.tv_artist = null;
  }
}
