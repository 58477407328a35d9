/*
 * Cover grid adapter over DianBo items that adds a list setter and a view-and-position click
 * listener on top of NewRecordAdapter.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;
import android.view.View;

import com.ixvera.cn.jsmusicdemo.bean.DianBoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 专辑商城的封面网格（新品 / 热销 / 个人）：NewRecordAdapter 的封面格子
 */
public class DianBoAdapter extends NewRecordAdapter {

    public DianBoAdapter(Context context) {
        super();
    }

    public void setItems(List<DianBoBean.DataBean.DataListBean.DianBoInnerBean> items) {
        setNewData(items);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // The cast selects the BaseQuickAdapter overload, so this call does not recurse into
        // itself; the adapter argument is dropped when forwarding to the listener.
        setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> listener.onItemClick(view, position));
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
