// Stand-in for the GDT (Tencent 优量汇) ad SDK (not served): com.qq.e.ads.splash.SplashADZoomOutListener.
package com.qq.e.ads.splash;

/**
 * Splash events plus the zoom-out (small floating window) ones.
 */
public interface SplashADZoomOutListener extends SplashADListener {

    void onZoomOut();

    void onZoomOutPlayFinish();

    boolean isSupportZoomOut();
}
