/*
 * Wires the five views of a downloading-task row into DownloadingAdapter.MyViewHolder: bind looks
 * up each view by id in the source, casts it to the field's declared type (progress bar, text
 * views, frame layout) and stores it, and unbind sets each of those fields back to null. The
 * quoted field names go to the finder with each id for its error reporting.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class DownloadingAdapter$MyViewHolder$$ViewBinder<T extends DownloadingAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
    view = finder.findRequiredView(source, R.id.tv_song_name, "field 'tv_song_name'");
    target.tv_song_name = finder.castView(view, R.id.tv_song_name, "field 'tv_song_name'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    view = finder.findRequiredView(source, R.id.tv_total_len, "field 'tv_total_len'");
    target.tv_total_len = finder.castView(view, R.id.tv_total_len, "field 'tv_total_len'");
    view = finder.findRequiredView(source, R.id.fl_more, "field 'fl_more'");
    target.fl_more = finder.castView(view, R.id.fl_more, "field 'fl_more'");
  }

  /**
   * Clears exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.pb = null;
    target.tv_song_name = null;
    target.tv_tips = null;
    target.tv_total_len = null;
    target.fl_more = null;
  }
}
