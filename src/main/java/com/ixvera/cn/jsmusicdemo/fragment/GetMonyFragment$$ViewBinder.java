/*
 * Connects GetMonyFragment's view fields to its inflated layout, and later removes that link. bind
 * finds each view by resource id in source, casts it to the field's type and stores it on the
 * target. For the tappable views it also installs a DebouncingOnClickListener that passes the
 * tapped view to target.onClick, where the view id picks the action. unbind sets every field that
 * bind assigned back to null, so after it runs the fragment's null checks on these fields show
 * that its views are gone.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * The type parameter lets one binder serve GetMonyFragment or any subclass of it, because it only
 * touches the fields and the onClick method declared on GetMonyFragment.
 */
public class GetMonyFragment$$ViewBinder<T extends GetMonyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Used only for ids that need both a field and a click listener. The view is looked up once
    // and then reused for the cast and for setOnClickListener.
    View view;
    // findRequiredView fails when the id is missing from the layout, and castView fails when the
    // view has another type. The quoted description names the field in that error, so a layout
    // change that drops or retypes a view breaks binding at once instead of failing later when the
    // view is used.
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"),
        R.id.tv_title, "field 'tvTitle'");
    target.ivBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"),
        R.id.iv_back, "field 'ivBack'");
    target.rlBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_back,
        "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
    target.tvReflect = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reflect,
        "field 'tvReflect'"), R.id.tv_reflect, "field 'tvReflect'");
    target.rlReflect = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_reflect,
        "field 'rlReflect'"), R.id.rl_reflect, "field 'rlReflect'");
    target.ivSearch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_search,
        "field 'ivSearch'"), R.id.iv_search, "field 'ivSearch'");
    target.tvMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"),
        R.id.tv_money, "field 'tvMoney'");
    view = (View) finder.findRequiredView(source, R.id.rl_withdraw, "field 'rlWithdraw' and method 'onClick'");
    target.rlWithdraw = (RelativeLayout) finder.castView(view, R.id.rl_withdraw, "field 'rlWithdraw'");
    // After each accepted tap, the debouncing listener ignores further taps until the main thread
    // has run the re-enable step it posts, so a quick double tap opens one screen, not two.
    // doClick passes the tapped view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner = (MZBannerView) finder.castView((View) finder.findRequiredView(source, R.id.banner, "field 'banner'"),
        R.id.banner, "field 'banner'");
    target.tvOne = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'"),
        R.id.tv_one, "field 'tvOne'");
    target.ivRedPackge = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_red_packge,
        "field 'ivRedPackge'"), R.id.iv_red_packge, "field 'ivRedPackge'");
    view = (View) finder.findRequiredView(source, R.id.tv_to_invite, "field 'tvToInvite' and method 'onClick'");
    target.tvToInvite = (TextView) finder.castView(view, R.id.tv_to_invite, "field 'tvToInvite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_invite_frend,
        "field 'rlInviteFrend' and method 'onClick'");
    target.rlInviteFrend = (RelativeLayout) finder.castView(view, R.id.rl_invite_frend, "field 'rlInviteFrend'");
    // rl_invite_frend and rl_invite_code are wired to onClick like the others, but
    // GetMonyFragment.onClick has no case for either id, so taps on them end without any action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTwo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'"),
        R.id.tv_two, "field 'tvTwo'");
    view = (View) finder.findRequiredView(source, R.id.rl_singn, "field 'rlSingn' and method 'onClick'");
    target.rlSingn = (RelativeLayout) finder.castView(view, R.id.rl_singn, "field 'rlSingn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_fore, "field 'tvFore'"),
        R.id.tv_fore, "field 'tvFore'");
    view = (View) finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = (TextView) finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlShare = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_share,
        "field 'rlShare'"), R.id.rl_share, "field 'rlShare'");
    target.tvThree = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'"),
        R.id.tv_three, "field 'tvThree'");
    view = (View) finder.findRequiredView(source, R.id.tv_create_code, "field 'tvCreateCode' and method 'onClick'");
    target.tvCreateCode = (TextView) finder.castView(view, R.id.tv_create_code, "field 'tvCreateCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_invite_code, "field 'rlInviteCode' and method 'onClick'");
    target.rlInviteCode = (RelativeLayout) finder.castView(view, R.id.rl_invite_code, "field 'rlInviteCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields drops the fragment's references to the view tree. The click listeners set
   * in bind are not removed here; they stay attached to the views themselves.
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
    target.ivRedPackge = null;
    target.tvToInvite = null;
    target.rlInviteFrend = null;
    target.tvTwo = null;
    target.rlSingn = null;
    target.tvFore = null;
    target.tvShare = null;
    target.rlShare = null;
    target.tvThree = null;
    target.tvCreateCode = null;
    target.rlInviteCode = null;
  }
}
