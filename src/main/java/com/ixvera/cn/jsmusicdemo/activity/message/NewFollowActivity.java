/*
 * Screen that shows a title taken from its launch intent and a back button that closes it; setData
 * is empty, so nothing is loaded.
 */
package com.ixvera.cn.jsmusicdemo.activity.message;

import android.view.View;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.BaseActivityNormal;

/**
 * 新增关注、赞和收藏、灵魂匹配、添加好友：标题由 extra "name" 给出，暂无数据
 */
public class NewFollowActivity extends BaseActivityNormal {

    @Override
    protected int getResourceId() {
        return R.layout.activity_new_follow;
    }

    @Override
    protected void initView() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        // A missing "name" extra gives null, which TextView shows as empty text.
        tvTitle.setText(getIntent().getStringExtra("name"));
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void setData() {
    }
}
