// Stand-in for the Kuaishou ad SDK (not served): com.kwad.sdk.api.KsFeedAd. Its view is a plain
// "广告" frame; the first time it is attached to a window the ad reports shown.
package com.kwad.sdk.api;

import android.content.Context;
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

    private AdInteractionListener interactionListener;
    private View feedView;

    KsFeedAd(KsScene scene) {
        super(scene);
    }

    public void setAdInteractionListener(AdInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    /**
     * Renders the ad's view (in the SDK's app context) and reports it on the main looper.
     */
    public void render(final AdRenderListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                Context context = feedView != null ? feedView.getContext() : KsAdSDK.appContext();
                if (context == null) {
                    listener.onAdRenderFailed(-1, "no context to create the ad view in");
                    return;
                }
                listener.onAdRenderSuccess(getFeedView(context));
            }
        });
    }

    public View getFeedView(Context context) {
        if (feedView == null && context != null) {
            feedView = new AdPlaceholderView(context, new Runnable() {
                @Override
                public void run() {
                    if (markShown() && interactionListener != null) {
                        interactionListener.onAdShow();
                    }
                }
            });
        }
        return feedView;
    }
}
