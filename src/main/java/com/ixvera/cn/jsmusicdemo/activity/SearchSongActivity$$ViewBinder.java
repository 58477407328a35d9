/*
 * Binds the song search screen's views to the activity's fields and connects three of them to the
 * activity's shared onClick. bind looks up each id in the source through the Finder and casts it
 * to the field's type. For rl_my_back, rl_right and iv_circle it also attaches a listener that
 * forwards clicks to target.onClick. unbind runs after bind and nulls the seven fields, but it
 * leaves the listeners on the views.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class SearchSongActivity$$ViewBinder<T extends com.ixvera.cn.jsmusicdemo.activity.SearchSongActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is not found, the quoted description names the field in the failure that
    // findRequiredView raises.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_my_back, "field 'rlMyBack' and method 'onClick'");
    target.rlMyBack = finder.castView(view, R.id.rl_my_back, "field 'rlMyBack'");
    // DebouncingOnClickListener drops extra clicks that fire in quick succession before forwarding
    // to onClick, so a double tap does not trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_title, "field 'tvMyTitle'");
    target.tvMyTitle = finder.castView(view, R.id.tv_my_title, "field 'tvMyTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_circle, "field 'ivCircle' and method 'onClick'");
    target.ivCircle = finder.castView(view, R.id.iv_circle, "field 'ivCircle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // The fields are cleared so the activity no longer holds view references after unbinding.
    target.ivBack = null;
    target.rlMyBack = null;
    target.tvMyTitle = null;
    target.tvRight = null;
    target.rlRight = null;
    target.ivCircle = null;
    target.recyclerView = null;
  }
}
