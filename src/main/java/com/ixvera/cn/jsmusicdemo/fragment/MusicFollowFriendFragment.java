/*
 * Shows a paged list of posts in a pull-to-refresh list, loading 20 rows per page from one of two
 * backend endpoints chosen by the type argument. init wires the adapter, the click handlers and
 * the refresh and load-more listeners, then loads page 1. The loadData callbacks merge rows into
 * listData, roll back the page counter on failure and switch the empty placeholder through
 * setNoData. Tapping share sends a completed share to fenxiang, and tapping like toggles the like
 * state and count locally once the server accepts it. A static handler lets a FLASH_ message start
 * an automatic refresh while the view exists.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.CommentActivity;
import com.ixvera.cn.jsmusicdemo.activity.MainActivity;
import com.ixvera.cn.jsmusicdemo.adapter.MusicFollowFriendAdapter;
import com.ixvera.cn.jsmusicdemo.bean.BaseBean;
import com.ixvera.cn.jsmusicdemo.bean.MusicFriendBean;
import com.ixvera.cn.jsmusicdemo.bean.PhotoEvent;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.utils.utils.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MusicFollowFriendFragment extends BaseFragment {

    /**
     * Static alias of flashHandler, so a FLASH_ message can be sent from outside this instance;
     * onDestroyView clears it only while it still points at this fragment's handler, which leaves
     * a newer instance's handler in place.
     */
    public static Handler handler_;
    private Handler flashHandler;
    /**
     * FLASH_ is a Message.what value and REQUESTCODE_LOGIN is a request code, so sharing the value
     * 1 causes no clash because they are matched in different places.
     */
    public static final int FLASH_ = 1;
    public static final int REQUESTCODE_LOGIN = 1;
    RecyclerView recycleView;
    SmartRefreshLayout refreshLayout;
    ImageView ivNoData;
    TextView tvNoData;
    RelativeLayout rlNoData;
    /**
     * Rows from all loaded pages: the refresh listener empties it, a page 1 response replaces its
     * contents and later pages append to it.
     */
    List<MusicFriendBean.DataBean> listData = new ArrayList<>();

    private MusicFollowFriendAdapter adapter = new MusicFollowFriendAdapter();

    /**
     * Current 1-based page number sent with each request. It is raised before a load-more request
     * and lowered again when that request fails or returns no rows, so the same page is requested
     * next time; these decrements never take it below 1.
     */
    private int num = 1;

    /**
     * Set from the arguments in init; 1 selects the friends endpoint and any other value selects
     * the followed-list endpoint.
     */
    private int type;
    private String cate_id;//分类id

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = View.inflate(getActivity(), R.layout.fragment_music_follow_friend, null);
        ButterKnife.bind(this, inflate);
        // On FLASH_ it calls autoRefresh, which runs the refresh listener set in init; returning
        // false means the message is not marked as consumed.
        handler_ = flashHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(android.os.Message msg) {
                switch (msg.what) {
                    case FLASH_:
                        refreshLayout.autoRefresh();
                        break;
                }
                return false;
            }
        });
        return inflate;
    }

    @Override
    protected void init() {
        // getArguments must not be null here; a missing "type" defaults to 0, which picks the
        // followed-list endpoint.
        type = getArguments().getInt("type", 0);
        cate_id = getArguments().getString("cate_id");
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setAdapter(adapter);

        tvNoData.setText("还没有关注对象喔~赶紧去关注喜欢的Ta吧");

        // Opens the comment screen with both the post id and the whole bean, but only when
        // isLoginWithJump returns true; REQUESTCODE_LOGIN is the code that onActivityResult
        // checks.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MusicFriendBean.DataBean data = (MusicFriendBean.DataBean) adapter.getData().get(position);
                if (isLoginWithJump(REQUESTCODE_LOGIN)) {
                    Intent intent = new Intent(getActivity(), CommentActivity.class);
                    intent.putExtra("id", data.getId());
                    intent.putExtra("data", data);
                    startActivity(intent);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MusicFriendBean.DataBean data = (MusicFriendBean.DataBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_share:
                        UMWeb web = new UMWeb("https://a.app.qq.com/o/simple.jsp?pkgname=com.ixvera.cn.jsmusicdemo&channel=CHANNEL_ID_PLACEHOLDER&fromcase=60001");
                        // Concatenating with "" turns a null nickname or content into the text
                        // "null" rather than passing null.
                        web.setTitle("" + data.getNickname());//标题
                        // Only the first image becomes the thumbnail, and none is set when the
                        // post has no images.
                        if (data.getImage() != null && data.getImage().size() > 0) {
                            web.setThumb(new UMImage(getActivity(), data.getImage().get(0).getImage()));  //缩略图
                        }
                        web.setDescription("" + data.getContent());//描述
                        //开始分享
                        new ShareAction(getActivity())
                                .withText("超级好听的音乐")
                                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                                .withMedia(web)
                                .setCallback(new UMShareListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media) {

                                    }

                                    // Only a successful share is sent to the server through
                                    // fenxiang; errors and cancellations do nothing.
                                    @Override
                                    public void onResult(SHARE_MEDIA share_media) {
                                        //分享成功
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
                        break;
                    case R.id.ll_like:
                        // Liking needs login, and the toggle itself is done in reloadFavorZone.
                        if (isLoginWithJump(REQUESTCODE_LOGIN)) {
                            if (data != null) {
                                reloadFavorZone(data);
                            } else {
                                ToastHelper.showAlert(getActivity(), "数据异常!");
                            }
                        }
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing the list and notifying before the request empties the screen at once,
                // and resetting num makes loadData fetch page 1.
                listData.clear();
                adapter.notifyDataSetChanged();
                num = 1;
                loadData();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Moves to the next page before loading, and the callbacks undo this if the page
                // fails or comes back empty. For example, with num at 3 a load-more asks for page
                // 4, and an empty answer puts num back to 3.
                num++;
                loadData();
            }
        });

        loadData();
    }

    @Override
    protected void setListener() {


    }

    private void loadData() {
        // Offline only shows a warning; the request below is still built and sent.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastHelper.showAlert(getActivity(), "请检查网络!");
        }
        // The stored uid goes to both endpoints under different parameter names: uid/num/pageLen
        // for type 1 and user_id/page/limit otherwise.
        String uid = SPHelper.getInstance().getString("uid");
        if (type == 1) {
            OkHttpUtils.get().url("http://backend.example/index.php/Info/friendsCir")
                    .addParams("uid", uid + "")
                    .addParams("num", num + "")
                    .addParams("pageLen", "20")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // ButterKnife.unbind in onDestroyView nulls the views, so a response
                            // that arrives after the view is gone stops here before touching them.
                            if (refreshLayout == null) return;
                            // Both finish calls are needed because the same callback serves both a
                            // pull-to-refresh and a load-more request.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                            if (num > 1) {
                                num--;
                            }

                            setNoData();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            if (refreshLayout == null) return;
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();

                            // The response is parsed twice: first as BaseBean to check the code
                            // and that data is neither null nor "[]", then as MusicFriendBean to
                            // get the rows.
                            BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                            if (baseBean.getCode() == 0 && baseBean.getData() != null && baseBean.getData() != "" && !baseBean.getData().equals("[]")) {
                                MusicFriendBean bean = new Gson().fromJson(response, MusicFriendBean.class);
                                if (bean.getCode() == 0 && bean.getData() != null && bean.getData().size() > 0) {
                                    // Page 1 replaces all rows, and any later page appends its
                                    // rows after the earlier ones.
                                    if (num == 1) {
                                        listData.clear();
                                        listData.addAll(bean.getData());
                                    }
                                    if (num > 1) {
                                        listData.addAll(bean.getData());
                                    }
                                    adapter.setNewData(listData);
                                    adapter.notifyDataSetChanged();
                                } else if (num > 1) {
                                    num--;
                                }
                            } else if (num > 1) {
                                num--;
                            }
                            // Runs after every outcome, so the placeholder always matches whether
                            // listData is empty.
                            setNoData();
                        }
                    });
        } else {
            // Same flow as the type 1 branch, differing only in the endpoint and the parameter
            // names.
            OkHttpUtils.get().url("http://backend.example/index.php/Info/getFollowMusicZoneList")
                    .addParams("user_id", uid + "")
                    .addParams("page", num + "")
                    .addParams("limit", "20")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (refreshLayout == null) return;
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                            if (num > 1) {
                                num--;
                            }

                            setNoData();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Same guard as in the type 1 branch against responses that arrive
                            // after the views are unbound.
                            if (refreshLayout == null) return;
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();

                            BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                            if (baseBean.getCode() == 0 && baseBean.getData() != null && baseBean.getData() != "" && !baseBean.getData().equals("[]")) {
                                MusicFriendBean bean = new Gson().fromJson(response, MusicFriendBean.class);
                                if (bean.getCode() == 0 && bean.getData() != null && bean.getData().size() > 0) {
                                    if (num == 1) {
                                        listData.clear();
                                        listData.addAll(bean.getData());
                                    }
                                    if (num > 1) {
                                        listData.addAll(bean.getData());
                                    }
                                    adapter.setNewData(listData);
                                    adapter.notifyDataSetChanged();
                                } else if (num > 1) {
                                    num--;
                                }
                            } else if (num > 1) {
                                num--;
                            }
                            setNoData();
                        }
                    });
        }
    }

    /**
     * Swaps the whole refresh layout for the placeholder when there are no rows, and swaps back
     * when there are.
     */
    private void setNoData() {
        if (listData == null || listData.size() == 0) {
            refreshLayout.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
        }
    }

    /**
     * 点赞
     */
    public void reloadFavorZone(final MusicFriendBean.DataBean data) {
        // The request is sent only when Constant.getAPNType returns something other than -1;
        // otherwise a network warning is shown.
        if (Constant.getAPNType(getActivity()) != -1) {
            String uid = SPHelper.getInstance().getString("uid");
            OkHttpUtils.post().url("http://backend.example/index.php/Info/favorZone")
                    .addParams("uid", uid + "")
                    .addParams("dyn_id", data.getId())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastHelper.showAlert(getActivity(), "服务器异常!");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);

                            // The server message is shown whether or not the like succeeded, and a
                            // non-zero code leaves the local state unchanged.
                            ToastHelper.showAlert(getActivity(), baseBean.getMsg());
                            if (baseBean.getCode() != 0) {
                                return;
                            }

                            // The old state is read before the loop because the tapped bean came
                            // from the adapter's data and the loop may change it. Every row with
                            // the same id is then flipped; for example, is_favor 0 with zan "5"
                            // becomes is_favor 1 with zan "6", and a blank zan counts as 0.
                            final boolean wasFavor = data.getIs_favor() == 1;
                            List<MusicFriendBean.DataBean> data1 = adapter.getData();
                            for (MusicFriendBean.DataBean dataBean : data1) {
                                if (data.getId().equals(dataBean.getId())) {
                                    int like = StringUtils.isBlank(dataBean.getZan()) ? 0 : Integer.parseInt(dataBean.getZan());
                                    if (wasFavor) {
                                        dataBean.setIs_favor(0);
                                        like--;
                                        dataBean.setZan(like + "");
                                    } else {
                                        dataBean.setIs_favor(1);
                                        like++;
                                        dataBean.setZan(like + "");
                                    }
                                }
                            }
                            // Resets and notifies the adapter so the new like state and count are
                            // drawn.
                            adapter.setNewData(data1);
                            adapter.notifyDataSetChanged();
                        }
                    });
        } else {
            ToastHelper.showAlert(getActivity(), "网络异常!");
        }
    }

    /**
     * 分享
     */
    private void fenxiang(String id) {
        // Records a completed share for the post id. The code field is compared as text, so a
        // numeric 0 and the string "0" both count as success; on success the server's data text is
        // shown and a PhotoEvent built with 259 is posted on EventBus.
        OkHttpUtils.get().url("http://backend.example/index.php/Info/addFenxiang").addParams("id", id).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    Object code = object.get("code");
                    String data = object.getString("data");
                    String codeS = code.toString();
                    if ("0".equals(codeS)) {
                        ToastHelper.showAlert(getActivity(), data);
                        EventBus.getDefault().post(new PhotoEvent(259));
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, and onError below ignores network failures.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is the value of Activity.RESULT_OK, and the cast requires the host activity to be a
        // MainActivity.
        if (requestCode == REQUESTCODE_LOGIN && resultCode == -1) {
            //登录成功
            ((MainActivity) getActivity()).loginStatusChangeUpdateSelf();//刷新首页数据
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending FLASH_ messages so that none of them calls autoRefresh after the views are
        // unbound.
        flashHandler.removeCallbacksAndMessages(null);
        if (handler_ == flashHandler) {
            handler_ = null;
        }
        ButterKnife.unbind(this);
    }
}
