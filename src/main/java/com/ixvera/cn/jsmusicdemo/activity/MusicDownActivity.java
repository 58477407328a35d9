/*
 * A two-tab screen that pages between a local music fragment and a downloading fragment. The base
 * class's onCreate sets the layout and binds views before this onCreate runs initView. initView
 * puts both fragments into a pager adapter and colours the tabs. initViewListener then makes tab
 * taps switch pages and page changes recolour the tabs. The tab for the current page has blue text
 * and the other tab is grey.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.fragment.DownloadingFragment;
import com.ixvera.cn.jsmusicdemo.fragment.LocalMusic2Fragment;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MusicDownActivity extends MyBaseActivity implements View.OnClickListener {

    TextView tv_left;
    TextView tv_right;
    ViewPager vp;
    private List<Fragment> fragments;
    private ProgressDialog mProgressDialog;
    private GradientDrawable leftDrawable;
    private GradientDrawable rightBackground;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
        initView();
        initViewListener();
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_musicdown;
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initView() {
        // The casts require both tab backgrounds to be GradientDrawable shapes. The two drawables
        // are stored but not used further in this class.
        leftDrawable = (GradientDrawable) tv_left.getBackground();
        rightBackground = (GradientDrawable) tv_right.getBackground();

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.loading));
        fragments = new ArrayList<Fragment>();
        LocalMusic2Fragment localFragment = new LocalMusic2Fragment();
        DownloadingFragment downFragment = new DownloadingFragment();
        fragments.add(localFragment);
        fragments.add(downFragment);

        // The fragment list is handed over after the adapter is attached, and notifyDataSetChanged
        // then tells the pager that its pages changed.
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);
        adapter.setFragments(this, fragments);
        adapter.notifyDataSetChanged();
        // Page 0 is shown first, so the left tab starts highlighted.
        setRightView();
    }


    private void initViewListener() {
        tv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0, the left tab, calls setRightView, which colours the left text blue.
                // Position 1 calls setLeftView, which colours the right text blue. Any other
                // position changes nothing.
                switch (position) {
                    case 0:
                        setRightView();
                        break;
                    case 1:
                        setLeftView();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The starting tab colours come from setRightView in initView, not from this call.
        vp.setCurrentItem(0);
    }

    public void back() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Tab taps only change the page. Recolouring happens in the page-change listener, so
        // swipes and taps go through the same path.
        switch (v.getId()) {
            case R.id.tv_left_title:
                vp.setCurrentItem(0);
                break;
            case R.id.tv_right_title:
                vp.setCurrentItem(1);
                break;
        }
    }

    /**
     * Greys the left tab and colours the right tab blue; used when page 1 is selected.
     */
    public void setLeftView() {
        tv_left.setTextColor(getResources().getColor(R.color.grey));
        tv_right.setTextColor(getResources().getColor(R.color.blue));
    }

    /**
     * Colours the left tab blue and greys the right tab; used for page 0 and at start-up.
     */
    public void setRightView() {
        tv_left.setTextColor(getResources().getColor(R.color.blue));
        tv_right.setTextColor(getResources().getColor(R.color.grey));
    }
}
