/*
 * Runs the music home screen: a two-tab pager plus a round image, both of which outside code can
 * change through the static handler_. onCreateView binds the views and builds the tabs, then
 * creates handler_, so messages only reach views that exist. onDestroyView drops pending messages,
 * nulls handler_ and unbinds. A click on the image or on the search row starts an activity.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.Play2Activity;
import com.ixvera.cn.jsmusicdemo.activity.SearchActivity;
import com.ixvera.cn.jsmusicdemo.view.CircleImageView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * 音乐
 */
public class MusicHomeFragment extends Fragment {

    SmartTabLayout stTab;
    ViewPager vpPager;
    CircleImageView ivMusicImage;
    /**
     * Static so other code can post to it. It is non-null only between onCreateView and
     * onDestroyView, so senders must check for null.
     */
    public static Handler handler_;
    /**
     * Message codes: what 1 carries a Bitmap in obj for the round image, and what 2 moves the
     * pager to its second tab.
     */
    public static final int FIASH_ = 1;
    public static final int FLASH_MAKE = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_music_home, null);
        ButterKnife.bind(this, view);
        initMyView();
        handler_ = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case FIASH_:
                        Bitmap bitmap = (Bitmap) msg.obj;
                        ivMusicImage.setImageBitmap(bitmap);
                        break;
                    case FLASH_MAKE:
                        vpPager.setCurrentItem(1);
                        break;
                }
                // Returning false lets the Handler's own handleMessage run too. Unknown codes
                // change nothing.
                return false;
            }
        });
        return view;
    }

    private void initMyView() {
        FragmentPagerItems.Creator creatorF = FragmentPagerItems.with(getActivity());
        Bundler bundler = new Bundler();
        bundler.putSerializable("userId", "");
        // The order of these add calls fixes the indices: 音乐馆 is item 0 and 原创 is item 1, the one
        // FLASH_MAKE selects.
        creatorF.add("音乐馆", Music2Fragment.class, bundler.get());
        creatorF.add("原创", MTimeFragment.class, bundler.get());

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(), creatorF.create());
        vpPager.setAdapter(adapter);
        stTab.setViewPager(vpPager);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_music_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.iv_music_image:
                startActivity(new Intent(getActivity(), Play2Activity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler_ != null) {
            // Pending messages are removed before the field is nulled, so none is delivered to
            // views that unbind is about to clear.
            handler_.removeCallbacksAndMessages(null);
            handler_ = null;
        }
        ButterKnife.unbind(this);
    }
}
