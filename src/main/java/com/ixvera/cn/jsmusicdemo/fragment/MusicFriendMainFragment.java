/*
 * Hosts a three-tab pager of feed pages and a button that opens AddMusicFriendActivity once the
 * user is logged in. onCreateView binds the tab strip, pager and button, builds the pages and
 * opens on the middle tab. On every page selection it asks the most recently created
 * MusicFriendFragment, through its static handler, to reload its first page. Login state is a
 * boolean stored in SPHelper; when it is false, LoginActivity is started instead.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.AddMusicFriendActivity;
import com.ixvera.cn.jsmusicdemo.activity.LoginActivity;
import com.ixvera.cn.jsmusicdemo.fragment.video.VideoListFragment;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class MusicFriendMainFragment extends Fragment {

    SmartTabLayout stTab;
    ViewPager vpPager;
    LinearLayout llTu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_music_friend_main, null);
        ButterKnife.bind(this, view);
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getActivity());
        Bundler bundler = new Bundler();
        // The second and third tabs each get "type" = 1, while the first tab gets no arguments.
        bundler.putSerializable("type",1);
        Bundler bundler2 = new Bundler();
        bundler2.putSerializable("type",1);
        creator.add("热门",VideoListFragment.class);
        creator.add("推荐", MusicFollowFriendFragment.class,bundler.get());
        creator.add("发现",MusicFriendRecommend2Fragment.class,bundler2.get());
        FragmentPagerItemAdapter fragmentPagerItemAdapter =
                new FragmentPagerItemAdapter(
                        getChildFragmentManager(), creator.create());
        vpPager.setAdapter(fragmentPagerItemAdapter);
        stTab.setViewPager(vpPager);
        // Index 1 is the second tab, so the screen opens there rather than on the first.
        vpPager.setCurrentItem(1);
        stTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // handler_ is null until a MusicFriendFragment has been created. Once set, it
                // belongs to the last one created, which clears its list and reloads page 1.
                if (MusicFriendFragment.handler_!=null){
                    MusicFriendFragment.handler_.obtainMessage(MusicFriendFragment.FLASH_).sendToTarget();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        return view;
    }
    void toCreateFriend(){
        if(isLoginWithJump()){
            startActivity(new Intent(getActivity(), AddMusicFriendActivity.class));
        }

    }
    public boolean isLoginWithJump() {
        // Uses request code 0 for the login screen.
        return isLoginWithJump(0);
    }


    /**
     * Returns true when logged in. Otherwise it starts LoginActivity for a result with requestCode
     * and returns false, so the caller does not continue.
     */
    public boolean isLoginWithJump(int requestCode) {
        if(isLogin()) {
            return true;
        }
        LoginActivity.actionStartForResult(this, requestCode);
        return false;
    }
    public static boolean isLogin() {
        return SPHelper.getInstance().getBoolean("is_login");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
