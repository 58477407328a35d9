/*
 * Drives a RecyclerView with two song-list sections, lists the user created and lists the user
 * collected, from one mixed list that holds two header strings and the beans of each section.
 * getItemViewType classifies each entry by its string text or bean class. onCreateViewHolder and
 * onBindViewHolder turn types 0 and 1 into header rows and types 2 and 3 into content rows.
 * Callers load sections with addCreateItems and then addShouItems, whose insert positions assume
 * the created header at index 0 and the collected header right after the created beans. Tapping a
 * header collapses or expands its section by removing or re-adding beans and toggling myExpanded
 * or shouExpanded, which getItemCount also reads. Content rows open a list's detail screen on tap
 * and can delete it through a server request that reports success as a PhotoEvent on EventBus.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.CreateSongList2Acitivity;
import com.ixvera.cn.jsmusicdemo.activity.GeDanMusicListActivity;
import com.ixvera.cn.jsmusicdemo.bean.LikedGeDanBean;
import com.ixvera.cn.jsmusicdemo.bean.MySongSheetBean;
import com.ixvera.cn.jsmusicdemo.bean.PhotoEvent;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.nineoldandroids.animation.ObjectAnimator;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MineFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Mixed entries in display order: the strings 我创建的歌单 and 我收藏的歌单 mark the two headers, and each
     * section's beans follow their header. This is the caller's list object, so every change made
     * here also shows in the caller's list.
     */
    private ArrayList itemResults;
    private Context context;

    /**
     * Beans of the created section; after addCreateItems this is the caller's list object itself,
     * as shouList is after addShouItems.
     */
    private List<MySongSheetBean.DataBean> myList = null;

    private List<LikedGeDanBean.DataBean> shouList = null;


    /**
     * Both sections start open; the header clicks toggle these flags, and getItemCount and
     * onBindViewHolder read them.
     */
    private boolean myExpanded = true;
    private boolean shouExpanded = true;

    public MineFragmentAdapter(Context mContext, ArrayList mItemResults) {
        context = mContext;
        itemResults = mItemResults;
        shouList = new ArrayList<>();
        myList = new ArrayList<>();
    }

    /**
     * removeAll drops every entry equal to a bean in myList, then myList is emptied and the whole
     * view refreshed; since myList may be the list passed to addCreateItems, that list is emptied
     * too.
     */
    public void clearCreateItems() {
        if (myList.size() > 0) {
            itemResults.removeAll(myList);
        }
        myList.clear();
        notifyDataSetChanged();
    }

    public void clearShouItems() {
        if (shouList.size() > 0) {
            itemResults.removeAll(shouList);
        }
        shouList.clear();
        notifyDataSetChanged();
    }

    /**
     * Inserts the beans at index 1, right after the created header, which must already be at index
     * 0. Neither add method notifies the RecyclerView.
     */
    public void addCreateItems(List<MySongSheetBean.DataBean> list) {
        this.myList = list;
        itemResults.addAll(1, list);
    }

    /**
     * The insert index skips the created header, the created beans and the collected header: with
     * 3 created beans the headers sit at 0 and 4, so the collected beans go in from index 5. For
     * myList.size() to match, this must run after addCreateItems. If the index is past the end,
     * addAll throws before changing the list and the exception is dropped.
     */
    public void addShouItems(List<LikedGeDanBean.DataBean> shou_list) {
        this.shouList = shou_list;
        try {
            itemResults.addAll(myList.size() + 2, shou_list);
        } catch (Exception e) {

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // Types 0 and 1 share the header layout and holder, and types 2 and 3 share the content
        // layout; onBindViewHolder tells each pair apart.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_ge_dan_title, parent, false);
                holder = new TitleViewHolder_1(view, context);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_ge_dan_title, parent, false);
                holder = new TitleViewHolder_1(view, context);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_ge_dan_content, parent, false);
                holder = new TitleViewHolder_2(view, context);
                break;
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.item_ge_dan_content, parent, false);
                holder = new TitleViewHolder_2(view, context);
                break;
        }


        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The type is recomputed from the entry at this position, which also runs getItemCount.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                final TitleViewHolder_1 viewHolder = (TitleViewHolder_1) holder;
                // Header counts come from the bean lists, not from itemResults, so they stay right
                // while a section is collapsed and its beans are out of the list.
                viewHolder.tv_listname.setText("我创建的歌单(" + myList.size() + ")");
                // Header holders are recycled between the two header types, so the add area is set
                // visible here and hidden for the collected header on every bind.
                viewHolder.ll_add.setVisibility(View.VISIBLE);
                break;
            case 1:
                TitleViewHolder_1 viewHolder2 = (TitleViewHolder_1) holder;
                viewHolder2.tv_listname.setText("我收藏的歌单" + "(" + shouList.size() + ")");
                viewHolder2.ll_add.setVisibility(View.GONE);
                break;

            case 2:
                final TitleViewHolder_2 itemViewHolder2 = (TitleViewHolder_2) holder;
                final MySongSheetBean.DataBean myBean = (MySongSheetBean.DataBean) itemResults.get(position);

                // Image, name and count are filled only while the section is expanded, but the
                // click listeners below are set either way.
                if (myExpanded) {
                    Glides.getInstance().loadNodefaultImg(context, myBean.getImage(), itemViewHolder2.iv_ge_dan);
                    itemViewHolder2.tv_name_ge_dan.setText("" + myBean.getName());

                    if ("0".equals(myBean.getCount())) {
                        itemViewHolder2.tv_count_song.setText("0首");
                    } else {
                        itemViewHolder2.tv_count_song.setText(myBean.getCount() + "首");
                    }
                }
                // Created lists open their detail by getId().
                setgoToDetailListener(itemViewHolder2, myBean.getId(), myBean.getImage());
                itemViewHolder2.iv_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        // Every entry of the delete_ge_dan_dialog array calls deleteGeDan_1; the
                        // chosen index is not read.
                        builder.setItems(R.array.delete_ge_dan_dialog, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                deleteGeDan_1(myBean);
                            }
                        });
                        builder.show();
                    }
                });


                break;
            case 3:
                final TitleViewHolder_2 itemViewHolder = (TitleViewHolder_2) holder;
                final LikedGeDanBean.DataBean shouBean = (LikedGeDanBean.DataBean) itemResults.get(position);

                if (shouExpanded) {
                    Glides.getInstance().loadNodefaultImg(context, shouBean.getImage(), itemViewHolder.iv_ge_dan);
                    itemViewHolder.tv_name_ge_dan.setText("" + shouBean.getName());

                    if ("0".equals(shouBean.getGedanId())) {
                        itemViewHolder.tv_count_song.setText("0首");
                    } else {
                        itemViewHolder.tv_count_song.setText(shouBean.getCount() + "首");
                    }

                }
                // Collected lists open their detail by getGedanId() rather than getId().
                setgoToDetailListener(itemViewHolder, shouBean.getGedanId(), shouBean.getImage());


                itemViewHolder.iv_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setItems(R.array.delete_ge_dan_dialog, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                deleteGeDan_2(shouBean);
                            }
                        });
                        builder.show();
                    }
                });

                break;

        }
    }

    /**
     * 删除我的歌单
     */
    private void deleteGeDan_1(MySongSheetBean.DataBean bean) {
        // The user id comes from the "uid" preference. The local lists are not changed here. A
        // successful response only posts PhotoEvent(257), and a failed one shows a toast without
        // any event.
        com.zhy.http.okhttp.OkHttpUtils
                .get()
                .url("http://music-backend.example/index.php/Info/delMyGedan")
                .addParams("userId", SPHelper.getInstance().getString("uid"))
                .addParams("gedanId", bean.getId() + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastHelper.showAlert(context, "删除失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        EventBus.getDefault().post(new PhotoEvent(257));
                    }
                });
    }

    /**
     * 删除收藏的歌单
     */
    private void deleteGeDan_2(LikedGeDanBean.DataBean bean) {

        // Unlike deleteGeDan_1, which sends getId() to the delete endpoint, this sends
        // getGedanId() with ifLike -1 to the like-change endpoint. The callbacks act the same way.
        com.zhy.http.okhttp.OkHttpUtils
                .get()
                .url("http://music-backend.example/index.php/Info/changeUserLikeGedan")
                .addParams("userId", SPHelper.getInstance().getString("uid"))
                .addParams("gedanId", bean.getGedanId() + "")
                .addParams("ifLike", "-1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastHelper.showAlert(context, "删除失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        EventBus.getDefault().post(new PhotoEvent(257));
                    }
                });
    }

    private void setgoToDetailListener(final TitleViewHolder_2 itemViewHolder2, final String id, final String url) {
        // The listener captures id and url from the current bind, so a recycled row opens the list
        // it now shows.
        itemViewHolder2.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GeDanMusicListActivity.class);
                intent.putExtra("gedanId", id);
                intent.putExtra("gedanImageUrl", url);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {

        if (itemResults == null)
            return 0;
        // Besides counting, each call removes a collapsed section's beans from itemResults, so
        // beans added back while the section is collapsed, for example by addCreateItems, are
        // taken out again here.
        if (!myExpanded) {
            if (myList != null)
                itemResults.removeAll(myList);
        }

        if (!shouExpanded) {
            itemResults.removeAll(shouList);
        }
        return itemResults.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Because getItemCount runs first, a collapsed section's beans are removed before the
        // position is read. An empty list yields -1.
        if (getItemCount() == 0) {
            return -1;
        }
        // Header strings match by exact text; a string with other text, or an object of any other
        // class, falls through to type 4.
        if (itemResults.get(position) instanceof String) {

            if (((String) (itemResults.get(position))).equals("我创建的歌单"))
                return 0;
            else if (((String) (itemResults.get(position))).equals("我收藏的歌单"))
                return 1;
        }
        if (itemResults.get(position) instanceof MySongSheetBean.DataBean)
            return 2;

        if (itemResults.get(position) instanceof LikedGeDanBean.DataBean)
            return 3;
        else
            return 4;
    }

    /**
     * Holder for both header types. It finds its views with findViewById and handles taps on the
     * add area and the expand area itself.
     */
    class TitleViewHolder_1 extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView tv_listname;
        ImageView iv_show;
        LinearLayout ll_add;
        LinearLayout ll_more_main;


        public TitleViewHolder_1(View itemView, Context context) {
            super(itemView);
            tv_listname = (TextView) itemView.findViewById(R.id.tv_listname);
            iv_show = (ImageView) itemView.findViewById(R.id.iv_show);
            ll_add = (LinearLayout) itemView.findViewById(R.id.ll_add);
            ll_more_main = (LinearLayout) itemView.findViewById(R.id.ll_more_main);

            ll_add.setOnClickListener(this);
            ll_more_main.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {

            // Rotates the arrow from 270 to 360 degrees in 100 ms. start() plays it on collapse,
            // and reverse() turns it back to 270 on expand.
            ObjectAnimator animator = ObjectAnimator.ofFloat(iv_show, "rotation", new float[]{270.0F, 360.0F});
            animator.setDuration(100);
            animator.setRepeatCount(0);
            animator.setInterpolator(new LinearInterpolator());

            switch (view.getId()) {
                //展开或收起歌单
                case R.id.ll_more_main:

                    // ViewHolder.getItemViewType() gives the type this header was bound with: 0
                    // for created, 1 for collected.
                    switch (getItemViewType()) {
                        case 0:
                            if (myExpanded) {
                                itemResults.removeAll(myList);
                                updateResults(itemResults, myList, shouList);
                                // The created beans sat right after the header at index 0, so the
                                // removed range starts at 1, and myList.size() still gives its
                                // length.
                                notifyItemRangeRemoved(1, myList.size());
                                animator.start();
                                myExpanded = false;
                            } else {
                                // The created beans must come back before the collected section,
                                // so the collected header and beans are removed, the created beans
                                // appended after the created header, and the collected header and
                                // beans appended again. From [created header, collected header,
                                // s1] this gives [created header, m1, m2, collected header, s1].
                                itemResults.remove("我收藏的歌单");
                                itemResults.removeAll(shouList);
                                itemResults.addAll(myList);
                                itemResults.add("我收藏的歌单");
                                itemResults.addAll(shouList);

                                updateResults(itemResults, myList, shouList);
                                notifyItemRangeInserted(1, myList.size());

                                animator.reverse();
                                myExpanded = true;
                            }
                            break;
                        case 1:
                            if (shouExpanded) {
                                itemResults.removeAll(shouList);
                                updateResults(itemResults, myList, shouList);
                                // The collected beans were last, so after removal the list size is
                                // where they began: [h0, m1, m2, h1, s1, s2] shrinks to size 4,
                                // giving range start 4 and count 2.
                                notifyItemRangeRemoved(itemResults.size(), shouList.size());

                                animator.start();
                                LogUtils.e("-close---", itemResults.size() + "--");
                                shouExpanded = false;
                            } else {
                                LogUtils.e("-to_open---", itemResults.size() + "--");
                                itemResults.addAll(shouList);
                                updateResults(itemResults, myList, shouList);
                                // The beans are appended at the end, so the inserted range starts
                                // at the new size minus their count: size 4 grows to 6, and 6 - 2
                                // = 4.
                                notifyItemRangeInserted(itemResults.size() - shouList.size(), shouList.size());

                                animator.reverse();
                                shouExpanded = true;
                            }
                            break;
                    }

                    break;
                // Creating a list requires the is_login preference; without it a toast is shown
                // and the return skips opening the create screen.
                case R.id.ll_add:

                    //添加歌单
                    if(!SPHelper.getInstance().getBoolean("is_login")){
                        ToastHelper.showAlert(context,"请登陆");
                        return;
                    }
                    Intent intent = new Intent(context, CreateSongList2Acitivity.class);
                    context.startActivity(intent);


                    break;

            }


        }

        @Override
        public boolean onLongClick(View view) {
            int itemViewType = getItemViewType();

            switch (itemViewType) {
                case 0:
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 60);
                    break;
                case 1:

                    break;
            }

            return true;
        }
    }

    private void updateResults(ArrayList mItemResults, List<MySongSheetBean.DataBean> mmyList, List<LikedGeDanBean.DataBean> mshouList) {
        itemResults = mItemResults;
        myList = mmyList;
        shouList = mshouList;
    }


    /**
     * Content row holder for types 2 and 3; ButterKnife.bind fills its four view fields through
     * the generated ViewBinder.
     */
    class TitleViewHolder_2 extends RecyclerView.ViewHolder {


        ImageView iv_ge_dan;
        ImageView iv_more;
        TextView tv_name_ge_dan;
        TextView tv_count_song;

        public TitleViewHolder_2(View itemView, Context mcontext) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }


}
