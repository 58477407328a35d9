/*
 * Binds the three view fields of a SingerMusicAdapter row holder and clears them again. bind finds
 * each id in the holder's item view and casts the view to the field's type. unbind sets the same
 * three fields to null. The holder's constructor call to ButterKnife.bind(this, itemView) is what
 * runs this binding.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class SingerMusicAdapter$MyHolder$$ViewBinder<T extends SingerMusicAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error if the id is not in the layout, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_sort, "field 'tv_sort'");
    target.tv_sort = finder.castView(view, R.id.tv_sort, "field 'tv_sort'");
    view = finder.findRequiredView(source, R.id.cv_photo, "field 'cv_photo'");
    target.cv_photo = finder.castView(view, R.id.cv_photo, "field 'cv_photo'");
    view = finder.findRequiredView(source, R.id.tv_singer_name, "field 'tv_singer_name'");
    target.tv_singer_name = finder.castView(view, R.id.tv_singer_name, "field 'tv_singer_name'");
  }

  @Override
  public void unbind(T target) {
    // After this, the holder's fields are null until bind runs again.
    target.tv_sort = null;
    target.cv_photo = null;
    target.tv_singer_name = null;
  }
}
