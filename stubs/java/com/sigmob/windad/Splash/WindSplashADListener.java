// Stand-in for the Sigmob (WindAd) SDK (not served): com.sigmob.windad.Splash.WindSplashADListener.
package com.sigmob.windad.Splash;

import com.sigmob.windad.WindAdError;

/**
 * Load and show events of a splash ad; each carries the placement id.
 */
public interface WindSplashADListener {

    void onSplashAdLoadSuccess(String placementId);

    void onSplashAdLoadFail(WindAdError error, String placementId);

    void onSplashAdShow(String placementId);

    void onSplashAdShowError(WindAdError error, String placementId);

    void onSplashAdClick(String placementId);

    void onSplashAdClose(String placementId);

    void onSplashAdSkip(String placementId);
}
