/*
 * Wires PrivacyActivity to its inflated layout. bind looks up each required view by id and stores
 * the title and the two toggle images in the activity's fields. It also attaches debounced click
 * listeners that call setInfo, setStatus and back. unbind clears only those three fields, so the
 * activity must not use them after unbinding.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

/**
 * butterknife绑定.
 */

public class PrivacyActivity$$ViewBinder<T extends PrivacyActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails, with the quoted description in its message, when the id is
        // absent from the bound layout, so each view listed here must exist there.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");

        view = finder.findRequiredView(source, R.id.iv_person_info, "field 'iv_person_info' and method 'setInfo'");
        target.iv_person_info = finder.castView(view, R.id.iv_person_info, "field 'iv_person_info'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.setInfo();
            }
        });

        view = finder.findRequiredView(source, R.id.iv_person_status, "field 'iv_person_status' and method 'setStatus'");
        target.iv_person_status = finder.castView(view, R.id.iv_person_status, "field 'iv_person_status'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.setStatus();
            }
        });

        // The back row gets only a listener and is not kept in a field, which is why unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.rl_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind(final T target) {
        target.tv_title = null;
        target.iv_person_info = null;
        target.iv_person_status = null;
    }
}
