/*
 * About screen: onCreate sets the layout, makes the status bar transparent, binds views, registers
 * in the application's activity list and sets the title and version text. Three rows open
 * WebActivity with a "type" extra, the rating icon opens an app-market search, and back finishes;
 * onDestroy reverses the registration and the binding.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.application.MyApplication;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;

public class AboutWeActivity extends AppCompatActivity {


    TextView tvTitle;
    TextView tv_version;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutwe);

        setSystemBarTransparent();

        // Must run before initView, because tvTitle and tv_version stay null until the binder
        // fills them.
        ButterKnife.bind(this);

        // Registered here and removed again in onDestroy so the shared list does not keep the
        // finished activity.
        MyApplication.getActivityList().add(this);

        initView();
        callNetData();
    }

    protected void initView(){
      tvTitle.setText("关于我们");
      tv_version.setText("版本号:4.24");
    }

    protected void callNetData() {

       Constant.getAPNType(this);

    }

    /**
     * The three WebActivity launchers differ only in the "type" extra: "1" here, "2" for gotoUser,
     * "3" for gotoPrivacy.
     */
    void gotoVersion() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("type", "1");
        startActivity(intent);
    }

    void gotoUser() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    void gotoPrivacy() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("type", "3");
        startActivity(intent);
    }

    void onBack() {
        finish();
    }


    void goToComment() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://search?q=com.ixvera.cn.jsmusicdemo"));
            startActivity(intent);
        } catch (Exception e) {
            ToastHelper.showAlert(AboutWeActivity.this, "您的手机没有安装Android应用市场");
            e.printStackTrace();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getActivityList().remove(this);
        ButterKnife.unbind(this);
    }


    private void setSystemBarTransparent() {
        // API 21 and up lays content out under a transparent status bar; API 19 and 20 only get
        // the translucent flag; older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
