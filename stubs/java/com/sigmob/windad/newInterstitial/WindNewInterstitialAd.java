// Stand-in for the Sigmob (WindAd) SDK (not served): com.sigmob.windad.newInterstitial.WindNewInterstitialAd.
// A show runs the ad through: shown, closed.
package com.sigmob.windad.newInterstitial;

import com.sigmob.windad.WindBaseAd;

import java.util.HashMap;

/**
 * One interstitial ad.
 */
public class WindNewInterstitialAd extends WindBaseAd {

    private WindNewInterstitialAdListener listener;
    private HashMap<String, String> showOptions;

    public WindNewInterstitialAd(WindNewInterstitialAdRequest request) {
        super(request);
    }

    public void setWindNewInterstitialAdListener(WindNewInterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded(String placementId) {
        if (listener != null) {
            listener.onInterstitialAdLoadSuccess(placementId);
        }
    }

    public void show(HashMap<String, String> options) {
        if (!markShown()) {
            return;
        }
        showOptions = options;
        final String placementId = request.placementId;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                // Show and close arrive together in one posted task; the Sigmob SDK reports the
                // close only when the user dismisses the ad.
                listener.onInterstitialAdShow(placementId);
                listener.onInterstitialAdClosed(placementId);
            }
        });
    }
}
