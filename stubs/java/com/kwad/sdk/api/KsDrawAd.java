// Stand-in for the Kuaishou ad SDK (not served): com.kwad.sdk.api.KsDrawAd. Its view is a plain
// "广告" frame; the first time it is attached to a window the ad reports shown, play start and
// play end.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/**
 * One draw (full-screen feed video) ad.
 */
public class KsDrawAd {

    /**
     * Show and play events of a draw ad.
     */
    public interface AdInteractionListener {

        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }

    private final KsScene scene;
    private AdInteractionListener listener;
    private View drawView;
    private boolean shown;

    KsDrawAd(KsScene scene) {
        this.scene = scene;
    }

    public View getDrawView(Context context) {
        if (drawView == null && context != null) {
            drawView = new AdPlaceholderView(context, new Runnable() {
                @Override
                public void run() {
                    if (listener == null || shown) {
                        return;
                    }
                    shown = true;
                    listener.onAdShow();
                    listener.onVideoPlayStart();
                    listener.onVideoPlayEnd();
                }
            });
        }
        return drawView;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
