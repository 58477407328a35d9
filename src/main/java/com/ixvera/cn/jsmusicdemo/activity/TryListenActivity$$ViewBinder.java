/*
 * Binds the quality settings screen: thirteen views are looked up by id and stored in the
 * activity's fields, and the rl_back view gets a debounced listener that calls back. unbind clears
 * the same thirteen fields; rl_back is never stored, so only its listener ties it to the activity.
 * Every id must be present in the layout, because findRequiredView fails on a missing one and
 * names the quoted field.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class TryListenActivity$$ViewBinder<T extends TryListenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds the view and then casts it to the field's declared type, so an id whose view
    // has a different type fails at the cast with the quoted description.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.wifi_normal, "field 'wifi_normal'");
    target.wifi_normal = finder.castView(view, R.id.wifi_normal, "field 'wifi_normal'");
    view = finder.findRequiredView(source, R.id.wifi_higher, "field 'wifi_higher'");
    target.wifi_higher = finder.castView(view, R.id.wifi_higher, "field 'wifi_higher'");
    view = finder.findRequiredView(source, R.id.wifi_best, "field 'wifi_best'");
    target.wifi_best = finder.castView(view, R.id.wifi_best, "field 'wifi_best'");
    // The image fields hold the marks that show a choice and the rl_ fields the rows that are
    // tapped; TryListenActivity registers its own listener on the six rows.
    view = finder.findRequiredView(source, R.id.no_wifi_normal, "field 'no_wifi_normal'");
    target.no_wifi_normal = finder.castView(view, R.id.no_wifi_normal, "field 'no_wifi_normal'");
    view = finder.findRequiredView(source, R.id.no_wifi_higher, "field 'no_wifi_higher'");
    target.no_wifi_higher = finder.castView(view, R.id.no_wifi_higher, "field 'no_wifi_higher'");
    view = finder.findRequiredView(source, R.id.no_wifi_best, "field 'no_wifi_best'");
    target.no_wifi_best = finder.castView(view, R.id.no_wifi_best, "field 'no_wifi_best'");
    view = finder.findRequiredView(source, R.id.rl_no_wifi_normal, "field 'rl_no_wifi_normal'");
    target.rl_no_wifi_normal = finder.castView(view, R.id.rl_no_wifi_normal, "field 'rl_no_wifi_normal'");
    view = finder.findRequiredView(source, R.id.rl_no_wifi_higher, "field 'rl_no_wifi_higher'");
    target.rl_no_wifi_higher = finder.castView(view, R.id.rl_no_wifi_higher, "field 'rl_no_wifi_higher'");
    view = finder.findRequiredView(source, R.id.rl_no_wifi_best, "field 'rl_no_wifi_best'");
    target.rl_no_wifi_best = finder.castView(view, R.id.rl_no_wifi_best, "field 'rl_no_wifi_best'");
    view = finder.findRequiredView(source, R.id.rl_wifi_normal, "field 'rl_wifi_normal'");
    target.rl_wifi_normal = finder.castView(view, R.id.rl_wifi_normal, "field 'rl_wifi_normal'");
    view = finder.findRequiredView(source, R.id.rl_wifi_higher, "field 'rl_wifi_higher'");
    target.rl_wifi_higher = finder.castView(view, R.id.rl_wifi_higher, "field 'rl_wifi_higher'");
    view = finder.findRequiredView(source, R.id.rl_wifi_best, "field 'rl_wifi_best'");
    target.rl_wifi_best = finder.castView(view, R.id.rl_wifi_best, "field 'rl_wifi_best'");
    // back has package access, which lets this class in the same package call it.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls every field set in bind so the finished activity keeps no views.
    target.tv_title = null;
    target.wifi_normal = null;
    target.wifi_higher = null;
    target.wifi_best = null;
    target.no_wifi_normal = null;
    target.no_wifi_higher = null;
    target.no_wifi_best = null;
    target.rl_no_wifi_normal = null;
    target.rl_no_wifi_higher = null;
    target.rl_no_wifi_best = null;
    target.rl_wifi_normal = null;
    target.rl_wifi_higher = null;
    target.rl_wifi_best = null;
  }
}
