/*
 * Shows a web page inside the app with a matching title. actionStart packs a type code and an
 * optional URL into the intent. initView reads them back and either loads one of three fixed pages
 * with a fixed title, or, for TYPE_URL, loads the given URL and takes the title from the page.
 * ButterKnife.bind must run before initView, because initView writes to tv_title and rlBack.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.jaeger.library.StatusBarUtil;

/**
 * 自定义webView
 */

public class WebActivity extends AppCompatActivity {
    private WebView mWeb;
    private String url;

    /**
     * A type code of "1" to "3" selects a fixed page and TYPE_URL uses url; any other value loads
     * nothing and leaves the title as laid out.
     */
    String urlType;
    //加载传入url的h5类型
    public static final String TYPE_URL = "9999";
    TextView tv_title;
    RelativeLayout rlBack;


    /**
     * The extras are stored under the keys that initView reads; url only matters when type is
     * TYPE_URL.
     */
    public static void actionStart(Context context, String type, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        StatusBarUtil.setLightMode(this);
        initView();
    }

    private void initView() {
        mWeb = (WebView) findViewById(R.id.web);

        urlType = getIntent().getStringExtra("type");
        url = getIntent().getStringExtra("url");
        switch (urlType) {
            // The three fixed pages load with no WebViewClient set, so link taps on them get the
            // WebView's default handling, which passes navigations to an outside app.
            case "1":
                mWeb.loadUrl("http://backend.example/index.php/Info/about.html");
                Log.d("onCreate: ","http://backend.example/index.php/Info/bbjs.html");
                Log.d("onCreate: ", urlType);
                tv_title.setText("关于我们");
                break;
            case "2":
                mWeb.loadUrl("http://backend.example/index.php/Info/yhxkxy.html");
                Log.d("onCreate: ", urlType);
                tv_title.setText("用户许可协议");
                break;

            case "3":
                mWeb.loadUrl("http://backend.example/index.php/Info/yszc.html");
                Log.d("onCreate: ", urlType);
                tv_title.setText("隐私政策");
                break;
            case TYPE_URL:
                mWeb.loadUrl(url);
                Log.d("onCreate: ",urlType);
                //设置webView代理，在应用内部链接请求包括点击的a标签改变url重新刷新数据的直接就直接访问url相关的数据了而不是在启动第二个浏览器访问
                mWeb.setWebViewClient(new WebViewClient());
                //设置webView的setWebChromeClient，参数是接收Html主题如下所示
                mWeb.setWebChromeClient(new WebChromeClient() {
                    //当接收到title的时候
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        // The header follows each page's own title, including pages reached
                        // through links, since the WebViewClient keeps those navigations in this
                        // WebView.
                        tv_title.setText(title);
                    }

                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                    }
                });
                break;

        }


        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
