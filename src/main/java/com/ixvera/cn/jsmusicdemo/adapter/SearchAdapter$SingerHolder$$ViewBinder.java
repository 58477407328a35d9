/*
 * Fills a SearchAdapter.SingerHolder with its photo, name, description and more-options views, and
 * clears them on unbind. Each view is looked up as required by id, then cast to the field's
 * declared type through the explicit type argument. unbind nulls all four fields so the holder no
 * longer keeps the row's views.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.view.CircleImageView;

public class SearchAdapter$SingerHolder$$ViewBinder<T extends SearchAdapter.SingerHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails when the id is absent, so item_singer_detail, the layout
    // SearchAdapter inflates for singer rows, must contain all four ids.
    view = finder.findRequiredView(source, R.id.civ_photo, "field 'civ_photo'");
    target.civ_photo = finder.<CircleImageView>castView(view, R.id.civ_photo, "field 'civ_photo'");
    view = finder.findRequiredView(source, R.id.music_name, "field 'music_name'");
    target.music_name = finder.<TextView>castView(view, R.id.music_name, "field 'music_name'");
    view = finder.findRequiredView(source, R.id.music_singer, "field 'music_singer'");
    target.music_singer = finder.<TextView>castView(view, R.id.music_singer, "field 'music_singer'");
    view = finder.findRequiredView(source, R.id.ll_more, "field 'll_more'");
    target.ll_more = finder.<LinearLayout>castView(view, R.id.ll_more, "field 'll_more'");
  }

  @Override
  public void unbind(T target) {
    target.civ_photo = null;
    target.music_name = null;
    target.music_singer = null;
    target.ll_more = null;
  }
}
