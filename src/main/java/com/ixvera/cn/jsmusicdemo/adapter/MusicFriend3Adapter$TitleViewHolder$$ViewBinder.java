/*
 * Connects the eight view fields of a post row holder to their views in the source by id, casting
 * each to its declared widget type. On unbind all eight are cleared, so the holder releases its
 * views.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.view.CircleImageView;

public class MusicFriend3Adapter$TitleViewHolder$$ViewBinder<T extends MusicFriend3Adapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each field takes two steps: findRequiredView looks up the id and throws when it is
        // absent, then castView checks that the view has the field's type. The quoted field name
        // appears only in the error message.
        view = (View) finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
        target.iv_head = (CircleImageView) finder.castView(view, R.id.iv_head, "field 'iv_head'");
        view = (View) finder.findRequiredView(source, R.id.iv_content, "field 'iv_content'");
        target.iv_content = (ImageView) finder.castView(view, R.id.iv_content, "field 'iv_content'");
        view = (View) finder.findRequiredView(source, R.id.itemfind_tv_title, "field 'itemfind_tv_title'");
        target.itemfind_tv_title = (TextView) finder.castView(view, R.id.itemfind_tv_title, "field 'itemfind_tv_title'");
        view = (View) finder.findRequiredView(source, R.id.itemfind_tv_name, "field 'itemfind_tv_name'");
        target.itemfind_tv_name = (TextView) finder.castView(view, R.id.itemfind_tv_name, "field 'itemfind_tv_name'");
        // Each id matches its field's name, and a layout missing any one of these ids makes bind
        // fail for the whole row.
        view = (View) finder.findRequiredView(source, R.id.tv_friemd_up, "field 'tv_friemd_up'");
        target.tv_friemd_up = (TextView) finder.castView(view, R.id.tv_friemd_up, "field 'tv_friemd_up'");
        view = (View) finder.findRequiredView(source, R.id.ll_fg_find, "field 'll_fg_find'");
        target.ll_fg_find = (LinearLayout) finder.castView(view, R.id.ll_fg_find, "field 'll_fg_find'");
        view = (View) finder.findRequiredView(source, R.id.iv_is_favor, "field 'iv_is_favor'");
        target.iv_is_favor = (ImageView) finder.castView(view, R.id.iv_is_favor, "field 'iv_is_favor'");
        view = (View) finder.findRequiredView(source, R.id.ll_favor, "field 'll_favor'");
        target.ll_favor = (LinearLayout) finder.castView(view, R.id.ll_favor, "field 'll_favor'");
    }

    /**
     * Sets exactly the fields assigned in bind back to null, so the holder keeps no references to
     * the row's views afterwards.
     */
    @Override
    public void unbind(T target) {
        target.iv_head = null;
        target.iv_content = null;
        target.itemfind_tv_title = null;
        target.itemfind_tv_name = null;
        target.tv_friemd_up = null;
        target.ll_fg_find = null;
        target.iv_is_favor = null;
        target.ll_favor = null;
    }
}
