// Stand-in for the Oppo (heytap) mob ad SDK (not served): com.heytap.msp.mobad.api.listener.IRewardVideoAdListener.
package com.heytap.msp.mobad.api.listener;

/**
 * Load and play events of a reward video ad.
 */
public interface IRewardVideoAdListener {

    void onAdSuccess();

    void onAdFailed(String message);

    void onAdFailed(int code, String message);

    void onLandingPageOpen();

    void onLandingPageClose();

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onVideoPlayError(String errorMessage);

    void onReward(Object... rewardInfo);

    void onAdClick(long clickTime);

    void onVideoPlayClose(long closeTime);
}
