/*
 * Binds the views of an AddMusicFriendActivity layout to its fields and click methods, and clears
 * those fields on unbind. bind finds each required view by id, casts it to the field's type, and
 * for the check icon, the back area and the publish button attaches a listener that forwards the
 * tap to the matching activity method. unbind nulls only the stored fields; the publish button has
 * no field, so nothing is cleared for it.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class  AddMusicFriendActivity$$ViewBinder<T extends AddMusicFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; findRequiredView throws if the id is absent from
    // source, and the quoted text names the field or method in that message.
    View view;
    view = finder.findRequiredView(source, R.id.et_title, "field 'et_title'");
    target.et_title = finder.castView(view, R.id.et_title, "field 'et_title'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_contnet'");
    target.et_contnet = finder.castView(view, R.id.et_content, "field 'et_contnet'");
    view = finder.findRequiredView(source, R.id.iv_check, "field 'iv_check' and method 'isSelceted'");
    target.iv_check = finder.castView(view, R.id.iv_check, "field 'iv_check'");
    // The debouncing listener ignores a repeat tap that arrives before the first one is handled,
    // so isSelceted runs once per click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isSelceted();
      }
    });
    view = finder.findRequiredView(source, R.id.add_pic, "field 'add_pic'");
    target.add_pic = finder.castView(view, R.id.add_pic, "field 'add_pic'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'cancel'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_music_class, "field 'rvMusicClass'");
    target.rvMusicClass = finder.castView(view, R.id.rv_music_class, "field 'rvMusicClass'");
    // The publish button is looked up only to attach its listener and is never stored on target.
    view = finder.findRequiredView(source, R.id.tv_fa_bu, "method 'publish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publish();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listeners stay on the views; only the references held by target are dropped.
    target.et_title = null;
    target.et_contnet = null;
    target.iv_check = null;
    target.add_pic = null;
    target.tvTitle = null;
    target.rlBack = null;
    target.rvMusicClass = null;
  }
}
