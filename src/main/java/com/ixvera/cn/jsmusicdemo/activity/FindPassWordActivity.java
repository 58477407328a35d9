/*
 * Resets a forgotten password by phone number. sendCode builds a six-digit code on the device,
 * stores it in code, and sendConfrimCode sends it to the server with the phone number. On success
 * the get-code button turns grey and a 60-second TimeCount counts down on its label.
 * updatePassword checks the three fields, compares the typed code with the stored one and uses the
 * length flag set by MyTextWatcher. Only then does callNetData submit the new password; on status
 * 0 it returns RESULT_OK and finishes.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.application.MyApplication;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.security.SecureRandom;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPassWordActivity extends Activity {
    TextView tvTitle;
    EditText et_phone;
    EditText et_sendcode;
    EditText et_newpassword;
    Button bt_get_code;
    Button bt_sendCode;

    //验证码计时器
    private TimeCount time;

    //验证码
    private String code = null;
    private String phone;
    /**
     * Set by MyTextWatcher: it is true once the new password has six or more characters.
     */
    private boolean TitleIsEmpiy = false;

    /**
     * Starts the screen for a result. After a successful reset callNetData sets RESULT_OK, so the
     * caller gets it back under requestCode.
     */
    public static void actionStartForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, FindPassWordActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpassword);
        // bind has to follow setContentView because the binder looks the views up in the inflated
        // layout, and it has to precede initView, which uses them.
        ButterKnife.bind(this);
        MyApplication.getActivityList().add(this);
        initView();
    }


    public void initView() {
        tvTitle.setText("找回密码");
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象 总时间和计时的时间间隔
        et_newpassword.addTextChangedListener(new MyTextWatcher(et_newpassword));
    }

    //获取验证码按钮置灰
    public void setBtCodeView() {
        bt_get_code.setBackgroundResource(R.drawable.bt_gary_edit);
    }


    //发送验证码函数
    public void sendConfrimCode() {
        // Blocking clicks for 300 ms stops a quick second tap from sending a second request; a
        // successful send then keeps the button blocked through the countdown.
        bt_get_code.setClickable(false);
        //延时300ms恢复按钮
        new Handler().postDelayed(new Runnable() {
            public void run() {
                bt_get_code.setClickable(true);
            }
        }, 300);

        phone = et_phone.getText().toString();
        String urlSendCode = "http://api.app.example/index.php/Info/send_code";
        OkHttpUtils
                .get()
                .url(urlSendCode)
                .addParams("phone", phone)
                .addParams("code", "" + code)
                .addParams("type", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastHelper.showAlert(FindPassWordActivity.this, "发送验证码失败！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            // This local code shadows the field: here it is the server's status
                            // value, not the verification code.
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                ToastHelper.showAlert(FindPassWordActivity.this, "发送验证码成功！");
                                // The button greys out and the countdown starts only on status 0;
                                // a failure or unparsable reply leaves the button usable for a
                                // retry.
                                setBtCodeView();
                                time.start();
                            } else {
                                ToastHelper.showAlert(FindPassWordActivity.this, "发送验证码失败！");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastHelper.showAlert(FindPassWordActivity.this, "发送验证码失败！");
                        }
                    }
                });
    }

    //传送给服务器的phone、重置的密码
    public void callNetData() {
        phone = et_phone.getText().toString();
        // A result of -1 is treated as no connection: nothing is sent and a toast is shown
        // instead.
        if (Constant.getAPNType(this) != -1) {
            String url = "http://api.app.example/index.php/Info/wj_password";
            OkHttpUtils.get()
                    .url(url)
                    .addParams("phone", phone)
                    .addParams("password", et_newpassword.getText().toString())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e("--", e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.e("--", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        // If "data" is missing, getString throws; the catch below only logs, so no
                        // toast appears and the screen stays open.
                        String data = jsonObject.getString("data");
                        if (code == 0) {
                            ToastHelper.showAlert(FindPassWordActivity.this, data);
                            // RESULT_OK is set before finish so that the caller started through
                            // actionStartForResult receives it.
                            setResult(RESULT_OK);
                            FindPassWordActivity.this.finish();
                        } else {
                            ToastHelper.showAlert(FindPassWordActivity.this, data);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            ToastHelper.showAlert(this, "网络异常!");
        }
    }

    //返回按钮
    void onBack() {
        finish();
    }

    //生成并发送6位验证码
    void sendCode() {
        String phoneNum = et_phone.getText().toString();
        if (!phoneNum.isEmpty()) {
            // Each pass adds one digit from 0 to 9, so the code always has six characters and
            // keeps leading zeros; for example 0,4,7,1,9,3 gives "047193".
            SecureRandom random = new SecureRandom();
            String codes = "";
            for (int i = 0; i < 6; i++) {
                codes += random.nextInt(10);
            }
            // A new request overwrites code, so only the most recently sent code passes the check
            // in updatePassword.
            code = codes;


            //发送验证码
            sendConfrimCode();

        } else {
            ToastHelper.showAlert(this, "请输入您的手机号");
        }
    }

    void updatePassword() {
        final String phoneNum = et_phone.getText().toString();
        final String confirmCode = et_sendcode.getText().toString();
        final String contentTxt = et_newpassword.getText().toString();
        // The checks run in a fixed order (phone, code, password, code match, length), and only
        // the first one that fails is reported.
        if (!phoneNum.isEmpty()) {
            if (!confirmCode.isEmpty()) {
                if (!contentTxt.isEmpty()) {
                    // equals compares the text, so a typed "047193" matches a stored "047193";
                    // while code is still null this is false, because confirmCode is non-empty
                    // here.
                    if (confirmCode == code || confirmCode.equals(code)) {
                        // Only the six-character minimum is enforced here; the twelve-character
                        // figure only shows up as a toast in the watcher.
                        if (TitleIsEmpiy) {
                            callNetData();
                        } else {
                            ToastHelper.showAlert(this, "请输入6-12位密码");
                        }

                    } else {
                        ToastHelper.showAlert(this, "您输入的验证码有误");
                    }
                } else {
                    ToastHelper.showAlert(this, "请设置您的新密码");
                }

            } else {
                ToastHelper.showAlert(this, "请输入您收到的验证码");
            }
        } else {
            ToastHelper.showAlert(this, "请输入您的手机号");
        }
    }

    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The button is made unclickable again on every tick, so the 300 ms re-enable in
            // sendConfrimCode cannot leave it clickable during the countdown.
            bt_get_code.setClickable(false);
            // Integer division cuts off the fraction, so 59400 ms remaining shows as "59s".
            bt_get_code.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Once the full 60 s have passed, the purple background, the clickability and the
            // resend label come back.
            bt_get_code.setBackgroundResource(R.drawable.bt_purple_edit);//重新获得点击
            bt_get_code.setClickable(true);
            bt_get_code.setText("重发验证码");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getActivityList().remove(this);
        ButterKnife.unbind(this);
        // Cancelling stops any further onTick or onFinish calls, which would use bt_get_code after
        // unbind has set it to null.
        time.cancel();
    }

    private class MyTextWatcher implements TextWatcher {
        private EditText mEditText;

        public MyTextWatcher(EditText et) {
            mEditText = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            int length = s.length();
            // The id check limits the length rules to the new-password field, which is the only
            // field this watcher is attached to in initView.
            if (mEditText.getId() == R.id.et_newpassword) {
                // length > 5 is true from six characters on; for example, five characters give
                // false and six give true.
                TitleIsEmpiy = length > 5;
                // length + 1 > 12 holds from twelve characters on, so at twelve or more every
                // change shows the limit toast.
                if (length + 1 > 12) {
                    ToastHelper.showAlert(FindPassWordActivity.this, "输入已达上限");
                }
            }
        }
    }

}
