/*
 * Feeds a ListView of songs, where each row shows the song name and singer name, and an arrow
 * image appears only on the second row. getView reuses the convertView that the ListView hands
 * back and stores the widget lookups in a Holder kept as the view's tag. As a result, findViewById
 * runs only when a row is first inflated.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.GetMusicLibrary_songList;

import java.util.List;

public class MusicitemAdapter extends BaseAdapter {
    private List<GetMusicLibrary_songList> list;
    private Context context;

    public MusicitemAdapter(Context context, List<GetMusicLibrary_songList> lists) {
        this.context = context;
        this.list = lists;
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

    /**
     * A shared field rather than a local, so it holds the holder of whichever row getView handled
     * last.
     */
    Holder holder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(context, R.layout.adapter_listview_item, null);
            holder.jiantou = (ImageView) convertView.findViewById(R.id.iv_jiantou);
            holder.sinnger_name = (TextView) convertView.findViewById(R.id.singger_name);
            holder.song = (TextView) convertView.findViewById(R.id.song_name);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Only position 1, the second row, shows the arrow. Every other row hides it, which also
        // clears the arrow on a reused view that earlier showed row 1.
        if (position == 1) {
            holder.jiantou.setVisibility(View.VISIBLE);
        } else {
            holder.jiantou.setVisibility(View.GONE);
        }

        holder.song.setText(list.get(position).name);
        holder.sinnger_name.setText(list.get(position).singerName);

        return convertView;
    }

    class Holder {
        private TextView song;
        private TextView sinnger_name;
        private ImageView jiantou;
    }
}
