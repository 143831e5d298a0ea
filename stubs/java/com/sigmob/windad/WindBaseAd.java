// Stand-in for the Sigmob (WindAd) SDK (not served): com.sigmob.windad.WindBaseAd. No network: a
// load answers once on the main looper with one ad at a fixed price.
package com.sigmob.windad;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.UUID;

/**
 * What every Sigmob ad shares: load, readiness, price and bidding notices.
 */
public abstract class WindBaseAd {

    /** Price of every ad, in cents. */
    public static final String ECPM = "1000";

    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected final WindAdRequest request;
    private WindAdMetaData metaData;
    private boolean shown;
    private Map<String, Object> winInfo;
    private Map<String, Object> lossInfo;

    protected WindBaseAd(WindAdRequest request) {
        this.request = request;
    }

    public void loadAd() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                metaData = new WindAdMetaData(UUID.randomUUID().toString());
                shown = false;
                onLoaded(request.placementId);
            }
        });
    }

    /**
     * Tells the ad's listener that the load succeeded.
     */
    protected abstract void onLoaded(String placementId);

    public boolean isReady() {
        return metaData != null && !shown;
    }

    /**
     * Marks the ad used; returns false when it was not ready to show.
     */
    protected boolean markShown() {
        if (!isReady()) {
            return false;
        }
        shown = true;
        return true;
    }

    public String getEcpm() {
        return ECPM;
    }

    public WindAdMetaData getWindAdMetaData() {
        return metaData;
    }

    public void sendWinNotificationWithInfo(Map<String, Object> info) {
        winInfo = info;
    }

    public void sendLossNotificationWithInfo(Map<String, Object> info) {
        lossInfo = info;
    }
}
