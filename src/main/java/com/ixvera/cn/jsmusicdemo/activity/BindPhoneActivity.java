/*
 * Binds a phone number to the user. The user enters a phone number, requests a verification code,
 * then submits the phone number, the code they received and a password. sendCode builds a
 * six-digit code locally and sends it with the phone number to the send_code endpoint. On success,
 * downTime hides the get-code button behind a 60-second countdown. onClick checks the inputs and
 * builds the bind parameters, BindPhoneData posts them, and BindPhoneCallback parses the reply
 * into a UserInfo. When the reply's code is 0, the callback stores profile values in SPHelper,
 * notifies LoginActivity's handler, posts a PhotoEvent and finishes with RESULT_OK. Each request
 * first checks that Constant.getAPNType is not -1, the case that shows the no-network toast.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.PhotoEvent;
import com.ixvera.cn.jsmusicdemo.bean.UserInfo;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机界面
 */

public class BindPhoneActivity extends BaseActivityNormal {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_reflect)
    TextView tvReflect;
    @Bind(R.id.rl_reflect)
    RelativeLayout rlReflect;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.tv_code_text)
    TextView tvCodeText;
    @Bind(R.id.etCode)
    EditText etCode;
    @Bind(R.id.btGetCode)
    Button btGetCode;
    @Bind(R.id.etPwd)
    EditText etPwd;
    @Bind(R.id.btOk)
    Button btOk;
    @Bind(R.id.cv_countdown_time)
    CountdownView cvCountdownTime;

    /**
     * Holds the code from the latest sendCode call and is overwritten on each request. It is empty
     * before the first request.
     */
    private String code = "";
    /**
     * Created in initView, shown while the bind request runs, and dismissed by BindPhoneCallback
     * on both error and response.
     */
    private ProgressDialog progressDialog;
    private UserInfo userInfo;


    @Override
    protected int getResourceId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        // Null if the starting intent had no "userInfo" extra. The success path in
        // BindPhoneCallback reads its getData() values.
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        progressDialog = new ProgressDialog(BindPhoneActivity.this);
        tvTitle.setText("绑定手机号");
    }

    @Override
    protected void setData() {

    }

    /**
     * Each nextInt(10) call yields one digit from 0 to 9, appended as text. For example, draws of
     * 4, 0, 7, 1, 9, 2 give "407192". Leading zeros survive because the code is built as a string,
     * not a number.
     */
    private void sendCode() {
        // six-digit verification code
        SecureRandom random = new SecureRandom();
        String allcode = "";
        for (int i = 0; i < 6; i++) {
            allcode = allcode + String.valueOf(random.nextInt(10));
        }
        code = allcode;

        if (Constant.getAPNType(this) != -1) {
            // The generated code travels to the server as a query parameter, alongside the phone
            // number and type "0".
            OkHttpUtils.get()
                    .url("http://backend.example/index.php/Info/send_code")
                    .addParams("phone", etPhone.getText().toString())
                    .addParams("code", code + "")
                    .addParams("type", "0")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e("111111111", e.getMessage() + "");
                            ToastHelper.showAlert(BindPhoneActivity.this, "发送验证码失败！");

                        }


                        @Override
                        public void onResponse(String response, int id) {

                            // The reply must be JSON with an int "code" and a string "data". If
                            // either is missing, the exception branch shows the failure toast.
                            // Only code 0 starts the countdown. Any other code shows the server's
                            // "data" text.
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int code2 = jsonObject.getInt("code");
                                String msg = jsonObject.getString("data");
                                if (code2 == 0) {
                                    ToastHelper.showAlert(BindPhoneActivity.this, "发送验证码成功！");
                                    downTime();
                                } else {
                                    ToastHelper.showAlert(BindPhoneActivity.this, msg + "");
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastHelper.showAlert(BindPhoneActivity.this, "发送验证码失败！");
                            }
                        }
                    });
        } else {
            ToastHelper.showAlert(this, "无网络！");
        }
    }


    /**
     * Swaps the get-code button for a 60000 ms (60 s) countdown, so no new code can be requested
     * until it ends. The end listener then restores the button.
     */
    private void downTime() {
        cvCountdownTime.setVisibility(View.VISIBLE);
        btGetCode.setVisibility(View.GONE);
        cvCountdownTime.start(60000);
        cvCountdownTime.setOnCountdownEndListener(cv -> {
            cvCountdownTime.setVisibility(View.GONE);
            btGetCode.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Sends p as POST form fields. The progress dialog is shown before the request is made, and
     * BindPhoneCallback is responsible for dismissing it.
     */
    public void BindPhoneData(Map<String, String> p) {

        if (Constant.getAPNType(this) != -1) {
            progressDialog.show();
            PostFormBuilder postFormBuilder = OkHttpUtils.post().url("http://backend.example/index.php/Info/bindMobile");
            postFormBuilder.params(p).build().execute(new BindPhoneCallback());
        } else {
            ToastHelper.showAlert(this, "网络错误");
        }
    }


    @OnClick({R.id.btGetCode, R.id.btOk, R.id.rl_back})
    public void onClick(View view) {
        // The three ids match the views the binder attached listeners to. Any other view falls
        // through with no action.
        switch (view.getId()) {
            case R.id.btGetCode:
                // Editable text's toString does not return null, so the equals("") test decides
                // this check.
                if (etPhone.getText().toString() == null || etPhone.getText().toString().equals("")) {
                    ToastHelper.showAlert(this, "请输入手机号");
                } else {
                    sendCode();
                }
                break;

            case R.id.btOk:
                if (etPhone.getText().toString() == null || etPhone.getText().toString().equals("")) {
                    ToastHelper.showAlert(this, "请输入手机号");
                    return;
                }

                // Each of these checks is decided by the equals("") test on its own field, in
                // order: phone number, then code, then password. The first empty field stops the
                // request.
                if (etPhone.getText().toString() == null || etCode.getText().toString().equals("")) {
                    ToastHelper.showAlert(this, "请输入验证码");
                    return;
                }

                if (etPhone.getText().toString() == null || etPwd.getText().toString().equals("")) {
                    ToastHelper.showAlert(this, "请输入密码");
                    return;
                }


                Map<String, String> params = new HashMap<>();
                // uid comes from what SPHelper stored earlier. The other three values are exactly
                // what the user typed.
                params.put("uid", SPHelper.getInstance().getString("uid"));
                params.put("mobile", etPhone.getText().toString());
                params.put("code", etCode.getText().toString());
                params.put("pwd", etPwd.getText().toString());

                BindPhoneData(params);

                break;

            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * parseNetworkResponse reads the response body once and maps it with Gson onto UserInfo.
     * onResponse then branches on that object's code.
     */
    private class BindPhoneCallback extends Callback<UserInfo> {
        @Override
        public UserInfo parseNetworkResponse(Response response, int id) throws Exception {
            String str = response.body().string();
            UserInfo userInfo = new Gson().fromJson(str, UserInfo.class);
            return userInfo;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            ToastHelper.showAlert(BindPhoneActivity.this, "请求失败!");
            progressDialog.dismiss();
        }

        @Override
        public void onResponse(UserInfo response, int id) {
            // Skips the dismiss while the activity is finishing, so a dialog is not dismissed from
            // a window that is going away.
            if (progressDialog != null && !isFinishing()) {
                progressDialog.dismiss();
            }

            if (response.getCode() == 0) {
                ToastHelper.showAlert(BindPhoneActivity.this, "绑定成功!");

                // The profile values come from the userInfo field received in the intent. Only the
                // phone number comes from the edit text.
                SPHelper.getInstance().putString("uid", userInfo.getData().getU_id());
                SPHelper.getInstance().putBoolean("first_login", false);
                SPHelper.getInstance().putBoolean("is_login", true);
                SPHelper.getInstance().putString("username", userInfo.getData().getNickname());
                SPHelper.getInstance().putString("photo", userInfo.getData().getImage());
                SPHelper.getInstance().putString("phone", etPhone.getText().toString());
                SPHelper.getInstance().putString("sex", userInfo.getData().getSex());
                SPHelper.getInstance().putString("grade", userInfo.getData().getGrade());
                SPHelper.getInstance().putString("login_type", userInfo.getData().getLogin_type());
                // The result is set before finish so the caller receives RESULT_OK. LoginActivity
                // gets message 1 only if its static handler is currently set.
                setResult(RESULT_OK);
                if (LoginActivity.handler_ != null) {
                    LoginActivity.handler_.obtainMessage(1).sendToTarget();
                }
                EventBus.getDefault().post(new PhotoEvent("100"));
                finish();

            } else {
                // A non-zero code shows the reply's data text as the error message.
                ToastHelper.showAlert(BindPhoneActivity.this, response.getData() + "");
            }
        }
    }

}
