/*
 * Fills the four view fields of a GeQ_Adapter row holder from that row's layout, and clears them
 * again. TitleViewHolder's constructor reaches bind through ButterKnife.bind, and unbind drops the
 * references.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class GeQ_Adapter$TitleViewHolder$$ViewBinder<T extends GeQ_Adapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup is a required one. A layout without one of these ids makes findRequiredView
     * fail, and castView fails when the view found is not the declared widget type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.music_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.music_name, "field 'music_name'"), R.id.music_name, "field 'music_name'");

        target.music_singer = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.music_singer, "field 'music_singer'"), R.id.music_singer, "field 'music_singer'");

        target.ll_more = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_more, "field 'll_more'"), R.id.ll_more, "field 'll_more'");

        target.tv_sole = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sole, "field 'tv_sole'"), R.id.tv_sole, "field 'tv_sole'");

    }

    /**
     * Nulls the same four fields so the holder no longer refers to the row's views.
     */
    @Override public void unbind(T target) {

        target.music_name = null;

        target.music_singer = null;

        target.ll_more = null;

        target.tv_sole = null;

    }
}
