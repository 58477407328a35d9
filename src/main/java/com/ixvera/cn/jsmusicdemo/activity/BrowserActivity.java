/*
 * Shows a single image. It reads the image location from the "imgs" extra and loads it with Glide
 * into the ImageView with id pager. It also reads a "pos" extra, which defaults to 0.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.bumptech.glide.Glide;

public class BrowserActivity extends AppCompatActivity {
    private TextView mNum;

    private ImageView mPager;
    String imgs;
    int pos;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_papager);
        initView();
    }

    private void initView() {
        mPager = (ImageView) findViewById(R.id.pager);
        imgs = getIntent().getStringExtra("imgs");
        // Falls back to 0 when the intent carries no "pos" extra.
        pos = getIntent().getIntExtra("pos", 0);
        Glide.with(this).load(imgs).into(mPager);
    }
}
