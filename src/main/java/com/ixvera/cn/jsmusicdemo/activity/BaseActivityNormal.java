/*
 * Base for plain screens: onCreate removes the title bar, sets the subclass's layout, binds views,
 * then calls initView and setData in that order, so setData can rely on views found in initView.
 * It also holds the login check that other screens reuse.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.utils.SPHelper;

/**
 * 普通界面的基类（没有播放条）
 */
public abstract class BaseActivityNormal extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置布局内容
        setContentView(getResourceId());
        ButterKnife.bind(this);
        initView();
        setData();
    }

    /**
     * 加载布局文件
     */
    protected abstract int getResourceId();

    /**
     * 初始化view
     */
    protected abstract void initView();

    protected abstract void setData();//初始化数据

    /**
     * 判断是否登录
     */
    public static boolean isLogin() {
        // Login state is only this stored "is_login" flag; no server check is made.
        return SPHelper.getInstance().getBoolean("is_login");
    }

    /**
     * 判断是否登录，未登录时跳转到登录页
     */
    public boolean isLoginWithJump() {
        if (isLogin()) {
            return true;
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        return false;
    }
}
