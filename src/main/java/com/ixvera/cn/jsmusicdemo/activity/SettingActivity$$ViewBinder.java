/*
 * Connects SettingActivity to its layout: bind looks up the title text and the receive-message
 * toggle image by resource ID and stores them in the activity's package-visible fields. It also
 * wires taps on the toggle to setRecive and taps on the back row to back, and unbind clears the
 * two fields again.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");

        // The description string only appears in the exception findRequiredView throws when the ID
        // is absent from the source view.
        view = finder.findRequiredView(source, R.id.iv_recieve_message, "field 'iv_recieve_message' and method 'setRecive'");
        target.iv_recieve_message = finder.castView(view, R.id.iv_recieve_message, "field 'iv_recieve_message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setRecive();
            }
        });

        view = finder.findRequiredView(source, R.id.rl_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });

    }

    @Override
    public void unbind(T target) {
        target.tv_title = null;
        target.iv_recieve_message = null;

    }
}
