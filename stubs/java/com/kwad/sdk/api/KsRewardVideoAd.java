// Stand-in for the Kuaishou ad SDK (not served): com.kwad.sdk.api.KsRewardVideoAd. A show plays the
// ad through: play start, reward verify, play end, page dismiss.
package com.kwad.sdk.api;

import android.app.Activity;

/**
 * One reward video ad.
 */
public class KsRewardVideoAd extends KsBaseAd {

    /**
     * Play and reward events of a reward video ad.
     */
    public interface RewardAdInteractionListener {

        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int what, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onExtraRewardVerify(int extraRewardType);

        void onRewardStepVerify(int taskType, int currentTaskStatus);
    }

    /**
     * Receives the follow-up ("retry") reward tasks a reward ad may offer; the stand-in offers none.
     */
    public interface KSAdRewardRetryTaskListener {
    }

    private RewardAdInteractionListener listener;
    private KSAdRewardRetryTaskListener retryTaskListener;

    KsRewardVideoAd(KsScene scene) {
        super(scene);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setRewardAdRetryTaskCallback(KSAdRewardRetryTaskListener retryTaskListener) {
        this.retryTaskListener = retryTaskListener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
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
                listener.onRewardVerify();
                listener.onVideoPlayEnd();
                listener.onPageDismiss();
            }
        });
    }
}
