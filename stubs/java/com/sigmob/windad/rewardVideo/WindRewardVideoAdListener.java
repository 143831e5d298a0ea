// Stand-in for the Sigmob (WindAd) SDK (not served): com.sigmob.windad.rewardVideo.WindRewardVideoAdListener.
package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.WindAdError;

/**
 * Load and play events of a reward video ad; each carries the placement id.
 */
public interface WindRewardVideoAdListener {

    void onRewardAdPreLoadSuccess(String placementId);

    void onRewardAdPreLoadFail(String placementId);

    void onRewardAdLoadSuccess(String placementId);

    void onRewardAdPlayStart(String placementId);

    void onRewardAdPlayEnd(String placementId);

    void onRewardAdClosed(String placementId);

    void onRewardAdRewarded(WindRewardInfo rewardInfo, String placementId);

    void onRewardAdPlayError(WindAdError error, String placementId);

    void onRewardAdLoadError(WindAdError error, String placementId);

    void onRewardAdClicked(String placementId);
}
