/*
 * Binds the three TextViews of a MessageViewHolder through ButterKnife. bind looks up each view by
 * id in the source view, casts it and stores it on the holder, and unbind clears those fields.
 * findRequiredView throws if an id is absent, naming the field in its message.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class MessageAdapter$MessageViewHolder$$ViewBinder<T extends MessageAdapter.MessageViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_message, "field 'tv_title_message'");
    target.tv_title_message = finder.castView(view, R.id.tv_title_message, "field 'tv_title_message'");
    view = finder.findRequiredView(source, R.id.tv_time_message, "field 'tv_time_message'");
    target.tv_time_message = finder.castView(view, R.id.tv_time_message, "field 'tv_time_message'");
    view = finder.findRequiredView(source, R.id.tv_content_message, "field 'tv_content_message'");
    target.tv_content_message = finder.castView(view, R.id.tv_content_message, "field 'tv_content_message'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row views once it is unbound.
    target.tv_title_message = null;
    target.tv_time_message = null;
    target.tv_content_message = null;
  }
}
