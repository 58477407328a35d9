/*
 * Shows a feed of friend posts in a RecyclerView, one row per MusicFriendBean.DataBean, with
 * avatar, name, verification badge, time, text, an image grid and share, comment and like
 * counters. Callers fill the internal list through setItems, addNewData or clearItems.
 * onBindViewHolder then reads the item at each position and writes it into the views the binder
 * attached to TitleViewHolder. Clicks on the three counters start side effects: sharing opens a
 * share panel and reports back through fenxiang, liking calls clickZan, and commenting starts
 * CommentActivity. Both network calls show the server message and post a PhotoEvent on the default
 * EventBus when the reply carries code 0.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.CommentActivity;
import com.ixvera.cn.jsmusicdemo.activity.MainActivity;
import com.ixvera.cn.jsmusicdemo.bean.MusicFriendBean;
import com.ixvera.cn.jsmusicdemo.bean.PhotoEvent;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.OtherUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.view.CircleImageView;
import com.ixvera.cn.jsmusicdemo.view.SpacesItemDecoration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 好友列表的适配器
 */
public class MusicFriendAdapter extends RecyclerView.Adapter<MusicFriendAdapter.TitleViewHolder> {

    private static final String TAG = "MusicFriendAdapter";
    private Context context;
    private List<MusicFriendBean.DataBean> list;     // 列表
    /**
     * Holds whichever holder onCreateViewHolder made last; onBindViewHolder uses its own
     * parameter, not this field.
     */
    TitleViewHolder holder;
    private RequestOptions imageOptions = null;     //加载配置


    /**
     * Replaced with a fresh grid adapter on each bind of a row that has images, so it refers to
     * the most recently bound grid.
     */
    private FriendGridAdapter photoAdapter;     // 图片适配器
    List<MusicFriendBean.DataBean.ImageBean> photoList;     // 图片集合

    public MusicFriendAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
        photoList = new ArrayList<>();
        // Built once and reused for every avatar load: center crop, app_logo when loading fails,
        // touxiang while loading, and Glide's automatic disk caching.
        imageOptions = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.app_logo)    //异常时候显示的图片
                .placeholder(R.mipmap.touxiang)    //加载成功前显示的图片
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    /**
     * The constructor always creates the list, so the else branch runs and the items are copied
     * in; later changes to the caller's list do not reach the adapter. A null argument makes
     * addAll throw. No notify call is made here, so the caller must refresh the RecyclerView.
     */
    public void setItems(List<MusicFriendBean.DataBean> list) {
        if (this.list == null) {
            this.list = list;
        } else {
            this.list.clear();
            this.list.addAll(list);
        }
    }


    public void clearItems() {
        list.clear();
    }

    /**
     * Appends after the current items, so with 10 rows and 10 new foods the new ones take
     * positions 10 to 19. As with setItems, the caller must notify the RecyclerView.
     */
    public void addNewData(List<MusicFriendBean.DataBean> foods) {
        //addAll()方法，表明添加一个新的集合
        this.list.addAll(foods);
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params come from it.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_musicfriend, parent, false);
        holder = new TitleViewHolder(itemView, context);
        return holder;
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
        // Declared final so the click listeners below can capture this row's item.
        final MusicFriendBean.DataBean data = list.get(position);
        // A recycled row may still have an avatar request running. Clearing it before setting the
        // default image keeps an old face from landing on a row that has none.
        if (data.getFace() != null && !data.getFace().isEmpty()) {
            Glide.with(context).load(data.getFace() + "").apply(imageOptions).
                    into(holder.iv_head);//加载网络图片
        } else {
            Glide.with(context).clear(holder.iv_head);
            holder.iv_head.setImageResource(R.mipmap.touxiang);
        }
        holder.itemfind_tv_name.setText(data.getNickname() + "");

        // Comparing from the literal side makes a null veryfy count as unverified instead of
        // throwing.
        if ("1".equals(data.getVeryfy()))  // 认证状态
        {
            holder.iv_auth_type.setVisibility(View.VISIBLE);
            holder.itemfind_tv_auth_info.setText(data.getRenzheng_info() + "");

            // Only "0" selects the person badge; any other type, null included, shows the business
            // badge.
            if ("0".equals(data.getType())) // 身份认证
            {
                holder.iv_auth_type.setImageResource(R.drawable.ic_auth_type_person);
            } else {                        // 企业认证
                holder.iv_auth_type.setImageResource(R.drawable.ic_auth_type_business);
            }
        } else                             //没认证
        {
            // Both the badge and the text are reset because a recycled holder may still show a
            // verified row's values.
            holder.iv_auth_type.setVisibility(View.GONE);
            holder.itemfind_tv_auth_info.setText("");
        }
        holder.itemfind_tv_time.setText(OtherUtils.getDateFromSeconds((data.getCreatetime())) + "");
        // Appending "" turns each value into a String, so a null value shows as the text null.
        holder.itemfind_tv_content.setText(data.getContent() + "");
        holder.tv_share.setText(data.getFenxiang() + "");
        holder.tv_say.setText(data.getCount() + "");
        holder.tv_like.setText(data.getZan() + "");


        // This branch runs for a non-empty image list; a null list and an empty list both hide the
        // grid.
        if (null != data.getImage() && data.getImage().size() > 0)  //存在图片
        {
            holder.rv_image.setVisibility(View.VISIBLE);
            holder.rv_image.setHasFixedSize(true); // 布局大小不变，提高效率
            // rv_image belongs to a recycled holder, so the three-column manager and the spacing
            // decoration are set only the first time. Adding the decoration on every bind would
            // stack the spacing.
            if (holder.rv_image.getLayoutManager() == null) {
                holder.rv_image.setLayoutManager(new GridLayoutManager(context, 3)); //三列
                holder.rv_image.addItemDecoration(new SpacesItemDecoration(2));
            }
            // A new grid adapter per bind keeps each row's images apart from the row this holder
            // showed before.
            photoAdapter = new FriendGridAdapter(context);
            photoAdapter.setItems(data.getImage());
            holder.rv_image.setAdapter(photoAdapter);
        } else {
            holder.rv_image.setVisibility(View.GONE);
        }

        // 分享的条目
        holder.ll_share_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share card uses a bundled drawable titled with the post text. The cast needs
                // the adapter to have been built with an Activity context; otherwise a click
                // throws ClassCastException.
                UMImage image = new UMImage(context, R.drawable.bg_bottom);//资源文件
                image.setTitle(data.getContent());
                new ShareAction((Activity) context).withText("超级好听的音乐")
                        .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                        .withMedia(image)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            // Only a share that the panel reports as done is counted on the
                            // server; start, error and cancel do nothing.
                            @Override
                            public void onResult(SHARE_MEDIA share_media) {

                                // 通知服务器，分享了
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
        });

        holder.ll_like_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "onClick: " + data.getId() + SPHelper.getInstance().getString("uid"));
                // The context must be a MainActivity here, and the like request is sent only when
                // isLoginWithJump returns true.
                if (((MainActivity) context).isLoginWithJump()) {
                    clickZan(data.getId(), SPHelper.getInstance().getString("uid"));
                }

            }
        });


        holder.ll_say_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This uses the same login gate as the like button; the post id travels to
                // CommentActivity under the key id.
                if (((MainActivity) context).isLoginWithJump()) {
                    Intent intent = new Intent(context, CommentActivity.class);
                    intent.putExtra("id", data.getId());
                    context.startActivity(intent);
                }
            }
        });

    }

    // 点赞
    private void clickZan(String id, String uid) {

        // Sends a GET with the user id and the post id; the counter text in the row is not changed
        // by this method.
        OkHttpUtils
                .get()
                .url("http://api.example/index.php/Info/addZan")
                .addParams("user_id", uid)
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures only log the message, and the user sees nothing.
                        LogUtils.e(TAG, e.getMessage());
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject json = new JSONObject(response);

                            // Calling get().toString() accepts code as either a JSON number or a
                            // string, so 0 and "0" both become "0". A missing code or data throws
                            // JSONException, which is caught below, and then nothing is shown.
                            String code = json.get("code").toString();
                            String data = json.getString("data");
                            if ("0".equals(code))
                            {
                                ToastHelper.showAlert(context, data);
                                // The values 258 and 259 are the events this adapter posts after a
                                // like and after a share.
                                EventBus.getDefault().post(new PhotoEvent(258));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //    点击分享
    private void fenxiang(String id) {

        // Reports a share for the post id alone. Failures are ignored, and a code 0 reply is
        // handled like the like reply but posts 259.
        OkHttpUtils
                .get()
                .url("http://api.example/index.php/Info/addFenxiang")
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }


                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject json = new JSONObject(response);

                            String code = json.get("code").toString();
                            String data = json.getString("data");
                            if ("0".equals(code))
                            {
                                ToastHelper.showAlert(context, data);
                                EventBus.getDefault().post(new PhotoEvent(259));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    @Override
    public int getItemCount() {
        // The constructor makes the list non-null, so an empty adapter simply shows zero rows.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the base class, which returns 0 for every position, so all rows share the
        // single item_musicfriend layout.
        return super.getItemViewType(position);
    }

    /**
     * The fields have package access so the binder in this package can assign them directly.
     */
    protected static class TitleViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_head;//头像

        TextView itemfind_tv_name;//昵称

        TextView itemfind_tv_auth_info;//认证信息

        TextView itemfind_tv_time;//时间

        ImageView iv_auth_type;// 认证类型

        TextView itemfind_tv_content;//内容

        TextView tv_address;//地址

        LinearLayout ll_fg;//图片

        RecyclerView rv_image;     // 图片

        LinearLayout ll_share_count;    // 分享

        TextView tv_share;

        LinearLayout ll_say_count;  // 说

        TextView tv_say;

        LinearLayout ll_like_count; // 赞

        TextView tv_like;

        public TitleViewHolder(final View view, Context context) {
            super(view);
            // ButterKnife.bind fills every field from view through the matching ViewBinder, and
            // the fields are usable only after this call.
            ButterKnife.bind(this, view);
        }
    }

}
