/*
 * Shows one user's music zone entries in a two-column staggered grid and lets the viewer favor an
 * entry. onCreateView binds the views, runs intitMyView to attach the adapter and listeners and
 * send the first request, then creates the reload handler. getMusicData fetches page num, merges
 * it into list and switches between the grid and the no-data panel; reloadFavorZone posts a favor
 * and then reloads. Other code can trigger a reload by posting FLASH_ to the static handler_,
 * which onDestroyView clears if it still points here.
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

public class MyInfoCircleFragment extends Fragment {

    RecyclerView recycleView;
    SmartRefreshLayout refreshLayout;

    ImageView ivNoData;
    TextView tvNoData;
    RelativeLayout rlNoData;

    private String otherUserId;
    private String myUserId;

    /**
     * Page index sent to the server, starting at 1; refresh and the no-data tap reset it,
     * load-more increments it.
     */
    private int num = 1;
    private MyInfoMusicAdapter adapter = new MyInfoMusicAdapter();
    /**
     * Items gathered across pages; it is handed to the adapter after each merge and decides
     * whether the grid or the no-data panel is shown.
     */
    private List<MyInfoMusicBean.DataBean.ListBean> list = new ArrayList<>();

    //刷新的消息
    public static final int FLASH_ = 0x01;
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
                // The first request is already sent by intitMyView before this handler exists. A
                // FLASH_ reload keeps the current num; returning false lets Handler fall through
                // to its own handleMessage, which does nothing.
                if (msg.what == FLASH_)
                    getMusicData();
                return false;
            }
        });
        return view;
    }

    private void intitMyView() {

        // Needs arguments holding 'userId', sent as other_user_id; the viewer's id comes from
        // SPHelper under 'uid' and is sent as user_id.
        otherUserId = getArguments().getString("userId");
        myUserId = SPHelper.getInstance().getString("uid");

        //瀑布流
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycleView.setLayoutManager(staggeredGridLayoutManager);
        recycleView.setAdapter(adapter);

        adapter.setOtherUserId(otherUserId);

        //点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry is looked up by adapter position; only a tap on the ll_favor child
                // acts, other ids fall through the switch.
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

        // Both gestures start disabled, so the two listeners below run only if something enables
        // them again.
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

        // Tapping the no-data panel swaps the list back in and reloads the first page.
        rlNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlNoData.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                num = 1;
                getMusicData();
            }
        });
    }

    /**
     * 获取圈子音乐
     */
    private void getMusicData() {

        // Once unbind has nulled refreshLayout, a FLASH_ message or favor reply makes no request.
        if (refreshLayout == null)
            return;

        OkHttpUtils.get()
                .url("http://backend.example/index.php/mtime/getMusicZoneList")
                .addParams("user_id", "" + myUserId)
                .addParams("other_user_id", "" + otherUserId)
                .addParams("page", num + "")
                .addParams("limit", "10000")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A reply can arrive after the view is gone. On error with nothing loaded the
                // no-data panel replaces the grid; otherwise the items already shown stay.
                if (refreshLayout == null || rlNoData == null)
                    return;
                if (list == null || list.size() == 0) {
                    rlNoData.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    rlNoData.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (refreshLayout == null || rlNoData == null)
                    return;
                // The reply is read first as the BaseBean envelope; code 0 with non-null data
                // counts as success, and only then is the same text parsed again as
                // MyInfoMusicBean.
                BaseBean mBaseBean = new Gson().fromJson(response, BaseBean.class);

                // A failed page 1 shows the no-data panel at once; a failed later page leaves the
                // screen as it is, because the block below is skipped.
                if (num == 1 && (mBaseBean.getCode() != 0 || mBaseBean.getData() == null)) {
                    refreshLayout.setVisibility(View.GONE);
                    rlNoData.setVisibility(View.VISIBLE);
                }

                if (mBaseBean.getCode() == 0 && mBaseBean.getData() != null) {
                    MyInfoMusicBean mBean = new Gson().fromJson(response, MyInfoMusicBean.class);
                    if (mBean != null && mBean.getCode() == 0 && mBean.getData() != null) {

                        List<MyInfoMusicBean.DataBean.ListBean> list1 = mBean.getData().getList();
                        // A missing or empty item list changes nothing, even on page 1: if list
                        // held 3 items and a refresh returns an empty list, the 3 stay on screen.
                        if (list1 != null && list1.size() > 0) {

                            // Example: with 10 items held, page 1 bringing 4 leaves 4, while page
                            // 2 bringing 4 makes 14.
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

                    // Visibility follows the merged list rather than this reply alone, so an empty
                    // successful later page still keeps earlier items shown.
                    if (list == null || list.size() == 0) {
                        rlNoData.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        if (rlNoData != null)
                            rlNoData.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }

    /**
     * 点赞
     */
    public void reloadFavorZone(MyInfoMusicBean.DataBean.ListBean mBean) {

        // getAPNType returning -1 is taken as no network; then only a toast is shown and nothing
        // is sent.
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
                            // The server's msg is shown whatever its code; the list then reloads
                            // with the current num, and message 1 goes to MyInfoActivity.handler_,
                            // which must be non-null here.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Dropping pending messages keeps FLASH_ from reaching getMusicData after unbind; handler_
        // is cleared only if it still points here, so a newer instance's handler survives.
        flashHandler.removeCallbacksAndMessages(null);
        if (handler_ == flashHandler) {
            handler_ = null;
        }
    }
}
