/*
 * Collects an organisation's verification details in a form, uploads one required and one optional
 * supporting image, checks an SMS code, and posts everything to a server, returning RESULT_OK to
 * the caller on success. Every click comes through onViewClicked, which leaves via a confirmation
 * popup, opens the photo popup for one of two image slots, requests a code, or validates the form
 * and submits it. selectImageType is shared state: it is set before the picker opens and read
 * again when the upload response arrives, to choose which URL field and ImageView receive the
 * result. A Handler runs a 60-second countdown on the get-code button, and its queued messages are
 * cleared before the activity finishes.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.DataStringBean;
import com.ixvera.cn.jsmusicdemo.bean.UploadImageBean;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.ixvera.cn.jsmusicdemo.utils.GsonUtils;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.PictureUtil;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.utils.primission.PermissionsActivity;
import com.ixvera.cn.jsmusicdemo.utils.primission.PermissionsChecker;
import com.ixvera.cn.jsmusicdemo.utils.utils.ToastUtils;
import com.ixvera.cn.jsmusicdemo.view.LoadingDialgoUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.security.SecureRandom;
import java.util.List;

import okhttp3.Call;

public class BusinessAuthActivity extends BaseActivityNormal {

    private static final String TAG = "BusinessAuthActivity";

    /**
     * Package-private so the generated ViewBinder in the same package can assign these fields
     * directly.
     */
    TextView mTvTitle;
    RelativeLayout mRlBack;
    EditText mEtvName;
    EditText mEtvAuthText;
    EditText mEtvIndustry;
    EditText mEtvAddress;
    EditText mEtvBusinessName;
    EditText mEtvLicenseNum;
    EditText mEtvOperate;
    EditText mEtvOperatePhoneNum;
    EditText mEtvSmsCode;
    TextView mTvGetSmsCode;
    ImageView mIvBusiness;
    ImageView mIvBusinessOther;
    TextView mTvSubmit;

    /**
     * A new instance replaces this each time the photo popup opens, and its listeners dismiss
     * whichever instance the field holds at that moment.
     */
    PopupWindow selectImgPopupWindow;
    /**
     * One field is shared by all three network calls and the submit call; each new request
     * overwrites it, and each callback closes whatever dialog it holds when the callback runs.
     */
    private Dialog loadingDialog;

    /**
     * Request code passed to PermissionsActivity and matched in onActivityResult.
     */
    private static final int REQUEST_PERMISSION = 4;
    private PermissionsChecker mPermissionsChecker;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;
    private Uri imageUri;
    /**
     * Holds SELECT_IMG_TYPE_BUSINESS or SELECT_IMG_TYPE_BUSINESS_OTHER. uploadImage reads it when
     * the upload starts and again in the response callback, not a value captured at the start.
     */
    private int selectImageType;
    public static final int SELECT_IMG_TYPE_BUSINESS = 0;//营业执照
    public static final int SELECT_IMG_TYPE_BUSINESS_OTHER = 1;//其它证件
    /**
     * Set to the server URL returned for the licence image and cleared when a new upload for that
     * slot begins; checkValueAndSubmit requires it to be set.
     */
    private String businessImgUrl;
    /**
     * Optional; submitAuthData sends an empty string for it when it is null.
     */
    private String businessOtherImgUrl;
    /**
     * The six-digit code generated in requestSmsCode and the phone number it was sent to;
     * verifySmsCode requires both to match.
     */
    private String localSmsCode;
    private String smsCodePhoneNum;

    /**
     * The caller gets RESULT_OK only after a successful submission. Leaving through the
     * confirmation popup finishes without setting a result.
     */
    public static void actionStartForResult(Activity context, int requestCode) {
        Intent intent = new Intent(context, BusinessAuthActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_business_auth;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("企业认证");
    }

    @Override
    protected void setData() {

    }

    /**
     * The two image ids differ only in which slot they select before opening the same photo popup.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.iv_business:
                selectImageType = SELECT_IMG_TYPE_BUSINESS;
                showSelectPhotoPopwin();
                break;
            case R.id.iv_business_other:
                selectImageType = SELECT_IMG_TYPE_BUSINESS_OTHER;
                showSelectPhotoPopwin();
                break;
            case R.id.tv_get_sms_code:
                //获取验证码
                requestSmsCode();
                break;
            case R.id.tv_submit:
                checkValueAndSubmit();
                break;
        }
    }

    /**
     * Form values read by checkValueAndSubmit and sent by submitAuthData; requestSmsCode also
     * overwrites operatePhoneNum.
     */
    String name;
    String authInfo;
    String industry;
    String address;
    String businessName;
    String licenseNum;
    String operateName;
    String operatePhoneNum;
    String smsCode;

    /**
     * 核对参数，并提交
     */
    private void checkValueAndSubmit() {
        // Fields are checked top to bottom, and the first empty one stops the check with its own
        // alert. TextUtils.isEmpty treats only null or zero length as empty, so text made only of
        // spaces passes.
        name = mEtvName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastHelper.showAlert(this, "请输入认证机构名称!");

            return;
        }
        authInfo = mEtvAuthText.getText().toString();
        if (TextUtils.isEmpty(authInfo)) {
            ToastHelper.showAlert(this, "请输入认证机构信息!");
            return;
        }
        industry = mEtvIndustry.getText().toString();
        if (TextUtils.isEmpty(industry)) {
            ToastHelper.showAlert(this, "请输入行业类别!");
            return;
        }
        address = mEtvAddress.getText().toString();
        if (TextUtils.isEmpty(address)) {
            ToastHelper.showAlert(this, "请输入所在地详细地址!");
            return;
        }
        businessName = mEtvBusinessName.getText().toString();
        if (TextUtils.isEmpty(businessName)) {
            ToastHelper.showAlert(this, "请输入营业执照上的全称!");
            return;
        }
        licenseNum = mEtvLicenseNum.getText().toString();
        if (TextUtils.isEmpty(licenseNum)) {
            // Only emptiness is tested here; any non-empty text passes, whatever its length.
            ToastHelper.showAlert(this, "请输入15位营业执照注册号或18位统一社会编码!");
            return;
        }
        operateName = mEtvOperate.getText().toString();
        if (TextUtils.isEmpty(operateName)) {
            ToastHelper.showAlert(this, "请输入实际运营者姓名!");
            return;
        }
        operatePhoneNum = mEtvOperatePhoneNum.getText().toString();
        if (TextUtils.isEmpty(operatePhoneNum)) {
            ToastHelper.showAlert(this, "请输入运营人手机号码!");
            return;
        }
        smsCode = mEtvSmsCode.getText().toString();
        if (TextUtils.isEmpty(smsCode)) {
            ToastHelper.showAlert(this, "请输入手机验证码!");
            return;
        }
        // Only the licence image is required; the other image is never checked, so pic2 may be
        // sent empty.
        if (TextUtils.isEmpty(businessImgUrl)) {
            ToastHelper.showAlert(this, "请上传企业资料!");
            return;
        }
        // Valid input still has to pass the SMS code comparison before anything is posted.
        verifySmsCode();
    }

    /**
     * 返回时弹出确认离开窗口
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so both hardware back and the title-bar back only
        // open the popup; the activity closes from the popup's confirm button.
        showIsOpenPopwin();

    }

    /**
     * Posts every form value plus the uid read from SPHelper. A response with code 0 shows the
     * server's data text, sets RESULT_OK and finishes; any other code keeps the form open and
     * shows that text.
     */
    private void submitAuthData() {
        loadingDialog = LoadingDialgoUtil.createLoadingDialog(BusinessAuthActivity.this, "提交中...");
        OkHttpUtils.post()
                .url("http://music-admin.example/index.php/Info/mechanism_verify")
                .addParams("uid", SPHelper.getInstance().getString("uid"))
                .addParams("name", name)
                .addParams("info", authInfo)
                .addParams("hangye", industry)
                .addParams("address", address)
                .addParams("company_name", businessName)
                .addParams("company_num", licenseNum)
                .addParams("operator_name", operateName)
                .addParams("operator_phone", operatePhoneNum)
                .addParams("pic1", businessImgUrl)
                .addParams("pic2", businessOtherImgUrl == null ? "" : businessOtherImgUrl)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialgoUtil.closeDialog(loadingDialog);
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                LoadingDialgoUtil.closeDialog(loadingDialog);
                // A null bean goes to the generic net_response_error message instead of a server
                // message.
                DataStringBean mDataStringBean = GsonUtils.fromJsonOrNull(response, DataStringBean.class);
                if (null != mDataStringBean) {
                    if (mDataStringBean.getCode() == 0) {
                        ToastUtils.show(mDataStringBean.getData());
                        // Drops any pending countdown tick so handleMessage does not run after
                        // finish.
                        mHandler.removeCallbacksAndMessages(null);
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.show(mDataStringBean.getData());
                    }
                } else {
                    ToastUtils.show(R.string.net_response_error);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles three request codes: 188 from the picker, REQUEST_PERMISSION from the permission
        // screen, and 909 from the camera.
        switch (requestCode) {
            case 188:
                // 图片选择结果回调
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    // Only the first returned item is uploaded, through its compressed file path.
                    File file = new File(images.get(0).getCompressPath());
                    LogUtils.e(TAG, "pick image path:" + file.getAbsolutePath());
                    uploadImage(file);

                }
                break;
            case REQUEST_PERMISSION:
                // 1 表示权限被拒绝
                if (resultCode == 1) {
                    ToastUtils.show("拒绝了权限请求,无法执行后续操作");
                    finish();
                } else {
                    PictureUtil.showCamera(this, 1, 1, false);
                }
                break;
            case 909://拍照
                if (resultCode == RESULT_OK) {
                    // Unlike the 188 branch, a failure while reading the camera result is caught
                    // and only printed, so no upload starts.
                    try {
                        List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                        File file = new File(images.get(0).getCompressPath());

                        uploadImage(file);
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    //显示选择图片pop
    private void showSelectPhotoPopwin() {
        try {
            View view = LayoutInflater.from(BusinessAuthActivity.this).inflate(R.layout.popwin_show_photo, null);
            // The popup fills the screen and is focusable; every option dismisses it before doing
            // anything else.
            selectImgPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            selectImgPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
            LinearLayout ll_close = (LinearLayout) view.findViewById(R.id.ll_close);
            LinearLayout ll_album = (LinearLayout) view.findViewById(R.id.ll_album);
            LinearLayout ll_photograph = (LinearLayout) view.findViewById(R.id.ll_photograph);

            ll_album.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImgPopupWindow.dismiss();
                    // Picking from the album opens without a permission check; only the camera
                    // path checks permissions.
                    PictureUtil.showActivity(BusinessAuthActivity.this, 1, 1, false, false);
                }
            });
            ll_photograph.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImgPopupWindow.dismiss();

                    mPermissionsChecker = new PermissionsChecker(BusinessAuthActivity.this);
                    // Runtime permissions are checked only on API 23 (M) and later, using
                    // SetMineMessage.PERMISSIONS. If any are missing, the camera opens later from
                    // the REQUEST_PERMISSION branch of onActivityResult.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (mPermissionsChecker.lacksPermissions(SetMineMessage.PERMISSIONS)) {
                            startPermissionsActivity();
                        } else {
                            //已有权限，直接拍照
                            PictureUtil.showCamera(BusinessAuthActivity.this, 1, 1, false);
                        }
                    } else {
                        PictureUtil.showCamera(BusinessAuthActivity.this, 1, 1, false);
                    }
                }
            });
            ll_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImgPopupWindow.dismiss();
                }
            });
        } catch (Exception e) {
            // If inflating or showing the popup throws, the exception is only printed and no popup
            // appears.
            e.printStackTrace();
        }
    }


    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_PERMISSION, SetMineMessage.PERMISSIONS);
    }


    /**
     * 上传图片
     *
     * @param file
     */
    private void uploadImage(File file) {
        // Clears only the slot being replaced, so a failed upload leaves it empty rather than
        // showing the old URL. For example, a failed retry of the licence image makes
        // checkValueAndSubmit stop at the upload alert.
        switch (selectImageType) {
            case SELECT_IMG_TYPE_BUSINESS:
                businessImgUrl = null;
                break;
            case SELECT_IMG_TYPE_BUSINESS_OTHER:
                businessOtherImgUrl = null;
                break;
        }

        loadingDialog = LoadingDialgoUtil.createLoadingDialog(BusinessAuthActivity.this, "正在上传...");
        OkHttpUtils.post()
                .addFile("verify_pic", file.getName(), file)
                .url("http://music-admin.example/index.php/Info/verify_pic")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialgoUtil.closeDialog(loadingDialog);
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                LoadingDialgoUtil.closeDialog(loadingDialog);
                UploadImageBean mUploadImageBean = GsonUtils.fromJsonOrNull(response, UploadImageBean.class);
                // Success needs both a parsed bean and code 0; the bean's data is the image URL,
                // which is stored and loaded into the slot's ImageView.
                if (null != mUploadImageBean && mUploadImageBean.getCode() == 0) {
                    LogUtils.e(TAG, "网址:" + mUploadImageBean.getData());
                    // selectImageType is read here at response time, so the URL goes to the slot
                    // selected when the response arrives.
                    switch (selectImageType) {
                        case SELECT_IMG_TYPE_BUSINESS:
                            businessImgUrl = mUploadImageBean.getData();
                            Glides.getInstance().loadNodefaultImg(BusinessAuthActivity.this, businessImgUrl, mIvBusiness);
                            break;
                        case SELECT_IMG_TYPE_BUSINESS_OTHER:
                            businessOtherImgUrl = mUploadImageBean.getData();
                            Glides.getInstance().loadNodefaultImg(BusinessAuthActivity.this, businessOtherImgUrl, mIvBusinessOther);
                            break;
                    }
                } else {
                    ToastUtils.show("图片上传失败,请重试!");
                }
            }
        });
    }

    /**
     * The only message the handler handles. LOOP_TIME counts the seconds left and is reset to 60
     * on each successful code request.
     */
    public static final int WHAT_LOOP = 0;
    private int LOOP_TIME = 60;

    /**
     * The no-argument Handler uses the Looper of the thread that creates the activity, which is
     * the main thread, so handleMessage can update views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_LOOP:
                    // Once unbind has nulled the button, the loop ends without scheduling another
                    // tick.
                    if (null == mTvGetSmsCode) {
                        return;
                    }
                    // Decrements before displaying. With a start value of 60, the first tick shows
                    // 59 and then a tick comes each second until the count reaches 0, about 59
                    // seconds later, when the button is enabled again.
                    LOOP_TIME--;
                    if (LOOP_TIME > 0) {
                        mTvGetSmsCode.setEnabled(false);
                        mTvGetSmsCode.setText("剩余" + LOOP_TIME + "秒");
                        // The message reschedules itself every second; the chain ends at 0 or when
                        // removeCallbacksAndMessages(null) clears it.
                        mHandler.sendEmptyMessageDelayed(WHAT_LOOP, 1000);
                    } else {
                        mTvGetSmsCode.setText("获取验证码");
                        mTvGetSmsCode.setEnabled(true);
                    }
                    break;
            }
        }
    };

    private void requestSmsCode() {
        // Needs only the phone field; the other form fields are not checked before a code is
        // requested.
        operatePhoneNum = mEtvOperatePhoneNum.getText().toString();
        if (TextUtils.isEmpty(operatePhoneNum)) {
            ToastHelper.showAlert(this, "请输入运营人手机号码!");
            return;
        }
        //生成随机数
        SecureRandom random = new SecureRandom();
        String code = "";
        // Adds six digits from 0 to 9 each as text, so leading zeros are kept, for example
        // "042917".
        for (int i = 0; i < 6; i++) {
            code += random.nextInt(10);
        }
        localSmsCode = code;
        // Stored before the request is sent, so even a failed request replaces the previous code
        // and phone pair.
        smsCodePhoneNum = operatePhoneNum;
        loadingDialog = LoadingDialgoUtil.createLoadingDialog(BusinessAuthActivity.this, "获取中...");
        // Sends the phone number and the generated code as query parameters.
        OkHttpUtils.get().url("http://music-admin.example/index.php/Info/verify_code")
                .addParams("phone", operatePhoneNum)
                .addParams("code", code)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialgoUtil.closeDialog(loadingDialog);
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                LoadingDialgoUtil.closeDialog(loadingDialog);
                DataStringBean mDataStringBean = GsonUtils.fromJsonOrNull(response, DataStringBean.class);
                if (null != mDataStringBean) {
                    if (mDataStringBean.getCode() == 0) {
                        // The countdown starts only on code 0; its first tick runs at once and
                        // disables the button.
                        LOOP_TIME = 60;
                        mHandler.sendEmptyMessage(WHAT_LOOP);
                    } else {
                        ToastUtils.show(mDataStringBean.getData());
                    }
                } else {
                    ToastUtils.show(R.string.net_response_error);
                }
            }
        });
    }

    /**
     * 验证校验码
     */
    private void verifySmsCode() {
        //与本地生成的6位随机验证码比对
        if (smsCode.equals(localSmsCode) && operatePhoneNum.equals(smsCodePhoneNum)) {
            // The typed code and the phone number must both equal what requestSmsCode stored. If
            // no code was ever requested, localSmsCode is null, equals returns false, and
            // submission is refused.
            submitAuthData();
        } else {
            ToastUtils.show("验证码错误,请重试!");
        }
    }


    private void showIsOpenPopwin() {
        // The close icon and the "no" button only dismiss the popup; "yes" clears pending
        // countdown messages and finishes without setting a result.
        View view = LayoutInflater.from(this).inflate(R.layout.popwin_leave, null, false);
        final PopupWindow popwin = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popwin.showAtLocation(view, Gravity.CENTER, 0, 0);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView tvDropNo = (TextView) view.findViewById(R.id.tv_drop_no);
        TextView tvYes = (TextView) view.findViewById(R.id.tv_yes);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwin.dismiss();
            }
        });
        tvDropNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwin.dismiss();
            }
        });
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwin.dismiss();
                // Removes queued countdown ticks so none run after the activity finishes.
                mHandler.removeCallbacksAndMessages(null);
                finish();
            }
        });
    }
}
