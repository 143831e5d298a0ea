// Stand-in for the Kuaishou ad SDK (not served): what the Kuaishou ad objects share. No network:
// every ad has a fixed price and stays enabled until it is shown.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import com.kwad.sdk.api.model.AdExposureFailedReason;

/**
 * Price, bidding notices and the enabled state of one loaded ad.
 */
abstract class KsBaseAd {

    /** Price of every ad, in cents. */
    static final int ECPM = 1000;

    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final KsScene scene;
    private boolean shown;
    private int bidEcpm;
    private long secondPrice;
    private int exposureFailedCode;
    private AdExposureFailedReason exposureFailedReason;

    KsBaseAd(KsScene scene) {
        this.scene = scene;
    }

    public int getECPM() {
        return ECPM;
    }

    public void setBidEcpm(int bidEcpm, long secondPrice) {
        this.bidEcpm = bidEcpm;
        this.secondPrice = secondPrice;
    }

    public void reportAdExposureFailed(int code, AdExposureFailedReason reason) {
        exposureFailedCode = code;
        exposureFailedReason = reason;
    }

    public boolean isAdEnable() {
        return !shown;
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
