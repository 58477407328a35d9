/*
 * Shows each playback entry as an image-only row: convert loads the item's image into iv_icon
 * through Glides, and the adapter starts with null initial data.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.widget.ImageView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.DianBoBean;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NewRecordAdapter extends BaseQuickAdapter<DianBoBean.DataBean.DataListBean.DianBoInnerBean, BaseViewHolder> {


    public NewRecordAdapter() {
        super(R.layout.item_new_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DianBoBean.DataBean.DataListBean.DianBoInnerBean item) {
        Glides.getInstance().loadFilletImg(mContext, item.getImage(), (ImageView) helper.getView(R.id.iv_icon));
    }
}
