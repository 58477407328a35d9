/*
 * Turns each string given to the marquee into a RelativeLayout built from item_invite_fm_view,
 * with the string placed in its tv_invite_content text view.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.gongwen.marqueen.MarqueeFactory;

public class InvitePeopleViewMF extends MarqueeFactory<RelativeLayout, String> {


    private LayoutInflater inflater;
    private Context mContext;

    public InvitePeopleViewMF(Context mContext) {
        super(mContext);
        this.inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    @Override
    public RelativeLayout generateMarqueeItemView(String data) {
        // Inflated without a parent, so the root's XML layout params are not applied. The marquee
        // container that adds the view decides its size.
        RelativeLayout  layout = (RelativeLayout) inflater.inflate(R.layout.item_invite_fm_view, null);
        // Null or empty strings leave the layout's own default text in place.
        if (!TextUtils.isEmpty(data)){
            TextView tv_content = (TextView)layout.findViewById(R.id.tv_invite_content);
            tv_content.setText(data);
        }
        return layout;
    }
}
