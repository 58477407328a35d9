/*
 * Builds a scrolling music home screen from one vertical list. Its adapter holds the new-song
 * rows, and header and footer views around them host their own horizontal, grid or carousel lists,
 * plus a banner and a marquee ad. onCreateView sends several independent HTTP requests, then
 * initView builds the adapters that their callbacks later fill and that pull-to-refresh fills
 * again. Tapping a song or a creation item turns the item or its fetched details into an
 * OnlineMusic and hands it to the audio player. A static handler lets other code reset the
 * status-bar color while this view exists.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import butterknife.ButterKnife;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.azoft.carousellayoutmanager.DefaultChildSelectionListener;
import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.AdvertiseActivity;
import com.ixvera.cn.jsmusicdemo.activity.AlbumActivity;
import com.ixvera.cn.jsmusicdemo.activity.CommentActivity;
import com.ixvera.cn.jsmusicdemo.activity.DianBoActivity;
import com.ixvera.cn.jsmusicdemo.activity.GeDanMusicListActivity;
import com.ixvera.cn.jsmusicdemo.activity.LoginActivity;
import com.ixvera.cn.jsmusicdemo.activity.MainActivity;
import com.ixvera.cn.jsmusicdemo.activity.MusicRankActivity;
import com.ixvera.cn.jsmusicdemo.activity.NewDiscActivity;
import com.ixvera.cn.jsmusicdemo.activity.NewMusicGoActivity;
import com.ixvera.cn.jsmusicdemo.activity.NewMusicPlateActivity;
import com.ixvera.cn.jsmusicdemo.activity.Play2Activity;
import com.ixvera.cn.jsmusicdemo.activity.RecommendActivity;
import com.ixvera.cn.jsmusicdemo.activity.SearchActivity;
import com.ixvera.cn.jsmusicdemo.activity.SingerMusicActivity;
import com.ixvera.cn.jsmusicdemo.activity.video.PlayVideoListActivity;
import com.ixvera.cn.jsmusicdemo.adapter.AdViewMF;
import com.ixvera.cn.jsmusicdemo.adapter.HotSong2Adapter;
import com.ixvera.cn.jsmusicdemo.adapter.MTimeMusicAdapter;
import com.ixvera.cn.jsmusicdemo.adapter.MusicFriend3Adapter;
import com.ixvera.cn.jsmusicdemo.adapter.NewRecordAdapter;
import com.ixvera.cn.jsmusicdemo.adapter.NewSongFirstAdapter;
import com.ixvera.cn.jsmusicdemo.adapter.NewSongUpAdapter;
import com.ixvera.cn.jsmusicdemo.adapter.video.VideoHomeAdapter;
import com.ixvera.cn.jsmusicdemo.bean.AdBean;
import com.ixvera.cn.jsmusicdemo.bean.BaseBean;
import com.ixvera.cn.jsmusicdemo.bean.DianBoBean;
import com.ixvera.cn.jsmusicdemo.bean.GetBannerBean;
import com.ixvera.cn.jsmusicdemo.bean.MTimeBean;
import com.ixvera.cn.jsmusicdemo.bean.MusicFriendBean;
import com.ixvera.cn.jsmusicdemo.bean.MusicHomeBean;
import com.ixvera.cn.jsmusicdemo.bean.VideoBean;
import com.ixvera.cn.jsmusicdemo.bean.model.MusicInfo;
import com.ixvera.cn.jsmusicdemo.bean.model.OneSong;
import com.ixvera.cn.jsmusicdemo.bean.model.OnlineMusic;
import com.ixvera.cn.jsmusicdemo.my.executor.PlayOnlineMusic;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.OtherUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.utils.utils.ToastUtils;
import com.ixvera.cn.jsmusicdemo.view.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The fragment itself is the click listener for the five shortcut tiles in the banner header, and
 * it dispatches them by view id in onClick.
 */
public class Music2Fragment extends Fragment implements View.OnClickListener {
    /**
     * These four fields are package-private so the generated binder can assign them. They are null
     * before bind and again after onDestroyView unbinds, which is why several callbacks test
     * refreshLayout first.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    LinearLayout llMusicSearch;
    CircleImageView ivMusicImage;
    private View view;
    /**
     * The screen's display metrics are read once in onCreateView. Their pixel width is kept in
     * width and used to size the banner.
     */
    private DisplayMetrics metric;
    private int width;
    private RecyclerView rv_make, rv_song_recomment, rv_new_dish, rv_recoder, rv_video, rv_friend;
    private LinearLayout ll_music_people, ll_ranking_list, ll_recommend, ll_classify_list, ll_charge, cv_ad;
    private MZBannerView banner;
    private View headView;
    private TextView tv_title_make_more, tv_title_make, tv_title_friend_more, tv_title_friend, tv_title_desc, tv_title_dish;
    private View footerMakerView, footerSongRecommentView, footerVideoView, footerRecoderView, footerNewDishView, footerFriendView, footerBottomView;
    private HotSong2Adapter hotSongAdapter;
    private NewSongFirstAdapter newSongadapter;
    private NewSongUpAdapter newDishadapter;
    private NewRecordAdapter recordAdapter;
    /**
     * This adapter and videoHomeAdapter are created with the fragment rather than in initView.
     * They already exist when getRecommMusicRecord and getVideoData are answered.
     */
    private MTimeMusicAdapter mTimeMusicAdapter = new MTimeMusicAdapter();
    private MusicFriend3Adapter friendAdapter;
    private VideoHomeAdapter videoHomeAdapter = new VideoHomeAdapter();
    private List<AdBean.DataBean.ListBean> list_ad;
    /**
     * Static, so it is shared by every instance of this class. UrlCallback writes the last parsed
     * song detail here from its parse step.
     */
    private static OneSong info;
    /**
     * Holds at most one element, the data object of the latest home response. MusicHomeCallback
     * clears it before adding.
     */
    private List<MusicHomeBean.DataBean> listBeab;
    private RelativeLayout fl_right_newsong, rl_header_title_main2;
    private RelativeLayout fl_right_jiuxin, fl_right_newdish;
    private MarqueeView mv_ad;
    /**
     * Creates the marquee item views from the ad list. It is attached to mv_ad in initView and
     * given data in AdCallback.
     */
    MarqueeFactory<RelativeLayout, AdBean.DataBean.ListBean> marqueeFactory;

    /**
     * Backs the banner pages. The page click listener indexes into it by page position.
     */
    private List<GetBannerBean.DataBean> bannerBeans;
    private static final String TAG = "MusicFragment";

    /**
     * Id of the most recently tapped new-song row, passed on to getSongDetail.
     */
    private String songid;

    /**
     * Request code for the login screen. onActivityResult matches it to tell MainActivity that the
     * login state changed.
     */
    public static final int REQUESTCODE_LOGIN = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // The layout is inflated with no parent, and the fragment returns it as its view.
       view = View.inflate(getActivity(), R.layout.fragment_music, null);
        StatusBarUtil.setColor(getActivity(), Color.parseColor("#FFFFFF"), 0);
        // Binding assigns recyclerView, refreshLayout and the other bound fields. initView
        // dereferences them, so this call must come before initView.
        ButterKnife.bind(this, view);
        metric = new DisplayMetrics();
        // Fills metric so that width is known before initView sizes the banner from it.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        width = metric.widthPixels;
        /*获取推荐音乐*/
        getRecommMusicRecord();
        /*获取推荐音乐视频*/
        getVideoData();
        /*获取轮播图数据*/
        getBannerData();
        /*获取广告数据*/
        getAdData();
        /*网络请求获取数据*/
        callNetData();
        // Unlike callNetData, getBannerData and getAdData, this request is sent without checking
        // the network type first.
        loadjiuxinData();
        /*数据适配*/
        initView();
        /*获取朋友圈数据*/
        getFriendCricle();
        // Built on the thread running onCreateView, so messages are handled on the main thread.
        // The static field is replaced each time a view is created. Only FIASH_Status resets the
        // status bar to white, and any other code is ignored. Returning false also lets the
        // Handler's own handleMessage run.
        handler_ = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == FIASH_Status) {
                    StatusBarUtil.setColor(getActivity(), Color.parseColor("#FFFFFF"), 0);

                }
                return false;
            }
        });

        return view;
    }

    /**
     * Wires pull-to-refresh, then builds the main list and attaches each section as a header or
     * footer. Header views appear in the order added: the banner with its shortcuts, then the
     * creation zone, then playlist recommendations. The new-song rows come next, followed by the
     * footers in the order added: new discs, on-demand, videos, social and the bottom view.
     */
    private void initView() {
        // Load-more is switched off because every request asks only for a fixed first page.
        refreshLayout.setEnableLoadmore(false);

        // A refresh sends again every request from onCreateView except getVideoData. Each of the
        // banner, ad and home callbacks calls finishRefresh, so the spinner stops at the first of
        // those to answer or fail.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRecommMusicRecord();
                getFriendCricle();
                /*获取轮播图数据*/
                getBannerData();
                /*获取广告数据*/
                getAdData();
                /*网络请求获取数据*/
                callNetData();
                loadjiuxinData();
            }
        });
        listBeab = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        newSongadapter = new NewSongFirstAdapter();
        // The adapter's own items are only the new-song rows. Every other section lives inside its
        // header and footer views.
        recyclerView.setAdapter(newSongadapter);
        newSongadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // BaseQuickAdapter reports the position with header views already subtracted. That
                // lets it index getData directly even though three headers sit above the rows.
                List<MusicHomeBean.DataBean.NewSongBean> newSong = newSongadapter.getData();
                MusicHomeBean.DataBean.NewSongBean newSongBean = newSong.get(position);
                songid = newSongBean.getId();
                // Only the details are requested here. Playback and the player screen start in
                // UrlCallback when the answer arrives.
                getSongDetail(songid);

            }
        });

        headView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_music_header, null);
        newSongadapter.addHeaderView(headView);
        banner = headView.findViewById(R.id.banner);
        banner.setMinimumWidth(width);
        // The minimum height is 40% of the screen width. For a width of 1080 px that gives
        // (int)(1080 * 0.4) = 432 px.
        banner.setMinimumHeight((int) ((double) width * 0.4));
        ll_music_people = headView.findViewById(R.id.ll_music_people);
        ll_ranking_list = headView.findViewById(R.id.ll_ranking_list);
        ll_recommend = headView.findViewById(R.id.ll_recommend);
        ll_classify_list = headView.findViewById(R.id.ll_classify_list);
        ll_charge = headView.findViewById(R.id.ll_charge);
        cv_ad = headView.findViewById(R.id.ll_ad);

        // The factory is attached while it still has no items. AdCallback gives it the ad list
        // later.
        marqueeFactory = new AdViewMF(getActivity());
        mv_ad = headView.findViewById(R.id.mv_ad);
        mv_ad.setMarqueeFactory(marqueeFactory);

        // All five tiles share this fragment's onClick, which picks the target screen by view id.
        ll_music_people.setOnClickListener(this);
        ll_ranking_list.setOnClickListener(this);
        ll_recommend.setOnClickListener(this);
        ll_classify_list.setOnClickListener(this);
        ll_charge.setOnClickListener(this);


        // The page index i selects from bannerBeans. Type "0" opens an album with its id and name,
        // "1" opens a playlist by id, and "2" treats the name as a web link. Any other type does
        // nothing. Calling equals on the literal keeps a null type from throwing.
        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                GetBannerBean.DataBean item = bannerBeans.get(i);
                if ("0".equals(item.getType())) { //专辑
                    Intent intent = new Intent(getActivity(), AlbumActivity.class);
                    intent.putExtra("gedanId", item.getId());
                    intent.putExtra("albumName", item.getName());

                    startActivity(intent);

                } else if ("1".equals(item.getType())) { //歌单
                    Intent intent = new Intent(getActivity(), GeDanMusicListActivity.class);
                    intent.putExtra("gedanId", item.getId());

                    startActivity(intent);

                } else if ("2".equals(item.getType())) { //广告html链接
                    String web_link = item.getName();
                    Intent intent = new Intent(getActivity(), AdvertiseActivity.class);
                    intent.putExtra("web_link", web_link);
                    startActivity(intent);
                }
            }
        });
        /*创作专区*/
        footerMakerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_re_men_tui_jian, null);
        // Every section inflates item_re_men_tui_jian separately, so each findViewById here
        // returns that section's own views and not another section's.
        rv_make = footerMakerView.findViewById(R.id.rv_item_hot);
        tv_title_make_more = (TextView) footerMakerView.findViewById(R.id.tv_more);
        tv_title_make_more.setText("[灵魂创作]");
        tv_title_make = (TextView) footerMakerView.findViewById(R.id.tv_title_desc);
        tv_title_make.setText("创作专区");
        // This becomes the second header, directly under the banner header.
        newSongadapter.addHeaderView(footerMakerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_make.setLayoutManager(linearLayoutManager);

        // Items come from getRecommMusicRecord, whose lyric text is prepared there for playData.
        rv_make.setAdapter(mTimeMusicAdapter);

        mTimeMusicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on this adapter holding MTimeBean list items only, as set in
                // getRecommMusicRecord.
                MTimeBean.DataBean.ListBean item = (MTimeBean.DataBean.ListBean) adapter.getData().get(position);
                playData(item);
            }
        });
        RelativeLayout fl_right_arow = footerMakerView.findViewById(R.id.fl_right_arow);
        fl_right_arow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts message code 2 to MusicHomeFragment's static handler. What that code does
                // is decided in that class, not here.
                MusicHomeFragment.handler_.obtainMessage(2).sendToTarget();
            }
        });
        /*精彩视频*/
        footerVideoView = LayoutInflater.from(getActivity()).inflate(R.layout.item_re_men_tui_jian, null);
        rv_video = footerVideoView.findViewById(R.id.rv_item_hot);
        // tv_title_desc is assigned again for the playlist section below. After initView it
        // therefore points to the playlist title, not to this one.
        tv_title_desc = (TextView) footerVideoView.findViewById(R.id.tv_title_desc);
        tv_title_desc.setText("精彩视频");
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_video.setLayoutManager(linearLayoutManager2);
        rv_video.setAdapter(videoHomeAdapter);
        // Sends the tapped video item as a Serializable extra along with num 1 to the video list
        // screen.
        videoHomeAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<VideoBean.DataBean.ListBean> data = adapter.getData();
            Intent intent = new Intent(getActivity(), PlayVideoListActivity.class);
            intent.putExtra("num", 1);
            intent.putExtra("item", (Serializable) data.get(position));

            startActivity(intent);
        });
        /*朋友圈*/
        friendAdapter = new MusicFriend3Adapter(getActivity());
        footerFriendView = LayoutInflater.from(getActivity()).inflate(R.layout.item_re_men_tui_jian, null);
        tv_title_friend_more = (TextView) footerFriendView.findViewById(R.id.tv_more);
        tv_title_friend_more.setText("[记录我 遇见你]");
        tv_title_friend = (TextView) footerFriendView.findViewById(R.id.tv_title_desc);
        tv_title_friend.setText("音乐社交");
        rv_friend = footerFriendView.findViewById(R.id.rv_item_hot);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getActivity());
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_friend.setLayoutManager(linearLayoutManager3);
        rv_friend.setAdapter(friendAdapter);
        //跳转到朋友圈界面
        RelativeLayout fl_right_arow_ = footerFriendView.findViewById(R.id.fl_right_arow);
        fl_right_arow_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts message code 3 to MainActivity's static handler, which decides what it
                // does.
                MainActivity.handler_.obtainMessage(3).sendToTarget();
            }
        });
        //跳转到单条朋友圈评论详情
        friendAdapter.setOnItemClickListener(new MusicFriend3Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(MusicFriendBean.DataBean item) {
                // The comment screen receives the post's id and also the whole post object under
                // "data".
                Intent in = new Intent(getActivity(), CommentActivity.class);
                in.putExtra("id", item.getId());
                in.putExtra("data", item);
                startActivity(in);
            }
        });
        // A favor tap needs a login. Without one, the login screen opens for a result and this tap
        // is dropped, so the user taps again after logging in. A null bean only shows an alert.
        friendAdapter.setOnItemFavorClickListener(bean -> {
            if (!isLoginWithJump(REQUESTCODE_LOGIN)) {
                return;
            }
            if (bean != null) {
                reloadFavorZone(bean);
            } else {
                ToastHelper.showAlert(getActivity(), "数据异常!");
            }
        });
        /*热门歌单*/
        footerSongRecommentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_re_men_tui_jian, null);
        rv_song_recomment = footerSongRecommentView.findViewById(R.id.rv_item_hot);
        tv_title_desc = (TextView) footerSongRecommentView.findViewById(R.id.tv_title_desc);
        fl_right_newsong = (RelativeLayout) footerSongRecommentView.findViewById(R.id.fl_right_arow);
        rl_header_title_main2 = (RelativeLayout) footerSongRecommentView.findViewById(R.id.rl_header_title_main2);
        // This section shows a second title row. The row opens NewMusicGoActivity, while the arrow
        // below opens NewMusicPlateActivity.
        rl_header_title_main2.setVisibility(View.VISIBLE);
        tv_title_desc.setText("歌单推荐");
        // Added as the third and last header, directly above the new-song rows.
        newSongadapter.addHeaderView(footerSongRecommentView);
        // Three playlists per row. The adapter is filled from the hot-song list in
        // MusicHomeCallback.
        GridLayoutManager gridLayoutManager01 = new GridLayoutManager(getActivity(), 3);
        rv_song_recomment.setLayoutManager(gridLayoutManager01);
        hotSongAdapter = new HotSong2Adapter();
        rv_song_recomment.setAdapter(hotSongAdapter);
        fl_right_newsong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), NewMusicPlateActivity.class);
                startActivity(intent);
            }
        });
        rl_header_title_main2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), NewMusicGoActivity.class);
                startActivity(intent);
            }
        });
        /*新碟上架*/
        footerNewDishView = LayoutInflater.from(getActivity()).inflate(R.layout.item_re_men_tui_jian, null);
        rv_new_dish = footerNewDishView.findViewById(R.id.rv_item_hot);
        tv_title_dish = (TextView) footerNewDishView.findViewById(R.id.tv_title_desc);
        fl_right_newdish = (RelativeLayout) footerNewDishView.findViewById(R.id.fl_right_arow);
        fl_right_newdish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), NewDiscActivity.class);
                startActivity(intent);
            }
        });

        tv_title_dish.setText("新碟上架");
        // The first footer, so the new-disc grid sits right below the new-song rows.
        newSongadapter.addFooterView(footerNewDishView);
        newDishadapter = new NewSongUpAdapter();
        rv_new_dish.setAdapter(newDishadapter);
        GridLayoutManager gridLayoutManager02 = new GridLayoutManager(getActivity(), 3);
        rv_new_dish.setLayoutManager(gridLayoutManager02);
        /*点播*/
        LinearLayout ll_right;
        footerRecoderView = LayoutInflater.from(getActivity()).inflate(R.layout.item_record_footer, null);
        rv_recoder = footerRecoderView.findViewById(R.id.rv_item_record);
        // The arrow and ll_right both open DianBoActivity.
        fl_right_jiuxin = (RelativeLayout) footerRecoderView.findViewById(R.id.fl_right_arow);
        ll_right = footerRecoderView.findViewById(R.id.ll_right);
        newSongadapter.addFooterView(footerRecoderView);
        fl_right_jiuxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), DianBoActivity.class);
                startActivity(intent);
            }
        });
        ll_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), DianBoActivity.class);
                startActivity(intent);

            }
        });
        // The zoom post-layout listener scales items by their distance from the carousel center.
        // The CenterScrollListener added below brings the nearest item to the center after a
        // scroll.
        final CarouselLayoutManager layoutManager_carou = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL);
        layoutManager_carou.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        layoutManager_carou.setMaxVisibleItems(2);
        rv_recoder.setLayoutManager(layoutManager_carou);
        // Adapter updates do not change the RecyclerView's own size, so it can skip measuring
        // itself again when they arrive.
        rv_recoder.setHasFixedSize(true);
        recordAdapter = new NewRecordAdapter();
        rv_recoder.setAdapter(recordAdapter);


        rv_recoder.addOnScrollListener(new CenterScrollListener());
        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClicked(final RecyclerView recyclerView, final CarouselLayoutManager carouselLayoutManager, final View v) {
                final int position = recyclerView.getChildLayoutPosition(v);
                final String msg = String.format(Locale.US, "Item %1$d was clicked", position);
            }
        }, rv_recoder, layoutManager_carou);
        // The video and social footers were built earlier but are added only here, after the
        // on-demand footer. This call order fixes where they appear on screen.
        newSongadapter.addFooterView(footerVideoView);
        newSongadapter.addFooterView(footerFriendView);

        /*页尾*/
        footerBottomView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_music_bottom, null);
        // Added last so it stays at the very end of the list.
        newSongadapter.addFooterView(footerBottomView);
    }


    /*精彩视频*/
    private void getVideoData() {
        String uid = SPHelper.getInstance().getString("uid");
        // Asks for page 1 with a limit of 6 videos for the stored uid.
        OkHttpUtils.get().url("http://api.backend.example/index.php/mtime/getRecommMusicVideo").addParams("user_id", uid).addParams("page", "1").addParams("limit", "6").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // refreshLayout is null once onDestroyView has unbound the fields, so a late error
                // returns early.
                if (refreshLayout == null) return;
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // The body is parsed twice: first as BaseBean to check code 0 and data, then
                    // as VideoBean for the list. A missing or empty list leaves the previous
                    // videos on screen.
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if (bean.getCode() == 0 && bean.getData() != null) {
                        VideoBean bean1 = new Gson().fromJson(response, VideoBean.class);
                        if (bean1 != null && bean1.getCode() == 0 && bean1.getData() != null) {
                            List<VideoBean.DataBean.ListBean> list = bean1.getData().getList();
                            if (list != null && list.size() > 0) {
                                videoHomeAdapter.setNewData(list);
                                videoHomeAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    // Any exception from parsing or a null field is caught below, and the refresh
                    // is finished there as well.
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadmore();
                        refreshLayout.finishRefresh();
                    }
                }
            }
        });
    }

    /*获得推荐歌曲*/
    private void getRecommMusicRecord() {
        // Fetches page 1 of up to 10 creation-zone records. This callback never ends a
        // pull-to-refresh, so stopping the spinner is left to the banner, ad and home callbacks.
        OkHttpUtils.get().url("http://api.backend.example/index.php/mtime/getRecommMusicRecord").addParams("page", "1")
                .addParams("limit", "10").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (refreshLayout == null) return;
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                BaseBean bean = null;
                try {
                    // Malformed JSON is caught here and leaves bean null, so the list keeps its
                    // previous items.
                    bean = new Gson().fromJson(response, BaseBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                    MTimeBean bean1 = new Gson().fromJson(response, MTimeBean.class);
                    if (bean1 != null && bean1.getCode() == 0 && bean1.getData() != null) {
                        List<MTimeBean.DataBean.ListBean> list = bean1.getData().getList();
                        if (list != null && list.size() > 0) {
                            for (MTimeBean.DataBean.ListBean item : list) {
                                if (item.getLyrics() != null && item.getLyrics().size() > 0) {
                                    String geciStr = "";
                                    for (int i = 0; i < item.getLyrics().size(); i++) {
                                        // Indexes 0 to 9 get a leading 0 so the fraction has two
                                        // digits, as with 10 and above.
                                        if (i <= 9) {
                                            geciStr += "[00:00.0" + i + "]" + item.getLyrics().get(i)
                                                    + "\n";
                                        } else {
                                            geciStr += "[00:00." + i + "]" + item.getLyrics().get(i)
                                                    + "\n";
                                        }
                                    }
                                    // Stored on the item so that playData can pass it as the
                                    // song's lyrics.
                                    item.setMyGeCi(geciStr);
                                }
                            }
                            // A non-empty answer replaces the whole list rather than appending to
                            // it.
                            mTimeMusicAdapter.setNewData(list);
                            mTimeMusicAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * 使用Glides加载圆角图片
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<GetBannerBean.DataBean> {
        /**
         * Each banner page gets its own holder from the creator in BannerCallback. The library
         * calls createView before onBind, so imageView is set by the time it is used.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
            imageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, GetBannerBean.DataBean data) {

            // Glides loads the page image with rounded corners into the view made by createView.
            Glides.getInstance().loadFilletImg(context, data.getImage(), imageView);
        }
    }

    /*获取朋友圈数据*/
    private void getFriendCricle() {
        // When Constant.getAPNType returns -1, no request is sent and nothing is shown.
        if (Constant.getAPNType(getActivity()) == -1) {
            return;
        }
        String uid = SPHelper.getInstance().getString("uid");
        // Sends num 1 and pageLen 6 with the stored uid. The answer replaces the horizontal social
        // list.
        OkHttpUtils.get()
                .url("http://api.backend.example/index.php/Info/friendsCir")
                .addParams("uid", uid + "")
                .addParams("num", "1")
                .addParams("pageLen", "6")
                .build()
                .execute(new StringCallback() {
                    // Errors are ignored, and the social list keeps whatever it showed before.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                            // A data value equal to the text "[]" skips the second parse, leaving
                            // the previous posts. Any exception from either parse is caught below.
                            if (bean.getCode() == 0 && bean.getData() != null && bean.getData() !=
                                    "" && !bean.getData().equals("[]")) {
                                MusicFriendBean bean1 = new Gson().fromJson(response, MusicFriendBean.class);
                                if (bean1.getCode() == 0) {
                                    // setItems replaces the adapter's items with this page.
                                    friendAdapter.setItems(bean1.getData());
                                    friendAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /*朋友圈点赞*/
    public void reloadFavorZone(MusicFriendBean.DataBean item) {
        if (Constant.getAPNType(getActivity()) != -1) {
            String uid = SPHelper.getInstance().getString("uid");
            OkHttpUtils.post()
                    .url("http://api.backend.example/index.php/Info/favorZone")
                    .addParams("uid", uid + "")
                    .addParams("dyn_id", item.getId())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastHelper.showAlert(getActivity(), "服务器异常!");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                            // The server's message is shown whatever code came back.
                            ToastHelper.showAlert(getActivity(), bean.getMsg());
                            List<MusicFriendBean.DataBean> newItems = new ArrayList<>();
                            // The copy holds the same post objects as the adapter, so setting a
                            // flag below also changes the adapter's current items.
                            newItems.addAll(friendAdapter.getList());
                            for (MusicFriendBean.DataBean news : newItems) {
                                if (item.getId().equals(news.getId())) {
                                    // The new flag comes from the tapped item's flag, not from
                                    // each entry. If the tapped item had 1, matching entries get
                                    // 0; any other value gives 1.
                                    if (item.getIs_favor() == 1) {
                                        news.setIs_favor(0);
                                    } else {
                                        news.setIs_favor(1);
                                    }
                                }
                            }
                            friendAdapter.setItems(newItems);
                            friendAdapter.notifyDataSetChanged();
                        }
                    });
        } else {
            ToastHelper.showAlert(getActivity(), "网络异常!");
        }

    }

    /**
     * Each of these three loaders shows its own toast with no network. onCreateView and every
     * refresh can therefore show three toasts in a row.
     */
    private void callNetData() {
        if (Constant.getAPNType(getActivity()) != -1) {
            OkHttpUtils.get().url("http://api.backend.example/index.php/Info/yinyueguan").build().execute(new MusicHomeCallback());
        } else {
            ToastHelper.showAlert(getActivity(), "网络异常！");
        }
    }

    /*轮播图*/
    private void getBannerData() {
        if (Constant.getAPNType(getActivity()) != -1) {
            // BannerCallback replaces bannerBeans and the banner pages.
            OkHttpUtils.get().url("http://api.backend.example/index.php/Info/banner").build().execute(new BannerCallback());
        } else {
            ToastHelper.showAlert(getActivity(), "网络异常!");
        }
    }

    /*广告*/
    private void getAdData() {
        if (Constant.getAPNType(getActivity()) != -1) {
            // Asks for type 1 ads; AdCallback fills the marquee and shows or hides the ad row.
            OkHttpUtils.get().url("http://api.backend.example/index.php/Info/get_ad_list").addParams("type", "1").build().execute(new AdCallback());
        } else {
            ToastHelper.showAlert(getActivity(), "网络异常!");
        }
    }

    /*加载数据*/
    private void loadjiuxinData() {
        // OneCallback fills the on-demand carousel with at most three entries.
        OkHttpUtils.get().url("http://api.backend.example/index.php/Info/zhaunjiShop").build().execute(new OneCallback());
    }


    /**
     * Sends dianbo 0 and the stored user id. The song id is also kept in UrlCallback so the built
     * OnlineMusic carries the tapped id.
     */
    public void getSongDetail(String songid) {
        OkHttpUtils.get()
                .url("http://api.backend.example/index.php/Info/getSongOne")
                .addParams("songId", songid + "")
                .addParams("dianbo", "0")
                .addParams("userId", SPHelper.getInstance().getString("uid"))
                .build()
                .execute(new UrlCallback(songid));
    }

    /**
     * parseNetworkResponse runs on the HTTP library's worker thread, and onResponse and onError
     * are delivered afterwards on the main thread. That is why the view work happens only in
     * onResponse.
     */
    private class UrlCallback extends com.zhy.http.okhttp.callback.Callback<OneSong> {
        private String songid;
        private MusicInfo musicInfo;

        public UrlCallback(String songid) {
            this.songid = songid;
        }

        @Override
        public OneSong parseNetworkResponse(Response response, int id) throws Exception {
            // The parsed detail is also stored in the static info field before it is returned.
            info = new Gson().fromJson(response.body().string(), OneSong.class);
            return info;
        }

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(OneSong response, int id) {
            Log.d("歌曲数据：", "-111-" + response.getData().getSingerName());
            System.out.println("歌曲数据：" + response.getData().toString());
            OnlineMusic music = new OnlineMusic();
            music.setSong_id(songid);
            music.setArtist_name(response.getData().getSingerName());
            // Concatenating with "" always makes these text. A null album name or title becomes
            // the four letters "null" rather than null.
            music.setAlbum_title("" + response.getData().getZjName());
            music.setTitle("" + response.getData().getSong());
            music.setLrclink(response.getData().getGeci());
            music.setPic_big(response.getData().getImage());
            // The duration is converted with OtherUtils.Seconde2Mills and stored as text.
            music.setDuration("" + OtherUtils.Seconde2Mills(response.getData().getDuration()));
            music.setPath(response.getData().getLink());
            music.setGeci(response.getData().getGeci());
            // play only starts the asynchronous fetch and playback. The player screen below opens
            // without waiting for it.
            play(music);
            // The song still plays when the hall has gone before its answer; only now playing
            // isn't opened.
            if (getActivity() == null) return;
            Intent intent = new Intent(getActivity(), Play2Activity.class);
            startActivity(intent);

        }
    }

    //广告轮播条/////////////////////////////////////
    private class AdCallback extends com.zhy.http.okhttp.callback.Callback<AdBean> {
        @Override
        public AdBean parseNetworkResponse(Response response, int id) throws Exception {
            // The body is read as a string once, then parsed on the worker thread.
            String string = response.body().string();


            AdBean musicBean = new Gson().fromJson(string, AdBean.class);

            return musicBean;

        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // A late error after unbinding is ignored, as refreshLayout is then null.
            if (refreshLayout == null) return;
            ToastHelper.showAlert(getActivity(), "请求出错！");
            refreshLayout.finishRefresh();

        }

        @Override
        public void onResponse(AdBean response, int id) {
            refreshLayout.finishRefresh();
            // Code -1 means no data and only shows a toast. Otherwise a non-empty list shows the
            // ad row and feeds the marquee, and a missing or empty list hides the row.
            if (response.getCode() == -1) {
                ToastHelper.showAlert(getActivity(), "无数据！");
            } else {
                if (response.getData() != null && response.getData().getList() != null &&
                        response.getData().getList().size() > 0) {
                    cv_ad.setVisibility(View.VISIBLE);
                    list_ad = response.getData().getList();
                    marqueeFactory.setData(list_ad);
                    // The item listener is installed again on each answer. The int types 0, 1 and
                    // 2 mean album, playlist and web link, as the banner's string types do. A null
                    // or empty id, or link for type 2, makes the tap do nothing.
                    mv_ad.setOnItemClickListener(new OnItemClickListener<RelativeLayout,
                            AdBean.DataBean.ListBean>() {
                        @Override
                        public void onItemClickListener(RelativeLayout mView, AdBean.DataBean.ListBean mData,
                                                        int mPosition) {
                            if (mData.getType() == 0) { // 专辑
                                if (mData.getId() != null && !mData.getId().equals("")) {
                                    Intent intent = new Intent(getActivity(), AlbumActivity.class);
                                    intent.putExtra("gedanId", mData.getId());
                                    intent.putExtra("albumName", mData.getName());
                                    startActivity(intent);
                                }
                            } else if (mData.getType() == 1) { // 歌单
                                if (mData.getId() != null && !mData.getId().equals("")) {

                                    Intent intent = new Intent(getActivity(), GeDanMusicListActivity.class);
                                    intent.putExtra("gedanId", mData.getId());
                                    startActivity(intent);
                                }
                            } else if (mData.getType() == 2) { // 广告html链接
                                if (mData.getName() != null && !mData.getName().equals("")) {
                                    String web_link = mData.getName();
                                    Intent intent = new Intent(getActivity(), AdvertiseActivity.class);
                                    intent.putExtra("web_link", web_link);
                                    startActivity(intent);
                                }

                            }
                        }
                    });
                    // New items slide in from the bottom and old ones leave at the top.
                    // startFlipping begins cycling through the ads.
                    mv_ad.setInAndOutAnim(R.anim.in_bottom, R.anim.out_top);
                    mv_ad.startFlipping();

                } else {
                    cv_ad.setVisibility(View.GONE);
                }
            }
        }
    }


    private class BannerCallback extends com.zhy.http.okhttp.callback.Callback<GetBannerBean> {
        @Override
        public GetBannerBean parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            GetBannerBean musicBean = new Gson().fromJson(string, GetBannerBean.class);

            return musicBean;

        }

        @Override
        public void onError(Call call, Exception e, int id) {
            if (refreshLayout == null) return;
            ToastHelper.showAlert(getActivity(), "请求出错！");
            refreshLayout.finishRefresh();

        }

        @Override
        public void onResponse(GetBannerBean response, int id) {
            refreshLayout.finishRefresh();
            // Code -1 only shows a toast. Otherwise a non-empty list replaces the banner pages.
            if (response.getCode() == -1) {
                //没有更多数据
                ToastHelper.showAlert(getActivity(), "无数据！");

            } else {
                bannerBeans = response.getData();
                if (bannerBeans != null && bannerBeans.size() > 0) {

                    // 设置数据
                    banner.setPages(bannerBeans, new MZHolderCreator<BannerPaddingViewHolder>() {
                        @Override
                        public BannerPaddingViewHolder createViewHolder() {
                            return new BannerPaddingViewHolder();
                        }
                    });

                }
            }

        }
    }

    private class MusicHomeCallback extends com.zhy.http.okhttp.callback.Callback<MusicHomeBean> {
        @Override
        public MusicHomeBean parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();

            MusicHomeBean musicBean = new Gson().fromJson(string, MusicHomeBean.class);

            return musicBean;

        }

        @Override
        public void onError(Call call, Exception e, int id) {
            if (refreshLayout == null) return;
            refreshLayout.finishRefresh();
        }

        @Override
        public void onResponse(MusicHomeBean response, int id) {
            refreshLayout.finishRefresh();
            // listBeab is emptied first, so after the add below get(0) is always this response's
            // data. On code -1 the data object itself is shown as the toast text.
            listBeab.clear();

            if (response.getCode() == -1) {
                ToastHelper.showAlert(getActivity(), "" + response.getData());
            } else {
                listBeab.add(response.getData());
                LogUtils.e(TAG, response.getData().toString());
                if (listBeab != null && listBeab.size() > 0) {
                    // Hot songs are set as they come, with no size check.
                    hotSongAdapter.setNewData(listBeab.get(0).getHotSong());
                    hotSongAdapter.notifyDataSetChanged();
                    // New songs and new discs are each capped at three. With 5 new songs,
                    // subList(0, 3) shows the first three; with 2, both are shown. An empty or
                    // missing list leaves the old rows.
                    if (listBeab.get(0).getNewSong() != null && listBeab.get(0).getNewSong().size() > 0) {
                        if (listBeab.get(0).getNewSong().size() > 3) {
                            newSongadapter.setNewData(listBeab.get(0).getNewSong().subList(0, 3));

                        } else {
                            newSongadapter.setNewData(listBeab.get(0).getNewSong());

                        }
                        newSongadapter.notifyDataSetChanged();
                    }
                    if (listBeab.get(0).getXindie() != null && listBeab.get(0).getXindie().size() > 0) {
                        if (listBeab.get(0).getXindie().size() > 3) {
                            newDishadapter.setNewData(listBeab.get(0).getXindie().subList(0, 3));

                        } else {
                            newDishadapter.setNewData(listBeab.get(0).getXindie());

                        }
                        newDishadapter.notifyDataSetChanged();

                    }


                }
            }
        }
    }

    private class OneCallback extends com.zhy.http.okhttp.callback.Callback<DianBoBean> {
        @Override
        public DianBoBean parseNetworkResponse(Response response, int id) throws Exception {
            DianBoBean shoplistBean = new Gson().fromJson(response.body().string(), DianBoBean.class);

            return shoplistBean;

        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Any request or parse failure shows the server-error string.
            ToastHelper.showAlert(getActivity(), R.string.erro_server);
        }


        @Override
        public void onResponse(DianBoBean response, int id) {
            // Code 0 with a non-empty "new" list fills the carousel with at most three entries,
            // taken with subList. Code 0 with no entries changes nothing, and any other code shows
            // the no-data toast.
            if (response.getCode() == 0) {


                if (response.getData() != null && response.getData().getDataList() != null && response
                        .getData().getDataList().getNew() != null && response.getData().getDataList()
                        .getNew().size() > 0) {
                    if (response.getData().getDataList().getNew().size() > 3) {
                        recordAdapter.setNewData(response.getData().getDataList().getNew().subList(0, 3));
                    } else {
                        recordAdapter.setNewData(response.getData().getDataList().getNew());
                    }
                    recordAdapter.notifyDataSetChanged();
                }
            } else {
                ToastHelper.showAlert(getActivity(), R.string.no_data);
            }


        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops queued messages and nulls the static handler, so status-bar messages stop once the
        // view is gone. The unbind that follows nulls the bound fields, which the callbacks test.
        if (handler_ != null) {
            handler_.removeCallbacksAndMessages(null);
            handler_ = null;
        }
        ButterKnife.unbind(this);
    }

    /**
     * Reached only through the binder's click listeners. The search bar opens SearchActivity and
     * the round image opens Play2Activity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_music_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.iv_music_image:
                startActivity(new Intent(getActivity(), Play2Activity.class));
                break;
        }
    }

    /**
     * Resolves the OnlineMusic through PlayOnlineMusic. On success the resulting Music is added to
     * the shared AudioPlayer and played; on failure a toast says it cannot play.
     */
    private void play(OnlineMusic response) {
        new PlayOnlineMusic(getActivity(), response) {

            @Override
            public void onPrepare() {
            }

            @Override
            public void onExecuteSuccess(Music music) {
                AudioPlayer.get().addAndPlay(music);
            }

            @Override
            public void onExecuteFail(Exception e) {
                ToastUtils.show(R.string.unable_to_play);
            }
        }.execute();
    }


    /*创作专区*/
    private void playData(MTimeBean.DataBean.ListBean item) {
        // Creation-zone items are marked with isRecord 1. A blank nickname or name is replaced by
        // "jx", or by "jxtitle" for the title. The lyrics are the timed text built in
        // getRecommMusicRecord and stay unset for items without lyric lines.
        OnlineMusic music = new OnlineMusic();
        music.setSong_id(item.getId());
        music.setIsRecord(1);
        music.setArtist_name(!StringUtils.isBlank(item.getNickname()) ? item.getNickname() : "jx");
        music.setAlbum_title(!StringUtils.isBlank(item.getName()) ? item.getName() : "jx");
        music.setTitle(!StringUtils.isBlank(item.getName()) ? item.getName() : "jxtitle");
        music.setGeci(item.getMyGeCi());// 歌词
        music.setPic_big(item.getThumb());
        music.setDuration("" + OtherUtils.Seconde2Mills(item.getDuration()));
        music.setPath(item.getUrl());
        play(music);
    }


    @Override
    public void onClick(View v) {
        // Only the five tiles registered in initView use this listener, so each click matches one
        // of the cases.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.ll_music_people:// 歌手
                intent = new Intent(getActivity(), SingerMusicActivity.class);
                break;
            case R.id.ll_ranking_list:// 排行榜
                intent = new Intent(getActivity(), MusicRankActivity.class);
                break;
            case R.id.ll_recommend:// 推荐
                intent = new Intent(getActivity(), RecommendActivity.class);

                break;
            case R.id.ll_classify_list:// 分类歌单
                intent = new Intent(getActivity(), NewMusicPlateActivity.class);

                break;
            case R.id.ll_charge:// 点播
                intent = new Intent(getActivity(), DianBoActivity.class);
                break;
        }
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK from the login screen started with REQUESTCODE_LOGIN triggers an
        // update. The cast expects the host activity to be MainActivity.
        if (requestCode == REQUESTCODE_LOGIN && resultCode == Activity.RESULT_OK) {
            ((MainActivity) getActivity()).loginStatusChangeUpdateSelf();
        }
    }

    public boolean isLoginWithJump(int requestCode) {
        // Reads the stored is_login flag. If it is false, the login screen is started for a result
        // with the given code, and false tells the caller to stop.
        boolean status = SPHelper.getInstance().getBoolean("is_login");
        if (status) {
            return true;
        } else {
            LoginActivity.actionStartForResult(Music2Fragment.this, requestCode);
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        if (banner != null) {
            banner.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //暂停轮播
        if (banner != null) {
            banner.pause();
        }
    }

    /**
     * The message code that makes handler_ reset the status bar to white.
     */
    public static final int FIASH_Status = 0x002;
    /**
     * Set in onCreateView and nulled in onDestroyView, so anyone posting to it must check for null
     * first.
     */
    public static Handler handler_;
}
