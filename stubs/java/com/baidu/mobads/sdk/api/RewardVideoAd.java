// Stand-in for the Baidu mobads SDK (not served): com.baidu.mobads.sdk.api.RewardVideoAd. No network; the
// stand-in's ads stay ready.
package com.baidu.mobads.sdk.api;

/**
 * One reward video ad.
 */
public class RewardVideoAd {

    RewardVideoAd() {
    }

    public boolean isReady() {
        return true;
    }
}
