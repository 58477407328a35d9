/*
 * Shows rank charts as RecyclerView cards built from RankListBean.DataBean items. Each card gets a
 * background image, a title chosen by position from the titles array, an update note, a formatted
 * listen count, and the first three entries of the bean's list with their names, singers and
 * thumbnails. All cards share this adapter as their click listener. onBindViewHolder stores the
 * position in the item view's tag, and onClick reads it back for OnItemClickListener. setItems
 * replaces the list, and the RecyclerView only shows the change once the caller notifies it.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.RankListBean;
import com.ixvera.cn.jsmusicdemo.utils.Glides;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class RankAdapter extends RecyclerView.Adapter<RankAdapter.ItemViewHolder> implements View.OnClickListener {

    private List<RankListBean.DataBean> list = null;
    private Context context=null;
    private OnItemClickListener listener=null;
    private int[] images=new int[]{R.drawable.biaosheng,R.drawable.regebang,R.drawable.xingebang,R.drawable.yuanchuang};
    /**
     * Indexed by adapter position in onBindViewHolder, so only positions 0 to 3 have a title; a
     * fifth item would throw ArrayIndexOutOfBoundsException.
     */
    private String[] titles=new String[]{"飙升榜","热歌榜","新歌榜","原创榜"};
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        listener = itemClickListener;
    }
    public RankAdapter(Context context) {
        this.context=context;
        this.list = new ArrayList<RankListBean.DataBean>();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflate the layout, initialize the View Holder
        View view = LayoutInflater.from(context).inflate(R.layout.item_rank2, parent, false);
        // One listener serves every card; the clicked position comes from the tag that
        // onBindViewHolder sets.
        view.setOnClickListener(this);
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The tag is set again on every bind, so it always holds the position the card currently
        // shows, boxed as an Integer for onClick to cast back.
        holder.itemView.setTag(position);
        RankListBean.DataBean dataBean=list.get(position);
        // Only the card at position 1 shows the weekly note; every other position shows the daily
        // one.
        if (position==1){
            holder.tv_day.setText("周二更新");
        }else {
            holder.tv_day.setText("每天更新");
        }
        int count=dataBean.getNum();
        // Counts up to 9999 show as plain digits. Larger counts are divided by 10000 and shown
        // with one decimal and the 万 suffix: 123456 becomes 12.3456, shown as "12.3万".
        // DecimalFormat rounds half-even by default.
        if (count<10000){
            holder.tv_listen_count.setText(""+dataBean.getNum());
        }else if (count>9999){
            DecimalFormat decimalFormat=new DecimalFormat("0.0");
            String countss=decimalFormat.format(count/10000.0f);
            holder.tv_listen_count.setText(countss+"万");
        }
            Glides.getInstance().loadImgLure(context, dataBean.getImg(), holder.iv_background);

        // Requires each bean's list to hold at least three entries, because get(0), get(1) and
        // get(2) feed both the thumbnails and the rank lines.
        Glides.getInstance().loadCustomerCircle(context,((RankListBean.DataBean.ListBean)dataBean.getList().get(0)).getImage(),holder.iv_album_bottom1, RoundedCornersTransformation.CornerType.TOP_LEFT,R.mipmap.ic_ranck_img01);
        // The top-right thumbnail takes nothing from the data. Position picks which of four mipmap
        // resources is passed, and positions above 3 skip the call, so a recycled holder keeps its
        // earlier image.
        if(position ==0){
            Glides.getInstance().loadCustomerCircle(context,"",holder.iv_album_bottom2, RoundedCornersTransformation.CornerType.TOP_RIGHT,R.mipmap.ic_ranck_img01);
        }else if(position ==1){
            Glides.getInstance().loadCustomerCircle(context,"",holder.iv_album_bottom2, RoundedCornersTransformation.CornerType.TOP_RIGHT,R.mipmap.ic_ranck_img02);
        }else if(position ==2){
            Glides.getInstance().loadCustomerCircle(context,"",holder.iv_album_bottom2, RoundedCornersTransformation.CornerType.TOP_RIGHT,R.mipmap.ic_ranck_img03);
        }else if(position ==3){
            Glides.getInstance().loadCustomerCircle(context,"",holder.iv_album_bottom2, RoundedCornersTransformation.CornerType.TOP_RIGHT,R.mipmap.ic_ranck_img04);
        }
        Glides.getInstance().loadCustomerCircle(context,((RankListBean.DataBean.ListBean)dataBean.getList().get(1)).getImage(),holder.iv_album_bottom3, RoundedCornersTransformation.CornerType.BOTTOM_LEFT,R.mipmap.ic_ranck_img01);
        Glides.getInstance().loadCustomerCircle(context,((RankListBean.DataBean.ListBean)dataBean.getList().get(2)).getImage(),holder.iv_album_bottom4, RoundedCornersTransformation.CornerType.BOTTOM_RIGHT,R.mipmap.ic_ranck_img01);
            holder.tv_title.setText(titles[position]);
            // Each rank line adds its 1-based number before the song name, and the paired view
            // puts " - " before the singer.
            holder.tv_rank_1.setText("1.  "+((RankListBean.DataBean.ListBean)dataBean.getList().get(0)).getName());
            holder.tv_rank_1_2.setText(" - "+((RankListBean.DataBean.ListBean)dataBean.getList().get(0)).getSingerName());
            holder.tv_rank_2.setText("2.  "+((RankListBean.DataBean.ListBean)dataBean.getList().get(1)).getName());
            holder.tv_rank_2_2.setText(" - "+((RankListBean.DataBean.ListBean)dataBean.getList().get(1)).getSingerName());
            holder.tv_rank_3.setText("3.  "+((RankListBean.DataBean.ListBean)dataBean.getList().get(2)).getName());
            holder.tv_rank_3_2.setText(" - "+((RankListBean.DataBean.ListBean)dataBean.getList().get(2)).getSingerName());

    }

    @Override
    public int getItemCount() {
        return list.size()==0?0:list.size();
    }

    /**
     * Package-visible fields let the ViewBinder assign them through ButterKnife.bind in the
     * constructor.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_album;
        ImageView iv_background;
        TextView tv_title;
        TextView tv_rank_1;
        TextView tv_rank_1_2;
        TextView tv_rank_2;
        TextView tv_rank_2_2;
        TextView tv_rank_3;
        TextView tv_rank_3_2;

        ImageView iv_album_bottom1;
        ImageView iv_album_bottom2;
        ImageView iv_album_bottom3;
        ImageView iv_album_bottom4;
        TextView tv_day;

        TextView tv_listen_count;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
    /**
     * Keeps the caller's list reference without notifying the RecyclerView.
     */
    public void setItems(List<RankListBean.DataBean> beanList){
        this.list = beanList;
    }
    @Override
    public void onClick(View view) {
        if(listener!=null){
            // Casts the tag set in onBindViewHolder back to the adapter position of the clicked
            // card.
            listener.onItemClick(view, ( Integer) view.getTag());
        }
    }
}
