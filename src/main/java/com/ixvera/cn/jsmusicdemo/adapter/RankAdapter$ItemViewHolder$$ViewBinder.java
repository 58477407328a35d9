/*
 * Binds each view field of a RankAdapter.ItemViewHolder to the child view with the matching id in
 * the chart card, and clears every one of them on unbind. Each field goes through
 * findRequiredView, so a card layout without one of these ids fails at bind time, and the message
 * names the field. castView then converts the found view to the field's declared ImageView or
 * TextView type. The fields form groups: a background and album image, the title, three rank lines
 * each split into a song part and a singer part, four corner thumbnails, and two status texts.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;

public class RankAdapter$ItemViewHolder$$ViewBinder<T extends RankAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.iv_album =finder.castView((View) finder.findRequiredView(source, R.id.iv_album, "field 'iv_album'"), R.id.iv_album, "field 'iv_album'");
    target.iv_background = finder.castView((View) finder.findRequiredView(source, R.id.iv_background, "field 'iv_background'"), R.id.iv_background, "field 'iv_background'");
    target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    // Rank lines come in pairs: tv_rank_N takes the numbered song name and tv_rank_N_2 the singer,
    // which is how RankAdapter fills them.
    target.tv_rank_1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_rank_1, "field 'tv_rank_1'"), R.id.tv_rank_1, "field 'tv_rank_1'");
    target.tv_rank_1_2 =finder.castView((View) finder.findRequiredView(source, R.id.tv_rank_1_2, "field 'tv_rank_1_2'"), R.id.tv_rank_1_2, "field 'tv_rank_1_2'");
    target.tv_rank_2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_rank_2, "field 'tv_rank_2'"), R.id.tv_rank_2, "field 'tv_rank_2'");
    target.tv_rank_2_2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_rank_2_2, "field 'tv_rank_2_2'"), R.id.tv_rank_2_2, "field 'tv_rank_2_2'");
    target.tv_rank_3 = finder.castView((View) finder.findRequiredView(source, R.id.tv_rank_3, "field 'tv_rank_3'"), R.id.tv_rank_3, "field 'tv_rank_3'");
    target.tv_rank_3_2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_rank_3_2, "field 'tv_rank_3_2'"), R.id.tv_rank_3_2, "field 'tv_rank_3_2'");
    // Four thumbnails; RankAdapter loads each one with a different rounded corner (top-left,
    // top-right, bottom-left, bottom-right).
    target.iv_album_bottom1 = finder.castView((View) finder.findRequiredView(source, R.id.iv_album_bottom1, "field 'iv_album_bottom1'"), R.id.iv_album_bottom1, "field 'iv_album_bottom1'");
    target.iv_album_bottom2 = finder.castView((View) finder.findRequiredView(source, R.id.iv_album_bottom2, "field 'iv_album_bottom2'"), R.id.iv_album_bottom2, "field 'iv_album_bottom2'");
    target.iv_album_bottom3 =finder.castView((View) finder.findRequiredView(source, R.id.iv_album_bottom3, "field 'iv_album_bottom3'"), R.id.iv_album_bottom3, "field 'iv_album_bottom3'");
    target.iv_album_bottom4 = finder.castView((View) finder.findRequiredView(source, R.id.iv_album_bottom4, "field 'iv_album_bottom4'"), R.id.iv_album_bottom4, "field 'iv_album_bottom4'");
    // tv_day takes the update note and tv_listen_count the formatted play count.
    target.tv_day = finder.castView((View) finder.findRequiredView(source, R.id.tv_day, "field 'tv_day'"), R.id.tv_day, "field 'tv_day'");
    target.tv_listen_count = finder.castView((View) finder.findRequiredView(source, R.id.tv_listen_count, "field 'tv_listen_count'"), R.id.tv_listen_count, "field 'tv_listen_count'");
  }

  /**
   * Nulls all fifteen fields that bind sets, so the holder no longer references the card's views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.iv_album = null;
    target.iv_background = null;
    target.tv_title = null;
    target.tv_rank_1 = null;
    target.tv_rank_1_2 = null;
    target.tv_rank_2 = null;
    target.tv_rank_2_2 = null;
    target.tv_rank_3 = null;
    target.tv_rank_3_2 = null;
    target.iv_album_bottom1 = null;
    target.iv_album_bottom2 = null;
    target.iv_album_bottom3 = null;
    target.iv_album_bottom4 = null;
    target.tv_day = null;
    target.tv_listen_count = null;
  }
}
