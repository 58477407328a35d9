/*
 * Stores the required recycleView and refreshLayout views of the source in an
 * AccompanyListFragment with their expected types. unbind nulls both, and the fragment's request
 * callbacks can see that after its view is destroyed.
 */
package com.ixvera.cn.jsmusicdemo.fragment.makemusic;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccompanyListFragment$$ViewBinder<T extends AccompanyListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.<RecyclerView>castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.<SmartRefreshLayout>castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override public void unbind(T target) {
    target.recycleView = null;
    target.refreshLayout = null;
  }
}
