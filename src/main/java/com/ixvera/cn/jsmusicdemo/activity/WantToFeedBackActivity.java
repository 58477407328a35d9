/*
 * Collects a feedback entry (one category, a text body and at least one image) and posts it as a
 * multipart form. Tapping a category label records its typeId and highlights it. The picker's add
 * button opens Matisse, whose result arrives in onActivityResult and is appended to both the
 * picker view and imageBeanList. tiJiao checks the inputs and calls send. send turns the paths in
 * imageBeanList into files, uploads them with the user id, type and content, and closes the
 * activity on success. initView creates the lists and the map, so nothing that touches them may
 * run before it.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.ImageBean;
import com.ixvera.cn.jsmusicdemo.utils.Loader;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.OtherUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.utils.utils.MyGlideEngine;
import com.ixvera.cn.jsmusicdemo.view.LoadingDialgoUtil;
import com.yzs.imageshowpickerview.ImageShowPickerBean;
import com.yzs.imageshowpickerview.ImageShowPickerListener;
import com.yzs.imageshowpickerview.ImageShowPickerView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class WantToFeedBackActivity extends BaseActivityNormal implements View.OnClickListener {
    TextView tv_title;
    EditText et_content_feed;
    TextView tv_1;
    TextView tv_2;
    TextView tv_3;
    TextView tv_4;
    TextView tv_5;
    TextView tv_6;
    ImageShowPickerView showPickerView;
    ProgressDialog progressDialog;
    List<ImageBean> imageBeanList = null;
    List<Uri> uriList = null;
    /**
     * Keyed by file name, so two picked files with the same name leave only the last of them in
     * the upload.
     */
    Map<String,File> images = null;
    /**
     * onActivityResult compares against this code to recognise the Matisse result.
     */
    private static final int REQUEST_CODE_CHOOSE = 223;
    private static final String TAG = "WantToFeedBackActivity";

    /**
     * The listener's only work is opening the gallery on add; the tap and delete callbacks do
     * nothing in this class.
     */
    ImageShowPickerListener imagShowPicerListener = new ImageShowPickerListener() {
        @Override
        public void picOnClickListener(List<ImageShowPickerBean> imageShowPickerBeanList, int position, int isDelete) {

        }

        @Override
        public void delOnClickListener(int position, int isDelete) {

        }

        @Override
        public void addOnClickListener(int isDelete) {
            // Each pick allows up to six counted images, with thumbnails at 85% scale loaded
            // through MyGlideEngine. The limit holds per pick only, so repeated picks can add more
            // than six images in total.
            Matisse.from(WantToFeedBackActivity.this)
                    .choose(MimeType.ofImage())
                    .countable(true)
                    .maxSelectable(6)
                    .gridExpectedSize(200)
                    .restrictOrientation(0xffffffff)
                    .thumbnailScale(0.85f)
                    .imageEngine(new MyGlideEngine())
                    .forResult(REQUEST_CODE_CHOOSE);
        }
    };
    /**
     * The loading dialog is created in send and closed in both network callbacks.
     */
    private Dialog loginDialog;

    @Override
    protected int getResourceId() {
        return R.layout.activity_want_to_feed;
    }

    @Override
    protected void setData() {
    }

    /**
     * typeId stays null until a category label is tapped; tiJiao tests for null to know whether a
     * category was chosen.
     */
    private String typeId = null;
    private String content = null;

    @Override
    protected void initView() {
        tv_title.setText("意见反馈");
        imageBeanList = new ArrayList<>();
        uriList = new ArrayList<>();
        images = new HashMap<>();
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_3.setOnClickListener(this);
        tv_4.setOnClickListener(this);
        tv_5.setOnClickListener(this);
        tv_6.setOnClickListener(this);

        showPickerView.setImageLoaderInterface(new Loader());
        showPickerView.setNewData(imageBeanList);
        showPickerView.setPickerListener(imagShowPicerListener);
        showPickerView.show();
    }


    void back() {
        finish();
        ButterKnife.unbind(this);
    }

    void tiJiao() {
        // The content is trimmed, so text made only of spaces counts as empty.
        content = et_content_feed.getText().toString().trim();
        LogUtils.e(TAG,"----"+typeId);
        // Submitting needs a chosen category, non-empty content and at least one picked image.
        // Failing any of these shows the same alert and sends nothing.
        if (null != typeId && null != content && !content.isEmpty() && 0 != imageBeanList.size()) {
            //提交
            send();
        } else {
            ToastHelper.showAlert(this, "请选择类型和输入内容!");
        }
    }

    //数据提交
    private void send() {
        // The dialog appears before the upload starts, so each callback must close it.
        loginDialog = LoadingDialgoUtil.createLoadingDialog(this, "正在提交...");
        if (imageBeanList.size()!=0){
            for (int i=0;i<imageBeanList.size();i++){
                // Each entry holds the path that OtherUtils.getPathByUri produced in
                // onActivityResult, wrapped here as a File.
                File file = new File(imageBeanList.get(i).getImageShowPickerUrl());
                String index = file.getName();
                images.put(index,file);
            }
            PostFormBuilder postFormBuilder = OkHttpUtils.post().url("http://backend.example/index.php/Info/fankui");
            // All images go under the form field "image[]", and the user id comes from the stored
            // "uid" value. typeId and content are the values tiJiao just checked.
            postFormBuilder
                    .files("image[]",images)
                    .addParams("userId",SPHelper.getInstance().getString("uid"))
                    .addParams("typeId",typeId)
                    .addParams("content",content)
                    .build()
                    .execute(new StringCallback() {
                        // On failure the activity stays open with the text and images kept, so the
                        // user can submit again.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(TAG,e.getMessage());
                            ToastHelper.showAlert(WantToFeedBackActivity.this,"服务器异常!");
                            LoadingDialgoUtil.closeDialog(loginDialog);
                        }

                        // Any response body counts as success: it is logged, not parsed, and then
                        // the activity closes.
                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.e(TAG,response);
                            ToastHelper.showAlert(WantToFeedBackActivity.this,"提交成功!");
                            LoadingDialgoUtil.closeDialog(loginDialog);
                            finish();
                        }
                    });
        }
    }

    /**
     * Each label maps to a fixed typeId string: tv_1 to "1", tv_2 to "3", and tv_3 through tv_6 to
     * "4" through "7". resetView runs first so that only the tapped label stays highlighted.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_1:
                typeId = "1";
                resetView();
                tv_1.setTextColor(getResources().getColor(R.color.white));
                tv_1.setBackgroundResource(R.drawable.bg_feed_back_tv_selected);
                break;
            case R.id.tv_2:
                typeId = "3";
                resetView();
                tv_2.setTextColor(getResources().getColor(R.color.white));
                tv_2.setBackgroundResource(R.drawable.bg_feed_back_tv_selected);
                break;
            case R.id.tv_3:
                typeId = "4";
                resetView();
                tv_3.setTextColor(getResources().getColor(R.color.white));
                tv_3.setBackgroundResource(R.drawable.bg_feed_back_tv_selected);
                break;
            case R.id.tv_4:
                typeId = "5";
                resetView();
                tv_4.setTextColor(getResources().getColor(R.color.white));
                tv_4.setBackgroundResource(R.drawable.bg_feed_back_tv_selected);
                break;
            case R.id.tv_5:
                typeId = "6";
                resetView();
                tv_5.setTextColor(getResources().getColor(R.color.white));
                tv_5.setBackgroundResource(R.drawable.bg_feed_back_tv_selected);
                break;
            case R.id.tv_6:
                typeId = "7";
                resetView();
                tv_6.setTextColor(getResources().getColor(R.color.white));
                tv_6.setBackgroundResource(R.drawable.bg_feed_back_tv_selected);
                break;
            default:
                break;
        }
    }

    /**
     * Returns all six labels to the unselected color and background, which onClick relies on
     * before highlighting the new choice.
     */
    public void resetView() {
        tv_1.setTextColor(getResources().getColor(R.color.font_black_3));
        tv_2.setTextColor(getResources().getColor(R.color.font_black_3));
        tv_3.setTextColor(getResources().getColor(R.color.font_black_3));
        tv_4.setTextColor(getResources().getColor(R.color.font_black_3));
        tv_5.setTextColor(getResources().getColor(R.color.font_black_3));
        tv_6.setTextColor(getResources().getColor(R.color.font_black_3));
        tv_1.setBackgroundResource(R.drawable.bg_feed_back_tv);
        tv_2.setBackgroundResource(R.drawable.bg_feed_back_tv);
        tv_3.setBackgroundResource(R.drawable.bg_feed_back_tv);
        tv_4.setBackgroundResource(R.drawable.bg_feed_back_tv);
        tv_5.setBackgroundResource(R.drawable.bg_feed_back_tv);
        tv_6.setBackgroundResource(R.drawable.bg_feed_back_tv);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            uriList = Matisse.obtainResult(data);
            // With one image, the path becomes two separate beans, one for the view and one for
            // the list. With several images, all are appended to imageBeanList first and the view
            // gets only the new tail. For example, with two images already held and three picked,
            // the list grows to five and subList(2, 5) hands the three new beans to the view.
            if(uriList.size()==1) {
                showPickerView.addData(new ImageBean(OtherUtils.getPathByUri(this,uriList.get(0))));
                imageBeanList.add(new ImageBean(OtherUtils.getPathByUri(this,uriList.get(0))));
            }else {
                for (Uri uri:uriList){
                    imageBeanList.add(new ImageBean(OtherUtils.getPathByUri(this,uri)));
                }
                showPickerView.addData(imageBeanList.subList(imageBeanList.size() - uriList.size(), imageBeanList.size()));
            }
        }
    }
}
