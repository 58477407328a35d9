/*
 * Shows one song list loaded from the server by the gedanId intent extra, and acts on it. onCreate
 * registers for EventBus, wires the like toggle, sets up the list and adapter, then calls
 * callNetData. GeDanCallback fills beanList, geDanInfo, gedanImageUrl and ifLike, which the row
 * click, play-all, download, share, like and menu handlers all read later. Songs are turned into
 * OnlineMusic for MyPlayUtils.play and greenDaoMusic, or into Music for MyPlayUtils.download. When
 * the list's user id equals the stored uid and its state is not "2", the more menu and add button
 * are shown. From that menu the list can be edited, submitted or deleted. A PhotoEvent named "531"
 * reloads the data.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.MusicFolderAdapter;
import com.ixvera.cn.jsmusicdemo.bean.BaseBean;
import com.ixvera.cn.jsmusicdemo.bean.GeDanMusicListBean;
import com.ixvera.cn.jsmusicdemo.bean.PhotoEvent;
import com.ixvera.cn.jsmusicdemo.bean.model.OnlineMusic;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;
import com.ixvera.cn.jsmusicdemo.my.utils.MyPlayUtils;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.ixvera.cn.jsmusicdemo.utils.HandlerUtil;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.OtherUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.StringHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.view.CircleImageView;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class GeDanMusicListActivity extends MyBaseActivity implements XRecyclerView.LoadingListener{
    private static final String TAG = "GeDanMusicListActivity :";
    XRecyclerView xrecycleView;
    TextView tv_data_null;
    ImageView gedan_list_head;
    TextView tv_gedan_name;
    TextView user_name;
    private Handler mHandler;
    private int pageNum = 1;
    private int pageLen = 20;
    LinearLayout ll_shou_cang;
    LinearLayout ll_fen_xiang;
    LinearLayout ll_xia_zai;
    ImageView iv_xin;
    /**
     * Holds the like state as "-1" (not liked) or "1" (liked). It is sent as-is to the server,
     * mirrored by iv_xin's background, and reset from is_like on each successful load.
     */
    private String ifLike = "-1";
    ImageView ivMore;
    private String songId;
    Button btAdd;
    private String gedanId;
    private OptionsPickerView pvCustomOptions;
    private MusicFolderAdapter folderAdapter;
    /**
     * Stays null until the first GeDanCallback.onResponse; setViewData, the edit menu and the
     * user-head click all read it.
     */
    private GeDanMusicListBean.DataBean.GedanInfoBean geDanInfo;
    TextView tvTitle;
    ImageView ivBack;
    RelativeLayout rlTitle;
    CircleImageView userHead;
    TextView tvFolderContent;
    RelativeLayout rlImage;
    ImageView ivPlayAll;
    TextView tvCountListen;
    TextView tvCollNum;
    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbar;
    AppBarLayout appBar;
    CoordinatorLayout clMain;
    private ProgressDialog mProgressDialog;
    /**
     * Songs from the last successful load, in the order given to the adapter, so a row position
     * indexes straight into this list.
     */
    private List<GeDanMusicListBean.DataBean.DataListBean> beanList;
    private String gedanImageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so onEventMainThread only
        // receives events while the activity exists.
        StatusBarUtil.setLightMode(GeDanMusicListActivity.this);
        EventBus.getDefault().register(this);
        initConfig();
        initViewListener();
        // initView must run before callNetData: it reads gedanId and creates mProgressDialog and
        // folderAdapter, all of which the request and its response handler use.
        initView();
        callNetData();

    }


    @Override
    protected int getResourceId() {
        return R.layout.activity_gedanmusiclist;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        // If the extra is missing, gedanId stays null and later requests send the text "null" as
        // the id.
        if (getIntent().getStringExtra("gedanId") != null) {
            gedanId = getIntent().getStringExtra("gedanId");
        }
        mProgressDialog = new ProgressDialog(GeDanMusicListActivity.this);
        mProgressDialog.setMessage(getString(R.string.loading));

        beanList = new ArrayList<>();
        xrecycleView.setLoadingListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        xrecycleView.setLayoutManager(manager);
        folderAdapter = new MusicFolderAdapter(this);
        xrecycleView.setAdapter(folderAdapter);

        // Tapping a row builds an OnlineMusic from the bean at the same position in beanList and
        // starts playing it at once.
        folderAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GeDanMusicListBean.DataBean.DataListBean bean = beanList.get(position);
                OnlineMusic music = new OnlineMusic();
                music.setSong_id(bean.getId());
                music.setArtist_name(bean.getSingerName());
                music.setAlbum_title(bean.getZjName() + "");
                music.setTitle(bean.getName() + "");
                music.setLrclink(bean.getGeci());
                music.setPic_big(bean.getCover());
                // Duration is passed through OtherUtils.Seconde2Mills and stored as a string,
                // because OnlineMusic takes a string duration here.
                music.setDuration(OtherUtils.Seconde2Mills(bean.getDuration()) + "");
                music.setPath(bean.getUrl());
                music.setGeci(bean.getGeci());
                MyPlayUtils.play(GeDanMusicListActivity.this, music);

            }
        });
    }

    @Override
    protected void setData() {

    }

    /**
     * EventBus calls this on the main thread for every PhotoEvent posted; only an event named
     * "531" triggers a reload, and all other names are ignored.
     */
    public void onEventMainThread(PhotoEvent event) {
        if ("531".equals(event.getName())) {
            callNetData();
        }
    }

    private void initConfig() {
        mHandler = HandlerUtil.getInstance(this);
    }

    /**
     * 歌单操作菜单（编辑、投稿、删除）
     */
    private void initPicker() {
        // A new picker is built and shown on every call. Selection is handled by the click
        // listeners in the custom layout, so onOptionsSelect does nothing.
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

            }
        })
                .setLayoutRes(R.layout.pickerview_gedandetail_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final LinearLayout llEdit = (LinearLayout) v.findViewById(R.id.llEdit);
                        final LinearLayout llSubmission = (LinearLayout) v.findViewById(R.id.llSubmission);
                        final LinearLayout llDel = (LinearLayout) v.findViewById(R.id.llDel);
                        final LinearLayout llCancel = (LinearLayout) v.findViewById(R.id.ll_cancle);
                        //编辑
                        llEdit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Edit passes the loaded geDanInfo and the id to
                                // CreateSongList2Acitivity, then closes the menu; submit and
                                // delete leave the menu open.
                                Intent intent = new Intent(GeDanMusicListActivity.this, CreateSongList2Acitivity.class);
                                intent.putExtra("geDanInfo", geDanInfo);
                                intent.putExtra("gedanId", gedanId);
                                startActivity(intent);

                                pvCustomOptions.dismiss();

                            }
                        });
                        llSubmission.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CollSubmissionGeDan();
                            }
                        });
                        llDel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteGeDan();
                            }
                        });
                        llCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();

                            }
                        });

                    }
                })
                .isDialog(false)
                .build();

        pvCustomOptions.show();
    }

    private void initViewListener() {

        // Paging is off because callNetData fetches up to 100 songs in one request, so onRefresh
        // and onLoadMore are left empty.
        xrecycleView.setLoadingListener(this);
        //下拉刷新
        xrecycleView.setPullRefreshEnabled(false);
        //加载更多
        xrecycleView.setLoadingMoreEnabled(false);

        ll_shou_cang.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The old value is captured before the flip so either failure path can restore it.
                // For example, "-1" becomes "1" with a red heart at once, and a failed request
                // puts back "-1" and the plain heart.
                final String previousLike = ifLike;
                if ("-1".equals(ifLike)) {
                    ifLike = "1";
                    iv_xin.setBackgroundResource(R.mipmap.hongxin);
                } else if ("1".equals(ifLike)) {
                    ifLike = "-1";
                    iv_xin.setBackgroundResource(R.mipmap.xin);
                }
                // The request sends the new ifLike value. Any value other than "-1" or "1" is sent
                // unchanged, and the icon is not touched.
                OkHttpUtils.get().url("http://api.example/index.php/Info/changeUserLikeGedan")
                        .addParams("userId", SPHelper.getInstance().getString("uid"))
                        .addParams("ifLike", ifLike)
                        .addParams("gedanId", gedanId)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                LogUtils.e(TAG, e.getMessage());
                                restoreLike(previousLike);
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                                // Only code 0 keeps the optimistic change; a null parse result or
                                // any other code reverts it. Success also posts PhotoEvent(260) so
                                // other subscribers can react.
                                if (baseBean != null && 0 == baseBean.getCode()) {
                                    EventBus.getDefault().post(new PhotoEvent(260));
                                } else {
                                    restoreLike(previousLike);
                                }

                            }
                        });

            }
        });
    }

    /**
     * Any value other than "1" shows the empty heart, so the icon always matches the restored
     * ifLike.
     */
    private void restoreLike(String previousLike) {
        ifLike = previousLike;
        iv_xin.setBackgroundResource("1".equals(previousLike) ? R.mipmap.hongxin : R.mipmap.xin);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    protected void callNetData() {
        // An APN type of -1 is treated as no connection: an alert is shown and no request is sent.
        if (Constant.getAPNType(this) == -1) {
            ToastHelper.showAlert(this, "网络错误!");
        } else {
            // The page size is fixed at "100" in the request, so the pageNum and pageLen fields do
            // not affect what is loaded.
            OkHttpUtils.get()
                    .url("http://api.example/index.php/Info/getGedanSong")
                    .addParams("user_id", SPHelper.getInstance().getString("uid"))
                    .addParams("gedanId", gedanId + "")
                    .addParams("pageLen", "100")
                    .build()
                    .execute(new GeDanCallback());
        }
    }

    /*
   * 删除歌单
   * */
    private void deleteGeDan() {
        if (Constant.getAPNType(this) == -1) {
            ToastHelper.showAlert(this, "网络错误");
        } else {
            // The progress dialog shown here is dismissed by both callbacks of eleteGeDanCallback,
            // whether the call succeeds or fails.
            mProgressDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("userId", SPHelper.getInstance().getString("uid"));
            params.put("gedanId", gedanId + "");
            OkHttpUtils
                    .post()
                    .url("http://api.example/index.php/Info/delMyGedan")
                    .params(params)
                    .build()
                    .execute(new eleteGeDanCallback());

        }
    }

    private class eleteGeDanCallback extends Callback<BaseBean> {

        @Override
        public BaseBean parseNetworkResponse(Response response, int id) throws Exception {
            // The body is read once and parsed with Gson into BaseBean, and the result is handed
            // to onResponse.
            String jsonResult = response.body().string();
            BaseBean baseBean = new Gson().fromJson(jsonResult, BaseBean.class);
            return baseBean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            mProgressDialog.dismiss();
            ToastHelper.showAlert(GeDanMusicListActivity.this, "请求失败!");
        }

        @Override
        public void onResponse(BaseBean response, int id) {
            mProgressDialog.dismiss();
            // Code 0 means the list was deleted: a PhotoEvent(257) is posted and the activity
            // closes, since the list it shows no longer exists.
            if (0 == response.getCode()) {
                ToastHelper.showAlert(GeDanMusicListActivity.this, "删除成功");
                EventBus.getDefault().post(new PhotoEvent(257));
                finish();
            } else {
                ToastHelper.showAlert(GeDanMusicListActivity.this, "删除失败!");
            }
        }
    }

    /****
     * 歌单投稿
     */
    private void CollSubmissionGeDan() {
        if (Constant.getAPNType(this) == -1) {
            ToastHelper.showAlert(this, "网络错误");
        } else {
            // Unlike deleteGeDan, the id is sent under "album_id" and the user under "uid".
            mProgressDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("uid", SPHelper.getInstance().getString("uid"));
            params.put("album_id", gedanId + "");
            OkHttpUtils
                    .post()
                    .url("http://api.example/index.php/Info/albumApply")
                    .params(params)
                    .build()
                    .execute(new SubmissionGeDanCallback());

        }
    }

    private class SubmissionGeDanCallback extends Callback<BaseBean> {

        @Override
        public BaseBean parseNetworkResponse(Response response, int id) throws Exception {
            String jsonResult = response.body().string();
            BaseBean baseBean = new Gson().fromJson(jsonResult, BaseBean.class);
            return baseBean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            mProgressDialog.dismiss();
            ToastHelper.showAlert(GeDanMusicListActivity.this, "请求失败!");
        }

        @Override
        public void onResponse(BaseBean response, int id) {
            mProgressDialog.dismiss();
            // On code 0 the same PhotoEvent(257) as a deletion is posted, but the activity stays
            // open.
            if (0 == response.getCode()) {
                ToastHelper.showAlert(GeDanMusicListActivity.this, "投稿成功");
                EventBus.getDefault().post(new PhotoEvent(257));
            } else {
                ToastHelper.showAlert(GeDanMusicListActivity.this, "投稿失败!");
            }
        }
    }

    void fenXiang() {
        // Sharing only starts after the user confirms; the negative button just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定分享此歌单?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                gotoFenXiang();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.create().show();
    }


    /**
     * 分享
     */
    private void gotoFenXiang() {

        // gedanImageUrl is set by GeDanCallback, so sharing before the first load finishes passes
        // a null image URL.
        UMImage image = new UMImage(this, gedanImageUrl);//网络图片
        // Only the two targets in setDisplayList are offered, with fixed text. The listener
        // callbacks are empty, so the outcome of the share is not acted on.
        new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                .withMedia(image)
                .withText("超级好听的歌单哦，百听不厌呢!")
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {


                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .open();


    }


    public void onClick(View view) {
        // Only the three ids wired to onClick in the binder are handled. Add and user-head open
        // other screens with the relevant id, and more opens the owner menu.
        switch (view.getId()) {
            case R.id.bt_add:
                Intent intent = new Intent(GeDanMusicListActivity.this, AddSongActivity.class);
                intent.putExtra("gedanId", gedanId);
                startActivity(intent);
                break;
            case R.id.iv_more:
                initPicker();

                break;
            case R.id.user_head:
                Intent intent1 = new Intent(GeDanMusicListActivity.this, MyInfoActivity.class);
                // geDanInfo comes from the last load; the user id is passed so MyInfoActivity can
                // show that profile.
                intent1.putExtra("userId", geDanInfo.getUser_id());
                startActivity(intent1);
                break;

        }
    }


    /**
     * 加载数据
     */
    private class GeDanCallback extends Callback<GeDanMusicListBean> {
        /**
         * Runs for each load, including reloads triggered by PhotoEvent "531".
         */
        @Override
        public GeDanMusicListBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            GeDanMusicListBean bean = new Gson().fromJson(json, GeDanMusicListBean.class);
            return bean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtils.e(TAG, e.getMessage());
            ToastHelper.showAlert(GeDanMusicListActivity.this, "加载数据失败!");

        }

        @Override
        public void onResponse(GeDanMusicListBean bean, int id) {
            // Clearing the adapter first means a reload replaces the rows instead of adding to
            // them.
            folderAdapter.clearItems();
            beanList = bean.getData().getDataList();
            int ifLikeInt = bean.getData().getGedanInfo().getIs_like();
            // Only -1 and 1 change the like state; any other is_like value leaves ifLike and the
            // heart as they were.
            switch (ifLikeInt) {
                case -1:
                    ifLike = "-1";
                    iv_xin.setBackgroundResource(R.mipmap.xin);
                    break;

                case 1:
                    ifLike = "1";
                    iv_xin.setBackgroundResource(R.mipmap.hongxin);
                    break;
                default:
                    break;
            }


            // geDanInfo must be set before setViewData, which reads every header field from it.
            geDanInfo = bean.getData().getGedanInfo();
            gedanImageUrl = geDanInfo.getImage();
            /**
             * 设置数据
             */
            folderAdapter.setItemData(beanList);
            setViewData();
            mProgressDialog.dismiss();


        }
    }

    /**
     * 显示歌单信息
     */
    protected void setViewData() {

        // The same cover image is used twice: once to color the app bar and once for the rounded
        // header image.
        Glides.getInstance().getBitmapColor(geDanInfo.getImage(), appBar);
        Glides.getInstance().loadFilletImg(GeDanMusicListActivity.this, geDanInfo.getImage(), gedan_list_head);


        userHead.setVisibility(View.VISIBLE);
        Glides.getInstance().loadRectangleImg(GeDanMusicListActivity.this, geDanInfo.getFace(), userHead, R.mipmap.ic_default_header_star);

        // Play counts below 10000 are shown as-is. Larger ones are divided by 10000 and rounded
        // half-up to one decimal with the "万" suffix; for example 123456 gives 12.3456, shown as
        // "12.3万". A play_num that does not parse as a number throws here.
        double p = Double.parseDouble(geDanInfo.getPlay_num());
        if (p < 10000) {
            tvCountListen.setText(geDanInfo.getPlay_num() + "");

        } else {
            BigDecimal bigDecimal = new BigDecimal(p / 10000);
            BigDecimal bigDecimalw = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);//如果不需要四舍五入，可以使用RoundingMode.DOWN
            tvCountListen.setText(bigDecimalw + "万");

        }
        tvCollNum.setText(StringHelper.getTextPlayCount(geDanInfo.getFavor_num()) + "人已收藏");
        user_name.setVisibility(View.VISIBLE);
        tvTitle.setText(geDanInfo.getName() + "");
        tv_gedan_name.setText(geDanInfo.getIntro() + "");
        user_name.setText(geDanInfo.getUser_name() + "");
        // The owner-only controls show only when the list's user id equals the stored uid and its
        // state is not "2"; otherwise both are hidden.
        if (geDanInfo.getUser_id().equals(SPHelper.getInstance().getString("uid"))
                && !geDanInfo.getState().equals("2")) {
            ivMore.setVisibility(View.VISIBLE);
            btAdd.setVisibility(View.VISIBLE);

        } else {
            ivMore.setVisibility(View.GONE);
            btAdd.setVisibility(View.GONE);

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ButterKnife.unbind runs the binder's unbind, which nulls the view fields. Unregistering
        // matches the register call in onCreate.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    void back() {
        finish();
    }

    void downAll() {
        // Downloading starts only after confirmation, and it uses whatever beanList holds at the
        // moment of the tap.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定下载此歌单中的歌曲吗?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                download(beanList);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.create().show();
    }

    private void download(List<GeDanMusicListBean.DataBean.DataListBean> beans) {
        // A null or empty list does nothing. Each bean becomes a Music, with its id parsed as a
        // long, and is passed on to MyPlayUtils.download one at a time.
        if (beans != null && beans.size() > 0) {
            for (int i = 0; i < beans.size(); i++) {
                GeDanMusicListBean.DataBean.DataListBean bean = beans.get(i);
                Music music = new Music();
                music.setSongId(Long.parseLong(bean.getId()));
                music.setArtist(bean.getArtist());
                music.setTitle(bean.getName());
                music.setCoverLinePath(bean.getCover());
                music.setGeci(bean.getGeci());
                music.setPath(bean.getUrl());
                music.setDuration(OtherUtils.Seconde2Mills(bean.getDuration()));
                MyPlayUtils.download(this, music);

            }

        }
    }

    /*
    * 播放全部
    * */
    void playAll() {
        ToastHelper.showAlert(this, "播放全部");
        // An empty or missing beanList stops here, so the current play queue is left untouched.
        if (beanList == null || beanList.size() == 0) {
            ToastHelper.showAlert(this, "歌单无歌曲!");
            return;
        }
        List<Music> musicList = AudioPlayer.get().getMusicList();
        if (musicList != null && musicList.size() > 0) {
            // Entries are removed from the highest index down, so removing one never changes the
            // index of any entry still to be removed.
            for (int i = musicList.size() - 1; i >= 0; i--) {
                AudioPlayer.get().delete(i);
            }

        }

        if (beanList != null && beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                GeDanMusicListBean.DataBean.DataListBean bean = beanList.get(i);
                OnlineMusic music = new OnlineMusic();
                music.setSong_id(bean.getId());
                music.setArtist_name(bean.getSingerName());
                music.setAlbum_title(bean.getZjName() + "");
                music.setTitle(bean.getName() + "");
                music.setLrclink(bean.getGeci());
                music.setPic_big(bean.getCover());
                music.setDuration(OtherUtils.Seconde2Mills(bean.getDuration()) + "");
                music.setPath(bean.getUrl());
                music.setGeci(bean.getGeci());
                // Only the first song starts playing; the others are passed to
                // MyPlayUtils.greenDaoMusic in list order.
                if (i == 0) {
                    MyPlayUtils.play(this, music);
                } else {
                    MyPlayUtils.greenDaoMusic(this, music);
                }
            }

        }
    }
}
