/*
 * Contract for a loaded splash ad from any network. Unlike the list-based ad types, a load yields
 * a single ad. The load listener also hears timeouts and zoom-out, and through isSupportZoomOut it
 * answers whether zoom-out is supported.
 */
package com.lannevel.union.sdk;

import android.view.View;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.e.ads.splash.SplashAD;

import ad.fullscreen.AdInfo;

/**
 * A loaded splash ad of any network.
 */
public interface UnionSplashAd {

    interface InteractionListener {
        void onAdShow(View view);

        void onAdClick(View view);

        void onAdTimeOver();

        void onAdSkip();
    }

    interface UnionSplashAdListener {
        void onLoad(UnionSplashAd ad);

        void onError(int code, String msg);

        void onTimeout();

        void onZoomOut();

        boolean isSupportZoomOut();
    }

    AdInfo getAdInfo();

    void setAdInfo(AdInfo adInfo);

    InteractionListener getInteractionListener();

    void setInteractionListener(InteractionListener listener);

    /**
     * The GDT and Noah objects have setters, so they can be attached after the wrapper exists; the
     * Kuaishou one can only be read.
     */
    SplashAD getSplashAD();

    void setSplashAd(SplashAD splashAd);

    com.noah.api.SplashAd getNoahSplashAd();

    void setNoahSplashAd(com.noah.api.SplashAd splashAd);

    KsSplashScreenAd getKsSplashAd();
}
