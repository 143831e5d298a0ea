/*
 * Contract for a loaded feed ad from any network, delivered as a list to UnionFeedAdListener. The
 * default getCpm returns "0" when the ad has no AdInfo. Each network's native object has its own
 * getter, for callers that render the ad with that network's API.
 */
package com.lannevel.union.sdk;

import android.view.View;

import com.kwad.sdk.api.KsFeedAd;
import com.noah.api.NativeAd;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.List;

import ad.fullscreen.AdInfo;

/**
 * A loaded feed ad of any network.
 */
public interface UnionFeedAd {

    interface InteractionListener {
        void onAdShow(View view);

        void onAdClick(View view);
    }

    /**
     * Called with the position and text of the dislike reason the user picked, and the flag the
     * network passes with it.
     */
    interface DislikeCallback {
        void onSelected(int position, String value, boolean enforce);
    }

    interface UnionFeedAdListener {
        void onLoad(List<UnionFeedAd> ads);

        void onError(int code, String msg);
    }

    AdInfo getAdInfo();

    boolean isValid();

    /**
     * Yuan, as text ("0" without AdInfo).
     */
    default String getCpm() {
        return getAdInfo() == null ? "0" : getAdInfo().cpm;
    }

    String getWfSort();

    InteractionListener getInteractionListener();

    DislikeCallback getDislikeCallback();

    /**
     * One getter per network's native ad object, for code that lays out the ad with that network's
     * own classes.
     */
    NativeUnifiedADData getGdtFeedAd();

    NativeExpressADView getGdtExpressFeedAd();

    KsFeedAd getKsFeedAd();

    NativeAd getNoahFeedAd();
}
