// Stand-in for the Baidu mobads SDK (not served): what the stand-in's ads share, no part of the
// real SDK. No network: every ad has a fixed price, stays ready until it is shown, and bidding
// notices are only kept.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

/**
 * Price, bidding notices and the shown state of one ad.
 */
abstract class BaiduBaseAd {

    /** Price of every ad, in cents. */
    static final String ECPM_LEVEL = "1000";

    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean shown;
    private String winNotice;
    private String lossNotice;

    public String getECPMLevel() {
        return ECPM_LEVEL;
    }

    public void biddingSuccess(String secondPrice) {
        winNotice = secondPrice;
    }

    public void biddingFail(String winPrice) {
        lossNotice = winPrice;
    }

    boolean isShown() {
        return shown;
    }

    /**
     * Marks the ad used; returns false when it was already shown.
     */
    boolean markShown() {
        if (shown) {
            return false;
        }
        shown = true;
        return true;
    }
}
