/*
 * Base fragment that, once its activity exists, creates a main-thread handler and runs the project
 * ViewBinder over its root view, then calls the setListener hook on each start.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.ixvera.cn.jsmusicdemo.my.utils.binding.ViewBinder;

public abstract class MyBaseFragment extends Fragment {

    /**
     * Stays null until onActivityCreated.
     */
    protected Handler handler;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handler = new Handler(Looper.getMainLooper());
        ViewBinder.bind(this, getView());
    }

    @Override
    public void onStart() {
        super.onStart();
        setListener();
    }

    /**
     * Runs on every onStart, so an override must cope with being called more than once.
     */
    protected void setListener() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
