/*
 * Lets the user write lyric lines for a chosen accompaniment before recording. The accompaniment
 * item arrives in the intent. A header shows its cover, name and duration, with a seek bar and a
 * play button, the list body holds lyric entries, and a footer adds lines or moves on to
 * RecordMusicActivity. The activity listens to the shared AudioPlayer to update the play icon and
 * seek bar. On API 23+ it asks for storage and audio permissions and exits the process if any is
 * refused. Lyric text reaches the list through FLASH_ messages posted to the static handler_.
 */
package com.ixvera.cn.jsmusicdemo.activity.makemusic;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.BaseActivityNormal;
import com.ixvera.cn.jsmusicdemo.adapter.AddLyricAdapter;
import com.ixvera.cn.jsmusicdemo.bean.AccompanyMainBean;
import com.ixvera.cn.jsmusicdemo.bean.makemusic.MyAddMusicLyric;
import com.ixvera.cn.jsmusicdemo.bean.model.OnlineMusic;
import com.ixvera.cn.jsmusicdemo.dialogs.RecordMusicDialog;
import com.ixvera.cn.jsmusicdemo.my.executor.PlayOnlineMusic;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;
import com.ixvera.cn.jsmusicdemo.my.service.OnPlayerEventListener;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.ixvera.cn.jsmusicdemo.utils.HandlerUtil;
import com.ixvera.cn.jsmusicdemo.utils.OtherUtils;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.utils.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 歌词编写
 */

public class AddLyricActivity extends BaseActivityNormal implements OnPlayerEventListener {
    RecyclerView recycleView;
    SmartRefreshLayout refreshLayout;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView tvTitle;
    RelativeLayout rlMore;
    /**
     * Holds one MyAddMusicLyric per lyric line; the same list is handed to the adapter and, on
     * start, passed whole to RecordMusicActivity.
     */
    private List<MyAddMusicLyric> list = new ArrayList<>();
    private AddLyricAdapter adapter = new AddLyricAdapter();
    //头部布局
    private View headView;
    //底部布局
    private View footerView;

    private TextView tvMusicTitle, tvMusicTime;
    private SeekBar sbPro;
    private ImageView ivPlay, ivPicture;
    private TextView tvLyricTitle;
    private TextView tvAddLyric, tvStartMake;
    /**
     * Only read once, by initMyView; lines added later through the footer do not change it.
     */
    private int lyricNum = 3;//默认歌词句数
    /**
     * Accompaniment taken from the "item" extra; the header, playback and the recording intent all
     * read it, so it must be non-null.
     */
    private AccompanyMainBean.DataBean.ListBean item;
    //申请权限请求码
    private static final int PERMISSON_REQUESTCODE = 0;
    //需要申请的运行时权限
    protected String[] needPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
    };
    /**
     * Static entry point for posting FLASH_ messages to the live activity; set in initView and
     * cleared in onDestroy only while it still holds this instance's handler.
     */
    public static Handler handler_;
    private Handler ownHandler;
    /**
     * Message code for a lyric update: arg1 is the list index of the line, obj its new text as a
     * String.
     */
    public static final int FLASH_ = 1;

    @Override
    protected int getResourceId() {
        return R.layout.activity_add_lyric;
    }

    @Override
    protected void initView() {
        // Read before initMyView, because the header setup dereferences item.
        item = (AccompanyMainBean.DataBean.ListBean) getIntent().getSerializableExtra("item");
        initMyView();
        // 检查并申请运行时权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions(needPermissions);
        }
        // The handler is built on the activity's main looper, so updates run on the UI thread; an
        // arg1 outside the list throws IndexOutOfBoundsException. Returning false lets the
        // Handler's own handleMessage run as well, which does nothing here.
        handler_ = ownHandler = new Handler(msg -> {

            switch (msg.what) {
                case FLASH_:
                    int index = msg.arg1;
                    String lyrics = (String) msg.obj;
                    list.get(index).setTitle(lyrics);
                    break;
            }
            return false;
        });
    }

    /**
     * Requests only the permissions findDeniedPermissions returns; when that list is empty, no
     * request is made and onRequestPermissionsResult is not triggered by this call.
     */
    private void checkPermissions(String... permissions) {
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (needRequestPermissonList != null && needRequestPermissonList.size() > 0) {
            ActivityCompat.requestPermissions(this,
                    needRequestPermissonList.toArray(
                            new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     *
     * @param permissions
     * @return
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            // A permission is listed if it is not granted, or if the system reports a rationale
            // should be shown, so a granted one can still be listed in that second case.
            if (ContextCompat.checkSelfPermission(this,
                    perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this,
                    perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    private void initMyView() {
        // Pull-to-refresh and load-more are both off; the layout only hosts the list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        tvTitle.setText("录制歌曲");
        // Header and footer are added to the adapter before it is attached and before the lyric
        // rows are set.
        initHeaderAndFooterView();
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
        initLyricNum(lyricNum);
    }

    /**
     * Replaces all lines with num empty entries; for example, the default 3 gives three blank rows
     * between header and footer.
     */
    private void initLyricNum(int num) {
        list.clear();
        for (int i = 0; i < num; i++) {
            list.add(new MyAddMusicLyric());
        }
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
    }

    private void initHeaderAndFooterView() {
        // Registered before playback can start so onPlayerStart, onPlayerPause and onPublish reach
        // this screen; onDestroy removes it again.
        AudioPlayer.get().addOnPlayEventListener(this);
        AudioPlayer.get().deleteAll();// 先清空播放列表
        headView = LayoutInflater.from(this).inflate(R.layout.activity_add_lyric_view, null);
        adapter.addHeaderView(headView);
        ivPlay = headView.findViewById(R.id.iv_music_play);
        ivPicture = headView.findViewById(R.id.iv_picture);
        tvLyricTitle = headView.findViewById(R.id.tv_lyric_title);

        sbPro = headView.findViewById(R.id.sb_pro);
        // The seek bar max comes from the item's duration string via OtherUtils.Seconde2Mills.
        // playData passes the same converted value as the track duration, and onPublish and
        // onBufferingUpdate are scaled against this max.
        sbPro.setMax((int) OtherUtils.Seconde2Mills(item.getDuration()));

        Glides.getInstance().loadFilletImg(this, item.getThumb(),
                ivPicture, R.mipmap.default_bigpic);
        tvMusicTitle = headView.findViewById(R.id.tv_music_title);
        tvMusicTitle.setText(!StringUtils.isBlank(item.getBgm_name()) ? item.getBgm_name() : "");
        tvMusicTime = headView.findViewById(R.id.tv_music_time);
        tvMusicTime.setText(!StringUtils.isBlank(item.getDuration()) ? item.getDuration() : "");
        footerView = LayoutInflater.from(this).inflate(R.layout.activity_add_lyric_footer_view, null);
        adapter.addFooterView(footerView);
        tvAddLyric = footerView.findViewById(R.id.tv_add_lyric);
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While playing, this pauses. Otherwise it builds and plays the track through
                // playData, so a paused track is started by a new PlayOnlineMusic request rather
                // than resumed.
                if (AudioPlayer.get().isPlaying()) {
                    AudioPlayer.get().playPause();
                } else {
                    playData(item);
                }
            }
        });
        tvAddLyric.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends one blank line; the list is the adapter's data, so setting it again and
                // notifying redraws the rows.
                list.add(new MyAddMusicLyric());
                adapter.setNewData(list);
                adapter.notifyDataSetChanged();
            }
        });
        tvStartMake = footerView.findViewById(R.id.tv_start_make);
        tvStartMake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank song title stops here with an alert; no other field is checked.
                if (StringUtils.isBlank(tvLyricTitle.getText().toString())) {
                    ToastHelper.showAlert(AddLyricActivity.this, "请输入歌名");
                    return;
                }
                // Playback is paused before the recording screen opens; if nothing is playing, no
                // call is made.
                if (AudioPlayer.get().isPlaying()) {
                    AudioPlayer.get().playPause();
                }
                //跳转到录制歌曲界面
                Intent intent = new Intent(AddLyricActivity.this, RecordMusicActivity.class);
                intent.putExtra("title", tvLyricTitle.getText().toString());
                intent.putExtra("item", item);
                // ArrayList is Serializable, so the whole list of lines, including any still-empty
                // ones, travels in the intent.
                intent.putExtra("lyrics",(Serializable) list);
                startActivity(intent);
            }
        });
    }

    /**
     * Maps the accompaniment into an OnlineMusic. A blank singer or name falls back to a fixed
     * placeholder string, and isRecord is set to 1. The duration is converted with the same helper
     * as the seek bar max and stored as a string.
     */
    private void playData(AccompanyMainBean.DataBean.ListBean item) {
        OnlineMusic onlineMusic = new OnlineMusic();
        onlineMusic.setSong_id(item.getId());
        onlineMusic.setIsRecord(1);
        onlineMusic.setArtist_name(!StringUtils.isBlank(item.getBgm_singer()) ? item.getBgm_singer() : "bgm");
        onlineMusic.setAlbum_title(!StringUtils.isBlank(item.getBgm_name()) ? item.getBgm_name() : "bgm");
        onlineMusic.setTitle(!StringUtils.isBlank(item.getBgm_name()) ? item.getBgm_name() : "bgmtitle");
        onlineMusic.setPic_big(item.getThumb());// 设置图片
        onlineMusic.setDuration("" + OtherUtils.Seconde2Mills(item.getDuration()));
        onlineMusic.setPath(item.getUrl());
        play(onlineMusic);
    }

    @Override
    public void onChange(Music music) {

    }

    @Override
    public void onPlayerStart() {
        // The icon is swapped on player events rather than on click, so it also follows playback
        // started or paused elsewhere.
        ivPlay.setBackgroundResource(R.mipmap.ic_lyric_start);
    }

    @Override
    public void onPlayerPause() {
        ivPlay.setBackgroundResource(R.mipmap.ic_lyric_stop);
    }

    @Override
    public void onPublish(int progress) {
        sbPro.setProgress(progress);
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // A percent of 0 leaves the buffered part as it is.
        if (percent != 0) {
            // Scales the buffered part to the bar: with a max of 180000 and percent 25, the
            // secondary progress is 180000 * 25 / 100 = 45000.
            sbPro.setSecondaryProgress(sbPro.getMax() * percent / 100);
        }
    }

    //处理权限申请的回调
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] paramArrayOfInt) {
        // Only answers the request made by checkPermissions. Any refused permission shows an alert
        // and then ends the whole process with System.exit(0). The exit is posted 70 ms later so
        // the alert call returns first.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(paramArrayOfInt)) {
                ToastHelper.showAlert(this, "您拒绝了权限,系统将退出!");
                HandlerUtil.getInstance(AddLyricActivity.this).
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                System.exit(0);
                            }
                        }, 70);
            }
        }
    }

    /**
     * 确认所有的权限是否都已授权
     *
     * @param grantResults
     * @return
     */
    private boolean verifyPermissions(int[] grantResults) {
        // Returns false at the first result that is not granted; an empty array returns true, so
        // no exit happens.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void setData() {

    }

    @Override
    public void onDestroy() {
        // Unregisters from the AudioPlayer singleton so no callbacks reach this activity's views
        // after destruction; pending FLASH_ messages are then dropped.
        AudioPlayer.get().removeOnPlayEventListener(AddLyricActivity.this);
        if (ownHandler != null) {
            ownHandler.removeCallbacksAndMessages(null);
            // The static field is cleared only if it still points at this instance's handler, so a
            // newer AddLyricActivity that has replaced it keeps working.
            if (handler_ == ownHandler) {
                handler_ = null;
            }
        }
        super.onDestroy();
    }

    /**
     * PlayOnlineMusic runs the request. On success the resulting Music is added to the player and
     * started. On failure only a toast is shown, and the play icon stays as it was.
     */
    private void play(OnlineMusic item) {
        new PlayOnlineMusic(this, item) {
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

    /**
     * Click target for rl_back and rl_more, wired by the view binder with debouncing; rl_back
     * simply finishes the activity.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_more:
                RecordMusicDialog recordMusicDialog = new RecordMusicDialog(
                        this);
                break;
        }
    }
}
