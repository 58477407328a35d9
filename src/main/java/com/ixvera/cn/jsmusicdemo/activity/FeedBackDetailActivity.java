/*
 * Shows a single feedback entry. initView reads the entry id from the launching intent, sets up a
 * two-column image grid and requests the entry from the server. FanDetailCallback turns the JSON
 * reply into a FanKuiDetailBean. On status code 0 it fills the content and type texts and hands
 * the image URLs to the adapter; any other code only shows a toast that there is no feedback yet.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.FeedDetailAdapter;
import com.ixvera.cn.jsmusicdemo.bean.FanKuiDetailBean;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FeedBackDetailActivity extends BaseActivityNormal {
    private static final String TAG = "FeedBackDetailActivity";
    TextView tv_title;
    TextView tv_content;
    TextView fankun_leixing;
    RecyclerView rv_image;
    private List<String> image;
    private FeedDetailAdapter adapter;
    private List<String> imageList;
    private String fankuiId;

    @Override
    protected void initView() {
        tv_title.setText("反馈详情");
        imageList = new ArrayList<>();
        //获取ID
        fankuiId = getIntent().getStringExtra("fankuiId");
        LogUtils.e(TAG, "fankuiID" + fankuiId);
        // A span count of 2 puts two images per row, so five images fill three rows and leave the
        // last row half empty.
        GridLayoutManager layoutManager = new GridLayoutManager(FeedBackDetailActivity.this, 2);
        rv_image.setLayoutManager(layoutManager);
        adapter = new FeedDetailAdapter(FeedBackDetailActivity.this);
        rv_image.setAdapter(adapter);
        Data();
    }


    protected void Data() {
        String url = "http://api.app.example/index.php/Info/detilQuestion";
        // execute returns at once; the reply reaches parseNetworkResponse and then onResponse,
        // which reads the adapter and text views set up in initView.
        OkHttpUtils.get().url(url).addParams("id", fankuiId).build().execute(new FanDetailCallback());

    }

    private class FanDetailCallback extends com.zhy.http.okhttp.callback.Callback<FanKuiDetailBean> {

        @Override
        public FanKuiDetailBean parseNetworkResponse(Response response, int id) throws Exception {
            // The body is read once as a string, and Gson maps it onto FanKuiDetailBean, whose
            // getCode and getData drive onResponse.
            String string = response.body().string();
            FanKuiDetailBean fanKuiDetailBean = new Gson().fromJson(string, FanKuiDetailBean.class);
            return fanKuiDetailBean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtils.e(TAG, e.getMessage());
        }

        @Override
        public void onResponse(FanKuiDetailBean response, int id) {
            if (response.getCode() == 0) {
                // Clearing first means a repeated response replaces the images shown instead of
                // adding to them.
                adapter.clearItems();
                FanKuiDetailBean.DataBean data = response.getData();
                tv_content.setText(data.getContent());
                fankun_leixing.setText(data.getType_name());
                image = data.getImage();
                // A null or empty image list leaves the adapter cleared, so the grid stays empty
                // while the texts are still filled.
                if (image != null && image.size() > 0) {
                    adapter.setItems(image);
                }
            } else {
                ToastHelper.showAlert(FeedBackDetailActivity.this, "尚无反馈！");
            }
        }
    }

    void back() {
        finish();
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_feed_detail;
    }

    @Override
    protected void setData() {

    }
}
