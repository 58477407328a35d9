/*
 * Hands the Context and fragment list to MyPagerAdapter at construction and adds no other
 * behavior.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ixvera.cn.jsmusicdemo.activity.MyPagerAdapter;

import java.util.List;

/**
 * 首页的页面：首页 / 音乐圈 / 消息 / 我的
 */
public class FragmentAdapter extends MyPagerAdapter {

    public FragmentAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        setFragments(context, fragments);
    }
}
