/*
 * Screen whose whole content view is a single PlayFragment.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixvera.cn.jsmusicdemo.fragment.PlayFragment;

/**
 * 正在播放界面（AudioPlayer 的播放器），内容是 PlayFragment
 */
public class Play2Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new PlayFragment())
                    .commit();
        }
    }
}
