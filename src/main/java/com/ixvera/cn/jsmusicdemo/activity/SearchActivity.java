/*
 * Runs a search screen where text typed into the search box, or a tapped hot-search tag, becomes
 * the key sent to a search endpoint. The returned singers, songs and albums are shown together in
 * one RecyclerView. setData starts two requests on entry, one for the hot-search tags and one for
 * an advert banner, whose callbacks fill the tag layout and show or hide the ad row. Tapping a
 * result branches on its view type: singers and albums open detail screens, while a song triggers
 * a second request whose callback builds an OnlineMusic and starts playback. initView dereferences
 * the views the generated binder assigns, so binding has to happen before it runs.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.AdViewImageMF;
import com.ixvera.cn.jsmusicdemo.adapter.SearchAdapter;
import com.ixvera.cn.jsmusicdemo.bean.AdBean;
import com.ixvera.cn.jsmusicdemo.bean.GenJuGeShouID_ZhuanJi_Bean;
import com.ixvera.cn.jsmusicdemo.bean.SearchMusicData;
import com.ixvera.cn.jsmusicdemo.bean.TipsBean;
import com.ixvera.cn.jsmusicdemo.bean.model.MusicInfo;
import com.ixvera.cn.jsmusicdemo.bean.model.OneSong;
import com.ixvera.cn.jsmusicdemo.bean.model.OnlineMusic;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.ixvera.cn.jsmusicdemo.my.utils.MyPlayUtils;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.ixvera.cn.jsmusicdemo.utils.HandlerUtil;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.OtherUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class SearchActivity extends BaseActivityNormal {

    private static final String TAG = "SearchActivity";
    EditText et_search_content;
    ImageView iv_clear;
    RecyclerView rv_search;
    ImageView iv_back;
    TagFlowLayout id_tfl;

    private SearchAdapter adapter;
    /**
     * Holds mixed result objects: singers, then songs, then albums. onItemClick casts the entry at
     * a position according to the adapter's view type there, so this order and the adapter's types
     * must stay aligned.
     */
    private List totalList;
    private List<SearchMusicData.DataBean.SingerBean> singers;
    private List<SearchMusicData.DataBean.SongBean> songs;
    private List<SearchMusicData.DataBean.ZhuanjiBean> zhuanjis;
    private List<TipsBean> tips;
    LayoutInflater mInflater;

    private List<GenJuGeShouID_ZhuanJi_Bean.DataBean.SongListBean> mData = new ArrayList<>();
    private Handler mHandler;

    MarqueeView mvAd;
    MarqueeFactory<RelativeLayout, AdBean.DataBean.ListBean> marqueeFactory;
    ImageView ivAd;
    private AdBean.DataBean.ListBean adBean;
    RelativeLayout rlCloseAd;
    RelativeLayout rlAd;
    private List<AdBean.DataBean.ListBean> list_ad;
    /**
     * Current query. Typed text is copied here only when it is non-blank after trimming, and a
     * tapped tag overwrites it with that tag's title.
     */
    private String key = "";

    @Override
    protected int getResourceId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        // totalList is created here rather than at its declaration, so SearCallback relies on
        // initView having run first.
        totalList = new ArrayList();
        mInflater = LayoutInflater.from(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_search.setLayoutManager(layoutManager);
        // Declares that the RecyclerView's own size does not depend on its contents, so adapter
        // changes do not force it to re-measure itself.
        rv_search.setHasFixedSize(true);
        adapter = new SearchAdapter(this);
        rv_search.setAdapter(adapter);

        mData = new ArrayList<>();

        marqueeFactory = new AdViewImageMF(this);


        et_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box or typing only spaces sends no request and leaves key and the
                // shown results unchanged.
                if ("".equals(s.toString().trim())) {
                    return;
                }
                key = s.toString().trim();
                // One request goes out per text change; for example, typing three letters sends
                // searches for "a", "ab" and "abc", and each response is handled as it arrives.
                reLoade();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                LogUtils.e(TAG, "===" + position);
                mHandler = HandlerUtil.getInstance(SearchActivity.this);
                // The view type tells which bean totalList holds at this position: 0 a singer, 1 a
                // song, 2 an album. Any other type does nothing.
                int viewType = adapter.getItemViewType(position);
                switch (viewType) {
                    case 0:
                        Intent intent;
                        //歌手列表里item条目被点击了
                        intent = new Intent(SearchActivity.this, NewSingerMusicDetailActivity.class);
                        SearchMusicData.DataBean.SingerBean singer = (SearchMusicData.DataBean.SingerBean) totalList.get(position);
                        intent.putExtra("singerId", singer.getId());
                        intent.putExtra("singerName", singer.getName());
                        intent.putExtra("info", singer.getInfo());
                        startActivity(intent);
                        break;
                    case 1:
                        //歌曲列表里的词条被点击了
                        SearchMusicData.DataBean.SongBean mSong = (SearchMusicData.DataBean.SongBean) totalList.get(position);
                        // The id is also captured in UrlCallback, so the track that plays carries
                        // the id it was requested with, even if another song is tapped before the
                        // response returns.
                        songid = mSong.getId();
                        OkHttpUtils.get().url("http://api.example/index.php/Info/getSongOne").addParams("songId", mSong.getId()).
                                addParams("dianbo", "0").
                                addParams("addNumber", "0").
                                addParams("userId", SPHelper.getInstance().getString("uid")).
                                build().execute(new UrlCallback(mSong.getId()));
                        break;
                    case 2:
                        //专辑辑列表里名字被点击了
                        intent = new Intent(SearchActivity.this, AlbumActivity.class);
                        SearchMusicData.DataBean.ZhuanjiBean zhuanjiBean = (SearchMusicData.DataBean.ZhuanjiBean) totalList.get(position);
                        intent.putExtra("gedanId", zhuanjiBean.getId());
                        intent.putExtra("singerName", zhuanjiBean.getName());
                        intent.putExtra("albumName", zhuanjiBean.getName());
                        Log.d("专辑ID", zhuanjiBean.getId());
                        startActivity(intent);
                        break;
                }
            }
        });
        id_tfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // tips is the same list that HotTipsCallback hands to the tag adapter, so a tag's
                // position indexes it directly.
                TipsBean bean = tips.get(position);
                key = bean.getTitle();
                reLoade();
                return true;
            }
        });
        ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // adBean is the first ad from the ad response. Until that response arrives, taps
                // on the image are ignored.
                if (adBean == null)
                    return;
                // Type 0 opens an album and type 1 a playlist, both keyed by the ad's id. Type 2
                // uses the name field as a web link. Other types do nothing, as do entries missing
                // the field they need.
                if (adBean.getType() == 0) {//专辑
                    if (adBean.getId() == null || adBean.getId().equals(""))
                        return;
                    Intent intent;
                    intent = new Intent(SearchActivity.this, AlbumActivity.class);
                    intent.putExtra("gedanId", adBean.getId());
                    intent.putExtra("albumName", adBean.getName());
                    startActivity(intent);
                } else if (adBean.getType() == 1) {//歌单
                    if (adBean.getId() == null || adBean.getId().equals(""))
                        return;
                    Intent intent = new Intent(SearchActivity.this, GeDanMusicListActivity.class);
                    intent.putExtra("gedanId", adBean.getId());
                    startActivity(intent);
                } else if (adBean.getType() == 2) {//外链
                    if (adBean.getName() == null || adBean.getName().equals(""))
                        return;
                    String link = adBean.getName();
                    Intent intent = new Intent(SearchActivity.this, AdvertiseActivity.class);
                    intent.putExtra("web_link", link);
                    startActivity(intent);
                }

            }
        });
    }

    private void getAdData() {
        // Any result other than -1 sends the ad request; -1 shows an alert instead and leaves the
        // ad row as it is.
        if (Constant.getAPNType(SearchActivity.this) != -1) {
            OkHttpUtils.get().url("http://api.example/index.php/Info/get_ad_list").addParams("type", "2").build().execute(new AdCallback());
        } else {
            ToastHelper.showAlert(SearchActivity.this, "网络异常!");
        }
    }

    @Override
    protected void setData() {
        // The tag and ad requests are independent, so their callbacks may complete in either
        // order.
        loadeTips();
        getAdData();
    }

    void back() {
        finish();
    }

    /**
     * Bound to the ad close button. Hiding rlAd removes the image and the marquee together,
     * because both sit inside it.
     */
    public void onClick() {
        rlAd.setVisibility(View.GONE);
    }

    /**
     * Setting empty text fires onTextChanged with a blank value, which returns early, so the
     * current results stay on screen.
     */
    void clear() {
        et_search_content.setText("");
    }

    public void reLoade() {
        Log.d("搜索页面key值：", key + "/////////key////");
        // key is sent as the query parameter exactly as stored; the response is handled in
        // SearCallback.
        OkHttpUtils.get().url("http://api.example/index.php/Info/search").addParams("key", key).build().execute(new SearCallback());

    }

    public void loadeTips() {
        // Asks for the first page of twelve entries, which become the tags in id_tfl.
        OkHttpUtils.get().url("http://api.example/index.php/Info/getSearchLog").addParams("pageNum", "1").addParams("pageLen", "12").build().execute(new HotTipsCallback());

    }

    private static OneSong info;
    private MusicInfo musicInfo;
    private String songid;

    /**
     * Turns one song's detail response into an OnlineMusic, hands it to MyPlayUtils and then opens
     * the player screen.
     */
    class UrlCallback extends Callback<OneSong> {

        private final String requestSongId;

        UrlCallback(String requestSongId) {
            this.requestSongId = requestSongId;
        }

        @Override
        public OneSong parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            Gson gs = new Gson();
            info = gs.fromJson(string, OneSong.class);
            Log.d("歌曲数据：", "--" + info.getData().toString());
            return info;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            Log.d("歌曲数据：", "-111-" + e.toString());

        }

        @Override
        public void onResponse(OneSong response, int id) {
            OnlineMusic music = new OnlineMusic();
            // The id comes from the request rather than the response, so the track keeps the id of
            // the row that was tapped.
            music.setSong_id(requestSongId);
            music.setArtist_name(response.getData().getSingerName());
            // Appending an empty string turns a null album name or title into the text "null"
            // rather than a null field.
            music.setAlbum_title(response.getData().getZjName() + "");
            music.setTitle(response.getData().getSong() + "");
            music.setLrclink(response.getData().getGeci());
            music.setPic_big(response.getData().getImage());
            // The returned duration passes through Seconde2Mills and is stored as a string, since
            // the value is given to setDuration as text.
            music.setDuration(OtherUtils.Seconde2Mills(response.getData().getDuration()) + "");
            music.setPath(response.getData().getLink());
            music.setGeci(response.getData().getGeci());
            MyPlayUtils.play(SearchActivity.this, music);
            // The player screen is opened without extras; the track reaches playback only through
            // the MyPlayUtils.play call made just before.
            startActivity(new Intent(SearchActivity.this, Play2Activity.class));
        }
    }

    private class SearCallback extends Callback<String> {

        /**
         * Code 0 passes the data string on to be parsed. Any other code shows data as an alert and
         * yields null, which onResponse skips.
         */
        @Override
        public String parseNetworkResponse(Response response, int id) throws Exception {
            JSONObject json = new JSONObject(response.body().string());
            int code = json.getInt("code");
            // data is read before the code check because it is the payload on success and the
            // message on failure.
            String data = json.getString("data");
            if (code == 0) {
                return data;
            }
            ToastHelper.showAlert(SearchActivity.this, data);
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtils.e(TAG, "--E--" + e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            // a failed search has already been reported in parseNetworkResponse
            if (response == null) {
                return;
            }
            Log.d("response_json", response);
            Gson gson = new Gson();
            SearchMusicData.DataBean data = gson.fromJson(response, SearchMusicData.DataBean.class);
            // The adapter is emptied first, then setItems below gives it the combined list, or it
            // stays empty when nothing was found.
            adapter.clearItems();
            singers = data.getSinger();
            songs = data.getSong();
            zhuanjis = data.getZhuanji();
            // Each group is added only when present and non-empty. For example, 2 singers, no
            // songs and 3 albums give five rows with the singers ahead of the albums.
            if (singers != null && singers.size() > 0) {
                totalList.addAll(singers);
            }
            if (songs != null && songs.size() > 0) {
                totalList.addAll(songs);
            }
            if (zhuanjis != null && zhuanjis.size() > 0) {
                totalList.addAll(zhuanjis);
            }
            // An empty combined list shows the no-results alert and skips setItems, leaving the
            // just-cleared adapter empty.
            if (totalList == null || totalList.size() == 0) {
                ToastHelper.showAlert(SearchActivity.this, "无搜索内容！");
                return;
            }
            adapter.setItems(totalList);

        }
    }

    /**
     * Fills the hot-search tag layout. A non-zero code shows the server's message as an alert and
     * passes an empty string on to onResponse.
     */
    private class HotTipsCallback extends Callback<String> {
        @Override
        public String parseNetworkResponse(Response response, int id) throws Exception {
            JSONObject json = new JSONObject(response.body().string());
            int code = json.getInt("code");
            if (code == 0) {
                return json.getString("data");
            }
            String data = json.getString("data");
            ToastHelper.showAlert(SearchActivity.this, data);
            return "";
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtils.e(TAG, e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            Gson gson = new Gson();
            // The TypeToken carries the element type so Gson builds a List of TipsBean from the
            // JSON array rather than a list of generic maps.
            tips = gson.fromJson(response, new TypeToken<List<TipsBean>>() {
            }.getType());
            LogUtils.e(TAG, "---------" + String.valueOf(tips));
            id_tfl.setAdapter(new TagAdapter<TipsBean>(tips) {
                @Override
                public View getView(FlowLayout parent, int position, TipsBean tipsBean) {
                    // Inflating with id_tfl as parent but not attached applies the item layout's
                    // parameters, and TagFlowLayout adds the view itself.
                    TextView tv = (TextView) mInflater.inflate(R.layout.item_search_tips, id_tfl, false);
                    tv.setText(tipsBean.getTitle());
                    return tv;
                }
            });
        }
    }

    /**
     * Decides whether the ad row shows. A request error, a code of -1, or a missing or empty list
     * hides it; otherwise the first entry becomes the target for taps on ivAd and the whole list
     * feeds the marquee.
     */
    private class AdCallback extends com.zhy.http.okhttp.callback.Callback<AdBean> {


        @Override
        public AdBean parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            Gson gson = new Gson();
            return gson.fromJson(string, AdBean.class);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            rlAd.setVisibility(View.GONE);

        }

        @Override
        public void onResponse(AdBean response, int id) {
            if (response.getCode() == -1) {
                rlAd.setVisibility(View.GONE);
                return;
            } else if (response.getData() == null || response.getData().getList() == null || response.getData().getList().size() <= 0) {
                rlAd.setVisibility(View.GONE);
                return;
            }
            // Only the first ad sets the static image and what a tap on it opens; the other ads
            // appear only in the marquee.
            adBean = response.getData().getList().get(0);
            rlAd.setVisibility(View.VISIBLE);
            list_ad = response.getData().getList();
            Glides.getInstance().loadFilletImg(SearchActivity.this, response.getData().getList().get(0).getImage(), ivAd);
            marqueeFactory.setData(list_ad);
            mvAd.setOnItemClickListener(new OnItemClickListener<RelativeLayout, AdBean.DataBean.ListBean>() {
                @Override
                public void onItemClickListener(RelativeLayout mView, AdBean.DataBean.ListBean mData, int mPosition) {

                }
            });


            // The factory receives its data before it is attached to the marquee view, and
            // flipping starts last, once the animations and the factory are set.
            mvAd.setInAndOutAnim(R.anim.in_bottom, R.anim.out_top);
            mvAd.setMarqueeFactory(marqueeFactory);
            mvAd.startFlipping();
        }
    }
}
