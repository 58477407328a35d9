/*
 * Item click callback that passes the clicked view and its position.
 */
package com.ixvera.cn.jsmusicdemo.impls;

import android.view.View;

public interface OnRecyclerViewItemClickListener {
    void onItemClick(View v, int position);
}
