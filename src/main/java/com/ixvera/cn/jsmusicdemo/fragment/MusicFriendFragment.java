/*
 * Shows a two-column, pull-to-refresh, paged feed of music-friend posts. The "type" argument picks
 * one of two backend lists, and the user can open a post or toggle its favor state. onCreateView
 * binds views, builds the adapter, requests page 1 and publishes a static Handler. Refresh,
 * load-more, the empty-view tap, PhotoEvents and handler messages all reset or advance num and
 * call reloadData. MusicFriendCallback merges each page into listData, then asks for one express
 * ad, which bindAdListener splices in near the end. The isRefresh and isLoadMore flags tell the
 * callback which request is in flight.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.ixvera.cn.jsmusicdemo.activity.CommentActivity;
import com.ixvera.cn.jsmusicdemo.activity.MainActivity;
import com.ixvera.cn.jsmusicdemo.adapter.MusicFriend2Adapter;
import com.ixvera.cn.jsmusicdemo.application.TTAdManagerHolder;
import com.ixvera.cn.jsmusicdemo.bean.BaseBean;
import com.ixvera.cn.jsmusicdemo.bean.MusicFriendBean;
import com.ixvera.cn.jsmusicdemo.bean.PhotoEvent;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements XRecyclerView.LoadingListener so the list's pull-down and scroll-to-end gestures
 * arrive as onRefresh and onLoadMore.
 */
public class MusicFriendFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    private static final String TAG = "MusicFriendFragment :";
    private int type;
    XRecyclerView recyclerView;
    private MusicFriend2Adapter adapter;
    /**
     * Scratch list: it holds a copy of the first page after a refresh. During a favor toggle it
     * holds a copy of the adapter items whose flags are flipped before being handed back.
     */
    List<MusicFriendBean.DataBean> list=new ArrayList<>();
    /**
     * Backing list handed to the adapter, created in initView and therefore null until
     * onCreateView runs. Ad entries spliced in by bindAdListener live here too, which is why
     * onDestroy walks it.
     */
    List<MusicFriendBean.DataBean> listData;

    ImageView ivNoData;
    TextView tvNoData;
    RelativeLayout rlNoData;
    /**
     * 1-based page number sent to the server. Refresh resets it to 1, load-more bumps it before
     * the request, and a failed load-more rolls it back.
     */
    int num = 1;
    /**
     * Set before a first-page request and cleared by the callback. It starts true because
     * onCreateView loads page 1 straight away.
     */
    boolean isRefresh = true;
    boolean isLoadMore = false;
    private String cate_id;

    public static final int REQUESTCODE_LOGIN = 1;
    /**
     * Static so other screens can post FLASH_ (reload page 1) or FIASH_Status (reset the status
     * bar). It is replaced on each onCreateView, so messages reach the most recently created
     * instance.
     */
    public static Handler handler_;
    public static final int FLASH_ = 1;
    public static final int FIASH_Status = 2;

    @Override
    protected void init() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_musicfriend, null);
        StatusBarUtil.setColor(getActivity(), Color.parseColor("#FFFFFF"), 0);
        ButterKnife.bind(this, view);
        // getArguments must be non-null here. type 1 selects the friendsCir feed; any other value
        // selects the followed-zone list.
        type = getArguments().getInt("type", 0);
        cate_id = getArguments().getString("cate_id");
        // Must be ready before the first page returns, because a successful page triggers
        // loadListAd, which uses mTTAdNative.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getActivity());
        initView();
        initViewListener();
        isRefresh=true;
        reloadData(num);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //外部通过handler_通知刷新列表或重设状态栏颜色
        handler_=new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
               // A message can arrive after the fragment is detached; with no activity there is
               // nothing to reload or recolor, so the message is dropped.
               if (getActivity() == null) {
                   return false;
               }
               switch (message.what){
                   case FLASH_:
                       // Same reset as onRefresh: empty the list, mark the request as a refresh,
                       // and restart from page 1.
                       listData.clear();
                       isRefresh=true;
                       num=1;
                       reloadData(num);
                       break;
                   case FIASH_Status:
                       StatusBarUtil.setColor(getActivity(), Color.parseColor("#FFFFFF"), 0);

                       break;
               }
                return false;
            }
        });




        return view;

    }




    private void initView() {
        // type 0 gets the no-follow hint and any other type a tap-to-retry hint; rlNoData's click
        // listener below performs the retry.
        if (type==0){
            tvNoData.setText("还没有关注对象噢~赶紧去关注喜欢的Ta吧");
        }else{
            tvNoData.setText("暂无数据,点击重试");
        }
        listData =new ArrayList<>();
        recyclerView.setLoadingListener(this);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setHasFixedSize(true);
        // Two columns with vertical scrolling; items of differing height pack into whichever
        // column is shorter.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new MusicFriend2Adapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MusicFriend2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(MusicFriendBean.DataBean bean) {
                Intent intent=new Intent(getActivity(), CommentActivity.class);
                intent.putExtra("id",bean.getId());
                intent.putExtra("data",bean);
                startActivity(intent);

            }
        });
        // Only proceeds when isLoginWithJump(REQUESTCODE_LOGIN) returns true. REQUESTCODE_LOGIN is
        // also the code onActivityResult checks.
        adapter.setOnItemFavorClickListener(bean -> {
            if(isLoginWithJump(REQUESTCODE_LOGIN)){
                if (bean != null) {
                    reloadFavorZone(bean);
                } else {
                    ToastHelper.showAlert(getActivity(), "数据异常!");
                }
            }
        });

        // Tapping the empty view does the same first-page reload as a pull-to-refresh.
        rlNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listData.clear();
                isRefresh=true;
                num=1;
                reloadData(num);
            }
        });

    }

    private void initViewListener() {
        recyclerView.setLoadingListener(this);
    }

    /**
     * Fires one GET for page num with a page size of 20; the endpoint and parameter names depend
     * on type. Results come back through a new MusicFriendCallback, which reads the
     * isRefresh/isLoadMore flags the caller set beforehand.
     */
    public void reloadData(int num) {
        // A getAPNType result of -1 is treated as no connection. In that case only a toast is
        // shown, no callback runs, and the flags set by the caller stay as they are.
        if (Constant.getAPNType(getActivity()) != -1) {
            String uid= SPHelper.getInstance().getString("uid");
            if(type==1){
                OkHttpUtils
                        .get()
                        .url("http://backend.example/index.php/Info/friendsCir")
                        .addParams("uid",uid+"")
                        .addParams("num",num+"")
                        .addParams("pageLen","20").addParams("cate_id", cate_id)
                        .build()
                        .execute(new MusicFriendCallback());
            }else {
                OkHttpUtils
                        .get()
                        .url("http://backend.example/index.php/Info/getFollowMusicZoneList")
                        .addParams("user_id",uid+"")
                        .addParams("page",num+"")
                        .addParams("limit","20")
                        .build()
                        .execute(new MusicFriendCallback());
            }

        }else {
            ToastHelper.showAlert(getActivity(), "网络异常!");
        }
    }
    /**
     * POSTs the user id and post id to favorZone. On code 0 it flips is_favor locally instead of
     * reloading the page. Example: a post with is_favor 1 becomes 0 in every adapter item with a
     * matching id, and then the adapter redraws.
     */
    public void reloadFavorZone(MusicFriendBean.DataBean bean) {
        if (Constant.getAPNType(getActivity()) != -1) {
            String uid= SPHelper.getInstance().getString("uid");
            OkHttpUtils
                    .post()
                    .url("http://backend.example/index.php/Info/favorZone")
                    .addParams("uid",uid+"")
                    .addParams("dyn_id",bean.getId())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastHelper.showAlert(getActivity(), "服务器异常!");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Gson gson=new Gson();
                            BaseBean baseBean=null;
                            try {
                                baseBean=gson.fromJson(response,BaseBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (baseBean == null) {
                                ToastHelper.showAlert(getActivity(), "服务器异常!");
                                return;
                            }
                            // The server's message is shown on success and failure alike; a
                            // nonzero code leaves local state unchanged.
                            ToastHelper.showAlert(getActivity(), baseBean.getMsg());
                            if (baseBean.getCode() != 0) {
                                return;
                            }
                            // Read once before the loop, because the clicked bean may be one of
                            // the items the loop flips; reading it inside could see the
                            // already-changed value.
                            final boolean wasFavor = bean.getIs_favor()==1;
                            list.clear();
                            // Works on a copy of the adapter's items in list, then hands the copy
                            // back with setItems.
                            list.addAll(adapter.getList());
                            for (MusicFriendBean.DataBean bean1 : list) {
                                if (bean.getId().equals(bean1.getId())){
                                    if (wasFavor){
                                        bean1.setIs_favor(0);
                                    }else {
                                        bean1.setIs_favor(1);
                                    }

                                }
                            }
                            adapter.setItems(list);
                            adapter.notifyDataSetChanged();
                        }
                    });
            }else {
            ToastHelper.showAlert(getActivity(), "网络异常!");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void setListener() {

    }

    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mTTAd;
    private int random=3;
    /**
     * Requests one 168x300 dp express ad, with the slot id read from preferences under a fixed
     * key. On load, the first ad is kept in mTTAd and the list goes to bindAdListener. The error
     * callback does nothing, so the feed simply shows no ad.
     */
    private void loadListAd() {

        String id=SPHelper.getInstance().getString("945739865");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id) //广告位id
                .setExpressViewAcceptedSize(168,300)//期望模板广告view的size, 单位dp
                .setAdCount(1) //请求1条广告
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                mTTAd = ads.get(0);
                bindAdListener(ads);
            }
        });
    }
    //在列表末尾附近的随机位置插入广告
    private void bindAdListener(List<TTNativeExpressAd> ads) {
        // n is the split point: a random 0..19 plus s-19, so somewhere from s-19 to s. Example:
        // s=25 gives 6..25. s=5 gives -14..5, and every negative result becomes 1.
        int s=listData.size();
        int n=(int)(Math.random()*20)+s-19;
        if(n<0){
            n=1;
        }
        List<MusicFriendBean.DataBean> l1=new ArrayList();
        List<MusicFriendBean.DataBean> l2=new ArrayList();
        // Items before index n go to l1 and the rest to l2. Ads are appended to l1, and l2 follows
        // them, so each ad lands right after the first n items.
        for (int i = 0; i <listData.size() ; i++) {
            if(i<n){
                l1.add(listData.get(i));
            }else {
                l2.add(listData.get(i));
            }
        }
        for (TTNativeExpressAd ad : ads) {
            MusicFriendBean.DataBean dataBean=new MusicFriendBean.DataBean();
            // Wraps the ad in a fresh DataBean so it can sit in the same list as the posts.
            dataBean.setAd(ad);
            l1.add(dataBean);
            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                }

                @Override
                public void onAdShow(View view, int type) {
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    if(recyclerView!=null) {
                        // RecyclerView does not allow adapter change notifications during a layout
                        // pass, so a redraw requested mid-layout is posted 3 s later instead.
                        if(recyclerView.isComputingLayout()) {
                            new Handler().postDelayed(() -> adapter.notifyDataSetChanged(), 3 * 1000);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }

                }
            });
            // Rendering reports back through the listener set above, and onRenderSuccess triggers
            // a second redraw.
            ad.render();
        }
        l1.addAll(l2);
        listData.clear();
        // listData is refilled in place rather than replaced, so code holding a reference to it
        // keeps seeing the same object.
        listData.addAll(l1);
        adapter.setItems(listData);
        if(recyclerView != null) {
            if(recyclerView.isComputingLayout()) {
                new Handler().postDelayed(() -> adapter.notifyDataSetChanged(), 1 * 1000);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Handles every page request from reloadData. parseNetworkResponse only returns the body text,
     * so onResponse receives the raw string and does all the JSON parsing.
     */
    private class MusicFriendCallback extends Callback<String> {

        @Override
        public String parseNetworkResponse(Response response, int id) throws Exception {
            Gson gson = new Gson();
            String body = response.body().string();

            return body;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Any network error stops whichever indicator is active; the empty view shows only
            // when no items are displayed.
            if (recyclerView == null) {
                return;
            }
            if (listData == null || listData.size() == 0) {
                rlNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            if (isRefresh) {
                recyclerView.refreshComplete();
                isRefresh = false;
            }
            if (isLoadMore) {
                recyclerView.loadMoreComplete();
                isLoadMore = false;
                // Undoes the increment from onLoadMore so the next attempt asks for the same page.
                // Example: num 3, load-more sets 4, error sets 3 again.
                num = num - 1;
            }
        }

        @Override
        public void onResponse(String response, int id) {
            if(recyclerView==null){
                return;
            }
            // Both indicators are stopped up front, whichever kind of request this response
            // answers.
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
            BaseBean bean=null;
            try {
                Gson gson = new Gson();
                bean = gson.fromJson(response, BaseBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (bean == null) {
                isRefresh = false;
                isLoadMore = false;
                return;
            }
            // A page counts as having data only with code 0 and a data value that is not null, not
            // an empty string and not the literal []. The body is then parsed a second time as
            // MusicFriendBean to get the typed item list.
            if (bean.getCode()==0&&bean.getData()!=null&&!"".equals(bean.getData())&&!bean.getData().equals("[]")) {
                Gson gson = new Gson();
                MusicFriendBean musicFriendBean = gson.fromJson(response, MusicFriendBean.class);

                if (musicFriendBean.getCode()==0) {
                    rlNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    if (musicFriendBean.getData()!=null&&musicFriendBean.getData().size()>0) {
                        // A refresh replaces listData (and the list copy) with this page; a
                        // load-more appends to it. Example: page 1 with 20 posts plus one spliced
                        // ad is 21 entries, and page 2 with 20 posts brings it to 41 before the
                        // next ad is added.
                        if (isRefresh){
                            adapter.clearItems();
                            list.clear();
                            listData.clear();
                            listData.addAll(musicFriendBean.getData());
                            list.addAll(musicFriendBean.getData());
                        }
                            if (isLoadMore){
                                listData.addAll(musicFriendBean.getData());
                            }
                            adapter.setItems(listData);
                            adapter.notifyDataSetChanged();
                            // Each successful non-empty page asks for one more ad, so the feed
                            // gains about one ad per page.
                            loadListAd();
                    } else {
                        rlNoData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    rlNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                // No data on a refresh empties the list, while no data on a load-more leaves the
                // current items in place.
                if (isRefresh) {
                   listData.clear();
                   adapter.setItems(listData);
                   adapter.notifyDataSetChanged();
                }

            }

            if (isLoadMore) {
                isLoadMore = false;
            }

            if (isRefresh) {
                isRefresh = false;
            }
            // Final say on visibility for responses that get this far: the empty view shows
            // exactly when listData has no entries.
            if (listData!=null&&listData.size()>0){
                rlNoData.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }else {
                rlNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }




    @Override
    public void onRefresh() {
        listData.clear();
        isRefresh = true;
        num=1;
        reloadData(num);
    }

    @Override
    public void onLoadMore() {
        // The page number is incremented before the request, and onError undoes it.
        isLoadMore = true;
        num=num+1;
        reloadData(num);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The host must be a MainActivity, since the activity is cast to it.
        if(requestCode == REQUESTCODE_LOGIN && resultCode == Activity.RESULT_OK) {//登录是推动刷新个人信息
            ((MainActivity)getActivity()).loginStatusChangeUpdateSelf();

        }
    }
    //接收PhotoEvent事件
    public void onEventMainThread(PhotoEvent event) {
            if(event.getCode()== 258){
                isRefresh=true;
                num=1;
                reloadData(num);
            }
            if(event.getCode()== 259){
                isRefresh=true;
                num=1;
                reloadData(num);
            }
    }
    /**
     * Adds space pixels below each item and no other offset.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;
        public SpacesItemDecoration(int space) {
            this.space = space;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = space;

        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (listData!=null){
            for (MusicFriendBean.DataBean dataBean : listData) {
                if (dataBean.getAd()!=null){
                    dataBean.getAd().destroy();
                }
            }

        }

    }
}
