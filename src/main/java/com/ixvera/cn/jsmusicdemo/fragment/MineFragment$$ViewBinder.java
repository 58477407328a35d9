/*
 * Connects MineFragment's six title-bar and list widgets to the views in an inflated layout. bind
 * looks up each view by id and casts it into the matching target field. unbind sets those same six
 * fields back to null.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;

public class MineFragment$$ViewBinder<T extends com.ixvera.cn.jsmusicdemo.fragment.MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a required one, so a missing id fails here. The quoted field name is the text
   * used in that failure message. The list is cast to the custom XRecyclerView, so the layout must
   * declare that widget type under list_content.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.rlBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
    target.tvRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'");
    target.rlRight = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'"), R.id.rl_right, "field 'rlRight'");
    target.ivBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    target.listContent = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.list_content, "field 'listContent'"), R.id.list_content, "field 'listContent'");
  }

  /**
   * Clears exactly the fields that bind set, so the fragment no longer holds views after its view
   * is destroyed.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.rlBack = null;
    target.tvRight = null;
    target.rlRight = null;
    target.ivBack = null;
    target.listContent = null;
  }
}
