/*
 * Login screen that authenticates either with a phone number and password or through QQ or WeChat
 * authorization, all sent to the same login endpoint with a login_type parameter. Each request is
 * answered by UserInfoCallback, which parses the JSON reply and, when the account already has a
 * phone number, saves the profile to SPHelper and finishes with RESULT_OK, or else opens
 * BindPhoneActivity. Registration and password recovery are launched for a result, and
 * onActivityResult shows a hint when they succeed. A static Handler lets code without a reference
 * to this activity close it by sending FINISH_ while it is alive.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.application.MyApplication;
import com.ixvera.cn.jsmusicdemo.bean.BaseBean;
import com.ixvera.cn.jsmusicdemo.bean.PhotoEvent;
import com.ixvera.cn.jsmusicdemo.bean.UserInfo;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.utils.utils.ToastUtils;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.greenrobot.event.EventBus;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class LoginActivity extends BaseActivityNormal {
    private static final String TAG = "LoginActivity";
    /**
     * Filled in by LoginActivity$$ViewBinder when the view is bound and set to null again when
     * onDestroy unbinds.
     */
    EditText et_username;
    EditText et_password;
    Button bt_login;
    /**
     * Being static, it is reachable without a reference to this activity; it is created in setData
     * and set to null in onDestroy, so a sender must check for null first.
     */
    public static Handler handler_;

    /**
     * Request codes for the two child screens, matched in onActivityResult.
     */
    public static final int REQUEST_CODE_REGISTER = 0;
    public static final int REQUEST_CODE_FIND_PWD = 1;
    /**
     * Message code the handler treats as a request to finish; it shares the value 1 with
     * REQUEST_CODE_FIND_PWD but is only ever compared with Message.what.
     */
    public static final int FINISH_=1;

    /**
     * Starts the login screen so the caller's onActivityResult receives RESULT_OK after a login
     * that ends with a bound phone number.
     */
    public static void actionStartForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Fragment variant: the intent is built from the host activity, but the result is delivered to
     * the fragment.
     */
    public static void actionStartForResult(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }


    @Override
    protected int getResourceId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {

    }

    /**
     * Creates the handler on the current thread's looper; a message whose what equals FINISH_
     * closes the activity, other messages are ignored, and returning false lets the Handler's own
     * handleMessage run as well.
     */
    @Override
    protected void setData() {
        handler_ = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what==FINISH_){
                    finish();
                }
                return false;
            }
        });
    }

    /**
     * Password login: sends the typed phone and password with login_type 1 plus the device token
     * from MyApplication and hands the reply to UserInfoCallback. It is called only after login
     * has checked that both fields have text.
     */
    protected void callNetData() {
        String register_id = MyApplication.getInstance().getDeviceToken();

        OkHttpUtils.get().url("http://api.example/index.php/Info/login")
                .addParams("phone", et_username.getText().toString())
                .addParams("password", et_password.getText().toString())
                .addParams("login_type", "1")
                .addParams("device_token", register_id)
                .build().execute(new UserInfoCallback());
    }

    /**
     * Posts a PhotoEvent carrying "100" on the default EventBus before finishing, so subscribers
     * see the same event whether the user taps the back view or presses the back key.
     */
    void back() {
        EventBus.getDefault().post(new PhotoEvent("100"));
        finish();
    }

    /**
     * Mirrors back for the hardware back key. Returns false for every key, so no key event is
     * reported as consumed here.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监控/拦截/屏蔽返回键
            EventBus.getDefault().post(new PhotoEvent("100"));
            finish();
        }
        return false;
    }

    /**
     * Checks the username first, then the password, and shows an alert for the first empty one;
     * the request is sent only when both have text. Whitespace-only input counts as text.
     */
    void login() {
        if (!et_username.getText().toString().isEmpty()) {
            if (!et_password.getText().toString().isEmpty()) {
                callNetData();
            } else {
                ToastHelper.showAlert(LoginActivity.this, "密码不能为空");
            }
        } else {
            ToastHelper.showAlert(LoginActivity.this, "账号不能为空");
        }


    }

    /**
     * The outcome arrives in onActivityResult under REQUEST_CODE_REGISTER.
     */
    void register() {
        SendRegisterCodeActivity.actionStartForResult(this, REQUEST_CODE_REGISTER);
    }

    void findPassWord() {
        FindPassWordActivity.actionStartForResult(this, REQUEST_CODE_FIND_PWD);


    }

    void usedQQ() {
        qq_login();

    }

    /**
     * Asks UMShareAPI for the user's QQ profile; on success onComplete forwards it to the login
     * endpoint as a third-party login.
     */
    private void qq_login() {
        System.out.println("~~~~~");
        UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.d("msgm---", "----" + share_media.toString());
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Log.d("msgm---", "----onComplete");

                // uid identifies the QQ account here, while the WeChat flow reads unionid instead.
                String uid = map.get("uid");

                String genderStr = map.get("gender");
                int genderInt = 0;
                String name = map.get("name");
                String iconurl = map.get("iconurl");
                LogUtils.e(TAG, "UID--" + uid + "gender--" + genderStr);

                // Maps the gender text to the server's integer: the literal "男" gives 1 and
                // anything else, null included, gives 0, so "男" is sent as gender=1.
                if ("男".equals(genderStr)) {
                    genderInt = 1;
                } else {
                    genderInt = 0;
                }

                // Third-party login uses login_type 2 with empty phone and password;
                // UserInfoCallback then decides whether a phone still has to be bound.
                OkHttpUtils.get().url("http://api.example/index.php/Info/login")
                        .addParams("name", name)
                        .addParams("gender", genderInt + "")
                        .addParams("uid", uid)
                        .addParams("login_type", "2")
                        .addParams("image", iconurl)//头像
                        .addParams("phone", "")
                        .addParams("password", "")
                        .build().execute(new UserInfoCallback());
                System.out.println("+++uid" + uid);
                System.out.println("+++genderInt" + genderInt);
                System.out.println("+++name" + name);
                System.out.println("+++iconurl" + iconurl);

            }
            // An authorization error shows a generic login-failed alert, while onCancel below only
            // logs.
            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Log.d("msgm---", "----onCancel");

                LogUtils.e(TAG, "--qq---login--i--" + i + "--?----" + throwable.getMessage());
                ToastHelper.showAlert(LoginActivity.this, "登录失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Log.d("msgm---", "----onCancel");
            }
        });
    }

    void usedWechat() {
        wechat_login();
    }

    /**
     * Same flow as qq_login but for WeChat, sending the profile's unionid as uid.
     */
    private void wechat_login() {
        System.out.println("~~~~~~");
        UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                String uid = map.get("unionid");
                String genderStr = map.get("gender");
                String name = map.get("name");
                String iconurl = map.get("iconurl");
                LogUtils.e(TAG, "UID--" + uid + "gender--" + genderStr);

                int genderInt = 0;
                if ("男".equals(genderStr)) {
                    genderInt = 1;
                } else {
                    genderInt = 0;
                }

                OkHttpUtils.get().url("http://api.example/index.php/Info/login")
                        .addParams("name", name)
                        .addParams("gender", genderInt + "")
                        .addParams("uid", uid)
                        .addParams("login_type", "2")//微信
                        .addParams("image", iconurl)//头像
                        .addParams("phone", "")
                        .addParams("password", "")
                        .build().execute(new UserInfoCallback());
                System.out.println("+++uid" + uid);
                System.out.println("+++genderInt" + genderInt);
                System.out.println("+++name" + name);
                System.out.println("+++iconurl" + iconurl);


            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                ToastHelper.showAlert(LoginActivity.this, "登录失败");

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                System.out.println("weixin__yichang__+++" + i);
            }
        });
    }


    /**
     * Handles the reply to every login request, whichever of the three ways it was started.
     */
    public class UserInfoCallback extends Callback<String> {
        @Override
        public String parseNetworkResponse(Response response, int id) throws Exception {
            Log.d("response==", response.body().toString());
            return response.body().string();
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtils.e(TAG, "cuo---" + e.getMessage());
            ToastHelper.showAlert(LoginActivity.this, "账号或密码错误!");
        }

        @Override
        public void onResponse(String response, int id) {


            // The reply is parsed twice: first as BaseBean to check the code, then as UserInfo for
            // the profile. A non-zero code shows whatever data the server sent, as text.
            BaseBean basebean = new Gson().fromJson(response, BaseBean.class);
            if (basebean.getCode() != 0) {
                ToastHelper.showAlert(LoginActivity.this, "" + basebean.getData().toString());
            } else {
                UserInfo userinfo = new Gson().fromJson(response, UserInfo.class);
                if (userinfo.getCode() == 0) {//请求成功
                    // uid is saved even when a phone still has to be bound; LoveSongActivity reads
                    // this key as the userId for its request.
                    SPHelper.getInstance().putString("uid", userinfo.getData().getU_id());
                    // A non-empty phone marks a complete account: the profile is cached, is_login
                    // is set and the screen closes with RESULT_OK. Otherwise the parsed UserInfo
                    // goes to BindPhoneActivity and this screen stays open.
                    if (userinfo.getData().getPhone() != null && !userinfo.getData().getPhone().isEmpty()) {
                        SPHelper.getInstance().putBoolean("first_login", false);
                        SPHelper.getInstance().putBoolean("is_login", true);
                        SPHelper.getInstance().putString("username", userinfo.getData().getNickname());
                        SPHelper.getInstance().putString("photo", userinfo.getData().getImage());

                        SPHelper.getInstance().putString("phone", userinfo.getData().getPhone());
                        SPHelper.getInstance().putString("sex", userinfo.getData().getSex());
                        SPHelper.getInstance().putString("grade", userinfo.getData().getGrade());
                        SPHelper.getInstance().putString("login_type", userinfo.getData().getLogin_type());

                        setResult(RESULT_OK);
                        finish();

                    } else {
                        Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                        intent.putExtra("userInfo", userinfo);
                        startActivity(intent);
                    }

                } else {
                    ToastHelper.showAlert(LoginActivity.this, "登陆失败！");

                }
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Forwarding to UMShareAPI lets the SDK complete QQ and WeChat authorization; the switch then
     * shows a hint only when registration or password recovery returned RESULT_OK, and other codes
     * or results pass silently.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_CODE_REGISTER:
                if (resultCode==RESULT_OK){
                    ToastUtils.show("请输入注册的账户密码进行登录");
                }
                break;
            case REQUEST_CODE_FIND_PWD://找回密码
                if (resultCode==RESULT_OK){
                    ToastUtils.show("请输入账户密码进行登录");
                }
                break;
        }

    }

    /**
     * Drops the static handler so it no longer refers to this activity, then clears the bound view
     * fields.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler_ = null;
        ButterKnife.unbind(this);
    }
}
