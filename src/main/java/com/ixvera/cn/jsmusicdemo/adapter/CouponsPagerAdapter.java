/*
 * Pager adapter that takes its fragment list at construction and otherwise behaves exactly like
 * MyPagerAdapter, without storing a Context.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ixvera.cn.jsmusicdemo.activity.MyPagerAdapter;

import java.util.List;

/**
 * 优惠券页面：未使用 / 已使用 / 已失效
 */
public class CouponsPagerAdapter extends MyPagerAdapter {

    public CouponsPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        setFragments(fragments);
    }
}
