/*
 * Binds the views of a CommentActivity layout into the activity's package-private fields, hooks up
 * their click handlers, and releases those fields on unbind. bind looks up each view by resource
 * id through the Finder and casts it to the field's type. For the clickable views it also installs
 * a listener that forwards to the activity's onViewClicked or share. unbind nulls exactly the
 * twenty fields that bind assigns. iv_more gets a listener but no field, so it has no entry there.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class CommentActivity$$ViewBinder<T extends CommentActivity> implements
        ButterKnife.ViewBinder<T> {

    /**
     * Lookups run in the order written, and a failing lookup throws out of bind, so every field
     * after a missing view is left unassigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error carrying this description when the id is absent
        // from the source view tree, so every id here must exist in the layout the activity
        // inflates.
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onViewClicked'");
        // castView converts the found view to the declared field type, so a layout element of an
        // incompatible class makes binding fail here rather than later when the field is used.
        target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
        // The debouncing listener drops any click on a bound view that arrives before the main
        // thread runs the re-enable task posted by the previous click, so a quick double tap
        // reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is passed on so onViewClicked can branch on its id; every
                // listener here except the share row's goes through that one dispatcher.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_comment, "field 'rv_comment'");
        target.rv_comment = finder.castView(view, R.id.rv_comment, "field 'rv_comment'");
        view = finder.findRequiredView(source, R.id.et_comment_content, "field 'et_comment_content'");
        target.et_comment_content = finder.castView(view, R.id.et_comment_content, "field 'et_comment_content'");
        view = finder.findRequiredView(source, R.id.btn_send, "field 'btn_send'");
        target.btn_send = finder.castView(view, R.id.btn_send, "field 'btn_send'");
        view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
        target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_auth_type, "field 'iv_auth_type'");
        target.iv_auth_type = finder.castView(view, R.id.iv_auth_type, "field 'iv_auth_type'");
        view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name'");
        target.tv_nick_name = finder.castView(view, R.id.tv_nick_name, "field 'tv_nick_name'");
        view = finder.findRequiredView(source, R.id.tv_user_desc, "field 'tv_user_desc'");
        target.tv_user_desc = finder.castView(view, R.id.tv_user_desc, "field 'tv_user_desc'");
        view = finder.findRequiredView(source, R.id.iv_is_favor, "field 'iv_is_favor'");
        target.iv_is_favor = finder.castView(view, R.id.iv_is_favor, "field 'iv_is_favor'");
        view = finder.findRequiredView(source, R.id.tv_friemd_up, "field 'tv_friemd_up'");
        target.tv_friemd_up = finder.castView(view, R.id.tv_friemd_up, "field 'tv_friemd_up'");
        view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'tv_comment_num'");
        target.tv_comment_num = finder.castView(view, R.id.tv_comment_num, "field 'tv_comment_num'");
        view = finder.findRequiredView(source, R.id.tv_share_num, "field 'tv_share_num'");
        target.tv_share_num = finder.castView(view, R.id.tv_share_num, "field 'tv_share_num'");
        // ivBack gets a field but no listener; back taps are handled through rl_back instead.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_comment_guanzhu, "field 'tvCommentGuanzhu' and method 'onViewClicked'");
        target.tvCommentGuanzhu = finder.castView(view, R.id.tv_comment_guanzhu, "field 'tvCommentGuanzhu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_myinfo, "field 'rlMyinfo'");
        target.rlMyinfo = finder.castView(view, R.id.rl_myinfo, "field 'rlMyinfo'");
        view = finder.findRequiredView(source, R.id.ll_send_comment, "field 'llSendComment' and method 'onViewClicked'");
        target.llSendComment = finder.castView(view, R.id.ll_send_comment, "field 'llSendComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_is_favor, "field 'llIsFavor' and method 'onViewClicked'");
        target.llIsFavor = finder.castView(view, R.id.ll_is_favor, "field 'llIsFavor'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_is_comment, "field 'ivIsComment'");
        target.ivIsComment = finder.castView(view, R.id.iv_is_comment, "field 'ivIsComment'");
        view = finder.findRequiredView(source, R.id.iv_is_share, "field 'ivIsShare'");
        target.ivIsShare = finder.castView(view, R.id.iv_is_share, "field 'ivIsShare'");
        // The share row calls share() directly instead of the id-based dispatcher, which is why
        // onViewClicked has no case for it.
        view = finder.findRequiredView(source, R.id.ll_comment_share, "field 'llCommentShare' and method 'share'");
        target.llCommentShare = finder.castView(view, R.id.ll_comment_share, "field 'llCommentShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.share();
            }
        });
        // iv_more is looked up only to attach its click listener, and the activity keeps no field
        // for it.
        view = finder.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to its view tree; the listeners set
        // in bind stay attached to the views themselves.
        target.rl_back = null;
        target.rv_comment = null;
        target.et_comment_content = null;
        target.btn_send = null;
        target.iv_head = null;
        target.iv_auth_type = null;
        target.tv_nick_name = null;
        target.tv_user_desc = null;
        target.iv_is_favor = null;
        target.tv_friemd_up = null;
        target.tv_comment_num = null;
        target.tv_share_num = null;
        target.ivBack = null;
        target.tvCommentGuanzhu = null;
        target.rlMyinfo = null;
        target.llSendComment = null;
        target.llIsFavor = null;
        target.ivIsComment = null;
        target.ivIsShare = null;
        target.llCommentShare = null;
    }
}
