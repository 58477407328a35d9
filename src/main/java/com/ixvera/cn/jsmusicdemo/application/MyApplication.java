/*
 * Process-wide application object. On creation it records itself as the static instance and
 * context, starts tracking the current activity, initialises analytics, sharing, push, update and
 * ad SDKs, caches the screen size and starts the playback service. Other code reads this state
 * through static getters and fields that hold their values only after onCreate has run. Activities
 * passed to addActivity stay in a static list until clearActivity finishes and empties them all.
 * The current activity is tracked separately by the lifecycle callbacks registered in
 * initGlobeActivity.
 */
package com.ixvera.cn.jsmusicdemo.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;
import android.util.DisplayMetrics;
import android.view.View;

import com.ixvera.cn.jsmusicdemo.application.my.AppCache;
import com.ixvera.cn.jsmusicdemo.application.my.ForegroundObserver;
import com.ixvera.cn.jsmusicdemo.dao.MyOpenHelper;
import com.ixvera.cn.jsmusicdemo.my.service.PlayService;
import com.ixvera.cn.jsmusicdemo.service.PushIntentService;
import com.ixvera.cn.jsmusicdemo.storage.db.DBManager;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.OKHttpUpdateHttpService;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.utils.CoverLoader;
import com.ixvera.cn.jsmusicdemo.utils.utils.Preferences;
import com.ixvera.cn.jsmusicdemo.utils.utils.ScreenUtils;
import com.ixvera.cn.jsmusicdemo.utils.utils.ToastUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理各个额外附加在应用或者自定义组件上的各种全局状态
 */
public class MyApplication extends MultiDexApplication {

    /**
     * Assigned this in onCreate; getInstance returns it from then on.
     */
    private static MyApplication instance;
    private static Context mContext;
    private static final String TAG = "MyApplication";

    public static boolean DEBUG = true;
    /**
     * Both stay 0 until onCreate copies the display metrics, so any code that reads them earlier
     * gets 0.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    /**
     * Returned by getActivityList. Note that addActivity and clearActivity work on the separate
     * lists below, not on this one.
     */
    private static List<Activity> activityList = new ArrayList<>();
    /**
     * Holds activities registered through addActivity until clearActivity runs. Adding the same
     * activity twice stores it twice.
     */
    private static List<Activity> lists = new ArrayList<Activity>();
    /**
     * Written by the lifecycle callbacks, which run on the main thread; see getCurrentActivity.
     */
    private Activity app_activity = null;
    public View mFloatView;
    private PushAgent pushAgent;

    public static List<Activity> getActivityList() {
        return activityList;
    }


    public static MyApplication getInstance() {
        if (instance == null) {
            synchronized (MyApplication.class) {
                instance = new MyApplication();
            }
        }
        return instance;
    }

    //添加Activity
    public static void addActivity(Activity activity) {
        lists.add(activity);
    }

    //遍历所有Activity并finish
    public static void clearActivity() {
        if (lists != null) {
            // Every listed activity is finished, then the list is emptied so a later call does not
            // finish them again.
            for (Activity activity : lists) {
                activity.finish();
            }
            lists.clear();
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // instance and mContext are assigned before any other initialisation, so code run by the
        // calls below already sees them set.
        instance = this;
        mContext = this;
        initGlobeActivity();
        //初始化默认的Umeng统计SDK,
        initUmeng();
        // Pixel size of the display in its orientation at startup. It is not refreshed here when
        // the device rotates.
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        //应用状态观察者
        AppCache.get().init(this);
        ForegroundObserver.init(this);
        DBManager.get().init(this);

        // startService can throw, for example when background service starts are not allowed. The
        // exception is only printed, so the remaining initialisation still runs.
        try {
            //启动服务
            Intent service = new Intent(this, PlayService.class);
            startService(service);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ToastUtils.init(instance);
        Preferences.init(instance);
        ScreenUtils.init(instance);
        CoverLoader.getInstance().init(instance);
        setUpSharedPreferencesHelper(instance);

        UMShareAPI.get(this);
        initOkHttpUtils();
        // pushAgent has to be assigned here before getDeviceToken is used, because that method
        // dereferences it directly.
        pushAgent = PushAgent.getInstance(this);
        new MyOpenHelper(this);
        // The registration callbacks only log the device token or the failure message.
        pushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                LogUtils.e("友盟注册成功", "" + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                //注册失败
                LogUtils.e("友盟注册失败", "" + s);
            }
        });
        // Logged right after registration is requested, not from the success callback.
        LogUtils.e("deviceToken", "" + pushAgent.getRegistrationId());
        // Incoming push messages are delivered to PushIntentService.
        pushAgent.setPushIntentServiceClass(PushIntentService.class);

        initAD();
        initAPPVersion();

    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * 初始化应用更新
     */
    private void initAPPVersion() {
        // Every update check sends the installed versionCode and, under the key appKey, the
        // package name.
        XUpdate.get()
                .debug(true)
                .isWifiOnly(false)//不限于wifi下检查版本更新
                .isGet(true)//使用get请求检查版本
                .isAutoMode(false)//非自动模式
                .param("versionCode", UpdateUtils.getVersionCode(this))//设置默认公共请求参数
                .param("appKey", getPackageName())
                .setOnUpdateFailureListener(new OnUpdateFailureListener() {
                    @Override
                    public void onFailure(UpdateError error) {
                        error.getCode();
                    }
                })
                .supportSilentInstall(true)//支持静默安装
                .setIUpdateHttpService(new OKHttpUpdateHttpService())//这个必须设置！实现网络请求功能。
                .init(this);
    }

    private void initAD() {
        //广告sdk初始化
        TTAdManagerHolder.init(this);
    }

    /**
     * Returns the push registration id; it works only after onCreate has created pushAgent.
     */
    public String getDeviceToken() {
        return pushAgent.getRegistrationId();
    }

    private void initOkHttpUtils() {
    }


    /**
     * 初始化默认的Umeng统计SDK, 推荐注册
     */
    private void initUmeng() {
        // Umeng is configured with logging off, the phone device type and the channel "umeng". The
        // WeChat, QQ and Weibo platform keys are then registered for sharing.
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "http://sns.whalecloud.com");
    }


    /**
     * Returns the activity that was last created, started or resumed, which may be paused or
     * stopped. It is null until the first activity is created and after that one is destroyed.
     */
    public Activity getCurrentActivity() {
        return app_activity;
    }

    /**
     * 获取当前activity
     */
    private void initGlobeActivity() {
        // Created, started and resumed overwrite app_activity with their activity.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Example: opening B over A sets B on create, start and resume. Returning to A after B
            // finishes sets A again on start and resume, and B's destroy then leaves A in place
            // because the field no longer holds B.
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                app_activity = activity;
                LogUtils.e("onActivityCreated===", "" + String.valueOf(app_activity));

            }

            @Override
            public void onActivityStarted(Activity activity) {
                app_activity = activity;
                LogUtils.e("onActivityStarted===", "" + String.valueOf(app_activity));
            }

            @Override
            public void onActivityResumed(Activity activity) {
                app_activity = activity;
                LogUtils.e("onActivityResumed===", "" + String.valueOf(app_activity));
            }

            // Pause and stop only log, so a paused or stopped activity stays current until another
            // one is created, started or resumed, or until it is destroyed.
            @Override
            public void onActivityPaused(Activity activity) {
                LogUtils.e("onActivityPaused===", "" + String.valueOf(activity));
            }

            @Override
            public void onActivityStopped(Activity activity) {
                LogUtils.e("onActivityStopped===", "" + String.valueOf(activity));

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The field is cleared only when it still holds the destroyed activity.
                if (app_activity == activity) {
                    app_activity = null;
                }
                LogUtils.e("onActivityDestroyed===", "" + String.valueOf(activity));
            }
        });
    }

    /***SharedPreferences 初始化**/
    private void setUpSharedPreferencesHelper(Context context) {
        // Called once from onCreate, with the application itself as the context.
        SPHelper.getInstance().Builder(context);
    }
}
