/*
 * Shows one system message whose title and body come from the "title" and "content" intent extras,
 * with a back control that closes the screen. Views are bound in onCreate and filled in initView.
 */
package com.ixvera.cn.jsmusicdemo.activity.message;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.BaseActivityNormal;

public class SystemMessageDetailActivity extends BaseActivityNormal {

    TextView tvLeftTitle;
    TextView tvTitle;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView tvRight;
    RelativeLayout rlRight;
    TextView tvContent;

    private String title;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the view fields that initView reads.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // A missing extra leaves the value null, and the TextView then shows nothing.
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");

        rlBack.setOnClickListener(v -> finish());
        tvTitle.setText(title);
        tvContent.setText(content);
    }

    /**
     * Nothing is loaded here because all content arrives with the intent.
     */
    @Override
    protected void setData() {

    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_system_message_detail;
    }

}
