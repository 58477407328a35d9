/*
 * Connects AboutWeActivity to its inflated views: bind looks up the title and version text views
 * by id into the target's fields, then puts debounced click listeners on five views that call the
 * target's navigation and back methods. Each lookup uses findRequiredView, so a missing id fails
 * at bind time with the description string naming the field or method. unbind nulls only the two
 * fields; the listeners stay on the views.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class AboutWeActivity$$ViewBinder<T extends AboutWeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");

        view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
        target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");


        view = finder.findRequiredView(source, R.id.rl_version_detail, "method 'gotoVersion'");
        // The debounced listener ignores a repeat click that arrives before the earlier one is
        // processed, so a fast double tap does not open WebActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.gotoVersion();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_user_protocal, "method 'gotoUser'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.gotoUser();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_policy_privacy, "method 'gotoPrivacy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.gotoPrivacy();
            }
        });


        view = finder.findRequiredView(source, R.id.rl_back, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBack();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_pingfen, "method 'goToComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.goToComment();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing these fields after destroy keeps the activity from holding on to its views.
        target.tvTitle = null;
        target.tv_version = null;


    }
}
