/*
 * Shows a paged list of messages for the stored user, loaded from a backend by HTTP GET into a
 * RecyclerView inside a SmartRefreshLayout. initView reads the "type" extra, attaches the adapter,
 * and on a tap copies the item's dyn_info into a MusicFriendBean.DataBean and opens
 * CommentActivity with it. setData starts the first load and registers pull-to-refresh, which
 * resets the page to 1, and load-more, which increments it. loadData's callbacks share page and
 * list with these listeners: page 1 replaces the list, later pages append, and a failed load-more
 * rolls page back. On destroy it sends message 2 to MainActivity.handler_ when that handler
 * exists.
 */
package com.ixvera.cn.jsmusicdemo.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.BaseActivityNormal;
import com.ixvera.cn.jsmusicdemo.activity.CommentActivity;
import com.ixvera.cn.jsmusicdemo.activity.MainActivity;
import com.ixvera.cn.jsmusicdemo.adapter.MessageListAdapter;
import com.ixvera.cn.jsmusicdemo.bean.BaseBean;
import com.ixvera.cn.jsmusicdemo.bean.MessageListBean;
import com.ixvera.cn.jsmusicdemo.bean.MusicFriendBean;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.utils.utils.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MessageListActivity extends BaseActivityNormal {

    TextView tvLeftTitle;
    TextView tvTitle;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView tvRight;
    RelativeLayout rlRight;
    RecyclerView recycleView;
    SmartRefreshLayout refreshLayout;
    ImageView ivNoData;
    TextView tvNoData;
    RelativeLayout rlNoData;

    /**
     * Sent as the "type" query parameter; with no extra, null + "" sends the text "null".
     */
    private String type;

    /**
     * Holds every loaded page in order, and the same object is handed to the adapter on each
     * successful load.
     */
    private List<MessageListBean.DataBean.ListBean> list = new ArrayList<>();
    private MessageListAdapter adapter = new MessageListAdapter();

    /**
     * The 1-based page that the next request asks for; it is changed before loadData runs, so
     * loadData always sends its current value.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        rlBack.setOnClickListener(v -> finish());
        tvTitle.setText("评论和@");
        tvNoData.setText("暂无数据");
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);

        // 点击条目
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, which is the accumulated list, and
                // CommentActivity is given the item's dyn_info fields copied one by one into the
                // bean type it receives.
                MessageListBean.DataBean.ListBean.DynInfoBean info = ((MessageListBean.DataBean.ListBean) adapter.getData().get(position)).getDyn_info();
                MusicFriendBean.DataBean data = new MusicFriendBean.DataBean();
                data.setId(info.getId());
                data.setCreatetime(info.getCreatetime());
                data.setContent(info.getContent());
                data.setZan(info.getZan());
                data.setNickname(info.getNickname());

                data.setFace(info.getFace());
                data.setFenxiang(info.getFenxiang());
                data.setCount(info.getCount());
                data.setVeryfy(info.getVeryfy());
                data.setType(info.getType());
                data.setRenzheng_info(info.getRenzheng_info());
                data.setTitle(info.getTitle());
                data.setU_id(info.getU_id());
                data.setIs_favor(info.getIs_favor());

                // Each image string becomes one ImageBean in the same order, so three strings give
                // three ImageBeans.
                List<MusicFriendBean.DataBean.ImageBean> imagesList = new ArrayList<>();
                for (String it : info.getImages()) {
                    MusicFriendBean.DataBean.ImageBean image = new MusicFriendBean.DataBean.ImageBean();
                    image.setImage(it);
                    imagesList.add(image);
                }
                data.setImage(imagesList);
                Intent intent = new Intent(MessageListActivity.this, CommentActivity.class);
                // The id travels both as its own extra and inside the data bean.
                intent.putExtra("id", info.getId());
                intent.putExtra("data", data);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void setData() {
        // The first load runs with page at its initial value 1, before either gesture listener is
        // attached.
        loadData();
        // 下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes the response replace the list instead of appending to
                // it.
                page = 1;
                loadData();
            }
        });

        // 上拉加载
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request; onError and a non-success response both undo it,
                // so the next load-more asks for the same page again.
                page++;
                loadData();
            }
        });
    }

    private void loadData() {
        // Only shows a toast; it does not return, so the request below is still sent.
        if(!NetworkUtils.isNetworkAvailable(this)){
            ToastHelper.showAlert(this,"请检查网络!");
        }
        String uid = SPHelper.getInstance().getString("uid");
        // Each request asks for one page of at most 20 items for this user and type, with page
        // taken from the field at call time.
        OkHttpUtils
                .get()
                .url("http://backend.example/index.php/notice/getMessageList")
                .addParams("user_id", uid + "")
                .addParams("type", type + "")
                .addParams("page", page + "")
                .addParams("limit", "20")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Undoes a load-more increment; page 1 is left as is, so page never drops
                        // below 1.
                        if (page > 1) page--;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        ToastHelper.showAlert(MessageListActivity.this, "请检查网络!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The reply is parsed twice: first as BaseBean to test code 0 and non-null
                        // data, then, only on success, as MessageListBean to read the items.
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getCode() == 0 && baseBean.getData() != null) {
                            MessageListBean beanS = new Gson().fromJson(response, MessageListBean.class);
                            // Example: a refresh returning 20 items leaves 20 in the list, and a
                            // load-more for page 2 returning 20 more brings it to 40.
                            if (page==1) {
                                list.clear();
                                list.addAll(beanS.getData().getList());
                            }
                            if (page>1)list.addAll(beanS.getData().getList());
                            adapter.setNewData(list);
                            adapter.notifyDataSetChanged();
                        } else if (page > 1) {
                            page--;
                        }
                        // Both finish calls run whichever gesture triggered the load, whether
                        // or not the response passes the success check.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        // 没有数据时显示空视图
                        if (list==null||list.size()==0){
                            // With no items, the no-data view replaces the whole refresh layout.
                            rlNoData.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        }else {
                            rlNoData.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Message what=2 is posted through MainActivity's static handler; the null check skips it
        // when that handler has not been set.
        if (MainActivity.handler_ != null) {
            Message message = MainActivity.handler_.obtainMessage(2);
            message.sendToTarget();
        }
    }
}
