/*
 * Connects ChargeMusicActivity's view fields to their layout views and gives two of them click
 * handlers. bind looks up each view by id as required, casts it to the field's type, and stores it
 * on the target. The back and share views also get debounced listeners that call back() and
 * fenXiang(). unbind sets the same five fields back to null.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;

public class ChargeMusicActivity$$ViewBinder<T extends ChargeMusicActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.rv_charge = finder.castView((View) finder.findRequiredView(source, R.id.rv_charge, "field 'rv_charge'"), R.id.rv_charge, "field 'rv_charge'");
        target.tb_charge = finder.castView((View) finder.findRequiredView(source, R.id.tb_charge, "field 'tb_charge'"), R.id.tb_charge, "field 'tb_charge'");
        View view;
        // The same lookup serves both the field and the listener, so the view is kept in a local
        // rather than looked up twice.
        view = (View) finder.findRequiredView(source, R.id.iv_back_charge, "field 'iv_back' and method 'back'");
        target.iv_back = finder.castView(view, R.id.iv_back_charge, "field 'iv_back'");
        // A debounced listener ignores rapid repeat taps, so back() is not run twice from one
        // quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_send_charge, "field 'iv_fen_xiang' and method 'fenXiang'");
        target.iv_fen_xiang = finder.castView(view, R.id.iv_send_charge, "field 'iv_fen_xiang'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.fenXiang();
            }
        });
        target.iv_bg_charge = finder.castView((View) finder.findRequiredView(source, R.id.iv_bg_charge, "field 'iv_bg_charge'"), R.id.iv_bg_charge, "field 'iv_bg_charge'");
    }

    /**
     * Only the fields are cleared; the click listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.rv_charge = null;
        target.tb_charge = null;
        target.iv_back = null;
        target.iv_fen_xiang = null;
        target.iv_bg_charge = null;
    }
}
