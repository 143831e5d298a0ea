package com.lannevel.union.sdk;

import android.app.Activity;

import ad.fullscreen.AdInfo;

/**
 * A loaded reward video of any network.
 */
public interface UnionRewardVideoAd {

    interface UnionRewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        /**
         * adIndex: 1 first reward, 2 a reward after the feed dialog.
         */
        void onRewardVerify(boolean verify, int adIndex, int amount, String name);

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();

        void onAdClose();
    }

    interface UnionRewardVideoAdListener {
        void onLoad(UnionRewardVideoAd ad);

        void onError(int code, String msg);
    }

    void setUnionRewardAdInteractionListener(UnionRewardAdInteractionListener listener);

    UnionRewardAdInteractionListener getAdInteractionListener();

    boolean isValid();

    void showRewardVideoAd(Activity activity);

    AdInfo getAdInfo();

    void setAdInfo(AdInfo adInfo);

    /**
     * Seconds since load, as text.
     */
    String getCacheTime();

    /**
     * Yuan, as text.
     */
    String getCpm();

    String getWfSort();

    String getId();

    /**
     * The network tag.
     */
    String source();

    boolean isApp();

    String getPkgName();

    String getAppName();

    int getProType();

    String getAct();

    boolean isClose();

    int getAdIndex();
}
