// Stand-in for SmartRefreshLayout's OnLoadmoreListener: called when the list reaches its end or is pulled up.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(@NonNull RefreshLayout refreshlayout);
}
