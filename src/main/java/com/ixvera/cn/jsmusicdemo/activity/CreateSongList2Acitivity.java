/*
 * Lets the user create a new song list, or edit an existing one when the starting Intent carries a
 * non-empty gedanId, by picking a cover image and a type and entering a title and description. On
 * start it loads the type list from the server into typeItem and, when a geDanInfo extra is
 * present, fills the form from it. The type row opens an options picker over typeItem that sets
 * geDanTypeId, and the cover image launches a photo picker whose result sets imageFile. The
 * confirm button validates the form and posts it to the create or edit endpoint, showing one
 * ProgressDialog that the request's callback dismisses.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.BaseBean;
import com.ixvera.cn.jsmusicdemo.bean.CreatGeDanBean;
import com.ixvera.cn.jsmusicdemo.bean.GeDanMusicListBean;
import com.ixvera.cn.jsmusicdemo.bean.GeDanTypeBean;
import com.ixvera.cn.jsmusicdemo.bean.GeDanTypeContentBean;
import com.ixvera.cn.jsmusicdemo.bean.PhotoEvent;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.ixvera.cn.jsmusicdemo.utils.PictureUtil;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CreateSongList2Acitivity extends BaseActivityNormal {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;

    @Bind(R.id.ivCover)
    ImageView ivCover;
    @Bind(R.id.tvGeDanType)
    TextView tvGeDanType;
    @Bind(R.id.ivType)
    ImageView ivType;
    @Bind(R.id.rlSongType)
    RelativeLayout rlSongType;
    @Bind(R.id.etGeDanTitle)
    EditText etGeDanTitle;
    @Bind(R.id.iv1)
    ImageView iv1;
    @Bind(R.id.tv_song_desc)
    TextView tvSongDesc;
    @Bind(R.id.etSongDesc)
    EditText etSongDesc;
    @Bind(R.id.btOk)
    Button btOk;

    /**
     * Id of the chosen type, sent as gedantypeId. It starts empty and is set by the picker or from
     * geDanInfo.
     */
    private String geDanTypeId="";
    private String imageUrl = "";
    /**
     * Cover file to upload. It is null until the photo picker returns, which is why the edit
     * request checks it and sends no image part when it is null.
     */
    private File imageFile;
    private List<LocalMedia> selectList = new ArrayList<>();
    private ProgressDialog progressDialog;
    private OptionsPickerView pvCustomOptions;
    /**
     * SongTypeCallback fills this on success and the picker uses it as its data. The type row only
     * opens the picker once the list holds at least one entry.
     */
    private ArrayList<GeDanTypeContentBean> typeItem = new ArrayList<>();//歌单类型

    /**
     * Id of the song list being edited. A null or empty value makes the confirm button create a
     * new list instead.
     */
    private String gedanId = "";
    /**
     * When present, this supplies the initial cover, type, title and description that initSetData
     * shows.
     */
    private GeDanMusicListBean.DataBean.GedanInfoBean geDanInfo;//歌单信息


    @Override
    protected void initView() {
        initMyView();
    }

    /**
     * 初始化
     */
    private void initMyView() {
        // Either extra may be absent. getStringExtra then returns null, which onClick treats the
        // same as an empty id.
        gedanId = getIntent().getStringExtra("gedanId");
        geDanInfo = (GeDanMusicListBean.DataBean.GedanInfoBean) getIntent().getSerializableExtra("geDanInfo");
        progressDialog = new ProgressDialog(this);
        tvTitle.setText("创建歌单");
        // The type list loads asynchronously, so the type picker stays unavailable until
        // SongTypeCallback stores the data.
        callSongTypeData();
        initSetData();
    }

    /**
     * 获取歌单类型接口
     */
    public void callSongTypeData() {
        // A value of -1 is treated as no connection: an alert is shown and no dialog or request is
        // started.
        int type = Constant.getAPNType(this);
        if (type != -1) {
            progressDialog.show();
            OkHttpUtils
                    .get()
                    .url("http://api.example/index.php/Info/getGedanType")
                    .build()
                    .execute(new SongTypeCallback());
        } else {
            ToastHelper.showAlert(this, "网络错误");
        }
    }

    /**
     * 添加歌单接口
     */
    public void callCreateGeDanData(Map<String, String> params) {
        // Sends the fields as a multipart POST with imageFile under the part name image. imageFile
        // must already be set, because its name is read here.
        int type = Constant.getAPNType(this);
        if (type != -1) {
            progressDialog.show();
            OkHttpUtils
                    .post()
                    .url("http://api.example/index.php/Info/userCreateGedan")
                    .params(params)
                    .addFile("image", imageFile.getName(), imageFile)
                    .build()
                    .execute(new GeDanCallback());
        } else {
            ToastHelper.showAlert(this, "网络错误");
        }
    }

    /**
     * 编辑歌单接口
     */
    public void callEditGeDanData(Map<String, String> params) {
        int type = Constant.getAPNType(this);
        if (type != -1) {
            progressDialog.show();
            // If a new cover was picked, the request carries the file; otherwise only the text
            // fields are posted.
            if (imageFile != null) {
                OkHttpUtils
                        .post()
                        .url("http://api.example/index.php/Info/editAlbum")
                        .params(params)
                        .addFile("image", imageFile.getName(), imageFile)
                        .build()
                        .execute(new EditGeDanCallback());
            } else {
                OkHttpUtils
                        .post()
                        .url("http://api.example/index.php/Info/editAlbum")
                        .params(params)
                        .build()
                        .execute(new EditGeDanCallback());
            }

        } else {
            ToastHelper.showAlert(this, "网络错误");
        }
    }

    /**
     * Handles the create request. The library calls parseNetworkResponse to turn the JSON body
     * into a CreatGeDanBean and then calls onResponse with it, or calls onError when the request
     * fails.
     */
    private class GeDanCallback extends Callback<CreatGeDanBean> {

        @Override
        public CreatGeDanBean parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            CreatGeDanBean creatGeDanBean = new Gson().fromJson(string, CreatGeDanBean.class);
            return creatGeDanBean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            ToastHelper.showAlert(CreateSongList2Acitivity.this, "请求失败!");
            progressDialog.dismiss();

        }

        @Override
        public void onResponse(CreatGeDanBean response, int id) {
            progressDialog.dismiss();
            // A code of 0 counts as success: it alerts, posts a PhotoEvent on the default EventBus
            // and finishes. Any other code only alerts and leaves the form open.
            if (response.getCode() == 0) {
                ToastHelper.showAlert(CreateSongList2Acitivity.this, "创建成功");
                EventBus.getDefault().post(new PhotoEvent("531"));
                finish();
            } else {
                ToastHelper.showAlert(CreateSongList2Acitivity.this, "请求失败!");
            }
        }
    }

    /**
     * Follows the same flow as GeDanCallback, but the body is parsed into a BaseBean and only its
     * code decides the outcome.
     */
    private class EditGeDanCallback extends Callback<BaseBean> {

        @Override
        public BaseBean parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            BaseBean baseBean = new Gson().fromJson(string, BaseBean.class);
            return baseBean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            ToastHelper.showAlert(CreateSongList2Acitivity.this, "请求失败!");
            progressDialog.dismiss();

        }

        @Override
        public void onResponse(BaseBean response, int id) {
            progressDialog.dismiss();
            if (response.getCode() == 0) {
                ToastHelper.showAlert(CreateSongList2Acitivity.this, "编辑成功");
                EventBus.getDefault().post(new PhotoEvent("531"));
                finish();
            } else {
                ToastHelper.showAlert(CreateSongList2Acitivity.this, "编辑失败!");
            }
        }
    }

    /**
     * Loads the type list. On success it clears typeItem and refills it in place, so later picker
     * builds see the new entries.
     */
    private class SongTypeCallback extends Callback<GeDanTypeBean> {
        @Override
        public GeDanTypeBean parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            GeDanTypeBean geDanTypeBean = new Gson().fromJson(string, GeDanTypeBean.class);
            return geDanTypeBean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            ToastHelper.showAlert(CreateSongList2Acitivity.this, "请求失败!");
            progressDialog.dismiss();
        }

        @Override
        public void onResponse(GeDanTypeBean response, int id) {
            // The dialog is dismissed only while the activity is not finishing, because this
            // response can arrive after the user has already left the screen.
            if (progressDialog != null && !CreateSongList2Acitivity.this.isFinishing()) {
                progressDialog.dismiss();
            }
            if (response.getCode() == 0) {
                typeItem.clear();
                typeItem.addAll(response.getData());
            } else {
                ToastHelper.showAlert(CreateSongList2Acitivity.this, "请求失败!");
            }
        }
    }

    /**
     * Builds a new picker from typeItem on each call. Its custom layout has a finish button that
     * commits the selection through returnData and a cancel button that only closes the picker.
     */
    private void initPicker() {
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the index of the chosen row in typeItem. For example, picking the
                // third row sets geDanTypeId to typeItem.get(2).getId() and shows that item's
                // picker text.
                String tx = typeItem.get(options1).getPickerViewText();
                geDanTypeId = typeItem.get(options1).getId();
                tvGeDanType.setText(tx);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                tvTitle.setText("歌单类型");
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the current wheel position to onOptionsSelect above;
                        // dismiss then closes the picker.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });
            }
        }).isDialog(false).build();
        pvCustomOptions.setPicker(typeItem);
        pvCustomOptions.show();
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_createsong;
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void onDestroy() {
        // Closes a dialog that an unfinished request is still showing before the window goes away.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Dispatches by view id for the four clickable views bound in the ViewBinder.
     */
    @OnClick({R.id.rl_back,R.id.btOk,R.id.ivCover,R.id.rlSongType})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ivCover:
                // Opens the photo picker. The chosen image comes back through onActivityResult
                // with PictureConfig.CHOOSE_REQUEST.
                PictureUtil.showActivity(CreateSongList2Acitivity.this, 1, 1, false, true);
                break;
            case R.id.rlSongType:
                // If no types have loaded yet, the tap does nothing.
                if (typeItem != null && typeItem.size() > 0) {
                    initPicker();
                }
                break;
            case R.id.btOk:
                // Checks run in the order cover, type, title; the first failure shows its alert
                // and stops. The description may be empty. The type check reads the label text,
                // which is always set together with geDanTypeId.
                if (ivCover.getDrawable()==null) {
                    ToastHelper.showAlert(this, "请上传封面");
                    return;
                }
                if (StringUtils.isBlank(tvGeDanType.getText().toString())) {
                    ToastHelper.showAlert(this, "选择歌单类型");
                    return;
                }
                if (StringUtils.isBlank(etGeDanTitle.getText().toString())) {
                    ToastHelper.showAlert(this, "请输入歌单标题");
                    return;
                }

                // A non-empty gedanId means editing, and the request also carries gedan_id.
                // Otherwise a new list is created with the same user, type, name and description
                // fields.
                if(gedanId != null && !gedanId.isEmpty()){
                    Map<String, String> params = new HashMap<>();
                    // The user id is the uid string stored in SPHelper.
                    params.put("userId", SPHelper.getInstance().getString("uid"));
                    params.put("gedan_id", "" + gedanId);
                    params.put("name", etGeDanTitle.getText().toString());
                    params.put("album_intro", etSongDesc.getText().toString());
                    params.put("gedantypeId", geDanTypeId + "");

                    callEditGeDanData(params);
                }else {
                    Map<String, String> params = new HashMap<>();
                    params.put("userId", SPHelper.getInstance().getString("uid"));
                    params.put("gedantypeId", geDanTypeId + "");
                    params.put("name", etGeDanTitle.getText().toString());
                    params.put("album_intro", etSongDesc.getText().toString());

                    callCreateGeDanData(params);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current cover and imageFile unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:

                    // 图片选择结果回调
                    selectList.clear();
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used. Its compressed path serves both as the
                    // upload file and as the cover shown.
                    imageFile = new File(selectList.get(0).getCompressPath());
                    Glides.getInstance().loadNodefaultImg(this, selectList.get(0).getCompressPath(), ivCover);
                    break;
            }
        }
    }

    /**
     * Only acts when geDanInfo was passed, and blank strings from it are shown as empty text. The
     * cover is loaded from geDanInfo's image, so imageFile stays null until a new cover is picked,
     * and the edit request then omits the image part.
     */
    private void initSetData() {
        if (geDanInfo != null) {
            Glides.getInstance().loadNodefaultImg(this, geDanInfo.getImage(), ivCover);
            geDanTypeId = geDanInfo.getTypeId();
            if (StringUtils.isNotBlank(geDanInfo.getType_name())){
                tvGeDanType.setText(geDanInfo.getType_name());
            }else {
                tvGeDanType.setText("");
            }
            if (StringUtils.isNotBlank(geDanInfo.getName())){
                etGeDanTitle.setText(geDanInfo.getName());
            }else {
                etGeDanTitle.setText("");
            }
            if (StringUtils.isNotBlank(geDanInfo.getIntro())){
                etSongDesc.setText(geDanInfo.getIntro());
            }else {
                etSongDesc.setText("");
            }
        }

    }
}
