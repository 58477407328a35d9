/*
 * Binds the singer detail screen's views and click handlers, after the parent binder has bound its
 * own. Each required view is looked up by id in the source and, where the field type needs it,
 * cast before being stored on the target. Three views also get debounced click listeners that call
 * the target's concerSinger, detail and back methods. unbind clears the parent's fields first and
 * then nulls every field set here.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class NewSingerMusicDetailActivity$$ViewBinder<T extends com.ixvera.cn.jsmusicdemo.activity.NewSingerMusicDetailActivity> extends com.ixvera.cn.jsmusicdemo.activity.MyBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the base activity's views are bound before this class's.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.app_bar, "field 'app_bar'");
    target.app_bar = finder.castView(view, R.id.app_bar, "field 'app_bar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.bg_iv, "field 'bg_iv'");
    target.bg_iv = finder.castView(view, R.id.bg_iv, "field 'bg_iv'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    // iv_back is declared as a plain View, so it is stored without a cast.
    target.iv_back = view;
    view = finder.findRequiredView(source, R.id.music_singer, "field 'music_singer'");
    target.music_singer = finder.castView(view, R.id.music_singer, "field 'music_singer'");
    view = finder.findRequiredView(source, R.id.music_fanscount, "field 'music_fanscount'");
    target.music_fanscount = finder.castView(view, R.id.music_fanscount, "field 'music_fanscount'");
    // This view is both a field and a click target, so the description names both; the listener
    // goes on the same view object.
    view = finder.findRequiredView(source, R.id.music_guanzhu, "field 'music_guanzhu' and method 'concerSinger'");
    target.music_guanzhu = finder.castView(view, R.id.music_guanzhu, "field 'music_guanzhu'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.concerSinger();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pepole_detail, "field 'pepole_detail' and method 'detail'");
    target.pepole_detail = finder.castView(view, R.id.tv_pepole_detail, "field 'pepole_detail'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.detail();
        }
      });
    view = finder.findRequiredView(source, R.id.tab_singer_detail, "field 'tb_singer_detail'");
    target.tb_singer_detail = finder.castView(view, R.id.tab_singer_detail, "field 'tb_singer_detail'");
    view = finder.findRequiredView(source, R.id.vp_singer_detail, "field 'vp_singer'");
    target.vp_singer = finder.castView(view, R.id.vp_singer_detail, "field 'vp_singer'");
    view = finder.findRequiredView(source, R.id.cl_main, "field 'cl_main'");
    target.cl_main = finder.castView(view, R.id.cl_main, "field 'cl_main'");
    // rl_back is only a click target and is stored in no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Only fields are nulled; the click listeners stay attached to their views.
    target.app_bar = null;
    target.tv_title = null;
    target.toolbar = null;
    target.bg_iv = null;
    target.iv_back = null;
    target.music_singer = null;
    target.music_fanscount = null;
    target.music_guanzhu = null;
    target.pepole_detail = null;
    target.tb_singer_detail = null;
    target.vp_singer = null;
    target.cl_main = null;
  }
}
