package com.lannevel.union.sdk;

import java.util.List;

import ad.fullscreen.AdInfo;

/**
 * A loaded banner ad of any network.
 */
public interface UnionBannerAd {

    interface InteractionListener {
        void onAdShow();

        void onAdClose();

        void onAdClick();
    }

    interface UnionBannerAdListener {
        void onLoad(List<UnionBannerAd> ads);

        void onError(int code, String msg);
    }

    AdInfo getAdInfo();

    /**
     * Yuan, as text ("0" without AdInfo).
     */
    default String getCpm() {
        return getAdInfo() == null ? "0" : getAdInfo().cpm;
    }

    InteractionListener getInteractionListener();
}
