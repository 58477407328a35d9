/*
 * Shows one singer's header (image, name, fan count, follow state) and song list, with actions to
 * play a song, download every listed song and toggle following. onCreate sets up views, image
 * options and listeners, then requests the song list; the callback fills list, the like and fans
 * fields and the header. Play and download read list, so they act on whatever the last successful
 * response delivered, or on an empty list before one arrives. like is shared by setHeaderData and
 * concerSinger and decides which label and state the next follow click switches to.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.SingerMusicDetailAdapter;
import com.ixvera.cn.jsmusicdemo.bean.SingerDetailBean;
import com.ixvera.cn.jsmusicdemo.bean.model.MusicInfo;
import com.ixvera.cn.jsmusicdemo.executor.Down;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.ixvera.cn.jsmusicdemo.service.MusicPlayer;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.HandlerUtil;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.OtherUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SingerMusicDetailActivity extends BaseActivity3 implements XRecyclerView.LoadingListener{

    private static final String TAG = "SingerMusicDetailActivity :";
    /**
     * Both come from the starting intent's extras and are null if the extra is absent; singerId is
     * sent with both requests.
     */
    private String singerId;
    private String singerName;
    private SingerMusicDetailAdapter singerMusicDetailAdapter;
    XRecyclerView rv_singer_detail;
    ImageView back_iv;
    TextView music_fanscount;
    TextView music_guanzhu;
    TextView music_singer;
    /**
     * Starts empty and is replaced, not appended to, by each successful response; the adapter is
     * handed this same list object.
     */
    private List<SingerDetailBean.DataBean.DataListBean> list;
    private RequestOptions imageOptions = null;
    private ProgressDialog mProgressDialog;
    private Handler mHandler;
    /**
     * 0 means not following and 1 following; it is set from the response and flipped by
     * concerSinger.
     */
    int like;
    String fans;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The calls below use rv_singer_detail, which has to be bound before initView runs.
        super.onCreate(savedInstanceState);

        initView();
        // Runs after initView, so its options, which have no placeholder, replace the ones set
        // there and are what setHeaderData applies.
        initConfig();
        initViewListener();
        callNetData();
    }

    private void initConfig() {
        imageOptions = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    @Override
    protected void initView() {
        mHandler = HandlerUtil.getInstance(this);
        singerId = getIntent().getStringExtra("singerId");
        singerName = getIntent().getStringExtra("singerName");
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.loading));
        list = new ArrayList<>();
        imageOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.app_logo)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        /*
         * 设置基础属性
         * */
        rv_singer_detail.setLayoutManager(layoutManager);

        /*
        * 设置 adapter
        * */
        singerMusicDetailAdapter = new SingerMusicDetailAdapter(this);

        rv_singer_detail.setAdapter(singerMusicDetailAdapter);

    }

    /**
     * Asks for confirmation, then converts every entry of list into a MusicInfo and hands the
     * batch to Down.downMultiMusic; with an empty list an empty batch is passed.
     */
    public void downAll(){
        AlertDialog.Builder ad =new AlertDialog.Builder(this);
        ad.setMessage("确认全部下载吗?");
        ad.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        ad.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                List<MusicInfo> musicInfoList =new ArrayList<>();
                for (int j = 0; j < list.size(); j++) {
                    MusicInfo musicInfo =new MusicInfo();
                    SingerDetailBean.DataBean.DataListBean dataListBean = list.get(j);
                    musicInfo.data=dataListBean.getUrl();
                    musicInfo.lrc="";
                    musicInfo.albumData=dataListBean.getCover();
                    musicInfo.musicName=dataListBean.getName();
                    musicInfo.artist=dataListBean.getSingerName();
                    // parseInt throws NumberFormatException on a non-numeric id, which stops the
                    // loop before the download call is reached.
                    musicInfo.songId= Integer.parseInt(dataListBean.getId());
                    musicInfo.duration= OtherUtils.Seconde2Mills(dataListBean.getDuration());
                    musicInfoList.add(musicInfo);

                }
                Down.downMultiMusic(SingerMusicDetailActivity.this,musicInfoList);

            }
        });
        ad.create().show();

    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_singermusic_detail;
    }


    /**
     * Sends one GET for page 1 with at most 20 songs; load-more is switched off and onLoadMore is
     * empty, so no later page is fetched. A -1 from getAPNType takes the else branch and only
     * shows an alert.
     */
    protected void callNetData() {
        if (Constant.getAPNType(SingerMusicDetailActivity.this) != -1) {
            OkHttpUtils
                    .get()
                    .url("http://backend.example/index.php/Info/getSingerSong")
                    .addParams("userId",SPHelper.getInstance().getString("uid"))
                    .addParams("singerId",""+singerId)
                    .addParams("pageNum","1")
                    .addParams("pageLen","20")
                    .build()
                    .execute(new SingerMusicCallback());

        } else {
            ToastHelper.showAlert(this, "网络异常!");
        }
    }

    @Override
    protected void setData() {

    }


    /**
     * Registers this activity for loading callbacks while switching both pull-to-refresh and
     * load-more off.
     */
    private void initViewListener() {
        rv_singer_detail.setLoadingListener(this);
        rv_singer_detail.setPullRefreshEnabled(false);
        rv_singer_detail.setLoadingMoreEnabled(false);
        singerMusicDetailAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // The playlist is built 70 ms after the click on mHandler, reading list as it is
                // at that moment.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // ls holds the song ids in list order and hashMap maps each id to its
                        // MusicInfo, and playAll receives position as an index into ls. Two
                        // entries with the same id keep both slots in ls but only the later
                        // MusicInfo in hashMap.
                        long[] ls = new long[list.size()];
                        HashMap<Long,MusicInfo> hashMap =new HashMap<>();
                        for (int i = 0; i < list.size(); i++) {

                            SingerDetailBean.DataBean.DataListBean albumItem_sBean = SingerMusicDetailActivity.this.list.get(i);
                            MusicInfo singlePlayList = new MusicInfo();
                            singlePlayList.data=albumItem_sBean.getUrl();
                            singlePlayList.albumData=albumItem_sBean.getCover();
                            singlePlayList.lrc="";
                            singlePlayList.musicName=albumItem_sBean.getName();
                            singlePlayList.artist=albumItem_sBean.getSingerName();
                            singlePlayList.duration=OtherUtils.Seconde2Mills(albumItem_sBean.getDuration());
                            singlePlayList.songId = Integer.parseInt(albumItem_sBean.getId());
                            ls[i] = singlePlayList.songId ;
                            hashMap.put(ls[i],singlePlayList);
                        }

                        LogUtils.e(TAG,"play__all");
                        // Negative positions skip playback entirely.
                        if (position > -1) {
                            MusicPlayer.playAll(hashMap,ls , position, false);
                        }
                    }
                }, 70L);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view fields that the binder set.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }


    /**
     * Turns the response body into a SingerDetailBean with Gson before onResponse receives it.
     */
    private class SingerMusicCallback extends com.zhy.http.okhttp.callback.Callback<SingerDetailBean> {
        @Override
        public SingerDetailBean parseNetworkResponse(Response response, int id) throws Exception {
            Gson gson =new Gson();
            SingerDetailBean singerDetailBean = gson.fromJson(response.body().string(),SingerDetailBean.class);
            return singerDetailBean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Shows the exception's own message and logs a fixed text; list, header and like keep
            // their earlier state.
            ToastHelper.showAlert(SingerMusicDetailActivity.this,e.getMessage());
            LogUtils.e(TAG,"请求失败!");
        }

        @Override
        public void onResponse(SingerDetailBean response, int id) {
            // An answer that lands after onDestroy is dropped, as unbind has nulled the views.
            if (isDestroyed()) {
                return;
            }
            // Code -1 only shows an alert and leaves list, header and like as they were; any other
            // code reads getData, so data must be present.
            if (response.getCode()==-1){
                ToastHelper.showAlert(SingerMusicDetailActivity.this,"无数据!");
            }else {
                fans = response.getData().getFuns();
                like = response.getData().getLike();
                setHeaderData(response);
                // The adapter gets the same list object, so later play and download calls work on
                // exactly what is displayed.
                list = response.getData().getDataList();
                singerMusicDetailAdapter.setItems(list);
                singerMusicDetailAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Loads the singer image into back_iv, takes the name from the intent, formats the fan count
     * and sets the follow label and like from the response.
     */
    private void setHeaderData(SingerDetailBean response) {
        Glide.with(SingerMusicDetailActivity.this).load(response.getData().getImage()).apply(imageOptions).into(back_iv);
        music_singer.setText(singerName);
        // getFuns must be numeric text; parseInt throws otherwise, after the image load and name
        // have already been applied.
        int i = Integer.parseInt(response.getData().getFuns());
        // Below 10000 the raw count text is shown; from 10000 up the count is divided by 10000 as
        // a float, e.g. 25000 gives 2.5 and 12345 gives 1.2345, followed by the unit character.
        if (i<10000){
            music_fanscount.setText("--------粉丝:"+response.getData().getFuns()+"--------");
        }else if(9999<i){
            float fans0=(float)i/10000;
            music_fanscount.setText("--------粉丝:"+fans0+"万--------");
        }
        // Any nonzero like from the server counts as following and is stored as 1.
        if (response.getData().getLike()==0){
            music_guanzhu.setText("关注");
            like = 0;
        }else {
            music_guanzhu.setText("已关注");
            like =1;
        }
    }

    /**
     * Flips like and the label first, then sends the follow request with the stored uid and
     * singerId; neither callback changes like or the label afterwards.
     */
    public void concerSinger(){
        if (like==0){
            music_guanzhu.setText("已关注");
            like =1;
        }else {
            music_guanzhu.setText("关注");
            like =0;
        }
        OkHttpUtils
            .get()
            .url("http://backend.example/index.php/Info/gzsinger")
            .addParams("id",SPHelper.getInstance().getString("uid"))
            .addParams("singerId",singerId)
            .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The raw reply is only logged.
                        LogUtils.e(TAG,response.toString());

                    }
                });

    }
}
