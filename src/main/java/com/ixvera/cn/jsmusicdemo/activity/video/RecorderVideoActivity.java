/*
 * Opens a screen that only shows the activity_recorder_video layout and has no other behaviour.
 */
package com.ixvera.cn.jsmusicdemo.activity.video;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixvera.cn.jsmusicdemo.R;

public class RecorderVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recorder_video);
    }
}
