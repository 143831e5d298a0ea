// Stand-in for the Sigmob (WindAd) SDK (not served): com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener.
package com.sigmob.windad.newInterstitial;

import com.sigmob.windad.WindAdError;

/**
 * Load and show events of an interstitial ad; each carries the placement id.
 */
public interface WindNewInterstitialAdListener {

    void onInterstitialAdPreLoadSuccess(String placementId);

    void onInterstitialAdPreLoadFail(String placementId);

    void onInterstitialAdLoadSuccess(String placementId);

    void onInterstitialAdLoadError(WindAdError error, String placementId);

    void onInterstitialAdShow(String placementId);

    void onInterstitialAdShowError(WindAdError error, String placementId);

    void onInterstitialAdClicked(String placementId);

    void onInterstitialAdClosed(String placementId);
}
