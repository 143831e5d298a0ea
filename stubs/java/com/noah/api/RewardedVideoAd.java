// Stand-in for the Noah ad SDK (not served): com.noah.api.RewardedVideoAd. No network: a request
// answers once on the main looper with one ad at a fixed price, and a show plays it through
// (shown, video start, reward, video end, closed).
package com.noah.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * One rewarded video ad of a slot.
 */
public class RewardedVideoAd {

    /**
     * Load and play events of a rewarded video ad.
     */
    public interface AdListener {

        void onAdLoaded(RewardedVideoAd ad);

        void onAdError(AdError error);

        void onAdShown(RewardedVideoAd ad);

        void onAdClicked(RewardedVideoAd ad);

        void onAdClosed(RewardedVideoAd ad);

        void onRewarded(RewardedVideoAd ad);

        void onVideoStart(RewardedVideoAd ad);

        void onVideoEnd(RewardedVideoAd ad);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String slotKey;
    private final AdListener listener;
    private final String sessionId = UUID.randomUUID().toString();
    private boolean shown;
    private BiddingInfoList biddingInfo;

    private RewardedVideoAd(String slotKey, AdListener listener) {
        this.slotKey = slotKey;
        this.listener = listener;
    }

    public static void getAd(Context context, String slotKey, final AdListener listener) {
        final RewardedVideoAd ad = new RewardedVideoAd(slotKey, listener);
        ad.mainHandler.post(new Runnable() {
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

    public String getSessionId() {
        return sessionId;
    }

    public boolean isValid() {
        return !shown;
    }

    public void show() {
        if (shown) {
            return;
        }
        shown = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onAdShown(RewardedVideoAd.this);
                listener.onVideoStart(RewardedVideoAd.this);
                listener.onRewarded(RewardedVideoAd.this);
                listener.onVideoEnd(RewardedVideoAd.this);
                listener.onAdClosed(RewardedVideoAd.this);
            }
        });
    }

    public void sendNotification(boolean win, int price, int reason, BiddingInfoList biddingInfo) {
        this.biddingInfo = biddingInfo;
    }
}
