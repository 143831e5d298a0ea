// Stand-in for the Kuaishou ad SDK (not served): com.kwad.sdk.api.KsSplashScreenAd. Its view is a
// plain "广告" frame; the first time it is attached to a window the ad reports show start, then
// show end.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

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

    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        if (context == null) {
            return null;
        }
        return new AdPlaceholderView(context, new Runnable() {
            @Override
            public void run() {
                if (!markShown() || listener == null) {
                    return;
                }
                listener.onAdShowStart();
                listener.onAdShowEnd();
            }
        });
    }
}
