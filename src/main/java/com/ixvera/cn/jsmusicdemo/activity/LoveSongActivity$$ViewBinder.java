/*
 * Binds LoveSongActivity's list and title views and its back click, after the MyBaseActivity
 * binder has bound whatever the base class declares. unbind follows the same order, clearing the
 * base fields first, then the list and title.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;

public class LoveSongActivity$$ViewBinder<T extends LoveSongActivity> extends MyBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.rv_love, "field 'rv_love'");
        target.rv_love = finder.castView(view, R.id.rv_love, "field 'rv_love'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        // The back view is only clicked, never stored; its debounced listener calls the activity's
        // back, which finishes it.
        view = finder.findRequiredView(source, R.id.rl_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        target.rv_love = null;
        target.tv_title = null;
    }
}
