// Stand-in for the Kuaishou ad SDK (not served): com.kwad.sdk.api.KsLoadManager. No network: each
// load answers once on the main looper with one ad at a fixed price; a tube page is a plain view.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import com.kwad.sdk.api.tube.KSTubeParam;

import java.util.Collections;
import java.util.List;

/**
 * Loads ads of each kind for a {@link KsScene}.
 */
public class KsLoadManager {

    public interface FullScreenVideoAdListener {

        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface SplashScreenAdListener {

        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface FeedAdListener {

        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface DrawAdListener {

        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface InterstitialAdListener {

        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface RewardVideoAdListener {

        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    KsLoadManager() {
    }

    /**
     * Each load here builds one ad from the scene without reading it and posts it to the listener
     * on the main looper. onError, onRequestResult and the Result callbacks are never called. The
     * real SDK requests ads over the network and can fail through onError.
     */
    public void loadFullScreenVideoAd(KsScene scene, final FullScreenVideoAdListener listener) {
        final KsFullScreenVideoAd ad = new KsFullScreenVideoAd(scene);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFullScreenVideoAdLoad(Collections.singletonList(ad));
                }
            }
        });
    }

    public void loadSplashScreenAd(KsScene scene, final SplashScreenAdListener listener) {
        final KsSplashScreenAd ad = new KsSplashScreenAd(scene);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSplashScreenAdLoad(ad);
                }
            }
        });
    }

    public void loadConfigFeedAd(KsScene scene, final FeedAdListener listener) {
        final KsFeedAd ad = new KsFeedAd(scene);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFeedAdLoad(Collections.singletonList(ad));
                }
            }
        });
    }

    public void loadDrawAd(KsScene scene, final DrawAdListener listener) {
        final KsDrawAd ad = new KsDrawAd(scene);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDrawAdLoad(Collections.singletonList(ad));
                }
            }
        });
    }

    public void loadInterstitialAd(KsScene scene, final InterstitialAdListener listener) {
        final KsInterstitialAd ad = new KsInterstitialAd(scene);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialAdLoad(Collections.singletonList(ad));
                }
            }
        });
    }

    /**
     * A tube (short drama) page; the plain page takes no settings from the scene or the param.
     */
    public KsTubePage loadTubePage(KsScene scene, KSTubeParam param) {
        return new KsTubePage();
    }

    public void loadRewardVideoAd(KsScene scene, final RewardVideoAdListener listener) {
        final KsRewardVideoAd ad = new KsRewardVideoAd(scene);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewardVideoAdLoad(Collections.singletonList(ad));
                }
            }
        });
    }
}
