/*
 * Withdrawal form. initView fetches the current balance into money and tv_money. The user then
 * picks a payout method, fills in the account fields and an amount, and submits. The method picker
 * writes crashType, and initPayView shows either the Alipay row or the two bank rows to match.
 * Submitting validates the inputs in onClick, builds the form params and posts them; after a zero
 * code the balance is fetched again. Both requests share progressDialog, which is shown before
 * each call and dismissed in each callback's onError and onResponse.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.BaseBean;
import com.ixvera.cn.jsmusicdemo.bean.CardBean;
import com.ixvera.cn.jsmusicdemo.bean.SignBean;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述：提现界面
 * <p>
 */
public class GetCrashActivity extends BaseActivityNormal {
    TextView tv_title;
    TextView tv_money;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView tvRight;
    RelativeLayout rlRight;
    TextView tvCrashType;
    ImageView ivArrow;
    RelativeLayout rlCrashType;
    EditText etAccountName;
    EditText etAccountAlipay;
    RelativeLayout rlAccountAlipay;
    EditText etBanckName;
    RelativeLayout rlBanckName;
    EditText etBanckCode;
    RelativeLayout rlBanckCode;
    Button btnGetCrash;
    EditText etWithdrawMoney;

    private ProgressDialog progressDialog;
    /**
     * The balance as text from the server. It stays "0" until the first successful response, so
     * any submit before then fails the balance check.
     */
    private String money = "0";
    /**
     * The picker options, rebuilt every time the picker opens.
     */
    private ArrayList<CardBean> cardItem = new ArrayList<>();
    private int crashType = 0;//提现方式--   0：支付宝  1：银行
    /**
     * Created fresh by each initPicker call. The finish and cancel handlers reach it through this
     * field.
     */
    private OptionsPickerView pvCustomOptions;  //提现类型

    @Override
    protected void initView() {
        tv_title.setText("提现");
        rlRight.setVisibility(View.VISIBLE);
        tvRight.setText("明细");
        // Must come before callAccoutnData, which shows this dialog.
        progressDialog = new ProgressDialog(GetCrashActivity.this);
        callAccoutnData();
        // Applies the default crashType 0, so only the Alipay row shows at start.
        initPayView();
    }

    @Override
    protected void setData() {

    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_get_crash;
    }


    /**
     * 描述：提现账户视图显示
     */
    private void initPayView() {
        // Any value other than 0 gets the bank layout. Hidden rows use GONE, so they take no
        // space.
        if (crashType == 0) {
            rlAccountAlipay.setVisibility(View.VISIBLE);
            rlBanckName.setVisibility(View.GONE);
            rlBanckCode.setVisibility(View.GONE);
        } else {
            rlAccountAlipay.setVisibility(View.GONE);
            rlBanckName.setVisibility(View.VISIBLE);
            rlBanckCode.setVisibility(View.VISIBLE);
        }
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right:
                startActivity(new Intent(GetCrashActivity.this, AccountMoneyListActivity.class));
                break;
            case R.id.rl_crash_type:
                initPicker();
                break;
            case R.id.btn_get_crash:
                // Checks run in a fixed order and stop at the first failure with a toast: account
                // name, then the fields for the current crashType, then the amount.
                if (StringUtils.isBlank(etAccountName.getText().toString())) {
                    ToastHelper.showAlert(GetCrashActivity.this, "请输入提现账户名");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("uid", SPHelper.getInstance().getString("uid"));
                // Sent as "0" or "1".
                params.put("type", crashType + "");
                params.put("uname", etAccountName.getText().toString());
                // Only the chosen method's fields are added, so a bank submit carries no ali_no
                // and an Alipay submit carries no bank fields.
                if (crashType == 0) {
                    if (StringUtils.isBlank(etAccountAlipay.getText().toString())) {
                        ToastHelper.showAlert(GetCrashActivity.this, "请输入支付宝账号");
                        return;
                    }
                    params.put("ali_no", etAccountAlipay.getText().toString());
                } else {
                    if (StringUtils.isBlank(etBanckName.getText().toString())) {
                        ToastHelper.showAlert(GetCrashActivity.this, "请输入开户行");
                        return;
                    }
                    if (StringUtils.isBlank(etBanckCode.getText().toString())) {
                        ToastHelper.showAlert(GetCrashActivity.this, "请输入银行卡号");
                        return;
                    }
                    params.put("bank_name", etBanckName.getText().toString());
                    params.put("bank_no", etBanckCode.getText().toString());

                }
                if (StringUtils.isBlank(etWithdrawMoney.getText().toString())) {
                    ToastHelper.showAlert(GetCrashActivity.this, "请输入提现金额");
                    return;
                }
                double userMoney;
                double crashMoney;
                // The stored balance is parsed here too, so a non-numeric balance string also ends
                // in the invalid-amount toast.
                try {
                    userMoney = Double.parseDouble(money);
                    crashMoney = Double.parseDouble((etWithdrawMoney.getText().toString()));
                } catch (NumberFormatException e) {
                    ToastHelper.showAlert(GetCrashActivity.this, "请输入正确的提现金额");
                    return;
                }
                // The minimum check comes before the balance check. With money "25.5", entering
                // "9.99" shows the minimum message, "30" shows the insufficient-balance message,
                // and "20" passes.
                if (crashMoney < 10) {
                    ToastHelper.showAlert(GetCrashActivity.this, "提现金额最少10元");
                    return;
                }
                if (userMoney < crashMoney) {
                    ToastHelper.showAlert(GetCrashActivity.this, "账号金额不足");
                    return;
                }

                // The amount is sent as the parsed double, so an entry of "10" goes out as "10.0".
                params.put("money", crashMoney + "");
                callNetData(params);
                break;

        }
    }
    private void initPicker() {
        // Clearing first keeps the list at two entries however often the picker is opened.
        cardItem.clear();
        cardItem.add(new CardBean(0, "支付宝"));
        cardItem.add(new CardBean(1, "银行卡"));
        //条件选择器
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = cardItem.get(options1).getPickerViewText();
                tvCrashType.setText(tx);
                // Maps the chosen entry's id to crashType: id 0 gives 0 and anything else gives 1.
                // The visible account rows are then updated to match.
                if (cardItem.get(options1).getId() == 0) {
                    crashType = 0;
                } else {
                    crashType = 1;
                }
                initPayView();
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // returnData hands the current choice to the select listener above
                                // before the picker closes. Cancel only closes it and leaves
                                // crashType unchanged.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });


                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });

                    }
                })
                .isDialog(false)
                .build();

        // The data is attached after build and before show.
        pvCustomOptions.setPicker(cardItem);//添加数据
        pvCustomOptions.show();
    }
    /**
     * 描述：获取账户金额
     */
    public void callAccoutnData() {
        // A getAPNType result of -1 is treated as no connection. In that case no request is made
        // and only a toast appears; the dialog is not shown.
        if (Constant.getAPNType(GetCrashActivity.this) != -1) {
            progressDialog.show();
            // A GET carrying the uid from SPHelper. AccoutnCallback parses the reply and dismisses
            // the dialog.
            OkHttpUtils.get().url("http://api.example/index.php/Info/signinPage").addParams("uid", SPHelper.getInstance().getString("uid")).build().execute(new AccoutnCallback());
        } else {
            ToastHelper.showAlert(GetCrashActivity.this, "网络错误");
        }
    }
    /**
     * 描述：获取提交提现
     */
    public void callNetData(Map<String, String> params) {
        // Uses the same connection check as the balance call. The params arrive fully built from
        // onClick.
        if (Constant.getAPNType(GetCrashActivity.this) != -1) {
            progressDialog.show();
            OkHttpUtils.post().url("http://api.example/index.php/Info/newWdOrder").params(params).build().execute(new WithdrawCallback());
        } else {
            ToastHelper.showAlert(GetCrashActivity.this, "网络错误");
        }
    }

    //提现
    private class WithdrawCallback extends Callback<BaseBean> {


        @Override
        public BaseBean parseNetworkResponse(Response response, int i) throws Exception {
            // The body is read once as a string and mapped with Gson onto BaseBean. Only its code
            // is used afterwards.
            String string = response.body().string();
            Gson gson = new Gson();
            BaseBean signBean = gson.fromJson(string, BaseBean.class);
            return signBean;


        }

        @Override
        public void onError(Call call, Exception e, int i) {


            ToastHelper.showAlert(GetCrashActivity.this, "请求失败!");

            // Dismissed on failure as well, otherwise the dialog would stay up.
            progressDialog.dismiss();
        }

        @Override
        public void onResponse(BaseBean baseBean, int i) {

            LogUtils.e("--SignIn---", baseBean.toString());

            progressDialog.dismiss();

            // A zero code means the request was accepted. The balance is then fetched again so
            // money and tv_money reflect it, which shows the dialog once more.
            if (baseBean.getCode() == 0) {//同步账号货币
                ToastHelper.showAlert(GetCrashActivity.this, "提交成功");

                callAccoutnData();

            } else {
                ToastHelper.showAlert(GetCrashActivity.this, "请求失败!");
            }


        }
    }

    //账户货币
    private class AccoutnCallback extends Callback<SignBean> {


        @Override
        public SignBean parseNetworkResponse(Response response, int i) throws Exception {
            String string = response.body().string();
            Gson gson = new Gson();
            SignBean signBean = gson.fromJson(string, SignBean.class);
            return signBean;


        }

        @Override
        public void onError(Call call, Exception e, int i) {

            //网络有问题--提示
            ToastHelper.showAlert(GetCrashActivity.this, "请求失败!");
            //网络有问题--影藏进度框
            progressDialog.dismiss();
        }

        @Override
        public void onResponse(SignBean signBean, int i) {

            LogUtils.e("--SignIn---", signBean.toString());

            progressDialog.dismiss();

            // A zero code updates money, and a blank value resets it to "0" and shows "0.0". Any
            // other code leaves the previous balance in place.
            if (signBean.getCode() == 0) {//同步账号货币
                money = signBean.getMoney();
                if (StringUtils.isNotBlank(money)) {
                    tv_money.setText(money + "");
                } else {
                    money = "0";
                    tv_money.setText("0.0");
                }
            } else {
                ToastHelper.showAlert(GetCrashActivity.this, "请求失败!");
            }


        }
    }
}
