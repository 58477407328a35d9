/*
 * Lets the user edit their stored profile and upload a new avatar. On creation, values saved in
 * SPHelper fill the views. The sex popup changes gender ("1" or "0") and tv_sex, and the OK button
 * sends nickname, phone, signature and gender to the server, saving them back only after a reply
 * with code 0. Avatar changes run through chained activity results: a gallery pick (160) goes to
 * cropRawPhoto and then CODE_GALLERY_REQUEST, and the camera (REQUEST_CAPTURE) goes to cropPhoto
 * and then REQUEST_PICTURE_CUT; both paths end in updateHeadPhoto. imageUri, imageFile and
 * uritempFile carry data between these steps, so each must be set by the step that starts the next
 * activity.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.application.MyApplication;
import com.ixvera.cn.jsmusicdemo.bean.PhotoEvent;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.FileSizeUtil;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.StringHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.utils.primission.FileStorage;
import com.ixvera.cn.jsmusicdemo.utils.primission.PermissionsActivity;
import com.ixvera.cn.jsmusicdemo.utils.primission.PermissionsChecker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.zackratos.ultimatebar.UltimateBar;

/**
 * 完善个人资料
 */

public class SetMineMessage extends AppCompatActivity {

    /**
     * The view fields are package-private so the ViewBinder can assign them during
     * ButterKnife.bind; unbind sets them back to null.
     */
    TextView tvTitle;

    CircleImageView iv_head;

    EditText et_nickname;
    TextView tv_uid;

    TextView tv_vip_level;

    EditText etv_tel_num;

    TextView tv_sex;

    EditText et_myinfo_desc;


    /**
     * Holds the bitmap decoded from the gallery crop; onActivityResult resets it to null at the
     * start of every result.
     */
    private Bitmap photo;
    /**
     * Holds the Base64 JPEG text of the most recently cropped avatar, produced by bitmaptoString.
     */
    String headUrl;

    /**
     * Camera output location, set in openCamera and read by cropPhoto as the crop input, so it
     * must still hold that value when the camera result arrives.
     */
    private Uri imageUri;
    /**
     * The file that updateHeadPhoto uploads. cropPhoto sets it on the camera path, and the
     * CODE_GALLERY_REQUEST branch sets it from uritempFile on the gallery path.
     */
    private File imageFile;
    /**
     * Crop output of the gallery path; set in cropRawPhoto and read when the CODE_GALLERY_REQUEST
     * result arrives.
     */
    private Uri uritempFile = null;

    private static final int CODE_GALLERY_REQUEST = 556;//相册

    Map<String, String> params;
    Map<String, File> files;
    Map<String, String> filesName;

    String actionUrl;
    File file;
    private static final String TAG = "SetMineMessage";

    /**
     * Loaded from SPHelper in setViewData, changed only when the sex popup is confirmed, and sent
     * by updateData.
     */
    private String gender;//性别--1--男 0--女
    /**
     * Text chosen in the currently open sex picker; it stays null until the user scrolls the
     * picker.
     */
    private String sex;
    private String[] sexs;

    /**
     * Requested width and height of the gallery crop, 480 by 480 pixels.
     */
    private static int output_X = 480;
    private static int output_Y = 480;
    private static final int REQUEST_PICTURE_CUT = 3;
    private static final int REQUEST_CAPTURE = 2;
    private static final int REQUEST_PERMISSION = 4;
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    private ProgressDialog mProgressDialog;


    /**
     * The camera path needs all three of these permissions; if any is missing, PermissionsActivity
     * runs before openCamera.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA

    };

    //判断是否授权的常量
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 0X07;


    private RequestOptions imageOptions;//glide加载图片

    /**
     * Compresses the bitmap in memory as a quality-100 JPEG, then Base64-encodes it with DEFAULT
     * flags, which wrap the output into lines. A null bitmap throws here, and the callers' try
     * blocks catch that.
     */
    public static String bitmaptoString(Bitmap bitmap) {
        // 将Bitmap转换成字符串
        String string = null;
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bStream);
        byte[] bytes = bStream.toByteArray();
        string = Base64.encodeToString(bytes, Base64.DEFAULT);
        return string;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise the framework throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        UltimateBar ultimateBar = new UltimateBar(this);
        // 状态栏透明
        ultimateBar.setTransparentBar(ContextCompat.getColor(this, R.color.main_title), 1);
        setContentView(R.layout.activity_minemessage);
        // Binding must follow setContentView so the binder can find the views; initView and
        // setViewData both use the bound fields.
        ButterKnife.bind(this);
        // Adds the activity to the application's activity list; onDestroy removes it again.
        MyApplication.getActivityList().add(this);
        initView();
        setViewData();

    }

    private void initView() {
        tvTitle.setText("完善个人资料");
        // Must be built before setViewData, which applies these options; the app logo is shown
        // while the avatar loads and when loading fails.
        imageOptions = new RequestOptions()
                .error(R.mipmap.app_logo)
                .placeholder(R.mipmap.app_logo)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .priority(Priority.NORMAL);


    }

    //更新个人资料
    private void updateData() {

        // An APN type of -1 is treated as no network, which shows a toast and sends nothing.
        if (Constant.getAPNType(this) != -1) {
            // All values go as GET query parameters with the text fields trimmed. gender is the
            // stored value unless the sex popup changed it.
            OkHttpUtils.get().url("http://api.example/index.php/Info/up_personInfo").
                    addParams("u_id", SPHelper.getInstance().getString("uid"))
                    .addParams("phone", etv_tel_num.getText().toString().trim())
                    .addParams("nickname", et_nickname.getText().toString().trim())
                    .addParams("qianming", et_myinfo_desc.getText().toString().trim())
                    .addParams("sex", gender)//1--男，0--女
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(TAG, e.getMessage());
                    ToastHelper.showAlert(SetMineMessage.this, "修改失败!");
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        // Only code 0 counts as success. A reply with another code, no code, or
                        // invalid JSON shows the same failure toast and stores nothing.
                        if (new JSONObject(response).getInt("code") != 0) {
                            ToastHelper.showAlert(SetMineMessage.this, "修改失败!");
                            return;
                        }
                    } catch (JSONException e) {
                        ToastHelper.showAlert(SetMineMessage.this, "修改失败!");
                        return;
                    }
                    // These saved values are what setViewData shows the next time the screen
                    // opens; gender is saved as "1" or "0".
                    SPHelper.getInstance().putString("username", et_nickname.getText().toString().trim());
                    SPHelper.getInstance().putString("phone", etv_tel_num.getText().toString().trim());
                    SPHelper.getInstance().putString("qianming", et_myinfo_desc.getText().toString().trim());
                    SPHelper.getInstance().putString("sex", gender);
                    ToastHelper.showAlert(SetMineMessage.this, "修改成功!");
                    // Subscribers get PhotoEvent("100") before this screen closes.
                    EventBus.getDefault().post(new PhotoEvent("100"));
                    finish();
                }
            });


        } else {
            ToastHelper.showAlert(SetMineMessage.this, "网络异常!");
        }

    }

    private void setViewData() {

        // The "photo" value is the server path that updateHeadPhoto saves after a successful
        // upload.
        Glide.with(this)
                .load(SPHelper.getInstance().getString("photo"))
                .apply(imageOptions)
                .into(iv_head);


        et_nickname.setText(SPHelper.getInstance().getString("username"));
        // The "" + concatenation makes a null stored value appear as the text "null".
        tv_uid.setText("" + SPHelper.getInstance().getString("uid"));
        // The level is shown with an "lv" prefix, so a stored grade of "3" appears as "lv3".
        tv_vip_level.setText("lv" + SPHelper.getInstance().getString("grade"));
        etv_tel_num.setText("" + SPHelper.getInstance().getString("phone"));
        et_myinfo_desc.setText("" + SPHelper.getInstance().getString("qianming"));
        gender = SPHelper.getInstance().getString("sex");
        // Only "1" shows 男. Any other value, including null or an empty string, shows 女.
        if ("1".equals(gender)) {
            tv_sex.setText("男");
        } else {
            tv_sex.setText("女");
        }
    }

    void setHead() {
        //上传头像
        showSelectPhotoPopwin();
    }

    void setSex() {
        //修改性别
        showSelectSexPopwin();
    }


    /**
     * 显示修改性别的滚轮布局
     */
    private void showSelectSexPopwin() {
        // The popup fills the screen and is focusable, so it takes all touches and can be
        // dismissed with the back key.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.popwin_show_sex, null);
        //创建PopupWindow弹出窗口
        final PopupWindow popupWindow = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.showAtLocation(dialogView, Gravity.BOTTOM, 0, 0);

        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) dialogView.findViewById(R.id.tv_sure);

        final NumberPickerView  pickerSex = (NumberPickerView ) dialogView.findViewById(R.id.picker_sex);
        // The current sex is always placed first, so the picker's starting value 1 means "no
        // change". For example, when tv_sex shows 女 the list is {女, 男}.
        if(tv_sex.getText().toString().equals("男")){
            sexs = new String[]{
                    "男","女"};
        }
        if(tv_sex.getText().toString().equals("女")){
            sexs = new String[]{
                    "女","男"};
        }

        // Display values are indexed from the minimum value, so value 1 maps to sexs[0] and value
        // 2 maps to sexs[1].
        pickerSex.refreshByNewDisplayedValues(sexs);//设置字符串
        pickerSex.setMinValue(1);//范围
        pickerSex.setMaxValue(2);
        pickerSex.setValue(1);//设置当前选中项
        // Cleared each time the popup opens, so a choice from an earlier popup cannot be applied;
        // only a scroll sets it again.
        sex = null;
        pickerSex.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                LogUtils.d("滑动",""+oldVal+"----"+newVal+"当前性别："+picker.getContentByCurrValue());
                sex = picker.getContentByCurrValue() + "";
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When the user scrolled, the chosen text decides gender: with the list {女, 男},
                // scrolling to value 2 gives "男", so gender becomes "1" and tv_sex shows 男.
                // Without a scroll, tv_sex and gender are left as they were.
                if (!StringHelper.getStr(sex).isEmpty()) {
                    if (StringHelper.getStr(sex).equals("男")) {
                        gender = "1";//1--男，0--女
                    } else {
                        gender = "0";
                    }
                    tv_sex.setText(sex);
                } else {
                    tv_sex.setText(tv_sex.getText().toString());
                }
                popupWindow.dismiss();
            }
        });

    }

    /**
     * 弹出控件
     */
    private void showSelectPhotoPopwin() {
        // Any exception while building the photo popup is printed and the popup is abandoned.
        try {

            View dialogView = LayoutInflater.from(this).inflate(R.layout.popwin_show_photo, null);
            //创建PopupWindow弹出窗口
            final PopupWindow popupWindow = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.showAtLocation(dialogView, Gravity.CENTER, 0, 0);
            LinearLayout ll_close = (LinearLayout) dialogView.findViewById(R.id.ll_close);

            LinearLayout ll_photograph = (LinearLayout) dialogView.findViewById(R.id.ll_photograph);
            LinearLayout ll_album = (LinearLayout) dialogView.findViewById(R.id.ll_album);

            ll_album.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    onPickPhoto();
                }
            });
            ll_photograph.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    mPermissionsChecker = new PermissionsChecker(SetMineMessage.this);
                    // Runtime permissions exist from API 23; on older versions they are granted at
                    // install, so the camera opens directly.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                            // PermissionsActivity reports back through onActivityResult with
                            // REQUEST_PERMISSION, which then opens the camera or closes this
                            // screen.
                            startPermissionsActivity();
                        } else {
                            openCamera();
                        }
                    } else {
                        openCamera();
                    }


                }
            });
            ll_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 打开系统相机
     */
    private void openCamera() {
        File imagePath = new FileStorage().createIconFile();
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(this, "com.ixvera.jsmusic.FileProvider", imagePath);
        } else {
            imageUri = Uri.fromFile(imagePath);
        }
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 24) {
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // The camera writes the full-size image to imageUri, and the result returns as
        // REQUEST_CAPTURE.
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /**
     * 打开图库
     */
    private void onPickPhoto() {
        try {
            // The gallery path checks only WRITE_EXTERNAL_STORAGE. When it is missing, the code
            // asks for it and returns without opening the gallery.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_CALL_PHONE2);
            } else {
                Intent intent = new Intent();
            /* 开启Pictures画面Type设定为image */
                intent.setType("image/*");
            /* 使用Intent.ACTION_PICK这个Action */
                intent.setAction(Intent.ACTION_PICK);
                // Picks from external images; the result arrives as code 160, which leads to
                // cropRawPhoto.
                intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            /* 取得相片后返回本画面 */
                startActivityForResult(intent, 160);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 开启一个Activity,获取权限
     */
    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_PERMISSION, PERMISSIONS);
    }

    /**
     * 上传头像
     */
    public void updateHeadPhoto() {
        // imageFile must already be set by a crop step; it is sent as the multipart field "face"
        // together with the user id.
        if (Constant.getAPNType(this) != -1) {
            //头像上传
            mProgressDialog = ProgressDialog.show(this, null, "loading...");
            mProgressDialog.setCancelable(true);
            OkHttpUtils.post().url("http://api.example/index.php/Info/up_headImg")
                    .addParams("u_id", SPHelper.getInstance().getString("uid"))
                    .addFile("face", imageFile.getName(), imageFile)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastHelper.showAlert(SetMineMessage.this, "上传失败!");
                            Log.e("SetMessage", e.getMessage());
                            mProgressDialog.dismiss();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("SetMessage--上传头像", response);
                            mProgressDialog.dismiss();
                            String imagePath = null;
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // "data" is read before code is checked. A reply with code 0 but
                                // no "data" throws into the catch block, so nothing is stored and
                                // no success toast appears.
                                imagePath = jsonObject.getString("data");
                                if (jsonObject.getInt("code") == 0) {
                                    SPHelper.getInstance().putString("photo", imagePath);
                                    EventBus.getDefault().post(new PhotoEvent("504"));
                                    ToastHelper.showAlert(SetMineMessage.this, "上传成功!");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            LogUtils.e(TAG, "imagePath--" + imagePath);
                        }
                    });

        } else {
            ToastHelper.showAlert(SetMineMessage.this, "网络异常!");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        photo = null;
        try{
            // A result code of 0 is RESULT_CANCELED. It is checked before the switch, so a
            // cancelled result of any request, including REQUEST_PERMISSION, ends here with the
            // toast.
            if (resultCode == 0) {
                //点击返回按钮或触屏，相机会返回一个resultCode==0,所以此处需要注意
                Toast.makeText(getApplication(), "取消", Toast.LENGTH_LONG).show();
                return;
            }
            switch (requestCode) {

                case 160:
                    // A null data intent throws here, and the outer catch absorbs it.
                    Uri uri = data.getData(); //这里返回的uri是content类型的
                    //进行裁剪
                    cropRawPhoto(uri);
                    break;
                case REQUEST_CAPTURE: //调用相机拍照
                    // Any non-zero result other than RESULT_OK skips the crop step.
                    if (resultCode == RESULT_OK) {
                        cropPhoto();
                    }
                    break;
                case REQUEST_PICTURE_CUT://调用系统裁剪
                    try {
                        // Reads the crop output that cropPhoto stored in imageFile. If decoding
                        // returns null, bitmaptoString throws, the catch absorbs it, and no upload
                        // starts.
                        InputStream cropIn = getContentResolver().openInputStream(Uri.fromFile(imageFile));
                        Bitmap bitmap;
                        try {
                            bitmap = BitmapFactory.decodeStream(cropIn);
                        } finally {
                            cropIn.close();
                        }
                        iv_head.setImageBitmap(bitmap);
                        headUrl = bitmaptoString(bitmap);
                        updateHeadPhoto();//上传到服务器
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case REQUEST_PERMISSION://开启拍照权限
                    // A result code of 1 from PermissionsActivity is treated as refused, and the
                    // whole screen closes.
                    if (resultCode == 1) {
                        //权限不通过
                        finish();
                    } else {
                        //权限通过,拍照
                        openCamera();
                    }
                    break;
                case CODE_GALLERY_REQUEST:
                    Log.d(TAG, "裁剪完了");
                        try {
                            //读取裁剪后的图片
                            InputStream galleryIn = getContentResolver().openInputStream(uritempFile);
                            try {
                                photo = BitmapFactory.decodeStream(galleryIn);
                            } finally {
                                galleryIn.close();
                            }
                            iv_head.setImageBitmap(photo);
                            headUrl = bitmaptoString(photo);
                            imageFile = new File(uritempFile.getPath());
                            updateHeadPhoto();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    break;

            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Crops the camera image at imageUri into a new crop file. "return-data" false makes the crop
     * app write to EXTRA_OUTPUT instead of returning a bitmap. imageFile is set before the
     * activity starts because the REQUEST_PICTURE_CUT branch reads it.
     */
    private void cropPhoto() {
        File imagePath = new FileStorage().createCropFile();
        Uri cropImageUri = Uri.fromFile(imagePath);

        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= 24) {
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropImageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        imageFile = imagePath;
        startActivityForResult(intent, REQUEST_PICTURE_CUT);
    }

    /**
     * 裁剪原始的图片
     */
    public void cropRawPhoto(Uri uri) {

        // Starts a square 480 by 480 crop of the picked gallery image. Before that, it resolves
        // the picked image's file path so that large files can be compressed first.
        Intent intent = new Intent("com.android.camera.action.CROP");
        //调用系统裁剪
        //设置数据uri和类型为图片类型
        intent.setDataAndType(uri, "image/*");
        //显示view可裁剪
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", output_X);
        intent.putExtra("outputY", output_Y);

        // A fixed file name means each gallery crop overwrites the previous one.
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + "small.jpg");

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        final String[] proj = {MediaStore.Images.Media.DATA};
        String realPath = null;
        // The MediaStore DATA column gives the file path. A null cursor falls back to the URI's
        // own path, while an empty cursor leaves realPath null.
        Cursor cursor = this.getContentResolver().query(uri,
                proj, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                realPath = cursor.getString(column_index);
            }
            cursor.close();
        } else {
            realPath = uri.getPath();
        }
        // 大于400KB时先压缩
        if (FileSizeUtil.getFileOrFilesSize(realPath, 2) > 400.0) {
            compressBiamp(realPath);
        }
        file = new File(realPath);

        // Compression above runs before this call, so it finishes before the crop app opens.
        startActivityForResult(intent, CODE_GALLERY_REQUEST);
    }


    /**
     * Bound to rl_back by the ViewBinder.
     */
    void onBack() {
        finish();
    }

    /**
     * Bound to bt_ok by the ViewBinder; it only starts the profile update.
     */
    void onOk() {
        updateData();

    }

    /**
     * 按采样率缩小图片后以JPEG格式写入缓存目录
     *
     * @param path
     */
    public void compressBiamp(String path) {
        // Decodes at one quarter of the width and height, so a 4000 by 3000 image becomes 1000 by
        // 750. It then writes a quality-100 JPEG to the cache directory under the source's file
        // name, leaving the source file unchanged.
        Bitmap bitmap = BitmapFactory.decodeFile(path,
                getBitmapOption(4));//按采样率解码源文件

        File file = new File(getCacheDir(), new File(path).getName());//将要保存图片的路径,装载源bitmap字节数据的文件
        try {
            BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);//压缩为jpeg格式，质量为100，压缩后的字节数据装入bos
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private BitmapFactory.Options getBitmapOption(int inSampleSize) {
        // System.gc only hints that the runtime should collect garbage. inPurgeable lets older
        // Android versions reclaim the pixel memory and is ignored from Lollipop onward.
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }



    @Override
    protected void onDestroy() {
        // Undoes onCreate: removes the activity from the application's list and clears the bound
        // view fields.
        super.onDestroy();
        MyApplication.getActivityList().remove(this);
        ButterKnife.unbind(this);
    }
}
