// Stand-in for the Baidu mobads SDK (not served): com.baidu.mobads.sdk.api.SplashAd. No network; the
// stand-in's ads stay ready.
package com.baidu.mobads.sdk.api;

/**
 * One splash ad.
 */
public class SplashAd {

    SplashAd() {
    }

    public boolean isReady() {
        return true;
    }
}
