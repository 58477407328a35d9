/*
 * Shows a paged list of singers filtered by three tab rows: tb_1 and tb_2 are filled from a
 * category request, tb_3 holds fixed sex tabs, and a tab selection reloads page 1 with the current
 * filters. setData starts the category request and the first page, and pulling up the footer
 * requests the page number kept in i. SingerCallback drops stale responses by comparing a
 * generation counter and the page number, then refills the adapter from the accumulated
 * singerList. Tapping a row opens NewSingerMusicDetailActivity for that singer.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.SingerMusicAdapter;
import com.ixvera.cn.jsmusicdemo.bean.SingerBean;
import com.ixvera.cn.jsmusicdemo.bean.SingerPlateBean;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SingerMusicActivity extends BaseActivityNormal{
    /**
     * Category entries behind tb_1 and tb_2; tab positions index straight into these lists because
     * MusicTypeCallback adds one tab per entry in list order.
     */
    private List<SingerPlateBean.DataBean.Type1Bean> type1List;
    private List<SingerPlateBean.DataBean.Type2Bean> type2List;
    private List<String> type3List;
    private List<SingerBean.DataBean> singerList= new ArrayList<>();

    TabLayout tb_1;
    TabLayout tb_2;
    TabLayout tb_3;

    RecyclerView rv_sing_music;
    RelativeLayout rlBack;
    SmartRefreshLayout singerRefreshLayout;

    private static final String TAG = "SingerMusicActivity";


    private SingerMusicAdapter adapter;
    /**
     * Sent as singerType, singerAddr and sex; "-1" asks for all, and a category id of "0" from the
     * tab lists is turned into "-1" before sending.
     */
    private String type1 = "-1", type2 = "-1", type3 = "-1";//全部歌手-1  单个type:>=0
    /**
     * Next page number for load-more: page 1 is the initial load, so it starts at 2, is reset to 2
     * after each accepted page-1 response and rises by one after each accepted later page.
     */
    private int i=2;
    /**
     * Counts page-1 loads, so a response from an older load can be told apart and ignored.
     */
    private int loadGen;

    @Override
    protected void initView() {
        refresh();
        type1List = new ArrayList<>();
        type2List = new ArrayList<>();
        type3List = new ArrayList<>();
        singerList = new ArrayList<>();
        // Fixed sex tabs (all, female, male, group); the tb_3 listener below maps their positions
        // to type3.
        tb_3.addTab(tb_3.newTab().setText("全部"));
        tb_3.addTab(tb_3.newTab().setText("女"));
        tb_3.addTab(tb_3.newTab().setText("男"));
        tb_3.addTab(tb_3.newTab().setText("组合"));
        tb_3.setTabMode(TabLayout.MODE_SCROLLABLE);


        rv_sing_music.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_sing_music.setLayoutManager(manager);
        rv_sing_music.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter is filled from singerList in the same order, which is why the item click
        // below looks up singerList by position.
        adapter = new SingerMusicAdapter(this);
        rv_sing_music.setAdapter(adapter);

        tb_1.setTabMode(TabLayout.MODE_SCROLLABLE);
        tb_1.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e(TAG, "初始值type1 :" + type1List.get(tab.getPosition()).getId());

                // Id "0" stands for all and is sent as "-1"; any other id is sent as is. Each
                // selection restarts at page 1, which bumps loadGen so pages still in flight for
                // the old filter are dropped.
                if (type1List.get(tab.getPosition()).getId().equals("0")) {// 0:全部,type1:>0
                    type1 = "-1";
                    Log.d(TAG, "loadSingers1   1:      type1      " + type1);
                    Log.d(TAG, "loadSingers1    2:      type2      " + type2);
                    loadSingers("1");
                } else {
                    type1 = type1List.get(tab.getPosition()).getId();
                    Log.d(TAG, "loadSingers1   3:      type1      " + type1);
                    Log.d(TAG, "loadSingers1    4:      type2      " + type2);
                    loadSingers("1");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        tb_2.setTabMode(TabLayout.MODE_SCROLLABLE);
        tb_2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e(TAG, "初始值type2 :" + type2List.get(tab.getPosition()).getId());
                // Same rule as tb_1, applied to the singerAddr filter.
                if (type2List.get(tab.getPosition()).getId().equals("0")) {
                    type2 = "-1";
                    loadSingers("1");
                } else {
                    type2 = type2List.get(tab.getPosition()).getId();
                    loadSingers("1");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        tb_3.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 (all) sends "-1", 1 (female) sends "0", 2 (male) sends "1" and 3
                // (group) sends "2" as the sex parameter.
                switch (tab.getPosition()) {
                    case 0:
                        type3 = "-1";
                        loadSingers("1");
                        break;
                    case 1:
                        type3 = "0";
                        loadSingers("1");
                        break;
                    case 2:
                        type3 = "1";
                        loadSingers("1");
                        break;
                    case 3:
                        type3 = "2";
                        loadSingers("1");
                        break;
                }
                loadSingers("1");

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //新歌手信息详情界面
                Intent intent = new Intent(SingerMusicActivity.this, NewSingerMusicDetailActivity.class);
                // The singer id is put under both singerId and info.
                intent.putExtra("singerId", singerList.get(position).getId());
                intent.putExtra("singerName", singerList.get(position).getName());
                intent.putExtra("info", singerList.get(position).getId());
                intent.putExtra("img", singerList.get(position).getImage());
                startActivity(intent);
            }
        });

    }


    private void refresh() {
        final RefreshLayout refreshLayout = (RefreshLayout) findViewById(R.id.singer_refreshLayout);
        // Pull-down refresh is disabled, so only the load-more footer is active; it requests page
        // i with the current filters.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //上拉
                loadSingers(i+"");
                // The footer is finished as soon as the request is queued, not when the response
                // arrives, so the spinner does not wait on the network.
                refreshlayout.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
            }
        });

    }

    @Override
    protected void setData() {
        int apnType = Constant.getAPNType(this);
        // A result of -1 shows a network-error toast and skips both requests, leaving tb_1, tb_2
        // and the list empty.
        if (apnType == -1) {
            ToastHelper.showAlert(this, "网络错误!");
        } else {
            loadType();
            loadSingers("1");
        }
    }

    private void loadSingers(String pNum) {
        Log.e(TAG, "初始值 " + type3 + "****" + type2 + "****" + type1);
        // Page 1 means a first load or a changed filter, so the generation is bumped before
        // SingerCallback captures it: the new request carries the new value and every earlier one
        // becomes stale.
        if (pNum.equals("1")) {
            loadGen++;
        }
        OkHttpUtils.get()
                .url("http://api.example/index.php/Info/getSingerList")
                .addParams("sex", type3)
                .addParams("singerAddr", type2)
                .addParams("singerType", type1)
                .addParams("pageLen", "100")
                .addParams("pageNum",pNum)
                .build()
                .execute(new SingerCallback(pNum));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and click handlers through the generated
        // SingerMusicActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    private void loadType() {
        OkHttpUtils.get()
                .url("http://api.example/index.php/Info/getSingerType")
                .build()
                .execute(new MusicTypeCallback());
    }

    public void back() {
        finish();
    }

    public void fansList() {
        startActivity(new Intent(this, FansListActivity.class));
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_sing_music;
    }

    private class MusicTypeCallback extends Callback<SingerPlateBean> {

        @Override
        public SingerPlateBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            Gson gson = new Gson();
            SingerPlateBean singerPlateBean = gson.fromJson(json, SingerPlateBean.class);
            return singerPlateBean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            Log.e(TAG, e.getMessage());
        }

        @Override
        public void onResponse(SingerPlateBean response, int id) {
            // Only code 0 is used: the lists are replaced and one tab per entry is appended,
            // keeping tab position equal to list index. Any other result, or an error, leaves the
            // tabs unchanged.
            if (response != null && response.getCode() == 0) {
                type1List = response.getData().getType1();
                for (int i = 0; i < type1List.size(); i++) {
                    tb_1.addTab(tb_1.newTab().setText(type1List.get(i).getName()));
                }

                type2List = response.getData().getType2();

                for (int i = 0; i < type2List.size(); i++) {
                    tb_2.addTab(tb_2.newTab().setText(type2List.get(i).getName()));
                }

            } else {
                LogUtils.e(TAG, "无数据!");
            }
        }
    }

    private class SingerCallback extends Callback<SingerBean> {
        private String pNum;
        private int gen;
        @Override
        public SingerBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            Gson gson = new Gson();
            SingerBean singer = gson.fromJson(json, SingerBean.class);
            return singer;
        }
        /**
         * loadGen is read here, when the request is issued, so the value reflects the generation
         * the request belongs to.
         */
        SingerCallback(String pNum){
            this.pNum=pNum;
            this.gen=loadGen;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            Log.e(TAG, "onError: " + e.getMessage());
        }

        @Override
        public void onResponse(SingerBean response, int id) {
            Log.d(TAG, "onResponse: " + response);
            // A changed loadGen means a newer page-1 load started, and for later pages pNum must
            // still equal i. Example: two quick load-mores both ask for "2"; the first accepted
            // response raises i to 3, so the second, with pNum "2", is ignored instead of
            // appending page 2 twice.
            if (gen != loadGen || (!pNum.equals("1") && !pNum.equals(i + ""))) {
                return;
            }
            if (response.getData() != null && response.getCode() == 0) {
                Log.d(TAG, "onResponse: " + response.getData());
                // An empty page is only logged, so singerList and i keep their values and the next
                // load-more asks for the same page again.
                if (response.getData() == null || response.getData().size() == 0) {
                    LogUtils.e(TAG, "无数据!");
                } else {
                    // The adapter is emptied and refilled from the whole singerList, so a later
                    // page extends the shown rows while page 1 replaces them.
                    adapter.clearItems();
                    if(!pNum.equals("1")){
                        i++;
                    }else {
                        singerList.clear();
                        i=2;
                    }
                    singerList.addAll(response.getData());
                    adapter.addItems(singerList);
                    adapter.notifyDataSetChanged();
                }

            }
        }
    }

}
