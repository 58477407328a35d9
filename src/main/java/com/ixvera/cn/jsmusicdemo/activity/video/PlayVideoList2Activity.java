/*
 * Shows a video opened from elsewhere in a vertical RecyclerView that settles on one item per
 * fling, and appends recommended videos page by page when the user loads more. initView reads the
 * starting item, page number and position from the intent. It then wires the snap helper, layout
 * manager and adapter, and leaves item sizing to the first layout pass. getVideoData requests the
 * page held in num and, on a usable response, grows the shared list and gives it back to the
 * adapter. Players are released on pause, and the player gets the first chance to handle back.
 */
package com.ixvera.cn.jsmusicdemo.activity.video;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.Bind;
import cn.jzvd.Jzvd;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.BaseActivityNormal;
import com.ixvera.cn.jsmusicdemo.adapter.video.PlayVideoAdapter;
import com.ixvera.cn.jsmusicdemo.bean.BaseBean;
import com.ixvera.cn.jsmusicdemo.bean.VideoBean;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.tiktok.JzvdStdTikTok;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PlayVideoList2Activity extends BaseActivityNormal {


    @Bind(R.id.recycleView)
    RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Shared by initView and every load-more response; the adapter is handed this same list each
     * time it changes.
     */
    private PlayVideoAdapter adapter = new PlayVideoAdapter();
    private List<VideoBean.DataBean.ListBean> list = new ArrayList<>();
    private LinearLayoutManager mViewPagerLayoutManager;
    /**
     * Read from the intent's position extra and used only to scroll the list at start.
     */
    private int mCurrentPosition = -1;
    /**
     * Page number for the recommended feed, starting at the intent's num (1 if absent). It is
     * raised before each load-more request, so with no num passed the first request asks for page
     * 2.
     */
    private int num;
    private View notDataView;
    VideoBean.DataBean.ListBean item;

    @Override
    protected void setData() {

    }

    @Override
    protected void initView() {
        num = getIntent().getIntExtra("num", 1);
        item = (VideoBean.DataBean.ListBean) getIntent().getSerializableExtra("item");
        mCurrentPosition = getIntent().getIntExtra("position", -1);
        // The opened video is the first entry, and load-more pages are appended after it as they
        // arrive.
        list.add(item);
        notDataView = getLayoutInflater().inflate(R.layout.view_no_data, (ViewGroup) recyclerView.getParent(), false);
        initPagerSnapHelper();
        mViewPagerLayoutManager = new LinearLayoutManager(this);
        recyclerView.scrollToPosition(mCurrentPosition);
        recyclerView.setLayoutManager(mViewPagerLayoutManager);
        recyclerView.setAdapter(adapter);
        // The listener removes itself first, so it runs only once. It hands the adapter the
        // RecyclerView's measured size, which is known only after the first layout, and rebinds
        // every item. Below API 16 only the older removeGlobalOnLayoutListener name exists.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < 16) {
                    recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                adapter.setHeight(recyclerView.getHeight());
                adapter.setWidth(recyclerView.getWidth());
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                num++;
                getVideoData();
            }
        });
    }

    private void initPagerSnapHelper() {
        // PagerSnapHelper makes each fling settle on a single item, so the vertical list pages
        // like a pager; both overrides return the superclass result unchanged.
        SnapHelper snapHelper = new PagerSnapHelper() {

            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {

                return super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
            }

            @Override
            public View findSnapView(RecyclerView.LayoutManager layoutManager) {

                return super.findSnapView(layoutManager);
            }
        };
        snapHelper.attachToRecyclerView(recyclerView);

    }

    private void getVideoData() {
        String userId = SPHelper.getInstance().getString("uid");
        OkHttpUtils.get().url("http://backend.example/index.php/mtime/getRecommMusicVideo")
                .addParams("user_id", userId)
                .addParams("page", num + "")
                .addParams("limit", "20")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Every outcome ends both the refresh and the load-more indicators, so the
                        // spinner never stays up after a request.
                        refreshLayout.finishLoadmore();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // The body is parsed twice: first as BaseBean to test for code 0 and
                            // non-null data, then as VideoBean for the list. A malformed or null
                            // parse throws inside the try, and the catch still ends the
                            // indicators.
                            BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                            if (baseBean.getCode() == 0 && baseBean.getData() != null) {

                                VideoBean videoBean = new Gson().fromJson(response, VideoBean.class);
                                if (videoBean != null && videoBean.getCode() == 0 && videoBean.getData() != null) {
                                    List<VideoBean.DataBean.ListBean> listBeans = videoBean.getData().getList();

                                    // An empty page leaves the list and the adapter as they are.
                                    if (null != listBeans && listBeans.size() > 0) {
                                        list.addAll(listBeans);
                                        adapter.setNewData(list);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                adapter.setEmptyView(notDataView);
                                adapter.notifyDataSetChanged();
                            }
                            refreshLayout.finishLoadmore();
                            refreshLayout.finishRefresh();
                        } catch (Exception e) {
                            e.printStackTrace();
                            refreshLayout.finishLoadmore();
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }


    /**
     * 自动播放
     * @param position
     */
    private void autoPlayVideo(int position) {
        // The position argument does not choose the view. The player is looked up in the
        // RecyclerView's first attached child, and nothing happens when there is no child or no
        // player in it.
        if (recyclerView != null && recyclerView.getChildAt(0) != null) {
            JzvdStdTikTok jz = (JzvdStdTikTok) recyclerView.getChildAt(0).findViewById(R.id.videoplayer);
            if (jz != null) {
                jz.startVideoAfterPreloading();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player once the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_play_video_list;
    }
}
