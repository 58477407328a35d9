/*
 * Shows the replies under one first-level comment, pages through them, and lets the user like a
 * reply or answer one. The comment id comes from the launching intent. loadData fetches the page
 * numbered by num, and CommentCallback either replaces the list (page 1) or appends to it. Liking
 * a reply or posting an answer sends a request, then resets num to 1 and reloads. Tapping a reply
 * body stores its id as parent_id and opens the keyboard popup, whose submit callback posts the
 * answer through newComment.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.Comment2Adapter;
import com.ixvera.cn.jsmusicdemo.bean.BaseBean;
import com.ixvera.cn.jsmusicdemo.bean.CommentChileReplayBean;
import com.ixvera.cn.jsmusicdemo.bean.ReplayBean;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.utils.keybord.BiliBiliCommentPopWindow;
import com.ixvera.cn.jsmusicdemo.utils.utils.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplayCommentActivity extends BaseActivityNormal {

    /**
     * These are assigned by the ViewBinder's bind, which must run before initView dereferences
     * them, and unbind sets them back to null.
     */
    TextView tv_title;
    RelativeLayout rl_comment_back;
    RecyclerView recycleView;
    SmartRefreshLayout refreshLayout;

    private Comment2Adapter adapter;
    private BiliBiliCommentPopWindow popWindow;
    /**
     * This is the backing list for the adapter: CommentCallback clears it on page 1 and appends
     * later pages, and the adapter is handed this same list object.
     */
    List<ReplayBean> list = new ArrayList<>();
    /**
     * This is the page number sent as pageNum. It starts at 1, grows by one on each load-more, and
     * is set back to 1 by pull-to-refresh, a like or a successful reply. For example, two
     * load-mores after the first page request pageNum=2 and then pageNum=3.
     */
    private int num = 1;
    /**
     * first_comment_id is the comment whose replies are listed, and parent_id is the reply being
     * answered, set only when a reply body is tapped.
     */
    private String first_comment_id, parent_id;

    @Override
    protected int getResourceId() {
        return R.layout.activity_replay_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView() {
        tv_title.setText("回复详情");
        rl_comment_back.setOnClickListener(v -> finish());
        //获取从评论页面穿过来的id，为了查询到第二层的评论信息
        first_comment_id = getIntent().getStringExtra("first_comment_id");

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Comment2Adapter();
        recycleView.setAdapter(adapter);

        // One popup instance is reused for every reply, and its submit callback posts the typed
        // text and then closes it.
        popWindow = new BiliBiliCommentPopWindow(this);
        popWindow.setPopItemClickListener(new BiliBiliCommentPopWindow.OnPopItemClickListener() {
            @Override
            public void onPopClick(String keyBordStr) {
                newComment(keyBordStr);
                popWindow.dismiss();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes the adapter's data, which is the list filled by
                // CommentCallback.
                ReplayBean replayBean = (ReplayBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_body_main:
                        // The id is remembered so that newComment sends it as parent_id when the
                        // popup is submitted.
                        parent_id = replayBean.getId();
                        showKeyBordPop("回复:" + replayBean.getMember_info().getNickname());
                        break;
                    case R.id.ll_body_favor_star:
                        // This screen only ever sends type 1 to favorComment.
                        favorComment(replayBean.getId(), "1");
                        break;
                    case R.id.civ_replay_photo:
                        // The profile opens only for a reply with a non-blank user id whose
                        // is_admin value is not 1.
                        if (!StringUtils.isBlank(replayBean.getUser_id())) {
                            if (!replayBean.getIs_admin().equals("1")) {
                                Intent intent = new Intent(ReplayCommentActivity.this, MyInfoActivity.class);
                                intent.putExtra("userId", replayBean.getUser_id());
                                startActivity(intent);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Posts a like for one comment. After any parsed response, whatever its code, the list is
     * reloaded from page 1, while the server message is toasted only when code is 0. Without a
     * network it shows a toast and sends nothing.
     */
    private void favorComment(String comment_id, String type) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            String userId = SPHelper.getInstance().getString("uid");
            OkHttpUtils
                    .post()
                    .url("http://backend.example/index.php/Info/favorComment")
                    .addParams("uid", userId + "")
                    .addParams("comment_id", comment_id + "")
                    .addParams("type", type + "")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastHelper.showAlert(ReplayCommentActivity.this, "操作失败！");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            BaseBean gsonBean = new Gson().fromJson(response, BaseBean.class);
                            if (gsonBean.getCode() == 0) {
                                ToastHelper.showAlert(ReplayCommentActivity.this, gsonBean.getMsg());
                            }
                            num = 1;
                            loadData();
                        }
                    });
        } else {
            ToastHelper.showAlert(this, "请检查网络!");
        }
    }


    @Override
    protected void setData() {
        // The first page is requested before the refresh and load-more listeners are attached.
        num = 1;
        loadData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                num = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more moves to the next page, and CommentCallback sees num above 1 and
                // appends.
                num++;
                loadData();
            }
        });
    }

    /**
     * Requests one page of 20 child comments of first_comment_id for the current num. The response
     * goes to CommentCallback, which also ends the refresh or load-more animation.
     */
    private void loadData() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            String userId = SPHelper.getInstance().getString("uid");
            OkHttpUtils
                    .get()
                    .url("http://backend.example/index.php/Info/getChildComment")
                    .addParams("uid", userId + "")
                    .addParams("parent_id", first_comment_id + "")
                    .addParams("pageNum", num + "")
                    .addParams("pageLen", "20")
                    .build()
                    .execute(new CommentCallback());
        } else {
            ToastHelper.showAlert(this, "请检查网络!");
        }
    }

    /**
     * Posts the typed text as a reply under first_comment_id, addressed to parent_id. A network
     * error reaches onError, and a non-zero code or unparsable body is reported as a failed
     * comment.
     */
    private void newComment(String mEditComment) {
        String userId = SPHelper.getInstance().getString("uid");
        OkHttpUtils
                .post()
                .url("http://backend.example/index.php/Info/replyComment")
                .addParams("uid", "" + userId)
                .addParams("content", "" + mEditComment)
                .addParams("comment_id", "" + first_comment_id)
                .addParams("parent_id", "" + parent_id)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastHelper.showAlert(ReplayCommentActivity.this, "评论失败！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject json = new JSONObject(response);
                            // getInt throws JSONException when code is missing or not a number,
                            // and the catch below reports that as a failed comment.
                            int code = json.getInt("code");
                            json.optString("data");
                            if (code == 0) {
                                ToastHelper.showAlert(ReplayCommentActivity.this, "评论成功！");
                                num = 1;
                                loadData();
                                // When CommentActivity has a handler set, it is sent message 1
                                // after a successful reply.
                                if (CommentActivity.handler_!=null){
                                    CommentActivity.handler_.obtainMessage(1).sendToTarget();
                                }
                            } else {
                                ToastHelper.showAlert(ReplayCommentActivity.this, "评论失败！");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastHelper.showAlert(ReplayCommentActivity.this, "评论失败！");
                        }
                    }
                });
    }


    /**
     * Opens the soft keyboard for the popup. showKeyBordPop posts this with a 200 ms delay instead
     * of calling it right after showAtLocation.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (popWindow != null) {
                popWindow.showKeyboard();
            }
        }
    };

    /**
     * Shows the popup over the whole window at offset 0,0, sets its hint text to the given
     * message, then schedules runnable.
     */
    private void showKeyBordPop(String msg) {
        popWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        popWindow.setMsg(msg);
        getWindow().getDecorView().postDelayed(runnable, 200);
    }

    /**
     * Turns the response body into a CommentChileReplayBean with Gson, and onResponse then merges
     * its reply list into list.
     */
    private class CommentCallback extends com.zhy.http.okhttp.callback.Callback<CommentChileReplayBean> {

        @Override
        public CommentChileReplayBean parseNetworkResponse(Response response, int i) throws Exception {
            String string = response.body().string();
            Gson gson = new Gson();
            CommentChileReplayBean commentChildBean = gson.fromJson(string, CommentChileReplayBean.class);
            return commentChildBean;
        }

        @Override
        public void onError(Call call, Exception e, int i) {
            finishRefreshAndLoadmore();
        }

        @Override
        public void onResponse(CommentChileReplayBean response, int i) {
            // Every branch, like onError, ends with finishRefreshAndLoadmore, so neither spinner
            // is left running.
            if (response.getCode() == 0) {
                List<ReplayBean> bigPhotoBeans = response.getData().getList();
                // An empty or missing page shows a no-data toast and leaves list and the adapter
                // unchanged, including on page 1.
                if (bigPhotoBeans != null && bigPhotoBeans.size() > 0) {
                    if (num == 1) {
                        list.clear();
                        list.addAll(bigPhotoBeans);
                    } else {
                        list.addAll(bigPhotoBeans);
                    }
                    // setNewData receives the same list object each time, so the adapter shows
                    // every page loaded so far.
                    adapter.setNewData(list);
                    adapter.notifyDataSetChanged();
                    finishRefreshAndLoadmore();
                } else {
                    ToastHelper.showAlert(ReplayCommentActivity.this, "暂无数据");
                    finishRefreshAndLoadmore();
                }
            } else {
                finishRefreshAndLoadmore();
            }

        }
    }

    /**
     * The callback does not track whether a refresh or a load-more started it, so both are
     * finished.
     */
    private void finishRefreshAndLoadmore() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }
}
