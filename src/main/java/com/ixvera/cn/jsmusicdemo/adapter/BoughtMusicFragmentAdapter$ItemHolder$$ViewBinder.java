/*
 * Binds the five views of a BoughtMusicFragmentAdapter row holder and nulls them on unbind. Field
 * names differ from ids: tv_song takes R.id.tv_title, tv_sing takes R.id.tv_artist, and isPlayView
 * takes R.id.v_playing. Each view is a required lookup in the source view; all but isPlayView are
 * cast to their field's type.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class BoughtMusicFragmentAdapter$ItemHolder$$ViewBinder<T extends com.ixvera.cn.jsmusicdemo.adapter.BoughtMusicFragmentAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_song'");
    target.tv_song = finder.castView(view, R.id.tv_title, "field 'tv_song'");
    view = finder.findRequiredView(source, R.id.tv_artist, "field 'tv_sing'");
    target.tv_sing = finder.castView(view, R.id.tv_artist, "field 'tv_sing'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'iv_more'");
    target.iv_more = finder.castView(view, R.id.iv_more, "field 'iv_more'");
    view = finder.findRequiredView(source, R.id.v_playing, "field 'isPlayView'");
    // isPlayView is declared as a plain View, so the found view is assigned without a cast.
    target.isPlayView = view;
    view = finder.findRequiredView(source, R.id.tv_sole, "field 'tv_sole'");
    target.tv_sole = finder.castView(view, R.id.tv_sole, "field 'tv_sole'");
  }

  /**
   * Nulls each of the five fields set in bind.
   */
  @Override public void unbind(T target) {
    target.tv_song = null;
    target.tv_sing = null;
    target.iv_more = null;
    target.isPlayView = null;
    target.tv_sole = null;
  }
}
