// Stand-in for the Pangle (CSJ) ad SDK (not served): com.bytedance.sdk.openadsdk.CSJSplashAd. A
// show puts a plain "广告" view into the container, then reports shown and closed (time over).
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/**
 * One splash ad.
 */
public class CSJSplashAd extends TTBaseAd {

    /** Close type of a splash whose time ran out (1 is the skip button). */
    static final int CLOSE_TYPE_TIME_OVER = 2;

    /**
     * Show events of a splash ad.
     */
    public interface SplashAdListener {

        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SplashAdListener listener;
    private TTAppDownloadListener downloadListener;
    private boolean shown;

    CSJSplashAd() {
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    public void showSplashView(ViewGroup container) {
        if (container == null || shown) {
            return;
        }
        shown = true;
        container.addView(new AdPlaceholderView(container.getContext(), null), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onSplashAdShow(CSJSplashAd.this);
                listener.onSplashAdClose(CSJSplashAd.this, CLOSE_TYPE_TIME_OVER);
            }
        });
    }
}
