/*
 * Shows one template banner ad from the ad SDK. onCreate binds views, gets a TTAdNative and
 * requests one banner. When it loads, the first ad is rendered asynchronously, and the listeners
 * from bindAdListener either place the rendered view into mExpressContainer or report the failure
 * by toast. Download-progress toasts are attached only for ads whose interaction type is 4. The
 * loaded ad is kept in mTTAd so that onDestroy can release it.
 */
package com.ixvera.cn.jsmusicdemo.activity.demo;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.application.TTAdManagerHolder;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class AdBannerActivity extends AppCompatActivity {

    /**
     * Package-private so the generated binder can assign it; it stays null until ButterKnife.bind
     * runs in onCreate.
     */
    FrameLayout mExpressContainer;

    private TTAdNative mTTAdNative;
    private Context mContext;

    private TTNativeExpressAd mTTAd;
    /**
     * Guards the download-active toast so it appears at most once per activity, because the flag
     * is never reset.
     */
    private boolean mHasShowDownloadActive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_banner);
        mContext = this;
        // Must come after setContentView, because the binder looks up banner_container in the
        // inflated layout.
        ButterKnife.bind(this);

        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        loadBannerAd("945741013");
    }

    private void loadBannerAd(String codeId) {

        // Asks for exactly one ad, so the load callback only uses the first element of the list.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(600, 400)   //期望模板广告view的size
                .build();

        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                //加载失败，清空广告容器
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {

                // A null or empty list leaves both the container and mTTAd unchanged.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                // 30 * 1000 evaluates to 30000, which is passed as the rotation interval.
                mTTAd.setSlideIntervalTime(30 * 1000);   //广告切换时间设置
                mTTAd.render();     //调用渲染接口，在模板渲染成功时，会通过回调返回的view展示
                bindAdListener(mTTAd);

            }
        });
    }


    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                ToastHelper.showAlert(mContext, "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                ToastHelper.showAlert(mContext, "广告展示");
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                ToastHelper.showAlert(mContext, s + " code:" + i);
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                ToastHelper.showAlert(mContext, "渲染成功");
                // Clearing first keeps at most one ad view in the container, even if render
                // succeeds more than once.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });

        //如果想要获取下载进度，则需要调用setDownloadListener（仅下载类广告）
        if (ad.getInteractionType() != 4) {
            // Any interaction type other than 4 gets no download listener, so none of the download
            // toasts below can appear for it.
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                ToastHelper.showAlert(mContext, "点击开始下载");
            }

            @Override
            public void onDownloadActive(long l, long l1, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    ToastHelper.showAlert(mContext, "下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long l, long l1, String fileName, String appName) {
                ToastHelper.showAlert(mContext, "下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long l, long l1, String fileName, String appName) {
                ToastHelper.showAlert(mContext, "下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                ToastHelper.showAlert(mContext, "安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long l, String fileName, String appName) {
                ToastHelper.showAlert(mContext, "点击安装");
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTTAd is null when no ad was delivered or the request failed, so destroy is only called
        // on an ad that actually loaded.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }

}
