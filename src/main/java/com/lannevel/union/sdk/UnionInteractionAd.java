/*
 * Contract for a loaded interstitial ad from any network, delivered as a list to
 * UnionInteractionAdListener. Show, click, close and render-failure events go to its interaction
 * listener. The GDT and Kuaishou native objects have their own getters, and the GDT one also has a
 * setter, so it can be attached after the wrapper is built.
 */
package com.lannevel.union.sdk;

import android.view.View;

import com.kwad.sdk.api.KsInterstitialAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.List;

import ad.fullscreen.AdInfo;

/**
 * A loaded interstitial ad of any network.
 */
public interface UnionInteractionAd {

    interface InteractionListener {
        void onAdShow(View view);

        void onAdClick(View view);

        void onAdClose();

        void onRenderFail(View view, String msg, int code);
    }

    interface UnionInteractionAdListener {
        void onLoad(List<UnionInteractionAd> ads);

        void onError(int code, String msg);
    }

    AdInfo getAdInfo();

    void setAdInfo(AdInfo adInfo);

    String getCpm();

    String getWfSort();

    InteractionListener getInteractionListener();

    UnifiedInterstitialAD getUnifiedInterstitialAD();

    void setUnifiedInterstitialAD(UnifiedInterstitialAD ad);

    KsInterstitialAd getKsInterstitialAd();
}
