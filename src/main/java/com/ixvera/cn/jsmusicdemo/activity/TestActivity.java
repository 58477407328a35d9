/*
 * Minimal screen that only supplies the fragment_play layout to its base class; initView and
 * setData do nothing.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import com.ixvera.cn.jsmusicdemo.R;

public class TestActivity extends BaseActivity3 {

    /**
     * 用于获取该Activity对应的布局文件
     *
     * @return R.layout.xxx
     */
    @Override
    protected int getResourceId() {
        return R.layout.fragment_play;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setData() {

    }
}
