/*
 * Shows one album: a header with cover, name, singer, release time and play count, plus two tabs
 * that page between a song-list fragment and a description fragment. actionStart packs the album
 * id and name into the Intent, and onCreate calls initView, which reads them back, builds the tabs
 * and pager and sends the detail request. StringCallback parses the reply with Gson and, on code
 * 0, stores it in mData and fills the header. clickPlay and clickDownload work only from mData and
 * return early while it is null, and a matching EventBus event re-runs the request.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.GenJuGeShouID_ZhuanJi_Bean;
import com.ixvera.cn.jsmusicdemo.bean.PhotoEvent;
import com.ixvera.cn.jsmusicdemo.bean.model.OnlineMusic;
import com.ixvera.cn.jsmusicdemo.fragment.AlbumDescripFragment;
import com.ixvera.cn.jsmusicdemo.fragment.AlbumSongFragment;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;
import com.ixvera.cn.jsmusicdemo.my.utils.MyPlayUtils;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.ixvera.cn.jsmusicdemo.utils.OtherUtils;
import com.ixvera.cn.jsmusicdemo.utils.StringHelper;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.Call;
import okhttp3.Response;

public class AlbumActivity extends MyBaseActivity {
    ImageView back_iv;
    ViewPager vp_album;
    TabLayout tab_album;
    private String[] title = new String[]{"歌曲", "专辑简介"};
    ImageView list_head;
    private MyAlbumPagerAdapter myPagerAdapter;
    private AlbumSongFragment songFragment;
    private AlbumDescripFragment descripFragment;
    RelativeLayout rlBack;
    AppBarLayout appBar;
    private SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());

    /**
     * The extra keys "gedanId" and "albumName" must match the ones initView reads; the value
     * stored under "gedanId" is used as the album id for the detail request.
     */
    public static void actionStart(Context context, String gedanId, String albumName) {
        Intent intent = new Intent(context, AlbumActivity.class);
        intent.putExtra("gedanId", gedanId);
        intent.putExtra("albumName", albumName);
        context.startActivity(intent);
    }

    private RequestOptions blurOpt;
    private String albumId;
    private String name;
    private List<Fragment> fragments;

    private TextView mTvGeming;
    private ImageView mGedanListHead;
    private TextView mTvGeshouName;
    private TextView mTvFolderContent;
    private TextView tv_folder_play_count;
    private GenJuGeShouID_ZhuanJi_Bean.DataBean mData;

    @Override
    protected void initView() {
        blurOpt = new RequestOptions()
                .centerCrop()
                .transform(new BlurTransformation(2))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .priority(Priority.HIGH);
        // Either extra may be null if the Intent lacked it; the "" + concatenation below then
        // passes the text "null" to the fragments.
        albumId = getIntent().getStringExtra("gedanId");
        name = getIntent().getStringExtra("albumName");
        Log.d("initView: ", albumId + "            " + name);
        mTvGeming = (TextView) findViewById(R.id.tv_geming);
        mGedanListHead = (ImageView) findViewById(R.id.gedan_list_head);
        mTvGeshouName = (TextView) findViewById(R.id.tv_geshou_name);
        mTvFolderContent = (TextView) findViewById(R.id.tv_folder_content);
        tv_folder_play_count = (TextView) findViewById(R.id.tv_folder_play_count);

        fragments = new ArrayList<>();
        tab_album.setTabMode(TabLayout.MODE_FIXED);
        tab_album.addTab(tab_album.newTab().setText(title[0]));
        tab_album.addTab(tab_album.newTab().setText(title[1]));
        songFragment = songFragment.getInstance("" + albumId, "" + name);
        descripFragment = descripFragment.getInstance("" + albumId, "" + name);
        fragments.add(songFragment);
        fragments.add(descripFragment);
        myPagerAdapter = new MyAlbumPagerAdapter(getSupportFragmentManager(), fragments);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild either page.
        vp_album.setOffscreenPageLimit(2);
        vp_album.setAdapter(myPagerAdapter);
        tab_album.setupWithViewPager(vp_album);
        getAlbumDetail();
    }

    private void getAlbumDetail() {
        // Sends a GET with the album id as the "id" query parameter; StringCallback handles the
        // reply, and a failed request changes nothing on screen.
        OkHttpUtils
                .get()
                .url("http://api.example/index.php/Info/getZhuanjiById")
                .addParams("id", albumId)
                .build()
                .execute(new StringCallback());
    }

    /**
     * Callback typed on the album bean: parseNetworkResponse converts the raw body, and whatever
     * it returns is the bean handed to onResponse.
     */
    private class StringCallback extends com.zhy.http.okhttp.callback.Callback<GenJuGeShouID_ZhuanJi_Bean> {
        @Override
        public GenJuGeShouID_ZhuanJi_Bean parseNetworkResponse(Response response, int id) throws Exception {
            // An OkHttp response body can be read only once, so it is pulled into a string before
            // Gson maps its fields onto the bean.
            String string = response.body().string();
            Gson g = new Gson();
            GenJuGeShouID_ZhuanJi_Bean josnBean = g.fromJson(string, GenJuGeShouID_ZhuanJi_Bean.class);
            return josnBean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(GenJuGeShouID_ZhuanJi_Bean bean, int id) {
            // Any code other than 0 is ignored, which leaves earlier data and header text as they
            // were.
            if (bean.getCode() == 0) {
                // mData is the shared state that clickPlay, clickDownload and the singer click
                // read later, so each of them sees the most recent successful reply.
                mData = bean.getData();
                System.out.println("tttttime+" + mData.getZhuanjiInfo().getCreateTime());
                String publishTime = "" + OtherUtils.getDateFromSeconds(mData.getZhuanjiInfo().getCreateTime());
                Glides.getInstance().getBitmapColor(mData.getZhuanjiInfo().getZimage(), appBar);
                Glides.getInstance().loadFilletImg(AlbumActivity.this, mData.getZhuanjiInfo().getZimage(), mGedanListHead);
                mTvGeming.setText(mData.getZhuanjiInfo().getZname());
                mTvGeshouName.setText("歌手:" + mData.getZhuanjiInfo().getSinger_name());
                mTvFolderContent.setText("发行时间:" + publishTime);
                tv_folder_play_count.setText("播放量:" + StringHelper.getTextPlayCount(mData.getZhuanjiInfo().getPlayNum()));
                // The listener reads mData when clicked rather than now, so after a refresh it
                // opens the singer of the newest reply.
                mTvGeshouName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewSingerMusicDetailActivity.actionStart(AlbumActivity.this, mData.getZhuanjiInfo().getSinger_id());
                    }
                });
            }
        }
    }

    /**
     * Pages over the fragment list built in initView. The adapter holds that same list object, so
     * its order defines the page order and, through title, the tab order.
     */
    class MyAlbumPagerAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> fragments;

        public MyAlbumPagerAdapter(FragmentManager supportFragmentManager, List<Fragment> fragments) {
            super(supportFragmentManager);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size() == 0 ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }

    /**
     * EventBus calls a method with this name on the main thread. Only an event whose name equals
     * "532" reloads the album details; all others are ignored.
     */
    public void onEventMainThread(PhotoEvent photoEvent) {
        if ("532".equals(photoEvent.getName())) {
            getAlbumDetail();
        }
    }

    /**
     * 时间戳转换成字符窜
     */
    public static String times(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");// 要转换的时间格式
        // Parses the string as whole seconds; a null, empty or non-numeric value throws
        // NumberFormatException.
        int s = Integer.parseInt(time);
        // Multiplying by 1000L makes the product a long, so a large second count is not cut off by
        // int overflow. For example, "90" becomes 90000 ms after the epoch, printed as a date in
        // the device's default time zone.
        String times = sdf.format(new Date(s * 1000L));
        return times;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses the fields bound to tab_album and vp_album, so it must run after they are
        // bound.
        initView();
        // Registration is paired with unregister in onDestroy, so the bus stops delivering events
        // once the activity is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        // This overload only forwards to super; it neither calls initView nor registers with
        // EventBus.
        super.onCreate(savedInstanceState, persistentState);
    }

    LinearLayout llayout_play;
    ImageView iv_play_all;
    TextView tv_play_all;
    LinearLayout llayout_download;

    List<GenJuGeShouID_ZhuanJi_Bean.DataBean.SongListBean> list;

    /**
     * Once the album has loaded, clears the player's list, then plays the album from its first song.
     */
    void clickPlay() {
        // album details not loaded yet
        if (mData == null) {
            return;
        }
        List<Music> musicList = AudioPlayer.get().getMusicList();
        if (musicList != null) {
            if (musicList.size() > 0) {
                // Deletes by index from last to first, so removing an entry cannot shift the
                // indices still to be visited.
                for (int j = musicList.size() - 1; j >= 0; j--) {
                    AudioPlayer.get().delete(j);
                }
            }
        }
        list = mData.getSongList();
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                GenJuGeShouID_ZhuanJi_Bean.DataBean.SongListBean listBean = list.get(i);
                OnlineMusic music = new OnlineMusic();
                music.setSong_id(listBean.getId());
                music.setArtist_name(mData.getZhuanjiInfo().getSinger_name());
                music.setAlbum_title("" + mData.getZhuanjiInfo().getZname());
                music.setTitle("" + listBean.getName());
                music.setLrclink(listBean.getGeci());
                music.setPic_big(listBean.getImage());
                music.setDuration("" + OtherUtils.Seconde2Mills(listBean.getDuration()));
                music.setPath(listBean.getMp3());
                music.setGeci(listBean.getGeci());
                // Only the first song starts playback and the rest go to greenDaoMusic, so the
                // order of getSongList decides which track plays first.
                if (i == 0) {
                    MyPlayUtils.play(this, music);//开始播放第一首
                } else {
                    MyPlayUtils.greenDaoMusic(this, music);//存入歌曲本地数据库
                }
            }
        }
    }

    /**
     * Asks for confirmation first; the cancel button's handler is empty, so it only closes the
     * dialog.
     */
    void clickDownload() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AlbumActivity.this);
        builder.setMessage("确认全部下载吗?");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // album details not loaded yet
                if (mData == null) {
                    return;
                }
                // mData is read when the confirm button is pressed, not when the dialog opens, so
                // the songs downloaded are those of the reply current at that moment.
                list = mData.getSongList();
                if (null != list && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        GenJuGeShouID_ZhuanJi_Bean.DataBean.SongListBean listBean = list.get(i);
                        Music music = new Music();
                        // The song id must be a numeric string, or Long.parseLong throws
                        // NumberFormatException, which ends the loop at that song.
                        music.setSongId(Long.parseLong(listBean.getId()));
                        music.setArtist(mData.getZhuanjiInfo().getSinger_name());
                        music.setTitle(listBean.getName());
                        music.setCoverLinePath(listBean.getImage());
                        music.setGeci(listBean.getGeci());
                        music.setPath(listBean.getMp3());
                        music.setDuration(OtherUtils.Seconde2Mills(listBean.getDuration()));
                        MyPlayUtils.download(AlbumActivity.this, music);
                    }
                }
            }
        });
        builder.create().show();
    }

    void back() {
        finish();
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_album;
    }

    @Override
    protected void setData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
