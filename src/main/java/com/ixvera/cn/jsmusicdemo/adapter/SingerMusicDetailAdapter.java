/*
 * Lists a singer's songs. Each row shows the song name, the singer and a "sole" badge, which is
 * shown only when getSole() is "1". Glide loads a cover into an image view that stays hidden. A
 * tap on a row goes to the registered listener, with the position taken from the row's tag. The
 * ll_more area opens a menu built from R.array.search_music_dialog: entry 0 shares the song, 1
 * shows its details and 2 downloads it. The details dialog lists the artist, album and duration,
 * and tapping the first two opens the singer page or the album page. setItems swaps in the
 * caller's list without notifying, while clearItems clears that list and notifies.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.AlbumActivity;
import com.ixvera.cn.jsmusicdemo.activity.NewSingerMusicDetailActivity;
import com.ixvera.cn.jsmusicdemo.bean.SingerDetailBean;
import com.ixvera.cn.jsmusicdemo.custom_class.MusicShareListener;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.utils.MyPlayUtils;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.ShareHelper;
import com.ixvera.cn.jsmusicdemo.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 歌手音乐详细信息 适配器
 **/
public class SingerMusicDetailAdapter extends RecyclerView.Adapter<SingerMusicDetailAdapter.TitleViewHolder> implements View.OnClickListener {

    /**
     * This context is used for inflating rows, for Glide and for the dialogs. shareMusic casts it
     * to Activity, so sharing needs an Activity here.
     */
    private Context context;
    /**
     * This holds the holder that was created last. onBindViewHolder's parameter of the same name
     * hides it inside that method.
     */
    TitleViewHolder holder;
    /**
     * After setItems, this is the caller's own list object, so clearItems also empties the
     * caller's list.
     */
    private List<SingerDetailBean.DataBean.DataListBean> mData;
    private OnRecyclerViewItemClickListener listener;
    private RequestOptions imageOptions;

    public SingerMusicDetailAdapter(Context context) {
        this.context = context;
        mData = new ArrayList<>();
        // Covers are centre-cropped, use the app logo on error and load at HIGH priority. No
        // placeholder is set.
        imageOptions = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.app_logo)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .priority(Priority.HIGH);

    }

    /**
     * 设置单击事件
     **/
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_singer_detail, parent, false);
        // Taps on the whole row go to this adapter's onClick.
        view.setOnClickListener(this);
        holder = new TitleViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
        // The item is captured in a final local, so the menu listeners below act on this row's
        // song even after the position changes.
        final SingerDetailBean.DataBean.DataListBean data=mData.get(position);
        // onClick reads this tag to report which row was tapped.
        holder.itemView.setTag(position);
        holder.music_name.setText(mData.get(position).getName());
        holder.music_singer.setText(mData.get(position).getSingerName());
        // The cover view is hidden, but Glide below still loads the cover into it.
        holder.civ_photo.setVisibility(View.GONE);
        Glide.with(context).load(mData.get(position).getCover()).apply(imageOptions).into(holder.civ_photo);
        // getSole() must not be null, because equals is called on it.
        if (mData.get(position).getSole().equals("1")) {
            holder.tv_sole.setVisibility(View.VISIBLE);
        } else {
            holder.tv_sole.setVisibility(View.GONE);
        }

        // Each bind sets a new listener, which replaces the one left on the recycled view by an
        // earlier item.
        holder.ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //创建提示dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(data.getName());
                builder.setItems(R.array.search_music_dialog, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int index) {
                        // The index follows the order of entries in the string array. Only indexes
                        // 0 to 2 are handled, and any other index does nothing.
                        switch (index) {
                            case 0://分享给好友
                                shareMusic(data);
                                break;
                            case 1://查看歌曲信息
                                musicInfo(data);
                                break;
                            case 2://下载
                                Music music = new Music();
                                // getId() must be a numeric string, or Long.parseLong throws
                                // NumberFormatException.
                                music.setSongId(Long.parseLong(data.getId()));
                                music.setArtist(data.getArtist());
                                music.setTitle(data.getName());
                                music.setCoverLinePath(data.getCover());
                                music.setGeci(data.getGeci());
                                music.setPath(data.getUrl());
                                // The Music object takes the id, artist, title, cover, the getGeci
                                // value and the URL as its path before it is passed on for
                                // download.
                                MyPlayUtils.download(context, music);
                                break;
                        }
                    }

                    /**
                     * 查看音乐信息
                     */
                    private void musicInfo(final SingerDetailBean.DataBean.DataListBean bean) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                        dialog.setTitle(bean.getName());
                        // The dialog shows three entries built from the bean: artist, album and
                        // duration. Tapping the duration entry does nothing.
                        dialog.setItems(new String[]{"艺术家:" + bean.getSingerName(), "专辑:" + bean.getZjName(), "播放时长:" + bean.getDuration()}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        NewSingerMusicDetailActivity.actionStart(context, bean.getSingerId());
                                        break;
                                    case 1:
                                        AlbumActivity.actionStart(context, bean.getZhuanji_id(), bean.getZjName());
                                        break;
                                }
                            }
                        });
                        dialog.show();
                    }
                    /**
                     * 分享音乐
                     */
                    private void shareMusic(SingerDetailBean.DataBean.DataListBean bean) {
                        LogUtils.e("分享图片地址", bean.getCover() + "");
                        // The context is cast to Activity here. MusicShareListener is given the
                        // song id.
                        ShareHelper.requestShareData((Activity) context, bean.getSingerName(), bean.getName(), bean.getCover(), bean.getUrl(), new MusicShareListener(context, bean.getId()));
                    }
                });
                builder.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size.
        return mData.size() == 0 ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This returns the default, so every row uses the same view type and the same layout.
        return super.getItemViewType(position);
    }

    public void setItems(List<SingerDetailBean.DataBean.DataListBean> list) {
        // This does not call notifyDataSetChanged, so the new list shows only after a later
        // notify. A null list makes getItemCount throw.
        mData = list;
    }

    /**
     * 清除所有数据
     */
    public void clearItems() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * This holder looks up its views directly with findViewById, unlike the holders in the other
     * adapters.
     */
    protected static class TitleViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView civ_photo;
        private TextView music_name;
        private TextView music_singer;
        private TextView tv_sole;
        private LinearLayout ll_more;

        public TitleViewHolder(View itemView) {
            super(itemView);
            civ_photo = (CircleImageView) itemView.findViewById(R.id.civ_photo);
            music_name = (TextView) itemView.findViewById(R.id.music_name);
            music_singer = (TextView) itemView.findViewById(R.id.music_singer);
            tv_sole = (TextView) itemView.findViewById(R.id.tv_sole);
            ll_more = (LinearLayout) itemView.findViewById(R.id.ll_more);
        }
    }


    /**
     * 回调单击事件
     **/
    @Override
    public void onClick(View v) {
        // Without a registered listener, row taps are ignored.
        if (listener != null) {
            listener.onItemClick(v, (int) v.getTag());
        }
    }
}
