/*
 * Binds the accompaniment screen's twelve views from the source into the activity's fields. Two of
 * them, the back area and the make-music text, are wired to the activity's onViewClicked through
 * debounced click listeners. Each lookup goes through findRequiredView, and the quoted string
 * names the field in the failure message when an id is absent. unbind nulls all twelve fields but
 * leaves the listeners on the views.
 */
package com.ixvera.cn.jsmusicdemo.activity.makemusic;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class AccompanyMainActivity$$ViewBinder<T extends AccompanyMainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle'");
        target.tvLeftTitle = (TextView) finder.castView(view, R.id.tv_left_title, "field 'tvLeftTitle'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // rl_back carries both a field and a click handler, so its description names both in any
        // failure message.
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
        // The debouncing listener filters rapid repeat clicks before forwarding the click to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
        target.rlRight = (RelativeLayout) finder.castView(view, R.id.rl_right, "field 'rlRight'");
        view = finder.findRequiredView(source, R.id.st_tab, "field 'stTab'");
        target.stTab = (SmartTabLayout) finder.castView(view, R.id.st_tab, "field 'stTab'");
        // vpPager and stTab are bound separately here; the activity links them later through
        // setViewPager.
        view = finder.findRequiredView(source, R.id.vp_pager, "field 'vpPager'");
        target.vpPager = (ViewPager) finder.castView(view, R.id.vp_pager, "field 'vpPager'");
        view = finder.findRequiredView(source, R.id.iv_accompany_image, "field 'ivAccompanyImage'");
        target.ivAccompanyImage = (ImageView) finder.castView(view, R.id.iv_accompany_image, "field 'ivAccompanyImage'");
        view = finder.findRequiredView(source, R.id.tv_accompany_name, "field 'tvAccompanyName'");
        target.tvAccompanyName = (TextView) finder.castView(view, R.id.tv_accompany_name, "field 'tvAccompanyName'");
        view = finder.findRequiredView(source, R.id.tv_accompany_duation, "field 'tvAccompanyDuation'");
        target.tvAccompanyDuation = (TextView) finder.castView(view, R.id.tv_accompany_duation, "field 'tvAccompanyDuation'");
        // Like rl_back, tv_make_music gets both a field and a forwarding click listener; the
        // activity tells the two apart by view id.
        view = finder.findRequiredView(source, R.id.tv_make_music, "field 'tvMakeMusic' and method 'onViewClicked'");
        target.tvMakeMusic = (TextView) finder.castView(view, R.id.tv_make_music, "field 'tvMakeMusic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing these references lets the views be released once the activity is gone; the
        // order of the assignments does not matter.
        target.tvLeftTitle = null;
        target.tvTitle = null;
        target.ivBack = null;
        target.rlBack = null;
        target.tvRight = null;
        target.rlRight = null;
        target.stTab = null;
        target.vpPager = null;
        target.ivAccompanyImage = null;
        target.tvAccompanyName = null;
        target.tvAccompanyDuation = null;
        target.tvMakeMusic = null;
    }
}
