/*
 * Connects a GetMonyActivity's view fields to the views in its layout, and later detaches them.
 * bind looks up each id in the source with findRequiredView, casts the result to the field's type
 * with castView and stores it on the target. For the seven ids that are also click targets, it
 * attaches a DebouncingOnClickListener that forwards the tapped view to target.onClick, which then
 * branches on the view id. unbind sets back to null every field that bind assigned.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;
import com.zhouwei.mzbanner.MZBannerView;

public class GetMonyActivity$$ViewBinder<T extends GetMonyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so each setOnClickListener call below applies to
    // the view fetched just before it.
    View view;
    // findRequiredView fails instead of returning null when the id is not in the layout. The
    // description string only names the field in that error, so a layout missing any of these ids
    // stops binding at that point.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // castView converts the found View to the field's declared type, here TextView, using the same
    // id and description for its error message.
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_reflect, "field 'tvReflect'");
    target.tvReflect = finder.castView(view, R.id.tv_reflect, "field 'tvReflect'");
    view = finder.findRequiredView(source, R.id.rl_reflect, "field 'rlReflect'");
    target.rlReflect = finder.castView(view, R.id.rl_reflect, "field 'rlReflect'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    // The description names both the field and the onClick method, because this one view feeds
    // both.
    view = finder.findRequiredView(source, R.id.rl_withdraw, "field 'rlWithdraw' and method 'onClick'");
    target.rlWithdraw = finder.castView(view, R.id.rl_withdraw, "field 'rlWithdraw'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has finished dispatching, so a quick double tap reaches target.onClick once. The anonymous
    // class reads the final parameter target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    // The cast target here is the banner library's MZBannerView, which is the type the activity
    // uses for autoplay and page clicks.
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.rl_invite_frend, "field 'rlInviteFrend' and method 'onClick'");
    target.rlInviteFrend = finder.castView(view, R.id.rl_invite_frend, "field 'rlInviteFrend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.rl_singn, "field 'rlSingn' and method 'onClick'");
    target.rlSingn = finder.castView(view, R.id.rl_singn, "field 'rlSingn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'");
    target.tvThree = finder.castView(view, R.id.tv_three, "field 'tvThree'");
    view = finder.findRequiredView(source, R.id.rl_invite_code, "field 'rlInviteCode' and method 'onClick'");
    target.rlInviteCode = finder.castView(view, R.id.rl_invite_code, "field 'rlInviteCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_comment_header, "field 'llCommentHeader'");
    target.llCommentHeader = finder.castView(view, R.id.ll_comment_header, "field 'llCommentHeader'");
    view = finder.findRequiredView(source, R.id.iv_red_packge, "field 'ivRedPackge'");
    target.ivRedPackge = finder.castView(view, R.id.iv_red_packge, "field 'ivRedPackge'");
    view = finder.findRequiredView(source, R.id.tv_to_invite, "field 'tvToInvite' and method 'onClick'");
    target.tvToInvite = finder.castView(view, R.id.tv_to_invite, "field 'tvToInvite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fore, "field 'tvFore'");
    target.tvFore = finder.castView(view, R.id.tv_fore, "field 'tvFore'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
    target.rlShare = finder.castView(view, R.id.rl_share, "field 'rlShare'");
    view = finder.findRequiredView(source, R.id.tv_create_code, "field 'tvCreateCode' and method 'onClick'");
    target.tvCreateCode = finder.castView(view, R.id.tv_create_code, "field 'tvCreateCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the same 22 fields that bind assigns, in the same order. A field added to bind needs a
   * matching null assignment here. The click listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvReflect = null;
    target.rlReflect = null;
    target.ivSearch = null;
    target.tvMoney = null;
    target.rlWithdraw = null;
    target.banner = null;
    target.tvOne = null;
    target.rlInviteFrend = null;
    target.tvTwo = null;
    target.rlSingn = null;
    target.tvThree = null;
    target.rlInviteCode = null;
    target.llCommentHeader = null;
    target.ivRedPackge = null;
    target.tvToInvite = null;
    target.tvFore = null;
    target.tvShare = null;
    target.rlShare = null;
    target.tvCreateCode = null;
  }
}
