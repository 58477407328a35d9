/*
 * Binds RankActivity's back row, title and ranking list from the inflated layout into the
 * activity's fields, and routes debounced taps on the back row to back(). unbind nulls the same
 * three fields, though the click listener stays attached to the view.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;

/**
 * butterknife绑定.
 */

public class RankActivity$$ViewBinder<T extends RankActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // The description names both the field and the method, so a missing rl_back view reports
        // both uses in its error.
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
        target.rl_back = finder.<RelativeLayout>castView(view, R.id.rl_back, "field 'rl_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.back();
            }
        });

        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.<TextView>castView(view, R.id.tv_title, "field 'tv_title'");

        view = finder.findRequiredView(source, R.id.rv_rank, "field 'rv_rank'");
        target.rv_rank = finder.<XRecyclerView>castView(view, R.id.rv_rank, "field 'rv_rank'");
    }

    @Override
    public void unbind(final T target) {
        target.rl_back = null;
        target.tv_title = null;
        target.rv_rank = null;
    }
}
