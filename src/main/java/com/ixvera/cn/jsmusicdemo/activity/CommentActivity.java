/*
 * Shows one feed post, passed in through the "data" and "id" intent extras, with its author
 * header, image banner, like, comment and share counts, and a threaded comment list. From this
 * screen the user can like, follow, comment, reply, share and report. initView builds the list
 * header and the input popup and then requests a feed ad. Both ad callbacks end in loadData, so
 * the first comment fetch starts from the ad request rather than directly from initView.
 * CommentCallback flattens each top-level comment and its replies into CommentSection rows for
 * Comment3Adapter, then attaches the banner header and footer. Sending a comment or reply, liking
 * a comment, and message 1 on the static handler_ all re-run loadData. The type, first_comment_id
 * and parent_id fields carry the reply target from the tap that opened the popup to the send
 * callback.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.Comment3Adapter;
import com.ixvera.cn.jsmusicdemo.application.TTAdManagerHolder;
import com.ixvera.cn.jsmusicdemo.bean.BaseBean;
import com.ixvera.cn.jsmusicdemo.bean.CommentBean;
import com.ixvera.cn.jsmusicdemo.bean.CommentSection;
import com.ixvera.cn.jsmusicdemo.bean.MusicFriendBean;
import com.ixvera.cn.jsmusicdemo.bean.PhotoEvent;
import com.ixvera.cn.jsmusicdemo.bean.ReplayBean;
import com.ixvera.cn.jsmusicdemo.bean.UserInfoBean;
import com.ixvera.cn.jsmusicdemo.fragment.MusicFriendFragment;
import com.ixvera.cn.jsmusicdemo.photoview.PhotoViewActivity;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.OtherUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.utils.keybord.BiliBiliCommentPopWindow;
import com.ixvera.cn.jsmusicdemo.utils.utils.NetworkUtils;
import com.ixvera.cn.jsmusicdemo.view.CircleImageView;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论页面
 */

public class CommentActivity extends BaseActivityNormal implements XRecyclerView.LoadingListener {

    private static final String TAG = "CommentActivity";
    /**
     * Filled by the generated ViewBinder when ButterKnife.bind runs in onCreate and set back to
     * null on unbind; they stay package-private so that binder can assign them.
     */
    RelativeLayout rl_back;
    RecyclerView rv_comment;
    EditText et_comment_content;
    Button btn_send;
    CircleImageView iv_head;
    ImageView iv_auth_type;
    TextView tv_nick_name;
    TextView tv_user_desc;//用户描述
    ImageView iv_is_favor;
    TextView tv_friemd_up;
    TextView tv_comment_num;
    TextView tv_share_num;

    ImageView ivBack;
    TextView tvCommentGuanzhu;
    RelativeLayout rlMyinfo;
    LinearLayout llSendComment;
    LinearLayout llIsFavor;
    ImageView ivIsComment;
    ImageView ivIsShare;
    LinearLayout llCommentShare;
    private Context mContext;
    public static final int FLASH_ = 1;
    /**
     * Static, so it can be reached without a reference to the activity; initView replaces it for
     * each new instance and onDestroy clears it, so anyone posting to it must null-check first.
     */
    public static Handler handler_;
    private Comment3Adapter mAdapter;
    private String userId;
    private List<CommentBean.DataBean> dataList;
    private String id;
    private MZBannerView mMZBanner;
    private List<MusicFriendBean.DataBean.ImageBean> imageList;
    private List<String> imageListStr = new ArrayList<>();
    private String commentContent;
    private View bnnerView;
    private View footerBottomView;
    private TextView tv_comment_content;
    private TextView tv_comment_title;
    private TextView tv_comment_time;
    /**
     * Read only when the popup sends: 1 routes the text to newComment, and any other value routes
     * it to sendDynamic.
     */
    private int type = 0;//0,评论动态,1,回复评论
    /**
     * Top-level comment that a reply belongs to; set by the tap that opened the popup and read by
     * newComment.
     */
    private String first_comment_id;
    /**
     * Id of the reply being answered, or null when answering a top-level comment; newComment
     * concatenates it into a string, so null is sent as the text "null".
     */
    private String parent_id;
    private TextView tv_header_say;
    private BiliBiliCommentPopWindow popWindow;
    private TextView tv_comment_size;
    public static final int REQUESTCODE_LOGIN = 1;
    private MusicFriendBean.DataBean data;
    private String content;

    //广告
    private TTAdNative mTTAdNative;
    private FrameLayout mExpressContainer;
    private TTNativeExpressAd mTTAd;
    private boolean mHasShowDownloadActive = false;
    /**
     * Flat row list for the adapter, with one header row per top-level comment followed by its
     * replies; the same instance is cleared and refilled on every load.
     */
    private List<CommentSection> mData = new ArrayList<>();

    @Override
    protected int getResourceId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated binder, which fills the view fields and attaches the click listeners
        // that dispatch to onViewClicked and share.
        ButterKnife.bind(this);
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initView() {
        mContext = this;
        // Message 1 reloads the comment list; returning false lets the Handler's own handleMessage
        // run as well, and that method does nothing here.
        handler_ = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    loadData();
                }
                return false;
            }
        });
        // Read once, so loadData keeps sending this uid for the activity's lifetime even if the
        // stored value changes later.
        userId = SPHelper.getInstance().getString("uid");
        dataList = new ArrayList<>();

        rv_comment.setHasFixedSize(true);
        rv_comment.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new Comment3Adapter();
        rv_comment.setAdapter(mAdapter);

        id = getIntent().getStringExtra("id");

        // This extra is required: the lines below and most handlers dereference data without a
        // null check.
        data = (MusicFriendBean.DataBean) getIntent().getSerializableExtra("data");
        //获取广告
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);

        commentContent = data.getContent();
        imageList = data.getImage();
        // Inflated without a parent; initBnner later attaches it as the adapter header together
        // with the footer, so these views appear only after a successful load of a post that has
        // images.
        bnnerView = LayoutInflater.from(this).inflate(R.layout.header_friend_comment, null);
        footerBottomView = LayoutInflater.from(this).inflate(R.layout.footer_comment_bottom, null);
        mMZBanner = (MZBannerView) bnnerView.findViewById(R.id.banner);
        tv_comment_content = (TextView) bnnerView.findViewById(R.id.tv_comment_content);
        tv_comment_title = (TextView) bnnerView.findViewById(R.id.tv_comment_title);
        tv_comment_time = (TextView) bnnerView.findViewById(R.id.tv_comment_time);
        tv_header_say = (TextView) bnnerView.findViewById(R.id.tv_header_say);
        // Blank title, text and time fields show as empty text instead of the word null.
        tv_comment_content.setText(StringUtils.isBlank(commentContent) ? "" : commentContent);
        tv_comment_title.setText(StringUtils.isBlank(data.getTitle()) ? "" : data.getTitle());
        tv_comment_time.setText(StringUtils.isBlank(data.getCreatetime()) ? "" : OtherUtils.getDateFromSeconds(data.getCreatetime()));
        tv_comment_size = (TextView) bnnerView.findViewById(R.id.tv_comment_size);
        mExpressContainer = (FrameLayout) bnnerView.findViewById(R.id.express_container);

        // The header prompt answers the post itself, so it resets type to 0 before opening the
        // input popup.
        tv_header_say.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 0;
                showKeyBordPop("回复:" + data.getNickname());
            }
        });
        // Banner taps open the full-screen viewer at the tapped position, using the URL list built
        // in initBnner.
        mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                Intent photoIntent = new Intent(CommentActivity.this, PhotoViewActivity.class);
                photoIntent.putExtra("position", position);
                photoIntent.putExtra("list", (Serializable) imageListStr);
                startActivity(photoIntent);
            }
        });
        popWindow = new BiliBiliCommentPopWindow(this);
        // One send listener serves both modes: the type set by whichever tap opened the popup
        // decides the endpoint, and the popup closes as soon as the request is started, before any
        // response arrives.
        popWindow.setPopItemClickListener(msg -> {
            if (type == 1) {//回复某一条评论
                newComment(msg);
            } else {//回复动态
                sendDynamic(msg);
            }
            popWindow.dismiss();
        });

        //评论点击
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's flat row list; header rows hold the top-level
                // comment as a JSON string in header, and reply rows hold a ReplayBean in t.
                CommentSection commentSection = (CommentSection) adapter.getData().get(position);
                int viewType = adapter.getParentPosition(commentSection);
                Intent intent;
                switch (view.getId()) {
                    case R.id.civ_photo_header:
                        // The header JSON is parsed again on every tap rather than cached.
                        CommentBean.DataBean header = new Gson().fromJson(commentSection.header, CommentBean.DataBean.class);
                        // Authors flagged admin with "1" have no profile to open, so the tap is
                        // ignored.
                        if (header.getIs_admin().equals("1")) {
                            return;
                        }
                        intent = new Intent(CommentActivity.this, MyInfoActivity.class);
                        intent.putExtra("userId", header.getUser_id());
                        startActivity(intent);
                        break;
                    case R.id.ll_header_favor_star:
                        CommentBean.DataBean headerBean = new Gson().fromJson(commentSection.header, CommentBean.DataBean.class);
                        favorComment(headerBean.getId(), "0");//一级评论点赞
                        break;
                    case R.id.ll_header_main:
                        CommentBean.DataBean dataBean = new Gson().fromJson(commentSection.header, CommentBean.DataBean.class);
                        //回复一级评论
                        type = 1;
                        // Replying to a top-level comment: its id becomes first_comment_id, and
                        // parent_id is cleared so an earlier reply target cannot leak into this
                        // send.
                        first_comment_id = dataBean.getId();
                        parent_id = null;
                        showKeyBordPop("回复:" + dataBean.getNickname());
                        break;
                    case R.id.civ_replay_photo:
                        ReplayBean list = commentSection.t;
                        if (list.getIs_admin().equals("1")) {
                            return;
                        }
                        intent = new Intent(CommentActivity.this, MyInfoActivity.class);
                        intent.putExtra("userId", list.getUser_id());
                        startActivity(intent);
                        break;

                    case R.id.ll_body_favor_star://二级评论点赞
                        ReplayBean bodyReplayBean = commentSection.t;
                        favorComment(bodyReplayBean.getId(), "1");
                        break;
                    case R.id.ll_body_main:
                        type = 1;
                        //回复二级评论
                        ReplayBean list1 = commentSection.t;
                        // Replying to a reply keeps the thread keyed by the reply's comment_id
                        // while parent_id points at the reply itself. For example, reply 57 in
                        // thread 12 sends comment_id 12 and parent_id 57.
                        first_comment_id = list1.getComment_id();
                        parent_id = list1.getId();
                        showKeyBordPop("回复:" + list1.getMember_info().getNickname());

                        break;
                    case R.id.tv_all_comment:
                        intent = new Intent(CommentActivity.this, ReplayCommentActivity.class);
                        ReplayBean replayBean = commentSection.t;
                        // The full-thread screen is keyed by the top-level comment id read from
                        // the reply row; the show-all flag for these rows is set in
                        // CommentCallback.
                        intent.putExtra("first_comment_id", replayBean.getComment_id());
                        startActivity(intent);
                        break;
                }
            }
        });
        // Fills the author header from the passed post before any network data arrives.
        initMyView();

        // The ad slot id is read from preferences under this key, and the ad request's callbacks
        // start the first comment load.
        loadExpressAd(SPHelper.getInstance().getString("945750242"));

    }

    private void initMyView() {
        // The avatar is loaded only for a non-empty face URL, so the layout's own image stays
        // otherwise.
        if (data.getFace() != null && !data.getFace().isEmpty()) {
            Glides.getInstance().loadNodefaultImg(this, data.getFace(), iv_head);
        }
        tv_nick_name.setText(StringUtils.isBlank(data.getNickname()) ? "" : data.getNickname());
        // Verified authors show the description and a badge; a type of "0" picks the red badge and
        // any other value picks the blue one.
        if ("1".equals(data.getVeryfy())) {//认证
            iv_auth_type.setVisibility(View.VISIBLE);
            tv_user_desc.setVisibility(View.VISIBLE);
            tv_user_desc.setText(data.getRenzheng_info() + "");
            if ("0".equals(data.getType())) {
                iv_auth_type.setImageResource(R.mipmap.ic_v_red);
            } else {
                iv_auth_type.setImageResource(R.mipmap.iv_v_blue);
            }
        } else {
            iv_auth_type.setVisibility(View.GONE);
            tv_user_desc.setVisibility(View.GONE);
        }

        // A blank like count counts as zero. From 10000 up, the count is shown in units of ten
        // thousand with one decimal: 12345 becomes 1.2345 and is shown as "1.2万", while 9999 stays
        // "9999". A non-numeric value makes parseInt throw.
        int zan = Integer.parseInt(StringUtils.isBlank(data.getZan()) ? "0" : data.getZan());
        if (zan < 10000) {
            tv_friemd_up.setText("" + zan);
        } else {
            DecimalFormat df = new DecimalFormat("0.0");//格式化小数
            String s = df.format((float) zan / 10000);//返回的是String类型的
            tv_friemd_up.setText(s + "万");
        }

        tv_comment_num.setText(StringUtils.isBlank(data.getCount()) ? "0" : data.getCount());
        tv_share_num.setText(StringUtils.isBlank(data.getFenxiang()) ? "0" : data.getFenxiang());
        //是否点赞或点踩
        if (data.getIs_favor() == 1) {
            // Only 1 shows the liked icon; every other value shows the unliked one.
            iv_is_favor.setBackgroundResource(R.mipmap.icon_friendcicle_up);
        } else {
            iv_is_favor.setBackgroundResource(R.mipmap.icon_friendcicle_down);
        }
    }


    private void showKeyBordPop(String msg) {
        // The popup is shown over the decor view first, and the keyboard is requested 200 ms later
        // through runnable, which gives the popup window time to attach so its input can take
        // focus.
        popWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        popWindow.setMsg(msg);
        getWindow().getDecorView().postDelayed(runnable, 200L);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (popWindow != null)
                popWindow.showKeyboard();
        }
    };

    /**
     * No paging: loadData fetches the whole list in one request, so refresh and load-more have
     * nothing to do.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The follow label is refreshed on every resume while logged in, so a follow changed on
        // another screen shows on return; logged-out users keep the layout's default label.
        boolean is_login = SPHelper.getInstance().getBoolean("is_login");
        if (is_login) {
            getUserInfo(data.getU_id());
        }
        if (mMZBanner != null)
            mMZBanner.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner auto-scroll runs only while the screen is in the foreground: it is started in
        // onResume and paused here.
        if (mMZBanner != null)
            mMZBanner.pause();
    }

    private void getUserInfo(String other_user_id) {
        String uid = SPHelper.getInstance().getString("uid");
        // Only a code of 0 updates the label, using the other user's is_favor flag; request errors
        // and parse failures leave it unchanged.
        OkHttpUtils.get()
                .url("http://server.example/index.php/Info/info")
                .addParams("u_id", "" + uid)
                .addParams("other_user_id", "" + other_user_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            UserInfoBean userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                            if (userInfoBean.getCode() == 0) {
                                //已关注
                                if ("1".equals(userInfoBean.getData().getIs_favor())) {
                                    tvCommentGuanzhu.setText("已关注");
                                } else {
                                    tvCommentGuanzhu.setText("关注");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void loadData() {
        // Without a network only a toast is shown and the list keeps its current rows; with one,
        // CommentCallback parses the response and rebuilds the list.
        if (NetworkUtils.isNetworkAvailable(this)) {
            OkHttpUtils.get()
                    .url("http://server.example/index.php/Info/dynList1")
                    .addParams("id", "" + id)
                    .addParams("uid", "" + userId)
                    .build()
                    .execute(new CommentCallback());
        } else {
            ToastHelper.showAlert(this, "请检查网络!");
        }
    }

    /**
     * 点赞评论
     *
     * @param comment_id 评论ID
     * @param type       1二级评论 0一级评论
     */
    private void favorComment(String comment_id, String type) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            String uid = SPHelper.getInstance().getString("uid");
            // The success toast appears only for code 0, but the list is reloaded on any parsed
            // response, so like counts follow the server either way.
            OkHttpUtils
                    .post()
                    .url("http://server.example/index.php/Info/favorComment")
                    .addParams("uid", "" + uid)
                    .addParams("comment_id", "" + comment_id)
                    .addParams("type", "" + type)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                            if (baseBean.getCode() == 0) {
                                ToastHelper.showAlert(CommentActivity.this, baseBean.getMsg());
                            }
                            loadData();
                        }
                    });

        } else {
            ToastHelper.showAlert(this, "请检查网络!");
        }
    }

    private void initBnner() {
        // Everything here is skipped when the post has no images, so such posts get neither header
        // nor footer; blank image entries are left out of the viewer's URL list.
        if (imageList != null && imageList.size() > 0) {
            imageListStr.clear();
            for (MusicFriendBean.DataBean.ImageBean imageBean : imageList) {
                if (!StringUtils.isBlank(imageBean.getImage())) {
                    imageListStr.add(imageBean.getImage());
                }
            }
            // Removing before adding stops repeated loads from stacking a second copy of the
            // header or footer.
            mAdapter.removeHeaderView(bnnerView);
            mAdapter.addHeaderView(bnnerView);

            mAdapter.removeFooterView(footerBottomView);
            mAdapter.addFooterView(footerBottomView);

            mMZBanner.setVisibility(View.VISIBLE);
            mMZBanner.setPages(imageList, new MZHolderCreator<BannerPaddingViewHolder>() {
                @Override
                public BannerPaddingViewHolder createViewHolder() {
                    return new BannerPaddingViewHolder();
                }
            });
            if (mMZBanner != null)
                mMZBanner.start();
        }
    }

    public void reloadFavorZone(final MusicFriendBean.DataBean data) {
        // Returns with a toast, sending nothing, when Constant.getAPNType reports -1.
        if (Constant.getAPNType(this) == -1) {
            ToastHelper.showAlert(this, "网络异常!");
            return;
        }

        final String uid = SPHelper.getInstance().getString("uid");
        OkHttpUtils.post()
                .url("http://server.example/index.php/Info/favorZone")
                .addParams("uid", "" + uid)
                .addParams("dyn_id", data.getId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastHelper.showAlert(CommentActivity.this, "服务器异常!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        ToastHelper.showAlert(CommentActivity.this, baseBean.getMsg());
                        // The icon changes only when the post has no otherUid or its otherUid
                        // equals the current uid. The new state is read from the message text:
                        // "取消成功" means the like was removed, and anything else means it was added.
                        if (data.getOtherUid() == null || data.getOtherUid().equals(uid)) {
                            if (baseBean.getMsg().equals("取消成功")) {
                                iv_is_favor.setBackgroundResource(R.mipmap.icon_friendcicle_down);
                            } else {
                                iv_is_favor.setBackgroundResource(R.mipmap.icon_friendcicle_up);
                            }

                        }
                        // MusicFriendFragment is asked to refresh through its static handler, when
                        // one exists.
                        if (MusicFriendFragment.handler_ != null) {
                            MusicFriendFragment.handler_.obtainMessage(1).sendToTarget();
                        }
                    }
                });
    }

    /**
     * Parsing happens in parseNetworkResponse, which OkHttpUtils runs off the main thread, so
     * onResponse receives a ready CommentBean on the main thread and can update views.
     */
    private class CommentCallback extends com.zhy.http.okhttp.callback.Callback<CommentBean> {
        @Override
        public CommentBean parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, CommentBean.class);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            Log.e(TAG, "" + e.getMessage());
        }

        @Override
        public void onResponse(CommentBean response, int id) {
            Log.d(TAG, "onResponse: " + response.getCode());
            // Non-zero codes are ignored, leaving the list and the count as they were.
            if (response.getCode() == 0) {
                List<CommentBean.DataBean> data = response.getData();
                Log.d(TAG, "onResponse: " + data);
                if (data != null && data.size() > 0) {
                    // The count covers top-level comments only, so 3 comments with 5 replies
                    // between them show "共3条评论".
                    tv_comment_size.setText("共" + data.size() + "条评论");
                    dataList = response.getData();
                    mData.clear();
                    for (CommentBean.DataBean dataBean : dataList) {
                        // Each top-level comment is stored as JSON in its header row, and the
                        // click handler parses it again.
                        String dataBeanJson = new Gson().toJson(dataBean);
                        CommentSection headerData = new CommentSection(true, dataBeanJson);
                        mData.add(headerData);
                        if (dataBean.getReply_list() != null && dataBean.getReply_list().size() > 0) {

                            List<ReplayBean> replyList = dataBean.getReply_list();
                            for (ReplayBean replayBean : replyList) {
                                // Only the last reply of a thread with more than two replies gets
                                // flag 1, so a thread of 3 flags its third row and a thread of 2
                                // flags none. The match is by id, so any reply sharing the last
                                // reply's id is flagged too.
                                if (replyList.size() > 2 && replayBean.getId().equals(replyList.get(replyList.size() - 1).getId())) {
                                    replayBean.setIsShowAllComment(1);
                                } else {
                                    replayBean.setIsShowAllComment(0);
                                }
                                CommentSection contentData = new CommentSection(replayBean);
                                mData.add(contentData);
                            }
                        }
                    }
                    // setNewData receives the same mData instance on every load, so the adapter
                    // and the activity share one list.
                    mAdapter.setNewData(mData);
                    mAdapter.notifyDataSetChanged();
                    // Header and footer are attached after the rows are set, on every successful
                    // non-empty load.
                    initBnner();
                } else {

                    tv_comment_size.setText("共0条评论");
                    initBnner();
                }
            }
        }
    }


    /**
     * 布局轮播图的填充
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<MusicFriendBean.DataBean.ImageBean> {
        /**
         * Each holder owns one banner page: createView inflates the page and keeps its ImageView,
         * and onBind loads that page's image URL into it.
         */
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            //返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, MusicFriendBean.DataBean.ImageBean data) {
            //数据绑定
            Glides.getInstance().loadFilletImg(context, data.getImage(), mImageView);
        }
    }


    /**
     * 回复评论
     */
    private void newComment(String msg) {


        // Posts the reply built from first_comment_id and parent_id. A code of 0 shows success and
        // reloads the list, any other code shows failure, and JSON errors are only logged.
        String uid = SPHelper.getInstance().getString("uid");
        OkHttpUtils
                .post()
                .url("http://server.example/index.php/Info/replyComment")
                .addParams("uid", "" + uid)
                .addParams("content", "" + msg)
                .addParams("comment_id", "" + first_comment_id)
                .addParams("parent_id", "" + parent_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(TAG, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e(TAG, response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = (int) jsonObject.get("code");
                            String data = jsonObject.getString("data");
                            Log.d(TAG, "onResponse: " + code);
                            if (code == 0) {
                                ToastHelper.showAlert(CommentActivity.this, "评论成功！");
                                loadData();
                            } else {
                                ToastHelper.showAlert(CommentActivity.this, "评论失败！");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

    }


    /**
     * 评论动态
     */
    private void sendDynamic(String msg) {
        // Comments on the post itself, sending the post id as both top_id and comment_id; here a
        // code of 9 is the case that shows success and reloads the list.
        OkHttpUtils
                .post()
                .url("http://server.example/index.php/Info/userDyn")
                .addParams("userId", "" + SPHelper.getInstance().getString("uid"))
                .addParams("content", "" + msg)
                .addParams("top_id", "" + id)
                .addParams("comment_id", "" + id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(TAG, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e(TAG, response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = (int) jsonObject.get("code");
                            String data = jsonObject.getString("data");
                            Log.d(TAG, "onResponse: " + code);
                            if (code == 9) {
                                ToastHelper.showAlert(CommentActivity.this, "评论成功！");
                                loadData();
                            } else {
                                ToastHelper.showAlert(CommentActivity.this, "评论失败！");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 关注或取消关注
     */
    private void guanzhu() {
        // One request changes the follow state. The label is then read again through getUserInfo
        // rather than flipped locally, and the friend feed is asked to refresh.
        OkHttpUtils
                .post()
                .url("http://server.example/index.php/mtime/favorUser")
                .addParams("user_id", "" + SPHelper.getInstance().getString("uid"))
                .addParams("other_user_id", "" + data.getU_id())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(TAG, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e(TAG, response);
                        try {
                            BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                            if (!StringUtils.isBlank(baseBean.getMsg())) {
                                ToastHelper.showAlert(CommentActivity.this, baseBean.getMsg());
                            }
                            getUserInfo(data.getU_id());
                            if (MusicFriendFragment.handler_ != null) {
                                MusicFriendFragment.handler_.obtainMessage(1).sendToTarget();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    void share() {
        // Shares a fixed app page rather than the post. It uses the author's nickname as title,
        // the post text as description and the post's first image, when present, as thumbnail.
        String url = "https://a.app.qq.com/o/simple.jsp?pkgname=com.ixvera.cn.jsmusicdemo&channel=YOUR_CHANNEL_ID&fromcase=60001";
        UMWeb web = new UMWeb(url);
        web.setTitle(data.getNickname() + "");//标题
        if (data.getImage() != null && data.getImage().size() > 0) {
            web.setThumb(new UMImage(this, data.getImage().get(0).getImage()));  //缩略图
        }
        web.setDescription(data.getContent() + "");//描述
        new ShareAction(this)
                .withText("超级好听的音乐")
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Only a completed share reports to the server; errors and cancels do
                        // nothing.
                        fenxiang(data.getId());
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

    /**
     * Reports a share for the given post id; request errors are ignored.
     */
    private void fenxiang(String id) {
        OkHttpUtils.get()
                .url("http://server.example/index.php/Info/addFenxiang")
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The code is compared as text, so a numeric or a string "0" both
                            // match. On success the server's data text is shown and a PhotoEvent
                            // is posted on the default EventBus.
                            String code = jsonObject.get("code").toString();
                            String data = jsonObject.getString("data");
                            if ("0".equals(code)) {
                                ToastHelper.showAlert(CommentActivity.this, data);
                                EventBus.getDefault().post(new PhotoEvent(259));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 穿山甲
     */
    private void loadExpressAd(String codeId) {
        //feed广告请求类型参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(340, 160)
                .build();

        // One ad is requested for the header's express container at an accepted size of 340 by
        // 160. Every outcome ends in loadData, because this is where the comment list is first
        // loaded.
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // On failure the container is emptied and hidden before the list load starts.
                mExpressContainer.removeAllViews();
                mExpressContainer.setVisibility(View.GONE);
                loadData();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    mExpressContainer.setVisibility(View.GONE);
                    loadData();
                    return;
                }
                mExpressContainer.setVisibility(View.VISIBLE);
                // Only the first ad is used; render() reports back through onRenderSuccess, which
                // places the ad view in the container.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                mTTAd.render();
                loadData();
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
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
                // Clearing first stops a second render from stacking views.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        bindDislike(ad);
        if (ad.getInteractionType() != 4) { //4代表下载类型广告
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() { //设置下载监听
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Only the first progress report sets the flag; later reports leave it set.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }

    //选择不喜欢广告时隐藏广告容器
    private void bindDislike(TTNativeExpressAd ad) {
        ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value) {
                // Picking any dislike reason hides the container, and the ad view stays inside it.
                mExpressContainer.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onRefuse() {

            }
        });
    }

    //=======================================点击事件=======================================
    public void onViewClicked(View view) {
        // Every case except back first needs isLoginWithJump to return true; ll_send_comment
        // resets type to 0 so its text goes to sendDynamic.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_head:
                if (isLoginWithJump()) {
                    Intent intent1 = new Intent(CommentActivity.this, MyInfoActivity.class);
                    intent1.putExtra("userId", data.getU_id());
                    startActivity(intent1);
                }
                break;
            case R.id.tv_comment_guanzhu:
                if (isLoginWithJump()) {
                    guanzhu();
                }
                break;
            case R.id.ll_send_comment: //发送评论
                if (isLoginWithJump()) {
                    type = 0;
                    showKeyBordPop("回复:" + data.getNickname());
                }
                break;
            case R.id.ll_is_favor:
                if (isLoginWithJump()) {
                    reloadFavorZone(data);//点赞
                }
                break;

            case R.id.iv_more:
                if (isLoginWithJump()) {
                    initPicker();
                }
                break;
        }
    }


    /**
     * Kept as a field so the custom layout's buttons can dismiss the picker; initPicker builds a
     * new picker on every tap.
     */
    private OptionsPickerView pvCustomOptions;

    private void initPicker() {
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

            }
        })
                .setLayoutRes(R.layout.pickerview_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {

                        final LinearLayout tvJuBao = (LinearLayout) v.findViewById(R.id.llJuBao);
                        final LinearLayout tvLaHei = (LinearLayout) v.findViewById(R.id.llLaHei);
                        final LinearLayout tvCancle = (LinearLayout) v.findViewById(R.id.ll_cancle);

                        // Report and block only dismiss the picker, show a toast and close the
                        // screen; no request is made for either here.
                        tvJuBao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //举报
                                pvCustomOptions.dismiss();
                                finish();
                                ToastHelper.showAlert(CommentActivity.this, "举报成功");
                            }
                        });

                        tvLaHei.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //拉黑
                                pvCustomOptions.dismiss();
                                ToastHelper.showAlert(CommentActivity.this, "拉黑成功");
                                finish();
                            }
                        });

                        tvCancle.setOnClickListener(new View.OnClickListener() {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUESTCODE_LOGIN and FLASH_ are both 1; a cancelled login result forwards message
        // FLASH_ to MainActivity when its handler exists.
        if (requestCode == REQUESTCODE_LOGIN && resultCode == Activity.RESULT_CANCELED && MainActivity.handler_ != null) {
            MainActivity.handler_.obtainMessage(FLASH_).sendToTarget();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler_ != null) {
            // Pending messages are dropped and the static reference is cleared, so no later
            // message reloads into a destroyed activity.
            handler_.removeCallbacksAndMessages(null);
            handler_ = null;
        }
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        // MainActivity is sent message 2 on every destroy of this screen.
        if (MainActivity.handler_ != null)
            MainActivity.handler_.obtainMessage(2).sendToTarget();
    }
}
