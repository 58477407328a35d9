/*
 * Fills the fields of a MusicFriendAdapter.TitleViewHolder from an inflated row, and empties them
 * again later. bind asks the Finder for each view id inside source, casts the view to the field's
 * declared type and stores it on the target. unbind sets the same fifteen fields back to null.
 * ButterKnife.bind in the holder's constructor is what reaches bind, so the fields are ready
 * before the adapter's onBindViewHolder reads them.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.view.CircleImageView;

public class MusicFriendAdapter$TitleViewHolder$$ViewBinder<T extends MusicFriendAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls follows the same pattern. findRequiredView throws when the id is absent
     * from source, so a row layout lacking any of these ids breaks binding. castView then converts
     * the plain View to the field type, for example R.id.iv_head to a CircleImageView. The quoted
     * string names the field in any error message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
        target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
        view = finder.findRequiredView(source, R.id.itemfind_tv_name, "field 'itemfind_tv_name'");
        target.itemfind_tv_name = finder.castView(view, R.id.itemfind_tv_name, "field 'itemfind_tv_name'");
        view = finder.findRequiredView(source, R.id.itemfind_tv_auth_info, "field 'itemfind_tv_auth_info'");
        target.itemfind_tv_auth_info = finder.castView(view, R.id.itemfind_tv_auth_info, "field 'itemfind_tv_auth_info'");
        view = finder.findRequiredView(source, R.id.itemfind_tv_time, "field 'itemfind_tv_time'");
        target.itemfind_tv_time = finder.castView(view, R.id.itemfind_tv_time, "field 'itemfind_tv_time'");
        view = finder.findRequiredView(source, R.id.iv_auth_type, "field 'iv_auth_type'");
        target.iv_auth_type = finder.castView(view, R.id.iv_auth_type, "field 'iv_auth_type'");
        view = finder.findRequiredView(source, R.id.itemfind_tv_content, "field 'itemfind_tv_content'");
        target.itemfind_tv_content = finder.castView(view, R.id.itemfind_tv_content, "field 'itemfind_tv_content'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
        target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
        view = finder.findRequiredView(source, R.id.ll_fg, "field 'll_fg'");
        target.ll_fg = finder.castView(view, R.id.ll_fg, "field 'll_fg'");
        view = finder.findRequiredView(source, R.id.rv_image, "field 'rv_image'");
        target.rv_image = finder.castView(view, R.id.rv_image, "field 'rv_image'");
        // The id and the field name differ here: the view with id ll_share goes into
        // ll_share_count, and the message string names the field, not the id.
        view = finder.findRequiredView(source, R.id.ll_share, "field 'll_share_count'");
        target.ll_share_count = finder.castView(view, R.id.ll_share, "field 'll_share_count'");
        view = finder.findRequiredView(source, R.id.tv_share, "field 'tv_share'");
        target.tv_share = finder.castView(view, R.id.tv_share, "field 'tv_share'");
        view = finder.findRequiredView(source, R.id.ll_say_count, "field 'll_say_count'");
        target.ll_say_count = finder.castView(view, R.id.ll_say_count, "field 'll_say_count'");
        view = finder.findRequiredView(source, R.id.tv_say, "field 'tv_say'");
        target.tv_say = finder.castView(view, R.id.tv_say, "field 'tv_say'");
        // This is the same mismatch as the share row: id ll_like fills field ll_like_count.
        view = finder.findRequiredView(source, R.id.ll_like, "field 'll_like_count'");
        target.ll_like_count = finder.castView(view, R.id.ll_like, "field 'll_like_count'");
        view = finder.findRequiredView(source, R.id.tv_like, "field 'tv_like'");
        target.tv_like = finder.castView(view, R.id.tv_like, "field 'tv_like'");
    }

    /**
     * Clearing every field drops the holder's references to the row's views, so any field read
     * after this is null.
     */
    @Override public void unbind(T target) {
        target.iv_head = null;
        target.itemfind_tv_name = null;
        target.itemfind_tv_auth_info = null;
        target.itemfind_tv_time = null;
        target.iv_auth_type = null;
        target.itemfind_tv_content = null;
        target.tv_address = null;
        target.ll_fg = null;
        target.rv_image = null;
        target.ll_share_count = null;
        target.tv_share = null;
        target.ll_say_count = null;
        target.tv_say = null;
        target.ll_like_count = null;
        target.tv_like = null;
    }
}
