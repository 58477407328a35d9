/*
 * Searches songs by a keyword taken from the intent, shows the results as a selectable list, and
 * submits the chosen song ids to be added to the playlist given by gedanId. initView reads the
 * extras, builds the list, then calls reLoade, whose SearCallback fills the shared songs list. The
 * item click handler, the select-all button and the confirm button all change that same list and
 * hand it back to the adapter. Confirm joins the selected ids with commas and sends them through
 * CollAddSongData. On success, addSongCallback posts a PhotoEvent on EventBus.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.app.ProgressDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.AddSearchSongAdapter;
import com.ixvera.cn.jsmusicdemo.bean.MyBaseBean;
import com.ixvera.cn.jsmusicdemo.bean.PhotoEvent;
import com.ixvera.cn.jsmusicdemo.bean.SearchMusicData;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 歌单内搜索歌曲
 */

public class SearchSongActivity extends BaseActivityNormal {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_my_back)
    RelativeLayout rlMyBack;
    @Bind(R.id.tv_my_title)
    TextView tvMyTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.iv_circle)
    ImageView ivCircle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Starts as "" but is overwritten by the "key" extra in initView, which may be null if the
     * extra is absent.
     */
    private String key = "";
    /**
     * Null until SearCallback.onResponse assigns it; each entry's isSelected value (0 or 1) is the
     * selection state that the adapter displays.
     */
    private List<SearchMusicData.DataBean.SongBean> songs;
    private AddSearchSongAdapter adapter;
    private ProgressDialog progressDialog;
    private String gedanId;
    /**
     * Select-all flag, 0 or 1, toggled only by iv_circle; toggling single rows does not update it.
     */
    private int AllSelected = 0;

    @Override
    protected int getResourceId() {
        return R.layout.activity_add_song_list;
    }

    @Override
    protected void initView() {
        // Passed unchanged as the gedanId parameter of the songIntoGedan request.
        gedanId = getIntent().getStringExtra("gedanId");
        key = getIntent().getStringExtra("key");

        initMyView();
        // The request runs after initMyView because its callback writes to the adapter created
        // there.
        reLoade();
    }

    @Override
    protected void setData() {

    }

    private void initMyView() {
        tvMyTitle.setText("搜索歌曲");
        tvRight.setText("确定");
        tvRight.setVisibility(View.VISIBLE);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在加载...");

        /**
         * 初始化RecyclerView
         */
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        //创建适配器
        adapter = new AddSearchSongAdapter();
        recyclerView.setAdapter(adapter);
        //RecyclerView添加item点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //点击改变RecyclerView的item的状态
                //通过position获取点击的bean
                SearchMusicData.DataBean.SongBean bean = songs.get(position);
                for (int j = 0; j < songs.size(); j++) {
                    if (bean.getId().equals(songs.get(j).getId())) {
                        if (bean.getIsSelected() == 1) {
                            songs.get(j).setIsSelected(0);
                        } else {
                            songs.get(j).setIsSelected(1);
                        }
                    }
                }
                //刷新适配器
                adapter.setNewData(songs);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 加载内容
     */
    public void reLoade() {
        // Asynchronous GET with the search key; results arrive in SearCallback.
        OkHttpUtils.get()
                .url("http://houtai.example/index.php/Info/search")
                .addParams("key", key)
                .build()
                .execute(new SearCallback());
    }

    //搜索歌曲回调
    private class SearCallback extends Callback<String> {
        @Override
        public String parseNetworkResponse(Response response, int id) throws Exception {
            // Returns the raw "data" string only when code is 0. Any other code shows data as a
            // message and returns null, which onResponse treats as no result.
            JSONObject jsonObject = new JSONObject(response.body().string());
            int code = jsonObject.getInt("code");
            String data = jsonObject.getString("data");
            if (code == 0) {
                return data;
            } else {
                ToastHelper.showAlert(SearchSongActivity.this, data);
                return null;
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            ToastHelper.showAlert(SearchSongActivity.this, "加载失败");
        }

        @Override
        public void onResponse(String json, int id) {
            // 服务端返回错误时没有数据
            if (json == null) {
                return;
            }
            Log.d("response_json", json);
            Gson gson = new Gson();
            // The data string is parsed as a DataBean and its song list replaces songs; the
            // adapter is refreshed only when that list is non-empty.
            SearchMusicData.DataBean bean = gson.fromJson(json, SearchMusicData.DataBean.class);
            songs = bean.getSong();
            if (songs != null && songs.size() > 0) {
                adapter.setNewData(songs);
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * 将多选后的歌曲加入到歌单中
     */
    private void CollAddSongData(Map<String, String> params) {
        // params carries songId (comma-joined ids) and gedanId.
        OkHttpUtils.get()
                .url("http://houtai.example/index.php/Info/songIntoGedan")
                .params(params)
                .build()
                .execute(new addSongCallback());
    }

    @OnClick({R.id.rl_my_back, R.id.iv_circle, R.id.rl_right})
    public void onClick(View view) {
        // One handler serves the three views registered in @OnClick and branches on the clicked
        // id.
        switch (view.getId()) {
            case R.id.rl_my_back:
                finish();
                break;
            //全选按钮点击事件
            case R.id.iv_circle:
                // When everything is selected, a tap clears all rows and turns the icon grey;
                // otherwise it selects all rows and turns the icon blue. The flag flips even when
                // songs is still null.
                if (AllSelected == 1) {
                    ivCircle.setBackgroundResource(R.mipmap.ic_circle_grey);
                    if (songs != null && songs.size() > 0) {
                        for (int j = 0; j < songs.size(); j++) {
                            songs.get(j).setIsSelected(0);
                        }
                    }
                    AllSelected = 0;
                } else {
                    ivCircle.setBackgroundResource(R.mipmap.ic_circle_blue);
                    if (songs != null && songs.size() > 0) {
                        for (int j = 0; j < songs.size(); j++) {
                            songs.get(j).setIsSelected(1);
                        }
                    }
                    AllSelected = 1;
                }
                adapter.setNewData(songs);
                adapter.notifyDataSetChanged();
                break;
            //完成点击事件
            case R.id.rl_right:
                if (songs != null && songs.size() > 0) {
                    // Selected ids are appended with a trailing comma. For example, songs 12 and
                    // 15 give "12,15,", which the substring below trims to "12,15".
                    String ids = "";
                    for (int j = 0; j < songs.size(); j++) {
                        if (songs.get(j).getIsSelected() == 1) {
                            ids = ids + (songs.get(j).getId()) + ",";
                        }
                    }
                    // An empty string here means no row had isSelected == 1.
                    if (ids.equals("") || ids == null) {
                        ToastHelper.showAlert(SearchSongActivity.this, "未选择歌曲");
                    } else {
                        String s = ids.substring(0, ids.length() - 1);
                        if (s != "" && s != null) {
                            // The request carries the ids under "songId" and the playlist under
                            // "gedanId".
                            Map<String, String> params = new HashMap<>();
                            params.put("songId", s);
                            params.put("gedanId", gedanId);
                            CollAddSongData(params);
                        } else {
                            ToastHelper.showAlert(SearchSongActivity.this, "未选择歌曲");
                        }
                    }
                } else {
                    // Shown when no search result has been loaded yet.
                    ToastHelper.showAlert(SearchSongActivity.this, "数据为空");
                }
                break;
        }
    }

    //歌曲添加，回调
    private class addSongCallback extends Callback<MyBaseBean> {
        @Override
        public MyBaseBean parseNetworkResponse(Response response, int id) throws Exception {
            // The whole body is parsed into MyBaseBean, so the code and data fields come from the
            // top-level JSON.
            String s = response.body().string();
            Gson gson = new Gson();
            return gson.fromJson(s, MyBaseBean.class);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            progressDialog.dismiss();
        }

        @Override
        public void onResponse(MyBaseBean response, int id) {
            // Code -1 shows the returned data as the message; any other code counts as success and
            // posts a PhotoEvent carrying "531" for EventBus subscribers.
            if (response.getCode() == -1) {
                ToastHelper.showAlert(SearchSongActivity.this, response.getData() + "");
            } else {
                ToastHelper.showAlert(SearchSongActivity.this, "添加成功");
                EventBus.getDefault().post(new PhotoEvent("531"));
            }
            progressDialog.dismiss();
        }
    }
}
