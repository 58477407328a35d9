/*
 * Lists the current user's playlists. Depending on how the screen was launched, a tap either adds
 * a song to that playlist or opens it. setData loads the list for the user id stored in SPHelper,
 * and SongSheetCallback keeps the result in dataBeanList and passes it to the adapter. When a type
 * is present, initView also reads the song's title, artist and id. On a tap, type "1" makes
 * addGeDanData add that song to the tapped playlist, and any other type opens
 * GeDanMusicListActivity for it.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.GeDanListAdapter;
import com.ixvera.cn.jsmusicdemo.bean.MySongSheetBean;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class GeDanListActivity extends BaseActivityNormal {
    private static final String TAG = "GeDanListActivity";
    TextView tv_title;
    ListView listview;
    /**
     * Filled only by a successful list response. Item clicks index into this list, so list
     * positions match the adapter rows only because both get the same list.
     */
    List<MySongSheetBean.DataBean> dataBeanList;
    private GeDanListAdapter geDanListAdapter;
    private String type;
    private String title;
    private String artist;
    /**
     * pageNum and pageLen are never changed here, so only the first page of ten playlists is
     * requested.
     */
    private int pageNum = 1;
    private int pageLen = 10;
    /**
     * Defaults to "", so when the intent carried no song an empty string, not null, is passed on
     * to GeDanMusicListActivity.
     */
    private String songId = "";

    private String gedanId = "";

    @Override
    protected void initView() {
        tv_title.setText("歌单列表");
        type = getIntent().getStringExtra("type");
        LogUtils.e(TAG, "type--" + type);
        // Extras are read only when a type is present, and isEmpty is then called on each one, so
        // a caller that passes a type must also pass title, artist and songId.
        if (type != null) {
            String title_temp = getIntent().getStringExtra("title");
            if (!title_temp.isEmpty()) {
                title = getIntent().getStringExtra("title");
            }
            String artist_temp = getIntent().getStringExtra("artist");
            if (!artist_temp.isEmpty()) {
                artist = getIntent().getStringExtra("artist");
            }
            String songId_temp = getIntent().getStringExtra("songId");
            if (!songId_temp.isEmpty()) {
                songId = getIntent().getStringExtra("songId");
            }
        }

        geDanListAdapter = new GeDanListAdapter(this);
        listview.setAdapter(geDanListAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MySongSheetBean.DataBean dataBean = dataBeanList.get(position);
                // The id is kept in a field because addGeDanData reads gedanId rather than taking
                // it as a parameter.
                gedanId = dataBeanList.get(position).getId();

                // "1".equals(type) also works when type is null, so a launch without a type opens
                // the tapped playlist's songs.
                if ("1".equals(type)) {
                    addGeDanData();
                } else {
                    Intent intent = new Intent(GeDanListActivity.this, GeDanMusicListActivity.class);
                    intent.putExtra("gedanId", dataBean.getId());
                    intent.putExtra("songId", songId);
                    startActivity(intent);
                }
            }
        });
    }

    protected void callNetData() {
        // A result of -1 is treated as offline: no request is made and a network-error toast is
        // shown.
        if (Constant.getAPNType(this) != -1) {
            //获取网络数据--获取歌单列表接口
            OkHttpUtils.get().url("http://api.app.example/index.php/Info/getMyGedan")
                    .addParams("userId", SPHelper.getInstance().getString("uid"))
                    .addParams("pageNum", pageNum + "")
                    .addParams("pageLen", pageLen + "")
                    .build().execute(new SongSheetCallback());
        } else {
            ToastHelper.showAlert(GeDanListActivity.this, "网络错误!");
        }

    }

    protected void addGeDanData() {
        if (Constant.getAPNType(this) != -1) {
            LogUtils.e(TAG, gedanId + "---" + title + "---" + artist + "--" + songId);
            //获取网络数据--添加歌曲到歌单接口
            OkHttpUtils.get().url("http://api.app.example/index.php/Info/songIntoGedan")
                    .addParams("gedanId", gedanId + "")
                    .addParams("songId", songId + "")
                    .addParams("songName", title + "")
                    .addParams("singerName", artist + "")
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "--" + e.getMessage());
                    ToastHelper.showAlert(GeDanListActivity.this, "网络错误!");
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e(TAG, response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        // data is read before the status check because it is also the message
                        // shown on failure; if it is missing, the catch below only logs and no
                        // toast appears.
                        String data = jsonObject.getString("data");
                        if (code == 0) {
                            ToastHelper.showAlert(GeDanListActivity.this, "添加成功！");
                        } else {
                            ToastHelper.showAlert(GeDanListActivity.this, "" + data);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            ToastHelper.showAlert(GeDanListActivity.this, "网络错误!");
        }
    }

    //返回
    void back() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly, and for every key the method returns false, so the
        // key event is reported as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    //新建歌单
    void create_gedan() {
        // Opens the create screen with startActivity, so nothing comes back from it to this
        // activity.
        startActivity(new Intent(this, CreateSongListAcitivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_gedanlist;
    }

    /**
     * Every call to setData reloads the list through callNetData.
     */
    @Override
    protected void setData() {
        callNetData();
    }

    private class SongSheetCallback extends com.zhy.http.okhttp.callback.Callback<MySongSheetBean> {

        @Override
        public MySongSheetBean parseNetworkResponse(Response response, int id) throws Exception {
            // The body is read once as a string and then mapped by Gson onto MySongSheetBean,
            // whose code and data drive onResponse.
            String string = response.body().string();
            MySongSheetBean mySongSheetBean = new Gson().fromJson(string, MySongSheetBean.class);
            LogUtils.e(TAG, mySongSheetBean.toString());
            return mySongSheetBean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtils.e(TAG, e.getMessage());
        }

        @Override
        public void onResponse(MySongSheetBean response, int id) {
            // Any status other than 0 leaves the earlier list and adapter contents as they were
            // and shows a toast saying there are no playlists.
            if (response.getCode() == 0) {
                dataBeanList = response.getData();
                // On status 0 the data list must be present, because size() is called on it before
                // it reaches the adapter.
                LogUtils.e(TAG, "size----" + dataBeanList.size());
                geDanListAdapter.setData(dataBeanList);
            } else {
                ToastHelper.showAlert(GeDanListActivity.this, "无歌单");
            }
        }
    }
}
