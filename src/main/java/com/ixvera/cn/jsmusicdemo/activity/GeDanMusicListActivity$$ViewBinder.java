/*
 * Attaches GeDanMusicListActivity's views and click handlers, then detaches the views again. bind
 * first lets the MyBaseActivity binder attach its own views, then looks up each view by id on the
 * given source, casts it to the target field's type and stores it on the activity. Six clickable
 * views get a DebouncingOnClickListener that forwards to a method on the activity; four of them
 * share target.onClick(View), which switches on the view id. unbind runs the parent's unbind, then
 * nulls every view field set here, so it must only follow a completed bind.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class GeDanMusicListActivity$$ViewBinder<T extends com.ixvera.cn.jsmusicdemo.activity.GeDanMusicListActivity> extends com.ixvera.cn.jsmusicdemo.activity.MyBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so views declared in MyBaseActivity are attached before any of
    // the ones below.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the quoted text
    // names the field in that error; castView converts the found view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.xrecycleView, "field 'xrecycleView'");
    target.xrecycleView = finder.castView(view, R.id.xrecycleView, "field 'xrecycleView'");
    view = finder.findRequiredView(source, R.id.tv_data_null, "field 'tv_data_null'");
    target.tv_data_null = finder.castView(view, R.id.tv_data_null, "field 'tv_data_null'");
    view = finder.findRequiredView(source, R.id.gedan_list_head, "field 'gedan_list_head'");
    target.gedan_list_head = finder.castView(view, R.id.gedan_list_head, "field 'gedan_list_head'");
    view = finder.findRequiredView(source, R.id.tv_gedan_name, "field 'tv_gedan_name'");
    target.tv_gedan_name = finder.castView(view, R.id.tv_gedan_name, "field 'tv_gedan_name'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'user_name'");
    target.user_name = finder.castView(view, R.id.user_name, "field 'user_name'");
    view = finder.findRequiredView(source, R.id.ll_shou_cang, "field 'll_shou_cang'");
    target.ll_shou_cang = finder.castView(view, R.id.ll_shou_cang, "field 'll_shou_cang'");
    // This view is both stored in a field and wired to a handler, which is why its label names the
    // field and the method together.
    view = finder.findRequiredView(source, R.id.ll_fen_xiang, "field 'll_fen_xiang' and method 'fenXiang'");
    target.ll_fen_xiang = finder.castView(view, R.id.ll_fen_xiang, "field 'll_fen_xiang'");
    // DebouncingOnClickListener drops extra clicks that arrive before the last one has been
    // handled, so a quick double tap calls fenXiang only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.fenXiang();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_xia_zai, "field 'll_xia_zai' and method 'downAll'");
    target.ll_xia_zai = finder.castView(view, R.id.ll_xia_zai, "field 'll_xia_zai'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.downAll();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_xin, "field 'iv_xin'");
    target.iv_xin = finder.castView(view, R.id.iv_xin, "field 'iv_xin'");
    // The more icon, the add button and the user avatar all call the activity's single
    // onClick(View), which picks the action from the clicked view's id.
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed through so target.onClick can switch on its id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onClick'");
    target.btAdd = finder.castView(view, R.id.bt_add, "field 'btAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.user_head, "field 'userHead' and method 'onClick'");
    target.userHead = finder.castView(view, R.id.user_head, "field 'userHead'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_folder_content, "field 'tvFolderContent'");
    target.tvFolderContent = finder.castView(view, R.id.tv_folder_content, "field 'tvFolderContent'");
    view = finder.findRequiredView(source, R.id.rl_image, "field 'rlImage'");
    target.rlImage = finder.castView(view, R.id.rl_image, "field 'rlImage'");
    view = finder.findRequiredView(source, R.id.iv_play_all, "field 'ivPlayAll' and method 'playAll'");
    target.ivPlayAll = finder.castView(view, R.id.iv_play_all, "field 'ivPlayAll'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.playAll();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_count_listen, "field 'tvCountListen'");
    target.tvCountListen = finder.castView(view, R.id.tv_count_listen, "field 'tvCountListen'");
    view = finder.findRequiredView(source, R.id.tv_coll_num, "field 'tvCollNum'");
    target.tvCollNum = finder.castView(view, R.id.tv_coll_num, "field 'tvCollNum'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsingToolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsingToolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.clMain, "field 'clMain'");
    target.clMain = finder.castView(view, R.id.clMain, "field 'clMain'");
    // rl_back is looked up only to attach the back handler; it has no field, so unbind below has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
  }

  @Override public void unbind(T target) {
    // The parent's fields are cleared first, then every field this class assigned in bind.
    super.unbind(target);

    // Only the field references are nulled; listeners attached in bind stay on the view objects.
    target.xrecycleView = null;
    target.tv_data_null = null;
    target.gedan_list_head = null;
    target.tv_gedan_name = null;
    target.user_name = null;
    target.ll_shou_cang = null;
    target.ll_fen_xiang = null;
    target.ll_xia_zai = null;
    target.iv_xin = null;
    target.ivMore = null;
    target.btAdd = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.rlTitle = null;
    target.userHead = null;
    target.tvFolderContent = null;
    target.rlImage = null;
    target.ivPlayAll = null;
    target.tvCountListen = null;
    target.tvCollNum = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.clMain = null;
  }
}
