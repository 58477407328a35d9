/*
 * Lists one singer's albums. The factory stores the singer id and name as arguments. onCreateView
 * reads them, binds the views with Butter Knife, sets up the list with pull-refresh and load-more
 * turned off, then requests the album list. On code 0 the data array is parsed into albums and
 * replaces the adapter's contents. The click listener reads albums by position, so tapping a row
 * opens AlbumActivity with that album's id, image, creation time and name.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.AlbumActivity;
import com.ixvera.cn.jsmusicdemo.adapter.AlbumDetailAdapter;
import com.ixvera.cn.jsmusicdemo.bean.AlbumBean;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;
import com.ixvera.cn.jsmusicdemo.view.SpacesItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专辑
 */

public class AlbumFragment extends Fragment {

   private static final String TAG="AlbumFragment";
    @Bind(R.id.rv_album)
    XRecyclerView rv_album;
    private String id;
    private String name;
    List<AlbumBean.DataBean> albums;
    private AlbumDetailAdapter albumDetailAdapter;

    public static AlbumFragment getInstance(String singerId, String singerName) {
        AlbumFragment fragment = new AlbumFragment();
        Bundle bundle=new Bundle();
        bundle.putString("singerId",singerId);
        bundle.putString("singerName",singerName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewGroup = inflater.inflate(R.layout.fragment_album, container, false);
        Bundle bundle=getArguments();
        id = bundle.getString("singerId");
        name = bundle.getString("singerName");
        // The binding must run before initViews, which uses rv_album.
        ButterKnife.bind(this, viewGroup);
        initViews();
        loadData();
        return viewGroup;
    }

    private void initViews() {
        // Refresh and paging are off because loadData fetches the whole list in a single request.
        rv_album.setHasFixedSize(true);
        rv_album.setPullRefreshEnabled(false);
        rv_album.setLoadingMoreEnabled(false);
        rv_album.setLayoutManager(new LinearLayoutManager(getContext()));

        rv_album.addItemDecoration(new SpacesItemDecoration(1));
        albumDetailAdapter=new AlbumDetailAdapter(getContext());
        rv_album.setAdapter(albumDetailAdapter);
        albumDetailAdapter.setOnMyItemClicKListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes albums directly, which holds because setItems receives this
                // same list; zjName is sent under two keys, and the id and image under gedan keys.
                Intent intent=new Intent(getActivity(), AlbumActivity.class);
                intent.putExtra("gedanId",albums.get(position).getId());
                intent.putExtra("gedanImageUrl",albums.get(position).getImage());
                intent.putExtra("createTime",albums.get(position).getCreateTime());
                intent.putExtra("zjName",albums.get(position).getZjName());
                intent.putExtra("albumName",albums.get(position).getZjName());
                startActivity(intent);
            }
        });

    }

    private void loadData() {
        OkHttpUtils
                .get()
                .url("http://music-backend.example/index.php/Info/getZhuanjiList")
                .addParams("singerId", "" + id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, so the list stays empty.
                        LogUtils.e(TAG, "--E--" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            Gson gson=new Gson();
                            int code=jsonObject.getInt("code");

                            // getInt and getString throw JSONException when code or data is
                            // missing; that is caught below and the adapter is left unchanged.
                            String data=jsonObject.getString("data");

                            if (code==0){
                                // The anonymous TypeToken keeps the generic type, so Gson builds
                                // DataBean elements rather than maps.
                                Type type = new TypeToken<List<AlbumBean.DataBean>>() {
                                }.getType();
                                albums= gson.fromJson(data,type);
                                // The adapter is cleared before the new list is set, so a reply
                                // replaces the rows instead of adding to them.
                                albumDetailAdapter.clear();
                                albumDetailAdapter.setItems(albums);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

    }
}
