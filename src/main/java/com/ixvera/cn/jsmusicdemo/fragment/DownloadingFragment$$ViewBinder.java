/*
 * Connects the downloading screen's layout views to its fields. bind looks up the all-downloads
 * text view and the list by id in the given source and casts them, and unbind clears both fields
 * so the views can be released.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class DownloadingFragment$$ViewBinder<T extends DownloadingFragment> implements ButterKnife.ViewBinder<T> {

    public DownloadingFragment$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The quoted description names the field in the error ButterKnife raises when a required
        // view is absent.
        view = finder.findRequiredView(source, R.id.tv_down_all, "field \'tv_down_all\'");
        target.tv_down_all = (TextView)finder.castView(view, R.id.tv_down_all, "field \'tv_down_all\'");
        view = finder.findRequiredView(source, R.id.rv, "field \'rv\'");
        target.rv = (RecyclerView)finder.castView(view, R.id.rv, "field \'rv\'");
    }

    public void unbind(T target) {
        target.tv_down_all = null;
        target.rv = null;
    }
}
