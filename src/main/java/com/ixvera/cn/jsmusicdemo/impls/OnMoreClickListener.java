/*
 * Single callback that receives only the position of the clicked item.
 */
package com.ixvera.cn.jsmusicdemo.impls;

public interface OnMoreClickListener {
    void onMoreClick(int position);
}
