/*
 * Screen for adding songs to a playlist whose id arrives as the intent extra gedanId. initView
 * reads that id and sets the title, and onClick turns each tapped row into an intent for a
 * song-picking screen, forwarding the same id every time. The view fields are filled in by
 * AddSongActivity$$ViewBinder, which also wires the rows' clicks to onClick.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;

/**
 * 添加歌曲
 */

public class AddSongActivity extends BaseActivityNormal {


    TextView tvTitle;
    ImageView ivBack;
    RelativeLayout rlBack;
    RelativeLayout rlSearch;
    LinearLayout llTopView;
    RelativeLayout rlRecent;
    RelativeLayout rlLike;
    RelativeLayout rlLocal;

    @Override
    protected int getResourceId() {
        return R.layout.activity_add_song;
    }

    @Override
    protected void setData() {

    }

    /**
     * Null when the launching intent has no gedanId extra, and then forwarded as null.
     */
    private String gedanId;
    @Override
    protected void initView() {
        tvTitle.setText("添加歌曲");
        gedanId = getIntent().getStringExtra("gedanId");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_search:
                // Only an exactly empty search box is rejected with a toast; text made only of
                // spaces still opens the search screen, with that text passed as key.
                if (etSearchContent.getText().toString() != null && !etSearchContent.getText().toString().equals("")) {
                    Intent intent = new Intent(this, SearchSongActivity.class);
                    intent.putExtra("gedanId", gedanId);
                    intent.putExtra("key", etSearchContent.getText().toString());
                    startActivity(intent);
                } else {
                    ToastHelper.showAlert(this, "请输入搜索内容");
                }
                break;
            // Recent and local both open AddSongRecentListActivity and differ only in title and
            // type, which is 1 for recent and 2 for local; the liked row instead opens
            // AddSongListActivity without a type.
            case R.id.rl_recent:
                Intent intent = new Intent(this, AddSongRecentListActivity.class);
                intent.putExtra("gedanId",gedanId);
                intent.putExtra("title", "最近播放");
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.rl_like:
                Intent in = new Intent(this, AddSongListActivity.class);
                in.putExtra("gedanId", gedanId);
                in.putExtra("title", "喜欢的音乐");

                startActivity(in);
                break;
            case R.id.rl_local:
                Intent inn = new Intent(this, AddSongRecentListActivity.class);
                inn.putExtra("gedanId", gedanId);
                inn.putExtra("title", "本地音乐");
                inn.putExtra("type", 2);
                startActivity(inn);
                break;
        }
    }
    EditText etSearchContent;
}
