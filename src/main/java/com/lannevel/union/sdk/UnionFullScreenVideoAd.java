package com.lannevel.union.sdk;

import android.app.Activity;

import ad.fullscreen.AdInfo;

/**
 * A loaded full-screen ad of any network: a full-screen or interstitial video, or a feed or splash
 * ad shown full screen in a dialog.
 */
public interface UnionFullScreenVideoAd {

    interface UnionFullScreenAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onRewardVerify(boolean verify, int amount, String name);

        void onVideoComplete();

        void onSkippedVideo();

        void onVideoError();
    }

    interface UnionFullScreenVideoAdListener {
        void onLoad(UnionFullScreenVideoAd ad);

        void onError(int code, String msg);
    }

    void setUnionFullScreenAdInteractionListener(UnionFullScreenAdInteractionListener listener);

    UnionFullScreenAdInteractionListener getAdInteractionListener();

    boolean isValid();

    void showFullScreenVideoAd(Activity activity);

    AdInfo getAdInfo();

    void setAdInfo(AdInfo adInfo);

    String getCacheTime();

    String getCpm();

    String getWfSort();

    String getId();

    String source();

    boolean isApp();

    String getPkgName();

    String getAppName();

    String getAct();

    boolean isClose();
}
