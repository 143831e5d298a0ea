// Stand-in for the Kuaishou ad SDK (not served): com.kwad.sdk.api.KsInterstitialAd. A show plays
// the ad through: shown, play start, play end, closed, page dismiss.
package com.kwad.sdk.api;

import android.app.Activity;

/**
 * One interstitial ad.
 */
public class KsInterstitialAd extends KsBaseAd {

    /**
     * Show, play and close events of an interstitial ad.
     */
    public interface AdInteractionListener {

        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    private AdInteractionListener listener;

    KsInterstitialAd(KsScene scene) {
        super(scene);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        if (!markShown()) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onAdShow();
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
                listener.onAdClosed();
                listener.onPageDismiss();
            }
        });
    }
}
