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

import java.util.ArrayList;
import java.util.List;

/**
 * 我的歌单列表
 */
public class GeDanListAdapter extends BaseAdapter {
    private Context context;
    private List<MySongSheetBean.DataBean> list = new ArrayList<>();
    private RequestOptions imageOptions;

    public GeDanListAdapter(Context context) {
        this.context = context;
        imageOptions = new RequestOptions()
                .centerCrop().error(R.mipmap.app_logo)
                .priority(Priority.NORMAL).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    public void setData(List<MySongSheetBean.DataBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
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
        Holder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_musiclist, null);
            holder = new Holder();
            holder.iv_list_head = (ImageView) convertView.findViewById(R.id.iv_list_head);
            holder.tv_list_name = (TextView) convertView.findViewById(R.id.tv_list_name);
            holder.tv_list_count = (TextView) convertView.findViewById(R.id.tv_list_count);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        MySongSheetBean.DataBean dataBean = list.get(position);
        Glide.with(context).load(dataBean.getImage()).apply(imageOptions).into(holder.iv_list_head);
        holder.tv_list_name.setText(dataBean.getName());
        holder.tv_list_count.setText(dataBean.getCount());
        return convertView;
    }

    class Holder {
        ImageView iv_list_head;
        TextView tv_list_name;
        TextView tv_list_count;
    }
}
