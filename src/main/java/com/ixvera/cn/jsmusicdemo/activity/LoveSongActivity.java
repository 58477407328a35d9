/*
 * Shows the logged-in user's liked songs in a vertical list and plays the one tapped. loadData
 * requests the first page of liked songs for the uid saved in SPHelper, and LoveSongCallback
 * parses the JSON, fills the adapter, stores the song count under song_num_like and posts
 * PhotoEvent(256) on EventBus. A progress dialog shown in initView stays up until the callback
 * either succeeds or fails. Pull-to-refresh and load-more are both turned off, so onRefresh and
 * onLoadMore stay empty.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.LoveSongAdapter;
import com.ixvera.cn.jsmusicdemo.bean.MusicListBean;
import com.ixvera.cn.jsmusicdemo.bean.PhotoEvent;
import com.ixvera.cn.jsmusicdemo.bean.model.OnlineMusic;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.ixvera.cn.jsmusicdemo.my.utils.MyPlayUtils;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.HandlerUtil;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.OtherUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;
import com.ixvera.cn.jsmusicdemo.view.SpacesItemDecoration;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LoveSongActivity extends MyBaseActivity implements XRecyclerView.LoadingListener {
    private static final String TAG = "LoveSongActivity :";
    XRecyclerView rv_love;
    TextView tv_title;
    Handler mHandler;
    private LoveSongAdapter mAdapter;
    private ProgressDialog progressDialog;
    /**
     * Backs item clicks: adapter positions index into this list, which onResponse replaces with
     * the latest reply.
     */
    List<MusicListBean.DataBean> dataBeanList;

    /**
     * Calls initView and then loadData after the base onCreate, so the list and dialog exist
     * before the request's callback can touch them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        loadData();
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_love;
    }

    @Override
    protected void initView() {
        mHandler = HandlerUtil.getInstance(this);
        tv_title.setText("我喜欢的音乐");
        rv_love.setLoadingListener(this);
        // Both gestures are disabled, yet the callback still calls refreshComplete after each
        // load.
        rv_love.setLoadingMoreEnabled(false);
        rv_love.setPullRefreshEnabled(false);
        rv_love.setHasFixedSize(true);
        rv_love.addItemDecoration(new SpacesItemDecoration(2));
        mAdapter = new LoveSongAdapter(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在加载...");
        // Shown here and dismissed on both the success and the error path of the callback.
        progressDialog.show();
        dataBeanList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        rv_love.setLayoutManager(layoutManager);
        rv_love.setAdapter(mAdapter);

        // Builds an OnlineMusic from the clicked entry and plays it through MyPlayUtils; the lyric
        // field fills both lrclink and geci, and the duration goes through
        // OtherUtils.Seconde2Mills and is stored as a string.
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MusicListBean.DataBean dataBean = dataBeanList.get(position);
                OnlineMusic music = new OnlineMusic();
                music.setSong_id(dataBean.getId());
                music.setArtist_name(dataBean.getSingerName());
                music.setAlbum_title(dataBean.getZjName() + "");
                music.setTitle(dataBean.getName() + "");
                music.setLrclink(dataBean.getGeci());
                music.setPic_big(dataBean.getCover());
                music.setDuration(OtherUtils.Seconde2Mills(dataBean.getDuration()) + "");
                music.setPath(dataBean.getUrl());
                music.setGeci(dataBean.getGeci());
                MyPlayUtils.play(LoveSongActivity.this, music);
            }
        });
    }

    /**
     * Loads only when Constant.getAPNType reports a network, meaning any value but -1; otherwise
     * it shows a network-error alert.
     */
    @Override
    protected void setData() {
        if (Constant.getAPNType(LoveSongActivity.this) != -1) {
            loadData();
        } else {
            ToastHelper.showAlert(LoveSongActivity.this, "网络错误!");
        }

    }

    /**
     * Requests page 1 with pageLen 20 for the userId that LoginActivity saved as uid after a
     * successful login.
     */
    private void loadData() {
        OkHttpUtils.get().url("http://api.example/index.php/Info/getLikeSong")
                .addParams("userId", SPHelper.getInstance().getString("uid") + "")
                .addParams("pageNum", "1")
                .addParams("pageLen", "20")
                .build().execute(new LoveSongCallback());

    }

    public void back() {
        finish();
    }


    //响应请求网络的动作
    private class LoveSongCallback extends Callback<MusicListBean> {

        @Override
        public MusicListBean parseNetworkResponse(Response response, int id) throws Exception {
            MusicListBean musicListBean = new Gson().fromJson(response.body().string(), MusicListBean.class);
            return musicListBean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtils.e(TAG, e.getMessage());
            progressDialog.dismiss();
            rv_love.refreshComplete();
        }

        @Override
        public void onResponse(MusicListBean response, int id) {
            // Code -1 means no data: an alert is shown and the list is left as it was. Any other
            // code replaces the adapter's items with the reply's list, stores its size as text
            // under song_num_like, for example "20" for a full page, and posts PhotoEvent(256).
            if (response.getCode() == -1) {
                ToastHelper.showAlert(LoveSongActivity.this, "无数据");
            } else {
                mAdapter.clearItems();
                dataBeanList = response.getData();
                mAdapter.setItems(dataBeanList);
                //设置自己喜欢的歌单歌曲数量
                SPHelper.getInstance().putString("song_num_like", dataBeanList.size() + "");
                EventBus.getDefault().post(new PhotoEvent(256));
                mAdapter.notifyDataSetChanged();
            }
            rv_love.refreshComplete();
            progressDialog.dismiss();
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

}
