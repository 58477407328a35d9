/*
 * Shows one music chart, chosen by an int extra, loads its songs from a web API, and lets the user
 * play, shuffle, download, share or inspect them. onCreate runs initViewListener, initView and
 * then setData. initView maps the extra to one of four query flags and a title, and builds the
 * adapter and the app bar listener. setData sends the request and hooks the row listeners.
 * RankingCallback fills the header and replaces dataBean. Every later action (row tap, more menu,
 * download all, shuffle) reads that list by position, so it must stay in step with what the
 * adapter shows.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.MusicRankingListAdapter;
import com.ixvera.cn.jsmusicdemo.bean.MusicListBean;
import com.ixvera.cn.jsmusicdemo.bean.model.MusicInfo;
import com.ixvera.cn.jsmusicdemo.bean.model.OnlineMusic;
import com.ixvera.cn.jsmusicdemo.custom_class.MusicShareListener;
import com.ixvera.cn.jsmusicdemo.enums.PlayModeEnum;
import com.ixvera.cn.jsmusicdemo.impls.OnMoreClickListener;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;
import com.ixvera.cn.jsmusicdemo.my.utils.MyPlayUtils;
import com.ixvera.cn.jsmusicdemo.storage.preference.Preferences;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.HandlerUtil;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.OtherUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ShareHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.view.CircleImageView;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @description：排行榜详情
 */
public class RankingDetailActivity extends MyBaseActivity implements XRecyclerView.LoadingListener, OnMoreClickListener,
        OnRecyclerViewItemClickListener {
    AppBarLayout app_bar;
    Toolbar toolbar;
    XRecyclerView XrecycleView;
    ImageView back_iv;
    TextView tv_ranking_title;
    LinearLayout ll_down_all;
    LinearLayout ll_detail;
    LinearLayout ll_play_random;
    CircleImageView iv_head;
    TextView music_guanzhu;
    private RequestOptions imageOptions = null;

    /**
     * The chart index from the intent: 0 to 3 pick a chart. It is also passed on to the rules
     * screen.
     */
    private int postion;
    private Handler mHandler;

    private ProgressDialog mProgressDialog;
    private MusicInfo musicInfo;
    private MusicRankingListAdapter musicRankingListAdapter;

    /**
     * Replaced on each successful response; adapter positions index straight into it.
     */
    List<MusicListBean.DataBean> dataBean;
    private MusicListBean.HeaderInfoBean headerInfoBean;
    /**
     * Counts how many times the app bar has reached full expansion (offset 0). It stops at 2.
     */
    private int expendedtag;
    /**
     * All four flags go into the query as they are. Only the flag of the chosen chart becomes "1";
     * the others stay "-1".
     */
    private String biaosheng = "-1";
    private String playNum = "-1";
    private String newSong = "-1";
    private String yuanchuang = "-1";
    private SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());

    @Override
    protected int getResourceId() {
        return R.layout.activity_rank_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("排行榜点击事件val:", "进来了111");
        // Runs before initView, which registers the same loading listener again. This call also
        // switches off pull-refresh and load-more.
        initViewListener();
        initView();
        // Must come after initView: loadeData reads the flags set there, and the callback fills
        // the adapter created there.
        setData();
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        mHandler = HandlerUtil.getInstance(this);

        // Example: an extra of 2 sets newSong to "1" and the title 新歌榜. A missing extra falls back
        // to 0, the 飙升榜 chart. Any value outside 0 to 3 leaves all four flags at "-1" with the
        // generic title.
        postion = getIntent().getIntExtra("postion_rules", 0);
        if (postion == 0) {
            biaosheng = "1";
            tv_ranking_title.setText("飙升榜");
        } else if (postion == 1) {
            playNum = "1";
            tv_ranking_title.setText("热歌榜");
        } else if (postion == 2) {
            newSong = "1";
            tv_ranking_title.setText("新歌榜");
        } else if (postion == 3) {
            yuanchuang = "1";
            tv_ranking_title.setText("原创榜");
        } else {
            tv_ranking_title.setText("排行榜");
        }

        // These options are used only for the round iv_head image in onResponse.
        imageOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.app_logo)//加载过程中显示的图片
                .error(R.mipmap.app_logo)//加载失败显示的图片
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)//自动查找缓存
                .priority(Priority.HIGH);

        dataBean = new ArrayList<>();
        //设置刷新
        XrecycleView.setLoadingListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        XrecycleView.setLayoutManager(linearLayoutManager);
        musicRankingListAdapter = new MusicRankingListAdapter(this);
        XrecycleView.setAdapter(musicRankingListAdapter);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.loading));

        // i is the vertical offset: 0 when fully expanded and negative while collapsing. The title
        // is made visible here but never hidden again.
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                Log.d("启动活动调用监听次数", "几次");
                // True when the bar has collapsed down to toolbar height. Example: toolbar 56 and
                // app bar 300 give a match at i == -244.
                if (getSupportActionBar().getHeight() - appBarLayout.getHeight() == i) {
                    tv_ranking_title.setVisibility(View.VISIBLE);
                }
                // This check runs before the count goes up, so the first two returns to offset 0
                // only count. The third and later returns show the title.
                if (expendedtag == 2 && i == 0) {
                    tv_ranking_title.setVisibility(View.VISIBLE);
                }
                if (expendedtag != 2 && i == 0) {
                    expendedtag++;
                }
            }
        });//app_bar 滑动监听
    }

    @Override
    protected void setData() {
        loadeData();
        setToView();
    }

    private void setToView() {
        //本页面需要的一些点击等事件
        musicRankingListAdapter.setOnItemClickListener(this);
        musicRankingListAdapter.setOnMoreClickListener(this);
    }

    private void loadeData() {
        // A value of -1 from getAPNType is treated as offline: the user gets a toast and no
        // request is sent.
        if (Constant.getAPNType(this) != -1) {
            // pageLen 100 fetches up to 100 songs in one request. With load-more off, that is the
            // whole list this screen shows.
            OkHttpUtils.get().url("http://api.example/index.php/Info/getMusicList")
                    .addParams("userId", "" + SPHelper.getInstance().getString("uid"))
                    .addParams("biaosheng", "" + biaosheng)
                    .addParams("playNum", "" + playNum)
                    .addParams("newSong", "" + newSong)
                    .addParams("yuanchuang", "" + yuanchuang)
                    .addParams("pageLen", "100")
                    .build().execute(new RankingCallback());
        } else {
            ToastHelper.showAlert(this, "网络异常!");
        }
    }

    /**
     * 跳转至排行规则
     */
    void gotoRuls() {
        Intent intent = new Intent(RankingDetailActivity.this, RankRuleActivity.class);
        // Sends the same chart index, so the rules screen matches this chart.
        intent.putExtra("rules_position", postion);
        startActivity(intent);
    }

    /**
     * 返回
     */
    void back() {
        finish();
    }


    /**
     * 列表刷新与加载设置
     */
    private void initViewListener() {
        XrecycleView.setLoadingListener(this);
        XrecycleView.setPullRefreshEnabled(false);
        XrecycleView.setLoadingMoreEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind the view fields are null, which is why onResponse checks isDestroyed before
        // touching them.
        ButterKnife.unbind(this);
    }

    @Override
    public void updateTrack() {
        super.updateTrack();

        LogUtils.e("RankingDetailActiivty--", "---updateTrack()--");
        // Re-binds every row after the base class handles a track change.
        musicRankingListAdapter.notifyDataSetChanged();
    }

    /**
     * initViewListener switches off load-more and pull-refresh, so neither callback has work to
     * do.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    /**
     * 列表item中更多操作
     *
     * @param position
     */
    @Override
    public void onMoreClick(int position) {
        // position indexes dataBean directly. Choices 0, 1 and 2 follow the order of
        // R.array.search_music_dialog; any other index does nothing.
        final MusicListBean.DataBean onlineData = dataBean.get(position);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(dataBean.get(position).getName());
        builder.setItems(R.array.search_music_dialog, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        share(onlineData);
                        break;
                    case 1:
                        musicInfo(onlineData);
                        break;
                    case 2:
                        download(onlineData);
                        break;
                }
            }
        });
        builder.show();
    }

    private void musicInfo(final MusicListBean.DataBean data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(data.getName());
        // The row order sets the dispatch below: 0 opens the singer page, 1 opens the album, and 2
        // (duration) only closes the list.
        String[] menu = new String[]{
                "艺术家:" + data.getSingerName(),
                "专辑:" + data.getZjName(),
                "播放时长:" + data.getDuration()
        };
        builder.setItems(menu, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        NewSingerMusicDetailActivity.actionStart(RankingDetailActivity.this, data.getSingerId());
                        break;
                    case 1:
                        AlbumActivity.actionStart(RankingDetailActivity.this, data.getZhuanji_id(), data.getZjName());
                        break;
                    case 2:
                        break;
                }
            }
        });
        builder.show();
    }

    private void share(MusicListBean.DataBean bean) {

        // MusicShareListener gets the song id alongside the share data.
        ShareHelper.requestShareData(this, bean.getSingerName(), bean.getName(), bean.getCover(),
                bean.getUrl(), new MusicShareListener(this,bean.getId()));
    }

    private void download(MusicListBean.DataBean bean) {
        Music music = new Music();
        // The song id must be a decimal number string, or parseLong throws NumberFormatException
        // and no download starts.
        music.setSongId(Long.parseLong(bean.getId()));
        music.setArtist(bean.getSingerName());
        music.setTitle(bean.getName());
        music.setCoverLinePath(bean.getCover());
        music.setGeci(bean.getGeci());
        music.setPath(bean.getUrl());
        music.setDuration(OtherUtils.Seconde2Mills(bean.getDuration()));
        MyPlayUtils.download(this, music);
    }

    /**
     * 下载全部
     */
    void downAll() {
        AlertDialog.Builder builder = new AlertDialog.Builder(RankingDetailActivity.this);
        builder.setMessage("确认全部下载吗?");
        //设置取消操作
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        //设置确定操作
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                List<MusicListBean.DataBean> musicBean = new ArrayList<>();
                // Reads dataBean when "确定" is tapped, not when the dialog opens, so it uses
                // whatever list is loaded at that moment.
                if (dataBean != null && dataBean.size() > 0) {
                    // Each row is mapped to a Music the same way as in download(), and one
                    // download is started per song, in list order.
                    for (int i = 0; i < dataBean.size(); i++) {
                        final MusicListBean.DataBean bean=dataBean.get(i);
                        Music music = new Music();
                        music.setSongId(Long.parseLong(bean.getId()));
                        music.setArtist(bean.getSingerName());
                        music.setTitle(bean.getName());
                        music.setCoverLinePath(bean.getCover());
                        music.setGeci(bean.getGeci());
                        music.setPath(bean.getUrl());
                        music.setDuration(OtherUtils.Seconde2Mills(bean.getDuration()));
                        MyPlayUtils.download(RankingDetailActivity.this, music);
                    }
                }
            }
        });
        //使用builder创建出对话框对象
        AlertDialog dialog = builder.create();
        //显示对话框
        dialog.show();
    }

    /**
     * 随机播放
     */
    void palyRandom() {
        List<Music> musicList = AudioPlayer.get().getMusicList();
        // Empties the current queue only when the player and the chart list both have songs.
        // Deleting from the last index down keeps the lower indexes valid: for size 3 it calls
        // delete(2), delete(1), delete(0).
        if (musicList != null && musicList.size() > 0 && dataBean != null && dataBean.size() > 0) {
            for (int i = musicList.size() - 1; i >= 0; i--) {
                AudioPlayer.get().delete(i);

            }
        }

        if (dataBean != null && dataBean.size() > 0) {
            // Shuffle mode is saved before any song is queued or played.
            Preferences.savePlayMode(PlayModeEnum.SHUFFLE.value());

            for (int i = 0; i < dataBean.size(); i++) {
                MusicListBean.DataBean bean = dataBean.get(i);
                OnlineMusic music = new OnlineMusic();
                music.setSong_id(bean.getId()); //歌曲ID
                music.setArtist_name(bean.getSingerName());//演唱者
                music.setAlbum_title(bean.getZjName() + "");//专辑
                music.setTitle(bean.getName() + "");//歌名
                music.setLrclink(bean.getGeci());//歌词
                music.setPic_big(bean.getCover());
                music.setDuration(OtherUtils.Seconde2Mills(bean.getDuration()) + "");//转换成时间戳
                music.setPath(bean.getUrl());
                music.setGeci(bean.getGeci());
                // The first chart song is played at once. Each later song is passed to
                // greenDaoMusic instead.
                if (i == 0) {
                    MyPlayUtils.play(RankingDetailActivity.this, music);
                } else {
                    MyPlayUtils.greenDaoMusic(RankingDetailActivity.this, music);
                }
            }
        }
    }

    /**
     * 批量操作
     */
    void operation() {
    }

    // 列表item点击事件
    @Override
    public void onItemClick(View view, int position) {
        // Plays only the tapped row, built as in palyRandom, and leaves the existing queue as it
        // is.
        MusicListBean.DataBean bean = dataBean.get(position);
        OnlineMusic music = new OnlineMusic();
        music.setSong_id(bean.getId()); //歌曲ID
        music.setArtist_name(bean.getSingerName());//演唱者
        music.setAlbum_title(bean.getZjName() + "");//专辑
        music.setTitle(bean.getName() + "");//歌名
        music.setLrclink(bean.getGeci());//歌词
        music.setPic_big(bean.getCover());
        music.setDuration(OtherUtils.Seconde2Mills(bean.getDuration()) + "");//转换成时间戳
        music.setPath(bean.getUrl());
        music.setGeci(bean.getGeci());
        MyPlayUtils.play(RankingDetailActivity.this, music);
    }


    /**
     * parseNetworkResponse turns the response body into a MusicListBean with Gson, and onResponse
     * applies it to the screen.
     */
    private class RankingCallback extends Callback<MusicListBean> {
        @Override
        public MusicListBean parseNetworkResponse(Response response, int i) throws Exception {
            MusicListBean musicBean = new Gson().fromJson(response.body().string(), MusicListBean.class);
            return musicBean;
        }

        @Override
        public void onError(Call call, Exception e, int i) {
            // On failure the list and header keep whatever they showed before.
            ToastHelper.showAlert(RankingDetailActivity.this, "请求失败");
            LogUtils.e("RankingDetailActivity", "" + e.getMessage());
        }

        @Override
        public void onResponse(MusicListBean bean, int i) {
            // An answer that lands after onDestroy is dropped, as unbind has nulled the views.
            if (isDestroyed()) {
                return;
            }
            // A code of -1 means the chart is empty: a toast is shown and the current list stays.
            if (bean.getCode() == -1) {
                ToastHelper.showAlert(RankingDetailActivity.this, "无数据!");
            } else {
                // The header image is loaded twice: once as a bitmap for the app bar background
                // and once into iv_head with imageOptions.
                headerInfoBean = bean.getHeaderInfo();
                Glide.with(RankingDetailActivity.this)
                        .asBitmap()
                        .load(headerInfoBean.getHeaderImg())//设置成网络的图片
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // resource bitmap 为压缩后的图片数据
                                BitmapDrawable mBitmapDrawable = new BitmapDrawable(resource);
                                app_bar.setBackground(mBitmapDrawable);
                            }
                        });
                Glide.with(RankingDetailActivity.this).load(headerInfoBean.getHeaderImg()).apply(imageOptions).into(iv_head);
                // The caption reads "singer-name", built from the header fields.
                String guanzhu = headerInfoBean.getHeaderSinger() + "-" + headerInfoBean.getHeaderName();
                music_guanzhu.setText(guanzhu);

                // The adapter is cleared and dataBean swapped for the response list, so row
                // positions used by the click handlers match the rows shown.
                musicRankingListAdapter.clearItems();
                dataBean = bean.getData();
                musicRankingListAdapter.setItemDatas(dataBean);
                musicRankingListAdapter.notifyDataSetChanged();
            }
        }
    }

}
