/*
 * Hosts the local-music list: it sets the title, puts a LocalMusic2Fragment into flayout_main and
 * finishes when the back view is clicked.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.fragment.LocalMusic2Fragment;
import com.jaeger.library.StatusBarUtil;

public class LocalMusicActivity extends MyBaseActivity {


    /**
     * Package-private so that the binder in the same package can assign these fields.
     */
    TextView tv_title;
    View rl_back;


    private LocalMusic2Fragment localMusicFragment;


    @Override
    protected int getResourceId() {
        return R.layout.activity_localmusic;
    }

    @Override
    protected void setData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Switches the status bar to light mode, which gives it dark icons for a light background.
        StatusBarUtil.setLightMode(this);
        // initView is called after super.onCreate, so it runs once the base setup in onCreate has
        // finished.
        initView();
    }

    @Override
    protected void initView() {
        tv_title.setText("本地音乐");
        FragmentManager fragmentManager=getSupportFragmentManager();
        localMusicFragment=new LocalMusic2Fragment();
        // replace drops any fragment already in flayout_main. Each call therefore installs a fresh
        // LocalMusic2Fragment there, even when the activity is being recreated.
        fragmentManager.beginTransaction().replace(R.id.flayout_main,localMusicFragment).commit();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The binder's debounced click listener on rl_back calls this method.
     */
    void back(){
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
