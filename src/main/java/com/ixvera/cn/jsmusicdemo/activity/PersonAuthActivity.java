/*
 * Collects a person's real name, ID card number, verification text and three ID photos, and posts
 * them for verification. Tapping a photo slot records its type in selectImageType and opens a
 * popup offering the album or the camera; the camera path first goes through a runtime permission
 * screen when needed. The picked image comes back in onActivityResult and is uploaded on its own,
 * and the returned URL is stored in the field for the recorded type and shown in that slot. Submit
 * checks every input and URL in turn, then posts them all and, on a zero code, finishes with
 * RESULT_OK.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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
import java.util.List;

import okhttp3.Call;

public class PersonAuthActivity extends BaseActivityNormal {


    /**
     * 身份证正面
     */
    public static final int SELECT_IMG_TYPE_ID_CARD_ZHENGMIAN = 0;

    /**
     * 身份证反面
     */
    public static final int SELECT_IMG_TYPE_ID_CARD_FANMIAN = 1;
    /**
     * 手持身份证
     */
    public static final int SELECT_IMG_TYPE_ID_CARD_SHOUCHI = 2;
    private static final String TAG = "PersonAuthActivity";
    /**
     * Request code handed to PermissionsActivity; its reply is matched under the same value in
     * onActivityResult.
     */
    private static final int REQUEST_PERMISSION = 0x04;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;
    public final static int REQUEST_CODE_PICK_PHOTO = 0x10;
    //调用手机相机
    public final static int REQUEST_CODE_TAKE_PHOTO = 0x11;

    /**
     * Package-visible so PersonAuthActivity$$ViewBinder can assign them in bind and reset them to
     * null in unbind.
     */
    TextView mTvTitle;
    RelativeLayout mRlBack;
    EditText mEtvName;
    EditText mEtvIdCardNum;
    EditText mEtvAuthText;
    ImageView mIvIdCard0;
    ImageView mIvIdCard1;
    ImageView mIvHold;
    TextView mTvSubmit;

    /**
     * 选择的图片类型
     */
    private int selectImageType;

    /**
     * A new window is built on every tap of a photo slot; the popup's own listeners dismiss
     * whichever instance this field holds at that moment.
     */
    PopupWindow selectImgPopupWindow;
    /**
     * Created by uploadImage and closed by either of its upload callbacks.
     */
    private Dialog loadingDialog;

    //授权的相关权限定义
    private PermissionsChecker mPermissionsChecker;

    //身份证正面
    private String idCardZhengMianUrl;
    //身份证反面
    private String idCardFanMianUrl;
    //手持身份证
    private String holdIdCardUrl;


    private Uri imageUri;

    /**
     * The caller gets RESULT_OK for its requestCode only after the server accepts a submission;
     * leaving by back or by a refused permission yields no RESULT_OK.
     */
    public static void actionStartForResult(Activity act,int requestCode) {

        Intent intent = new Intent(act, PersonAuthActivity.class);
        act.startActivityForResult(intent, requestCode);
    }

    /**
     * Layout that must contain every id the ViewBinder looks up, otherwise binding fails.
     */
    @Override
    protected int getResourceId() {
        return R.layout.activity_person_auth;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("个人认证");
    }

    @Override
    protected void setData() {

    }


    /**
     * Called by all five debounced listeners from the ViewBinder. The three photo cases store the
     * slot type before opening the popup, because the upload callback later reads selectImageType
     * to decide which URL field and ImageView receive the result.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.iv_id_card_0:
                selectImageType = SELECT_IMG_TYPE_ID_CARD_ZHENGMIAN;
                showSelectPhotoPopwin();
                break;
            case R.id.iv_id_card_1:
                selectImageType = SELECT_IMG_TYPE_ID_CARD_FANMIAN;
                showSelectPhotoPopwin();
                break;
            case R.id.iv_hold:
                selectImageType = SELECT_IMG_TYPE_ID_CARD_SHOUCHI;
                showSelectPhotoPopwin();
                break;
            case R.id.tv_submit:
                checkValueAndSubmit();
                break;
        }
    }


    /**
     * @Description:检查各个值并且上传
     * @Name:checkValueAndSubmit
     */
    private void checkValueAndSubmit() {
        // Checks run in a fixed order, and the first failure shows one alert and returns without
        // any request; with both the name and the photos missing, only the name prompt appears.
        String  name= mEtvName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastHelper.showAlert(this, "请输入真实姓名!");
            return;
        }
        String  idCardNum= mEtvIdCardNum.getText().toString();
        if (TextUtils.isEmpty(idCardNum)) {
            ToastHelper.showAlert(this, "请输入身份证号!");
            return;
        }
        // Only the length is checked: a 17-character entry is rejected here, while an 18-character
        // one passes to the next check.
        if(idCardNum.length() < 18){
            ToastHelper.showAlert(this, "请输入完整的身份证号!");
            return;
        }
        String  authInfo = mEtvAuthText.getText().toString();
        if (TextUtils.isEmpty(authInfo)) {
            ToastHelper.showAlert(this, "请输入认证信息!");
            return;
        }
        // Each URL is non-empty only after its upload returned code 0, and uploadImage resets it
        // to null when a new upload for that slot starts, so a slot still uploading or whose
        // upload failed blocks submission.
        if (TextUtils.isEmpty(idCardZhengMianUrl)) {
            ToastHelper.showAlert(this, "请上传身份证正面照!");
            return;
        }
        if (TextUtils.isEmpty(idCardFanMianUrl)) {
            ToastHelper.showAlert(this, "请上传身份证反面照!");
            return;
        }
        if (TextUtils.isEmpty(holdIdCardUrl)) {
            ToastHelper.showAlert(this, "请上传手持身份证正面照!");
            return;
        }
        // Sends the text fields together with the three server URLs already obtained from
        // uploadImage, plus the uid read from SPHelper; no image bytes go in this request.
        OkHttpUtils
                .post()
                .url("https://api.example/index.php/Info/person_verify")
                .addParams("uid", SPHelper.getInstance().getString("uid"))
                .addParams("name", name)
                .addParams("idcard", idCardNum)
                .addParams("info",authInfo)
                .addParams("positive", idCardZhengMianUrl)
                .addParams("back", idCardFanMianUrl)
                .addParams("handle",holdIdCardUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failure only shows the exception message; the activity stays open so the
                        // user can tap submit again.
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A null result is treated as unreadable data; otherwise code 0 is
                        // success, and the data string is shown as the message in both branches.
                        DataStringBean dataStringBean = GsonUtils.fromJsonOrNull(response, DataStringBean.class);
                        if (dataStringBean != null) {
                            if (dataStringBean.getCode() == 0) {
                                ToastUtils.show(dataStringBean.getData());
                                //表示请求成功;
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                ToastUtils.show(dataStringBean.getData());
                            }
                        }else{
                            ToastUtils.show("网络数据不合法,请联系客服处理");
                        }
                    }
                });

    }

    /**
     * Results under 909 and 188 each take the first entry of the picker's list, build a File from
     * its compressed path and pass it to uploadImage.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 909:
                if (resultCode == RESULT_OK) {
                    try {
                        // Inside the try, any failure such as an empty list or a missing path is
                        // printed and nothing is uploaded.
                        List<LocalMedia> select = PictureSelector.obtainMultipleResult(data);
                        File file = new File(select.get(0).getCompressPath());
                        uploadImage(file);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 188:
                if (resultCode == RESULT_OK) {
                    // This branch has no try, so an exception from reading the list propagates out
                    // of onActivityResult.
                    List<LocalMedia> select = PictureSelector.obtainMultipleResult(data);
                    File file = new File(select.get(0).getCompressPath());
                    LogUtils.e(TAG, "pick image path:" + file.getAbsolutePath());
                    uploadImage(file);
                }
                break;
            // Any result code other than 1 from the permission screen opens the camera; 1 closes
            // this activity.
            case REQUEST_PERMISSION:
                // 1: 权限被拒绝
                if (resultCode == 1) {
                    ToastUtils.show("拒绝了权限请求,无法执行后续操作");
                    finish();
                } else {
                    //调用系统相机
                    PictureUtil.showCamera(this, 1, 1, false);
                }
                break;
        }
    }

    /**
     * 显示选择图片popwin
     */
    private void showSelectPhotoPopwin() {
        try {
            // Inflated without a parent and shown full-screen as a focusable window.
            View parentView = LayoutInflater.from(this).inflate(R.layout.popwin_show_photo, null);
            selectImgPopupWindow = new PopupWindow(parentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            selectImgPopupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
            LinearLayout llClose = (LinearLayout) parentView.findViewById(R.id.ll_close);
            LinearLayout llPhotograph = (LinearLayout) parentView.findViewById(R.id.ll_photograph);
            LinearLayout llAlbum = (LinearLayout) parentView.findViewById(R.id.ll_album);
            llAlbum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImgPopupWindow.dismiss();
                    //调用系统相册
                    PictureUtil.showActivity(PersonAuthActivity.this, 1, 1, false, false);
                }
            });
            llPhotograph.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImgPopupWindow.dismiss();
                    // A fresh checker is built on each camera tap and checks the same permission
                    // list that SetMineMessage defines.
                    mPermissionsChecker = new PermissionsChecker(PersonAuthActivity.this);
                    //6.0 android 权限判断
                    if (Build.VERSION.SDK_INT >= 23) {
                        // 缺少权限时, 进入权限配置页面
                        if (mPermissionsChecker.lacksPermissions(SetMineMessage.PERMISSIONS)) {
                            // PermissionsActivity answers under REQUEST_PERMISSION, and
                            // onActivityResult opens the camera from there when access was
                            // granted.
                            startPermissionsActivity();
                        } else {
                            //调用系统相机
                            PictureUtil.showCamera(PersonAuthActivity.this, 1, 1, false);
                        }
                    } else {
                        // Below API 23 permissions are granted at install, so the camera opens
                        // directly.
                        PictureUtil.showCamera(PersonAuthActivity.this, 1, 1, false);
                    }
                }
            });
            llClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImgPopupWindow.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //动态权限获取
    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_PERMISSION, SetMineMessage.PERMISSIONS);
    }



    /**
     * 上传所选类型的证件照片
     */
    private void uploadImage(final File file) {
        // The old URL is dropped before uploading, so a replaced photo cannot be submitted with
        // its previous address.
        switch (selectImageType) {
            case SELECT_IMG_TYPE_ID_CARD_ZHENGMIAN: //身份证正面
                idCardZhengMianUrl = null;
                break;
            case SELECT_IMG_TYPE_ID_CARD_FANMIAN: //身份证反面
                idCardFanMianUrl = null;
                break;
            case SELECT_IMG_TYPE_ID_CARD_SHOUCHI: //手持
                holdIdCardUrl = null;
                break;
        }
        // Shown for the whole upload; each callback closes it first, before any parsing or toast.
        loadingDialog = LoadingDialgoUtil.createLoadingDialog(this, "正在上传...");
        // The chosen file goes as multipart field verify_pic under its own file name; the reply's
        // data string is what gets stored as the slot's URL.
        OkHttpUtils
                .post()
                .addFile("verify_pic", file.getName(), file)
                .url("https://api.example/index.php/Info/verify_pic")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the slot stays null, so the user has to pick the photo again.
                        LoadingDialgoUtil.closeDialog(loadingDialog);
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LoadingDialgoUtil.closeDialog(loadingDialog);
                        // An unreadable reply gives null and the slot stays empty without a
                        // message; a non-zero code shows a retry prompt.
                        UploadImageBean dataUrl = GsonUtils.fromJsonOrNull(response, UploadImageBean.class);
                        if (dataUrl != null) {
                            if (dataUrl.getCode() == 0) {
                                LogUtils.e(TAG, "网址:" + dataUrl.getData());
                                // selectImageType is read again when the reply arrives, so the
                                // slot filled is the one recorded by the latest tap on a photo.
                                switch (selectImageType) {
                                    case SELECT_IMG_TYPE_ID_CARD_ZHENGMIAN: //身份证正面
                                        idCardZhengMianUrl = dataUrl.getData();
                                        // Showing the uploaded URL in the tapped ImageView tells
                                        // the user which slot now has a stored photo.
                                        Glides.getInstance().loadNodefaultImg(PersonAuthActivity.this, idCardZhengMianUrl, mIvIdCard0);
                                        break;
                                    case SELECT_IMG_TYPE_ID_CARD_FANMIAN: //身份证反面
                                        idCardFanMianUrl = dataUrl.getData();
                                        Glides.getInstance().loadNodefaultImg(PersonAuthActivity.this, idCardFanMianUrl, mIvIdCard1);
                                        break;
                                    case SELECT_IMG_TYPE_ID_CARD_SHOUCHI: //手持
                                        holdIdCardUrl = dataUrl.getData();
                                        Glides.getInstance().loadNodefaultImg(PersonAuthActivity.this, holdIdCardUrl, mIvHold);
                                        break;
                                    default:
                                }
                            } else {
                                ToastUtils.show("图片上传失败,请重试!");
                            }
                        }
                    }
                });


    }

}
