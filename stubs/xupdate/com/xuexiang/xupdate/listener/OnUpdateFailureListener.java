// Stand-in for XUpdate's OnUpdateFailureListener: told when a check or install does not go through.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}
