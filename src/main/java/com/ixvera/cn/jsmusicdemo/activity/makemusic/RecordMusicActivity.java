/*
 * Runs the recording screen. initView reads the song title, accompaniment item and added lyrics
 * from the launching intent, shows the lyrics, colours the background from the thumbnail and links
 * a seek bar to the music stream volume. onClick drives a two-state cycle held in mStartRecording:
 * onRecord starts or stops RecordingService together with the Chronometer, and playData hands the
 * accompaniment to AudioPlayer through PlayOnlineMusic. Confirming stops both after a ten-second
 * minimum and sends the item, lyric titles and title on to RecordMusicUploadActivity. onDestroy
 * stops the service and pauses playback so neither outlives the screen.
 */
package com.ixvera.cn.jsmusicdemo.activity.makemusic;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import anet.channel.util.StringUtils;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.BaseActivityNormal;
import com.ixvera.cn.jsmusicdemo.adapter.AddLyric2Adapter;
import com.ixvera.cn.jsmusicdemo.bean.AccompanyMainBean;
import com.ixvera.cn.jsmusicdemo.bean.makemusic.MyAddMusicLyric;
import com.ixvera.cn.jsmusicdemo.bean.model.OnlineMusic;
import com.ixvera.cn.jsmusicdemo.my.executor.PlayOnlineMusic;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;
import com.ixvera.cn.jsmusicdemo.service.makemusic.RecordingService;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.ixvera.cn.jsmusicdemo.utils.OtherUtils;
import com.ixvera.cn.jsmusicdemo.utils.StringHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.utils.utils.FileUtils;
import com.ixvera.cn.jsmusicdemo.utils.utils.ToastUtils;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

public class RecordMusicActivity extends BaseActivityNormal {



    Chronometer recordTime;
    TextView cmAccompanyTime;
    RelativeLayout rlTime;
    RecyclerView recyclerView;
    RelativeLayout llResetRecord;
    ImageView ivStartRecord;
    RelativeLayout llRecordOk;
    ImageView ivBg;
    RelativeLayout llBack;
    SeekBar sbPro;
    RelativeLayout rlVoiceMain;
    /**
     * True while the next tap on iv_start_record should start recording; each such tap flips it,
     * ll_record_ok sets it back to true, and ll_reset_record sets it to false because it has just
     * started a new take.
     */
    private boolean mStartRecording = true;
    private String lyricTitle; //歌名

    /**
     * Rebuilt on every onRecord call; stopService matches the service by its component, so a fresh
     * Intent still stops a run started with an earlier one, and onDestroy only checks that it was
     * ever set.
     */
    private Intent intent;

    //原伴奏
    private AccompanyMainBean.DataBean.ListBean itemAccompany;

    private List<MyAddMusicLyric> listLyric; // 添加的歌词

    /**
     * Created with the activity so initView can attach it to the list before any lyrics are
     * loaded.
     */
    private AddLyric2Adapter adapter = new AddLyric2Adapter();


    @Override
    protected int getResourceId() {
        return R.layout.activity_record_music;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void initView() {


        // These extras are read once here; the same three keys are written again when moving on to
        // the upload screen.
        lyricTitle = getIntent().getStringExtra("title");
        itemAccompany = (AccompanyMainBean.DataBean.ListBean) getIntent().getSerializableExtra("item");
        listLyric = (List<MyAddMusicLyric>) getIntent().getSerializableExtra("lyrics");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        initBg();

        // An absent or empty list leaves the adapter's data untouched.
        if (listLyric != null && listLyric.size() > 0) { //显示添加的歌词
            adapter.setNewData(listLyric);
            adapter.notifyDataSetChanged();
        }
        initVoice();
    }

    /**
     * Assigned in initVoice; the rl_voice branch and dispatchKeyEvent both rely on initView having
     * run first.
     */
    private AudioManager audiomanage;
    private void initVoice() {
        audiomanage = (AudioManager) getSystemService(AUDIO_SERVICE);
        //获取系统最大音量
        int maxVolume = audiomanage.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        //设置最大音量
        sbPro.setMax(maxVolume);
        //获取当前音量
        int currentVolume = audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC);
        //设置当前音量为 拖动条当前音量
        sbPro.setProgress(currentVolume);
        //拖动条设置监听
        sbPro.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //修改音量
                audiomanage.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                // Reading the volume back keeps the bar on the value the system actually applied
                // if it differs from the dragged progress.
                int currentVolume = audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC);
                //将拖动条设置为 同音量一样的
                sbPro.setProgress(currentVolume);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void initBg() {
        // With no item or a blank thumbnail URL the background is left as it is.
        if (itemAccompany != null) { //取色
            if (!StringUtils.isBlank(itemAccompany.getThumb()))
                Glides.getInstance().getBitmapColor(itemAccompany.getThumb(), ivBg);
        }
    }

    @Override
    protected void setData() {

    }

    private void onRecord(boolean start) {

        intent = new Intent(this, RecordingService.class);
        if (start) {
            ivStartRecord.setImageResource(R.mipmap.ic_record_music_start);
            Toast.makeText(this, "开始录音...", Toast.LENGTH_SHORT).show();
            // Checked on every start; mkdir creates only the last path element, so the parent
            // directory must already exist.
            File folder = new File(FileUtils.getRecordMusicDir());
            if (!folder.exists()) {
                //create the recording folder if it doesn't exist
                folder.mkdir();
            }
            //录制计时
            recordTime.setBase(SystemClock.elapsedRealtime());
            recordTime.start();

            startService(intent);
        } else {

            // The stop path is also reached from ll_record_ok; the null checks guard views that
            // may already be unbound.
            if (ivStartRecord != null)
                ivStartRecord.setImageResource(R.mipmap.ic_record_music_stop);  //恢复录制状态，便于下次录制
            //下面加非空判断 防止空指针
            if (recordTime != null)  //停止录制计时
                recordTime.stop();
            ToastHelper.showAlert(this, "录音结束");

            stopService(intent);

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (intent != null) {
            stopService(intent);

        }

        // AudioPlayer is one shared instance reached through get(), so accompaniment started here
        // would otherwise keep playing after the screen closes.
        if (AudioPlayer.get().isPlaying()) {
            AudioPlayer.get().playPause();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Recording and playback toggle separately: recording follows mStartRecording, while
            // the accompaniment pauses if AudioPlayer is playing and is otherwise loaded again
            // through playData.
            case R.id.iv_start_record: //开始播放+音乐录制
                onRecord(mStartRecording);
                mStartRecording = !mStartRecording;
                if (AudioPlayer.get().isPlaying()) {
                    AudioPlayer.get().playPause();
                } else {
                    playData(itemAccompany);
                }
                break;
            case R.id.ll_record_ok:
                //限制至少录制多长时间
                int recordSecond= StringHelper.getChronometerSeconds(recordTime);
                // Any count below 10 returns early, so recording, the chronometer and playback
                // keep running and the user can go on.
                if (recordSecond<10){
                    ToastHelper.showAlert(this,"录制时间不能小于10秒");
                    return;
                }
                onRecord(false);
                mStartRecording = true;

                if (AudioPlayer.get().isPlaying()) {
                    AudioPlayer.get().playPause();
                }
                // Only lyric lines with a non-blank title are passed on, and only as their title
                // strings; titles "a", "" and "b" become the list [a, b].
                List<String> list = listLyric.stream().filter(item -> StringUtils.isNotBlank(item.getTitle())).map(v -> v.getTitle()).collect(Collectors.toList());
                Intent intent = new Intent(this, RecordMusicUploadActivity.class);
                intent.putExtra("item", itemAccompany);
                // The cast makes putExtra pick the Serializable overload for the list.
                intent.putExtra("lyrics", (Serializable) list);
                intent.putExtra("title", lyricTitle);
                startActivity(intent);
                break;
            case R.id.ll_reset_record:
                // Restarting resets the chronometer, starts the service again and replays the
                // accompaniment; mStartRecording becomes false so the next start-button tap stops
                // this take.
                onRecord(true);
                playData(itemAccompany);
                mStartRecording=false;
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_bg: //背景 点击隐藏音量调节
                // Tapping the background can only hide the volume panel, never show it.
                if (isVoiceVisibile) {
                    rlVoiceMain.setVisibility(View.GONE);
                    isVoiceVisibile = !isVoiceVisibile;
                }
                break;

            case R.id.rl_voice: //音量调节

                // The bar is synced first because the volume keys change the stream without
                // updating it.
                int currentVolume = audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC);
                //将拖动条设置为 同音量一样的
                sbPro.setProgress(currentVolume);
                if (isVoiceVisibile) {
                    rlVoiceMain.setVisibility(View.GONE);
                } else {
                    rlVoiceMain.setVisibility(View.VISIBLE);
                }


                // Flipped on every tap so the flag matches the panel's visibility for the next tap
                // or background click.
                isVoiceVisibile = !isVoiceVisibile;


                break;
        }
    }

    private boolean isVoiceVisibile = false;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only volume keys are consumed here. Flag 0 shows no system panel,
        // and the seek bar is not refreshed until rl_voice is tapped.
        if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) {  //调低，要注意超出STREAM最高值还在响的现象
            // Both ACTION_DOWN and ACTION_UP of a volume key return true, but only each down event
            // adjusts, moving the volume by one step.
            if (event.getAction() == KeyEvent.ACTION_DOWN)
            audiomanage.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0);
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {  //调高
            if (event.getAction() == KeyEvent.ACTION_DOWN)
            audiomanage.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
        } else {
            return super.dispatchKeyEvent(event);
        }
        return true;
    }


    private void playData(AccompanyMainBean.DataBean.ListBean itemAccompany) { //播放音乐

        // The accompaniment is wrapped as an OnlineMusic with the record flag set; blank singer or
        // name fields fall back to fixed labels, so the title is never blank.
        OnlineMusic item = new OnlineMusic();
        item.setSong_id(itemAccompany.getId());

        item.setIsRecord(1); //1录制
        item.setArtist_name(!StringUtils.isBlank(itemAccompany.getBgm_singer()) ? itemAccompany.getBgm_singer() : "bgm"); //歌手在这里代表bgm的歌手
        item.setAlbum_title(!StringUtils.isBlank(itemAccompany.getBgm_name()) ? itemAccompany.getBgm_name() : "bgm");
        item.setTitle(!StringUtils.isBlank(itemAccompany.getBgm_name()) ? itemAccompany.getBgm_name() : "bgmtitle");// bgm
        item.setPic_big(itemAccompany.getThumb());
        // The duration goes through OtherUtils.Seconde2Mills and is stored as a string by
        // appending it to "".
        item.setDuration(OtherUtils.Seconde2Mills(itemAccompany.getDuration()) + "");


        item.setPath(itemAccompany.getUrl());
        play(item);
    }

    private void play(OnlineMusic music) {
        // PlayOnlineMusic reports back through these callbacks; only a successful run reaches
        // AudioPlayer, and a failure just shows a toast, leaving the recording state as it was.
        new PlayOnlineMusic(this, music) {
            @Override
            public void onPrepare() {

            }

            @Override
            public void onExecuteSuccess(Music music) {


                AudioPlayer.get().addAndPlay(music);

            }

            @Override
            public void onExecuteFail(Exception e) {
                ToastUtils.show(R.string.unable_to_play);
            }
        }.execute();
    }


}
