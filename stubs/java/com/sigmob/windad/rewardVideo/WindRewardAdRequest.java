// Stand-in for the Sigmob (WindAd) SDK (not served): com.sigmob.windad.rewardVideo.WindRewardAdRequest.
package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.WindAdRequest;

import java.util.Map;

/**
 * Load request of a reward video ad.
 */
public class WindRewardAdRequest extends WindAdRequest {

    public WindRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }
}
