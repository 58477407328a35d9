/*
 * Binds the single image view of a feed-detail row into FeedDetailAdapter.TitleViewHolder by id
 * with a cast to ImageView, and unbind sets that field back to null.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class FeedDetailAdapter$TitleViewHolder$$ViewBinder<T extends FeedDetailAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_feed_detail, "field 'iv_feed_detail'");
    target.iv_feed_detail = finder.castView(view, R.id.iv_feed_detail, "field 'iv_feed_detail'");
  }

  @Override public void unbind(T target) {
    target.iv_feed_detail = null;
  }
}
