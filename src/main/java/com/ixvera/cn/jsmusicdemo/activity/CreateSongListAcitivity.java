/*
 * Shows a screen where the user types a song list name and saves it as a new list on the server. A
 * text watcher keeps a character counter and the TitleIsEmpiy flag up to date. save checks that
 * flag and then calls setData, which posts the name with fixed type and image values. On a
 * response code of 0 it posts a PhotoEvent on EventBus and finishes. The loading dialog is created
 * in setData and closed by the request callbacks or by onDestroy.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.PhotoEvent;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.view.LoadingDialgoUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateSongListAcitivity extends BaseActivityNormal {

    private static final String TAG = "CreateSongListAcitivity";
    @Bind(R.id.edit_input)
    EditText edit_input;
    @Bind(R.id.tv_edit_num)
    TextView tv_edit_num;
    @Bind(R.id.tv_title)
    TextView tv_title;

    private Dialog waitDialog;
    /**
     * Becomes true once the input holds at least one character and false when it is emptied. save
     * only proceeds while it is true.
     */
    private boolean TitleIsEmpiy = false;
    /**
     * These values are sent as-is with each create request: type "-1" and an empty image value.
     */
    private String gedantypeId = "-1", image = "";

    @Override
    protected void initView() {
        tv_title.setText("创建歌单");

        edit_input.addTextChangedListener(new MyTextWatcher(edit_input));
    }

    private class MyTextWatcher implements TextWatcher {

        private EditText mEditText;

        public MyTextWatcher(EditText view) {
            super();
            mEditText = view;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Shows the current length over 20; for example, typing the 7th character shows 7/20.
            tv_edit_num.setText(s.length() + "/20");
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable edit) {
            int num = edit.length();
            // The id check lets one watcher class serve any field, though only edit_input is given
            // one here.
            if (mEditText.getId() == R.id.edit_input && num > 0) {
                TitleIsEmpiy = true;
                // The alert fires once the text reaches 20 characters. At 19, 19 + 1 is not over
                // 20; at 20, 20 + 1 is 21, which is.
                if (num + 1 > 20) {
                    ToastHelper.showAlert(CreateSongListAcitivity.this,
                            "输入已达上限");
                }
            } else if (mEditText.getId() == R.id.edit_input) {
                TitleIsEmpiy = false;
            }
        }

    }


    @Override
    protected void setData() {
        // Each call builds a fresh dialog into waitDialog, and the callbacks and onDestroy close
        // that dialog.
        waitDialog = LoadingDialgoUtil.createLoadingDialog(this, "正在创建...");
        LogUtils.e(TAG, "UserID--" + SPHelper.getInstance().getString("uid"));
        // A value of -1 is treated as no connection: an alert is shown and no request is sent.
        int type = Constant.getAPNType(this);
        if (type != -1) {
            waitDialog.show();
            // The input text is sent twice, under both name and title.
            OkHttpUtils.post().url("http://api.example/index.php/Info/userCreateGedan")
                    .addParams("userId", "" + SPHelper.getInstance().getString("uid"))
                    .addParams("image", image)
                    .addParams("name", edit_input.getText().toString())
                    .addParams("title", edit_input.getText().toString())
                    .addParams("gedantypeId", gedantypeId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(TAG, "e--" + e.getMessage());
                            LoadingDialgoUtil.closeDialog(waitDialog);
                            ToastHelper.showAlert(CreateSongListAcitivity.this, "创建失败！" + e.getMessage());
                        }
                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.e(TAG, "response--" + response);
                            LoadingDialgoUtil.closeDialog(waitDialog);
                            // A body that is not JSON, or that lacks an integer code, lands in the
                            // catch and is reported as a failure.
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getInt("code") == 0) {
                                    setViewData();
                                } else {
                                    ToastHelper.showAlert(CreateSongListAcitivity.this, "创建失败！");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastHelper.showAlert(CreateSongListAcitivity.this, "创建失败！");
                            }
                        }
                    });
        } else {
            ToastHelper.showAlert(this, "无网络！");
        }
    }

    protected void setViewData() {
        ToastHelper.showAlert(this, "创建成功");
        EventBus.getDefault().post(new PhotoEvent("531"));
        finish();
    }

    @OnClick(R.id.tv_save)
    void save() {
        // Saving is blocked until the watcher has seen non-empty text.
        if (TitleIsEmpiy == false) {
            ToastHelper.showAlert(this, "请输入歌单名字");
        } else {
            setData();
        }
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog if a request is still running when the screen goes away.
        LoadingDialgoUtil.closeDialog(waitDialog);
        super.onDestroy();
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_createsonglist;
    }
}
