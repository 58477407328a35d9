/*
 * Lists purchased songs as rows showing the title, the singer, an exclusivity badge driven by
 * sole, and a playing marker. The marker shows when MusicPlayer's current audio id equals the song
 * id. Each row's more button opens a dialog whose item index picks one of four actions: share,
 * details, remove or download. Row clicks go through the adapter's onClick, which reads the
 * position tag to reach an optional listener. setItems only stores the list, while removing a song
 * edits that same list and redraws all rows.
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
import com.ixvera.cn.jsmusicdemo.bean.MusicListBean;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.utils.MyPlayUtils;
import com.ixvera.cn.jsmusicdemo.service.MusicPlayer;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.OtherUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMusic;

import java.util.ArrayList;
import java.util.List;

/**
 * 所购音乐适配器
 */
public class BoughtMusicFragmentAdapter extends RecyclerView.Adapter<BoughtMusicFragmentAdapter.ItemHolder>implements View.OnClickListener{

    private Context context;
    private List<MusicListBean.DataBean> list;
    /**
     * Optional; onClick does nothing when it is null.
     */
    private OnRecyclerViewItemClickListener listener;

    public BoughtMusicFragmentAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_holder_music, parent, false);
        // Every row shares the adapter as its click handler; the position comes from the tag set
        // in onBindViewHolder.
        view.setOnClickListener(this);
        return new ItemHolder(view);
    }
    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        // Final so the more-button closures keep this row's song as it was at bind time.
        final MusicListBean.DataBean data = list.get(position);
        holder.tv_song.setText(data.getName() + "");//音乐名字
        holder.tv_sing.setText(data.getSingerName() + "");//歌手名字
        // Rewritten on each bind, so after a removal and full refresh every row's tag matches its
        // new index.
        holder.itemView.setTag(position);//设置tag

        String sole = list.get(position).getSole();
        // sole "1" shows tv_sole; "0", any other value or a null sole hides it.
        switch (sole == null ? "" : sole) {
            case "1":
                holder.tv_sole.setVisibility(View.VISIBLE);
                break;
            case "0":
            default:
                holder.tv_sole.setVisibility(View.GONE);
                break;
        }
        //刷新列表后，有正在播放的音乐要标记出来
        if (MusicPlayer.getCurrentAudioId() == Long.parseLong(data.getId())) {
            // getId must be numeric or parseLong throws. Non-playing rows use INVISIBLE, so the
            // marker keeps its space in the layout.
            holder.isPlayView.setVisibility(View.VISIBLE);
        } else {
            holder.isPlayView.setVisibility(View.INVISIBLE);
        }

        //更多 绑定音乐信息
        holder.iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setTitle(data.getName());

                // Index 0 shares, 1 shows details, 2 removes and 3 downloads; any other index does
                // nothing.
                dialog.setItems(R.array.online_music_dialog, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                shareMusic(data);
                                break;
                            case 1:
                                musicInfo(data);
                                break;
                            case 2:
                                deleteMusic(data);
                                break;
                            case 3:
                                download(data);
                                break;
                        }
                    }
                    //下载歌曲
                    private void download(MusicListBean.DataBean data) {
                        // Builds a Music from the row's fields and hands it to
                        // MyPlayUtils.download. The duration is converted by
                        // OtherUtils.Seconde2Mills first.
                        Music item = new Music();
                        item.setSongId(Long.parseLong(data.getId()));
                        item.setArtist(data.getSingerName());
                        item.setTitle(data.getName());
                        item.setCoverLinePath(data.getCover());
                        item.setGeci(data.getGeci());
                        item.setPath(data.getUrl());
                        item.setDuration(OtherUtils.Seconde2Mills(data.getDuration()));
                        MyPlayUtils.download(context, item);
                    }

                    //从列表中删除歌曲
                    private void deleteMusic(MusicListBean.DataBean data) {
                        // Removes by equals from the shared list, then notifies a full change so
                        // every later row rebinds with its shifted position.
                        list.remove(data);
                        notifyDataSetChanged();
                    }

                    //歌曲详细信息
                    private void musicInfo(MusicListBean.DataBean data) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(data.getName());
                        // Both the artist and singer lines read getSingerName; the duration is
                        // shown as stored, unconverted.
                        builder.setMessage("艺术家：" + data.getSingerName() + "\n\n" +
                                "歌手：" + data.getSingerName() + "\n\n" +
                                "歌曲：" + data.getName() + "\n\n" +
                                "播放时长：" + data.getDuration());
                        builder.show();
                    }
                    //分享音乐
                    private void shareMusic(MusicListBean.DataBean data) {
                        LogUtils.e("分享图片地址", data.getCover() + "");
                        // The cover URL goes in as a string and becomes "null" when the cover is
                        // missing.
                        UMImage image = new UMImage(context, data.getCover() + "");
                        UMusic music = new UMusic(data.getUrl());
                        music.setTitle(data.getName() + "");
                        music.setThumb(image);
                        music.setDescription(data.getSingerName() + "");
                        music.setmTargetUrl("");
                        //UMImage 参数需要填写 上下文并传入一个图片的url
                        new ShareAction((Activity) context)
                                .withText("好听的音乐!百听不厌哦!")
                                .withMedia(music)
                                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)//显示QQ和微信分享平台
                                .setCallback(umShareListener)
                                .open();
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Every share callback is empty, so share results, errors and cancels have no effect here.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    @Override
    public int getItemCount() {
        return list.size() == 0 ? 0 : list.size();
    }

    public void setItems(List<MusicListBean.DataBean> list) {
        // Stores the reference without notifying, so the caller must trigger a refresh.
        this.list = list;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void clearItems() {
        // Empties the list in place, which is also the list the caller passed to setItems, and
        // does not notify.
        this.list.clear();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The tag is the Integer set during binding, unboxed to the row index.
            listener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * The generated ViewBinder fills these fields from the row layout.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        TextView tv_song;
        TextView tv_sing;
        ImageView iv_more;
        View isPlayView;
        TextView tv_sole;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
