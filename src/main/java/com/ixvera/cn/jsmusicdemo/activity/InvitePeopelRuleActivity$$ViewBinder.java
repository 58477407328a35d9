/*
 * Binds the invite-rules screen's views and clicks onto the activity. Each id is looked up as a
 * required view and cast into its field; there is no parent binder. Both the back row and the
 * reflect row get debounced listeners that call the same onClick. The clicked view is passed
 * through, so onClick can tell the rows apart by id. unbind clears all seven fields.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class InvitePeopelRuleActivity$$ViewBinder<T extends com.ixvera.cn.jsmusicdemo.activity.InvitePeopelRuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // Passes the clicked view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reflect, "field 'tvReflect'");
    target.tvReflect = finder.castView(view, R.id.tv_reflect, "field 'tvReflect'");
    view = finder.findRequiredView(source, R.id.rl_reflect, "field 'rlReflect' and method 'onClick'");
    target.rlReflect = finder.castView(view, R.id.rl_reflect, "field 'rlReflect'");
    // Shares onClick with the back row; the view id is what separates the two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  /**
   * Only fields are cleared; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvReflect = null;
    target.rlReflect = null;
    target.ivSearch = null;
    target.tvContent = null;
  }
}
