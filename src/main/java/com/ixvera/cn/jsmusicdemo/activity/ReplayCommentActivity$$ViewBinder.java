/*
 * Binds the four views that ReplayCommentActivity uses to its fields. bind finds each required
 * view by id in the source, casts it to the field's type and assigns it. unbind clears the same
 * four fields so the activity no longer holds the views.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReplayCommentActivity$$ViewBinder<T extends ReplayCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, so a layout missing
    // one of these ids stops binding at that field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.rl_comment_back, "field 'rl_comment_back'");
    target.rl_comment_back = (RelativeLayout) finder.castView(view, R.id.rl_comment_back, "field 'rl_comment_back'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = (RecyclerView) finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.rl_comment_back = null;
    target.recycleView = null;
    target.refreshLayout = null;
  }
}
