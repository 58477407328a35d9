/*
 * Shows the songs of one album as RecyclerView rows. Each row has the song title, the single name
 * passed to addItem shown as the singer of every row, and a badge when the song's sole flag is
 * "1". Tapping a row forwards its bound position, kept as the row view's tag, to the
 * OnRecyclerViewItemClickListener. Tapping the "more" area opens a dialog whose choices share the
 * song, ask the AlbumSongFragment host for song info, or build a Music and pass it to
 * MyPlayUtils.download. The adapter keeps the caller's list itself rather than a copy, so
 * clearItems empties that list too.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.GenJuGeShouID_ZhuanJi_Bean;
import com.ixvera.cn.jsmusicdemo.bean.model.MusicInfo;
import com.ixvera.cn.jsmusicdemo.custom_class.MusicShareListener;
import com.ixvera.cn.jsmusicdemo.executor.Down;
import com.ixvera.cn.jsmusicdemo.fragment.AlbumSongFragment;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.utils.MyPlayUtils;
import com.ixvera.cn.jsmusicdemo.utils.OtherUtils;
import com.ixvera.cn.jsmusicdemo.utils.ShareHelper;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class GeQ_Adapter extends RecyclerView.Adapter<GeQ_Adapter.TitleViewHolder> implements View.OnClickListener{
    /**
     * Starts as an empty list so getItemCount works before addItem. After addItem it is the
     * caller's list object.
     */
    private List<GenJuGeShouID_ZhuanJi_Bean.DataBean.SongListBean> mData;
    /**
     * Kept as a Fragment because the dialog's info choice casts it to AlbumSongFragment.
     * Inflation, dialogs, sharing and download all use its getActivity(), so the fragment must be
     * attached while rows are created or tapped.
     */
    private Fragment context;
    private OnRecyclerViewItemClickListener listener;
    private RequestOptions options;
    /**
     * Artist text for every row, and the artist given to sharing and download. It is set only by
     * addItem, and prints as "null" until then.
     */
    private String name;
    private String singerName;
    TitleViewHolder holder;
    public GeQ_Adapter(Fragment context) {
        this.context=context;
        mData=new ArrayList<>();
        options=new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(R.mipmap.app_logo);

    }
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener){
        this.listener=listener;
    }
    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent but does not attach, so RecyclerView adds the row itself and
        // keeps the layout params from item_gequ.
        View view = LayoutInflater.from(context.getActivity()).inflate(R.layout.item_gequ, parent, false);
        // Whole-row taps go to this adapter's onClick, which reads the position tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        holder = new TitleViewHolder(view);
        return holder;
       
    }

    /**
     * Replaces the list reference and redraws every row. Later changes the caller makes to the
     * same list show up at the next notify.
     */
    public void addItem( List<GenJuGeShouID_ZhuanJi_Bean.DataBean.SongListBean> list ,String name){
        this.mData=list;
        this.name=name;
        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, final int position) {
        final GenJuGeShouID_ZhuanJi_Bean.DataBean.SongListBean data=mData.get(position);
        // Stored as a boxed Integer, which onClick casts back. A position like 3 comes back as 3.
        holder.itemView.setTag(position);
        holder.music_name.setText(data.getName()+"");
        holder.music_singer.setText(name+"");
        // getSole must not be null here, because equals is called on it. Any value other than "1",
        // such as "0", hides the badge with GONE so it takes no space.
        if (data.getSole().equals("1")){
            holder.tv_sole.setVisibility(View.VISIBLE);
        }else {
            holder.tv_sole.setVisibility(View.GONE);
        }
        // A new listener is set on each bind, so a recycled row always acts on the song it
        // currently shows.
        holder.ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context.getActivity());
                builder.setTitle(data.getName());
                // Choices are matched by index in the order of R.array.search_music_dialog. Index
                // 0 shares, 1 asks the fragment for info by position, and 2 downloads. Any other
                // index does nothing.
                builder.setItems(R.array.search_music_dialog, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which){
                            case 0:
                                shareMusic(data);
                                break;
                            case 1:
                                ((AlbumSongFragment)context).musicInfo( position);
                                break;
                            case 2:
                                Music music = new Music();
                                // The song id must parse as a long, or parseLong throws
                                // NumberFormatException when download is chosen.
                                music.setSongId(Long.parseLong(data.getId()) );
                                music.setArtist(name );
                                music.setTitle(data.getName() );
                                music.setCoverLinePath(data.getImage() );
                                music.setGeci(data.getGeci() );
                                music.setPath(data.getMp3() );
                                // The song's duration goes through OtherUtils.Seconde2Mills before
                                // it is stored on the Music.
                                music.setDuration(OtherUtils.Seconde2Mills(data.getDuration()) );
                                MyPlayUtils.download(context.getActivity(),music);
                                break;
                        }
                    }
                    private void shareMusic(GenJuGeShouID_ZhuanJi_Bean.DataBean.SongListBean   data) {
                        // Shares using the album-level name, the song name, the cover and the mp3
                        // URL. MusicShareListener gets the host fragment and the song id.
                        ShareHelper.requestShareData( context.getActivity(),name, data.getName(), data.getImage(),data.getMp3(), new MusicShareListener(context,data.getId())  );
                    }
                    private void download(GenJuGeShouID_ZhuanJi_Bean.DataBean.SongListBean  data) {
                        MusicInfo musicInfo = new MusicInfo();
                        musicInfo.data =data.getMp3() + "";
                        musicInfo.albumData =data.getImage() + "";
                        musicInfo.musicName =data.getName() + "";
                        musicInfo.songId =Long.parseLong(data.getId());
                        Down.downMusic(context.getActivity(), musicInfo);
                    }

                });
                builder.show();

            }
        });
    }

    @Override
    public int getItemCount() {
          return mData.size()==0 ?0:mData.size();
    }
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Its four views are filled by ButterKnife in the constructor, so they are usable as soon as
     * onCreateViewHolder returns.
     */
    protected static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView music_name;
        TextView music_singer;
        LinearLayout ll_more;
        TextView tv_sole;

        public TitleViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public void setItems(List<GenJuGeShouID_ZhuanJi_Bean.DataBean.SongListBean> list){
        notifyDataSetChanged();
    }

    /**
     * Clears in place. After addItem this empties the caller's own list, not a copy.
     */
    public void clearItems(){
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

}
