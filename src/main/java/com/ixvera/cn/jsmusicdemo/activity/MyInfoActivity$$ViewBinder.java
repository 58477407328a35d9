/*
 * Binds the profile screen's layout views to the activity's fields and wires its single click
 * handler. bind looks up each view by resource id, casts it to the field's type and assigns it,
 * then attaches a debounced click listener to the follow button that calls the activity's
 * toGanZhu. unbind clears the same fields, so binding and unbinding have to cover the same set of
 * views.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class MyInfoActivity$$ViewBinder<T extends MyInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field is bound in two steps: findRequiredView fails with an error naming the quoted
     * description if the id is not in the layout, and castView then casts to the field's declared
     * type. A layout missing any of these ids stops binding at that field, and the fields after it
     * are left unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view local is reused for every lookup. Only its last value, the follow button, is
        // still used after the assignments.
        view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
        target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
        view = finder.findRequiredView(source, R.id.iv_myinfo_header, "field 'ivMyinfoHeader'");
        target.ivMyinfoHeader = finder.castView(view, R.id.iv_myinfo_header, "field 'ivMyinfoHeader'");
        view = finder.findRequiredView(source, R.id.tv_myinfo_nickname, "field 'tvMyinfoNickname'");
        target.tvMyinfoNickname = finder.castView(view, R.id.tv_myinfo_nickname, "field 'tvMyinfoNickname'");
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
        view = finder.findRequiredView(source, R.id.st_tab, "field 'stTab'");
        target.stTab = finder.castView(view, R.id.st_tab, "field 'stTab'");
        view = finder.findRequiredView(source, R.id.vp_pager, "field 'vpPager'");
        target.vpPager = finder.castView(view, R.id.vp_pager, "field 'vpPager'");
        view = finder.findRequiredView(source, R.id.view_need_offset, "field 'viewNeedOffset'");
        target.viewNeedOffset = finder.castView(view, R.id.view_need_offset, "field 'viewNeedOffset'");
        view = finder.findRequiredView(source, R.id.rl_myinfo_back, "field 'rlMyinfoBack'");
        target.rlMyinfoBack = finder.castView(view, R.id.rl_myinfo_back, "field 'rlMyinfoBack'");
        view = finder.findRequiredView(source, R.id.tv_myinfo_v, "field 'tvMyinfoV'");
        target.tvMyinfoV = finder.castView(view, R.id.tv_myinfo_v, "field 'tvMyinfoV'");
        view = finder.findRequiredView(source, R.id.rl_myinfo_v, "field 'rlMyinfoV'");
        target.rlMyinfoV = finder.castView(view, R.id.rl_myinfo_v, "field 'rlMyinfoV'");
        // This description names both the field and the click method because this one view serves
        // both. It appears in the failure message if the id is missing.
        view = finder.findRequiredView(source, R.id.tv_to_guanzhu, "field 'tvToGuanzhu' and method 'toGanZhu'");
        target.tvToGuanzhu = finder.castView(view, R.id.tv_to_guanzhu, "field 'tvToGuanzhu'");
        // DebouncingOnClickListener drops repeated taps that arrive before the main thread
        // re-enables it. This keeps a fast double tap from sending two follow requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // The call goes straight to the package-private toGanZhu, which works because the
                // binder sits in the activity's package.
                target.toGanZhu();
            }
        });
    }

    /**
     * Only the field references are nulled here. The click listener set in bind stays on the view
     * object itself.
     */
    @Override public void unbind(T target) {
        target.ivBg = null;
        target.ivMyinfoHeader = null;
        target.tvMyinfoNickname = null;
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
        target.stTab = null;
        target.vpPager = null;
        target.viewNeedOffset = null;
        target.rlMyinfoBack = null;
        target.tvMyinfoV = null;
        target.rlMyinfoV = null;
        target.tvToGuanzhu = null;
    }
}
