/*
 * Shows a three-column grid of newly listed albums under a three-tab bar, and opens AlbumActivity
 * for a tapped album. initView builds the tabs, the grid layout and a NewDiscAdapter. Each
 * onResume fetches the list over HTTP. DiscCallback parses the body with Gson and, on code 0,
 * stores the list in datas and hands it to the adapter. Item clicks read datas by position, so
 * they depend on datas holding what the adapter shows.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.NewDiscAdapter;
import com.ixvera.cn.jsmusicdemo.bean.NewDiscBean;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NewDiscActivity extends MyBaseActivity {

    private static final String TAG = "NewDiscActivity";
    TextView tv_title;
    ImageView iv_back;
    TabLayout tb_new_disc;
    RecyclerView xrc_music_dis;
    RelativeLayout rlBack;


    /**
     * Holds the last successful response list. It stays null until the first successful fetch and
     * is replaced on each later one.
     */
    List<NewDiscBean.DataBean> datas;
    private NewDiscAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses the bound views directly, so it is called only after super.onCreate.
        initView();
    }

    @Override
    protected void initView() {
        tv_title.setText("新碟上架");
        tb_new_disc.addTab(tb_new_disc.newTab().setText("华语"));
        tb_new_disc.addTab(tb_new_disc.newTab().setText("欧美"));
        tb_new_disc.addTab(tb_new_disc.newTab().setText("日韩"));
        tb_new_disc.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // 设置item的固定大小
        xrc_music_dis.setHasFixedSize(true);
        // 设置布局管理器 列数3
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        xrc_music_dis.setLayoutManager(gridLayoutManager);
        adapter = new NewDiscAdapter(this);
        xrc_music_dis.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {

                // pos indexes datas, the same list last passed to adapter.setItems, so a tapped
                // position maps to the album shown in that cell.
                NewDiscBean.DataBean date = datas.get(pos);
                //跳转页面获取的参数
                Intent intent = new Intent(NewDiscActivity.this, AlbumActivity.class);
                // The album name from getZjName is sent under two keys, albumName and zjName, and
                // the album id goes under gedanId.
                intent.putExtra("gedanId",date.getId());
                intent.putExtra("albumName",date.getZjName());
                intent.putExtra("gedanImageUrl",date.getImage());
                intent.putExtra("createTime",date.getCreateTime());
                intent.putExtra("zjName",date.getZjName());//专辑名字
                intent.putExtra("singerName",date.getSingerName());//歌手名字
                startActivity(intent);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the list whenever the screen comes back to the front,
        // for example on returning from AlbumActivity.
        callNetData();// 拿到新碟上架的数据
    }

    /**
     * 拿到新碟上架的数据
     */
    protected void callNetData() {
        // Asks for page 1 with pageLen 100, so one call requests the first 100 entries; shoufa is
        // always 1.
        OkHttpUtils
                .get()
                .url("http://backend.example/index.php/Info/getZhuanjiList")
                .addParams("shoufa","1")
                .addParams("pageNum","1")
                .addParams("pageLen","100")
                .build()
                .execute(new DiscCallback());
    }

    @Override
    protected void setData() {

    }

    void back() {
        finish();
    }

    private class DiscCallback extends Callback<NewDiscBean> {
        @Override
        public NewDiscBean parseNetworkResponse(Response response, int i) throws Exception {
            // Reads the whole response body as a string and maps it onto NewDiscBean with Gson.
            String result = response.body().string();
            return new Gson().fromJson(result, NewDiscBean.class);
        }

        @Override
        public void onError(Call call, Exception e, int i) {
            // Failures are only logged, so datas and the adapter keep their previous contents.
            LogUtils.e(TAG, e.getMessage());
        }

        @Override
        public void onResponse(NewDiscBean discBean, int i) {
            // Only code 0 updates the list; any other code leaves the previous data on screen.
            if (discBean.getCode() == 0) {
                datas = discBean.getData();
                System.out.println("data++"+datas);
                adapter.setItems(datas);
            }
        }
    }


    @Override
    protected int getResourceId() {
        return R.layout.activity_new_disc;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the fields set by the binder, both this class's and MyBaseActivity's, after the
        // parent's onDestroy has run.
        ButterKnife.unbind(this);
    }
}
