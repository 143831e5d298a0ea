// Stand-in for the Kuaishou ad SDK (not served): com.kwad.sdk.api.KsFeedAd.
package com.kwad.sdk.api;

import android.view.View;

/**
 * One feed ad.
 */
public class KsFeedAd extends KsBaseAd {

    /**
     * Interaction events of a feed ad.
     */
    public interface AdInteractionListener {

        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    /**
     * Outcome of rendering a feed ad's view.
     */
    public interface AdRenderListener {

        void onAdRenderSuccess(View view);

        void onAdRenderFailed(int code, String msg);
    }

    KsFeedAd(KsScene scene) {
        super(scene);
    }
}
