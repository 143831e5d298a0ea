// Stand-in for the Sigmob (WindAd) SDK (not served): com.sigmob.windad.WindAdRequest.
package com.sigmob.windad;

import java.util.Map;

/**
 * What one ad load asks for: placement, user and extra options.
 */
public class WindAdRequest {

    public final String placementId;
    public final String userId;
    public final Map<String, Object> options;

    public WindAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options;
    }
}
