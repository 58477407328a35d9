/*
 * Shows a recorded video for preview and uploads it with a description the user writes. initView
 * reads the file path from the launching intent's "path" extra and starts playback in the bound
 * player. The push button reaches uploadData through onViewClicked. uploadData checks the
 * description and the clip length, then posts the file and the stored user id as a multipart
 * request, with a progress dialog shown until the callback arrives.
 */
package com.ixvera.cn.jsmusicdemo.activity.video;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.BaseActivityNormal;
import com.ixvera.cn.jsmusicdemo.bean.BaseBean;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

/**
 * 发布视频界面
 */
public class PushVideoActivity extends BaseActivityNormal {

    /**
     * These fields are package-private so the view binder can assign them directly; they stay null
     * until ButterKnife.bind runs in onCreate.
     */
    TextView tvLeftTitle;
    TextView tvTitle;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView tvRight;
    RelativeLayout rlRight;
    JzvdStd jzVideo;
    EditText etDesc;
    Button btPush;
    private ProgressDialog progressDialog;
    /**
     * Local file path of the video, used for both the preview and the upload.
     */
    private String path;

    @Override
    protected int getResourceId() {
        return R.layout.activity_push_video;
    }

    @Override
    protected void setData() {
    }

    @Override
    protected void initView() {
        progressDialog = new ProgressDialog(this);
        path = getIntent().getStringExtra("path");
        jzVideo.setUp(path, "");
        Jzvd.setVideoImageDisplayType(2);
        jzVideo.startVideo();
        initMyView();
    }

    private void initMyView() {
        rlBack.setOnClickListener(view -> {
            finish();
        });
        tvTitle.setText("发布");
    }

    /**
     * Opens the file in a throwaway MediaPlayer to read its length in whole seconds, truncating:
     * 4999 ms gives 4 and 300999 ms gives 300. Any failure releases the player and returns 0.
     */
    private int getDutation() {
        MediaPlayer player = null;
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.prepare();
            int duration = player.getDuration();
            player.release();
            return duration / 1000;
        } catch (Exception e) {
            if (player != null) {
                player.release();
            }
            return 0;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 发布动态
     */
    private void uploadData() {
        if (StringUtils.isBlank(etDesc.getText().toString())) {
            ToastHelper.showAlert(this, "请添加描述信息");
            return;
        }
        // Each check reads the length again. The bounds are inclusive, so 5 to 300 seconds passes,
        // and an unreadable file (0) is rejected by the lower check.
        if (getDutation() > 300) {
            ToastHelper.showAlert(this, "视频时间要大于5秒且小于5分钟");
            return;
        }
        if (getDutation() < 5) {
            ToastHelper.showAlert(this, "视频时间要大于5秒且小于5分钟");
            return;
        }
        File file = new File(path);
        Gson gson = new Gson();
        // Both callbacks dismiss the dialog, so it stays up for the whole request.
        progressDialog.show();
        OkHttpUtils.post()
                .url("http://api.example/index.php/mtime/addMusicVideo")
                .addParams("user_id", SPHelper.getInstance().getString("uid"))
                .addParams("song_id", "")
                .addParams("name",etDesc.getText().toString())
                .addFile("mv_file",file.getName(),file)
                .addParams("show_status","1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressDialog.dismiss();
                // The failure toast appears three seconds after the error; the dialog was already
                // dismissed above.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        progressDialog.dismiss();
                        ToastHelper.showAlert(PushVideoActivity.this, "上传失败");
                    }
                }, 3000);
            }

            @Override
            public void onResponse(String response, int id) {
                progressDialog.dismiss();
                // The server's message is shown when it is present, otherwise a default success
                // text; the screen closes in either case.
                BaseBean bean = gson.fromJson(response, BaseBean.class);
                ToastHelper.showAlert(PushVideoActivity.this, StringUtils.isNotBlank(bean.getMsg()) ? bean.getMsg() : "上传成功");
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the preview when the screen goes to the background.
        Jzvd.releaseAllVideos();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_push:
                uploadData();
                break;
        }
    }
}
