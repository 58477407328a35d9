/*
 * Entry screen for creating music. initView and setData do nothing, and the views act only through
 * clicks that the view binder forwards to onViewClicked. The cancel icon closes the screen, the
 * record and text options open AccompanyMainActivity and AddMusicFriendActivity, and the MV option
 * only shows an alert.
 */
package com.ixvera.cn.jsmusicdemo.activity.makemusic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.AddMusicFriendActivity;
import com.ixvera.cn.jsmusicdemo.activity.BaseActivityNormal;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;

/**
 * 创建音乐
 */

public class MakeMusicActivity extends BaseActivityNormal {


    ImageView ivCancle;


    @Override
    protected int getResourceId() {
        return R.layout.activity_make_music;
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void setData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancle:
                finish();
                // Called right after finish, so closing uses no enter animation and plays
                // activity_push_bottom_out as the exit.
                overridePendingTransition(0, R.anim.activity_push_bottom_out);
                break;
            case R.id.ll_record:
                //跳转至伴奏选择界面
                startActivity(new Intent(this, AccompanyMainActivity.class));
                break;
            case R.id.ll_text:
                //跳转至文本编写界面
                startActivity(new Intent(this, AddMusicFriendActivity.class));
                break;
            case R.id.ll_mv:
                ToastHelper.showAlert(this, "功能正在完善");
                break;
        }
    }
}
