/*
 * Lists music zone entries from the favor music zone list request in a two-column staggered grid,
 * paging with num into list and showing a no-data panel when nothing is loaded. onCreateView binds
 * the views, runs intitMyView to attach the adapter and listeners and send the first request, then
 * creates the reload handler. reloadFavorZone posts a favor, reloads this list and notifies
 * MyInfoActivity. Other code reloads the list by posting FLASH_ to the static handler_, which
 * onDestroyView replaces with a plain Handler if it still points here.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.MyInfoActivity;
import com.ixvera.cn.jsmusicdemo.adapter.MyInfoMusicAdapter;
import com.ixvera.cn.jsmusicdemo.bean.BaseBean;
import com.ixvera.cn.jsmusicdemo.bean.MyInfoMusicBean;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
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

public class MyInfoFavorMusicFragment extends Fragment {

    /**
     * Set by the generated ViewBinder and nulled on unbind; a null refreshLayout tells the
     * callbacks the view is gone.
     */
    RecyclerView recycleView;
    SmartRefreshLayout refreshLayout;

    ImageView ivNoData;
    TextView tvNoData;
    RelativeLayout rlNoData;

    private String otherUserId;
    private String myUserId;

    /**
     * Page index starting at 1, reset by refresh and the no-data tap, incremented by load-more.
     */
    private int num = 1;
    private MyInfoMusicAdapter adapter = new MyInfoMusicAdapter();
    /**
     * Accumulated items; the adapter is handed this list after each merge, and its size picks grid
     * or no-data panel.
     */
    private List<MyInfoMusicBean.DataBean.ListBean> list = new ArrayList<>();

    //刷新的消息
    public static final int FLASH_ = 0x01;
    /**
     * Shared by all instances; after onDestroyView it can hold a plain Handler, so a FLASH_ posted
     * then reaches an empty handleMessage instead of a null reference.
     */
    public static Handler handler_;
    private Handler flashHandler;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_my_info, null);
        ButterKnife.bind(this, view);
        intitMyView();
        //修改刷新页面
        handler_ = flashHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // A FLASH_ reload keeps the current num; returning false lets Handler call its own
                // handleMessage, which does nothing.
                if (msg.what == FLASH_)
                    getMusicData();
                return false;
            }
        });
        return view;
    }

    private void intitMyView() {

        // Needs arguments holding 'userId', sent as other_user_id; the viewer's id from SPHelper
        // under 'uid' is sent as user_id.
        otherUserId = getArguments().getString("userId");
        myUserId = SPHelper.getInstance().getString("uid");

        adapter.setOtherUserId(otherUserId);

        //瀑布流
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycleView.setLayoutManager(staggeredGridLayoutManager);
        recycleView.setAdapter(adapter);

        //点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the entry up by adapter position; only the ll_favor child triggers a
                // favor.
                MyInfoMusicBean.DataBean.ListBean mBean = (MyInfoMusicBean.DataBean.ListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_favor:
                        reloadFavorZone(mBean);
                        break;
                }
            }
        });

        //初始化
        getMusicData();

        // Both gestures start disabled, so these listeners fire only if they are enabled again
        // elsewhere.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                num = 1;
                getMusicData();
            }
        });
        //上拉加载
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                num++;
                getMusicData();
            }
        });

        rlNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The grid is shown before the reply arrives; if page 1 then fails with list
                // empty, the callbacks bring the panel back.
                rlNoData.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                num = 1;
                getMusicData();
            }
        });
    }

    /**
     * 点赞
     */
    public void reloadFavorZone(MyInfoMusicBean.DataBean.ListBean mBean) {

        // getAPNType returning -1 counts as no network: only a toast appears and no request is
        // sent.
        if (Constant.getAPNType(getActivity()) != -1) {
            OkHttpUtils.post()
                    .url("http://backend.example/index.php/Info/favorZone")
                    .addParams("uid", "" + myUserId)
                    .addParams("dyn_id", mBean.getId())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastHelper.showAlert(getActivity(), "服务器异常!");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The server's msg is shown whatever its code, then the list reloads
                            // and message 1 goes to MyInfoActivity.handler_, which must be
                            // non-null here.
                            BaseBean mBean = new Gson().fromJson(response, BaseBean.class);
                            ToastHelper.showAlert(getActivity(), mBean.getMsg());
                            getMusicData();
                            MyInfoActivity.handler_.obtainMessage(1).sendToTarget();
                        }
                    });
        } else {
            ToastHelper.showAlert(getActivity(), "网络异常!");
        }
    }

    /**
     * 获取点赞的圈子音乐
     */
    private void getMusicData() {

        // The callbacks do nothing once the views are unbound. "" + id sends "null" for a
        // missing id.
        OkHttpUtils.get()
                .url("http://backend.example/index.php/mtime/getFavorMusicZoneList")
                .addParams("user_id", "" + myUserId)
                .addParams("other_user_id", "" + otherUserId)
                .addParams("page", num + "")
                .addParams("limit", "10000")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Testing refreshLayout alone also covers rlNoData, since unbind nulls all five
                // fields together.
                if (refreshLayout == null) {
                    return;
                }
                // With nothing loaded the no-data panel replaces the grid; otherwise the items
                // already shown stay.
                if (list == null || list.size() == 0) {
                    rlNoData.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    rlNoData.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }
                // Stops any refresh or load-more animation after a failure; the success path does
                // not call these.
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                if (refreshLayout == null) {
                    return;
                }
                // Read first as the BaseBean envelope; only code 0 with non-null data is parsed
                // again as MyInfoMusicBean.
                BaseBean mBaseBean = new Gson().fromJson(response, BaseBean.class);

                // A failed page 1 shows the no-data panel; a failed later page leaves the screen
                // unchanged, since the block below is skipped.
                if (num == 1 && (mBaseBean.getCode() != 0 || mBaseBean.getData() == null)) {
                    refreshLayout.setVisibility(View.GONE);
                    rlNoData.setVisibility(View.VISIBLE);
                }

                if (mBaseBean.getCode() == 0 && mBaseBean.getData() != null) {
                    MyInfoMusicBean mBean = new Gson().fromJson(response, MyInfoMusicBean.class);
                    if (mBean != null && mBean.getCode() == 0 && mBean.getData() != null) {

                        List<MyInfoMusicBean.DataBean.ListBean> list1 = mBean.getData().getList();
                        // An empty later page changes nothing; page 1 replaces the items even when
                        // it is empty.
                        if (list1 != null && (list1.size() > 0 || num == 1)) {
                            // Example: with 3 items held, page 1 bringing 0 leaves 0, while page 2
                            // bringing 5 makes 8.
                            if (num == 1) {
                                list.clear();
                                list.addAll(list1);
                            } else {
                                list.addAll(list1);
                            }
                            adapter.setNewData(list);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // Visibility follows the merged list, so an empty successful page 1 shows the
                    // no-data panel.
                    if (list == null || list.size() == 0) {
                        rlNoData.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        rlNoData.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Dropping pending messages keeps FLASH_ from reaching getMusicData after unbind.
        flashHandler.removeCallbacksAndMessages(null);
        // If handler_ still points here it gets a plain Handler with no callback, so posting
        // through it does nothing; a newer instance's handler is left alone.
        if (handler_ == flashHandler) {
            handler_ = new Handler();
        }
        flashHandler = null;
    }
}
