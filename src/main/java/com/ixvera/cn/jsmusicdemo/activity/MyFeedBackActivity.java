/*
 * Shows the current user's feedback entries in a list, fetched page by page from a remote endpoint
 * using the user id stored in SPHelper. setData requests page 1 with isRefresh set, and onRefresh
 * and onLoadMore set their own flag before requesting again. MyFeedCallback parses the JSON with
 * Gson, then replaces or appends the adapter's items according to which flag is set, and clears
 * that flag and the list's loading indicator. Tapping a row opens FeedBackDetailActivity with that
 * entry's id.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.MyFeedAdapter;
import com.ixvera.cn.jsmusicdemo.bean.MyFeedBean;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;
import com.ixvera.cn.jsmusicdemo.view.SpacesItemDecoration;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.Bind;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的反馈页面
 */

public class MyFeedBackActivity extends BaseActivityNormal implements XRecyclerView.LoadingListener {


    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.rv_my_feed)
    XRecyclerView tv_my_feed;


    private static final String TAG = "MyFeedBackActivity";

    /**
     * The adapter receives this list at creation, and onResponse reassigns the field to each
     * response's data list; the item click listener reads ids from whatever list it holds then.
     */
    private List<MyFeedBean.DataBean> dataBeans = new ArrayList<>();

    private MyFeedAdapter adapter;

    /**
     * Starts at 1, and onLoadMore increments it before requesting, so the first load-more asks for
     * page 2.
     */
    int num = 1;               //请求的当前页数
    /**
     * Each flag selects a branch in the callback and is cleared by onError or by the code-0
     * branches of onResponse.
     */
    boolean isRefresh = true;  //刷新操作 默认开始刷新为true
    boolean isLoadMore = false; //加载更多  刚开始时为false



    @Override
    protected void initView() {
        tv_title.setText("我的反馈");
        adapter = new MyFeedAdapter(MyFeedBackActivity.this,dataBeans);


        //2.给RecyclerView设置布局管理器，默认是ListView
        LinearLayoutManager manager = new LinearLayoutManager(this);

        tv_my_feed.setLayoutManager(manager);

        //设置item间的间隔
        SpacesItemDecoration decoration = new SpacesItemDecoration(10);
        tv_my_feed.addItemDecoration(decoration);

        //3.监听下拉和上拉状态,必须写的
        tv_my_feed.setLoadingListener(this);
        tv_my_feed.setPullRefreshEnabled(false);
        tv_my_feed.setLoadingMoreEnabled(false);

        //4.Item高度不固定，不开启FixSize
        tv_my_feed.setHasFixedSize(false);

        //6.设置adapter
        tv_my_feed.setAdapter(adapter);


        //添加点击事件
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyFeedBackActivity.this,FeedBackDetailActivity.class);
                // The row position is used as an index into dataBeans to pick the id sent as the
                // fankuiId extra.
                intent.putExtra("fankuiId",dataBeans.get(position).getId());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void setData() {
        //第一次默认加载数据
        isRefresh = true;
        Data(1);
    }

    /**
     * Requests one page of up to 100 entries for the stored uid. The reply is handled
     * asynchronously by MyFeedCallback, which reads isRefresh and isLoadMore as they stand when it
     * runs.
     */
    private void Data(int pageNum) {

        Log.d(TAG, "setData: "+SPHelper.getInstance().getString("uid"));
        OkHttpUtils.get()
                .url("http://api.example/index.php/Info/myQuestion")
                .addParams("userId", SPHelper.getInstance().getString("uid"))
                .addParams("pageNum", pageNum + "")
                .addParams("pageLen", "100")
                .build()
                .execute(new MyFeedCallback());
    }



    @Override
    protected int getResourceId() {
        return R.layout.activity_my_feed;
    }



    private class MyFeedCallback extends com.zhy.http.okhttp.callback.Callback<MyFeedBean> {


        /**
         * Reading the body consumes it, and Gson maps the whole JSON text onto MyFeedBean.
         */
        @Override
        public MyFeedBean parseNetworkResponse(Response response, int id) throws Exception {
            //请求数据 返回json
            MyFeedBean baseBean = new Gson().fromJson(response.body().string(), MyFeedBean.class);
            return baseBean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtils.e(TAG, e.getMessage());

            // Both flags are checked independently, so a failure ends whichever indicator was
            // active.
            if(isRefresh){  //isRefresh在刷新情况下需要关闭刷新
                tv_my_feed.refreshComplete();
                isRefresh = false;
            }
            if(isLoadMore){  //isLoadMore在加载更多情况下 需要关闭加载更多
                tv_my_feed.loadMoreComplete();
                isLoadMore = false;
            }
        }

        @Override
        public void onResponse(MyFeedBean bean, int id) {
            dataBeans = bean.getData(); //获取数据

            // Only code 0 counts as success; any other code leaves the adapter, flags and
            // indicators unchanged.
            if(bean.getCode()== 0){
                //code为0 才能证明该请求成功
                Log.d(TAG, "onResponse: "+(dataBeans == null ? 0 : dataBeans.size()));
                if(dataBeans != null && dataBeans.size()>0){
                    // A refresh replaces the adapter's items with this page, while a load-more
                    // appends it. For example, a 3-item page 1 followed by a 2-item page 2 gives 5
                    // rows.
                    if (isRefresh) { //如果是刷新
                        adapter.clearItems();
                        adapter.setItems(dataBeans);
                        tv_my_feed.refreshComplete(); //刷新完成
                        isRefresh = false; //重置内容
                    }

                    if (isLoadMore) { //如果是加载更多
                        adapter.addNewData(dataBeans);
                        tv_my_feed.loadMoreComplete(); //加载更多完成
                        isLoadMore = false; //重置内容
                    }

                    adapter.notifyDataSetChanged();

                }else{
                    //加载数据为空 null
                    ToastHelper.showAlert(MyFeedBackActivity.this,"无数据!");

                    //关闭刷新
                    if(isLoadMore){  //isLoadMore在加载更多情况下 需要关闭加载更多
                        tv_my_feed.loadMoreComplete();
                        isLoadMore = false;
                    }

                    if(isRefresh){  //isRefresh在刷新情况下需要关闭刷新
                        tv_my_feed.refreshComplete();
                        isRefresh = false;
                    }
                }

            }
        }
    }



    @OnClick({R.id.rl_back})
    void back(){
        // Reached from the back area's click through the generated binder.
        this.finish();
    }


    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        //第三步:刷新
        isRefresh = true;   //刷新数据 首先刷新之后大的前提条件就是该变刷新状态 为true

        //刷新操作再次请求数据 默认从第一页
        Data(1);

    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        //第三步:加载更多
        isLoadMore = true;

        //加载更多首先设置页数增加
        num++;

        //加载更多再次请求数据
        Data(num);

    }
}
