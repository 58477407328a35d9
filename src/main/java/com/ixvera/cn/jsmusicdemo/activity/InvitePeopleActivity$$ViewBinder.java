/*
 * Binds every view field that InvitePeopleActivity uses from the activity's inflated layout, and
 * connects the copy-code and go-to buttons to the activity's onClick. bind looks up each id,
 * checks that the view has the expected widget type, and stores it in the matching field on the
 * target. unbind clears the same fields again. The activity's fields are package-private so that
 * this class, in the same package, can assign them directly.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;
import com.gongwen.marqueen.MarqueeView;

/**
 * T may be InvitePeopleActivity or a subclass, so one binder serves both. The fields are reached
 * through the target instance passed to bind and unbind.
 */
public class InvitePeopleActivity$$ViewBinder<T extends InvitePeopleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup. Each view is needed only long enough to cast
    // it and, for the two buttons, to attach a listener.
    View view;
    // findRequiredView fails at bind time, using the quoted description in its message, if the id
    // is missing from the layout. castView fails if the view is not of the target widget type.
    view = finder.findRequiredView(source, R.id.mv_invite, "field 'mvInvite'");
    target.mvInvite = (MarqueeView) finder.castView(view, R.id.mv_invite, "field 'mvInvite'");
    view = finder.findRequiredView(source, R.id.ll_invite, "field 'llInvite'");
    target.llInvite = (LinearLayout) finder.castView(view, R.id.ll_invite, "field 'llInvite'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_invite_code, "field 'tvInviteCode'");
    target.tvInviteCode = (TextView) finder.castView(view, R.id.tv_invite_code, "field 'tvInviteCode'");
    view = finder.findRequiredView(source, R.id.tv_invite_money, "field 'tvInviteMoney'");
    target.tvInviteMoney = (TextView) finder.castView(view, R.id.tv_invite_money, "field 'tvInviteMoney'");
    // A single lookup serves both the field and the click listener, which is why the description
    // names both the field and onClick.
    view = finder.findRequiredView(source, R.id.tv_copy_code, "field 'tvCopyCode' and method 'onClick'");
    target.tvCopyCode = (TextView) finder.castView(view, R.id.tv_copy_code, "field 'tvCopyCode'");
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // finished being handled. It forwards the view, so onClick can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_nohave_invate_people, "field 'llNohaveInvatePeople'");
    target.llNohaveInvatePeople = (LinearLayout) finder.castView(view, R.id.ll_nohave_invate_people, "field 'llNohaveInvatePeople'");
    view = finder.findRequiredView(source, R.id.ll_have_invate_people, "field 'llHaveInvatePeople'");
    target.llHaveInvatePeople = (LinearLayout) finder.castView(view, R.id.ll_have_invate_people, "field 'llHaveInvatePeople'");
    view = finder.findRequiredView(source, R.id.tv_go_to, "field 'tvGoTo' and method 'onClick'");
    target.tvGoTo = (TextView) finder.castView(view, R.id.tv_go_to, "field 'tvGoTo'");
    // This button shares the same onClick entry point as the copy button, and the switch in
    // onClick chooses the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invite_people_number, "field 'tvInvitePeopleNumber'");
    target.tvInvitePeopleNumber = (TextView) finder.castView(view, R.id.tv_invite_people_number, "field 'tvInvitePeopleNumber'");
    view = finder.findRequiredView(source, R.id.tv_invite_total_money, "field 'tvInviteTotalMoney'");
    target.tvInviteTotalMoney = (TextView) finder.castView(view, R.id.tv_invite_total_money, "field 'tvInviteTotalMoney'");
    view = finder.findRequiredView(source, R.id.tv_rules, "field 'tvRules'");
    target.tvRules = (TextView) finder.castView(view, R.id.tv_rules, "field 'tvRules'");
    view = finder.findRequiredView(source, R.id.rl_rule, "field 'rlRule'");
    target.rlRule = (RelativeLayout) finder.castView(view, R.id.rl_rule, "field 'rlRule'");
    // The layout must declare this id as a RelativeLayout, despite the field's prefix, or castView
    // throws.
    view = finder.findRequiredView(source, R.id.ll_have_invate_people_main, "field 'llHaveInvatePeopleMain'");
    target.llHaveInvatePeopleMain = (RelativeLayout) finder.castView(view, R.id.ll_have_invate_people_main, "field 'llHaveInvatePeopleMain'");
    view = finder.findRequiredView(source, R.id.my_back, "field 'myBack'");
    target.myBack = (RelativeLayout) finder.castView(view, R.id.my_back, "field 'myBack'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls all 15 fields that bind set, so later use of a field throws
    // NullPointerException. The click listeners attached in bind stay on the views.
    target.mvInvite = null;
    target.llInvite = null;
    target.tvTitle = null;
    target.tvInviteCode = null;
    target.tvInviteMoney = null;
    target.tvCopyCode = null;
    target.llNohaveInvatePeople = null;
    target.llHaveInvatePeople = null;
    target.tvGoTo = null;
    target.tvInvitePeopleNumber = null;
    target.tvInviteTotalMoney = null;
    target.tvRules = null;
    target.rlRule = null;
    target.llHaveInvatePeopleMain = null;
    target.myBack = null;
  }
}
