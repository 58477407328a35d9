/*
 * Shows exactly one of three views, the content, progress or error view, according to a load
 * state, and hides the other two with GONE so they take no layout space.
 */
package com.ixvera.cn.jsmusicdemo.utils.utils;

import android.view.View;

import com.ixvera.cn.jsmusicdemo.enums.LoadStateEnum;

public class ViewUtils {

    /**
     * 改变View状态
     *
     * @param loadSuccess 加载成功时显示的View
     * @param loadFail    加载失败时显示的View
     * @param loading     加载过程中显示的View
     * @param state       加载状态
     */
    public static void changeViewState(View loadSuccess, View loading, View loadFail, LoadStateEnum state) {
        // The second argument is the loading view and the third the failure view. A null state
        // throws here, and a state outside the three cases leaves every visibility as it was.
        switch (state) {
            case LOADING:
                loadSuccess.setVisibility(View.GONE);
                loading.setVisibility(View.VISIBLE);
                loadFail.setVisibility(View.GONE);
                break;
            case LOAD_SUCCESS:
                loadSuccess.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
                loadFail.setVisibility(View.GONE);
                break;
            case LOAD_FAIL:
                loadSuccess.setVisibility(View.GONE);
                loading.setVisibility(View.GONE);
                loadFail.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
