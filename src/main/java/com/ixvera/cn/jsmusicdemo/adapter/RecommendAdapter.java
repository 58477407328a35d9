/*
 * Shows songs in a RecyclerView, one row per MusicListBean.DataBean, and offers per-row actions
 * through a menu dialog. Each row is inflated from view_holder_music and tagged with its position,
 * so the adapter's shared click handler can pass that position to the registered
 * OnRecyclerViewItemClickListener. The more button opens a dialog whose entries share the song,
 * show its details, remove it from the list, or build a Music from the bean and download it.
 * setItems replaces the list and clearItems empties it, but neither notifies the RecyclerView, so
 * the caller has to refresh it.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.AlbumActivity;
import com.ixvera.cn.jsmusicdemo.activity.NewSingerMusicDetailActivity;
import com.ixvera.cn.jsmusicdemo.bean.MusicListBean;
import com.ixvera.cn.jsmusicdemo.custom_class.MusicShareListener;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.utils.DownUtil;
import com.ixvera.cn.jsmusicdemo.my.utils.MyPlayUtils;
import com.ixvera.cn.jsmusicdemo.utils.OtherUtils;
import com.ixvera.cn.jsmusicdemo.utils.ShareHelper;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.ItemViewHolder> implements View.OnClickListener {


    /**
     * Starts as an empty list and is replaced by setItems. clearItems and deleteMusic then act on
     * the very list the caller handed in.
     */
    private List<MusicListBean.DataBean> list = null;

    private Context context;


    /**
     * With no listener set, row clicks are ignored.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        listener = itemClickListener;
    }


    private OnRecyclerViewItemClickListener listener;


    public RecommendAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.view_holder_music, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        // The adapter handles every row click. The position it reports comes from the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        final MusicListBean.DataBean data = list.get(position);
        // The tag is rewritten on every bind because holders are recycled, so onClick always
        // reports the row's latest bound position.
        viewHolder.itemView.setTag(position);


        // Appending "" turns a null name into the text "null" rather than passing null to setText.
        viewHolder.tv_title.setText(data.getName() + "");

        viewHolder.tv_singer.setText(data.getSingerName() + "");


        // Only "1" and "0" change the exclusive badge. Any other value keeps whatever visibility
        // the recycled holder last had, and a null value throws, because a String switch calls
        // hashCode.
        switch (list.get(position).getSole()) {
            case "1":
                viewHolder.tv_sole.setVisibility(View.VISIBLE);
                break;
            case "0":
                viewHolder.tv_sole.setVisibility(View.GONE);
                break;

        }

        //更多按钮
        viewHolder.iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on each tap and captures this row's bean, so its actions
                // apply to the item bound when the listener was set.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(data.getName());
                builder.setItems(R.array.online_music_dialog, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index of the tapped entry in the online_music_dialog array,
                        // so these case numbers must follow that array's order.
                        switch (which) {
                            //分享音乐
                            case 0:
                                shareMusic(data);
                                break;
                            //歌曲信息
                            case 1:
                                musicInfo(data);
                                break;

                            //删除歌曲
                            case 2:
                                deleteMusic(data);
                                break;
                            //下载音乐
                            case 3:
                                Music music = new Music();
                                // Long.parseLong throws NumberFormatException if the bean's id is
                                // not a decimal number, and the download is then never started.
                                music.setSongId(Long.parseLong(data.getId()));
                                music.setArtist(data.getSingerName());
                                music.setTitle(data.getName());
                                music.setCoverLinePath(data.getCover());
                                music.setGeci(data.getGeci());
                                music.setPath(data.getUrl());
                                music.setDuration(OtherUtils.Seconde2Mills(data.getDuration()));
                                MyPlayUtils.download(context, music);
                                break;


                        }
                    }


                    private void download(MusicListBean.DataBean bean) {

                        Music music = new Music();
                        music.setSongId(Long.parseLong(bean.getId()));
                        music.setArtist(bean.getSingerName());
                        music.setTitle(bean.getName());
                        music.setCoverLinePath(bean.getCover());
                        music.setGeci(bean.getGeci());
                        music.setPath(bean.getUrl());
                        DownUtil.downMusic(context, music);
                    }

                    /**
                     * 删除歌曲
                     */
                    private void deleteMusic(MusicListBean.DataBean bean) {
                        // Removal works by equality with the bean. notifyDataSetChanged then
                        // rebinds the visible rows, so their position tags shift to match the
                        // shortened list.
                        list.remove(bean);
                        RecommendAdapter.this.notifyDataSetChanged();

                    }

                    /**
                     * 歌曲信息
                     */
                    private void musicInfo(final MusicListBean.DataBean bean) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(bean.getName());

                        // The entry order fixes the click indices below: 0 opens the singer page,
                        // 1 opens the album, and 2 (duration) does nothing.
                        builder.setItems(new String[]{"艺术家:" + bean.getSingerName(), "专辑:" + bean.getZjName(),
                                "播放时长:" + bean.getDuration()
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        //艺人详情
                                        NewSingerMusicDetailActivity.actionStart(context, bean.getSingerId());
                                        break;
                                    case 1:
                                        //专辑信息
                                        AlbumActivity.actionStart(context, bean.getZhuanji_id(), bean.getZjName());
                                        break;
                                }
                            }
                        });
                        builder.show();
                    }

                    /**
                     * 分享音乐
                     */
                    private void shareMusic(MusicListBean.DataBean bean) {
                        // The cast needs the adapter to be built with an Activity context; with
                        // any other Context, sharing throws ClassCastException.
                        ShareHelper.requestShareData((Activity) context, bean.getSingerName(), bean.getName(), bean.getCover(), bean.getUrl(), new MusicShareListener(context, bean.getId()));
                    }
                });
                builder.show();
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size() == 0 ? 0 : list.size();
    }

    /**
     * Only the reference is swapped and no notify call follows, so the caller must call
     * notifyDataSetChanged for the new rows to show.
     */
    public void setItems(List<MusicListBean.DataBean> list) {
        this.list = list;
    }

    /**
     * Clears in place, which also empties the list that was passed to setItems.
     */
    public void clearItems() {
        list.clear();
    }


    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The Integer tag holds the position from the last bind of this row view.
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    /**
     * ButterKnife.bind fills these fields through the generated ViewBinder, which assigns them
     * directly, so they cannot be private.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        // 歌名
        TextView tv_title;
        // 歌手
        TextView tv_singer;
        // 更多选项
        ImageView iv_more;

        //独家
        TextView tv_sole;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
