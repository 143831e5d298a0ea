// Stand-in for the Sigmob (WindAd) SDK (not served): com.sigmob.windad.WindAdMetaData.
package com.sigmob.windad;

/**
 * Facts about a loaded ad.
 */
public class WindAdMetaData {

    private final String adId;

    public WindAdMetaData(String adId) {
        this.adId = adId;
    }

    public String getAdId() {
        return adId;
    }
}
