/*
 * Base fragment that calls the subclass's init() once the host activity is created, and offers a
 * login check that opens the login screen for a result when no login flag is stored.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.os.Bundle;

import com.ixvera.cn.jsmusicdemo.activity.LoginActivity;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;

/**
 * Fragment 基类：子类在 onCreateView 里加载并绑定布局，视图建好后调用 init()，
 * 每次 onStart 调用 setListener()。
 */
public abstract class BaseFragment extends MyBaseFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init() runs after super, so views that the subclass bound in onCreateView already exist.
        init();
    }

    /**
     * 初始化
     */
    protected abstract void init();

    /**
     * 判断是否登录，未登录时跳转到登录页（带请求码）
     */
    public boolean isLoginWithJump(int requestCode) {
        // Returns false after starting the login screen, so callers should stop the guarded action
        // and resume it from the result for requestCode.
        if (SPHelper.getInstance().getBoolean("is_login")) {
            return true;
        }
        LoginActivity.actionStartForResult(this, requestCode);
        return false;
    }
}
