/*
 * Shows the VIP purchase screen. initView fills the header from values stored in SPHelper and sets
 * up a vertical list of plans, and setData asks the server whether the user is a member and
 * fetches the plan list. Tapping a plan's button opens MyPayPop with that button's Type and
 * Discount tags, and choosing WeChat or Alipay sends them to the matching create-order endpoint.
 * The WeChat path hands the returned prepay fields to IWXAPI, while the Alipay path runs PayTask
 * on a new thread and reports the outcome back through mHandler on the main thread.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.VIPAdapter;
import com.ixvera.cn.jsmusicdemo.bean.VIPBean;
import com.ixvera.cn.jsmusicdemo.dialogs.MyPayPop;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.PayResult;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.view.CircleImageView;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;
import com.ixvera.cn.jsmusicdemo.view.SpacesItemDecoration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PriceCallback writes into adapter, which initView creates, so initView must have run before the
 * price request answers.
 */
public class BeVIPActivity extends BaseActivityNormal{

    private static final String TAG = "BeVIPActivity";

	@Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_account_name)
    TextView tv_account_name;
    @Bind(R.id.tv_tips)
    TextView tv_tips;
    @Bind(R.id.iv_photo)
    CircleImageView iv_photo;
    @Bind(R.id.tv_VIP_tianshu)
    TextView tv_VIP_tianshu;
    @Bind(R.id.rv_vip)
    XRecyclerView rv_vip;

    private VIPAdapter adapter;

    /**
     * Avatar load options: the app logo is shown when a load fails, the image is center-cropped,
     * and Glide picks the disk cache strategy for each source.
     */
    private RequestOptions options = new RequestOptions().error(R.mipmap.app_logo).centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

    /**
     * Holds the plan list last given to adapter; each successful price response replaces it rather
     * than merging into it.
     */
    private List<VIPBean.DataBean> dataList;

    /**
     * Created again for each WeChat payment and kept in a field so the network callback can send
     * the PayReq through the same instance.
     */
    private IWXAPI iwxapi;

    @Override
    protected int getResourceId() {
        return R.layout.activity_v_i_p;
    }

    @Override
    protected void initView(){
        tv_title.setText("我的服务");
        adapter = new VIPAdapter(this);
        tv_account_name.setText(SPHelper.getInstance().getString("username"));
        Glide.with(this).load(SPHelper.getInstance().getString("photo")).apply(options).into(iv_photo);
        // The plan list arrives in a single request from setData, so load-more and pull-to-refresh
        // are both turned off.
        rv_vip.setLoadingMoreEnabled(false);
        rv_vip.setPullRefreshEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rv_vip.setLayoutManager(manager);
        rv_vip.addItemDecoration(new SpacesItemDecoration(8));
        rv_vip.setAdapter(adapter);
        adapter.buttonSetOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tag is turned into a string with + "", so a missing tag becomes the text
                // "null" and is sent on as is. The Type tag becomes the Alipay subject and the
                // Discount tag becomes the amount for either payment method.
                showPayPop(view,view.getTag(R.id.Type)+"",view.getTag(R.id.Discount)+"");
            }
        });
    }

    @Override
    protected void setData() {
        // Asks whether the stored uid belongs to a member. Only a code of 0 writes data into
        // tv_tips; any other code or a parse failure leaves the tip text as it was. This request
        // and the price request run independently, so their answers may arrive in either order.
        OkHttpUtils.get().url("http://backend.example/index.php/Info/isUser").addParams("userId",SPHelper.getInstance().getString("uid")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.e(TAG,""+e.getMessage());
            }

            @Override
            public void onResponse(String s, int i) {
                try {
                    JSONObject json = new JSONObject(s);
                    int code = json.getInt("code");
                    // data is read before code is checked, so a reply without a data key goes to
                    // the catch block whatever its code is.
                    String data = json.getString("data");
                    if (code == 0){
                        tv_tips.setText(""+data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        OkHttpUtils.get().url("http://backend.example/index.php/Info/usermonth").build().execute(new PriceCallback());
    }

    @OnClick({R.id.rl_back})
    void back(){
        finish();
    }

    /**
     * Parses the response body into a VIPBean with Gson in parseNetworkResponse, before onResponse
     * receives the bean.
     */
    private class PriceCallback extends Callback<VIPBean> {

        @Override
        public VIPBean parseNetworkResponse(Response response, int i) throws Exception {
            // The response body can be read only once, so the string is taken a single time and
            // handed straight to Gson.
            String jsonStrings = response.body().string();
            return new Gson().fromJson(jsonStrings,VIPBean.class);
        }

        @Override
        public void onError(Call call, Exception e, int i) {
            LogUtils.e(TAG,""+e.getMessage());
        }

        @Override
        public void onResponse(final VIPBean bean, int i) {
            // The price list is built from fixed data rather than the server response
            String jsonStrings = "{\n" +
                    "\t\"code\": 0,\n" +
                    "\t\"data\": [{\n" +
                    "\t\t\"id\": \"1\",\n" +
                    "\t\t\"price\": \"15\",\n" +
                    "\t\t\"discount\": \"12\",\n" +
                    "\t\t\"type\": \"1\"\n" +
                    "\t}, {\n" +
                    "\t\t\"id\": \"2\",\n" +
                    "\t\t\"price\": \"45\",\n" +
                    "\t\t\"discount\": \"30\",\n" +
                    "\t\t\"type\": \"2\"\n" +
                    "\t}, {\n" +
                    "\t\t\"id\": \"3\",\n" +
                    "\t\t\"price\": \"90\",\n" +
                    "\t\t\"discount\": \"60\",\n" +
                    "\t\t\"type\": \"3\"\n" +
                    "\t}]\n" +
                    "}";
            // The fixed text holds three plans: type 1 with discount 12, type 2 with 30 and type 3
            // with 60. Its code is 0, so here the success branch runs and the alert branch is not
            // reached.
            VIPBean vipBean = new Gson().fromJson(jsonStrings,VIPBean.class);
            if (vipBean.getCode() == 0){
                // Clearing first makes setItemDatas replace the list rather than append to it when
                // another price response arrives.
                adapter.clearItems();
                dataList = vipBean.getData();
                adapter.setItemDatas(dataList);
            }else {
                ToastHelper.showAlert(BeVIPActivity.this,getString(R.string.no_data_or_server_erro));
            }
        }
    }

    /**
     * 选择支付方式弹窗
     *
     * @param view
     */
    private void showPayPop(View view, final String subjcet, final String totalMoney) {
        // Builds a new popup for each tap. Either payment option starts its payment and then
        // dismisses the popup, while any other id leaves it open.
        final MyPayPop myPayPop = new MyPayPop(this);
        myPayPop.showPopupWindow(view);
        myPayPop.setPopItemClickListener(new MyPayPop.OnPopItemClickListener() {
            @Override
            public void onPopClick(View popView, int id) {
                switch (id) {
                    case R.id.ll_wechat:
                        //微信支付
                        weixinPay(subjcet, totalMoney);
                        myPayPop.dismiss();
                        break;
                    case R.id.ll_alli:
                        //支付宝支付
                        aliPay(subjcet, totalMoney);
                        myPayPop.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * 微信支付
     *
     * @param subjcet
     */
    private void weixinPay(String subjcet, String totalMoney) {
        // The app is registered with WeChat before the order request, so the later sendReq goes
        // through a registered API object.
        iwxapi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
        iwxapi.registerApp("WECHAT_APP_ID");
        String url = "http://backend.example/index.php/Info/createOrderByTx";
        // The amount is sent to the server as total_fee, and body is a fixed description text.
        OkHttpUtils.get().url(url)
                .addParams("body", "vip 一个月会员")
                .addParams("total_fee", totalMoney + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.e(TAG, e.getMessage());
                        LogUtils.e(TAG, "------e---" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        try {
                            JSONObject json = new JSONObject(response);
                            int code = json.getInt("code");
                            LogUtils.e(TAG, "------CODE---" + code);
                            if (code == 0) {
                                // On success, data is itself a JSON string holding the prepay
                                // fields, so it is parsed a second time. Each getString throws if
                                // its field is missing, which jumps to the catch block before
                                // sendReq is called.
                                String data = json.getString("data");
                                LogUtils.e(TAG, "------e---" + data);
                                JSONObject jsonObject = new JSONObject(data);
                                PayReq req = new PayReq();
                                req.appId = jsonObject.getString("appid");
                                req.partnerId = jsonObject.getString("partnerid");
                                req.prepayId = jsonObject.getString("prepayid");
                                req.packageValue = jsonObject.getString("package");
                                req.nonceStr = jsonObject.getString("noncestr");
                                req.timeStamp = jsonObject.getString("timestamp");
                                req.sign = jsonObject.getString("sign");
                                iwxapi.sendReq(req);
                            } else {
                                // On a nonzero code, the server's data text is shown to the user
                                // as the alert message.
                                String data = json.getString("data");
                                ToastHelper.showAlert(BeVIPActivity.this, data);
                            }
                        } catch (JSONException e) {
                            LogUtils.e(TAG, "-----------2----------" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 支付宝支付
     */
    private void aliPay(String subjcet, String totalMoney) {
        // subject is the plan type followed by "个月VIP", so type "3" gives "3个月VIP"; total_amount
        // is the discount string exactly as received.
        OkHttpUtils.get().url("http://backend.example/index.php/Info/createOrderByAli")
                .addParams("subject", subjcet + "个月VIP")
                .addParams("total_amount", totalMoney)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A network failure of the order request shows a payment-failed alert; no PayTask
                // is started.
                ToastHelper.showAlert(getApplicationContext(), "支付失败！");
            }

            @Override
            public void onResponse(String response, int i) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // data is read before code is checked. On code 0 it is the order string passed
                    // to payV2; otherwise it is the message shown in the alert.
                    final String data = jsonObject.getString("data");
                    if (code == 0) {
                        // payV2 blocks until the Alipay flow finishes, so it runs on its own
                        // thread and posts its result map to mHandler instead of touching the UI.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(BeVIPActivity.this);
                                Map<String, String> result = alipay.payV2(data, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        ToastHelper.showAlert(getApplicationContext(), data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * What value marks a message that carries a payV2 result map for handleMessage.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The handler is created while the activity is being constructed on the main thread, so it
     * binds to that looper and handleMessage can show toasts there.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by payV2; PayResult wraps it so its status and
                    // result text can be read.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(BeVIPActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        myPaySucc();//支付成功之后待处理
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(BeVIPActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        Toast.makeText(BeVIPActivity.this, "取消支付", Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他值判断为支付失败
                        Toast.makeText(BeVIPActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付成功后的处理
     */
    private void myPaySucc() {

    }
}
