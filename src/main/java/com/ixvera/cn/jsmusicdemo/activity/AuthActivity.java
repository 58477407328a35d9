/*
 * Shows whether the user has a profile photo and a bound phone number, and opens personal or
 * business verification only when both are present. setData caches the two values from SPHelper
 * and colors the check icons. onViewClicked consults the same cached values through
 * checkStatusAndAlert. When either verification screen reports RESULT_OK, this screen passes the
 * result back to whoever opened it and closes.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.utils.ToastUtils;

public class AuthActivity extends BaseActivityNormal {

    public static final int REQUEST_CODE_PERSON_AUTH = 0;
    public static final int REQUEST_CODE_BUSINESS_AUTH = 1;
    TextView mTvTitle;
    RelativeLayout mRlBack;
    ImageView mIvHeadimgStatus;
    ImageView mIvPhoneStatus;
    TextView mTvPersonAuth;
    TextView mTvBusinessAuth;
    private String phoneNum;
    private String userPhoto;

    /**
     * 入口
     */
    public static void actionStartForResult(Fragment mFragment, int requestCode) {
        // When the user is logged in, the fragment itself starts the activity, so the result comes
        // back to that fragment's onActivityResult with the given requestCode. Otherwise the login
        // screen is opened with request code 0.
        if (isLogin()) {
            Intent intent = new Intent(mFragment.getActivity(), AuthActivity.class);
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            LoginActivity.actionStartForResult(mFragment.getActivity(), 0);
        }
    }

    @Override
    protected void initView() {
        mTvTitle.setText("身份认证");
    }

    @Override
    protected void setData() {
        // An empty or missing value shows the gray check and any other value the yellow one; the
        // values are kept in fields for the click checks.
        userPhoto = SPHelper.getInstance().getString("photo");
        if (TextUtils.isEmpty(userPhoto)) {
            mIvHeadimgStatus.setImageResource(R.drawable.ic_check_gray);
        } else {
            mIvHeadimgStatus.setImageResource(R.drawable.ic_check_yellow);
        }
        phoneNum = SPHelper.getInstance().getString("phone");
        if (TextUtils.isEmpty(phoneNum)) {
            mIvPhoneStatus.setImageResource(R.drawable.ic_check_gray);
        } else {
            mIvPhoneStatus.setImageResource(R.drawable.ic_check_yellow);
        }
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_auth;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.tv_business_auth://企业 户认证
                // Each route uses its own request code, so onActivityResult can tell which screen
                // returned.
                if (checkStatusAndAlert()) {
                    BusinessAuthActivity.actionStartForResult(this, REQUEST_CODE_BUSINESS_AUTH);
                }
                break;
            case R.id.tv_person_auth://个人认证
                if (checkStatusAndAlert()) {
                    PersonAuthActivity.actionStartForResult(this, REQUEST_CODE_PERSON_AUTH);
                }
                break;
        }
    }

    /**
     * 检查 头像和手机号 绑定状态
     */
    private boolean checkStatusAndAlert() {
        // The photo is checked first, so when both values are missing only the photo prompt is
        // shown.
        if (TextUtils.isEmpty(userPhoto)) {
            ToastUtils.show("请先上传一个清晰头像");
            return false;
        }
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.show("请先绑定手机号码");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_PERSON_AUTH://个人认证返回
                // Any result other than RESULT_OK, such as a cancel, keeps this screen open so the
                // user can try again.
                if (resultCode == RESULT_OK) {
                    setResult(resultCode, data);
                    finish();
                }
                break;
            case REQUEST_CODE_BUSINESS_AUTH://企业认证返回
                if (resultCode == RESULT_OK) {
                    setResult(resultCode, data);
                    finish();
                }
                break;
        }
    }
}
