/*
 * Builds a music home screen: a pull-to-refresh list whose header holds a page banner and four
 * shortcut tiles. onCreateView inflates the layout, binds rv, builds the header and adapter in
 * initView, and only then starts the banner and home HTTP requests, because their callbacks use
 * the adapter, lists and banner created there. Each response body is parsed with Gson into a bean.
 * The home data becomes the single element of listBeab and goes to the adapter, and the banner
 * list feeds both the banner pages and the page click handler. Pulling to refresh repeats only the
 * home request, banner clicks and tiles start other activities, and banner paging follows onResume
 * and onPause.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.AdvertiseActivity;
import com.ixvera.cn.jsmusicdemo.activity.AlbumActivity;
import com.ixvera.cn.jsmusicdemo.activity.DianBoActivity;
import com.ixvera.cn.jsmusicdemo.activity.GeDanMusicListActivity;
import com.ixvera.cn.jsmusicdemo.activity.NewMusicPlateActivity;
import com.ixvera.cn.jsmusicdemo.activity.RecommendActivity;
import com.ixvera.cn.jsmusicdemo.activity.SingerMusicActivity;
import com.ixvera.cn.jsmusicdemo.adapter.MusicHome2Adapter;
import com.ixvera.cn.jsmusicdemo.adapter.NewSongRecordAdapter;
import com.ixvera.cn.jsmusicdemo.bean.GetBannerBean;
import com.ixvera.cn.jsmusicdemo.bean.MusicHomeBean;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;
import com.ixvera.cn.jsmusicdemo.view.SpacesItemDecoration;
import com.google.gson.Gson;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Serves as its own refresh listener for rv and as the click listener for the four header tiles.
 */
public class MusicFragment extends Fragment implements XRecyclerView.LoadingListener, View.OnClickListener {
    private static final String TAG = "MusicFragment";

    /**
     * Set by MusicFragment$$ViewBinder during ButterKnife.bind and set to null by
     * ButterKnife.unbind in onDestroy.
     */
    XRecyclerView rv;

    RecyclerView rv_item_footer;
    private View view;

    private MusicHome2Adapter musicHomeAdapter;
    /**
     * Holds at most one element, because each successful home response clears it before adding the
     * single data object.
     */
    private List<MusicHomeBean.DataBean> listBeab;
    private NewSongRecordAdapter recordAdapter;

    private LinearLayout ll_music_people;
    private LinearLayout ll_recommend;
    private LinearLayout ll_classify_list;
    private LinearLayout ll_charge;
    private List<String> images;

    /**
     * Starts empty and is replaced by the banner response list; page clicks index into it by
     * position, so it has to be the same list that was handed to setPages.
     */
    private List<GetBannerBean.DataBean> bannerBeans;
    private MZBannerView banner;
    private DisplayMetrics metric;
    private int width;
    private View headView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = View.inflate(getActivity(), R.layout.fragment_music, null);
        // Binding runs after inflation because it looks up list_content inside this view, and
        // initView needs rv to be set.
        ButterKnife.bind(this, view);
        metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        // The screen width in pixels is used only to size the banner.
        width = metric.widthPixels;
        initView();
        initViewListener();
        // Both requests are asynchronous; their callbacks rely on the lists, adapter and banner
        // that initView has just created.
        getBannerData();
        callNetData();
        return view;
    }



    private void initView() {
        listBeab = new ArrayList<>();
        bannerBeans = new ArrayList<>();
        images = new ArrayList<>();


        headView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_music_header, null);
        rv.addHeaderView(headView);
        // The banner and the four tiles are looked up in the header view, not in the fragment's
        // own layout.
        banner = (MZBannerView) headView.findViewById(R.id.banner);
        banner.setMinimumWidth(width);
        // The minimum height is 40% of the width: a screen 1080 px wide gives 432 px.
        banner.setMinimumHeight((int) ((double) width * 0.4));

        ll_music_people = (LinearLayout) headView.findViewById(R.id.ll_music_people);
        ll_recommend = (LinearLayout) headView.findViewById(R.id.ll_recommend);
        ll_classify_list = (LinearLayout) headView.findViewById(R.id.ll_classify_list);
        ll_charge = (LinearLayout) headView.findViewById(R.id.ll_charge);
        ll_music_people.setOnClickListener(this);
        ll_recommend.setOnClickListener(this);
        ll_classify_list.setOnClickListener(this);
        ll_charge.setOnClickListener(this);


        musicHomeAdapter = new MusicHome2Adapter(getActivity());
        SpacesItemDecoration decoration = new SpacesItemDecoration(10);
        rv.addItemDecoration(decoration);

        // Orientation 1 is vertical, and the layout is not reversed.
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), 1, false);
        rv.setLayoutManager(llm);
        rv.setAdapter(musicHomeAdapter);

        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // The position indexes bannerBeans, which BannerCallback fills from the same
                // response it passes to setPages.
                GetBannerBean.DataBean bean = bannerBeans.get(position);
                String type = bean.getType();
                // Type "0" opens an album and type "1" a song list, both keyed by id. Type "2"
                // opens a web page whose address is taken from the name field. Any other type does
                // nothing.
                if ("0".equals(type)) {
                    Intent intent = new Intent(getActivity(), AlbumActivity.class);
                    intent.putExtra("gedanId", bean.getId());
                    intent.putExtra("albumName", bean.getName());
                    startActivity(intent);
                } else if ("1".equals(type)) {
                    Intent intent = new Intent(getActivity(), GeDanMusicListActivity.class);
                    intent.putExtra("gedanId", bean.getId());
                    startActivity(intent);
                } else if ("2".equals(type)) {
                    String web_link = bean.getName();
                    Intent intent = new Intent(getActivity(), AdvertiseActivity.class);
                    intent.putExtra("web_link", web_link);
                    startActivity(intent);
                }
            }
        });
    }

    private void initViewListener() {
        rv.setLoadingListener(this);
        rv.setPullRefreshEnabled(true);
        // Only pull-to-refresh is active, which is why onLoadMore is left empty.
        rv.setLoadingMoreEnabled(false);
    }

    @Override
    public void onLoadMore() {
        // Loading more is disabled in initViewListener
    }

    @Override
    public void onRefresh() {
        // A refresh reloads only the home list; the banner is fetched once, from onCreateView.
        callNetData();
    }

    private void callNetData() {
        // When getAPNType returns -1, no request is sent and an alert is shown instead.
        if (Constant.getAPNType(getActivity()) != -1) {
            OkHttpUtils.get().url("http://backend.example/index.php/Info/yinyueguan").build().execute(new MusicHomeCallback());
        } else {
            ToastHelper.showAlert(getActivity(), "网络异常！");
        }
    }

    //获取轮播图数据
    private void getBannerData() {
        if (Constant.getAPNType(getActivity()) != -1) {
            OkHttpUtils.get().url("http://backend.example/index.php/Info/banner").build().execute(new BannerCallback());
        } else {
            ToastHelper.showAlert(getActivity(), "网络异常!");
        }
    }


    /**
     * parseNetworkResponse turns the raw body into a MusicHomeBean, and onResponse receives that
     * return value.
     */
    private class MusicHomeCallback extends Callback<MusicHomeBean> {

        @Override
        public MusicHomeBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            MusicHomeBean homeBean = new Gson().fromJson(json, MusicHomeBean.class);
            return homeBean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // An answer that lands after onDestroy is dropped, as unbind has nulled rv.
            if (rv == null) return;
            rv.refreshComplete();
        }

        @Override
        public void onResponse(MusicHomeBean response, int id) {
            if (rv == null) return;
            // A code of -1 marks failure: the data is shown as the alert text and the list keeps
            // its previous content.
            if (response.getCode() == -1) {
                ToastHelper.showAlert(getActivity(), response.getData() + "");
            } else {
                // Clearing first keeps listBeab at one element across repeated refreshes.
                listBeab.clear();
                listBeab.add(response.getData());
                LogUtils.e(TAG, response.getData().toString());
                musicHomeAdapter.addItem(listBeab);
                musicHomeAdapter.notifyDataSetChanged();
            }
            // Ends the refresh state in both branches.
            rv.refreshComplete();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner paging runs only while the fragment is resumed and stops again in onPause.
        banner.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view binding made in onCreateView.
        ButterKnife.unbind(this);
    }


    private class BannerCallback extends Callback<GetBannerBean> {
        @Override
        public GetBannerBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            GetBannerBean bannerBean = new Gson().fromJson(json, GetBannerBean.class);
            return bannerBean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            ToastHelper.showAlert(getActivity(), "请求出错！");
        }

        @Override
        public void onResponse(GetBannerBean response, int id) {
            // A code of -1 shows an alert and leaves bannerBeans and the banner pages unchanged.
            if (response.getCode() == -1) {
                ToastHelper.showAlert(getActivity(), "无数据！");
            } else {
                // bannerBeans is replaced even when the new list is null or empty, but pages are
                // set only when it has items.
                bannerBeans = response.getData();

                if (null != bannerBeans && bannerBeans.size() > 0) {
                    banner.setPages(bannerBeans, new MZHolderCreator<BannerPaddingViewHolder>() {
                        @Override
                        public BannerPaddingViewHolder createViewHolder() {
                            return new BannerPaddingViewHolder();
                        }
                    });
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // Each header tile is matched by its view id to one activity, which is then started.
        switch (v.getId()) {
            case R.id.ll_music_people:
                intent = new Intent(getActivity(), SingerMusicActivity.class);
                break;
            case R.id.ll_recommend:
                intent = new Intent(getActivity(), RecommendActivity.class);
                break;
            case R.id.ll_classify_list:
                intent = new Intent(getActivity(), NewMusicPlateActivity.class);
                break;
            case R.id.ll_charge:
                intent = new Intent(getActivity(), DianBoActivity.class);
                break;
        }
        startActivity(intent);
    }


    /**
     * createView has to run before onBind, since onBind draws into the ImageView saved there.
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<GetBannerBean.DataBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
            imageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, GetBannerBean.DataBean data) {
            // Loads the item's image into the view kept by createView through the Glides helper.
            Glides.getInstance().loadFilletImg(context, data.getImage(), imageView);
        }
    }
}
