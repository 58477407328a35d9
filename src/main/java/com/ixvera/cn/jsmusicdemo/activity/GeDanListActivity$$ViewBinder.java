/*
 * Binds the playlist screen's title and list view into the activity. Clicks on the back row go to
 * back and clicks on the create row go to create_gedan; unbind clears the two view fields.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class GeDanListActivity$$ViewBinder<T extends com.ixvera.cn.jsmusicdemo.activity.GeDanListActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // castView gives the view the field's declared type, so the view with this id must be a
    // ListView.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    // create_newGedan only gets a click handler, so there is no field to clear for it in unbind.
    view = finder.findRequiredView(source, R.id.create_newGedan, "method 'create_gedan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.create_gedan();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
    target.listview = null;
  }
}
