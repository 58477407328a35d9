/*
 * First registration step: checks the typed phone number, makes a six-digit code on the device and
 * sends both to the server's send_code endpoint. On a success answer it opens RegisterActivity
 * with the phone and code and waits for its result; when that comes back as RESULT_OK, this screen
 * returns RESULT_OK to its own caller and closes.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.security.SecureRandom;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册第一步：输入手机号并发送验证码，成功后到 RegisterActivity 填验证码、密码和昵称
 */
public class SendRegisterCodeActivity extends BaseActivityNormal {

    private static final String TAG = "SendRegisterCodeActivity";
    /**
     * Request code for the RegisterActivity launch, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_REGISTER = 0;
    TextView tv_title;
    EditText et_phone;
    Button bt_get_code;

    /**
     * 启动Activity
     */
    public static void actionStartForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SendRegisterCodeActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_send_register_code;
    }

    @Override
    protected void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_phone = (EditText) findViewById(R.id.et_phone);
        bt_get_code = (Button) findViewById(R.id.bt_get_code);
        tv_title.setText("注册");
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bt_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
    }

    @Override
    protected void setData() {
    }

    /**
     * 生成6位验证码并发送到手机
     */
    private void sendCode() {
        final String phone = et_phone.getText().toString().trim();
        // Only an empty entry is rejected after trimming; the number's format is not checked here.
        if (phone.isEmpty()) {
            ToastHelper.showAlert(this, "请输入您的手机号");
            return;
        }
        SecureRandom random = new SecureRandom();
        String temp = "";
        // Each pass appends one digit 0-9, so the code always has six characters and may start
        // with zero, for example "042917".
        for (int i = 0; i < 6; i++) {
            temp += String.valueOf(random.nextInt(10));
        }
        // Copied into a final local so the anonymous callback below can read it.
        final String code = temp;

        //网络请求结果
        if (Constant.getAPNType(this) != -1) {
            // Disabled while the request is in flight to block repeat sends; both callbacks enable
            // it again.
            bt_get_code.setEnabled(false);
            OkHttpUtils.get().url("http://api.musicapp.example/index.php/Info/send_code")
                    .addParams("phone", phone)
                    .addParams("code", code)
                    .addParams("type", 0 + "")
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    bt_get_code.setEnabled(true);
                    LogUtils.e(TAG, e.getMessage() + "");
                }

                @Override
                public void onResponse(String response, int id) {
                    bt_get_code.setEnabled(true);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Only code 0 counts as sent; any other code is shown as the number
                        // already being registered, and a body that is not JSON or lacks an int
                        // "code" ends in the catch.
                        if (jsonObject.getInt("code") == 0) {
                            ToastHelper.showAlert(SendRegisterCodeActivity.this, "发送验证码成功！");
                            Intent intent = new Intent(SendRegisterCodeActivity.this, RegisterActivity.class);
                            intent.putExtra("phone", phone);
                            // The generated code travels to RegisterActivity in the intent
                            // together with the phone.
                            intent.putExtra("code", code);
                            startActivityForResult(intent, REQUEST_CODE_REGISTER);
                        } else {
                            ToastHelper.showAlert(SendRegisterCodeActivity.this, "账号已注册！");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastHelper.showAlert(SendRegisterCodeActivity.this, "发送验证码失败！");
                    }
                }
            });
        } else {
            ToastHelper.showAlert(this, "无网络！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 注册成功，把结果交给登录页
        if (requestCode == REQUEST_CODE_REGISTER && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
