/*
 * Connects each view field of the normal friend-circle row holder to its view in the inflated row.
 * TitleViewHolder's constructor calls ButterKnife.bind, which runs bind here: it looks up eight
 * ids in turn and casts each one to the field's declared type. unbind sets the same eight fields
 * to null. The adapter's onBindViewHolder then reads these fields, so the inflated row layout must
 * contain every id listed here.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.view.CircleImageView;

public class MusicFriend2Adapter$TitleViewHolder$$ViewBinder<T extends MusicFriend2Adapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {
    public MusicFriend2Adapter$TitleViewHolder$$ViewBinder() {
    }

    /**
     * Each lookup uses findRequiredView, so a missing id stops binding with an exception rather
     * than leaving a field null. castView fails the same way when a view has the wrong type; for
     * example, R.id.iv_head must be a CircleImageView. The quoted field name is used only in those
     * error messages.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.iv_head, "field \'iv_head\'");
        target.iv_head = (CircleImageView)finder.castView(view, R.id.iv_head, "field \'iv_head\'");
        view = (View)finder.findRequiredView(source, R.id.iv_content, "field \'iv_content\'");
        target.iv_content = (ImageView)finder.castView(view, R.id.iv_content, "field \'iv_content\'");
        view = (View)finder.findRequiredView(source, R.id.itemfind_tv_title, "field \'itemfind_tv_title\'");
        target.itemfind_tv_title = (TextView)finder.castView(view, R.id.itemfind_tv_title, "field \'itemfind_tv_title\'");
        view = (View)finder.findRequiredView(source, R.id.itemfind_tv_name, "field \'itemfind_tv_name\'");
        target.itemfind_tv_name = (TextView)finder.castView(view, R.id.itemfind_tv_name, "field \'itemfind_tv_name\'");
        view = (View)finder.findRequiredView(source, R.id.tv_friemd_up, "field \'tv_friemd_up\'");
        target.tv_friemd_up = (TextView)finder.castView(view, R.id.tv_friemd_up, "field \'tv_friemd_up\'");
        view = (View)finder.findRequiredView(source, R.id.ll_fg_find, "field \'ll_fg_find\'");
        target.ll_fg_find = (LinearLayout)finder.castView(view, R.id.ll_fg_find, "field \'ll_fg_find\'");
        view = (View)finder.findRequiredView(source, R.id.iv_is_favor, "field \'iv_is_favor\'");
        target.iv_is_favor = (ImageView)finder.castView(view, R.id.iv_is_favor, "field \'iv_is_favor\'");
        view = (View)finder.findRequiredView(source, R.id.ll_favor, "field \'ll_favor\'");
        target.ll_favor = (LinearLayout)finder.castView(view, R.id.ll_favor, "field \'ll_favor\'");
    }

    /**
     * Sets to null exactly the fields that bind sets, so any field added to bind needs a matching
     * line here.
     */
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
