package com.lannevel.adx.sdk;

import android.app.Activity;

/**
 * A reward video ad from the ADX, played full screen by the SDK's own activity.
 */
public interface LiquidRewardVideoAd {

    interface InteractionListener {
        void onAdShow();

        void onAdClick(int clickId);

        void onRewardVerify();

        void onVideoComplete();

        void onAdClose();
    }

    interface RewardVideoAdListener {
        void onLoad(LiquidRewardVideoAd ad);

        void onError(int code, String msg);
    }

    void setInteractionListener(InteractionListener listener);

    /**
     * force: the video cannot be skipped before it ends.
     */
    void showRewardVideoAd(Activity activity, boolean force);

    String getId();
}
