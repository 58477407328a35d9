/*
 * Wires PersonAuthActivity's views to its fields after its layout is inflated, and routes clicks
 * on five of them to its onViewClicked method. bind looks up each id in source through the finder
 * and casts the view into the matching field. For the back area, the three photo slots and the
 * submit button it also attaches a debouncing click listener. unbind sets all nine fields back to
 * null.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class PersonAuthActivity$$ViewBinder<T extends PersonAuthActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted description when the id is absent
        // from source, so each id here must exist in the layout the activity inflates.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
        // ButterKnife's debouncing listener ignores a further click that arrives before the main
        // thread has handled the previous one, so a quick double tap calls onViewClicked once;
        // every listener passes the clicked view so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.etv_name, "field 'mEtvName'");
        target.mEtvName = finder.castView(view, R.id.etv_name, "field 'mEtvName'");
        view = finder.findRequiredView(source, R.id.etv_id_card_num, "field 'mEtvIdCardNum'");
        target.mEtvIdCardNum = finder.castView(view, R.id.etv_id_card_num, "field 'mEtvIdCardNum'");
        view = finder.findRequiredView(source, R.id.etv_auth_text, "field 'mEtvAuthText'");
        target.mEtvAuthText = finder.castView(view, R.id.etv_auth_text, "field 'mEtvAuthText'");
        view = finder.findRequiredView(source, R.id.iv_id_card_0, "field 'mIvIdCard0' and method 'onViewClicked'");
        target.mIvIdCard0 = finder.castView(view, R.id.iv_id_card_0, "field 'mIvIdCard0'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_id_card_1, "field 'mIvIdCard1' and method 'onViewClicked'");
        target.mIvIdCard1 = finder.castView(view, R.id.iv_id_card_1, "field 'mIvIdCard1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_hold, "field 'mIvHold' and method 'onViewClicked'");
        target.mIvHold = finder.castView(view, R.id.iv_hold, "field 'mIvHold'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners set in bind stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mRlBack = null;
        target.mEtvName = null;
        target.mEtvIdCardNum = null;
        target.mEtvAuthText = null;
        target.mIvIdCard0 = null;
        target.mIvIdCard1 = null;
        target.mIvHold = null;
        target.mTvSubmit = null;
    }
}
