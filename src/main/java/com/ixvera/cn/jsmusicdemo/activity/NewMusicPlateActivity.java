/*
 * Shows a grid of playlists filtered by category and by a new/hot flag. On create it checks
 * connectivity, then requests the category tabs and the playlists through OkHttpUtils; Gson parses
 * each reply inside a callback that swaps the fetched list into the matching adapter. Tapping a
 * tab marks it selected, stores its id in gedantypeId and queries again; the new and hot buttons
 * flip the newSong/hotSong flags and reload. Every playlist query reads the same five filter
 * fields, so a filter set by one action carries into later ones. Tapping a playlist opens
 * GeDanMusicListActivity with its id.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.FolderPlateAdapter;
import com.ixvera.cn.jsmusicdemo.adapter.MusicPlateAdapter;
import com.ixvera.cn.jsmusicdemo.application.MyApplication;
import com.ixvera.cn.jsmusicdemo.bean.FolderPlateBean;
import com.ixvera.cn.jsmusicdemo.bean.NewMusicPlateBean;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;
import com.ixvera.cn.jsmusicdemo.view.SpacesItemDecoration;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NewMusicPlateActivity extends BaseActivity3 {
    private static final String TAG = "NewMusicPlateActivity :";

    private FolderPlateAdapter folderPlateAdapter;
    private MusicPlateAdapter musicFolderAdapter;
    /**
     * Holds the list last handed to folderPlateAdapter; the tab click loop edits selection flags
     * on it and passes it back to the adapter.
     */
    private List<FolderPlateBean.DataBean> folderType;
    /**
     * Holds the list last handed to musicFolderAdapter, so a click's adapter position indexes the
     * playlist on screen; each playlist response replaces it.
     */
    private List<NewMusicPlateBean.DataBean> folderList;


    /**
     * Sent as the "new", "hot", "gedantypeId", "pageNum" and "pageLen" query values of every playlist
     * request; gedantypeId is the chosen tab's category (-1 = all).
     */
    private String newSong = "0";
    private String hotSong = "0";
    private String pageNum = "-1";
    private String pageLen = "-1";
    private String gedantypeId = "-1";

    TextView          tvTitle;
    RecyclerView      recycle_plate_title;
    XRecyclerView     recycle_plate_body;

    TextView tv_select_new;
    TextView tv_select_hot;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
        // Registers in the application's activity list; onDestroy removes it again.
        MyApplication.getActivityList().add(this);
        initView();
        // callNetData already sends the playlist query and setViewData sends it once more, so two
        // identical requests go out and whichever returns last fills the grid.
        callNetData();
        setViewData();
    }

    @Override
    protected void setData() {
    }

    protected void callNetData() {
        // getAPNType returning -1 is taken as no network; then no request is made and only an
        // alert is shown.
        if (Constant.getAPNType(this) != -1) {
            loadeFolderType();
            getMusicPlate();
        } else {
            ToastHelper.showAlert(this, "\u7f51\u7edc\u9519\u8bef!");
        }
    }

    //loads the playlist category tabs
    private void loadeFolderType() {
        OkHttpUtils.get().url("http://service.example/index.php/Info/getGedanType")
                .addParams("pageNum", "1")
                .addParams("pageLen", "100")
                .build()
                .execute(new SingerPlateCallback());
    }

    private void reload() {
        getMusicPlate();
    }


    @Override
    protected int getResourceId() {
        return R.layout.activity_newmusicplate;
    }

    @Override
    protected void initView() {
        tvTitle.setText("\u5206\u7c7b\u6b4c\u5355");
        musicFolderAdapter = new MusicPlateAdapter(this);
        folderPlateAdapter = new FolderPlateAdapter(this);
        folderType = new ArrayList<>();
        folderList = new ArrayList<>();
        final GridLayoutManager plateTypeLayout = new GridLayoutManager(this, 3);
        final GridLayoutManager folderListTypeLayout = new GridLayoutManager(this, 3);
        recycle_plate_title.setLayoutManager(plateTypeLayout);
        recycle_plate_title.addItemDecoration(new SpacesItemDecoration(2));
        recycle_plate_body.setLayoutManager(folderListTypeLayout);
        recycle_plate_body.addItemDecoration(new SpacesItemDecoration(2));

        recycle_plate_title.setAdapter(folderPlateAdapter);
        recycle_plate_body.setAdapter(musicFolderAdapter);

        musicFolderAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(NewMusicPlateActivity.this, GeDanMusicListActivity.class);
                intent.putExtra("gedanId", folderList.get(position).getId());
                startActivity(intent);
            }
        });

        folderPlateAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (Constant.getAPNType(NewMusicPlateActivity.this) != -1) {
                    //the clicked view's tag holds the category id; mark only that one as selected
                    for (int i = 0; i < folderType.size(); i++) {
                        // view.getTag() + "" turns the tag into a string, e.g. tag 7 gives "7", so
                        // the entry whose id is "7" gets isSelected 1 and every other entry gets
                        // 0; a null tag becomes "null" and matches only an id equal to that text.
                        if (folderType.get(i).getId().equals(view.getTag() + "")) {
                            folderType.get(i).setIsSelected(1);
                        } else {
                            folderType.get(i).setIsSelected(0);
                        }
                    }
                    // Hands the edited list back and redraws so only the tapped tab shows as
                    // selected.
                    folderPlateAdapter.setItems(folderType);
                    folderPlateAdapter.notifyDataSetChanged();

                    // Same query as getMusicPlate, with gedantypeId now the tapped tab's category.
                    gedantypeId = view.getTag() + "";
                    OkHttpUtils.get().url("http://service.example/index.php/Info/getGedanList")
                            .addParams("new", newSong)
                            .addParams("hot", hotSong)
                            .addParams("gedantypeId", gedantypeId)
                            .addParams("pageNum", pageNum)
                            .addParams("pageLen", pageLen)
                            .build()
                            .execute(new MusicPlateCallback(position));
                } else {
                    ToastHelper.showAlert(NewMusicPlateActivity.this, "\u7f51\u7edc\u9519\u8bef!");
                }
            }
        });
    }

    protected void setViewData() {
        getMusicPlate();
    }


    void selectNew() {
        // "-1" turns a flag on and "0" turns it off; each button resets the other flag before
        // reloading, and the text colors mark the active one.
        newSong = "-1";
        hotSong = "0";
        tv_select_new.setTextColor(ContextCompat.getColor(this, R.color.main_title));
        tv_select_hot.setTextColor(ContextCompat.getColor(this, R.color.gray));
        // reload keeps gedantypeId, pageNum and pageLen as they stand, so the last tapped category
        // stays applied.
        reload();
    }

    void selectHot() {
        hotSong = "-1";
        newSong = "0";
        tv_select_new.setTextColor(ContextCompat.getColor(this, R.color.gray));
        tv_select_hot.setTextColor(ContextCompat.getColor(this, R.color.main_title));
        reload();
    }


    //loads the playlists of the chosen category
    protected void getMusicPlate() {
        if (Constant.getAPNType(this) != -1) {
            // With the initial field values this sends new "0", hot "0", gedantypeId "-1", pageNum
            // "-1" and pageLen "-1".
            OkHttpUtils.get().url("http://service.example/index.php/Info/getGedanList")
                    .addParams("new", newSong)
                    .addParams("hot", hotSong)
                    .addParams("gedantypeId", gedantypeId)
                    .addParams("pageNum", pageNum)
                    .addParams("pageLen", pageLen)
                    .build()
                    .execute(new MusicPlateCallback(25));
        } else {
            ToastHelper.showAlert(this, "\u7f51\u7edc\u9519\u8bef!");
        }
    }

    void back() {
        finish();
    }


    private class MusicPlateCallback extends Callback<NewMusicPlateBean> {
        private int num;

        @Override
        public NewMusicPlateBean parseNetworkResponse(Response response, int id) throws Exception {
            // response.body().string() reads the whole body once; Gson then maps the JSON onto
            // NewMusicPlateBean.
            String string = response.body().string();
            NewMusicPlateBean bean = new Gson().fromJson(string, NewMusicPlateBean.class);
            return bean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Failures are only logged; the grid keeps its previous items.
            LogUtils.e(TAG, e.getMessage());
        }

        @Override
        public void onResponse(NewMusicPlateBean response, int id) {
            // Clears first, then installs the new data and points folderList at the same list so
            // click positions and adapter items agree.
            musicFolderAdapter.clearItems();
            folderList = response.getData();
            musicFolderAdapter.setItems(folderList);
            musicFolderAdapter.notifyDataSetChanged();
        }

        public MusicPlateCallback(int num) {
            this.num = num;
        }
    }


    private class SingerPlateCallback extends Callback<FolderPlateBean> {

        @Override
        public FolderPlateBean parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            FolderPlateBean bean = new Gson().fromJson(string, FolderPlateBean.class);
            return bean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtils.e(TAG, e.getMessage());
        }

        @Override
        public void onResponse(FolderPlateBean response, int id) {
            // Any code other than 0 is ignored, leaving the tabs on screen and folderType
            // untouched.
            if (response.getCode() != 0) {
                return;
            }
            folderPlateAdapter.clearItems();
            // folderType is replaced by the server list, so later tab clicks iterate and edit
            // these entries.
            folderType = response.getData();
            folderPlateAdapter.setItems(folderType);
            folderPlateAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ButterKnife.unbind runs the binder's unbind, setting the bound view fields to null, so
        // they must not be used after this point.
        MyApplication.getActivityList().remove(this);
        ButterKnife.unbind(this);
    }
}
