// Stand-in for the Noah ad SDK (not served): com.noah.api.SplashAd. No network: a request answers
// once on the main looper with one ad at a fixed price.
package com.noah.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.noah.replace.ISplashRewardListener;

import java.util.Map;
import java.util.UUID;

/**
 * One splash ad of a slot.
 */
public class SplashAd {

    /**
     * Load and interaction events of a splash ad.
     */
    public interface AdListener {

        void onAdLoaded(SplashAd ad);

        void onAdShown(SplashAd ad);

        void onAdClicked(SplashAd ad);

        void onAdTimeOver(SplashAd ad);

        void onAdSkip(SplashAd ad);

        void onAdError(AdError error);

        void onAdReward(ISplashRewardListener rewardListener);

        void onSplashLpShow(boolean show);

        void onInterceptClick(int type, Map<String, String> info);

        void onAdExtraStat(int type, String event, Map<String, String> info);
    }

    private final String slotKey;
    private final ViewGroup container;
    private final String adId = UUID.randomUUID().toString();
    private BiddingInfoList biddingInfo;

    private SplashAd(String slotKey, ViewGroup container) {
        this.slotKey = slotKey;
        this.container = container;
    }

    public static void getAd(Context context, ViewGroup container, String slotKey, final AdListener listener) {
        final SplashAd ad = new SplashAd(slotKey, container);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }
        });
    }

    public double getPrice() {
        return NativeAd.PRICE;
    }

    public String getAdId() {
        return adId;
    }

    public void sendNotification(boolean win, int price, int reason, BiddingInfoList biddingInfo) {
        this.biddingInfo = biddingInfo;
    }
}
