/*
 * Connects a MyInfo2Activity to the views of its inflated profile layout, and later lets go of
 * them. bind looks up each view by resource id in the given source through the ButterKnife Finder.
 * It casts the view to the type of the matching field and stores it on the target. The follow text
 * view also gets a click listener that calls the activity's toGanZhu. unbind sets the same fields
 * back to null, so the fields are usable only between a bind and the next unbind.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

/**
 * The generic bound lets the same binder serve MyInfo2Activity or any subclass of it, since only
 * the fields declared there are touched.
 */
public class MyInfo2Activity$$ViewBinder<T extends MyInfo2Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * The views are resolved in a fixed order, one required lookup and one cast per field, so a
   * layout missing any of these ids stops binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup because each view is only needed until it is cast and
    // stored.
    View view;
    // The quoted description names the field so that a failed lookup reports which binding had no
    // view with this id.
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    // castView turns the generic View into the field's declared type, and a type that does not
    // match fails with the same field description.
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.iv_myinfo_header, "field 'ivMyinfoHeader'");
    target.ivMyinfoHeader = finder.castView(view, R.id.iv_myinfo_header, "field 'ivMyinfoHeader'");
    view = finder.findRequiredView(source, R.id.tv_myinfo_nickname, "field 'tvMyinfoNickname'");
    target.tvMyinfoNickname = finder.castView(view, R.id.tv_myinfo_nickname, "field 'tvMyinfoNickname'");
    view = finder.findRequiredView(source, R.id.tv_myinfo_v, "field 'tvMyinfoV'");
    target.tvMyinfoV = finder.castView(view, R.id.tv_myinfo_v, "field 'tvMyinfoV'");
    view = finder.findRequiredView(source, R.id.rl_myinfo_v, "field 'rlMyinfoV'");
    target.rlMyinfoV = finder.castView(view, R.id.rl_myinfo_v, "field 'rlMyinfoV'");
    view = finder.findRequiredView(source, R.id.tv_myinfo_desc, "field 'tvMyinfoDesc'");
    target.tvMyinfoDesc = finder.castView(view, R.id.tv_myinfo_desc, "field 'tvMyinfoDesc'");
    view = finder.findRequiredView(source, R.id.tv_myinfo_id, "field 'tvMyinfoId'");
    target.tvMyinfoId = finder.castView(view, R.id.tv_myinfo_id, "field 'tvMyinfoId'");
    view = finder.findRequiredView(source, R.id.tv_myinfo_sex, "field 'tvMyinfoSex'");
    target.tvMyinfoSex = finder.castView(view, R.id.tv_myinfo_sex, "field 'tvMyinfoSex'");
    view = finder.findRequiredView(source, R.id.tv_myinfo_motto, "field 'tvMyinfoMotto'");
    target.tvMyinfoMotto = finder.castView(view, R.id.tv_myinfo_motto, "field 'tvMyinfoMotto'");
    view = finder.findRequiredView(source, R.id.tv_myinfo_guanzhu, "field 'tvMyinfoGuanzhu'");
    target.tvMyinfoGuanzhu = finder.castView(view, R.id.tv_myinfo_guanzhu, "field 'tvMyinfoGuanzhu'");
    view = finder.findRequiredView(source, R.id.ll_myinfo_guanzhu, "field 'llMyinfoGuanzhu'");
    target.llMyinfoGuanzhu = finder.castView(view, R.id.ll_myinfo_guanzhu, "field 'llMyinfoGuanzhu'");
    view = finder.findRequiredView(source, R.id.tv_myinfo_fensi, "field 'tvMyinfoFensi'");
    target.tvMyinfoFensi = finder.castView(view, R.id.tv_myinfo_fensi, "field 'tvMyinfoFensi'");
    view = finder.findRequiredView(source, R.id.ll_myinfo_fensi, "field 'llMyinfoFensi'");
    target.llMyinfoFensi = finder.castView(view, R.id.ll_myinfo_fensi, "field 'llMyinfoFensi'");
    view = finder.findRequiredView(source, R.id.tv_myinfo_dianzan, "field 'tvMyinfoDianzan'");
    target.tvMyinfoDianzan = finder.castView(view, R.id.tv_myinfo_dianzan, "field 'tvMyinfoDianzan'");
    view = finder.findRequiredView(source, R.id.ll_myinfo_dianzan, "field 'llMyinfoDianzan'");
    target.llMyinfoDianzan = finder.castView(view, R.id.ll_myinfo_dianzan, "field 'llMyinfoDianzan'");
    // This description names both the field and the click method, because this one view feeds the
    // field and the click handler.
    view = finder.findRequiredView(source, R.id.tv_to_guanzhu, "field 'tvToGuanzhu' and method 'toGanZhu'");
    target.tvToGuanzhu = finder.castView(view, R.id.tv_to_guanzhu, "field 'tvToGuanzhu'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // the follow button sends one follow request instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        // The target is captured as a final parameter, so the listener calls back into the same
        // activity instance that was bound.
        target.toGanZhu();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_ranking_title, "field 'tvRankingTitle'");
    target.tvRankingTitle = finder.castView(view, R.id.tv_ranking_title, "field 'tvRankingTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsingToolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsingToolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.st_tab, "field 'stTab'");
    target.stTab = finder.castView(view, R.id.st_tab, "field 'stTab'");
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'vpPager'");
    target.vpPager = finder.castView(view, R.id.vp_pager, "field 'vpPager'");
  }

  /**
   * Every field assigned in bind is cleared here, so the activity no longer refers to the views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivBg = null;
    target.ivMyinfoHeader = null;
    target.tvMyinfoNickname = null;
    target.tvMyinfoV = null;
    target.rlMyinfoV = null;
    target.tvMyinfoDesc = null;
    target.tvMyinfoId = null;
    target.tvMyinfoSex = null;
    target.tvMyinfoMotto = null;
    target.tvMyinfoGuanzhu = null;
    target.llMyinfoGuanzhu = null;
    target.tvMyinfoFensi = null;
    target.llMyinfoFensi = null;
    target.tvMyinfoDianzan = null;
    target.llMyinfoDianzan = null;
    target.tvToGuanzhu = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvRankingTitle = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.stTab = null;
    target.vpPager = null;
  }
}
