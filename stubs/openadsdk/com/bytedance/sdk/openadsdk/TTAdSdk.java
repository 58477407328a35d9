// Stand-in for the ByteDance ad SDK's entry point (TTAdSdk): a plain host service stand-in; every load answers with one plain blank ad, and a reward video shows and closes at once.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Collections;

public class TTAdSdk {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new AdNative(context);
        }
    };

    public static TTAdManager init(Context context, TTAdConfig config) {
        return MANAGER;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** Answers every load on the main thread, after the call returns, with one blank ad. */
    private static class AdNative implements TTAdNative {
        private final Context context;

        AdNative(Context context) {
            this.context = context;
        }

        @Override
        public void loadNativeExpressAd(final AdSlot adSlot, final NativeExpressAdListener listener) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onNativeExpressAdLoad(Collections.<TTNativeExpressAd>singletonList(new BlankExpressAd(context, adSlot)));
                }
            });
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            loadNativeExpressAd(adSlot, listener);
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onRewardVideoAdLoad(new BlankRewardVideoAd());
                    listener.onRewardVideoCached();
                }
            });
        }
    }

    /** An express ad whose view is an empty View; it is never a download ad. */
    private static class BlankExpressAd implements TTNativeExpressAd {
        private final View view;
        private final AdSlot adSlot;
        private ExpressAdInteractionListener listener;

        BlankExpressAd(Context context, AdSlot adSlot) {
            this.view = new View(context);
            this.adSlot = adSlot;
        }

        @Override
        public void render() {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onRenderSuccess(view, adSlot.getExpressViewAcceptedWidth(), adSlot.getExpressViewAcceptedHeight());
                    }
                }
            });
        }

        @Override
        public void destroy() {
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public int getInteractionType() {
            return 0;
        }

        @Override
        public int getImageMode() {
            return 0;
        }

        @Override
        public void setSlideIntervalTime(int intervalTime) {
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
        }

        /** Nothing is downloaded here. */
        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        /** There is no dislike menu on a blank ad. */
        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        }
    }

    /** Shown, played to the end, rewarded and closed at once, in that order. */
    private static class BlankRewardVideoAd implements TTRewardVideoAd {
        private RewardAdInteractionListener listener;

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        /** Nothing is downloaded here. */
        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String customScene) {
            final RewardAdInteractionListener l = listener;
            if (l == null) {
                return;
            }
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    l.onAdShow();
                    l.onVideoComplete();
                    l.onRewardVerify(true, 0, "", 0, "");
                    l.onAdClose();
                }
            });
        }
    }
}
