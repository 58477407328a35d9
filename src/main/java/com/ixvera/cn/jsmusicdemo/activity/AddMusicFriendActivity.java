/*
 * Screen for composing a post with images, a title, body text and up to three categories, then
 * uploading it as one multipart request. initView sets up the image picker, the horizontal
 * category list and a one-shot location request, then loads categories from the server. A picker
 * tap passes a permission check before opening Matisse; the chosen images come back through
 * onActivityResult into both add_pic and imageBeanList. publish reads the pictures back from
 * add_pic, checks the title, content and categories, and posts everything; a response code of 9
 * closes the screen. The back key and the back area both open an exit confirmation popup, and the
 * location client is stopped in onStop and released in onDestroy.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.MusicClassAdapter;
import com.ixvera.cn.jsmusicdemo.application.MyApplication;
import com.ixvera.cn.jsmusicdemo.bean.ImageBean;
import com.ixvera.cn.jsmusicdemo.bean.MusicClass;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.Loader;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.OtherUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.utils.primission.PermissionsActivity;
import com.ixvera.cn.jsmusicdemo.utils.primission.PermissionsChecker;
import com.ixvera.cn.jsmusicdemo.utils.utils.MyGlideEngine;
import com.ixvera.cn.jsmusicdemo.view.LoadingDialgoUtil;
import com.google.gson.Gson;
import com.yzs.imageshowpickerview.ImageShowPickerBean;
import com.yzs.imageshowpickerview.ImageShowPickerListener;
import com.yzs.imageshowpickerview.ImageShowPickerView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新鲜事物
 */

public class AddMusicFriendActivity extends BaseActivityNormal {

    /**
     * These view fields are filled by the generated binder during ButterKnife.bind in onCreate and
     * set back to null on unbind.
     */
    EditText et_title;
    EditText et_contnet;
    ImageView iv_check;
    ImageShowPickerView add_pic;
    TextView tvTitle;
    RelativeLayout rlBack;
    RecyclerView rvMusicClass;
    private static final String TAG = "AddMusicFriendActivity";
    /**
     * imageBeanList is passed to add_pic as its data and appended to after each pick; uriList
     * holds only the latest Matisse result; imageMap maps file name to file and is rebuilt on each
     * publish.
     */
    List<ImageBean> imageBeanList = null;
    List<Uri> uriList = null;
    Map<String, File> imageMap = null;
    private Dialog loginDialog;

    private PermissionsChecker mPermissionsChecker;
    /**
     * The two request codes let onActivityResult tell the permission screen's result apart from
     * the gallery's result.
     */
    private static final int REQUEST_PERMISSION = 0x04;

    private static final int REQUEST_CODE_CHOOSE = 100;

    private MusicClassAdapter adapter = new MusicClassAdapter();
    /**
     * Count of categories currently flagged as selected; the item click handler keeps it in step
     * with the flags and caps it at three.
     */
    private int selecteNum = 0;
    @Override
    protected int getResourceId() {
        return R.layout.activity_musicfriend;
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and attaches the click handlers declared in the generated binder.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("分享新鲜事物");
        // The lists are created here rather than at declaration, so onActivityResult and publish
        // rely on initView having run first.
        imageBeanList = new ArrayList<>();
        uriList = new ArrayList<>();
        imageMap = new HashMap<>();
        initLocation();
        LogUtils.e(TAG,"SHA1--" + OtherUtils.sHA1(this));
        add_pic.setImageLoaderInterface(new Loader());
        add_pic.setNewData(imageBeanList);
        add_pic.setPickerListener(new ImageShowPickerListener() {
            @Override
            public void addOnClickListener(int position) {
                //打开相册
                mPermissionsChecker = new PermissionsChecker(AddMusicFriendActivity.this);

                // Runtime permissions apply only from Android M; on older versions, or when
                // lacksPermissions returns false, the gallery opens at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mPermissionsChecker.lacksPermissions(SetMineMessage.PERMISSIONS)) {
                    startPermissionsActivity();
                } else {
                    OpenMatisse();
                }
            }

            @Override
            public void delOnClickListener(int position, int index) {
            }

            @Override
            public void picOnClickListener(List<ImageShowPickerBean> dataList, int position, int index) {
            }
        });
        add_pic.show();
        rvMusicClass.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvMusicClass.setAdapter(adapter);
        // Toggles one category: tapping a selected one clears it and lowers selecteNum, while
        // tapping an unselected one is refused once three are chosen. For example, with selecteNum
        // at 3 a fourth tap passes the selecteNum>2 test, shows the alert and returns before the
        // redraw.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            MusicClass.DataBean dataBean = (MusicClass.DataBean) adapter.getData().get(position);
            // Finds the entry in list whose id matches the tapped item; the flag is changed on the
            // tapped item itself.
            for (MusicClass.DataBean bean : list) {
                if (bean.getId()==dataBean.getId()) {
                    if (dataBean.getIsSelected()==1) {
                        dataBean.setIsSelected(0);
                        selecteNum--;
                    } else {
                        if (selecteNum>2) {
                            ToastHelper.showAlert(this,"最多选择三个分类!");
                            return;
                        }
                        dataBean.setIsSelected(1);
                        selecteNum++;
                    }
                }
            }
            // Rebinds list and redraws so each item's mark matches its new flag.
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
        });
        getMusicClass();
    }

    private List<MusicClass.DataBean> list;
    public void getMusicClass() {
        // getAPNType returning -1 counts as no network, so the request is skipped and list stays
        // null, which later makes publish skip the category check.
        int type = Constant.getAPNType(this);
        if (type == -1) {
            ToastHelper.showAlert(this,"网络异常!");
            return;
        }
        OkHttpUtils.post().url("http://backend.example/index.php/Info/getMusicZoneCate")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastHelper.showAlert(AddMusicFriendActivity.this,"服务器异常!");
            }
            @Override
            public void onResponse(String response, int id) {
                // Code 0 means success here; any other code leaves list and the adapter unchanged.
                MusicClass classData = new Gson().fromJson(response, MusicClass.class);
                if (classData.getCode()!=0) {
                    ToastHelper.showAlert(AddMusicFriendActivity.this,"服务器异常!");
                    return;
                }
                // list is shared with the click handler and publish, and it is where the selection
                // flags live.
                list = classData.getData();
                adapter.setNewData(list);
                adapter.notifyDataSetChanged();
            }
        });
    }
    //申请权限
    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_PERMISSION, SetMineMessage.PERMISSIONS);
    }

    private void OpenMatisse() {
        // Images only, with numbered selection and at most six per pick; the result returns
        // through onActivityResult with REQUEST_CODE_CHOOSE.
        Matisse.from(AddMusicFriendActivity.this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(6)
                .gridExpectedSize(400)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new MyGlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }
    private boolean isSelected = false;

    /**
     * Flips between the checked and unchecked drawables and keeps isSelected matching the icon
     * shown.
     */
    void isSelceted() {
        if (!isSelected) {
            iv_check.setBackgroundResource(R.drawable.icon_right_yes);
            isSelected = true;
        } else {
            iv_check.setBackgroundResource(R.drawable.icon_right_no);
            isSelected = false;
        }
    }
    private AMapLocationClient locationClient = null;

    private void initLocation() {
        // The listener is set before startLocation so that the single fix requested by the options
        // reaches locationListener.
        locationClient = new AMapLocationClient(MyApplication.getInstance());
        locationClient.setLocationOption(getDefaultOption());
        locationClient.setLocationListener(locationListener);
        LogUtils.e(TAG, "定位");
        locationClient.startLocation();
        LogUtils.e(TAG, "定位222");
    }
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Every result, even a failed one, is shown as a toast with its detail text;
            // coordinates, address and city are logged only when the error code is 0.
            if (location != null) {
                ToastHelper.showAlert(AddMusicFriendActivity.this, "" + location.getLocationDetail());
                if (location.getErrorCode() == 0) {
                    LogUtils.e(TAG, "地址细节" + location.getLocationDetail());
                    LogUtils.e(TAG, "经纬度:" + location.getLatitude());
                    LogUtils.e(TAG, "经纬度:" + location.getLongitude());
                    LogUtils.e(TAG, "地址:" + location.getAddress());
                    LogUtils.e(TAG, "city:" + location.getCity());
                }
            }
        }
    };

    /**
     * Requests one high-accuracy fix with GPS preferred and a reverse-geocoded address, with a
     * 50000 ms network timeout and the cached position allowed.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(true);//设置gps优先
        mOption.setHttpTimeOut(50000);//设置网络请求超时时间
        mOption.setInterval(2000L);//设置定位间隔
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(true);//设置单次定位
        mOption.setOnceLocationLatest(true);//设置等待wifi刷新
        mOption.setMockEnable(true);//设置允许模拟位置
        mOption.setSensorEnable(true);//设置使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置使用缓存定位
        return mOption;
    }



    private void stopLocation() {
        locationClient.stopLocation(); //停止定位后，本地定位服务并不会被销毁
    }
    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // Nulling the field after onDestroy makes a second call do nothing.
        if (null != locationClient) { //如果AMapLocationClient是在当前Activity实例化的，
            //在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick is handled; a cancelled pick leaves every list unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            uriList = Matisse.obtainResult(data);
            // With one image, its path is added to add_pic and to imageBeanList separately. With
            // several, the paths go into imageBeanList first and then the last uriList.size()
            // entries are passed to add_pic; for example, with 2 entries already present and 3
            // picked, that is subList(2, 5).
            if (uriList.size() == 1) {
                //只有一张图片
                add_pic.addData(new ImageBean(OtherUtils.getPathByUri(AddMusicFriendActivity.this, uriList.get(0))));
                imageBeanList.add(new ImageBean(OtherUtils.getPathByUri(AddMusicFriendActivity.this, uriList.get(0))));
            } else {
                //有多张图片
                for (Uri uri : uriList) {
                    imageBeanList.add(new ImageBean(OtherUtils.getPathByUri(AddMusicFriendActivity.this, uri)));
                }
                add_pic.addData(imageBeanList.subList(imageBeanList.size() - uriList.size(), imageBeanList.size()));
            }

        } else if (requestCode == REQUEST_PERMISSION) {
            // A result code of 1 from the permission screen closes this screen, and any other
            // result opens the gallery.
            if (resultCode == 1) {
                finish();
            } else {
                OpenMatisse();
            }
        }
    }

    void cancel() {
        showIsOpenPopwin();
    }

    /**
     * The checks run in this order: images, title, content, then categories. The loading dialog is
     * created only after all of them pass.
     */
    void publish() {
        List<ImageShowPickerBean> dataList = add_pic.getDataList();
        if (dataList == null || dataList.size() == 0) {
            ToastHelper.showAlert(AddMusicFriendActivity.this, "请上传图片");
            return;
        }
        // imageMap is keyed by file name, so two images sharing a name, such as two paths ending
        // in a.jpg, leave a single entry and upload a single file.
        imageMap.clear();
        for (int i = 0; i < dataList.size(); i++) {
            File file = new File(dataList.get(i).getImageShowPickerUrl());
            String picName = file.getName();
            imageMap.put(picName, file);
        }
        if (StringUtils.isBlank(et_title.getText().toString())) {
            ToastHelper.showAlert(AddMusicFriendActivity.this, "请输入标题!");
            LoadingDialgoUtil.closeDialog(loginDialog);
            return;
        }
        if (StringUtils.isBlank(et_contnet.getText().toString())) {
            ToastHelper.showAlert(AddMusicFriendActivity.this, "请输入内容!");
            LoadingDialgoUtil.closeDialog(loginDialog);
            return;
        }
        // Selected ids are joined with a trailing comma; for example, ids 3 and 7 give "3,7,",
        // which is trimmed to "3,7" before sending.
        String mCateStr = "";
        // When categories never loaded, list is null, the category check is skipped, and cate_ids
        // is sent empty.
        if (list != null) {
            for (MusicClass.DataBean dataBean : list) {
                if (dataBean.getIsSelected() == 1) {
                    mCateStr += dataBean.getId()+",";
                }
            }
            if (StringUtils.isBlank(mCateStr)) {
                ToastHelper.showAlert(AddMusicFriendActivity.this, "请选择分类!");
                return;
            }
        }
        loginDialog = LoadingDialgoUtil.createLoadingDialog(this, "正在提交...");
        String uId = SPHelper.getInstance().getString("uid");
        String title = et_title.getText().toString().trim();
        String content = et_contnet.getText().toString().trim();
        //去掉末尾的逗号
        if (!mCateStr.isEmpty()) {
            mCateStr = mCateStr.substring(0, mCateStr.length() - 1);
        }
        // Multipart post: each file in imageMap goes under the image[] field, along with the user
        // id, the trimmed title and content, and the category ids.
        OkHttpUtils.post().url("http://backend.example/index.php/Info/userDyn")
                .files("image[]", imageMap)
                .addParams("userId", uId + "")
                .addParams("title", title + "")
                .addParams("content", content + "")
                .addParams("cate_ids",mCateStr)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(TAG, "---错误:" + e.getMessage());
                        LoadingDialgoUtil.closeDialog(loginDialog);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // The cast needs code to be a JSON integer, and getString throws
                            // JSONException when data is absent, which falls into the failure
                            // branch below.
                            Integer code = (Integer) object.get("code");
                            object.getString("data");
                            // On code 9 the dialog closes and the activity finishes; any other
                            // code keeps the form open so the user can submit again.
                            if (code == 9) {
                                LoadingDialgoUtil.closeDialog(loginDialog);
                                ToastHelper.showAlert(AddMusicFriendActivity.this, "发表成功！");
                                finish();
                            } else {
                                ToastHelper.showAlert(AddMusicFriendActivity.this, "发表失败！");
                                LoadingDialgoUtil.closeDialog(loginDialog);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            LoadingDialgoUtil.closeDialog(loginDialog);
                            ToastHelper.showAlert(AddMusicFriendActivity.this, "发表失败！");
                        }
                    }
                });
    }

    /**
     * Full-screen, focusable popup asking whether to exit. The close icon and tvDropExit only
     * dismiss it, while tvSave dismisses it and finishes the activity.
     */
    private void showIsOpenPopwin() {
        View view = LayoutInflater.from(this).inflate(R.layout.popwin_issave, null);
        PopupWindow popwin = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popwin.showAtLocation(view, Gravity.CENTER, 0, 0);// 设置layout在PopupWindow中显示的位置
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        tvMessage.setText("是否确定退出？");
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView tvDropExit = (TextView) view.findViewById(R.id.tv_drop_exit);
        TextView tvSave = (TextView) view.findViewById(R.id.tv_save);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwin.dismiss();
            }
        });
        tvDropExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwin.dismiss();
            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwin.dismiss();
                finish();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops location updates while the screen is not visible but keeps the client, which
        // onDestroy releases.
        stopLocation();
    }

    @Override
    public void onBackPressed() {
        // The back key opens the same confirmation popup as the back area instead of finishing
        // right away.
        showIsOpenPopwin();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyLocation();
    }


}
