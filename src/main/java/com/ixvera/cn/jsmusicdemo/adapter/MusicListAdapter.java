/*
 * Shows at most the first two entries of a song sheet list, each row with a cover image, a name
 * and a count. getView inflates item_musiclist only when no recycled view is passed, caches the
 * three child views in a Holder stored as the view's tag, and then rebinds the text and image from
 * the entry at that position. The list is held by reference from the constructor and must not be
 * null.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.MySongSheetBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MusicListAdapter extends BaseAdapter {
    private Context context;
    private List<MySongSheetBean.DataBean> list ;
    private RequestOptions imageOptions = null;


    public MusicListAdapter(Context context, List<MySongSheetBean.DataBean> list) {
        this.context = context;
        this.list = list;
        imageOptions =
                new RequestOptions()
                        .centerCrop().error(R.mipmap.app_logo)
                        .priority(Priority.NORMAL).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    @Override
    public int getCount() {
        // Caps the row count at two: a list of 5 gives 2, a list of 1 gives 1, and an empty list
        // gives 0.
        if (list.size()>1){
            return 2;
        }else{
            return list.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder ;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // children are looked up once. Otherwise the Holder tagged on that earlier pass is reused.
        if (convertView == null){
            convertView = View.inflate(context,R.layout.item_musiclist,null);
             holder = new Holder();
            holder.iv_list_head = (ImageView) convertView.findViewById(R.id.iv_list_head);
            holder.tv_list_name = (TextView) convertView.findViewById(R.id.tv_list_name);
            holder.tv_list_count = (TextView) convertView.findViewById(R.id.tv_list_count);
            convertView.setTag(holder);
        }else{
            holder = (Holder) convertView.getTag();
        }

        // Image and text are set on every call, recycled rows included, so nothing from a row's
        // previous position stays visible.
        Glide
                .with(context)
                .load(list.get(position).getImage())
                .apply(imageOptions)
                .into(holder.iv_list_head);

        holder.tv_list_name.setText(list.get(position).getName());
        holder.tv_list_count.setText(list.get(position).getCount());
        return convertView;
    }

    class Holder{
        ImageView iv_list_head;
        TextView tv_list_name;
        TextView tv_list_count;
    }
}
