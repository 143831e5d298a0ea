// Stand-in for the Sigmob (WindAd) SDK (not served): com.sigmob.windad.rewardVideo.WindRewardVideoAd.
// A show plays the ad through: play start, rewarded, play end, closed.
package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.WindBaseAd;

import java.util.HashMap;

/**
 * One reward video ad.
 */
public class WindRewardVideoAd extends WindBaseAd {

    private WindRewardVideoAdListener listener;
    private HashMap<String, String> showOptions;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        super(request);
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded(String placementId) {
        if (listener != null) {
            listener.onRewardAdLoadSuccess(placementId);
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
                // This stub rewards every show and ends playback at once, whereas the Sigmob SDK
                // reports these as the video actually plays.
                listener.onRewardAdPlayStart(placementId);
                listener.onRewardAdRewarded(new WindRewardInfo(true), placementId);
                listener.onRewardAdPlayEnd(placementId);
                listener.onRewardAdClosed(placementId);
            }
        });
    }
}
