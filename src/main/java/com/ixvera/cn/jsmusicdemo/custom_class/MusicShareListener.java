/*
 * Reacts to Umeng share results. A completed share sends a GET to the backend with the stored uid
 * and the song id, and the parsed MyBaseBean's data is then shown either in a MonyDialog or in an
 * alert. Errors and cancels from the share only show a toast. Every later step uses the context
 * taken at construction, so it must be the activity that will show these messages.
 */
package com.ixvera.cn.jsmusicdemo.custom_class;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.ixvera.cn.jsmusicdemo.bean.MyBaseBean;
import com.ixvera.cn.jsmusicdemo.dialogs.MonyDialog;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.utils.utils.ToastUtils;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class MusicShareListener implements UMShareListener {
    private android.content.Context context;
    private Fragment contextf;
    private String songId;

    /**
     * callNetData and the callback read context alone; built from a fragment, it is the fragment's
     * activity.
     */
    public MusicShareListener(android.content.Context context, String songId) {
        this.context = context;
        this.songId = songId;
    }

    /**
     * getActivity() is read only once, here, so the fragment must already be attached; otherwise
     * context is null for every later call.
     */
    public MusicShareListener(Fragment context, String songId) {
        this.contextf = context;
        this.context = context.getActivity();
        this.songId = songId;
    }


    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Only a completed share triggers the network call; onStart does nothing.
        callNetData();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtils.show("分享出错");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtils.show("分享取消");
    }

    protected void callNetData() {
        // When getAPNType returns -1, no request is sent and a network-error alert is shown
        // instead.
        if (Constant.getAPNType(context) != -1) {

            OkHttpUtils
                    .get()
                    .url("http://backend.example/index.php/Info/addShare")
                    .addParams("uid", SPHelper.getInstance().getString("uid"))
                    .addParams("song_id", songId + "")
                    .build()
                    .execute(new GeDanCallback());


        } else {
            ToastHelper.showAlert(context, "网络错误!");
        }
    }

    private class GeDanCallback extends Callback<MyBaseBean> {
        @Override
        public MyBaseBean parseNetworkResponse(Response response, int i) throws Exception {
            String str = response.body().string();

            Gson gson = new Gson();
            MyBaseBean bean = gson.fromJson(str, MyBaseBean.class);
            return bean;
        }

        @Override
        public void onError(Call call, Exception e, int i) {
            ToastHelper.showAlert(context, "加载数据失败!");
        }

        @Override
        public void onResponse(MyBaseBean bean, int i) {
            // The data string picks the display: "0.50" contains a dot and goes to a MonyDialog,
            // while "ok" goes to an alert. getData() is called directly, so it must be non-null.
            if (bean.getData().contains(".")) {
                MonyDialog timekeepingDialog = new MonyDialog(context, "" + bean.getData(), new MonyDialog.SureLister() {
                    @Override
                    public void onCancle() {

                    }

                    @Override
                    public void onClick() {

                    }
                });
            } else {
                ToastHelper.showAlert(context, "" + bean.getData());
            }
        }
    }
}
