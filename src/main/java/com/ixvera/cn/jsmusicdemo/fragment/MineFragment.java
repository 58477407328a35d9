/*
 * Builds the user's personal page: a pull-to-refresh list whose header holds the profile panel,
 * counters, shortcut tiles and an ad grid, and whose body lists created and favourited song
 * sheets. onCreateView binds the views, then initView builds the header and adapter. callNetData
 * then sends up to five HTTP requests, and only when a network is present and the stored login
 * flag is set. The callbacks fill the adapter, the ad grid, the auth label and a stored invite
 * code. The login flag, uid and counters are read from SPHelper preferences. Guarded taps go
 * through isLoginWithJump, which opens login for a result when logged out. EventBus events,
 * pull-to-refresh and onStart all rerun the loads.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.AdvertiseActivity;
import com.ixvera.cn.jsmusicdemo.activity.AlbumActivity;
import com.ixvera.cn.jsmusicdemo.activity.AuthActivity;
import com.ixvera.cn.jsmusicdemo.activity.BeVIPActivity;
import com.ixvera.cn.jsmusicdemo.activity.BoughtMusicActivity;
import com.ixvera.cn.jsmusicdemo.activity.CouponsActivity;
import com.ixvera.cn.jsmusicdemo.activity.GeDanMusicListActivity;
import com.ixvera.cn.jsmusicdemo.activity.GetMonyActivity;
import com.ixvera.cn.jsmusicdemo.activity.HistoryPlayActivity;
import com.ixvera.cn.jsmusicdemo.activity.InvitePeopleActivity;
import com.ixvera.cn.jsmusicdemo.activity.LocalMusicActivity;
import com.ixvera.cn.jsmusicdemo.activity.LoginActivity;
import com.ixvera.cn.jsmusicdemo.activity.LoveSongActivity;
import com.ixvera.cn.jsmusicdemo.activity.MainActivity;
import com.ixvera.cn.jsmusicdemo.activity.MusicDownActivity;
import com.ixvera.cn.jsmusicdemo.activity.MyInfoActivity;
import com.ixvera.cn.jsmusicdemo.activity.MySettingActivity;
import com.ixvera.cn.jsmusicdemo.activity.SignInActivity;
import com.ixvera.cn.jsmusicdemo.activity.UserHomeActivity;
import com.ixvera.cn.jsmusicdemo.activity.makemusic.AccompanyMainActivity;
import com.ixvera.cn.jsmusicdemo.adapter.MineFragmentAdapter;
import com.ixvera.cn.jsmusicdemo.adapter.MyinfoAdAdapter;
import com.ixvera.cn.jsmusicdemo.bean.AdBean;
import com.ixvera.cn.jsmusicdemo.bean.AuthStatusBean;
import com.ixvera.cn.jsmusicdemo.bean.BaseBean;
import com.ixvera.cn.jsmusicdemo.bean.LikedGeDanBean;
import com.ixvera.cn.jsmusicdemo.bean.MoneyPageBean;
import com.ixvera.cn.jsmusicdemo.bean.MySongSheetBean;
import com.ixvera.cn.jsmusicdemo.bean.PhotoEvent;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.ixvera.cn.jsmusicdemo.utils.GsonUtils;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.utils.utils.ToastUtils;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
 * 我的界面
 */
public class MineFragment extends Fragment implements XRecyclerView.LoadingListener {
    /**
     * The six fields from tvTitle to listContent are filled by MineFragment$$ViewBinder during
     * ButterKnife.bind and nulled again by ButterKnife.unbind.
     */
    TextView tvTitle;
    RelativeLayout rlBack;
    TextView tvRight;
    RelativeLayout rlRight;
    ImageView ivBack;
    XRecyclerView listContent;
    /**
     * Request codes told apart in onActivityResult. Login screens are started with 1; the auth
     * screen is started with 0 from the header tile.
     */
    public static final int REQUESTCODE_AUTH = 0;
    public static final int REQUESTCODE_LOGIN = 1;


    private LinearLayout ll_user_info;
    private LinearLayout ll_login;
    private LinearLayout ll_get_money;
    private Button bt_login;
    private static final String TAG = "MineFragment :";


    /**
     * Runs every time the fragment becomes started. The first start right after onCreateView
     * therefore reloads the data that onCreateView has just requested. It also re-reads the
     * counters so values changed on other screens appear on return.
     */
    @Override
    public void onStart() {
        super.onStart();
        setCountView();
        initViewListener();
        callNetData();
    }

    /**
     * Refers to the same view as listContent, looked up again by id in onCreateView. All list code
     * below uses this field.
     */
    private XRecyclerView list_content;
    private MineFragmentAdapter adapter;
    private View headView;
    private ImageView iv_head;
    private TextView user_name;
    private RelativeLayout ll_invite;
    private LinearLayout ll_qiandao;
    private LinearLayout ll_openvip;

    private LinearLayout music_Ilike;
    private LinearLayout ll_wozhuye;
    private TextView tv_Iike_count;

    private LinearLayout music_buy;
    private TextView tv_buy_count;


    private LinearLayout music_historyplay;
    private TextView tv_history_count;

    private RelativeLayout music_bendi;
    private RelativeLayout music_auth;
    private RelativeLayout music_down;
    private TextView tv_bendi_count;
    private TextView tv_down_count;
    private LinearLayout ll_mine_video_manager;
    private LinearLayout ll_mine_music_manager;

    private TextView tv_auth_info;

    private LinearLayout music_coupon;
    private TextView tv_coupon_count;

    /**
     * Holds the two section titles handed to MineFragmentAdapter, one for created and one for
     * favourited song sheets.
     */
    private ArrayList results = null;
    private RecyclerView recyclerView;
    /**
     * Created when the fragment is constructed so that initHeaderView can attach it to the grid
     * before getAdData ever fills it.
     */
    private MyinfoAdAdapter myinfoAdAdapter = new MyinfoAdAdapter();
    private LinearLayout ll_rv_ad;

    private List<MySongSheetBean.DataBean> myList = null;
    private List<LikedGeDanBean.DataBean> shouList = null;
    /**
     * Built in initView. callNetData and getMoneyData dereference it, so both need initView to
     * have run first.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Holds the flag from the latest loadAuthInfo call. The auth callback reads this field rather
     * than its parameter, so the most recent call decides whether a reply triggers toasts or
     * navigation.
     */
    private boolean getInfoWithAction = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_mine, null);
        // Must come before initView, because initView writes to tvTitle, rlBack, rlRight and
        // tvRight straight away.
        ButterKnife.bind(this, view);
        list_content = (XRecyclerView) view.findViewById(R.id.list_content);
        // Paired with unregister in onDestroyView. Without that pairing a second register on view
        // recreation would give duplicate event delivery.
        EventBus.getDefault().register(this);
        initView(view);
        initViewListener();
        callNetData();
        LogUtils.e(TAG, "onCreateView: mine onCreateView");

        // A new handler is created for each view and published through the static handler_. Only
        // FIASH_Status is acted on: it sets the host activity's status bar to white with zero
        // alpha.
        handler_ = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == FIASH_Status) {
                    StatusBarUtil.setColor(getActivity(), Color.parseColor("#FFFFFF"), 0);
                }
                return false;
            }
        });
        return view;
    }

    /**
     * A value of -1 from getAPNType is treated as no network. When logged out, the method stops
     * both the dialog and the refresh spinner and sends no request. When logged in, it starts five
     * requests whose callbacks run later. Each callback that ends a refresh calls refreshComplete
     * itself.
     */
    protected void callNetData() {
        progressDialog.setMessage("正在加载数据...");
        progressDialog.show();
        if (Constant.getAPNType(getActivity()) != -1) {
            if (!SPHelper.getInstance().getBoolean("is_login")) {
                progressDialog.dismiss();
                list_content.refreshComplete();
                return;
            }
            loadeCreate();
            loadeLike();
            loadAuthInfo(false);
            getMoneyData();
            getAdData();

        } else {
            ToastHelper.showAlert(getActivity(), "网络错误!");
            list_content.refreshComplete();
        }
        progressDialog.dismiss();
    }


    /**
     * 获取个人中心信息
     */
    public void getMoneyData() {
        // Has its own network check because it is public and callable apart from callNetData.
        // MoneyPageCallback dismisses the dialog on both success and error.
        if (Constant.getAPNType(getActivity()) != -1) {
            progressDialog.show();
            OkHttpUtils
                    .get()
                    .url("http://api.example/index.php/new/get_money_page")
                    .addParams("user_id", SPHelper.getInstance().getString("uid"))
                    .build()
                    .execute(new MoneyPageCallback());
        } else {
            ToastHelper.showAlert(getActivity(), "网络错误");
        }
    }

    /**
     * 创建的歌单
     */
    private void loadeCreate() {
        // Asks for the first page of up to 10 created song sheets for the stored uid. There is no
        // login check here; callers gate it.
        OkHttpUtils
                .get()
                .url("http://api.example/index.php/Info/getMyGedan")
                .addParams("userId", SPHelper.getInstance().getString("uid"))
                .addParams("pageNum", "1")
                .addParams("pageLen", "10")
                .build()
                .execute(new SongSheetCallback());
    }

    /**
     * 收藏的歌单
     */
    private void loadeLike() {
        // Returns quietly when logged out, so no request is sent and the favourites section keeps
        // whatever it last showed.
        if (!SPHelper.getInstance().getBoolean("is_login")) {
            return;
        }
        OkHttpUtils
                .get()
                .url("http://api.example/index.php/Info/userLikeGedan")
                .addParams("userId", SPHelper.getInstance().getString("uid"))
                .addParams("pageNum", "1")
                .addParams("pageLen", "10")
                .build()
                .execute(new LikedSongSheetCallback());
    }


    /**
     * Gson parses the body inside parseNetworkResponse, and the typed result then reaches
     * onResponse. A code of -1 is shown as "no data" and leaves the current favourites untouched.
     */
    private class LikedSongSheetCallback extends Callback<LikedGeDanBean> {

        @Override
        public LikedGeDanBean parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, LikedGeDanBean.class);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            progressDialog.dismiss();
            list_content.refreshComplete();
        }

        @Override
        public void onResponse(LikedGeDanBean response, int id) {
            if (response.getCode() == -1) {
                ToastHelper.showAlert(getActivity(), "无数据!");
            } else {
                // The list is cleared before adding, so repeated refreshes replace the favourites
                // instead of appending duplicates.
                adapter.clearShouItems();
                shouList = response.getData();
                adapter.addShouItems(shouList);
                adapter.notifyDataSetChanged();
            }
            list_content.refreshComplete();
        }
    }

    /**
     * Mirrors LikedSongSheetCallback for created song sheets. The differences: the spinner stops
     * before the code check, and errors are logged instead of closing the dialog.
     */
    private class SongSheetCallback extends Callback<MySongSheetBean> {

        @Override
        public MySongSheetBean parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, MySongSheetBean.class);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtils.e(TAG + "song_sheet", e.getMessage() + "");
            list_content.refreshComplete();
        }

        @Override
        public void onResponse(MySongSheetBean response, int id) {
            list_content.refreshComplete();
            if (response.getCode() == -1) {
                ToastHelper.showAlert(getActivity(), "无数据！");
            } else {
                adapter.clearCreateItems();
                myList = response.getData();
                adapter.addCreateItems(myList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Its only lasting effect is to store the returned invite code in preferences under
     * invite_code whenever the code is not -1.
     */
    private class MoneyPageCallback extends Callback<MoneyPageBean> {

        @Override
        public MoneyPageBean parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, MoneyPageBean.class);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            progressDialog.dismiss();
        }

        @Override
        public void onResponse(MoneyPageBean response, int id) {
            LogUtils.e("--SignIn---", response.toString());
            progressDialog.dismiss();
            if (response.getCode() != -1) {
                SPHelper.getInstance().putString("invite_code", response.getData().getInvite_code());
            }
        }
    }

    /**
     * Parses the reply twice. BaseBean supplies the status code, and AdBean supplies the list only
     * when that code is not -1. The whole ad section is hidden on a null body, code -1, a missing
     * data object or an empty list. Example: a reply with three items makes the section visible
     * and fills the first row of the 5-column grid.
     */
    private void getAdData() {
        if (Constant.getAPNType(getActivity()) != -1) {
            OkHttpUtils.get().url("http://api.example/index.php/Info/get_ad_list").addParams("type", "4").build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    Gson gson = new Gson();
                    BaseBean baseBean = gson.fromJson(response, BaseBean.class);
                    if (baseBean == null || baseBean.getCode() == -1) {
                        ll_rv_ad.setVisibility(View.GONE);
                    } else {
                        AdBean adBean = gson.fromJson(response, AdBean.class);
                        if (adBean.getData() == null || adBean.getData().getList() == null || adBean.getData().getList().size() == 0) {
                            ll_rv_ad.setVisibility(View.GONE);
                        } else {
                            ll_rv_ad.setVisibility(View.VISIBLE);
                            myinfoAdAdapter.setNewData(adBean.getData().getList());
                        }
                    }
                }
            });
        } else {
            ToastHelper.showAlert(getActivity(), "网络异常!");
        }
    }


    /**
     * Caches the latest parsed auth reply. It stays null until a reply parses, and the music_auth
     * tile uses that null state to request the info on demand.
     */
    AuthStatusBean mAuthStatusBean;

    /**
     * 请求认证信息，显示认证状态
     */
    private void loadAuthInfo(final boolean getInfoWithAction) {
        if (!isLogin()) {
            return;
        }
        this.getInfoWithAction = getInfoWithAction;
        OkHttpUtils
                .get()
                .url("http://api.example/index.php/Info/info")
                .addParams("u_id", SPHelper.getInstance().getString("uid"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (MineFragment.this.getInfoWithAction) {
                            ToastHelper.showAlert(getActivity(), "网络错误!");
                        }


                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            mAuthStatusBean = GsonUtils.getGson().fromJson(response, AuthStatusBean.class);
                            if (mAuthStatusBean != null) {
                                if (mAuthStatusBean.getData().getVerify() == 1) {
                                    tv_auth_info.setText("" + mAuthStatusBean.getData().getRenzheng_info());
                                }
                                if (MineFragment.this.getInfoWithAction) {

                                    if (mAuthStatusBean.getData().getVerify() == -1 || mAuthStatusBean.getData().getVerify() == 2) {
                                        AuthActivity.actionStartForResult(MineFragment.this, -1);
                                    } else if (mAuthStatusBean.getData().getVerify() == 0) {
                                        ToastUtils.show(R.string.authing_want_edit_info_please_connect_customer_service);
                                    } else {
                                        ToastUtils.show(R.string.auth_success_want_edit_info_please_connect_customer_service);
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }


    /**
     * The order matters here. The header is inflated with the root only for layout params, and it
     * is not attached. initHeaderView must run before setCountView, because the count TextViews
     * are looked up there. The header must be built before addHeaderView.
     */
    private void initView(View view) {
        tvTitle.setText("我的");
        rlBack.setVisibility(View.GONE);
        rlRight.setVisibility(View.VISIBLE);
        tvRight.setText("设置");
        progressDialog = new ProgressDialog(getActivity());
        results = new ArrayList();
        progressDialog.setMessage("正在加载...");
        myList = new ArrayList();
        shouList = new ArrayList();
        results.add("我创建的歌单");
        results.add("我收藏的歌单");
        headView = LayoutInflater.from(getContext()).inflate(R.layout.header_minefragment_layout, (ViewGroup) view, false);
        initHeaderView();
        //给recyclerView 添加头布局
        list_content.addHeaderView(headView);
        // Only pull-to-refresh is used, which is why onLoadMore is empty.
        list_content.setLoadingMoreEnabled(false);
        list_content.setLoadingListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        list_content.setLayoutManager(manager);

        adapter = new MineFragmentAdapter(getActivity(), results);
        list_content.setAdapter(adapter);


        setCountView();
    }

    /**
     * Shows the counts cached in preferences under the song_num_* and coupon_num keys. It makes no
     * request, so it shows whatever other screens last stored there.
     */
    private void setCountView() {
        tv_bendi_count.setText("" + SPHelper.getInstance().getString("song_num_local"));
        tv_down_count.setText("" + SPHelper.getInstance().getString("song_num_down"));
        tv_history_count.setText("" + SPHelper.getInstance().getString("song_num_recent"));
        tv_Iike_count.setText("" + SPHelper.getInstance().getString("song_num_like"));
        tv_buy_count.setText("" + SPHelper.getInstance().getString("song_num_buy"));
        tv_coupon_count.setText("" + SPHelper.getInstance().getString("coupon_num"));
    }

    /**
     * Finds every header view, sets up the 5-column ad grid and wires the tiles. The local music,
     * play history and download tiles open without a login check; every other tile goes through
     * isLoginWithJump first.
     */
    private void initHeaderView() {
        ll_rv_ad = (LinearLayout) headView.findViewById(R.id.ll_rv_ad);
        recyclerView = (RecyclerView) headView.findViewById(R.id.rv_myinfo_ad);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        recyclerView.setAdapter(myinfoAdAdapter);
        iv_head = (ImageView) headView.findViewById(R.id.iv_head);
        user_name = (TextView) headView.findViewById(R.id.user_name);
        tv_auth_info = (TextView) headView.findViewById(R.id.tv_auth_info);
        ll_qiandao = (LinearLayout) headView.findViewById(R.id.ll_qiandao);
        ll_openvip = (LinearLayout) headView.findViewById(R.id.ll_openvip);
        music_bendi = (RelativeLayout) headView.findViewById(R.id.music_bendi);
        music_down = (RelativeLayout) headView.findViewById(R.id.music_down);
        music_historyplay = (LinearLayout) headView.findViewById(R.id.music_historyplay);
        music_Ilike = (LinearLayout) headView.findViewById(R.id.music_Ilike);
        music_coupon = (LinearLayout) headView.findViewById(R.id.music_coupon);
        music_buy = (LinearLayout) headView.findViewById(R.id.music_buy);
        ll_invite = (RelativeLayout) headView.findViewById(R.id.ll_invite);
        music_auth = (RelativeLayout) headView.findViewById(R.id.music_auth);
        ll_get_money = (LinearLayout) headView.findViewById(R.id.ll_get_money);
        ll_mine_music_manager = (LinearLayout) headView.findViewById(R.id.ll_mine_music_manager);
        ll_mine_video_manager = (LinearLayout) headView.findViewById(R.id.ll_mine_video_manager);

        tv_bendi_count = (TextView) headView.findViewById(R.id.tv_bendi_count);
        tv_down_count = (TextView) headView.findViewById(R.id.tv_down_count);
        tv_history_count = (TextView) headView.findViewById(R.id.tv_history_count);
        tv_Iike_count = (TextView) headView.findViewById(R.id.tv_Iike_count);
        tv_coupon_count = (TextView) headView.findViewById(R.id.tv_coupon_count);
        tv_buy_count = (TextView) headView.findViewById(R.id.tv_buy_count);

        ll_user_info = (LinearLayout) headView.findViewById(R.id.ll_user_info);
        ll_login = (LinearLayout) headView.findViewById(R.id.ll_login);
        bt_login = (Button) headView.findViewById(R.id.bt_login);

        ll_wozhuye = (LinearLayout) headView.findViewById(R.id.ll_wozhuye);
        ll_mine_music_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoginWithJump(REQUESTCODE_LOGIN)) {
                    Intent intent = new Intent(getActivity(), AccompanyMainActivity.class);
                    startActivity(intent);
                }
            }
        });
        ll_mine_video_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoginWithJump(REQUESTCODE_LOGIN)) {
                    // Sends what = 5 to MainActivity's static handler. What that handler does with
                    // it is decided in MainActivity.
                    MainActivity.handler_.obtainMessage(5).sendToTarget();
                }
            }
        });
        ll_wozhuye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoginWithJump(REQUESTCODE_LOGIN)) {
                    Intent intent2 = new Intent(getActivity(), MyInfoActivity.class);
                    intent2.putExtra("userId", SPHelper.getInstance().getString("uid"));
                    startActivity(intent2);
                }
            }
        });
        // Runs after ll_login, ll_user_info, iv_head and user_name have been found, because it
        // writes to all four.
        updataUerInfo();

        // getType is compared through string concatenation, so a numeric or string type both
        // match. Type 0 opens an album and type 1 opens a song list, each by id. Type 2 treats the
        // name as a web link and adds the title only when it is present. Blank ids or names, and
        // any other type, make the tap do nothing. Example: type 2 with a link in name starts
        // AdvertiseActivity with web_link set to that link.
        myinfoAdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AdBean.DataBean.ListBean item = (AdBean.DataBean.ListBean) adapter.getData().get(position);
                if ("0".equals(item.getType() + "") && StringUtils.isNotBlank(item.getId())) {
                    Intent intent1 = new Intent(getActivity(), AlbumActivity.class);
                    intent1.putExtra("gedanId", item.getId());
                    intent1.putExtra("albumName", item.getName());
                    startActivity(intent1);
                } else if ("1".equals(item.getType() + "") && StringUtils.isNotBlank(item.getId())) {
                    Intent intent1 = new Intent(getActivity(), GeDanMusicListActivity.class);
                    intent1.putExtra("gedanId", item.getId());
                    startActivity(intent1);
                } else if ("2".equals(item.getType() + "") && StringUtils.isNotBlank(item.getName())) {
                    String url = item.getName();
                    Intent intent2 = new Intent(getActivity(), AdvertiseActivity.class);
                    if (StringUtils.isNotBlank(item.getTitle())) {
                        intent2.putExtra("title", item.getTitle());
                    }
                    intent2.putExtra("web_link", url);
                    startActivity(intent2);
                }
            }
        });


        ll_get_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoginWithJump(REQUESTCODE_LOGIN)) {
                    Intent intent = new Intent(getActivity(), GetMonyActivity.class);
                    startActivity(intent);
                }
            }
        });

        bt_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is ignored; the button only opens login when the user is logged out.
                isLoginWithJump(REQUESTCODE_LOGIN);
            }
        });

        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoginWithJump(REQUESTCODE_LOGIN)) {
                    Intent intent = new Intent(getActivity(), UserHomeActivity.class);
                    startActivity(intent);
                }
            }
        });
        ll_qiandao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoginWithJump(REQUESTCODE_LOGIN)) {
                    Intent intent1 = new Intent(getActivity(), SignInActivity.class);
                    startActivity(intent1);
                }
            }
        });
        ll_openvip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoginWithJump(REQUESTCODE_LOGIN)) {
                    Intent intent2 = new Intent(getActivity(), BeVIPActivity.class);
                    startActivity(intent2);
                }
            }
        });

        music_bendi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LocalMusicActivity.class);
                startActivity(intent);
            }
        });
        music_historyplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HistoryPlayActivity.class);
                startActivity(intent);
            }
        });
        music_Ilike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoginWithJump(REQUESTCODE_LOGIN)) {
                    Intent intent = new Intent(getActivity(), LoveSongActivity.class);
                    startActivity(intent);
                }
            }
        });
        music_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoginWithJump(REQUESTCODE_LOGIN)) {
                    Intent intent = new Intent(getActivity(), BoughtMusicActivity.class);
                    startActivity(intent);
                }
            }
        });
        ll_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoginWithJump(REQUESTCODE_LOGIN)) {
                    Intent intent = new Intent(getActivity(), InvitePeopleActivity.class);
                    startActivity(intent);
                }
            }
        });
        music_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MusicDownActivity.class);
                startActivity(intent);
            }
        });
        music_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoginWithJump(REQUESTCODE_LOGIN)) {
                    Intent intent = new Intent(getActivity(), CouponsActivity.class);
                    startActivity(intent);
                }
            }
        });
        music_auth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same verify mapping as loadAuthInfo but starts the auth screen with
                // REQUESTCODE_AUTH, so a successful result reloads the label. With nothing cached
                // yet, it asks for the info with the action flag set, so the reply itself
                // navigates or shows a toast.
                if (isLoginWithJump(REQUESTCODE_LOGIN)) {
                    if (mAuthStatusBean != null) {
                        if (mAuthStatusBean.getData().getVerify() == -1 || mAuthStatusBean.getData().getVerify() == 2) {
                            AuthActivity.actionStartForResult(MineFragment.this, REQUESTCODE_AUTH);
                        } else if (mAuthStatusBean.getData().getVerify() == 0) {
                            ToastUtils.show(R.string.authing_want_edit_info_please_connect_customer_service);
                        } else {
                            ToastUtils.show(R.string.auth_success_want_edit_info_please_connect_customer_service);
                        }
                    } else {
                        loadAuthInfo(true);
                    }
                }
            }
        });

        rlRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoginWithJump(REQUESTCODE_LOGIN)) {
                    Intent intent = new Intent(getActivity(), MySettingActivity.class);
                    startActivity(intent);
                }
            }
        });


    }

    /**
     * A successful auth result refreshes the certification label with no toasts. A successful
     * login asks the host to refresh, and the cast requires the host to be MainActivity. Other
     * codes, including -1, fall to default and do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUESTCODE_AUTH:
                if (resultCode == Activity.RESULT_OK) {
                    loadAuthInfo(false);
                }
                break;

            case REQUESTCODE_LOGIN:
                if (resultCode == Activity.RESULT_OK) {
                    ((MainActivity) getActivity()).loginStatusChangeUpdateSelf();
                }
                break;

            default:
                break;
        }

    }

    /**
     * Shows either the login prompt or the user panel, based on the stored flag. It always loads
     * the avatar, with a default image as fallback, and the stored user name, with "not logged in"
     * as the default text.
     */
    private void updataUerInfo() {
        if (isLogin()) {
            ll_login.setVisibility(View.GONE);
            ll_user_info.setVisibility(View.VISIBLE);
        } else {
            ll_login.setVisibility(View.VISIBLE);
            ll_user_info.setVisibility(View.GONE);
        }
        String photo = SPHelper.getInstance().getString("photo");
        Glides.getInstance().loadCircleImg(getActivity(), photo, iv_head, R.mipmap.ic_default_header_star);
        user_name.setText(SPHelper.getInstance().getString("username", "未登录"));
    }

    /**
     * EventBus calls this on the main thread, matching the method by its name. The checks are
     * independent, so one event can both refresh the profile, by name "504" or "100", and act on
     * its code. Code 256 re-reads the counters, and codes 257 and 260 reload everything.
     */
    public void onEventMainThread(PhotoEvent event) {
        if ("504".equals(event.getName()) || "100".equals(event.getName())) {
            updataUerInfo();
        }
        if (256 == event.getCode()) {
            setCountView();
        }
        if (257 == event.getCode()) {
            callNetData();
        }
        if (event.getCode() == 260) {
            callNetData();
        }
    }

    /**
     * Sets the same listener that initView already set, and onStart calls it again on every start.
     */
    private void initViewListener() {
        list_content.setLoadingListener(this);
    }

    /**
     * The loads run first, and the profile panel and counters are re-read from preferences right
     * after, without waiting for the replies.
     */
    @Override
    public void onRefresh() {
        callNetData();
        updataUerInfo();
        setCountView();
    }

    /**
     * Set in onCreateView and nulled in onDestroyView. Other code must check for null before
     * posting to it.
     */
    public static Handler handler_;//刷新Handler
    public static final int FIASH_Status = 0x02;//刷新状态栏


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each step undoes one step of onCreateView: the EventBus registration, pending handler
     * messages together with the static handler_ reference, and the ButterKnife field bindings.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (handler_ != null) {
            handler_.removeCallbacksAndMessages(null);
            handler_ = null;
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * Request code 0 equals REQUESTCODE_AUTH, so a login result from this overload is handled by
     * the auth branch of onActivityResult.
     */
    public boolean isLoginWithJump() {
        return isLoginWithJump(0);
    }

    /**
     * Returns true when logged in. Otherwise it starts the login screen for a result and returns
     * false, so the caller skips its action.
     */
    public boolean isLoginWithJump(int requestCode) {
        if (isLogin()) {
            return true;
        }

        LoginActivity.actionStartForResult(this, requestCode);
        return false;
    }

    /**
     * Static because it only reads the stored is_login flag, so it can be used without a fragment
     * instance.
     */
    public static boolean isLogin() {
        return SPHelper.getInstance().getBoolean("is_login");
    }
}
