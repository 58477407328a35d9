/*
 * Looks up the banner container view in the source and assigns it to the activity's
 * mExpressContainer field, then clears that field on unbind.
 */
package com.ixvera.cn.jsmusicdemo.activity.demo;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class AdBannerActivity$$ViewBinder<T extends AdBannerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.banner_container, "field 'mExpressContainer'");
        target.mExpressContainer = (FrameLayout) finder.castView(view, R.id.banner_container, "field 'mExpressContainer'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the reference means the activity no longer holds the container view after
        // unbinding.
        target.mExpressContainer = null;
    }
}
