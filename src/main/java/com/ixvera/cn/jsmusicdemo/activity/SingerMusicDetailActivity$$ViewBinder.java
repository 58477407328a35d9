/*
 * Looks up the singer detail screen's views by id in source, stores five of them in the activity's
 * fields, and attaches debounced click listeners that call concerSinger and downAll. unbind clears
 * the same five fields, so the activity holds no view references after teardown; the ll_down view
 * is never stored and is only given a listener.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;

public class SingerMusicDetailActivity$$ViewBinder<T extends SingerMusicDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so each id used
    // here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.XrecycleView, "field 'rv_singer_detail'");
    target.rv_singer_detail = finder.castView(view, R.id.XrecycleView, "field 'rv_singer_detail'");
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    view = finder.findRequiredView(source, R.id.music_fanscount, "field 'music_fanscount'");
    target.music_fanscount = finder.castView(view, R.id.music_fanscount, "field 'music_fanscount'");
    view = finder.findRequiredView(source, R.id.music_guanzhu, "field 'music_guanzhu' and method 'concerSinger'");
    target.music_guanzhu = finder.castView(view, R.id.music_guanzhu, "field 'music_guanzhu'");
    // The listener goes on the same view just stored in music_guanzhu; the debouncing base ignores
    // rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.concerSinger();
      }
    });
    view = finder.findRequiredView(source, R.id.music_singer, "field 'music_singer'");
    target.music_singer = finder.castView(view, R.id.music_singer, "field 'music_singer'");
    view = finder.findRequiredView(source, R.id.ll_down, "method 'downAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.downAll();
      }
    });
  }

  @Override public void unbind(T target) {
    target.rv_singer_detail = null;
    target.back_iv = null;
    target.music_fanscount = null;
    target.music_guanzhu = null;
    target.music_singer = null;
  }
}
