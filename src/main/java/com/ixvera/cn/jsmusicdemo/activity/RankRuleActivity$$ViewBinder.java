/*
 * Binds RankRuleActivity's web view and title into its fields and sends debounced taps on the back
 * row to onBack. The back row is not stored, so unbind clears only the two fields.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

/**
 * butterknife绑定.
 */

public class RankRuleActivity$$ViewBinder<T extends RankRuleActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = finder.<WebView>castView(view, R.id.webview, "field 'webview'");

        // The description uses the field name tvTitle while the id is tv_title, so an error for a
        // missing view names the field rather than the id.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");

        view = finder.findRequiredView(source, R.id.rl_back, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind(final T target) {
        target.webview = null;
        target.tvTitle = null;
    }
}
