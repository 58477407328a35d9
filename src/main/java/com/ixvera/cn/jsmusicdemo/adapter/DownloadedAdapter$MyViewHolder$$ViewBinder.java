/*
 * Wires the four views of a downloaded-music row into DownloadedAdapter.MyViewHolder: bind finds
 * each required view in the source by id and casts it to the field's type, and unbind nulls the
 * same fields so the holder no longer references the views.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class DownloadedAdapter$MyViewHolder$$ViewBinder<T extends DownloadedAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // v_playing is a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.v_playing, "field 'v_playing'");
    target.v_playing = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_artist, "field 'tv_artist'");
    target.tv_artist = finder.castView(view, R.id.tv_artist, "field 'tv_artist'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'iv_more'");
    target.iv_more = finder.castView(view, R.id.iv_more, "field 'iv_more'");
  }

  @Override public void unbind(T target) {
    target.v_playing = null;
    target.tv_title = null;
    target.tv_artist = null;
    target.iv_more = null;
  }
}
