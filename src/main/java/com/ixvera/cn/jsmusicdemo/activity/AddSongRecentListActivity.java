/*
 * Shows the player's current music list with a selection mark per song and sends the chosen song
 * ids to a server endpoint that adds them to a song list. initView wires the views, reads the
 * target list id from the intent and creates the adapter and progress dialog, and setData then
 * fills the list from AudioPlayer. Item taps and the all-select icon flip isSelected flags on
 * dataBeanList. The confirm button reads those flags back to build the request, whose result is
 * reported by a toast and, on success, an EventBus post.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.app.ProgressDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.AddSongRecentAdapter;
import com.ixvera.cn.jsmusicdemo.bean.MyBaseBean;
import com.ixvera.cn.jsmusicdemo.bean.PhotoEvent;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;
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

/**
 * 添加到歌单
 */

public class AddSongRecentListActivity extends BaseActivityNormal {
    ImageView ivBack;
    RelativeLayout rlMyBack;
    TextView tvMyTitle;
    TextView tvRight;
    RelativeLayout rlRight;
    ImageView ivCircle;
    RecyclerView recyclerView;
    private int type;
    /**
     * Id of the song list the chosen songs are added to, sent as the gedanId request parameter.
     */
    private String gedanId;
    /**
     * Filled only by callNetData and null until then, which the all-select and confirm handlers
     * check for.
     */
    List<Music> dataBeanList;
    private ProgressDialog progressDialog;
    //全选标记
    private int AllSelected = 0;
    private String title;
    private AddSongRecentAdapter mAdapter;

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
        type = getIntent().getIntExtra("type", 1);
        if (StringUtils.isNotBlank(title)) {
            tvMyTitle.setText(title);
        } else {
            tvMyTitle.setText("歌曲列表");
        }
        tvRight.setText("确定");
        tvRight.setVisibility(View.VISIBLE);
        // The dialog is shown before the list loads and is dismissed in callNetData, which relies
        // on it having been created here.
        progressDialog = new ProgressDialog(AddSongRecentListActivity.this);
        progressDialog.setMessage("正在加载...");
        progressDialog.show();
        mAdapter = new AddSongRecentAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AddSongRecentListActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every entry whose song id equals the tapped one gets the same new state, the
                // opposite of the tapped entry's old state; tapping a selected song deselects it
                // and any duplicate of it in the list.
                Music dataBean = dataBeanList.get(position);
                int wasSelected = dataBean.getIsSelected();
                for (int i = 0; i < dataBeanList.size(); i++) {
                    if (dataBean.getSongId() == dataBeanList.get(i).getSongId()) {
                        if (wasSelected == 1) {
                            dataBeanList.get(i).setIsSelected(0);
                        } else {
                            dataBeanList.get(i).setIsSelected(1);
                        }
                    }
                }
                // Handing the same list back and notifying redraws all rows so their marks match
                // the flags.
                mAdapter.setNewData(dataBeanList);
                mAdapter.notifyDataSetChanged();
            }
        });
        ivCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Alternates between selecting and clearing every entry and swaps the icon to
                // match; with an empty or unloaded list only the icon and the flag change.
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
                    // Collects selected ids as a comma-terminated string, for example ids 12 and
                    // 15 give "12,15,", and the final comma is cut below to leave "12,15".
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        if (dataBeanList.get(i).getIsSelected() == 1) {
                            songIds = songIds + dataBeanList.get(i).getSongId() + ",";
                        }
                    }
                    // With nothing selected the tap does nothing, which also keeps the substring
                    // below from running on an empty string.
                    if (songIds.equals("")|| songIds==null) {
                        return;
                    }
                    String ids = songIds.substring(0, songIds.length() - 1);
                    if (ids == "" || ids == null) {
                        ToastHelper.showAlert(AddSongRecentListActivity.this, "未选择歌曲");
                        return;
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("songId", ids);
                    map.put("gedanId", gedanId);
                    CollAddSongData(map);
                } else {
                    ToastHelper.showAlert(AddSongRecentListActivity.this, "数据为空");
                }
            }
        });


    }

    @Override
    protected void setData() {
        callNetData();
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_add_song_list;
    }

    /**
     * Needs initView to have run, since it uses the mAdapter and progressDialog created there; the
     * list comes from AudioPlayer's current list, not from the network.
     */
    protected void callNetData() {
        dataBeanList = AudioPlayer.get().getMusicList();
        mAdapter.setNewData(dataBeanList);
        mAdapter.notifyDataSetChanged();
        progressDialog.dismiss();
    }
    /**
     * Sends songId and gedanId as parameters of a GET request, and the outcome arrives in
     * addSongCallback.
     */
    private void CollAddSongData(final Map<String, String> map) {
        OkHttpUtils
                .get()
                .url("http://api.example/index.php/Info/songIntoGedan")
                .params(map)
                .build()
                .execute(new addSongCallback());
    }

    private class addSongCallback extends Callback<MyBaseBean> {
        @Override
        public MyBaseBean parseNetworkResponse(Response response, int id) throws Exception {
            // Reads the whole body as text and maps it onto MyBaseBean with Gson; a parse failure
            // throws from here.
            String string = response.body().string();
            return new Gson().fromJson(string, MyBaseBean.class);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            ToastHelper.showAlert(AddSongRecentListActivity.this, "添加失败");
            progressDialog.dismiss();

        }

        @Override
        public void onResponse(MyBaseBean response, int id) {
            // A code of -1 shows the response data as the toast text, while any other code is
            // treated as success and posts a PhotoEvent on the default EventBus for its
            // subscribers.
            if (response.getCode() == -1) {
                ToastHelper.showAlert(AddSongRecentListActivity.this, "" + response.getData());
            } else {
                ToastHelper.showAlert(AddSongRecentListActivity.this, "添加成功");
                EventBus.getDefault().post(new PhotoEvent("531"));
            }
            progressDialog.dismiss();

        }
    }
}
