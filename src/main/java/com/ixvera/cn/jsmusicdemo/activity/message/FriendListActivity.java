/*
 * Shows a screen titled "好友列表" whose shown behaviour is setting that title and closing on a back
 * tap. setData loads nothing, so the list area is left as the layout defines it.
 */
package com.ixvera.cn.jsmusicdemo.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.BaseActivityNormal;

public class FriendListActivity extends BaseActivityNormal {

    TextView tvLeftTitle;
    TextView tvTitle;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView tvRight;
    RelativeLayout rlRight;
    ImageView ivNoData;
    TextView tvNoData;
    RelativeLayout rlNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through FriendListActivity$$ViewBinder, which also hooks the back
        // and right-hand areas to onViewClicked.
        ButterKnife.bind(this);

    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_friend_list;
    }


    @Override
    protected void initView() {
        tvTitle.setText("好友列表");
    }

    @Override
    protected void setData() {

    }


    /**
     * Clicks on rl_right also arrive here but match no case, so they do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

        }
    }
}
