/*
 * Tells whether the app is in the foreground by counting started activities through lifecycle
 * callbacks registered on the Application.
 */
package com.ixvera.cn.jsmusicdemo.application.my;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 应用前后台状态：有已启动（onStart 之后）的界面时处于前台
 */
public class ForegroundObserver implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so one count is shared by every observer; calling init twice registers two observers
     * and each start and stop is counted twice.
     */
    private static int sStartedCount;

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new ForegroundObserver());
    }

    public static boolean isForeground() {
        return sStartedCount > 0;
    }

    /**
     * When moving between screens the next one starts before the previous one stops, so the count
     * goes 1, 2, 1 and never touches zero.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        sStartedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        sStartedCount--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
