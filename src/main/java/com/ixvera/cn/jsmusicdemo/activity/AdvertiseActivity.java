/*
 * Opens an advertised web link by rewriting its own launch intent into the extras WebActivity
 * reads, then shows the given title.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.content.Intent;
import android.os.Bundle;

/**
 * 广告、banner 链接：extra "web_link" 是网址，"title" 是可选的标题
 */
public class AdvertiseActivity extends WebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // WebActivity 按 "type" 为 TYPE_URL 加载 "url"
        Intent intent = getIntent();
        intent.putExtra("type", TYPE_URL);
        intent.putExtra("url", intent.getStringExtra("web_link"));
        // The extras must be in place before this call, because that is when WebActivity reads
        // them; tv_title is only touched after it.
        super.onCreate(savedInstanceState);
        String title = intent.getStringExtra("title");
        if (title != null) {
            tv_title.setText(title);
        }
    }
}
