/*
 * Base activity with no layout of its own. onCreate removes the title bar, creates a main-thread
 * handler for subclasses and runs the project's ViewBinder on itself. onStart calls the
 * setListener hook. The class also provides login checks based on a stored "is_login" flag, plus a
 * variant that opens LoginActivity when the flag is false.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.ixvera.cn.jsmusicdemo.my.utils.binding.ViewBinder;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;

/**
 * 基类
 */
public abstract class MyBase2Activity extends AppCompatActivity {

    protected Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        handler = new Handler(Looper.getMainLooper());
        ViewBinder.bind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // setListener runs on every onStart, not only once, so an override runs again each time
        // the activity comes back to the foreground.
        setListener();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected void setListener(){

    }

    /**
     * 判断是否登录
     */
    public boolean isLogin() {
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
