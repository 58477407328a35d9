/*
 * Plays a vertical, one-page-at-a-time feed that starts with the video the user opened. With type
 * 1 it fetches all of otherUserId's videos in one request and turns off refresh and load-more.
 * Otherwise it fetches recommended videos page by page as the user loads more. Both fetches put
 * the opened item first, drop copies of it from the fetched list and hand the shared list to the
 * adapter. Paging callbacks start playback on a newly selected page and release it when that page
 * leaves. Child clicks open the uploader's profile, toggle the favorite icon or open a
 * report/block picker.
 */
package com.ixvera.cn.jsmusicdemo.activity.video;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import cn.jzvd.Jzvd;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.BaseActivityNormal;
import com.ixvera.cn.jsmusicdemo.activity.MyInfoActivity;
import com.ixvera.cn.jsmusicdemo.adapter.video.PlayVideoAdapter;
import com.ixvera.cn.jsmusicdemo.bean.BaseBean;
import com.ixvera.cn.jsmusicdemo.bean.VideoBean;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.utils.tiktok.JzvdStdTikTok;
import com.ixvera.cn.jsmusicdemo.view.video.OnViewPagerListener;
import com.ixvera.cn.jsmusicdemo.view.video.ViewPagerLayoutManager;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PlayVideoListActivity extends BaseActivityNormal {


    @Bind(R.id.recycleView)
    RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private PlayVideoAdapter adapter = new PlayVideoAdapter();
    private List<VideoBean.DataBean.ListBean> list = new ArrayList<>();
    private ViewPagerLayoutManager mViewPagerLayoutManager;
    /**
     * Updated only in onPageSelected and -1 until then, so the first selected position always
     * passes the equality check there.
     */
    private int mCurrentPosition = -1;
    /**
     * Page number for the recommended feed. The intent's num (1 if absent) is used for the first
     * request, and it is raised by one before each load-more request.
     */
    private int num;
    private String otherUserId;
    /**
     * 1 selects the single-request list of otherUserId's videos; any other value, including the
     * default 0, selects the paged recommended feed.
     */
    private int type;
    private View notDataView;
    /**
     * The video the user opened; both fetches place it first and remove entries with its id from
     * what they fetch.
     */
    VideoBean.DataBean.ListBean item;

    @Override
    protected void setData() {

    }

    @Override
    protected void initView() {
        num = getIntent().getIntExtra("num", 1);
        item = (VideoBean.DataBean.ListBean) getIntent().getSerializableExtra("item");
        type = getIntent().getIntExtra("type", 0);
        otherUserId = getIntent().getStringExtra("otherUserId");
        notDataView = getLayoutInflater().inflate(R.layout.view_no_data, (ViewGroup) recyclerView.getParent(), false);
        /**
         * 设置视频画面的显示方式
         */
        Jzvd.setVideoImageDisplayType(2);

        mViewPagerLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(mViewPagerLayoutManager);
        recyclerView.setAdapter(adapter);

        // onInitComplete starts the first video. onPageSelected ignores a repeat of the recorded
        // position; otherwise it starts playback and then records the position. onPageRelease
        // stops all players only when the released page is the recorded one.
        mViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                //初始化播放第一条视频
                autoPlayVideo(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                if (mCurrentPosition == position) {
                    Jzvd.releaseAllVideos();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                if (mCurrentPosition == position) return;
                autoPlayVideo(position);
                mCurrentPosition = position;
            }
        });
        /**
         * 正在播放的视频滑出屏幕且不是全屏时释放
         */
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = (Jzvd) view.findViewById(R.id.videoplayer);
                // The detached row is tied to playback by finding the shared current player's URL
                // in the row's data source. Each null check covers a row without a player, a row
                // without a source, or a moment when nothing is playing.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null &&
                        jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        // Runs once, because it removes itself before anything else. It gives the adapter the
        // RecyclerView's measured size, known only after layout, then rebinds all items; below API
        // 16 only the older removal method name exists.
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
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast runs before the id switch, so every view registered for child clicks
                // must be an ImageView.
                ImageView imageView = (ImageView) view;
                VideoBean.DataBean.ListBean item = (VideoBean.DataBean.ListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_header:
                        Intent intent = new Intent(PlayVideoListActivity.this, MyInfoActivity.class);
                        intent.putExtra("userId", item.getU_id());
                        intent.putExtra("pos",1);
                        startActivity(intent);
                        break;
                    case R.id.iv_favor:
                        // isFavor is read once before the loop, so every entry sharing the item's
                        // id flips the same way. For example, 1 becomes 0 and the clicked view
                        // gets the no-favor icon. Only the in-memory beans and that icon change.
                        final int isFavor = item.getIsFavor();
                        for (VideoBean.DataBean.ListBean videoBean : list) {
                            if(videoBean.getId().equals(item.getId())){
                                if (isFavor == 1) {
                                    videoBean.setIsFavor(0);
                                    Glides.getInstance().loadNodefaultImg(PlayVideoListActivity.this,R.mipmap.ic_mtime_nofavor,imageView);
                                } else {
                                    videoBean.setIsFavor(1);
                                    Glides.getInstance().loadNodefaultImg(PlayVideoListActivity.this,R.mipmap.ic_mtime_favor,imageView);

                                }
                            }
                        }


                        break;
                    case R.id.iv_option:
                        initPicker();
                        break;

                }

            }
        });


        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Past 100 entries, load-more only ends and shows a no-data toast.
                if (list.size() > 100) {
                    refreshlayout.finishLoadmore();
                    ToastHelper.showAlert(PlayVideoListActivity.this, "暂无数据");
                    return;
                }
                // With the default num of 1, the first fetch asks for page 1 and the first
                // load-more asks for page 2.
                num++;
                getVideoData();
            }
        });


        // The user's list arrives in a single request, so refresh and load-more are switched off
        // for it.
        if (type == 1) {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadmore(false);
            getMyInfoVideoData();
        } else {
            getVideoData();
        }
    }

    private void getMyInfoVideoData() {
        String userId = SPHelper.getInstance().getString("uid");
        OkHttpUtils.get().url("http://backend.example/index.php/mtime/getMusicVideo")
                .addParams("user_id", userId)
                .addParams("other_user_id", otherUserId)
                .addParams("page", "1")
                .addParams("limit", "10000")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        refreshLayout.finishLoadmore();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                            // Parsed twice: BaseBean checks for code 0 and non-null data before
                            // VideoBean supplies the list. A null or malformed parse throws inside
                            // the try and reaches the catch.
                            if (baseBean.getCode() == 0 && baseBean.getData() != null) {
                                VideoBean videoBean = new Gson().fromJson(response, VideoBean.class);
                                if (videoBean != null && videoBean.getCode() == 0 && videoBean.getData() != null) {
                                    List<VideoBean.DataBean.ListBean> videoBeans = videoBean.getData().getList();
                                    // Added unconditionally because this fetch runs only once,
                                    // from initView, so the opened item ends up first exactly
                                    // once.
                                    list.add(item);
                                    if (videoBeans != null && videoBeans.size() > 0) {
                                        // Removing at i shifts the next entry into slot i, so i--
                                        // makes the loop test that entry too. For example, with
                                        // ids [a, x, b] and item x, x is removed at i 1, i drops
                                        // to 0, and the loop then checks b at index 1. A null item
                                        // or id throws here and skips the adapter update.
                                        for (int i = 0; i < videoBeans.size(); i++) {
                                            if(item.getId().equals(videoBeans.get(i).getId())){
                                                videoBeans.remove(i);
                                                i--;
                                            }
                                        }
                                        list.addAll(videoBeans);
                                    }
                                    adapter.setNewData(list);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {

                                // The empty view appears only when the BaseBean check fails.
                                adapter.setEmptyView(notDataView);
                                adapter.notifyDataSetChanged();
                            }

                            // Both indicators are finished on every path: this one, the error
                            // callback and the catch.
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
                        refreshLayout.finishLoadmore();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                            // In this fetch a failing BaseBean check only ends the indicators; the
                            // empty view is shown when the VideoBean check fails instead.
                            if (baseBean.getCode() == 0 && baseBean.getData() != null) {
                                VideoBean videoBean = new Gson().fromJson(response, VideoBean.class);
                                if (videoBean != null && videoBean.getCode() == 0 && videoBean.getData() != null) {
                                    List<VideoBean.DataBean.ListBean> videoBeans = videoBean.getData().getList();
                                    // The opened item is added ahead of the first fetched page, and
                                    // copies with its id are dropped from each page.
                                    if (list.isEmpty()) list.add(item);
                                    // Same index-adjusted removal as in getMyInfoVideoData,
                                    // applied to each fetched page before it is appended.
                                    if (videoBeans != null && videoBeans.size() > 0) {
                                        for (int i = 0; i < videoBeans.size(); i++) {
                                            if(item.getId().equals(videoBeans.get(i).getId())){
                                                        videoBeans.remove(i);
                                                        i--;
                                                    }
                                        }

                                        list.addAll(videoBeans);
                                    }
                                    adapter.setNewData(list);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    adapter.setEmptyView(notDataView);
                                    adapter.notifyDataSetChanged();
                                }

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
        // The position argument does not choose the view. The player comes from the RecyclerView's
        // first attached child, and nothing happens when that child or its player is absent.
        if (recyclerView != null && recyclerView.getChildAt(0) != null) {
            JzvdStdTikTok jz = (JzvdStdTikTok) recyclerView.getChildAt(0).findViewById(R.id.videoplayer);
            if (jz != null) {
                jz.startVideoAfterPreloading();
            }
        }
    }

    /**
     * Kept in a field so the click listeners built inside customLayout can dismiss the picker;
     * each initPicker call replaces it with a new one.
     */
    private OptionsPickerView pvCustomOptions;

    private void initPicker() {
        // The selection callback is empty; the picker's actions come from the click listeners set
        // on its custom layout.
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
            }
        })

                .setLayoutRes(R.layout.pickerview_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        LinearLayout llJuBao = (LinearLayout) v.findViewById(R.id.llJuBao);
                        LinearLayout llLaHei = (LinearLayout) v.findViewById(R.id.llLaHei);
                        LinearLayout llCancle = (LinearLayout) v.findViewById(R.id.ll_cancle);

                        // Report and block each dismiss the picker, show a toast and finish the
                        // activity; neither changes the list or sends a request here.
                        llJuBao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomOptions.dismiss();
                                finish();
                                ToastHelper.showAlert(PlayVideoListActivity.this, "举报成功");
                            }
                        });
                        llLaHei.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomOptions.dismiss();
                                ToastHelper.showAlert(PlayVideoListActivity.this, "拉黑成功");
                                finish();
                            }
                        });
                        llCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })

                .isDialog(false)
                .build();

        pvCustomOptions.show();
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
