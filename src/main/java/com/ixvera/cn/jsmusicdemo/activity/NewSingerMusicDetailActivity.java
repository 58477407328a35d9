/*
 * Shows a singer's page: a collapsing header with a background image, name, fan count and a follow
 * toggle, above a two-tab ViewPager of single-track and album fragments. onCreate reads the intent
 * extras, builds the tabs and pager, then requests the singer's data, and SingerMusicCallback
 * fills the header from the reply. The like field is shared between that header fill, the follow
 * toggle and its callbacks. It decides which request the next tap sends, and every successful
 * toggle reloads the data so the server value wins.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.SingerDetailBean;
import com.ixvera.cn.jsmusicdemo.fragment.AlbumFragment;
import com.ixvera.cn.jsmusicdemo.fragment.SingleMusicFragment;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.DensityUtil;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NewSingerMusicDetailActivity extends MyBaseActivity {

    private static final String TAG = "NewSingerMusicDetail";
    AppBarLayout app_bar;
    TextView tv_title;
    Toolbar toolbar;
    ImageView bg_iv;
    View iv_back;
    TextView music_singer;
    TextView music_fanscount;
    TextView music_guanzhu;
    TextView pepole_detail;
    TabLayout tb_singer_detail;
    ViewPager vp_singer;
    CoordinatorLayout cl_main;
    private String singerId, singerName;
    /**
     * Order must match the fragments list: index 0 is the single-track page, index 1 the album
     * page, and getPageTitle reads this array by position.
     */
    private String[] titles = new String[]{"单曲", "专辑"};
    private List<Fragment> fragments;
    private MyPagerAdapter adapter;
    private AlbumFragment albumFragment;
    private SingleMusicFragment singleMusicFragment;
    private RequestOptions imageOptions = null;
    String fans;
    /**
     * Counts how many times the app bar has reported offset 0, capped at 2; see the offset
     * listener.
     */
    private int expendedtag;
    private String info;
    /**
     * 0 means not followed, 1 means followed; the follow button text is kept in step with it.
     */
    int like;


    /**
     * Puts only singerId into the intent, so singerName and info are null when the screen is
     * opened this way.
     */
    public static void actionStart(Context context,String singerId){
        Intent intent = new Intent(context,NewSingerMusicDetailActivity.class);
        intent.putExtra("singerId",singerId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extras are read before initView because the fragments created there receive singerId
        // and singerName.
        singerId = getIntent().getStringExtra("singerId");
        System.out.println("+++++"+singerId);
        singerName = getIntent().getStringExtra("singerName");
        info = getIntent().getStringExtra("info");
        initView();
        initConfig();
        setData();


    }

    private void initConfig() {
        imageOptions = new RequestOptions()
                .fitCenter()
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    @Override
    protected void initView() {
        //toolbar 代替 actionBar
        setSupportActionBar(toolbar);
        fragments = new ArrayList<>();

        tb_singer_detail.setTabMode(TabLayout.MODE_FIXED);
        tb_singer_detail.addTab(tb_singer_detail.newTab().setText(titles[0]));
        tb_singer_detail.addTab(tb_singer_detail.newTab().setText(titles[1]));

        albumFragment = AlbumFragment.getInstance(singerId, singerName);
        singleMusicFragment = SingleMusicFragment.getInstance(singerId, singerName);
        fragments.add(singleMusicFragment);
        fragments.add(albumFragment);

        adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
        vp_singer.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both fragments alive while switching tabs.
        vp_singer.setOffscreenPageLimit(2);
        // setupWithViewPager rebuilds the tabs from the adapter, so the visible tab titles come
        // from getPageTitle.
        tb_singer_detail.setupWithViewPager(vp_singer); //TabLayout 与 ViewPager 绑定
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                Log.d("启动活动调用监听次数", "几次");
                // The offset is 0 when the bar is fully expanded and goes negative as it
                // collapses; fully collapsed it equals toolbar height minus bar height, e.g. 56 −
                // 400 = −344, and only then is the title shown.
                if (NewSingerMusicDetailActivity.this.getSupportActionBar().getHeight() - appBarLayout.getHeight() == i) {
                    tv_title.setVisibility(View.VISIBLE);
                }
                // Trace: the first offset 0 raises expendedtag from 0 to 1 and the second raises
                // it to 2, and neither hides the title. From the third time on, a full expansion
                // hides it.
                if (expendedtag == 2 && i == 0) {
                    tv_title.setVisibility(View.GONE);
                }

                if (expendedtag != 2 && i == 0) {
                    expendedtag++;
                }
            }
        });
    }


    @Override
    protected void setData() {
        getData();
    }

    private void getData() {

        // A result of -1 is treated as no network, and a toast is shown instead of sending the
        // request.
        if (Constant.getAPNType(this) != -1) {
            // Requests the first page of 20 songs; the "" + prefix turns a null uid or singerId
            // into the text "null" rather than failing.
            OkHttpUtils.get().url("http://api.example/index.php/Info/getSingerSong")
                    .addParams("userId", "" + SPHelper.getInstance().getString("uid"))
                    .addParams("singerId", "" + singerId)
                    .addParams("pageNum", "1")
                    .addParams("pageLen", "20")
                    .build().execute(new SingerMusicCallback());
        } else {
            ToastHelper.showAlert(this, "网络异常!");
        }
    }

    void back() {
        this.onBackPressed();
    }

    public void concerSinger() {
        // Nothing happens unless isLoginWithJump returns true.
        if (isLoginWithJump()){
            // Optimistic toggle: the label and like change before the reply. onError restores
            // both, and onResponse calls getData, which resets them from the server.
            if (like == 0) {
                music_guanzhu.setText("已关注");
                // notLike "1" asks to follow; the else branch sends "-1" to unfollow.
                OkHttpUtils.get().url("http://api.example/index.php/Info/likeSinger").addParams("userId",SPHelper.getInstance().getString("uid")).addParams("singerId",singerId).addParams("notLike","1").build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                music_guanzhu.setText("关注");
                                like = 0;
                                ToastHelper.showAlert(NewSingerMusicDetailActivity.this, "网络异常!");
                            }

                            @Override
                            public void onResponse(String response, int id) {

                                LogUtils.e(TAG, response.toString());
                                getData();

                            }
                        });
                // like flips as soon as the request is queued, so a second tap before the reply
                // sends the opposite request.
                like = 1;
            } else {
                music_guanzhu.setText("关注");
                OkHttpUtils.get().url("http://api.example/index.php/Info/likeSinger").addParams("userId",SPHelper.getInstance().getString("uid")).addParams("singerId",singerId).addParams("notLike","-1").build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                music_guanzhu.setText("已关注");
                                like = 1;
                                ToastHelper.showAlert(NewSingerMusicDetailActivity.this, "网络异常!");
                            }

                            @Override
                            public void onResponse(String response, int id) {

                                LogUtils.e(TAG, response.toString());
                                getData();

                            }
                        });
                like = 0;

            }

            System.out.println("用户的id值:" + SPHelper.getInstance().getString("uid") + "*--*" + singerId);
        }


    }

    public void detail() {

        Log.d("我点击了", "歌手详情" + info);
        // info starts as the intent extra and is replaced by the server's info once data arrives;
        // it is sent under the "singerName" key.
        Intent intent = new Intent(this, Ge_shou_xiang_qing.class);
        intent.putExtra("singerName", info);
        startActivity(intent);


    }

    private class SingerMusicCallback extends Callback<SingerDetailBean> {
        @Override
        public SingerDetailBean parseNetworkResponse(Response response, int id) throws Exception {
            // The whole response body is parsed by Gson into one SingerDetailBean.
            return new Gson().fromJson(response.body().string(), SingerDetailBean.class);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            ToastHelper.showAlert(NewSingerMusicDetailActivity.this, "网络异常!");
        }

        @Override
        public void onResponse(SingerDetailBean singerDetailBean, int id) {

            // A code of -1 is ignored without a message; any other code updates the fields and
            // header.
            if (singerDetailBean.getCode() != -1) {


                fans = singerDetailBean.getData().getFuns();
                System.out.println("+++fans" + fans);
                info = singerDetailBean.getData().getInfo();
                Log.d("全部歌手info", info + "");

                like = singerDetailBean.getData().getLike();
                // A blank name leaves both title labels as they were.
                if (StringUtils.isNotBlank(singerDetailBean.getData().getSingerName())) {
                    tv_title.setText(singerDetailBean.getData().getSingerName());
                    music_singer.setText(singerDetailBean.getData().getSingerName());

                }
                setHeaderData(singerDetailBean);
            }


        }
    }

    private void setHeaderData(SingerDetailBean singerDetailBean) {

        int width = DensityUtil.getWindowWidth(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bg_iv.getLayoutParams();
        params.width = width;
        // The header image is sized to the window width at a 0.7 ratio, e.g. 1080 px wide gives
        // 756 px high.
        params.height = (int) (width * 0.7);

        bg_iv.setLayoutParams(params);
        Glides.getInstance().loadNodefaultImg(this, singerDetailBean.getData().getImage(), bg_iv);
        // Counts below 10000 are shown as is. Larger ones are shown in units of 万 (ten thousand)
        // with one decimal, e.g. 123456 → 12.3456 → "12.3万".
        int fans = Integer.parseInt(singerDetailBean.getData().getFuns());
        if (fans < 10000) {
            music_fanscount.setText("粉丝:" + fans);
        } else {

            String result = new DecimalFormat("0.0").format(fans / 10000.f);
            System.out.println("++++haha" + result);

            music_fanscount.setText("粉丝:" + result + "万");
        }
        System.out.println("用户的id值：" + singerDetailBean.getData().getLike());
        // Sets like and the button text again from the server value, overriding any optimistic
        // toggle.
        if (singerDetailBean.getData().getLike() == 0) {
            music_guanzhu.setText("关注");
            like = 0;
        } else {
            music_guanzhu.setText("已关注");
            like = 1;
        }
    }


    /**
     * The adapter is backed by the activity's fragment list, so page order follows that list.
     */
    class MyPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Both branches return the list size.
            return fragments.size() == 0 ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the outer titles array, so titles and the fragment list must stay the same
            // length and order.
            return titles[position];
        }
    }

    @Override
    protected int getResourceId() {
        // Supplies the layout resource for this screen to the base activity.
        return R.layout.activity_new_singer_music_detail;
    }

}
