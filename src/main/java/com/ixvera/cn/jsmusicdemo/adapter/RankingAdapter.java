/*
 * Lists RankingItem entries in a ListView, with each row showing a 1-based number, the singer name
 * and the song name. getView inflates a new row on every call and ignores convertView, so no row
 * view is reused. The list passed to the constructor is read directly for the count and for each
 * row's content.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.RankingItem;

import java.util.ArrayList;
import java.util.List;

public class RankingAdapter extends BaseAdapter {
    private List<RankingItem> list = new ArrayList<RankingItem>();
    private Context context;

    public RankingAdapter(Context context, List<RankingItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Inflating with a null parent means any layout parameters on the layout's root are not
        // applied.
        convertView = View.inflate(context, R.layout.adapter_list, null);
        TextView tv_count = (TextView) convertView.findViewById(R.id.tv_count);
        TextView tv_singer = (TextView) convertView.findViewById(R.id.singger_name);
        TextView tv_song = (TextView) convertView.findViewById(R.id.song_name);
        // i is 0-based, so the first row reads "1." and the tenth "10.".
        tv_count.setText((i + 1) + ".");
        tv_singer.setText(list.get(i).singerName);
        tv_song.setText(list.get(i).name);
        return convertView;
    }
}
