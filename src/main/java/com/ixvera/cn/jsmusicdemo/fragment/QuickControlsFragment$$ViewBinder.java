/*
 * Connects the seven view fields of a QuickControlsFragment to views in the given source. For each
 * field, bind looks up the required view by id and casts it to the field's type, and unbind sets
 * all seven back to null. Ids and field names differ for some pairs: R.id.tv_songname goes into
 * tv_song_name, R.id.iv_nextsong into next, and R.id.ll_nextsong into ll_next.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.view.CircleImageView;

public class QuickControlsFragment$$ViewBinder<T extends QuickControlsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup carries a description naming the target field. ButterKnife reports it if the id
    // is absent from the source or the view cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.sing_iv, "field 'sing_iv'");
    target.sing_iv = finder.castView(view, R.id.sing_iv, "field 'sing_iv'");
    view = finder.findRequiredView(source, R.id.tv_songname, "field 'tv_song_name'");
    target.tv_song_name = finder.castView(view, R.id.tv_songname, "field 'tv_song_name'");
    view = finder.findRequiredView(source, R.id.iv_nextsong, "field 'next'");
    target.next = finder.castView(view, R.id.iv_nextsong, "field 'next'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'play'");
    target.play = finder.castView(view, R.id.iv_play, "field 'play'");
    view = finder.findRequiredView(source, R.id.ll_play, "field 'll_play'");
    target.ll_play = finder.castView(view, R.id.ll_play, "field 'll_play'");
    view = finder.findRequiredView(source, R.id.ll_nextsong, "field 'll_next'");
    target.ll_next = finder.castView(view, R.id.ll_nextsong, "field 'll_next'");
    view = finder.findRequiredView(source, R.id.ll_play_type, "field 'll_play_type'");
    target.ll_play_type = finder.castView(view, R.id.ll_play_type, "field 'll_play_type'");
  }

  @Override
  public void unbind(T target) {
    // After this the fragment holds no view references; any later use of these fields meets null.
    target.sing_iv = null;
    target.tv_song_name = null;
    target.next = null;
    target.play = null;
    target.ll_play = null;
    target.ll_next = null;
    target.ll_play_type = null;
  }
}
