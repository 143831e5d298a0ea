// Stand-in for the Baidu mobads SDK (not served): com.baidu.mobads.sdk.api.ExpressInterstitialAd. No network; the
// stand-in's ads stay ready.
package com.baidu.mobads.sdk.api;

/**
 * One template-rendered interstitial ad.
 */
public class ExpressInterstitialAd {

    ExpressInterstitialAd() {
    }

    public boolean isReady() {
        return true;
    }
}
