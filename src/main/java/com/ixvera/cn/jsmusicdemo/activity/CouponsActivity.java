/*
 * Shows coupons split into three pages: unused, used and expired. initView builds one fragment per
 * page and hands them, in that order, to CouponsPagerAdapter on the ViewPager. It then links the
 * tab strip to the pager and labels the tabs from mTitles. back() closes the screen and releases
 * the bound views.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.CouponsPagerAdapter;
import com.ixvera.cn.jsmusicdemo.fragment.HasUsedCouponsFragment;
import com.ixvera.cn.jsmusicdemo.fragment.NoUseCouponsFragment;
import com.ixvera.cn.jsmusicdemo.fragment.OutDateCouponsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 */
public class CouponsActivity extends BaseActivityNormal {

    TextView tv_title;
    TabLayout tb_layout_coupons;
    ViewPager viewPager;


    private List<Fragment> fragments = null;
    private NoUseCouponsFragment noUseCouponsFragment = null;//未使用
    private HasUsedCouponsFragment hasUsedCouponsFragment = null;//已使用
    private OutDateCouponsFragment outDateCouponsFragment = null;//已失效
    private CouponsPagerAdapter couponsPagerAdapter = null;
    /**
     * Titles are matched to fragments by index, so this order must follow the order in which the
     * fragments are added below.
     */
    static final String[] mTitles = new String[]{"未使用", "已使用", "已失效"};


    @Override
    protected int getResourceId() {
        return R.layout.activity_coupons;
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initView() {

        tv_title.setText("优惠券");

        fragments = new ArrayList<>();

        noUseCouponsFragment = new NoUseCouponsFragment();
        hasUsedCouponsFragment = new HasUsedCouponsFragment();
        outDateCouponsFragment = new OutDateCouponsFragment();

        fragments.add(noUseCouponsFragment);
        fragments.add(hasUsedCouponsFragment);
        fragments.add(outDateCouponsFragment);

        couponsPagerAdapter = new CouponsPagerAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(couponsPagerAdapter);
        // Creates the tab strip's tabs from the pager's pages, so the getTabAt calls below only
        // find tabs because the adapter already holds three fragments.
        tb_layout_coupons.setupWithViewPager(viewPager);

        // Labels are set after linking, so these texts replace whatever titles the linking gave
        // the tabs.
        tb_layout_coupons.getTabAt(0).setText(mTitles[0]);
        tb_layout_coupons.getTabAt(1).setText(mTitles[1]);
        tb_layout_coupons.getTabAt(2).setText(mTitles[2]);

    }

    void back() {
        finish();
        // Clears the bound fields through CouponsActivity$$ViewBinder.unbind after finish has been
        // requested.
        ButterKnife.unbind(this);
    }
}
