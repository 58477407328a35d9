/*
 * List adapter for the user's song sheets that keeps one list for its whole life and refills it in
 * place.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;

import com.ixvera.cn.jsmusicdemo.bean.MySongSheetBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的歌单列表：MusicListAdapter 的行，不限两行
 */
public class GeDanListAdapter extends MusicListAdapter {
    private final List<MySongSheetBean.DataBean> list;

    public GeDanListAdapter(Context context) {
        // The same new list is handed to the superclass and kept here, so if the superclass holds
        // that reference it sees setData's in-place changes.
        this(context, new ArrayList<MySongSheetBean.DataBean>());
    }

    private GeDanListAdapter(Context context, List<MySongSheetBean.DataBean> list) {
        super(context, list);
        this.list = list;
    }

    public void setData(List<MySongSheetBean.DataBean> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
