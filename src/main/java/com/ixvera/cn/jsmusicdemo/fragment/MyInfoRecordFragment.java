/*
 * Lists music records fetched for a pair of user ids in a three-column staggered grid, and plays
 * one when tapped. intitMyView takes one id from the userId argument and the other from SPHelper's
 * uid, wires listeners, and calls getMusicData, whose callback fills the list field and switches
 * between grid and no-data panel. A tap runs getRecordMusicDetail for the row's id, which builds a
 * timed lyric string from the returned lines. playData then copies the detail into an OnlineMusic,
 * passes it to play for PlayOnlineMusic and AudioPlayer, and opens Play2Activity.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.Play2Activity;
import com.ixvera.cn.jsmusicdemo.adapter.MusicRecordAdapter;
import com.ixvera.cn.jsmusicdemo.bean.BaseBean;
import com.ixvera.cn.jsmusicdemo.bean.MusicRecordBean;
import com.ixvera.cn.jsmusicdemo.bean.RecordMusicDetailBean;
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

public class MyInfoRecordFragment extends Fragment {
    RecyclerView recycleView;
    SmartRefreshLayout refreshLayout;
    ImageView ivNoData;
    TextView tvNoData;
    RelativeLayout rlNoData;

    /**
     * Page number sent as page; 1 replaces the list, larger values append to it.
     */
    private int num = 1;
    private String otherUserId,myUserId;
    private MusicRecordAdapter adapter = new MusicRecordAdapter();
    private List<MusicRecordBean.DataBean.ListBean> list = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_my_info, null);
        ButterKnife.bind(this,view);
        intitMyView();
        return view;
    }

    private void intitMyView() {
        // Requires an arguments Bundle; both ids are later joined to an empty string, so a null id
        // is sent as the text null.
        otherUserId = getArguments().getString("userId");
        myUserId = SPHelper.getInstance().getString("uid");
        // Three columns scrolling vertically; staggered lets items in a row differ in height.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(adapter);
        getMusicData();
        // Pull gestures are off, so the refresh and load-more listeners run only if these are
        // enabled later.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                num = 1;
                getMusicData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                num++;
                getMusicData();
            }
        });
        // Tapping the no-data panel reloads from page 1.
        rlNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlNoData.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                num = 1;
                getMusicData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's data at the tapped position and loads its
                // details by record id.
                MusicRecordBean.DataBean.ListBean bean = (MusicRecordBean.DataBean.ListBean) adapter.getData().get(position);
               getRecordMusicDetail(bean.getId());
            }
        });
    }

    private void getMusicData() {
        OkHttpUtils.get()
                .url("http://backend.example/index.php/mtime/getMusicRecord")
                .addParams("user_id","" + myUserId)
                .addParams("other_user_id",""+otherUserId)
                .addParams("page",""+num)
                .addParams("limit","10000")
                .build() .execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // unbind in onDestroyView nulls these fields, so a late callback after the view is
                // destroyed stops here.
                if (rlNoData == null || refreshLayout == null) return;
                if (list !=null && list.size() != 0){
                    rlNoData.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }else {
                    rlNoData.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
                // Ends any running load-more or refresh animation so the layout leaves its loading
                // state.
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                if (rlNoData == null || refreshLayout == null) return;
                BaseBean bean = new Gson().fromJson(response , BaseBean.class);
                // A failed first page shows the panel at once; on later pages a failed reply
                // leaves the screen as it was, since the visibility check below sits inside the
                // success branch.
                if (num ==1 && (bean.getCode() != 0 || bean.getData() == null)){
                    refreshLayout.setVisibility(View.GONE);
                    rlNoData.setVisibility(View.VISIBLE);
                }
                if (bean.getCode() == 0 && bean.getData() != null){
                    MusicRecordBean musicInfoBean =  new Gson().fromJson(response , MusicRecordBean.class);
                    if (musicInfoBean != null && musicInfoBean.getCode() == 0 && musicInfoBean.getData() != null){
                        // Rows come from the list nested inside data, not from data itself.
                        List<MusicRecordBean.DataBean.ListBean> data = musicInfoBean.getData().getList();
                        if (data != null && data.size()>0){
                            // Page 1 replaces earlier rows and later pages append, e.g. 10 shown
                            // plus a page 2 of 4 gives 14.
                            if (num ==1){
                                list .clear();
                                list.addAll(data);
                            }else {
                                list.addAll(data);
                            }
                            adapter.setNewData(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Visibility follows the list, so a code-0 reply that still leaves the list
                    // empty shows the panel.
                    if (list !=null && list.size() != 0){
                        rlNoData.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }else {
                        rlNoData.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /***获取录制歌曲详情**/
    private void getRecordMusicDetail(String record_id){
        OkHttpUtils.get()
                .url("http://backend.example/index.php/mtime/getMusicRecordInfo")
                .addParams("record_id","" + record_id)
                .build() .execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport failure shows the unable-to-play message; a non-zero code in
                // onResponse is dropped without any message.
                ToastUtils.show(R.string.unable_to_play);
            }

            @Override
            public void onResponse(String response, int id) {
                RecordMusicDetailBean bean = new Gson().fromJson(response , RecordMusicDetailBean.class);
                if (bean.getCode() == 0){
                    if (bean.getData().getLyrics() != null && bean.getData().getLyrics().size()>0){
                        String mMusicLyric = "";
                        // Each line gets a tag inside the first second, with the index padded to
                        // two digits up to 9 and used as is beyond; e.g. lines a and b become
                        // [00:00.00]a and [00:00.01]b, each ending in a newline, and index 12 gets
                        // [00:00.12].
                        for (int i = 0 ; i <bean.getData().getLyrics().size() ; i++) {
                            if (i<=9) {
                                mMusicLyric =mMusicLyric + "[00:00.0"+i+"]"+bean.getData().getLyrics().get(i)+"\n";
                            }else {
                                mMusicLyric =mMusicLyric + "[00:00."+i+"]"+bean.getData().getLyrics().get(i)+"\n";
                            }
                        }
                        // Stored on the detail so playData can read it back through getMyGeCi;
                        // with no lyrics it keeps whatever value the parsed detail already holds.
                        bean.getData().setMyGeCi(mMusicLyric);
                    }
                    // Only a code of 0 leads to playback.
                    playData(record_id,bean.getData());
                }
            }
        });

    }
    /***设置录制歌曲播放数据**/
    private void playData(String record_id ,RecordMusicDetailBean.DataBean dataBean){
        // The record id doubles as song id, and the record flag is set to 1.
        OnlineMusic mOnlineMusic = new OnlineMusic();
        mOnlineMusic.setSong_id(record_id);
        mOnlineMusic.setIsRecord(1);
        // Blank singer or song names fall back to the placeholders jx and jxtitle.
        mOnlineMusic.setArtist_name(!StringUtils.isBlank(dataBean.getSingerName()) ? dataBean.getSingerName() : "jx");
        mOnlineMusic.setAlbum_title(!StringUtils.isBlank(dataBean.getSong()) ? dataBean.getSong() : "jx");
        mOnlineMusic.setTitle(!StringUtils.isBlank(dataBean.getSong())?dataBean.getSong():"jxtitle");
        mOnlineMusic.setPic_big(dataBean.getImage());
        // Duration passes through OtherUtils.Seconde2Mills and is stored as text.
        mOnlineMusic.setDuration(""+ OtherUtils.Seconde2Mills(dataBean.getDuration()));
        mOnlineMusic.setPath(dataBean.getLink());
        mOnlineMusic.setGeci(!StringUtils.isBlank(dataBean.getMyGeCi()) ? dataBean.getMyGeCi() : "");
        play(mOnlineMusic);
        // Play2Activity opens once play has been called, whatever the outcome; a playback failure
        // only shows a toast.
        Intent intent = new Intent(getActivity() , Play2Activity.class);
        startActivity(intent);
    }


    private void play(final OnlineMusic music) {
        new PlayOnlineMusic(getActivity(), music) {
            @Override
            public void onPrepare() {

            }

            @Override
            public void onExecuteSuccess(Music playMusic) {
                // On success the prepared Music is queued and started in the shared AudioPlayer.
                AudioPlayer.get().addAndPlay(playMusic);
            }

            @Override
            public void onExecuteFail(Exception e) {
                ToastUtils.show(R.string.unable_to_play);
            }
        }.execute();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the request callbacks check before touching the layout.
        ButterKnife.unbind(this);
    }
}
