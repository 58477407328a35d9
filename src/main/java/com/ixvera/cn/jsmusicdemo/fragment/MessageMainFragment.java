/*
 * Hosts a two-tab screen whose pages are shown in a ViewPager driven by a SmartTabLayout. The view
 * is bound in onCreateView, and then the pager, tab strip, starting page and page-change listener
 * are set up in that order. onViewClicked handles the two header buttons that the generated binder
 * wires up.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.message.NewFollowActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class MessageMainFragment extends Fragment {


    SmartTabLayout stTab;
    ViewPager vpPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = View.inflate(getActivity(), R.layout.fragment_music_message_main, null);
        ButterKnife.bind(this, inflate);
        // Tab order sets the page indices: "动态" with MusicFollowFriendFragment is 0, and "消息" with
        // MessageHomeFragment is 1.
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getActivity());
        creator.add("动态", MusicFollowFriendFragment.class);
        creator.add("消息", MessageHomeFragment.class);
        // The child fragment manager keeps the page fragments nested under this fragment.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), creator.create());
        vpPager.setAdapter(adapter);
        stTab.setViewPager(vpPager);
        // The pager opens on index 1, the "消息" page, instead of the first tab.
        vpPager.setCurrentItem(1);
        // The listener is registered on the tab layout, which was attached to the pager just
        // above.
        stTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page selection sends a message with what = 1 to MusicFriendFragment's
                // static handler, but only while that handler is non-null.
                if (MusicFriendFragment.handler_ != null) {
                    MusicFriendFragment.handler_.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return inflate;
    }


    /**
     * Both buttons open NewFollowActivity and differ only in the "name" extra they pass.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_match:
                intent = new Intent(getActivity(), NewFollowActivity.class);
                intent.putExtra("name", "灵魂匹配");
                startActivity(intent);
                break;
            case R.id.ll_add_friend:
                intent = new Intent(getActivity(), NewFollowActivity.class);
                intent.putExtra("name", "添加好友");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
