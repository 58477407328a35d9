/*
 * Wires LoginActivity's layout to its code: bind looks up each required view by id in the source,
 * stores the username, password and login-button views in the target's fields, and attaches
 * debounced click listeners that forward taps to the activity's handler methods. bind must run
 * before the activity reads those fields. unbind later clears only the three stored fields; the
 * click listeners set on the views are left in place.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

/**
 * T is bounded to LoginActivity so the binder can write its package-private fields and call its
 * package-private handler methods directly.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_username, "field 'et_username'");
        target.et_username = finder.castView(view, R.id.et_username, "field 'et_username'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
        target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
        // The login button is needed both as a field and for its click, so one lookup serves both,
        // and its description string names both uses.
        view = finder.findRequiredView(source, R.id.bt_login, "field 'bt_login' and method 'login'");
        target.bt_login = finder.castView(view, R.id.bt_login, "field 'bt_login'");
        // DebouncingOnClickListener ignores a tap that follows one it has just handled, so a quick
        // double tap does not run login twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        // The remaining views are needed only for their clicks, so they are looked up but never
        // kept on the target.
        view = finder.findRequiredView(source, R.id.rl_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_register, "method 'register'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.register();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_password, "method 'findPassWord'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.findPassWord();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_qq, "method 'usedQQ'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.usedQQ();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_wechat, "method 'usedWechat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.usedWechat();
            }
        });
    }

    /**
     * Clears the three view fields so the activity holds no views after unbinding; LoginActivity
     * reaches this through ButterKnife.unbind in onDestroy.
     */
    @Override public void unbind(T target) {
        target.et_username = null;
        target.et_password = null;
        target.bt_login = null;
    }
}
