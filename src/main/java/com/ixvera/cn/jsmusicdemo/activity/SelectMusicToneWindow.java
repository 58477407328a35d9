/*
 * A dialog-styled activity that lets the user pick one of three audio quality levels for a song
 * and sends the choice to the difMusic endpoint. Each of the three rows compares its level with
 * type. If it matches, the row shows an "already current" message; otherwise it stores the level
 * in type and sends the request. The window finishes in both cases. Touches that reach the
 * activity also close it, and the server's reply is only logged.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.application.MyApplication;
import com.ixvera.cn.jsmusicdemo.bean.MusicToneBean;
import com.ixvera.cn.jsmusicdemo.bean.model.MusicInfo;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class SelectMusicToneWindow extends Activity implements View.OnClickListener{
    private static final String TAG = "SelectMusicToneWindow";
    private LinearLayout ll_biaozhun;
    private LinearLayout ll_gaotone;
    private LinearLayout ll_wusun;

    /**
     * Current level: 1, 2 or 3. Each new instance starts at 1, so picking the first row always
     * shows the message instead of sending a request.
     */
    private int type = 1;

    private long songId;
    private MusicInfo music;

    private MusicToneBean musicToneBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tone_dialog);
        ButterKnife.bind(this);
        initView();

    }



    protected void initView() {
        // songId is -1 when the intent has no "songId" extra, and that value is sent as-is.
        songId = (long)getIntent().getLongExtra("songId",-1);
        music = (MusicInfo) getIntent().getSerializableExtra("music");
        ll_biaozhun = (LinearLayout)findViewById(R.id.ll_biaozhun);
        ll_gaotone = (LinearLayout)findViewById(R.id.ll_gaotone);
        ll_wusun = (LinearLayout)findViewById(R.id.ll_wusun);

        ll_biaozhun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (type == 1){
                    ToastHelper.showAlert(SelectMusicToneWindow.this,"当前已是标准音乐");

                }else {
                    type = 1;
                    // finish is called right after the request is queued, so the reply arrives
                    // after the window has closed.
                    getMusicTone();
                }
                finish();
            }
        });

        ll_gaotone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (type == 2){
                    ToastHelper.showAlert(SelectMusicToneWindow.this,"当前已是HQ高音质");

                }else {
                    type = 2;
                    getMusicTone();
                }
                finish();
            }
        });

        ll_wusun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (type == 3){
                    ToastHelper.showAlert(SelectMusicToneWindow.this,"SQ无损音质");

                }else {
                    type = 3;
                    getMusicTone();
                }
                finish();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }


    //获取不同类型的音质，标准的，高品质的，无损的
    private void getMusicTone(){
        // getAPNType returning -1 is taken as no network; the message then uses the application
        // context.
        if (Constant.getAPNType(this)!=-1) {
            OkHttpUtils.get()
                    .url("http://houtai.example/index.php/Info/difMusic")
                    .addParams("userId", SPHelper.getInstance().getString("uid"))
                    .addParams("songId", songId + "")
                    .addParams("type", type + "")
                    .build()
                    .execute(new MusicToneCallback());
        }else {
            ToastHelper.showAlert(MyApplication.getInstance(),"网络错误!");
        }
    }

    private class MusicToneCallback extends Callback<MusicToneBean>{
        @Override
        public MusicToneBean parseNetworkResponse(Response response, int id) throws Exception {
            String musicTone = response.body().string();
            Gson gson = new Gson();
            return gson.fromJson(musicTone, MusicToneBean.class);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Failures are only logged; the window is already closed, so nothing is shown to the
            // user.
            LogUtils.e(TAG,e.getMessage());
        }

        @Override
        public void onResponse(MusicToneBean response, int id) {
            LogUtils.e(TAG,response.toString());
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }

}
