/*
 * Registration screen. initView reads a phone number and a code from the launching Intent and
 * watches the password field. reSendCode makes a six-digit code with SecureRandom, stores it in
 * code and asks the server to send it to that phone; on success a 60-second countdown replaces the
 * code button. register checks the typed code, the trimmed password length (6 to 12), the user
 * name and the flag set by the password watcher, then callNetData sends phone, password and
 * nickname. A zero response code sets RESULT_OK and finishes the screen.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.application.MyApplication;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.security.SecureRandom;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivityNormal {

    private static final String TAG = "RegisterActivity";
    TextView tvTitle;
    Button bt_get_code;
    EditText et_sendcode;
    EditText et_password;
    EditText et_username;
    CountdownView cvCountdownTime;

    /**
     * The value the typed code is compared with in register. It is first read from the Intent and
     * then overwritten by each sendCode.
     */
    private String code = ""; //验证码
    /**
     * Set to true by MyTextWatcher once the password exceeds 5 characters. register does not call
     * the server while it is false.
     */
    private boolean TitleIsEmpiy = false;
    private Intent intent;
    /**
     * Created in initView and cancelled in both onPause and onDestroy.
     */
    private TimeCount time;//倒计时类
    private String phone = "";

    /**
     * 启动Activity
     * @param activity
     * @param requestCode
     */
    public static void actionStartForResult(Activity activity, int requestCode) {
        // No extras are added here, so the phone and code read in initView are null when the
        // screen is started this way.
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView() {
        // Writes first_login as true to shared preferences each time the screen is set up.
        SPHelper.getInstance().putBoolean("first_login", true);
        intent = getIntent();
        phone = intent.getStringExtra("phone");
        code = intent.getStringExtra("code");
        LogUtils.e(TAG, phone);
        /**
         * 初始化View和组件
         */
        tvTitle.setText("注册");

        //倒计时类，每隔1000毫秒间隔，60000表示一共倒计时时间
        time = new RegisterActivity.TimeCount(60000, 1000);

        et_password.addTextChangedListener(new MyTextWatcher(et_password));

    }

    protected void callNetData() {
        //网络请求结果
        if (Constant.getAPNType(this) != -1) {
            OkHttpUtils.get().url("http://api.musicapp.example/index.php/Info/register")
                    .addParams("phone", phone)
                    .addParams("password", et_password.getText().toString().trim())
                    .addParams("nickname", et_username.getText().toString().trim())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(TAG, "--" + e.getMessage());
                    ToastHelper.showAlert(RegisterActivity.this, "注册失败，请稍后重试");
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.e(TAG, "--" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Only 0 means success. Any other value, or a body that is not JSON with
                        // an integer code, shows the failure toast.
                        int code = jsonObject.getInt("code");
                        if(code == 0){
                            ToastHelper.showAlert(RegisterActivity.this,"注册成功！!");
                            // setResult has to come before finish for the caller to receive
                            // RESULT_OK.
                            setResult(RESULT_OK);
                            MyApplication.clearActivity();
                            finish();
                        } else {
                            ToastHelper.showAlert(RegisterActivity.this, "注册失败，请稍后重试");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastHelper.showAlert(RegisterActivity.this, "注册失败，请稍后重试");
                    }
                }
            });
        } else {
            ToastHelper.showAlert(this, "网络异常!");
        }
    }

    private void sendCode() {
        // The button is blocked for 300 ms so a repeat tap cannot start a second request right
        // away.
        bt_get_code.setClickable(false);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bt_get_code.setClickable(true);
            }
        }, 300);

        // Each of six draws gives a digit from 0 to 9, appended as text; draws 0,4,1,9,0,7 give
        // "041907", and the leading zero is kept because it is a string.
        SecureRandom random = new SecureRandom();
        String temp = "";
        for (int i = 0; i < 6; i++) {
            temp += String.valueOf(random.nextInt(10));
        }
        // Stored before the request, so register compares against this code even if sending then
        // fails.
        code = temp;

        //网络请求结果
        if (Constant.getAPNType(this) != -1) {
            OkHttpUtils.get().url("http://api.musicapp.example/index.php/Info/send_code")
                    .addParams("phone", phone)
                    .addParams("code", code + "")
                    .addParams("type", 0 + "")
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(TAG, e.getMessage() + "");
                    ToastHelper.showAlert(RegisterActivity.this, "发送验证码失败！");
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code2 = jsonObject.getInt("code");
                        // Only a zero code starts the countdown. Any other code is reported as the
                        // account already being registered.
                        if (code2 == 0) {
                            ToastHelper.showAlert(RegisterActivity.this,"发送验证码成功！");
                            downTime();
                        } else {
                            ToastHelper.showAlert(RegisterActivity.this,"账号已注册！");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastHelper.showAlert(RegisterActivity.this, "发送验证码失败！");
                    }
                }
            });
        } else {
            ToastHelper.showAlert(this, "无网络！");
        }
    }

    /**
     * Hides the code button and shows a 60000 ms countdown. When it ends, the listener swaps the
     * two back, so a new code can be requested again.
     */
    private void downTime() {
        cvCountdownTime.setVisibility(View.VISIBLE);
        bt_get_code.setVisibility(View.GONE);
        cvCountdownTime.start(60000);
        cvCountdownTime.setOnCountdownEndListener(cv -> {
            cvCountdownTime.setVisibility(View.GONE);
            bt_get_code.setVisibility(View.VISIBLE);
        });
    }

    protected void setViewData() {
        finish();
    }

    /**
     * 检查验证码、密码和用户名后注册
     */
    void register() {
        if (!et_sendcode.getText().toString().isEmpty()) { //判断收到的验证码
            // Length is checked on trimmed text: 6 to 12 characters pass, while 5 or 13 fail.
            if (et_password.getText().toString().trim().length() > 5 && et_password.getText().toString().trim().length() < 13) {
                if (!et_username.getText().toString().isEmpty()) {

                    if (et_sendcode.getText().toString() == code || et_sendcode.getText().toString().equals(code)) {
                        // Even with valid fields, the server call also needs the watcher flag;
                        // otherwise the 6-12 character hint is shown.
                        if (TitleIsEmpiy) {
                            callNetData();
                        } else {
                            ToastHelper.showAlert(RegisterActivity.this, "请输入6-12位密码");
                        }
                    } else {
                        ToastHelper.showAlert(RegisterActivity.this, "您输入的验证码有误");
                    }

                } else {
                    ToastHelper.showAlert(RegisterActivity.this, "请设置您的用户名");
                }

            } else {
                ToastHelper.showAlert(RegisterActivity.this, "密码格式不正确 请重新输入");
            }
        } else {
            ToastHelper.showAlert(RegisterActivity.this, "请输入收到的验证码,如没有收到,请点击重发按钮");
        }
    }

    void onBack() {
        finish();
    }

    void reSendCode() {
        sendCode();
    }


    @Override
    protected int getResourceId() {
        return R.layout.activity_register;
    }

    @Override
    protected void setData() {
    }

    /**
     * 监听密码输入长度
     */
    private class MyTextWatcher implements TextWatcher {

        private EditText mEditText;

        public MyTextWatcher(EditText editText) {
            mEditText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            // i is the new password length. Above 5 it sets the flag; at 12 or more, (i + 1) > 12
            // holds, so typing the twelfth character already shows the limit toast.
            int i = s.length();
            // Only the password field is handled; other ids fall through without effect.
            switch (mEditText.getId()) {

                case R.id.et_password:
                    if (i > 5) {
                        TitleIsEmpiy = true;
                    }
                    if ((i + 1) > 12) {
                        ToastHelper.showAlert(RegisterActivity.this, "输入已达上限");
                    }
                    break;

            }

        }
    }

    /**
     * 倒计时
     */
    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            bt_get_code.setClickable(false);
            // Shows whole seconds left by integer division; 59400 ms gives "59s".
            bt_get_code.setText((millisUntilFinished / 1000) + "s");

        }

        @Override
        public void onFinish() {
            bt_get_code.setBackgroundResource(R.drawable.bt_purple_edit);
            bt_get_code.setClickable(true);
            // Restores the button as a "resend code" button once the timer runs out.
            bt_get_code.setText("重发验证码");
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Cancelled on pause so no ticks change the button while the screen is hidden.
        time.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields, then cancels the timer as well.
        ButterKnife.unbind(this);
        time.cancel();
    }

}
