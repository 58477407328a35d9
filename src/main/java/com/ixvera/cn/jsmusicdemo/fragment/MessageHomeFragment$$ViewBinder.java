/*
 * Binds MessageHomeFragment's view fields to the inflated layout and sends clicks on five of those
 * views to its onViewClicked method. bind looks up each id in source, casts the view to the
 * field's declared type and stores it on the target. unbind clears the same eleven fields. The
 * fragment's ButterKnife.bind call in onCreateView reaches bind, and its ButterKnife.unbind call
 * in onDestroyView reaches unbind.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class MessageHomeFragment$$ViewBinder<T extends com.ixvera.cn.jsmusicdemo.fragment.MessageHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is absent from source, findRequiredView fails the whole bind with an error that
    // quotes the description string, so every id here must exist in the layout. If the view has
    // the wrong type, castView reports the field name in the same way.
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_message_follow, "field 'llMessageFollow' and method 'onViewClicked'");
    target.llMessageFollow = finder.castView(view, R.id.ll_message_follow, "field 'llMessageFollow'");
    // The debouncing listener filters out rapid repeat clicks. All five clickable views share the
    // single onViewClicked handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_message_praise, "field 'llMessagePraise' and method 'onViewClicked'");
    target.llMessagePraise = finder.castView(view, R.id.ll_message_praise, "field 'llMessagePraise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_message_comment, "field 'llMessageComment' and method 'onViewClicked'");
    target.llMessageComment = finder.castView(view, R.id.ll_message_comment, "field 'llMessageComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_message_friend, "field 'llMessageFriend' and method 'onViewClicked'");
    target.llMessageFriend = finder.castView(view, R.id.ll_message_friend, "field 'llMessageFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tv_message_title, "field 'tvMessageTitle'");
    target.tvMessageTitle = finder.castView(view, R.id.tv_message_title, "field 'tvMessageTitle'");
    view = finder.findRequiredView(source, R.id.tv_message_desc, "field 'tvMessageDesc'");
    target.tvMessageDesc = finder.castView(view, R.id.tv_message_desc, "field 'tvMessageDesc'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    // This view is both stored in a field and made clickable. The fragment reads tvMessageDesc
    // when it is clicked.
    view = finder.findRequiredView(source, R.id.rl_system_message, "field 'rlSystemMessage' and method 'onViewClicked'");
    target.rlSystemMessage = finder.castView(view, R.id.rl_system_message, "field 'rlSystemMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared, so the fragment holds no views once its view is
    // destroyed. The fragment's network callbacks null-check refreshLayout for this reason.
    target.recycleView = null;
    target.refreshLayout = null;
    target.llMessageFollow = null;
    target.llMessagePraise = null;
    target.llMessageComment = null;
    target.llMessageFriend = null;
    target.ivImage = null;
    target.tvMessageTitle = null;
    target.tvMessageDesc = null;
    target.ivRight = null;
    target.rlSystemMessage = null;
  }
}
