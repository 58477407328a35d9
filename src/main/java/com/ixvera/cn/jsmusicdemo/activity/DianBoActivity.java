/*
 * Shows an album shop screen: a cover image over three three-column grids (new, hot and person
 * sections), all filled from one GET request. initView inflates the three sections, stacks them in
 * ll_add_recycle, and attaches layouts, adapters and item click handlers. setData shows the
 * progress dialog that initView created, so initView must run first, and then starts loadData.
 * OneCallback parses the JSON into a DianBoBean, loads the cover, stores the three lists in fields
 * and passes each non-empty list to its adapter. The item handlers read those same fields by
 * position and open AlbumActivity.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.DianBoAdapter;
import com.ixvera.cn.jsmusicdemo.adapter.DianBoAdapter2;
import com.ixvera.cn.jsmusicdemo.adapter.DianBoAdapter3;
import com.ixvera.cn.jsmusicdemo.bean.DianBoBean;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.view.SpacesItemDecoration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class DianBoActivity extends BaseActivityNormal implements View.OnClickListener {

    private static final String TAG = "DianBoActivity :";
    /**
     * These view fields are filled by DianBoActivity$$ViewBinder and set back to null by its
     * unbind.
     */
    ImageView iv_back;
    TextView tv_title;
    TextView tv_chang_xiao;
    TextView tv_chang_pian;
    TextView tv_all;
    LinearLayout ll_add_recycle;
    ImageView iv_cover;
    private LayoutInflater inflater;
    private RecyclerView rv_new;
    private RecyclerView rv_hot;
    private RecyclerView rv_person;
    private GridLayoutManager gridNew;
    private GridLayoutManager gridHot;
    private GridLayoutManager gridPerson;
    private DianBoAdapter newAdapter;
    private DianBoAdapter2 hotAdapter;
    private DianBoAdapter3 personAdapter;
    /**
     * The keys 0, 1 and 2 set the top-to-bottom order of the sections in ll_add_recycle.
     */
    private Map<Integer, View> map;
    private ProgressDialog progressDialog;
    /**
     * newData and hotData start as empty lists and personData starts as null; onResponse replaces
     * all three with the lists from the response.
     */
    private List<DianBoBean.DataBean.DataListBean.DianBoInnerBean> newData;
    private List<DianBoBean.DataBean.DataListBean.DianBoInnerBean> hotData;
    private List<DianBoBean.DataBean.DataListBean.DianBoInnerBean> personData;
    private RequestOptions imageOption;


    @Override
    protected int getResourceId() {
        return R.layout.activity_shou_fei_dian_bo;
    }

    @Override
    protected void initView() {
        tv_title.setText("专辑商城");
        progressDialog = new ProgressDialog(this);
        newData = new ArrayList<>();
        hotData = new ArrayList<>();
        map = new HashMap<>();
        tv_chang_xiao.setOnClickListener(this);
        tv_chang_pian.setOnClickListener(this);
        tv_all.setOnClickListener(this);
        inflater = LayoutInflater.from(this);
        // Passing false uses ll_add_recycle only for layout params without attaching the view,
        // because the loop below adds the sections in key order.
        View view_new = inflater.inflate(R.layout.view_rv_new, ll_add_recycle, false);
        View view_hot = inflater.inflate(R.layout.view_rv_hot, ll_add_recycle, false);
        View view_per = inflater.inflate(R.layout.view_rv_person, ll_add_recycle, false);
        rv_new = (RecyclerView) view_new.findViewById(R.id.rv_new_songs);
        rv_hot = (RecyclerView) view_hot.findViewById(R.id.rv_hot_week);
        rv_person = (RecyclerView) view_per.findViewById(R.id.rv_person);

        map.put(0, view_new);
        map.put(1, view_hot);
        map.put(2, view_per);

        // The loop assumes the keys are exactly 0 through size-1, so it adds new, hot and person
        // in that order.
        for (int i = 0; i < map.size(); i++) {
            ll_add_recycle.addView(map.get(i));
        }
        // Each RecyclerView gets its own GridLayoutManager, because a layout manager cannot be
        // attached to more than one RecyclerView at a time.
        gridNew = new GridLayoutManager(this, 3);
        gridHot = new GridLayoutManager(this, 3);
        gridPerson = new GridLayoutManager(this, 3);
        // This single decoration instance is shared by all three grids.
        SpacesItemDecoration spaces = new SpacesItemDecoration(6);
        newAdapter = new DianBoAdapter(this);
        hotAdapter = new DianBoAdapter2(this);
        personAdapter = new DianBoAdapter3(this);
        rv_new.setLayoutManager(gridNew);
        rv_hot.setLayoutManager(gridHot);
        rv_person.setLayoutManager(gridPerson);
        rv_new.addItemDecoration(spaces);
        rv_hot.addItemDecoration(spaces);
        rv_person.addItemDecoration(spaces);
        rv_new.setAdapter(newAdapter);
        rv_hot.setAdapter(hotAdapter);
        rv_person.setAdapter(personAdapter);


        newAdapter.setOnItemClickListener(new DianBoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes newData, which is the same list passed to newAdapter in
                // onResponse. For example, tapping the third cell gives position 2, and
                // newData.get(2)'s id is sent as "gedanId".
                DianBoBean.DataBean.DataListBean.DianBoInnerBean dianBoInnerBean = newData.get(position);
                Intent intent = new Intent(DianBoActivity.this, AlbumActivity.class);
                intent.putExtra("gedanId", dianBoInnerBean.getId());
                intent.putExtra("singerName", dianBoInnerBean.getSingerName());
                startActivity(intent);
            }
        });


        hotAdapter.setOnItemClickListener(new DianBoAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DianBoBean.DataBean.DataListBean.DianBoInnerBean dianBoInnerBean = hotData.get(position);
                Intent intent = new Intent(DianBoActivity.this, AlbumActivity.class);
                intent.putExtra("gedanId", dianBoInnerBean.getId());
                intent.putExtra("singerName", dianBoInnerBean.getSingerName());
                startActivity(intent);
            }
        });


        personAdapter.setOnItemClickListener(new DianBoAdapter3.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DianBoBean.DataBean.DataListBean.DianBoInnerBean dianBoInnerBean = personData.get(position);
                Intent intent = new Intent(DianBoActivity.this, AlbumActivity.class);
                intent.putExtra("gedanId", dianBoInnerBean.getId());
                intent.putExtra("singerName", dianBoInnerBean.getSingerName());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setData() {
        // The dialog stays up until OneCallback dismisses it in either onError or onResponse.
        progressDialog.setMessage("加载中...");
        progressDialog.show();
        loadData();

    }

    private void loadData() {
        // The URL is fixed and the request has no parameters. OneCallback does all the parsing and
        // the UI updates.
        OkHttpUtils.get().url("http://api.example/index.php/Info/zhaunjiShop").build().execute(new OneCallback());
    }


    private class OneCallback extends Callback<DianBoBean> {

        @Override
        public DianBoBean parseNetworkResponse(Response response, int id) throws
                Exception {
            // The body is read as a string once here. If this method throws, for example on
            // malformed JSON, OkHttpUtils reports the exception through onError instead of
            // onResponse.
            DianBoBean listBean = new Gson().fromJson(response.body().string(),
                    DianBoBean.class);
            return listBean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            ToastHelper.showAlert(DianBoActivity.this, R.string.erro_server);
            progressDialog.dismiss();
        }

        @Override
        public void onResponse(DianBoBean response, int id) {
            // A code of 0 means success. Any other code shows the no_data toast and leaves the
            // lists and grids as they were.
            if (response.getCode() == 0) {
                String image = response.getData().getImage();
                Glide.with(DianBoActivity.this).load(image).into(iv_cover);
                // These fields are replaced even when the new value is null or empty. The adapters
                // are updated only for non-empty lists, so an empty section keeps whatever items
                // it already had.
                newData = response.getData().getDataList().getNew();
                hotData = response.getData().getDataList().getHot();
                personData = response.getData().getDataList().getPerson();
                if (newData != null && newData.size() > 0) {
                    newAdapter.setItems(newData);

                }
                if (hotData != null && hotData.size() > 0) {
                    hotAdapter.setItems(hotData);

                }
                if (personData != null && personData.size() > 0) {
                    personAdapter.setItems(personData);
                }
            } else {
                ToastHelper.showAlert(DianBoActivity.this, R.string.no_data);

            }
            progressDialog.dismiss();
        }
    }


    /**
     * Only tv_chang_pian and tv_all start an activity, and both open ChangPianActivity. Any other
     * id, including tv_chang_xiao, which is also registered in initView, falls through to default.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_chang_pian:
                startActivity(new Intent(this, ChangPianActivity.class));
                break;
            case R.id.tv_all:
                startActivity(new Intent(this, ChangPianActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Called from the debounced rl_back listener set up in DianBoActivity$$ViewBinder.
     */
    void back() {
        this.finish();
    }
}
