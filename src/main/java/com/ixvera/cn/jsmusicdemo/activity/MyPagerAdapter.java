/*
 * Pager adapter that serves pages from a caller-supplied fragment list and shows or hides
 * fragments instead of letting the state adapter remove them. The list is held by reference, and
 * the pager is not notified here when it is replaced.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private Context context;
    private FragmentManager fm;

    public MyPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
        fragments = new ArrayList<Fragment>();
    }

    public void setFragments(Context context, List<Fragment> fragments) {
        this.fragments = fragments;
        this.context = context;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Pages map one-to-one to list indexes, so position 2 returns the third fragment; a
        // position past the end throws.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size() == 0 ? 0 : fragments.size();
    }

    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Each page that comes into range is shown again with a state-loss-tolerant commit.
        fm.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) getItem(position);
        // The fragment is hidden rather than removed, so it stays with the fragment manager.
        fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

}
