/*
 * Binds the identity-check screen's title, back button, two status icons and two verification
 * entries into AuthActivity's fields. Clicks on five of these views go to the single onViewClicked
 * method. No parent binder is involved, so bind and unbind handle only the six fields listed here.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class AuthActivity$$ViewBinder<T extends AuthActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Each findRequiredView fails with an error naming the quoted field when the layout lacks
        // that id, so the layout must contain all six ids.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
        // The clicked view is passed through so onViewClicked can tell the sources apart by id.
        // The debouncing listener also drops a tap that arrives while another debounced click is
        // still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_headimg_status, "field 'mIvHeadimgStatus' and method 'onViewClicked'");
        target.mIvHeadimgStatus = finder.castView(view, R.id.iv_headimg_status, "field 'mIvHeadimgStatus'");
        // Both status icons are clickable, but onViewClicked has no case for their ids, so tapping
        // them has no effect.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_phone_status, "field 'mIvPhoneStatus' and method 'onViewClicked'");
        target.mIvPhoneStatus = finder.castView(view, R.id.iv_phone_status, "field 'mIvPhoneStatus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_person_auth, "field 'mTvPersonAuth' and method 'onViewClicked'");
        target.mTvPersonAuth = finder.castView(view, R.id.tv_person_auth, "field 'mTvPersonAuth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_business_auth, "field 'mTvBusinessAuth' and method 'onViewClicked'");
        target.mTvBusinessAuth = finder.castView(view, R.id.tv_business_auth, "field 'mTvBusinessAuth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the six fields releases the activity's view references; the click listeners are
        // left on the views.
        target.mTvTitle = null;
        target.mRlBack = null;
        target.mIvHeadimgStatus = null;
        target.mIvPhoneStatus = null;
        target.mTvPersonAuth = null;
        target.mTvBusinessAuth = null;
    }
}
