/*
 * Drives a music home screen as a RecyclerView of exactly four fixed rows, all built from the
 * first element of the data list. getItemViewType maps positions 0 to 3 onto TYPE_ONE to
 * TYPE_FOUR. onCreateViewHolder inflates a shared header-plus-list layout for the first three
 * types and a carousel layout for the fourth. onBindViewHolder then fills each row with its own
 * nested adapter and layout manager. Item taps in the first three rows open GeDanMusicListActivity
 * with the tapped entry's id and image, and each header arrow opens NewMusicPlateActivity. Data
 * arrives only through addItem, which must be called before any rows appear.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.azoft.carousellayoutmanager.DefaultChildSelectionListener;
import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.GeDanMusicListActivity;
import com.ixvera.cn.jsmusicdemo.activity.NewMusicPlateActivity;
import com.ixvera.cn.jsmusicdemo.bean.MusicHomeBean;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MusicHome2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MusicHomeAdapter";
    private Context context;
    private List<MusicHomeBean.DataBean> list;
    /**
     * Glide request settings built in the constructor: centre-crop, the app logo on load failure,
     * normal priority and automatic disk caching.
     */
    private RequestOptions imageOptions = null;
    /**
     * Row view types; each one equals its row position plus one, as getItemViewType shows.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;

    public MusicHome2Adapter(Context mcontext) {
        this.context = mcontext;
        // Starts empty so that getItemCount reports 0 until addItem supplies data.
        list = new ArrayList<>();
        imageOptions = new RequestOptions().centerCrop().error(R.mipmap.app_logo).priority(Priority.NORMAL).
                diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    /**
     * Replaces the list reference with the caller's list rather than appending to it, so later
     * changes the caller makes to that list show up on the next rebind. Passing null or an empty
     * list hides all four rows.
     */
    public void addItem(List<MusicHomeBean.DataBean> mList) {
        this.list = mList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types one to three share item_re_men_tui_jian and differ only in how onBindViewHolder
        // fills it; type four uses item_record_footer.
        switch (viewType) {
            case TYPE_ONE:
                View inflate_one = LayoutInflater.from(context).inflate(R.layout.item_re_men_tui_jian, parent, false);
                return new ItemHolder_One(inflate_one);
            case TYPE_TWO:
                View inflate_one3 = LayoutInflater.from(context).inflate(R.layout.item_re_men_tui_jian, parent, false);
                return new ItemHolder_One(inflate_one3);

            case TYPE_THREE:
                View inflate_one2 = LayoutInflater.from(context).inflate(R.layout.item_re_men_tui_jian, parent, false);
                return new ItemHolder_One(inflate_one2);

            case TYPE_FOUR:
                View inflate_four = LayoutInflater.from(context).inflate(R.layout.item_record_footer, parent, false);
                return new ItemHolder_Four(inflate_four);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every row reads from the first DataBean only, which carries the hot, new and xindie
        // lists for the whole screen, so a list of any length still yields the same four rows.
        MusicHomeBean.DataBean bean = list.get(0);
        // Position 0 gets this branch: a three-column grid of every hot-song entry, with no cap.
        if (getItemViewType(position) == TYPE_ONE) {
            ItemHolder_One one = (ItemHolder_One) holder;
            one.tv_title_desc.setText("歌单推荐");
            final List<MusicHomeBean.DataBean.HotSongBean> hotSongBeans = bean.getHotSong();
            // A new nested adapter is created on every bind, so a recycled holder never keeps the
            // previous row's adapter or click listener.
            HotSongAdapter adapter = new HotSongAdapter(context);
            one.rv_item_hot.setAdapter(adapter);
            adapter.setItems(hotSongBeans);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            one.rv_item_hot.setLayoutManager(gridLayoutManager);

            // The arrow in each of the three header rows opens the same NewMusicPlateActivity.
            one.fl_right_arow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NewMusicPlateActivity.class);
                    context.startActivity(intent);
                }
            });

            // The tile index arrives as position2, separate from the row position. Tapping the
            // second tile passes 1, so hotSongBeans.get(1) supplies the gedanId and gedanImageUrl
            // extras.
            adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position2) {
                  Intent intent=new Intent(context, GeDanMusicListActivity.class);
                    intent.putExtra("gedanId",hotSongBeans.get(position2).getId());
                    intent.putExtra("gedanImageUrl",hotSongBeans.get(position2).getImage());
                    context.startActivity(intent);
                }
            });

        } else if (getItemViewType(position) == TYPE_TWO) {
            ItemHolder_One one = (ItemHolder_One) holder;
            one.tv_title_desc.setText("新歌首发");
            final List<MusicHomeBean.DataBean.NewSongBean> hotSongBeans = bean.getNewSong();
            NewSongFirstAdapter adapter = new NewSongFirstAdapter();
            one.rv_item_hot.setAdapter(adapter);
            // Shows at most the first three new songs. Click positions 0 to 2 still index the
            // full list correctly.
            adapter.setNewData(hotSongBeans.subList(0, Math.min(3, hotSongBeans.size())));
            // A vertical linear list, unlike the three-column grids of the first and third rows.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            one.rv_item_hot.setLayoutManager(manager);
            one.fl_right_arow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NewMusicPlateActivity.class);
                    context.startActivity(intent);
                }
            });
            // Here position shadows the row position of onBindViewHolder and is the tapped song's
            // index in this row's list, for example 2 for the third song.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent=new Intent(context, GeDanMusicListActivity.class);
                    intent.putExtra("gedanId",hotSongBeans.get(position).getId());
                    intent.putExtra("gedanImageUrl",hotSongBeans.get(position).getImage());
                    context.startActivity(intent);
                }
            });
        } else if (getItemViewType(position) == TYPE_THREE) {
            ItemHolder_One one = (ItemHolder_One) holder;
            one.tv_title_desc.setText("新碟上架");
            final List<MusicHomeBean.DataBean.XindieBean> hotSongBeans = bean.getXindie();

            NewSongUpAdapter adapter = new NewSongUpAdapter();
            one.rv_item_hot.setAdapter(adapter);
            // Same three-entry cap as the new-song row.
            adapter.setNewData(hotSongBeans.subList(0, Math.min(3, hotSongBeans.size())));
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            one.rv_item_hot.setLayoutManager(gridLayoutManager);

            one.fl_right_arow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NewMusicPlateActivity.class);
                    context.startActivity(intent);
                }
            });
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent=new Intent(context, GeDanMusicListActivity.class);
                    intent.putExtra("gedanId",hotSongBeans.get(position).getId());
                    intent.putExtra("gedanImageUrl",hotSongBeans.get(position).getImage());
                    context.startActivity(intent);
                }
            });

            // Footer with a horizontal record carousel below the grid
            View footerView= LayoutInflater.from(context).inflate(R.layout.activity_music_footer,null);
            RecyclerView rv_item_footer=(RecyclerView)footerView.findViewById(R.id.rv_item_footer);
            // Because the adapter is new on each bind, this adds exactly one footer to it rather
            // than piling footers onto an old adapter.
            adapter.addFooterView(footerView);
            // The footer carousel gets the full xindie list, not the three-entry slice shown in
            // the grid above it.
            List<MusicHomeBean.DataBean.XindieBean> xindie=bean.getXindie();
            CarouselLayoutManager layoutManager1 = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL);
            layoutManager1.setPostLayoutListener(new CarouselZoomPostLayoutListener());
            layoutManager1.setMaxVisibleItems(2);
            rv_item_footer.setLayoutManager(layoutManager1);
            rv_item_footer.setHasFixedSize(true);
            NewSongRecordAdapter adapter1 = new NewSongRecordAdapter();
            adapter1.setNewData(xindie);
            rv_item_footer.setAdapter(adapter1);
            rv_item_footer.addOnScrollListener(new CenterScrollListener());
            layoutManager1.setPostLayoutListener(new CarouselZoomPostLayoutListener());

        } else if (getItemViewType(position) == TYPE_FOUR) {
            // Position 3 gets the standalone carousel row, fed the same full xindie list as the
            // footer in row three.
            ItemHolder_Four four = (ItemHolder_Four) holder;
            List<MusicHomeBean.DataBean.XindieBean> xindie=bean.getXindie();
            final CarouselLayoutManager layoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL);
            layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
            layoutManager.setMaxVisibleItems(2);
            four.rv_item_record.setLayoutManager(layoutManager);
            // Tells RecyclerView that content changes will not alter the list's own size, so it
            // can skip resizing itself when items change.
            four.rv_item_record.setHasFixedSize(true);
            NewSongRecordAdapter adapter = new NewSongRecordAdapter();
            adapter.setNewData(xindie);
            adapter.notifyDataSetChanged();
            four.rv_item_record.setAdapter(adapter);
            // Clearing first keeps a recycled holder from gathering one extra CenterScrollListener
            // on each bind.
            four.rv_item_record.clearOnScrollListeners();
            four.rv_item_record.addOnScrollListener(new CenterScrollListener());
            layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
            // Registers a centre-item tap handler on this row's list and layout manager; the
            // handler reports the tapped child's layout position in a short toast.
            DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
                @Override
                public void onCenterItemClicked(@NonNull final RecyclerView recyclerView,
                                                @NonNull final CarouselLayoutManager carouselLayoutManager, @NonNull final View v) {
                    final int position = recyclerView.getChildLayoutPosition(v);
                    // Locale.US keeps the number in ASCII digits; for example, position 2 gives
                    // "Item 2 was clicked".
                    final String msg = String.format(Locale.US, "Item %1$d was clicked", position);
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            }, four.rv_item_record, layoutManager);
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at four rows whenever data exists, however many DataBeans the list holds; a list
        // of three beans still gives 4.
        return list == null || list.size() == 0 ? 0 : 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Position n maps to view type n + 1 for n from 0 to 3; for example, position 2 returns
        // TYPE_THREE.
        if (position == 0) {
            return TYPE_ONE;
        }
        if (position == 1) {
            return TYPE_TWO;
        }
        if (position == 2) {
            return TYPE_THREE;
        }
        if (position == 3) {
            return TYPE_FOUR;
        }
        // Reached only for positions beyond 3, which getItemCount never produces.
        return super.getItemViewType(position);
    }

    /**
     * Holder for the three header rows: title text, nested list and arrow container, bound by
     * ButterKnife in the constructor.
     */
    class ItemHolder_One extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title_desc)
        TextView tv_title_desc;
        @Bind(R.id.rv_item_hot)
        RecyclerView rv_item_hot;
        @Bind(R.id.fl_right_arow)
        RelativeLayout fl_right_arow;

        public ItemHolder_One(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the carousel row, wrapping only its record list.
     */
    class ItemHolder_Four extends RecyclerView.ViewHolder {
        @Bind(R.id.rv_item_record)
        RecyclerView rv_item_record;


        public ItemHolder_Four(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
