/*
 * Shows one singer's details. onCreate reads the singerName extra from the launching Intent, logs
 * it and renders it as HTML into ge_shou_xiangqing_tv, while initView only sets the title. The
 * back row closes the screen.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;

public class Ge_shou_xiang_qing extends BaseActivityNormal{
    TextView tv_title;
    TextView ge_shou_xiangqing_tv;
    private String singerName;
    private static final String TAG = "Ge_shou_xiang_qing";
    @Override
    protected void initView() {
        tv_title.setText("歌手详情");
    }

    @Override
    protected void setData() {


    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_ge_shou_xiang_qing;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because the text view is used right after it and has to be bound by
        // then.
        super.onCreate(savedInstanceState);
        singerName  = getIntent().getStringExtra("singerName");
        Log.d("进入了",singerName);
        // The extra is parsed as HTML markup, so any tags in it are rendered instead of shown as
        // text.
        ge_shou_xiangqing_tv.setText(Html.fromHtml(singerName));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_reflect:
                break;

        }
    }
}
