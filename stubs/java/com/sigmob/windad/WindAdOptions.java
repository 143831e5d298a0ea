// Stand-in for the Sigmob (WindAd) SDK (not served): com.sigmob.windad.WindAdOptions.
package com.sigmob.windad;

/**
 * App id, app key and device-data controller of {@link WindAds#init}.
 */
public class WindAdOptions {

    public final String appId;
    public final String appKey;
    public WindCustomController customController;

    public WindAdOptions(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public WindAdOptions setCustomController(WindCustomController customController) {
        this.customController = customController;
        return this;
    }
}
