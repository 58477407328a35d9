/*
 * Binds the two view fields of the fragment by id. bind looks each view up as required, casts it
 * and stores it on the target, and unbind nulls both fields.
 */
package com.ixvera.cn.jsmusicdemo.fragment.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoListFragment$$ViewBinder<T extends VideoListFragment> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The string names the field in the error that findRequiredView raises when the id is
		// missing.
		view = (View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
		target.recycleView = (RecyclerView) finder.castView(view, R.id.recycleView, "field 'recycleView'");
		view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
		target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
	}

	/**
	 * Afterwards, code that runs late, such as network callbacks, must treat these fields as
	 * possibly null.
	 */
	@Override public void unbind(T target) {
		target.recycleView = null;
		target.refreshLayout = null;
	}
}
