// Stand-in for the Kuaishou ad SDK (not served): com.kwad.sdk.api.KsSplashScreenAd.
package com.kwad.sdk.api;

/**
 * One splash ad.
 */
public class KsSplashScreenAd extends KsBaseAd {

    /**
     * Show events of a splash ad.
     */
    public interface SplashScreenAdInteractionListener {

        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    KsSplashScreenAd(KsScene scene) {
        super(scene);
    }
}
