/*
 * Connects a SearchActivity's fields to the views in its inflated layout and wires three click
 * handlers, then drops the field references again on unbind. bind looks up each view by resource
 * id through the Finder, casts it to the field's declared type and stores it on the target. For
 * three views it also installs a click listener that forwards to a method on the activity.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;
import com.gongwen.marqueen.MarqueeView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the source layout, so every id listed here
   * must exist in the activity's layout; the description string only appears in that failure
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search_content, "field 'et_search_content'");
    target.et_search_content = finder.castView(view, R.id.et_search_content, "field 'et_search_content'");
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'clear'");
    target.iv_clear = finder.castView(view, R.id.iv_clear, "field 'iv_clear'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on the clear icon calls clear once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_search, "field 'rv_search'");
    target.rv_search = finder.castView(view, R.id.rv_search, "field 'rv_search'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.id_tfl, "field 'id_tfl'");
    target.id_tfl = finder.castView(view, R.id.id_tfl, "field 'id_tfl'");
    view = finder.findRequiredView(source, R.id.mv_ad, "field 'mvAd'");
    target.mvAd = finder.castView(view, R.id.mv_ad, "field 'mvAd'");
    view = finder.findRequiredView(source, R.id.iv_ad, "field 'ivAd'");
    target.ivAd = finder.castView(view, R.id.iv_ad, "field 'ivAd'");
    view = finder.findRequiredView(source, R.id.rl_close_ad, "field 'rlCloseAd' and method 'onClick'");
    target.rlCloseAd = finder.castView(view, R.id.rl_close_ad, "field 'rlCloseAd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_ad, "field 'rlAd'");
    target.rlAd = finder.castView(view, R.id.rl_ad, "field 'rlAd'");
    // rl_back is bound only for its click, so no field receives it and unbind has nothing to reset
    // for it.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Only the nine view fields are nulled here; the listeners set in bind remain attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.et_search_content = null;
    target.iv_clear = null;
    target.rv_search = null;
    target.iv_back = null;
    target.id_tfl = null;
    target.mvAd = null;
    target.ivAd = null;
    target.rlCloseAd = null;
    target.rlAd = null;
  }
}
