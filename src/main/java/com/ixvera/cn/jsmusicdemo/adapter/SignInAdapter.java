/*
 * Lays out sign-in days as tiles, one per SignBean.DataBean, choosing each tile's background from
 * its gift flag and sign status. A tap acts only on the entry labelled 今天. If that day is not yet
 * signed, the tile switches to the signed image and message 2 is posted to SignInActivity's
 * handler so the activity performs the sign-in. Other days, and a day already signed, only show a
 * toast. addItems swaps in the list without notifying the RecyclerView.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.SignInActivity;
import com.ixvera.cn.jsmusicdemo.bean.SignBean;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SignInAdapter extends RecyclerView.Adapter<SignInAdapter.NewGoodProductViewHolder> {
    private Context context;
    private static final String TAG = "SignInAdapter";
    /**
     * Starts empty. addItems replaces the reference, and getItemCount treats null as zero rows.
     */
    private List<SignBean.DataBean> lists = new ArrayList<>();

    public SignInAdapter(Context c) {
        this.context = c;
    }

    /**
     * Replaces the whole list rather than appending and keeps the caller's reference; no change
     * notification is sent.
     */
    public void addItems(List<SignBean.DataBean> o) {
        lists = o;
    }

    public void clearItems() {
        // Throws if addItems was given null.
        lists.clear();
    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {

        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        if (lists != null)
            return lists.size();
        else
            return 0;
    }

    @Override
    public NewGoodProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        v = LayoutInflater.from(context).inflate(
                R.layout.adapter_signin, parent, false);


        NewGoodProductViewHolder viewHolder = null;

        viewHolder = new NewGoodProductViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final NewGoodProductViewHolder holder, int position) {
        final SignBean.DataBean data = lists.get(position);
        // A gift flag of 1 takes precedence over status: such a day shows lingqu whether signed or
        // not. Otherwise status 1 picks qiandao and any other value picks un_qiandao.
        if (data.getHaslibao() == 1) {
            holder.iv_background.setBackgroundResource(R.mipmap.lingqu);
        } else {
            if (data.getStatus() == 1) {
                holder.iv_background.setBackgroundResource(R.mipmap.qiandao);
            } else {
                holder.iv_background.setBackgroundResource(R.mipmap.un_qiandao);
            }
        }

        holder.tv_text.setText(data.getD());

        holder.ll_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // equals is called on getD(), so it must be non-null. Only the entry labelled 今天
                // can be signed.
                if (data.getD().equals("今天")) {
                    if (data.getStatus() == 1) {
                        //表示今天已经签过到
                        ToastHelper.showAlert(context, "今天已经签过到");
                    } else {
                        // The background changes at once, but the bean's status is not updated
                        // here, so it stays unsigned until new data is set.
                        holder.iv_background.setBackgroundResource(R.mipmap.qiandao);
                        //让Activity 去签到
                        SignInActivity.handler_.obtainMessage(2).sendToTarget();
                    }
                } else {
                    ToastHelper.showAlert(context, "不是今天不能签到");
                }
            }
        });


    }

    /**
     * Looks up its views once per holder with findViewById, so adapter_signin must contain all
     * three ids.
     */
    protected static class NewGoodProductViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView iv_background;

        public TextView tv_text;


        public LinearLayout ll_sign;


        public NewGoodProductViewHolder(View itemView) {
            super(itemView);

            iv_background = (CircleImageView) itemView.findViewById(R.id.iv_background);
            tv_text = (TextView) itemView.findViewById(R.id.tv_text);

            ll_sign = (LinearLayout) itemView.findViewById(R.id.ll_sign);


        }
    }
}
