/*
 * Plays back the last recording and uploads it to the backend with a title, lyrics, an
 * accompaniment id, a description and an optional cover image. The recording's path and length
 * come from the "sp_name_audio" preferences, and the title, lyrics and accompaniment come from
 * intent extras. The right-hand "播放" button drives one MediaPlayer together with the isPlaying
 * flag. A cover picked in the image picker comes back through onActivityResult into imageFile,
 * which uploadData reads. When the server returns code 0, the recording file is deleted and the
 * screen closes.
 */
package com.ixvera.cn.jsmusicdemo.activity.makemusic;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.BaseActivityNormal;
import com.ixvera.cn.jsmusicdemo.bean.AccompanyMainBean;
import com.ixvera.cn.jsmusicdemo.bean.BaseBean;
import com.ixvera.cn.jsmusicdemo.bean.makemusic.RecordingItem;
import com.ixvera.cn.jsmusicdemo.utils.FileHelper;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.ixvera.cn.jsmusicdemo.utils.PictureUtil;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

public class RecordMusicUploadActivity extends BaseActivityNormal {

    TextView tvLeftTitle;
    TextView tvTitle;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView tvRight;
    RelativeLayout rlRight;
    ImageView ivImage;
    TextView tvImageDesc;
    EditText etDesc;
    AppCompatButton btUpload;
    /**
     * A null player means there is no playback session. startPlaying creates it, and stopPlaying,
     * onDestroy and a failed setup release it and set it back to null.
     */
    private MediaPlayer mMediaPlayer = null;
    private boolean isPlaying = false;
    private ProgressDialog progressDialog;
    /**
     * Stays null until a picture is picked. While it is null, uploadData sends an empty "thumb"
     * file map.
     */
    private File imageFile;
    private List<String> listLyric;
    private String lyricTitle;
    private AccompanyMainBean.DataBean.ListBean itemAccompany;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // This dialog is shown when an upload starts and is dismissed in both the error and the
        // response callback.
        progressDialog=new ProgressDialog(this);
        tvTitle.setText("上传作品");
        rlRight.setVisibility(View.VISIBLE);
        tvRight.setText("播放");
    }

    @Override
    protected void setData() {
        lyricTitle = getIntent().getStringExtra("title");
        // uploadData reads itemAccompany.getId() and serializes listLyric, so the caller passes
        // "item" and "lyrics" along with "title".
        listLyric = (List<String>) getIntent().getSerializableExtra("lyrics");
        itemAccompany = (AccompanyMainBean.DataBean.ListBean) getIntent().getSerializableExtra("item");
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_record_music_upload;
    }
    /**
     * Not playing with no player starts a fresh session. Not playing with an existing, paused
     * player resumes it. Playing pauses it.
     */
    private void onPlay(boolean isPlaying) {
        if (!isPlaying) {
            if (mMediaPlayer == null) {
                startPlaying();
            } else {
                resumePlaying();
            }
        } else {
            pausePlaying();
        }
    }
    /**
     * Missing preferences give an empty path and a length of 0. The stored long is cast to int.
     */
    private RecordingItem initRecordData() {
        RecordingItem item = new RecordingItem();
        SharedPreferences sp = RecordMusicUploadActivity.this.getSharedPreferences("sp_name_audio", MODE_PRIVATE);
        String path = sp.getString("audio_path", "");
        long elpased = sp.getLong("elpased", 0);

        item.setFilePath(path);
        item.setLength((int) elpased);
        return item;
    }

    private void startPlaying() {
        mMediaPlayer = new MediaPlayer();
        RecordingItem item = initRecordData();
        try {
            mMediaPlayer.setDataSource(item.getFilePath());
            mMediaPlayer.prepare();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                }
            });

        } catch (IOException e) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            ToastHelper.showAlert(this, "播放失败");
            return;
        }

        // When the track ends, the player is torn down, so the next tap starts the file again from
        // the beginning.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlaying();
            }
        });

    }

    private void resumePlaying() {
        mMediaPlayer.start();
    }


    private void stopPlaying() {
        mMediaPlayer.stop();
        mMediaPlayer.reset();
        mMediaPlayer.release();
        mMediaPlayer = null;
        // Completion only happens while the flag is true, so flipping it returns the button to the
        // not-playing state.
        isPlaying = !isPlaying;
    }

    private void pausePlaying() {
        mMediaPlayer.pause();
    }
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right:
                onPlay(isPlaying);
                // Example: the first tap starts playback and the player is non-null, so the flag
                // becomes true. The second tap pauses and the flag becomes false. The third tap
                // resumes and it becomes true again. If the start fails, the player stays null and
                // the flag stays false.
                isPlaying = mMediaPlayer != null && !isPlaying;
                break;
            case R.id.iv_image:
                PictureUtil.showActivity(this, 1, 1, false, true);
                break;
            case R.id.bt_upload:
                uploadData();
                break;
        }
    }

    /**
     * 上传作品
     */
    private void uploadData() {

        // This is the same preferences path used for playback. The file is sent as "record_file"
        // and deleted only after a successful upload.
        RecordingItem recordingItem = initRecordData();
        File lyricFile = new File(recordingItem.getFilePath());
        Gson gson = new Gson();
        // Gson turns the lyric list into a JSON array string. A null list becomes the text "null".
        String GSON = gson.toJson(listLyric);

        progressDialog.show();
        OkHttpUtils.post().url("http://backend.example/index.php/mtime/addMusicRecord")
                .addParams("user_id", SPHelper.getInstance().getString("uid"))
                .addParams("bgm_id", itemAccompany.getId()+"")
                .addParams("name", lyricTitle)
                .addParams("lyrics", GSON)
                .addParams("intro", etDesc.getText().toString())
                .addFile("record_file", lyricFile.getName(), lyricFile)
                .files("thumb", imageFile == null ? Collections.<String, File>emptyMap() : Collections.singletonMap(imageFile.getName(), imageFile))
                .addParams("show_status", "1")  //显示状态
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastHelper.showAlert(RecordMusicUploadActivity.this, "上传失败");
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                progressDialog.dismiss();
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                // A non-blank server msg is shown as is. Otherwise code 0 shows "上传成功" and
                // anything else shows "上传失败". For example, {"code":0,"msg":""} shows "上传成功".
                ToastHelper.showAlert(RecordMusicUploadActivity.this, baseBean != null && StringUtils.isNotBlank(baseBean.getMsg())?baseBean.getMsg():(baseBean != null && baseBean.getCode() == 0 ? "上传成功" : "上传失败"));

                // Only code 0 counts as success. Any other result keeps the recording and the
                // screen so the user can retry.
                if (baseBean != null && baseBean.getCode() == 0) {
                    FileHelper.deleteFile(recordingItem.getFilePath());
                    //上传成功，删除缓存录音
                    finish();
                }

            }
        });
    }
    @Override
    protected void onDestroy() {
        // Releases a player that is still playing or paused when the screen goes away.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片选择结果回调
        switch (requestCode) {
            // Takes the compressed path of the first selected item as the cover, both for the
            // upload and for the preview in ivImage.
            case 188:
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    imageFile = new File(selectList.get(0).getCompressPath());
                    Glides.getInstance().loadNodefaultImg(this, selectList.get(0).getCompressPath(), ivImage);
                }
                break;
            // Handled the same way as 188, except that any exception while reading the selection
            // is caught and printed, and imageFile keeps its earlier value.
            case 909:
                if (resultCode == RESULT_OK) {
                    // 图片选择结果回调
                    try {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        imageFile = new File(selectList.get(0).getCompressPath());
                        Glides.getInstance().loadNodefaultImg(this, selectList.get(0).getCompressPath(), ivImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
