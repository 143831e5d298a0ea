// Stand-in for the Pangle (CSJ) ad SDK (not served): com.bytedance.sdk.openadsdk.CSJSplashAd.
package com.bytedance.sdk.openadsdk;

/**
 * One splash ad.
 */
public class CSJSplashAd {

    /**
     * Show events of a splash ad.
     */
    public interface SplashAdListener {

        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    CSJSplashAd() {
    }
}
