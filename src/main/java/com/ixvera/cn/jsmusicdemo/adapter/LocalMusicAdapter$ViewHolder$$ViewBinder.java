/*
 * Fills the playing marker, title, artist and "more" view fields of a LocalMusicAdapter row
 * holder, and clears them again. ViewHolder's constructor reaches bind through ButterKnife.bind.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class LocalMusicAdapter$ViewHolder$$ViewBinder<T extends LocalMusicAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // The marker is kept as a plain View, so it is only looked up and not cast.
        target.vPlaying = (View) finder.findRequiredView(source, R.id.v_playing, "field 'vPlaying'");

        // The other lookups are required and cast, so a missing id or a wrong widget type fails
        // while the holder is built.
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");

        target.tvArtist = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_artist, "field 'tvArtist'"), R.id.tv_artist, "field 'tvArtist'");

        target.ivMore = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'"), R.id.iv_more, "field 'ivMore'");

    }

    /**
     * Drops all four references to the row's views.
     */
    @Override public void unbind(T target) {

        target.vPlaying = null;

        target.tvTitle = null;

        target.tvArtist = null;

        target.ivMore = null;

    }
}
