/*
 * Shows one type of accompaniment track as a list paged 20 entries per request, with
 * pull-to-refresh and load-more from a SmartRefreshLayout. The type comes from the int argument
 * "type". page and list are shared by the refresh, load-more and reply callbacks: page 1 replaces
 * list and higher pages append to it. Tapping a row plays it through PlayOnlineMusic and, when
 * AccompanyMainActivity.handler_ is set, posts the row there as message 1. Tapping its
 * iv_accompany_lover child sends a favourite request for its id.
 */
package com.ixvera.cn.jsmusicdemo.fragment.makemusic;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anet.channel.util.StringUtils;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.makemusic.AccompanyMainActivity;
import com.ixvera.cn.jsmusicdemo.adapter.AccompanyListAdapter;
import com.ixvera.cn.jsmusicdemo.bean.AccompanyMainBean;
import com.ixvera.cn.jsmusicdemo.bean.model.OnlineMusic;
import com.ixvera.cn.jsmusicdemo.my.executor.PlayOnlineMusic;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;
import com.ixvera.cn.jsmusicdemo.utils.OtherUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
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

public class AccompanyListFragment extends Fragment {

    RecyclerView recycleView;
    SmartRefreshLayout refreshLayout;


    /**
     * The adapter and list belong to the fragment, not its view, so they survive onDestroyView and
     * are reused when the view is rebuilt.
     */
    private AccompanyListAdapter mAdapter = new AccompanyListAdapter();
    private List<AccompanyMainBean.DataBean.ListBean> list = new ArrayList<>();
    private int type = 0;
    /**
     * page is the 1-based index of the last page requested.
     */
    private int page = 1;
    private View notDataView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_accompany_list, null);
        ButterKnife.bind(this, view);

        // getArguments() must be non-null; a bundle without "type" falls back to 0, which is then
        // sent as the type parameter.
        type = getArguments().getInt("type", 0);
        initMyView();

        return view;
    }

    /**
     * 控件初始化
     */
    private void initMyView() {
        // Inflating against the list's parent without attaching gives the view matching layout
        // params but keeps it out of the hierarchy until the adapter uses it as its empty view.
        notDataView = LayoutInflater.from(getActivity()).inflate(R.layout.view_no_data, (ViewGroup) recycleView.getParent(), false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(mAdapter);

        // The first request goes out before the listeners exist, with page still 1, so its reply
        // replaces the list.
        loadData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent, and onError moves it back if
                // the request fails.
                page++;
                loadData();
            }
        });
        mAdapter.setOnItemClickListener(
                new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The row comes from the adapter's data, which is the list field handed
                        // over by setNewData.
                        final AccompanyMainBean.DataBean.ListBean listBean = (AccompanyMainBean.DataBean.ListBean) adapter.getData().get(position);
                        playData(listBean);
                        // handler_ is a static field of another class and may be null. The message
                        // carries what 1 and the row bean as obj.
                        if (AccompanyMainActivity.handler_ != null) {
                            Message msg = AccompanyMainActivity.handler_.obtainMessage(1);
                            msg.obj = listBean;
                            msg.sendToTarget();
                        }

                    }
                }
        );
        mAdapter.setOnItemChildClickListener(
                new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        AccompanyMainBean.DataBean.ListBean listBean = (AccompanyMainBean.DataBean.ListBean) adapter.getData().get(position);
                        switch (view.getId()) {
                            case R.id.iv_accompany_lover:
                                loverData(listBean.getId());
                                break;
                        }

                    }
                }
        );
    }

    /**
     * A blank singer or name falls back to fixed placeholder text, so the artist, album and title
     * are never blank. The duration passes through Seconde2Mills and is stored as text.
     */
    private void playData(AccompanyMainBean.DataBean.ListBean listBean) {
        OnlineMusic onlineMusic = new OnlineMusic();
        onlineMusic.setSong_id(listBean.getId());
        onlineMusic.setIsRecord(1);
        onlineMusic.setArtist_name(!StringUtils.isBlank(listBean.getBgm_singer()) ? listBean.getBgm_singer() : "bgm");
        onlineMusic.setAlbum_title(!StringUtils.isBlank(listBean.getBgm_name()) ? listBean.getBgm_name() : "bgm");
        onlineMusic.setTitle(!StringUtils.isBlank(listBean.getBgm_name()) ? listBean.getBgm_name() : "bgmtitle");
        onlineMusic.setPic_big(listBean.getThumb());
        onlineMusic.setDuration(OtherUtils.Seconde2Mills(listBean.getDuration()) + "");
        onlineMusic.setPath(listBean.getUrl());
        play(onlineMusic);
    }

    /**
     * Once the music is prepared, it is added to the shared AudioPlayer and started. A failure
     * shows only a toast, and onPrepare does nothing.
     */
    private void play(OnlineMusic music) {
        new PlayOnlineMusic(getActivity(), music) {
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


    /**
     * 收藏
     */
    private void loverData(String bgm_id) {
        OkHttpUtils
                .get()
                .url("http://backend.example/index.php/mtime/favorMusicBgm")
                .addParams("user_id", SPHelper.getInstance().getString("uid") + "")
                .addParams("bgm_id", bgm_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });
    }


    /**
     * 接口请求
     */
    private void loadData() {
        // Sends the uid, the current page, a fixed limit of 20 and this fragment's type.
        OkHttpUtils
                .get()
                .url("http://backend.example/index.php/mtime/getMusicBgm")
                .addParams("user_id", SPHelper.getInstance().getString("uid") + "")
                .addParams("page", page + "")
                .addParams("limit", "20")
                .addParams("type", type + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // For example, a failed request for page 3 leaves page at 2, so the next
                        // load-more asks for 3 again; page is never lowered below 1.
                        if (page > 1) {
                            page--;
                        }
                        // refreshLayout becomes null once onDestroyView has unbound the views, so
                        // a failure that arrives after that stops here.
                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                            Gson gson = new Gson();
                            AccompanyMainBean acs = gson.fromJson(response, AccompanyMainBean.class);
                            // On page 1, a code of 0 with a non-null list replaces the contents;
                            // anything else empties the list and sets the no-data view.
                            if (page == 1) {
                                if (acs.getCode() == 0 && acs.getData() != null && acs.getData().getList() != null) {
                                    list.clear();
                                    list.addAll(acs.getData().getList());
                                } else {
                                    list.clear();
                                    mAdapter.setEmptyView(notDataView);
                                }
                            } else {
                                // Later pages append only on code 0, so 40 shown items plus a full
                                // page 3 gives 60. On any other code nothing is added and page
                                // keeps its advanced value.
                                if (acs.getCode() == 0) {
                                    List<AccompanyMainBean.DataBean.ListBean> list1 = acs.getData().getList();
                                    list.addAll(list1);
                                }
                            }
                            mAdapter.setNewData(list);
                            mAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            mAdapter.setEmptyView(notDataView);
                            mAdapter.notifyDataSetChanged();
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls recycleView and refreshLayout, which is why the error callback checks
        // refreshLayout before using it.
        ButterKnife.unbind(this);
    }
}
