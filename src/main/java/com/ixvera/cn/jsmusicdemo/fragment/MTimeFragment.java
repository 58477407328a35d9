/*
 * Shows a paged feed of recorded songs in a RecyclerView inside a pull-to-refresh layout, and
 * plays the entry that scrolls into full view. onCreateView binds the views and calls initMyView,
 * which empties the shared AudioPlayer queue, wires the touch, scroll, refresh, load-more and
 * item-click listeners, and loads page one through getRecommMusicRecord. Downloaded items go into
 * one list that the adapter displays, and each item's play flag marks the row being played. The
 * canPlay flag stops scrolling from starting another song until the scroll state changes or a load
 * succeeds. playData turns an item into an OnlineMusic, and play hands it to PlayOnlineMusic,
 * whose success callback adds the song to AudioPlayer.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anet.channel.util.StringUtils;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.LoginActivity;
import com.ixvera.cn.jsmusicdemo.activity.MainActivity;
import com.ixvera.cn.jsmusicdemo.activity.MyInfoActivity;
import com.ixvera.cn.jsmusicdemo.adapter.MTimeAdapter;
import com.ixvera.cn.jsmusicdemo.bean.BaseBean;
import com.ixvera.cn.jsmusicdemo.bean.MTimeBean;
import com.ixvera.cn.jsmusicdemo.bean.model.OnlineMusic;
import com.ixvera.cn.jsmusicdemo.custom_class.MusicShareListener;
import com.ixvera.cn.jsmusicdemo.my.executor.PlayOnlineMusic;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.OtherUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ShareHelper;
import com.ixvera.cn.jsmusicdemo.utils.utils.ToastUtils;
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

public class MTimeFragment extends Fragment {
    /**
     * The two view fields are package-visible so the binder in this package can assign and clear
     * them. They are null before onCreateView and after onDestroyView.
     */
    RecyclerView recycleView;
    SmartRefreshLayout refreshLayout;

    /**
     * Backing data for the adapter. Every setNewData call passes this same list, and the scroll
     * and click handlers find items in it by id.
     */
    private List<MTimeBean.DataBean.ListBean> list = new ArrayList<>();
    private MTimeAdapter adapter = new MTimeAdapter();
    /**
     * Page number sent to the server, starting at 1. Refresh resets it, load-more raises it, and a
     * failed request lowers it again when it is above 1.
     */
    private int num = 1;
    private LinearLayoutManager linearLayoutManager;
    private View notDataView;
    private int INVALID_POINTER = -1;
    /**
     * Id of the pointer whose start position is recorded. It holds -1 until a finger goes down.
     */
    private int scrollPointerId = INVALID_POINTER;
    private int initialTouchX;
    private int initialTouchY;
    /**
     * Gate for scroll-driven playback. A scroll-state change or a successful load sets it, and it
     * is cleared just before playData starts a song.
     */
    private boolean canPlay = false;
    /**
     * 启动登陆界面的 RequestCode
     */
    public static final int REQUESTCODE_LOGIN = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_mtime, null);
        // Binding must come before initMyView, which uses recycleView and refreshLayout at once.
        ButterKnife.bind(this, view);
        initMyView();
        return view;
    }

    private void initMyView() {
//清空当前播放列表
        List<Music> musicList = AudioPlayer.get().getMusicList();
        if (musicList != null && musicList.size() > 0) {
            // Deleting from the last index down keeps each remaining index valid, because removing
            // a song never shifts the songs before it.
            for (int i = musicList.size() - 1; i >= 0; i--) {
                AudioPlayer.get().delete(i);
            }
        }
        // Inflated against the list's parent for its layout params but not attached. The adapter
        // shows it as the empty view when the server reports an error or returns no data.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.view_no_data, (ViewGroup) recycleView.getParent(), false);
        recycleView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            //记录触摸点位置，事件本身不拦截
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e == null) {
                    return false;
                }
                int action = MotionEventCompat.getActionMasked(e);
                final int actionIndex = MotionEventCompat.getActionIndex(e);

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Pointer 0 is the first finger, and its coordinates become the start
                        // point for move deltas.
                        scrollPointerId = MotionEventCompat.getPointerId(e, 0);
                        // Adding 0.5 before rounding moves the value up: x = 10.3 gives
                        // round(10.8) = 11.
                        initialTouchX = Math.round(e.getX() + 0.5f);
                        initialTouchY = Math.round(e.getY() + 0.5f);
                        break;
                    // A second finger takes over as the tracked pointer and resets the start
                    // point.
                    case MotionEventCompat.ACTION_POINTER_DOWN:
                        scrollPointerId = MotionEventCompat.getPointerId(e, actionIndex);
                        initialTouchX = Math.round(MotionEventCompat.getX(e, actionIndex) + 0.5f);
                        initialTouchY = Math.round(MotionEventCompat.getY(e, actionIndex) + 0.5f);
                        break;
                    case MotionEvent.ACTION_MOVE: {
                        // If the tracked pointer is no longer in the event, the move is ignored.
                        final int index = MotionEventCompat.findPointerIndex(e, scrollPointerId);
                        if (index < 0) {
                            return false;
                        }
                        final int x = Math.round(MotionEventCompat.getX(e, index) + 0.5f);
                        final int y = Math.round(MotionEventCompat.getY(e, index) + 0.5f);
                        int state = rv.getScrollState();
                        // Deltas from the start point are compared, horizontal against vertical,
                        // only while the list is not already being dragged.
                        if (state != rv.SCROLL_STATE_DRAGGING) {
                            final int dx = x - initialTouchX;
                            final int dy = y - initialTouchY;
                            final int absDx = Math.abs(dx);
                            final int absDy = Math.abs(dy);
                            if (absDx > absDy) {
                                rv.requestDisallowInterceptTouchEvent(false);
                            } else {
                                rv.requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                    break;
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滚动状态变化后允许播放音乐
                canPlay = true;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //获取最后一个完全可见的Item的Position值
                int pos = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                LogUtils.i("pos====", pos + "");
                // Guards against -1, which is reported when no item is fully visible, and against
                // a position past the end of the list.
                if (pos < 0 || pos >= list.size()) return;
                MTimeBean.DataBean.ListBean bean = list.get(pos);
                if (AudioPlayer.get().isPlaying()) {
                    Music music = AudioPlayer.get().getPlayMusic();
                    // Item ids must parse as a long, otherwise parseLong throws
                    // NumberFormatException inside this callback.
                    long id = Long.parseLong(bean.getId());
                    //判断正在播放的是否是当前可见的歌曲
                    if (music.getSongId() != id && canPlay) {
                        // Items with the visible item's id get the play flag and all others lose
                        // it, so the adapter draws a single playing row.
                        for (MTimeBean.DataBean.ListBean bean1 : list) {
                            if (bean1.getId().equals(bean.getId())) {
                                bean1.setPlay(true);
                            } else {
                                bean1.setPlay(false);
                            }
                        }
                        // Closing the gate before playData keeps the following onScrolled calls of
                        // the same scroll from starting the song again.
                        canPlay = false;
                        playData(bean);
                        adapter.setNewData(list);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // When nothing is playing, the fully visible item starts as soon as the gate
                    // is open.
                    if (canPlay) {
                        for (MTimeBean.DataBean.ListBean bean1 : list) {
                            if (bean1.getId().equals(bean.getId())) {
                                bean1.setPlay(true);
                            } else {
                                bean1.setPlay(false);
                            }
                        }
                        canPlay = false;
                        playData(bean);
                        adapter.setNewData(list);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // The scroll listener above reads this field, and it is set here before the adapter is
        // attached.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setAdapter(adapter);
        // Loads page 1, since num still holds its starting value.
        getRecommMusicRecord();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 1, so onResponse replaces the list instead of
                // appending to it.
                num = 1;
                getRecommMusicRecord();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page. onResponse appends it, and onError steps num
                // back if the request fails.
                num = num + 1;
                getRecommMusicRecord();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the adapter's data, which is the same list passed in through
                // setNewData.
                MTimeBean.DataBean.ListBean bean = (MTimeBean.DataBean.ListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_user_header:
                        boolean isLogin = SPHelper.getInstance().getBoolean("is_login");
                        if (!isLogin) {
                            // Without a login, a header click opens the login screen for a result
                            // and skips the profile screen.
                            LoginActivity.actionStartForResult(getActivity(), MainActivity.REQUEST_CODE_LOGIN);
                            break;
                        }
                        Intent intent = new Intent(getActivity(), MyInfoActivity.class);
                        intent.putExtra("userId", bean.getU_id());
                        startActivity(intent);
                        break;
                    case R.id.ll_favor:
                        // Flips the clicked item's favor flag when its id is found in list, then
                        // redraws only that row.
                        for (MTimeBean.DataBean.ListBean bean1 : list) {
                            if (bean1.getId().equals(bean.getId())) {
                                if (bean.isFavor()) {
                                    bean.setFavor(false);
                                } else {
                                    bean.setFavor(true);
                                }
                            }
                        }
                        adapter.setNewData(list);
                        adapter.notifyItemChanged(position);
                        break;
                    case R.id.ll_share:
                        // Shares the item's nickname, name, thumbnail and url. The listener
                        // receives the item id as text.
                        ShareHelper.requestShareData(getActivity(), bean.getNickname(), bean.getName(), bean.getThumb(), bean.getUrl(), new MusicShareListener(getActivity(), "" + bean.getId()));
                        break;
                    case R.id.ll_play:
                        for (MTimeBean.DataBean.ListBean bean1 : list) {
                            if (bean1.getId().equals(bean.getId())) {
                                // Clicking the row already marked as playing clears its flag and
                                // calls AudioPlayer.playPause. Clicking another row marks that
                                // row, clears the rest and loads it through playData.
                                if (bean.isPlay()) {
                                    bean1.setPlay(false);
                                    AudioPlayer.get().playPause();
                                } else {
                                    bean1.setPlay(true);
                                    playData(bean);
                                }
                            } else {
                                bean1.setPlay(false);
                            }
                        }
                        adapter.setNewData(list);
                        // A full redraw is used because up to two rows change their play state.
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void getRecommMusicRecord() {
        // Sends num as the page parameter along with a fixed limit. Success and failure are
        // handled in the StringCallback below.
        OkHttpUtils.get()
                .url("http://backend.example/index.php/mtime/getRecommMusicRecord")
                .addParams("page", "" + num)
                .addParams("limit", "" + 10000)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request leaves list as it is, steps a load-more page back and
                        // stops both indicators.
                        if (num > 1) {
                            num = num - 1;
                        }
                        // unbind sets the bound fields to null, so a callback that arrives after
                        // onDestroyView returns here.
                        if (refreshLayout == null) return;
                        refreshLayout.finishLoadmore();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            //初步解析，判断状态
                            BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                            // A nonzero code or missing data shows the empty view and leaves list
                            // untouched.
                            if (baseBean.getCode() != 0 || baseBean.getData() == null) {
                                adapter.setEmptyView(notDataView);
                                adapter.notifyDataSetChanged();
                            } else {
                                //解析数据
                                MTimeBean bean = new Gson().fromJson(response, MTimeBean.class);
                                // The response is parsed a second time into the full model. An
                                // empty or missing page changes nothing.
                                if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                                    List<MTimeBean.DataBean.ListBean> mlist = bean.getData().getList();
                                    if (mlist != null && mlist.size() > 0) {
                                        // Page 1 replaces the list, and later pages are appended
                                        // to it.
                                        if (num == 1) {
                                            list.clear();
                                            list.addAll(mlist);
                                        } else {
                                            list.addAll(mlist);
                                        }
                                        // Every item, old and new, has its lyric text rebuilt on
                                        // each response.
                                        for (MTimeBean.DataBean.ListBean bean1 : list) {
                                            if (bean1.getLyrics() == null || bean1.getLyrics().size() <= 0) {

                                            } else {
                                                String myGre = "";
                                                for (int i = 0; i < bean1.getLyrics().size(); i++) {
                                                    // Each lyric line gets a timestamp built from its
                                                    // index: index 3 gives [00:00.03] and index 12 gives
                                                    // [00:00.12], so the lines keep their order.
                                                    if (i <= 9) {
                                                        myGre = myGre + "[00:00.0" + i + "]" + bean1.getLyrics().get(i) + "\n";
                                                    } else {
                                                        myGre = myGre + "[00:00." + i + "]" + bean1.getLyrics().get(i) + "\n";
                                                    }
                                                }
                                                // playData later passes this text to the player as
                                                // the song's lyrics.
                                                bean1.setMyGeCi(myGre);
                                            }
                                        }
                                        adapter.setNewData(list);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                            // Both indicators stop whether or not data arrived. The catch below
                            // does the same after a parse failure.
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

    /**
     * 播放数据
     * 设置播放时的歌词
     */
    private void playData(MTimeBean.DataBean.ListBean bean) {
        // Copies the item into an OnlineMusic. A blank nickname or name falls back to fixed
        // strings.
        OnlineMusic music = new OnlineMusic();
        music.setSong_id(bean.getId());
        music.setIsRecord(1);//区分录音的歌
        music.setArtist_name(StringUtils.isBlank(bean.getNickname()) ? "jx" : bean.getNickname());
        music.setAlbum_title(StringUtils.isBlank(bean.getName()) ? "jx" : bean.getName());
        music.setTitle(StringUtils.isBlank(bean.getName()) ? "jxtitle" : bean.getName());
        music.setGeci(bean.getMyGeCi());
        music.setPic_big(bean.getThumb());
        // The duration is converted with OtherUtils.Seconde2Mills and stored as a string.
        music.setDuration("" + OtherUtils.Seconde2Mills(bean.getDuration()));
        music.setPath(bean.getUrl());
        play(music);
    }

    private void play(OnlineMusic onlineMusic) {
        // PlayOnlineMusic runs the load when execute is called and reports back through these
        // three callbacks.
        new PlayOnlineMusic(getActivity(), onlineMusic) {
            @Override
            public void onPrepare() {
            }

            @Override
            public void onExecuteSuccess(Music music) {
                // A successful load reopens the gate for scroll-driven playback before the song is
                // queued and played.
                canPlay = true;
                AudioPlayer.get().addAndPlay(music);
            }

            @Override
            public void onExecuteFail(Exception e) {
                // A failed load only shows a toast.
                ToastUtils.show(R.string.unable_to_play);
            }
        }.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets recycleView and refreshLayout to null, which is why the request callbacks
        // check refreshLayout before using it.
        ButterKnife.unbind(this);
    }
}
