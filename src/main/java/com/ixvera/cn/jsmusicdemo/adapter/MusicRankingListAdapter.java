/*
 * Shows a ranked song list in a RecyclerView, where each row gets a two-digit rank, a highlight
 * color for the top three, an exclusive badge, the song name and the singer. setItemDatas replaces
 * the list reference, while clearItems empties the current list in place; callers refresh the view
 * themselves after either. A tap on a row goes through this class's onClick, which reads back the
 * position that onBindViewHolder stored as the row's tag. The more button passes the bound
 * position to the OnMoreClickListener, so setOnMoreClickListener has to be called before any more
 * button is tapped.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.MusicListBean;
import com.ixvera.cn.jsmusicdemo.impls.OnMoreClickListener;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MusicRankingListAdapter extends RecyclerView.Adapter<MusicRankingListAdapter.TitleViewHolder> implements View.OnClickListener {
    private List<MusicListBean.DataBean> mData;
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    private OnMoreClickListener mListener;
    private Context context;
    /**
     * Holds the most recently created holder; onCreateViewHolder overwrites it for each new row.
     */
    TitleViewHolder holder;

    public MusicRankingListAdapter(Context context) {
        this.context = context;
        mData = new ArrayList<>();
    }

    public void clearItems() {
        mData.clear();
    }

    public void setItemDatas(List<MusicListBean.DataBean> data) {
        // Keeps the caller's list object itself, so a later clearItems empties that same list.
        this.mData = data;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        mListener = listener;
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_rankinglist_item, viewGroup, false);
        holder = new TitleViewHolder(view, context);
        // The adapter is the click listener for every row, so one onClick serves all rows and
        // tells them apart by the tag.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, final int position) {
        // 排名序号填入
        int tempPosition = position + 1;
        // Ranks below 10 get a leading zero. For example, position 0 becomes rank 1 and shows
        // "01", while position 11 shows "12".
        if (tempPosition < 10) {
            String str = "0" + tempPosition;
            holder.tv_ranking.setText(str);
        } else {
            String str = tempPosition + "";
            holder.tv_ranking.setText(str);
        }

        // 前三排名特殊字体颜色
        if (tempPosition < 4) {
            holder.tv_ranking.setTextColor(ContextCompat.getColor(context, R.color.main_title));
        } else {
            holder.tv_ranking.setTextColor(ContextCompat.getColor(context, R.color.black_50p));
        }

        //专享sole: 1专享 0普通
        String sole = mData.get(position).getSole();
        // Only "1" and "0" change the badge; any other value leaves it as the recycled view last
        // had it.
        switch (sole) {
            case "1":
                holder.tv_sole.setVisibility(View.VISIBLE);
                break;
            case "0":
                holder.tv_sole.setVisibility(View.GONE);
                break;

        }
        LogUtils.e("SOLE", mData.get(position).getSole());
        holder.music_name.setText(mData.get(position).getName());
        holder.music_singer.setText(mData.get(position).getSingerName());
        holder.item_music.setTag(position);
        holder.cb_state.setVisibility(View.GONE);
        // onClick casts this stored position back to int and passes it to the item listener.
        holder.itemView.setTag(position);
        holder.ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured when the row was bound.
                mListener.onMoreClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_music;
        TextView music_name;
        TextView music_singer;
        TextView tv_ranking;
        CheckBox cb_state;
        LinearLayout ll_item;
        LinearLayout ll_more;
        TextView tv_sole;

        View view;

        public TitleViewHolder(View itemView, Context context) {
            super(itemView);
            view = itemView.findViewById(R.id.view);
            ButterKnife.bind(this, itemView);
        }
    }
}
