/*
 * Shows an album ranking list with three tabs: today, this week and all time. It fills
 * BaseActivityNormal's hooks, giving the layout id, wiring the views in initView, and loading the
 * first ranking in setData. The field type holds the active ranking, and setData, pull-to-refresh
 * and tab selection all pass it to loadData. ChargeMusicCallback ends the refresh indicator and
 * swaps in the new rows on success.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.ChargeMusicAdapter;
import com.ixvera.cn.jsmusicdemo.bean.NewDiscBean;
import com.ixvera.cn.jsmusicdemo.bean.ZhuanJi_ChangXiaoBang;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.utils.utils.ToastUtils;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;
import com.ixvera.cn.jsmusicdemo.view.SpacesItemDecoration;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * package_name   com.ixvera.cn.jsmusicdemo.activity
 * <p>
 * 充电排行
 */


public class ChargeMusicActivity extends BaseActivityNormal implements XRecyclerView.LoadingListener, TabLayout.OnTabSelectedListener {

    private static final String TAG = "ChargeMusicActivity";
    /**
     * Assigned by ChargeMusicActivity$$ViewBinder; these must be bound before initView runs, or
     * its first call on rv_charge fails.
     */
    XRecyclerView rv_charge;
    TabLayout tb_charge;
    ImageView iv_back;
    ImageView iv_fen_xiang;
    ImageView iv_bg_charge;

    private List<NewDiscBean.DataBean> dataList = null;
    private ChargeMusicAdapter adapter = null;
    private RequestOptions imageOptions = null;

    /**
     * Ranking sent to the server: 1 today, 2 this week, 3 all time. It starts at 1, matching the
     * first tab.
     */
    int type = 1;


    @Override
    protected int getResourceId() {
        return R.layout.activity_charge_music;
    }

    @Override
    protected void initView() {

        // Pull-to-refresh is on and loading more is off, so onRefresh is the only paging callback
        // that does anything.
        rv_charge.setLoadingListener(this);
        rv_charge.setLoadingMoreEnabled(false);
        rv_charge.setPullRefreshEnabled(true);
        tb_charge.addOnTabSelectedListener(this);

        imageOptions = new RequestOptions()
                .error(R.mipmap.app_logo)
                .placeholder(R.mipmap.app_logo)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerInside()
                .priority(Priority.HIGH);


        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_charge.setLayoutManager(manager);
        rv_charge.addItemDecoration(new SpacesItemDecoration(10));
        adapter = new ChargeMusicAdapter(this);
        rv_charge.setAdapter(adapter);


        // Opens the album of the row tapped; position indexes dataList, the list the adapter shows.
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ChargeMusicActivity.this, AlbumActivity.class);
                intent.putExtra("gedanId", dataList.get(position).getId());
                intent.putExtra("albumName", dataList.get(position).getZjName());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void setData() {
        loadData(type);
    }

    /**
     * Reloads whichever ranking the selected tab last set, rather than always the first.
     */
    @Override
    public void onRefresh() {
        loadData(type);
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Maps tab position to ranking type by adding one. Tapping the second tab (position 1) sets
     * type to 2 and requests with type=2. Any position outside 0 to 2 changes nothing.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                type = 1;
                loadData(type);//今日排行
                ToastHelper.showAlert(this, "今日排行!");
                break;
            case 1:
                type = 2;//本周排行
                loadData(type);
                ToastHelper.showAlert(this, "本周排行!");
                break;
            case 2:
                type = 3;//累计排行
                loadData(type);
                ToastHelper.showAlert(this, "累计排行!");
                break;
        }
    }

    /**
     * Only checks that a "uid" is stored; the request itself sends just the ranking type.
     */
    private void loadData(int musicType) {
        if (SPHelper.getInstance().getString("uid") == null || TextUtils.isEmpty(SPHelper.getInstance().getString("uid"))) {
            ToastUtils.show("请先登陆！");
            // Ends the pull indicator even though no request is made, so a refresh attempt while
            // logged out does not spin forever.
            rv_charge.refreshComplete();
        } else {
            Log.d(TAG, "loadData: ----type-----" + musicType);
            OkHttpUtils.get()
                    .url("http://api.music.example/index.php/Info/zhuanjiPaihang")
                    .addParams("type", musicType + "")
                    .build()
                    .execute(new ChargeMusicCallback());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    void fenXiang() {

    }

    void back() {
        finish();
    }


    /**
     * Both outcomes call refreshComplete, so the pull indicator stops whether the request fails or
     * succeeds.
     */
    private class ChargeMusicCallback extends com.zhy.http.okhttp.callback.Callback<ZhuanJi_ChangXiaoBang> {


        @Override
        public ZhuanJi_ChangXiaoBang parseNetworkResponse(Response response, int id) throws Exception {
            return new Gson().fromJson(response.body().string(), ZhuanJi_ChangXiaoBang.class);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtils.e(TAG, e.getMessage());
            ToastHelper.showAlert(ChargeMusicActivity.this, "请求失败!");
            rv_charge.refreshComplete();
        }

        @Override
        public void onResponse(ZhuanJi_ChangXiaoBang response, int id) {
            // Ends the indicator before checking the code, so it also stops when the server
            // returns an error code.
            rv_charge.refreshComplete();
            // A non-zero code leaves the rows shown unchanged.
            if (response.getCode() == 0) {
                dataList = response.getData();
                adapter.setItems(dataList);
            }
        }
    }


}
