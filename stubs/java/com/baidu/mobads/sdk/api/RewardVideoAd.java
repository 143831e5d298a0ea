// Stand-in for the Baidu mobads SDK (not served): com.baidu.mobads.sdk.api.RewardVideoAd. No network:
// a load answers once on the main looper; a show plays the ad through (shown, reward verified,
// play completion, closed), and the ad stays ready until then.
package com.baidu.mobads.sdk.api;

import android.content.Context;

/**
 * One reward video ad of a placement.
 */
public class RewardVideoAd extends BaiduBaseAd {

    /**
     * Load, play and reward events of a reward video ad.
     */
    public interface RewardVideoAdListener {

        void onAdLoaded();

        void onAdFailed(String reason);

        void onAdShow();

        void onAdClick();

        void onRewardVerify(boolean verify);

        void playCompletion();

        void onAdSkip(float playScale);

        void onAdClose(float playScale);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    private final Context context;
    private final String adPlaceId;
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public boolean isReady() {
        return !isShown();
    }

    public void show() {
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
                listener.onRewardVerify(true);
                listener.playCompletion();
                listener.onAdClose(1f);
            }
        });
    }
}
