/*
 * Long-press callback that passes the pressed view and its position.
 */
package com.ixvera.cn.jsmusicdemo.impls;

import android.view.View;

public interface OnRecyclerViewItemLongClicListener {

    void onItemLongClick(View view, int position);

}
