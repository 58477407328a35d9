/*
 * Shows the message home page: shortcut entries that open follow, like-and-favourite, comment,
 * friend and system-message screens, above a list of message items loaded from the server. init
 * sets up the RecyclerView with an adapter backed by the shared list, then registers item-click
 * and refresh handlers and calls loadData. loadData requests the current user's messages, appends
 * the parsed items to list and redraws. Views are bound in onCreateView and unbound in
 * onDestroyView, and init uses the bound fields, so it only works after binding.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.message.FriendListActivity;
import com.ixvera.cn.jsmusicdemo.activity.message.MessageListActivity;
import com.ixvera.cn.jsmusicdemo.activity.message.NewFollowActivity;
import com.ixvera.cn.jsmusicdemo.activity.message.SystemMessageDetailActivity;
import com.ixvera.cn.jsmusicdemo.adapter.MessageHomeAdapter;
import com.ixvera.cn.jsmusicdemo.bean.BaseBean;
import com.ixvera.cn.jsmusicdemo.bean.MessageHomeBean;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.utils.utils.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MessageHomeFragment extends BaseFragment {


    RecyclerView recycleView;
    SmartRefreshLayout refreshLayout;
    LinearLayout llMessageFollow;
    LinearLayout llMessagePraise;
    LinearLayout llMessageComment;
    LinearLayout llMessageFriend;
    ImageView ivImage;
    TextView tvMessageTitle;
    TextView tvMessageDesc;
    ImageView ivRight;
    RelativeLayout rlSystemMessage;
    /**
     * The adapter is handed this same list instance in init and again after each load, so changes
     * to list are what the RecyclerView displays.
     */
    private MessageHomeAdapter adapter = new MessageHomeAdapter();
    private List<MessageHomeBean.DataBean> list = new ArrayList<>();

    MessageHomeBean.DataBean sysBean;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, and binding happens here so that init can use the
        // view fields.
        View inflate = View.inflate(getActivity(), R.layout.fragment_message_home, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void init() {
        refreshLayout.setEnabled(false);
        // list is still empty at this point, so the RecyclerView starts blank until loadData's
        // response arrives.
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes into the adapter's data, which is list. Only items whose type
                // is "1" open MessageListActivity, and clicks on any other type do nothing.
                MessageHomeBean.DataBean dataBean = (MessageHomeBean.DataBean) adapter.getData().get(position);
                if(dataBean.getType().equals("1")){
                    Intent intent = new Intent(getActivity(), MessageListActivity.class);
                    intent.putExtra("type", dataBean.getType());
                    startActivity(intent);
                }

            }
        });

        // The lambda parameter shadows the field of the same name. Each refresh calls loadData
        // again, which appends to list.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadData();
        });
        loadData();
    }

    private void loadData() {
        // A missing network only shows a toast. The request below is still sent and will end in
        // onError.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastHelper.showAlert(getActivity(), "请检查网络!");
        }
        // Concatenating with "" turns a null uid into the text "null" rather than omitting the
        // parameter.
        String uid = SPHelper.getInstance().getString("uid");
        OkHttpUtils.get().url("http://backend.example/index.php/notice/messageHome")
                .addParams("user_id", uid + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The callback can arrive after onDestroyView has nulled the view fields,
                        // hence the null check before ending the refresh and load-more states.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                        }
                        // getActivity is null once the fragment is detached, so the toast is
                        // skipped then.
                        if (getActivity() != null) {
                            ToastHelper.showAlert(getActivity(), "请求失败,请稍后重试!");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                        }
                        try {
                            // The body is parsed twice: first as BaseBean to check for code 0 and
                            // non-null data, then as MessageHomeBean to get the typed item list.
                            BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                            if (baseBean.getCode() == 0 && baseBean.getData() != null) {
                                MessageHomeBean messageHomeBean = new Gson().fromJson(response, MessageHomeBean.class);
                                if (messageHomeBean.getData() != null && messageHomeBean.getData().size()>0) {
                                    // Items are appended, not replaced, so every successful load
                                    // adds to whatever earlier loads left in list.
                                    list.addAll(messageHomeBean.getData());
                                }
                            }
                            // This runs even when code is not 0, in which case list is simply
                            // redrawn unchanged.
                            adapter.setNewData(list);
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The binder routes clicks here from five views. Ids not listed below are ignored.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_message_follow:
                intent = new Intent(getActivity(), NewFollowActivity.class);
                intent.putExtra("name", "新增关注");
                startActivity(intent);
                break;
            case R.id.ll_message_praise:
                intent = new Intent(getActivity(), NewFollowActivity.class);
                intent.putExtra("name", "赞和收藏");
                startActivity(intent);
                break;
            case R.id.ll_message_comment:
                intent = new Intent(getActivity(), MessageListActivity.class);
                // This passes type "1", the same type value that opens MessageListActivity from a
                // list item click.
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.ll_message_friend:
                startActivity(new Intent(getActivity(), FriendListActivity.class));
                break;
            case R.id.rl_system_message:
                intent = new Intent(getActivity(), SystemMessageDetailActivity.class);
                intent.putExtra("title", "系统消息");
                // The content is whatever text tvMessageDesc shows at click time. Nothing in this
                // class sets that text.
                intent.putExtra("content", tvMessageDesc.getText().toString());
                startActivity(intent);
                break;
        }
    }
}
