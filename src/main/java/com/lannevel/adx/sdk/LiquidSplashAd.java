package com.lannevel.adx.sdk;

/**
 * A splash ad from the ADX.
 */
public interface LiquidSplashAd {

    interface SplashAdListener {
        void onLoad(LiquidSplashAd ad);

        void onError(int code, String msg);
    }
}
