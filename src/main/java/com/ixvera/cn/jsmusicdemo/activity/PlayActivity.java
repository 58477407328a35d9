/*
 * Shows the now-playing screen. It reads the current track from MusicPlayer's play list by the
 * current audio id and fills in title, singer, total time, spinning album cover, blurred
 * background, lyrics and a danmaku layer. A two-page ViewPager holds the cover page and a lyrics
 * page with a volume bar. Control buttons and seek bars pass work to MusicPlayer, and a runnable
 * keeps the progress bar and lyric position in step while playback runs. Track and state changes
 * arrive through the updateTrack, updateTrackInfo and updateBuffer overrides, which rebuild or
 * refresh the views, and the like, download, tone and share actions each work on the same current
 * track.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.PlayPagerAdapter;
import com.ixvera.cn.jsmusicdemo.bean.ShareMusicData;
import com.ixvera.cn.jsmusicdemo.bean.model.MusicInfo;
import com.ixvera.cn.jsmusicdemo.custom_class.MusicShareListener;
import com.ixvera.cn.jsmusicdemo.dao.PlaylistsManager;
import com.ixvera.cn.jsmusicdemo.executor.Down;
import com.ixvera.cn.jsmusicdemo.impls.IConstants;
import com.ixvera.cn.jsmusicdemo.service.MusicPlayer;
import com.ixvera.cn.jsmusicdemo.utils.DensityUtil;
import com.ixvera.cn.jsmusicdemo.utils.FileSizeUtil;
import com.ixvera.cn.jsmusicdemo.utils.HandlerUtil;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ShareHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.utils.utils.CoverLoader;
import com.ixvera.cn.jsmusicdemo.utils.utils.FileUtils;
import com.ixvera.cn.jsmusicdemo.utils.utils.ImageUtils;
import com.ixvera.cn.jsmusicdemo.utils.utils.Preferences;
import com.ixvera.cn.jsmusicdemo.utils.utils.ScreenUtils;
import com.ixvera.cn.jsmusicdemo.utils.utils.SystemUtils;
import com.ixvera.cn.jsmusicdemo.utils.utils.ToastUtils;
import com.ixvera.cn.jsmusicdemo.view.widget.AlbumCoverView;
import com.ixvera.cn.jsmusicdemo.view.widget.IndicatorLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMusic;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import me.wcy.lrcview.LrcView;

import okhttp3.Call;

public class PlayActivity extends BaseActivity3 implements View.OnClickListener,ViewPager.OnPageChangeListener,SeekBar.OnSeekBarChangeListener,IConstants {

    private static final String TAG = " PlayActivity:";

    /**
     * Filled by PlayActivity$$ViewBinder, so they stay package-private and must not be read before
     * binding has run.
     */
    ImageView ivPlayingBg;
    ImageView ivBack;
    TextView  tvTitle;
    TextView  tv_singer;
    ViewPager vpPlay;
    IndicatorLayout ilIndicator;
    SeekBar sbProgress;
    TextView tvCurrentTime;
    TextView tvTotalTime;
    ImageView ivMode;
    ImageView ivPlay;
    ImageView ivNext;
    ImageView ivPrev;
    ImageView iv_like;
    DanmakuView danmakuView;



    public AlbumCoverView mAlbumCoverView;    //黑胶碟片
    private SeekBar sbVolume;                 //控制音量     歌词界面
    private LrcView mLrcViewFull;             //手动滚动歌词     歌词界面
    private RequestOptions circleOpt, blurOpt;//圆形封面与高斯模糊背景

    /**
     * The ViewPager's pages in order: index 0 is the cover page and index 1 the lyrics page;
     * onPageSelected relies on that order.
     */
    private List<View> mViewPagerContent;
    private AudioManager mAudioManager;
    /**
     * Codes for mPlayHandler's what field; a third case, 3, is handled there as a literal.
     */
    private static final int NEXT_MUSIC = 0;
    private static final int PRE_MUSIC = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_play;
    }

    @Override
    protected void initView() {
        //设置封面圆形裁剪与背景高斯模糊转换
        circleOpt = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .priority(Priority.HIGH).transform(new CircleCrop());
        // Both option sets are kept in fields because setCoverAndBg reuses them on every track
        // change; the blur set softens the same cover art for the page background with
        // BlurTransformation radius 3.
        blurOpt = new RequestOptions().centerCrop().transform(new BlurTransformation(3))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).priority(Priority.HIGH);
        // init must run before setListener, because setListener touches sbVolume, which only
        // initViewPager inside init assigns.
        init();
        setListener();
    }

    void showTone(){
        // Passes both the song id and the whole MusicInfo to the tone picker screen; the lookup
        // uses the current audio id as the play list key, as every handler here does.
        MusicInfo music = MusicPlayer.getPlayinfos().get(MusicPlayer.getCurrentAudioId());

        Intent intent = new Intent(this, SelectMusicToneWindow.class);
        intent.putExtra("songId",music.songId);
        intent.putExtra("music",music);
        startActivity(intent);
    }



    @Override
    protected void setData() {

    }

    void showMorePop() {
        // Same current-track lookup as showTone, but the result goes out as separate extras rather
        // than as the object.
        MusicInfo music = MusicPlayer.getPlayinfos().get(MusicPlayer.getCurrentAudioId());
        Intent intent = new Intent(this, SelectPicPopupWindow.class);
        // Concatenating with "" makes each text extra a String, with null becoming "null"; the id
        // goes as a long, the type SelectPicPopupWindow reads.
        intent.putExtra("title",""+music.musicName);
        intent.putExtra("artist",""+music.artist);
        intent.putExtra("id",music.songId);
        intent.putExtra("album",music.albumName);
        startActivity(intent);
    }

    private void init() {
        // Order matters: initViewPager creates the page list whose size (2) sizes the indicator,
        // and mHandler must be set before toPlay posts to it.
        initViewPager();
        ilIndicator.create(mViewPagerContent.size());

        initPlayMode();
        mPlaylistsManager = PlaylistsManager.getInstance(this);
        mHandler = HandlerUtil.getInstance(this);

        toPlay();
    }


    private void toPlay(){
        // Posted rather than called, so the cover and background load after the current message.
        // It runs even when the title block below is skipped, and returns by itself for id "-1".
        mHandler.postDelayed(mUpAlbumRunnable, 0);
        // "-1" as the current id means no track; in that case the whole setup below, including the
        // progress loop, is skipped.
        if (MusicPlayer.getPlayinfos() != null && !"-1".equals(MusicPlayer.getCurrentAudioId())) {
            MusicInfo music = MusicPlayer.getPlayinfos().get(MusicPlayer.getCurrentAudioId());
            if (music == null) {
                return;
            }
            tvTitle.setText(""+music.musicName);
            tv_singer.setText("  "+music.artist);

            // Max 1000 gives the bar per-mille steps; mUpdateProgress and onProgressChanged both
            // scale against it.
            sbProgress.setProgress(1);
            sbProgress.setMax(1000);

            tvCurrentTime.setText(R.string.play_time_start);
            tvTotalTime.setText(formatTime(music.duration));


            //弹幕设置
            danmakuView.enableDanmakuDrawingCache(true);
            // Only prepared matters: it marks the danmaku view ready by setting showDanmaku, and
            // the other callbacks ignore their events.
            danmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void drawingFinished() {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                @Override
                public void prepared() {
                    showDanmaku = true;
                }
            });


            // A fresh context per track. The parser returns an empty Danmakus, so the layer starts
            // blank and holds only what addDanmaku adds later.
            danmakuContext = DanmakuContext.create();
            danmakuView.prepare(parser, danmakuContext);

            setLrc(music);


            restartProgressUpdates();
        }
    }



    /**
     * Next and previous are queued on the main looper rather than run inside onClick, so the click
     * returns before MusicPlayer switches tracks; what 3 jumps to the queue index carried in arg1.
     */
    Handler mPlayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case NEXT_MUSIC:
                    MusicPlayer.next();
                    break;
                case PRE_MUSIC:
                    MusicPlayer.previous(PlayActivity.this, true);
                    break;
                case 3: {
                    MusicPlayer.setQueuePosition(msg.arg1);
                    break;
                }
            }
        }
    };
    @Override
    protected void onPause() {
        super.onPause();
        // Danmaku is paused only once prepared; onResume resumes it under the matching checks.
        if (danmakuView != null && danmakuView.isPrepared()) {
            danmakuView.pause();
        }
        mAlbumCoverView.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private boolean showDanmaku;
    private DanmakuContext danmakuContext;
    private BaseDanmakuParser parser = new BaseDanmakuParser() {
        @Override
        protected IDanmakus parse() {
            return new Danmakus();
        }
    };

    private void addDanmaku(String content, boolean isLive) {
        // Builds one right-to-left scrolling item timed at the view's current time, so it appears
        // at once. 20sp is turned into pixels for this screen, and a live item gets a green border
        // around the white text.
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        danmaku.text = content;
        danmaku.padding = 5;
        danmaku.textSize = DensityUtil.sp2px(this, 20f);
        danmaku.textColor = Color.WHITE;
        danmaku.setTime(danmakuView.getCurrentTime());
        if (isLive) {
            danmaku.borderColor = Color.GREEN;
        }
        danmakuView.addDanmaku(danmaku);
    }

    void comment() {

    }

    private void generateSomeDanmaku() {
    }

    /**
     * 播放状态改变
     */
    private void changeStatus() {
        // Keeps the play button's selected state and the disc rotation matched to MusicPlayer's
        // real state.
        if (MusicPlayer.isPlaying()) {
            ivPlay.setSelected(true);
            mAlbumCoverView.start();
        } else {
            ivPlay.setSelected(false);
            mAlbumCoverView.pause();
        }
    }


    private Runnable mUpdateProgress = new Runnable() {
        @Override
        public void run() {
            try {
                if (sbProgress != null) {
                    long position = MusicPlayer.position();
                    long duration = MusicPlayer.duration();
                    MusicInfo music = MusicPlayer.getPlayinfos().get(MusicPlayer.getCurrentAudioId());
                    // MusicPlayer.duration() is replaced by the track's stored duration whenever
                    // the track exists, so the bar scales to the list entry.
                    if (music != null) {
                        duration = music.duration;
                    }
                    LogUtils.e(TAG, "mUpdateProgress position:" + position + " duration:" + duration);
                    // Outside the accepted duration range nothing is drawn. Example: position
                    // 30000 ms and duration 120000 ms give 1000*30000/120000 = 250 on the 0-1000
                    // bar, the time label shows the position, and the lyric view is moved to it.
                    if (duration > 0 && duration < 627080716) {
                        // 1000L keeps the product in long, so the positions of long tracks do not
                        // overflow int before the division.
                        long pos = 1000L * position / duration;
                        sbProgress.setProgress((int) pos);
                        tvCurrentTime.setText(formatTime(position));
                        mLrcViewFull.onDrag(position);
                    }
                    // While playing, the runnable reposts itself with no delay on sbProgress; once
                    // paused it drops out and needs restartProgressUpdates to begin again.
                    if (MusicPlayer.isPlaying()) {
                        sbProgress.postDelayed(mUpdateProgress, 0);
                    } else {
                        sbProgress.removeCallbacks(mUpdateProgress);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private Runnable mUpAlbumRunnable = new Runnable() {
        @Override
        public void run() {
            // Exceptions from the lookup or the image load are printed and not rethrown, so a
            // failed lookup does not reach the looper.
            try {
                if ("-1".equals(MusicPlayer.getCurrentAudioId())) {
                    return;
                }

                MusicInfo music = MusicPlayer.getPlayinfos().get(MusicPlayer.getCurrentAudioId());
                if (music != null) {
                    setCoverAndBg(music);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The receiver re-reads the music stream volume on each broadcast, so sbVolume follows the
        // volume keys.
        IntentFilter filter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(mVolumeReceiver, filter);

        // updateBuffer takes a percentage: a local file counts as fully buffered, and 100 gives
        // secondary progress 1000; a stream uses MusicPlayer.secondPosition().
        if (MusicPlayer.isTrackLocal()) {
            updateBuffer(100);
        } else {
            updateBuffer(MusicPlayer.secondPosition());
        }

        if (danmakuView != null && danmakuView.isPrepared() && danmakuView.isPaused()) {

            danmakuView.resume();
        }

    }

    protected void setListener() {
        ivBack.setOnClickListener(this);
        ivMode.setOnClickListener(this);
        ivPlay.setOnClickListener(this);
        ivPrev.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        // One listener serves both bars; onProgressChanged tells them apart by comparing against
        // sbProgress.
        sbProgress.setOnSeekBarChangeListener(this);
        sbVolume.setOnSeekBarChangeListener(this);
        vpPlay.addOnPageChangeListener(this);
    }

    private void initViewPager() {
        View coverView = LayoutInflater.from(this).inflate(R.layout.fragment_play_page_cover, null);
        View lrcView = LayoutInflater.from(this).inflate(R.layout.fragment_play_page_lrc, null);
        mAlbumCoverView = coverView.findViewById(R.id.album_cover_view);
        mLrcViewFull = lrcView.findViewById(R.id.lrc_view_full);
        sbVolume = lrcView.findViewById(R.id.sb_volume);

        mAlbumCoverView.initNeedle(MusicPlayer.isPlaying());

        // initVolume needs sbVolume, which is assigned just above from the lyrics page.
        initVolume();

        mViewPagerContent = new ArrayList<>(2);
        mViewPagerContent.add(coverView);
        mViewPagerContent.add(lrcView);
        vpPlay.setAdapter(new PlayPagerAdapter(mViewPagerContent));


        // Tapping the lyrics, like selecting that page, broadcasts the track-info request action.
        mLrcViewFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("com.ixvera.cn.jsmusicdemo.get_tarck_info");
                sendBroadcast(intent);
            }
        });
        // Returns true without calling MusicPlayer, so a tap on a lyric line does not change the
        // playback position.
        mLrcViewFull.setOnPlayClickListener(new LrcView.OnPlayClickListener() {
            @Override
            public boolean onPlayClick(long time) {
                return true;
            }
        });
    }

    private void initVolume() {
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The bar's range matches the stream's own steps, so a progress value can go straight to
        // setStreamVolume.
        sbVolume.setMax(mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        sbVolume.setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    private void initPlayMode() {
        int mode = Preferences.getPlayMode();
        // The saved mode number becomes the image level, which selects the mode icon that ivMode
        // shows.
        ivMode.setImageLevel(mode);
    }


    void isLike(){
        // Works only for a logged-in user. The icon and isFav flip at once, before the server
        // replies, and notLike carries the direction: 1 when isFav was true, -1 when it was false.
        // isFav starts true, so the first tap sends 1 and shows hongxin.
        if (isLoginWithJump()) {
            if (isFav) {
                iv_like.setImageResource(R.mipmap.hongxin);
                isFav=false;
                //喜欢
                notLike=1;
                loadData();
            }else{
                iv_like.setImageResource(R.mipmap.xin);
                isFav=true;
                //取消喜欢
                notLike=-1;
                loadData();
            }
        }
    }

    private void loadData(){
        MusicInfo mMusic = MusicPlayer.getPlayinfos().get(MusicPlayer.getCurrentAudioId());

        Log.d(TAG, "loadData: "+mMusic.artist+mMusic.musicName+mMusic.songId+notLike);

        // Every parameter goes through "" +, so a null field is sent as the text "null". The reply
        // is only logged; on error the icon and isFav are set back.
        OkHttpUtils.get().url("http://api.musicsite.example/index.php/Info/likeSong")
                .addParams("userId", "" + SPHelper.getInstance().getString("uid"))
                .addParams("songId", "" + mMusic.songId)
                .addParams("notLike", "" + notLike)
                .addParams("singerName", "" + mMusic.artist)
                .addParams("songName", "" + mMusic.musicName)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Rollback: notLike 1 means isFav was true before the tap, so it is set
                        // true again with icon xin; -1 restores false with hongxin.
                        isFav = notLike == 1;
                        iv_like.setImageResource(isFav ? R.mipmap.xin : R.mipmap.hongxin);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "onResponse: "+response);
                    }
                });

    }




    void download(){
        MusicInfo mMusic = MusicPlayer.getPlayinfos().get(MusicPlayer.getCurrentAudioId());
        // A null track and a local track each stop with an alert; only a streamed track is handed
        // to Down.downMusic.
        if (mMusic == null) {
            ToastHelper.showAlert(this,"获取不到歌曲链接!");
            return;
        }
        if (mMusic.islocal) {
            ToastHelper.showAlert(this,"已经是本地音乐!");
            return;
        } else {
            ToastHelper.showAlert(this,"开始下载!");
            Down.downMusic(this, mMusic);
        }

    }

    /**
     * Both are read by loadData's error callback, which undoes isLike's flip according to notLike.
     */
    private Boolean isFav = true;
    private int notLike;


    /**
     * Set by shareMusic() and read later by requestShareData's response handler, so it holds the
     * last track the user chose to share.
     */
    private MusicInfo shareMusicInfo;
    void shareMusic() {
        shareMusicInfo = MusicPlayer.getPlayinfos().get(MusicPlayer.getCurrentAudioId());
        if (shareMusicInfo == null) {
            return;
        }

        // The share-data lookup goes through ShareHelper with the artist, the name and the cover
        // and audio fields, and the listener receives the song id as text.
        ShareHelper.requestShareData(PlayActivity.this, shareMusicInfo.artist, shareMusicInfo.musicName,
                shareMusicInfo.albumData,shareMusicInfo.data,
                new MusicShareListener(PlayActivity.this, "" + shareMusicInfo.songId));
    }

    @Override
    public void loading(boolean isShow) {

    }

    /**
     * 分享
     */
    private void shareMusic(MusicInfo mMusic, String musicId) {

        // musicId comes from the share data returned for the track and is built into the target
        // page address.
        String urlid = "http://www.musicsite.example/Home-List-player-id-" + musicId + ".html";


        UMImage image = new UMImage(this, mMusic.albumData);
        UMusic umusic = new UMusic(mMusic.data);//网络歌曲地址
        umusic.setTitle("" + mMusic.musicName);//音乐标题
        umusic.setThumb(image);//音乐配图
        umusic.setDescription("" + mMusic.artist);//音乐描述
        umusic.setmTargetUrl(urlid);//音乐平台跳转地址    唯一标识



        // Opens the share panel limited to QQ and WeChat; MusicShareListener receives the share
        // result with the track's own song id.
        new ShareAction(this)
                .withText("好听的音乐!百听不厌哦!")
                .withMedia(umusic)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                .setCallback(new MusicShareListener(PlayActivity.this, "" + mMusic.songId)).open();
    }

    /**
     * Looks up a page by author and title. The id inside the JSON reply's data goes to the private
     * shareMusic overload, paired with shareMusicInfo.
     */
    private void requestShareData(String author, String name) {

        String urlshare = "http://www.musicsite.example/Home-List-song-author-" + author + "-title-" + name + ".html";

        OkHttpUtils.get().url(urlshare).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show("获取分享链接失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse:" + response);
                // An empty body and a network error both end in the same failure toast, while a
                // parsed null object shows nothing.
                if (!TextUtils.isEmpty(response)) {
                    ShareMusicData mShareData = new Gson().fromJson(response, ShareMusicData.class);
                    if (mShareData != null) {
                        shareMusic(shareMusicInfo, mShareData.getData().getId());
                    }
                } else {
                    ToastUtils.show("获取分享链接失败");
                }
            }
        });

    }


    @Override
    public void updateTrack() {
        // A new track needs the full setup again: title, times, danmaku, lyrics, cover and a
        // restarted progress loop.
        super.updateTrack();
        toPlay();
        LogUtils.e(TAG, "-----TRACK-----");
    }

    @Override
    public void updateLrc() {
        LogUtils.e(TAG, "-----lrc-----");
    }

    @Override
    public void updateTrackInfo() {
        super.updateTrackInfo();
        // Restarting here picks the loop back up after a change from pause to play, since
        // mUpdateProgress stops itself whenever playback is not running.
        restartProgressUpdates();
        LogUtils.e(TAG, "-----TRACK--INFO---");
        changeStatus();
    }

    @Override
    public void updateBuffer(int percent) {
        // Times 10 maps a 0-100 buffer percentage onto the 0-1000 bar, so 45 becomes 450.
        sbProgress.setSecondaryProgress(percent * 10);
    }

    @Override
    public void onClick(View view) {
        Message message = new Message();
        switch (view.getId()) {
            case R.id.iv_back:{
                onBackPressed();
            }
            break;
            case R.id.iv_mode: {
                MusicPlayer.cycleRepeat();
                updatePlaymode();
            }
            break;
            case R.id.iv_play: {
                // An empty queue ignores the tap. Otherwise the button and disc are set to the
                // opposite of the current state, and then playOrPause switches MusicPlayer.
                if (MusicPlayer.getQueueSize() == 0) {
                    break;
                }
                if (MusicPlayer.isPlaying()) {
                    ivPlay.setSelected(false);
                    mAlbumCoverView.pause();
                } else {
                    ivPlay.setSelected(true);
                    mAlbumCoverView.start();
                }
                if (MusicPlayer.getQueueSize() != 0) {
                    MusicPlayer.playOrPause();
                }
            }
            break;
            case R.id.iv_next: {
                message.what = NEXT_MUSIC;
                mPlayHandler.sendMessage(message);
            }
            break;
            case R.id.iv_prev: {
                message.what = PRE_MUSIC;
                mPlayHandler.sendMessage(message);
            }
            break;
        }
    }

    private void updatePlaymode() {
        // Shuffle takes priority and saves 1; otherwise repeat mode 1 saves 2 and repeat mode 2
        // saves 0. Any other repeat value leaves the saved mode and the icon as they were.
        if (MusicPlayer.getShuffleMode() == 1) {
            Preferences.savePlayMode(1);
            initPlayMode();
            Toast.makeText(getApplication(), "随机播放", Toast.LENGTH_SHORT).show();
        } else {
            switch (MusicPlayer.getRepeatMode()) {
                case 1:
                    Preferences.savePlayMode(2);
                    initPlayMode();
                    Toast.makeText(getApplication(), "单曲循环", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Preferences.savePlayMode(0);
                    initPlayMode();
                    Toast.makeText(getApplication(), "列表循环", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        ilIndicator.setCurrent(position);
        // Index 1 is the lyrics page, so turning to it asks for track info by broadcast.
        if (position == 1) {
            LogUtils.e("第一页---","第一页选中了啊");

            Intent intent = new Intent();
            intent.setAction("com.ixvera.cn.jsmusicdemo.get_tarck_info");
            sendBroadcast(intent);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        //因为更新进度控制和拖动进度条都使用了onProgressChanged,为了区分,在此作出判断
        int currentProgress = (int) (progress * MusicPlayer.duration() / 1000);
        // Only user drags act, since mUpdateProgress also changes sbProgress. For sbProgress, 250
        // with a duration of 120000 ms seeks to 250*120000/1000 = 30000 ms; for sbVolume the
        // progress is the volume step, set with flags 0 so no system volume panel shows.
        if (fromUser) {
            if (sbProgress == seekBar) {
                System.out.println("1.是否进入if进入了！" + currentProgress + "缓存长度：" + MusicPlayer.secondPosition());
                MusicPlayer.secondPosition();
                MusicPlayer.seek(currentProgress);
                tvCurrentTime.setText(formatTime(currentProgress));
            } else {
                System.out.println("2.是否进入if,没有进入了！" + currentProgress);
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }
            // After a drag the loop restarts, so the bar resumes from the new position.
            restartProgressUpdates();
        }
    }

    /**
     * Starts the update loop anew. It reposts itself on sbProgress, so removing it from both
     * queues first keeps a track change or a drag from leaving two loops running.
     */
    private void restartProgressUpdates() {
        sbProgress.removeCallbacks(mUpdateProgress);
        mHandler.removeCallbacks(mUpdateProgress);
        mHandler.postDelayed(mUpdateProgress, 0);
    }

    private Handler mHandler;
    private PlaylistsManager mPlaylistsManager;
    private BroadcastReceiver mVolumeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            sbVolume.setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
    };


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The progress loop posts on sbProgress, so leaving the screen removes it there.
        sbProgress.removeCallbacks(mUpdateProgress);
    }



    private void setCoverAndBg(MusicInfo music) {
        if (music == null) {
            return;
        }

        Log.e("music", music.toString());


        // Local tracks get both images from CoverLoader at once, while remote ones load the cover
        // art asynchronously through Glide.
        if (music.islocal) {
            mAlbumCoverView.setCoverBitmap(CoverLoader.getInstance().loadRound(music));
            ivPlayingBg.setImageBitmap(CoverLoader.getInstance().loadBlur(music));
        } else {


            Glide.with(this).asBitmap().load(music.albumData).apply(circleOpt).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // The circle-cropped cover is resized to a square half the screen width, and
                    // the result is kept in bitmap so onDestroy can recycle it.
                    bitmap = ImageUtils.resizeImage(resource, ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenWidth() / 2);
                    mAlbumCoverView.setCoverBitmap(bitmap);
                }
            });

            Glide.with(this).asBitmap().apply(blurOpt).load(music.albumData).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    ivPlayingBg.setImageBitmap(resource);
                }
            });
        }

    }

    private void setLrc(MusicInfo music) {
        // Lyrics are looked up by the current audio id in the lyric directory; without that file a
        // placeholder label is shown.
        String lrcPath = FileUtils.getLrcDir() + MusicPlayer.getCurrentAudioId() + ".lrc";

        LogUtils.e(TAG, "--lrc-Size--" + FileSizeUtil.getAutoFileOrFilesSize(lrcPath));

        if (lrcPath != null && !TextUtils.isEmpty(lrcPath)) {

            File mLrcFile = new File(lrcPath);
            if (mLrcFile.exists()) {
                mLrcViewFull.loadLrc(mLrcFile);
            } else {
                mLrcViewFull.setLabel("暂无歌词！");
            }

        }


    }

    /**
     * 转换时间
     */
    private String formatTime(long milliseconds) {
        // Renders milliseconds with the pattern mm:ss through SystemUtils.
        return SystemUtils.formatTime("mm:ss", milliseconds);
    }

    @Override
    public void onDestroy() {
        // Undoes the onResume registration. After that, queued play messages are dropped, the
        // danmaku view is released and the resized cover bitmap is recycled.
        unregisterReceiver(mVolumeReceiver);

        super.onDestroy();

        if (mPlayHandler != null) {
            mPlayHandler.removeCallbacksAndMessages(null);
            mPlayHandler = null;
        }

        showDanmaku = false;
        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
        }

        if(mUpAlbumRunnable != null){
            mUpAlbumRunnable = null;
        }

        if(mUpdateProgress != null){
            mUpdateProgress = null;
        }
        if(bitmap != null){
            bitmap.recycle();
        }
    }



    public void todo(Message msg) {




    }








    //自定义Handler
    private  static class MyHandler extends Handler {
        //WeakReference to the outer class's instance.
        private final WeakReference<Play2Activity> mActivity;

        /**
         * Holds the activity through a WeakReference so a queued message does not keep it from
         * being garbage-collected.
         */
        public MyHandler(Play2Activity activity) {
            mActivity = new WeakReference<Play2Activity>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            System.out.println(msg);
            Play2Activity activity = mActivity.get();
            if (activity != null) {
            }
        }
    }
    private Bitmap bitmap;

}
