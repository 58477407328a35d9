/*
 * Shows the recently played list, taking its rows from AudioPlayer's music list, and lets the user
 * play, delete or clear entries. onCreate builds the views and adapter, attaches listeners, then
 * loads data through callNetData. callNetData also stores the song count in SPHelper and posts a
 * PhotoEvent. Row taps and the more-menu pass the list position straight to AudioPlayer, so
 * adapter rows must stay in the player's list order.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.PhotoEvent;
import com.ixvera.cn.jsmusicdemo.bean.model.MusicInfo;
import com.ixvera.cn.jsmusicdemo.dao.RecentStore;
import com.ixvera.cn.jsmusicdemo.impls.OnMoreClickListener;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.ixvera.cn.jsmusicdemo.utils.HandlerUtil;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近播放的界面
 */
public class HistoryPlayActivity extends MyBaseActivity {
    private static final String TAG = "HistoryPlayActivity";

    private HistoryAdapter adapter;
    @Bind(R.id.tv_title)//标题
            TextView tv_title;
    @Bind(R.id.lv)
    ListView lv;
    Handler mHandler;
    List<Music> musics;
    private ProgressDialog mProgressDialog;
    @Bind(R.id.ll_history_clear)
    LinearLayout ll_history_clear;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView must run before initViewListener, because the listener setup dereferences the
        // adapter that initView creates.
        super.onCreate(savedInstanceState);
        initView();
        initViewListener();
        callNetData();

    }

    private void initViewListener() {
        adapter.setOnMoreClickListener(new OnMoreClickListener() {
            @Override
            public void onMoreClick(final int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(HistoryPlayActivity.this);
                builder.setItems(R.array.delete_ge_dan_dialog, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the first entry of the dialog's item array acts; any other choice
                        // does nothing.
                        if (which == 0) {
                            AudioPlayer.get().delete(position);
                            // Redraws from the list the adapter already holds; callNetData is not
                            // called here, so the stored count is not refreshed.
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                builder.create().show();
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position doubles as the player index, which holds because the adapter
                // shows getMusicList in order.
                AudioPlayer.get().play(position);
            }
        });
    }

    private void deleteOne(MusicInfo musicInfo) {
        // Removes the entry by songId, then reloads so the list and stored count follow the store.
        RecentStore.getInstance().removeItem(musicInfo.songId);
        callNetData();
    }

    @Override
    protected void initView() {
        mHandler = HandlerUtil.getInstance(this);
        tv_title.setText("最近播放");
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.loading));
        // Starts empty; callNetData replaces this with the player's list right after listeners are
        // set.
        musics = new ArrayList<Music>();
        adapter = new HistoryAdapter(this);
        lv.setAdapter(adapter);
    }

    protected void callNetData() {
        musics = AudioPlayer.get().getMusicList();
        adapter.updateData(musics);
        // The count is saved as text, so 12 songs become "12" under key song_num_recent.
        SPHelper.getInstance().putString("song_num_recent", musics.size() + "");
        EventBus.getDefault().post(new PhotoEvent(256));
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_historyplay;
    }

    @Override
    protected void setData() {
    }

    /**
     * List adapter over a Music list, with a callback for each row's more icon.
     */
    class HistoryAdapter extends BaseAdapter {

        private static final String TAG = "LocalMusicAdapter";
        private List<Music> musics;
        private OnMoreClickListener mListener;
        private Context mContext;


        public HistoryAdapter(Context mContext) {
            this.mContext = mContext;
            musics = new ArrayList<Music>();
        }

        public void updateData(List<Music> musics) {
            this.musics = musics;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, so updateData(null) shows an empty list instead of
            // failing here.
            return musics == null ? 0 : musics.size();
        }

        @Override
        public Music getItem(int position) {
            return musics.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they shift when a row is removed.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            // Inflates and tags a holder only for a new row; recycled rows reuse the holder from
            // their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_music, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Music musicInfo = musics.get(position);
            Glides.getInstance().loadFilletImg(mContext, musicInfo.getCoverLinePath(), holder.iv_image);
            if (musicInfo.getTitle().contains("-")) {

                // Titles shaped "Artist-Song" show "Song"; "A-B-C" shows only "B", since split[1]
                // is the middle part.
                String[] split = musicInfo.getTitle().split("-", -1);
                holder.tvTitle.setText(split[1]);
            } else {
                holder.tvTitle.setText(musicInfo.getTitle());
            }
            // For an artist containing "unknown", the text before the first "-" of the title is
            // shown instead, so "Artist-Song" gives "Artist"; a title with no "-" shows whole.
            if (musicInfo.getArtist().contains("unknown")) {
                String[] split = musicInfo.getTitle().split("-");
                holder.tvArtist.setText(split[0]);
            } else {
                holder.tvArtist.setText(musicInfo.getArtist());
            }

            // Marks the row whose position equals the player's current index; INVISIBLE keeps the
            // marker's space so rows stay aligned.
            if (AudioPlayer.get().getPlayPosition() == position) {
                holder.vPlaying.setVisibility(View.VISIBLE);
            } else {
                holder.vPlaying.setVisibility(View.INVISIBLE);
            }
            // Set again on every bind so a recycled row reports its current position, not the one
            // it first had.
            holder.ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onMoreClick(position);
                    }
                }
            });
            return convertView;
        }


        public void setOnMoreClickListener(OnMoreClickListener listener) {
            this.mListener = listener;
        }

        public class ViewHolder {
            @Bind(R.id.v_playing)
            View vPlaying;
            @Bind(R.id.tv_title)
            TextView tvTitle;
            @Bind(R.id.tv_artist)
            TextView tvArtist;
            @Bind(R.id.iv_more)
            ImageView ivMore;
            @Bind(R.id.iv_image)
            ImageView iv_image;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    @OnClick(R.id.ll_history_clear)
    void clearHistory() {
        // Clears the recent store and the AudioPlayer queue that the list shows, then reloads the list.
        RecentStore.getInstance().delteAll();
        AudioPlayer.get().deleteAll();
        callNetData();
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields when the screen goes away.
        ButterKnife.unbind(this);
    }
}
