/*
 * Binds SignInActivity's twelve view fields to their layout IDs in bind and nulls all twelve in
 * unbind. Three views also get click handlers: the withdraw text calls tiXian, while the back and
 * right rows both forward the clicked view to onClick, which tells them apart by ID. Every lookup
 * is required, so a layout lacking any of these IDs fails the bind instead of leaving a null
 * field.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class SignInActivity$$ViewBinder<T extends SignInActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView checks the found view against the field's declared type, so changing a widget
        // type in the layout without changing the field breaks binding here.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");

        view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
        target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");

        view = finder.findRequiredView(source, R.id.tv_signin_count, "field 'tv_signin_count'");
        target.tv_signin_count = finder.castView(view, R.id.tv_signin_count, "field 'tv_signin_count'");

        view = finder.findRequiredView(source, R.id.tv_money_count, "field 'tv_money_count'");
        target.tv_money_count = finder.castView(view, R.id.tv_money_count, "field 'tv_money_count'");

        // The same view is looked up once and used both for the field and for the click listener;
        // the debouncing listener drops rapid repeat taps before they reach tiXian.
        view = finder.findRequiredView(source, R.id.tv_ti_xian, "field 'tv_ti_xian' and method 'tiXian'");
        target.tv_ti_xian = finder.castView(view, R.id.tv_ti_xian, "field 'tv_ti_xian'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tiXian();
            }
        });

        view = finder.findRequiredView(source, R.id.tv_singed_day, "field 'tv_singed_day'");
        target.tv_singed_day = finder.castView(view, R.id.tv_singed_day, "field 'tv_singed_day'");

        view = finder.findRequiredView(source, R.id.tv_rules, "field 'tvRules'");
        target.tvRules = finder.castView(view, R.id.tv_rules, "field 'tvRules'");

        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");

        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        // Passes p0, the clicked view, so onClick can switch on its ID and match R.id.rl_back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");

        view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
        target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
        // Shares onClick with the back row; the rl_right case in its switch handles this one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_delay_day, "field 'tvDelayDay'");
        target.tvDelayDay = finder.castView(view, R.id.tv_delay_day, "field 'tvDelayDay'");

    }

    /**
     * Only fields are cleared; the click listeners set in bind stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.recycleView = null;
        target.tv_signin_count = null;
        target.tv_money_count = null;
        target.tv_ti_xian = null;
        target.tv_singed_day = null;
        target.tvRules = null;
        target.ivBack = null;
        target.rlBack = null;
        target.tvRight = null;
        target.rlRight = null;
        target.tvDelayDay = null;

    }
}
