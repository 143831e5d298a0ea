// Stand-in for the Kuaishou ad SDK (not served): com.kwad.sdk.api.KsFullScreenVideoAd. A show plays
// the ad through: play start, play end, page dismiss.
package com.kwad.sdk.api;

import android.app.Activity;

/**
 * One full-screen video ad.
 */
public class KsFullScreenVideoAd extends KsBaseAd {

    /**
     * Play events of a full-screen video ad.
     */
    public interface FullScreenVideoAdInteractionListener {

        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int what, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    KsFullScreenVideoAd(KsScene scene) {
        super(scene);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (!markShown()) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
                listener.onPageDismiss();
            }
        });
    }
}
