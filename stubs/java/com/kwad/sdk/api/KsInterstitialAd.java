// Stand-in for the Kuaishou ad SDK (not served): com.kwad.sdk.api.KsInterstitialAd.
package com.kwad.sdk.api;

/**
 * One interstitial ad.
 */
public class KsInterstitialAd extends KsBaseAd {

    KsInterstitialAd(KsScene scene) {
        super(scene);
    }
}
