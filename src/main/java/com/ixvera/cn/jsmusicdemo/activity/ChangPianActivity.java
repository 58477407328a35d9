/*
 * Shows a vertical list of records for the logged-in user and opens AlbumActivity for a tapped
 * row. onCreate sets the layout, then initViews wires the views and adapter and calls setData.
 * setData sends one GET request only when a "uid" is stored. ChangPianCallback parses the reply
 * and puts the rows into both dataList and the adapter. The click listener indexes dataList, so
 * the two must hold the same rows.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.ChangPianAdapter;
import com.ixvera.cn.jsmusicdemo.bean.MusicListBean;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.utils.utils.ToastUtils;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;
import com.ixvera.cn.jsmusicdemo.view.SpacesItemDecoration;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * com.ixvera.cn.jsmusicdemo.activity.ChangPianActivity
 * <p/>
 * 唱片列表
 * <p/>
 */
public class ChangPianActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "ChangPianActivity :";
    private ImageView mIvBack;
    private TextView mTvTitle;
    private XRecyclerView mRvChangPian;
    ChangPianAdapter adapter;
    /**
     * Starts as an empty list and is replaced, never appended to, by each usable response, so a
     * tap before any data arrives has no row to look up.
     */
    List<MusicListBean.DataBean> dataList;
    private View headView;
    private TabLayout tb_1;
    private TabLayout tb_2;
    private TabLayout tb_3;

    /**
     * Builds the screen; initViews depends on the layout set just before it, since it looks views
     * up by id.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changpain);
        initViews();
    }

    /**
     * 初始化ui空间
     */
    private void initViews() {

        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mRvChangPian = (XRecyclerView) findViewById(R.id.rv_chang_pian);

        mTvTitle.setText("唱片");
        adapter = new ChangPianAdapter(this);
        dataList = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvChangPian.setLayoutManager(manager);
        mRvChangPian.addItemDecoration(new SpacesItemDecoration(2));
        // Pull-to-refresh is switched off here, so the list is filled only by the setData call
        // below and is not reloaded by a gesture.
        mRvChangPian.setNoMore(false);
        mRvChangPian.setPullRefreshEnabled(false);
        mRvChangPian.setAdapter(adapter);
        // Fires the request at once; rows appear only when ChangPianCallback.onResponse runs.
        setData();
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MusicListBean.DataBean dataBean = dataList.get(position);
                Intent intent = new Intent(ChangPianActivity.this, AlbumActivity.class);
                // The album id goes out under the key "gedanId", the same key ChargeMusicActivity
                // uses for its album id.
                intent.putExtra("gedanId", dataList.get(position).getZhuanji_id());
                intent.putExtra("singerName", dataList.get(position).getSingerName());
                startActivity(intent);
            }
        });

    }

    /**
     * Only the back arrow registers this listener, so any other id falls through and nothing
     * happens.
     */
    @Override
    public void onClick(View view) {
        int vId = view.getId();
        switch (vId) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Loads rows only for a logged-in user; a null or empty stored "uid" just shows a toast and
     * sends nothing, leaving the list as it was.
     */
    protected void setData() {
        if (SPHelper.getInstance().getString("uid") == null || TextUtils.isEmpty(SPHelper.getInstance().getString("uid"))) {
            ToastUtils.show("请先登陆！");
        } else {
            OkHttpUtils.get()
                    .url("http://api.music.example/index.php/Info/getMusicList")
                    .addParams("userId", SPHelper.getInstance().getString("uid"))
                    .build()
                    .execute(new ChangPianCallback());
        }
    }

    /**
     * Turns the reply body into a MusicListBean and updates the list on success or shows an alert
     * on failure.
     */
    private class ChangPianCallback extends com.zhy.http.okhttp.callback.Callback<MusicListBean> {


        @Override
        public MusicListBean parseNetworkResponse(Response response, int id) throws Exception {
            // The body is read once as a whole string before Gson maps it onto MusicListBean.
            return new Gson().fromJson(response.body().string(), MusicListBean.class);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtils.e(TAG, e.getMessage());
            ToastHelper.showAlert(ChangPianActivity.this, "请求失败!");
        }

        @Override
        public void onResponse(MusicListBean response, int id) {
            // Only code -1 counts as "no data"; every other code, not just a success code,
            // replaces the shown rows.
            if (response.getCode() == -1) {
                ToastHelper.showAlert(ChangPianActivity.this, "无数据!");
            } else {
                // Old rows are cleared before dataList is swapped, so the adapter and the click
                // handler end up on the same list.
                adapter.clearItems();
                dataList = response.getData();
                adapter.setItems(dataList);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
