/*
 * Fills the cover, name and song-count view fields of a LocalAlbumAdapter row holder, and later
 * clears them. ItemHolder's constructor reaches bind through ButterKnife.bind.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class LocalAlbumAdapter$ItemHolder$$ViewBinder<T extends LocalAlbumAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup is required. A missing id or a view of another widget type makes binding fail
     * while the holder is built.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.iv_album_cover = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_album_cover, "field 'iv_album_cover'"), R.id.iv_album_cover, "field 'iv_album_cover'");

        target.tv_album_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_album_name, "field 'tv_album_name'"), R.id.tv_album_name, "field 'tv_album_name'");

        target.tv_song_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_song_num, "field 'tv_song_num'"), R.id.tv_song_num, "field 'tv_song_num'");

    }

    /**
     * Nulls the three fields so the holder stops referencing the row's views.
     */
    @Override public void unbind(T target) {

        target.iv_album_cover = null;

        target.tv_album_name = null;

        target.tv_song_num = null;

    }
}
