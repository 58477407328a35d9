/*
 * Lets the user pick songs from their liked list and add them to the playlist given by the gedanId
 * extra. initView sets up the title, a progress dialog, the list adapter and the click handlers;
 * setData then fetches the first 20 liked songs, and LoveSongCallback fills dataBeanList, which
 * the adapter displays. Row clicks, the circle and the confirm button all change the isSelected
 * flag on that one shared list. The confirm button joins the selected ids and sends them through
 * CollAddSongData, whose callback posts a PhotoEvent on success. The progress dialog is shown in
 * initView and dismissed on each path that ends loading.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.AddSongAdapter;
import com.ixvera.cn.jsmusicdemo.bean.MusicListBean;
import com.ixvera.cn.jsmusicdemo.bean.MyBaseBean;
import com.ixvera.cn.jsmusicdemo.bean.PhotoEvent;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 从喜欢的音乐中选择歌曲添加到歌单
 */

public class AddSongListActivity extends BaseActivityNormal {


    ImageView ivBack;
    RelativeLayout rlMyBack;
    TextView tvMyTitle;
    TextView tvRight;
    RelativeLayout rlRight;
    ImageView ivCircle;
    RecyclerView recyclerView;

    @Override
    protected int getResourceId() {
        return R.layout.activity_add_song_list;
    }

    @Override
    protected void setData() {
        // A getAPNType result of -1 is treated as no network, and the dialog is dismissed here
        // because no callback will do it. This relies on initView having created progressDialog
        // first.
        if (Constant.getAPNType(this) != -1) {
            loadData();
        } else {
            ToastHelper.showAlert(this, "网络错误!");
            progressDialog.dismiss();
        }
    }

    /**
     * Requests page 1 with up to 20 songs for the user id stored under uid; no other page is
     * requested here, so only those songs can be chosen.
     */
    private void loadData() {
        OkHttpUtils
                .get()
                .url("http://api.example/index.php/Info/getLikeSong")
                .addParams("userId", "" + SPHelper.getInstance().getString("uid"))
                .addParams("pageNum", "1")
                .addParams("pageLen", "20")
                .build()
                .execute(new LoveSongCallback());
    }

    /**
     * Parses the response body with Gson into a MusicListBean, and the parsed object is handed to
     * onResponse.
     */
    private class LoveSongCallback extends Callback<MusicListBean> {
        @Override
        public MusicListBean parseNetworkResponse(Response response, int i) throws Exception {
            String jsonData = response.body().string();
            Gson gson = new Gson();
            MusicListBean musicListBean = gson.fromJson(jsonData, MusicListBean.class);
            return musicListBean;
        }

        @Override
        public void onError(Call call, Exception e, int i) {
            ToastHelper.showAlert(AddSongListActivity.this, "网络错误!");
            progressDialog.dismiss();
        }

        @Override
        public void onResponse(MusicListBean response, int i) {
            // A code of -1 is handled as an error, and its data field is shown as text. Any other
            // code replaces the list contents in place, so the adapter and the click handlers keep
            // sharing the same list object.
            if (response.getCode() == -1) {
                ToastHelper.showAlert(AddSongListActivity.this, response.getData() + "");
            } else {
                dataBeanList.clear();
                dataBeanList.addAll(response.getData());
                mAdapter.setNewData(dataBeanList);
                mAdapter.notifyDataSetChanged();
            }
            progressDialog.dismiss();
        }
    }

    private ProgressDialog progressDialog;
    private AddSongAdapter mAdapter;
    /**
     * A single list, shared with the adapter through setNewData; every selection handler edits the
     * entries' isSelected flags here and then refreshes the adapter.
     */
    List<MusicListBean.DataBean> dataBeanList = new ArrayList<>();

    private String gedanId;
    private String title;

    @Override
    protected void initView() {
        rlMyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        gedanId = getIntent().getStringExtra("gedanId");
        title = getIntent().getStringExtra("title");
        if (StringUtils.isNotBlank(title)) {
            tvMyTitle.setText(title);
        } else {
            tvMyTitle.setText("歌曲列表");
        }
        tvRight.setText("确定");
        tvRight.setVisibility(View.VISIBLE);
        progressDialog = new ProgressDialog(AddSongListActivity.this);
        progressDialog.setMessage("正在加载...");
        progressDialog.show();

        mAdapter = new AddSongAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles based on the clicked entry's old flag and applies the result to every
                // entry with the same id, so duplicate rows of one song flip together; for
                // example, clicking a selected song with id 7 that appears twice sets both copies
                // to 0.
                MusicListBean.DataBean dataBean = dataBeanList.get(position);
                int oldSelected = dataBean.getIsSelected();
                for (int i = 0; i < dataBeanList.size(); i++) {
                    if (dataBean.getId().equals(dataBeanList.get(i).getId())) {
                        if (oldSelected == 1) {
                            dataBeanList.get(i).setIsSelected(0);
                        } else {
                            dataBeanList.get(i).setIsSelected(1);
                        }
                    }
                }
                mAdapter.setNewData(dataBeanList);
                mAdapter.notifyDataSetChanged();
            }
        });
        ivCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AllSelected flips between 0 and 1 on each tap, and every entry's flag is set to
                // the new value along with the matching circle icon, overwriting any per-row
                // choices.
                if (AllSelected == 1) {
                    ivCircle.setBackgroundResource(R.mipmap.ic_circle_grey);
                    if (dataBeanList != null && dataBeanList.size() > 0) {
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            dataBeanList.get(i).setIsSelected(0);
                        }
                    }
                    AllSelected = 0;
                } else {
                    ivCircle.setBackgroundResource(R.mipmap.ic_circle_blue);
                    if (dataBeanList != null && dataBeanList.size() > 0) {
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            dataBeanList.get(i).setIsSelected(1);
                        }
                    }
                    AllSelected = 1;
                }
                mAdapter.setNewData(dataBeanList);
                mAdapter.notifyDataSetChanged();
            }
        });
        rlRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    String songIds = "";
                    // Joins the ids of the selected entries in list order, each followed by a
                    // comma; for example, selecting ids 12 and 15 gives "12,15,".
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        if (dataBeanList.get(i).getIsSelected() == 1) {
                            songIds = songIds + dataBeanList.get(i).getId() + ",";
                        }
                    }

                    // When nothing is selected, this returns with no request.
                    if(songIds.equals("") || songIds == null){
                        ToastHelper.showAlert(AddSongListActivity.this, "未选择歌曲");
                        return;
                    }
                    // Drops the trailing comma, so "12,15," becomes "12,15"; the empty check above
                    // keeps this from calling substring with an end of -1.
                    String substring = songIds.substring(0, songIds.length() - 1);

                    if (substring != "" && substring != null) {
                        // The request carries the comma-separated ids as songId, together with the
                        // target playlist id as gedanId.
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("songId", substring);
                        map.put("gedanId", gedanId);


                        CollAddSongData(map);
                    } else {
                        ToastHelper.showAlert(AddSongListActivity.this, "未选择歌曲");
                    }
                } else {
                    ToastHelper.showAlert(AddSongListActivity.this, "数据为空");
                }
            }
        });
    }

    /**
     * Binds the fields through AddSongListActivity$$ViewBinder after the base class's onCreate has
     * run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Sends the songId and gedanId map as query parameters to the add-into-playlist endpoint, and
     * addSongCallback reports the outcome.
     */
    private void CollAddSongData(Map<String, String> params) {
        OkHttpUtils
                .get()
                .url("http://api.example/index.php/Info/songIntoGedan")
                .params(params)
                .build()
                .execute(new addSongCallback());
    }

    private class addSongCallback extends Callback<MyBaseBean> {
        @Override
        public MyBaseBean parseNetworkResponse(Response response, int i) throws Exception {
            String jsonData = response.body().string();
            Gson gson = new Gson();
            MyBaseBean myBaseBean = gson.fromJson(jsonData, MyBaseBean.class);
            return myBaseBean;
        }

        @Override
        public void onError(Call call, Exception e, int i) {
            ToastHelper.showAlert(AddSongListActivity.this, "添加失败");
            progressDialog.dismiss();
        }

        @Override
        public void onResponse(MyBaseBean response, int i) {

            // A code of -1 shows the returned data as text. Otherwise a success toast is shown,
            // and a PhotoEvent carrying "531" is posted to the default EventBus for any
            // subscribers. The dialog is dismissed either way.
            if (response.getCode() == -1) {
                ToastHelper.showAlert(AddSongListActivity.this, response.getData() + "");
            } else {
                ToastHelper.showAlert(AddSongListActivity.this, "添加成功");
                EventBus.getDefault().post(new PhotoEvent("531"));
            }
            progressDialog.dismiss();
        }
    }

    /**
     * Set to 1 after the circle last selected every entry, and 0 at first or after it last cleared
     * them.
     */
    private int AllSelected = 0;
}
