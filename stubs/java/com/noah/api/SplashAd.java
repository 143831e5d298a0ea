// Stand-in for the Noah ad SDK (not served): com.noah.api.SplashAd. No network: a request answers
// once on the main looper with one ad at a fixed price; a show puts a plain "广告" view into the
// container, then reports shown and time over.
package com.noah.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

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
    private final AdListener listener;
    private final String adId = UUID.randomUUID().toString();
    private BiddingInfoList biddingInfo;
    private boolean shown;

    private SplashAd(String slotKey, ViewGroup container, AdListener listener) {
        this.slotKey = slotKey;
        this.container = container;
        this.listener = listener;
    }

    public static void getAd(Context context, ViewGroup container, String slotKey, final AdListener listener) {
        final SplashAd ad = new SplashAd(slotKey, container, listener);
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

    /**
     * Shows the splash in the container (the one given at load when this is null).
     */
    public void show(ViewGroup container) {
        final ViewGroup target = container != null ? container : this.container;
        if (target == null || shown) {
            return;
        }
        shown = true;
        FrameLayout adView = new FrameLayout(target.getContext());
        adView.setBackgroundColor(Color.parseColor("#26A69A"));
        TextView label = new TextView(target.getContext());
        label.setText("广告");
        label.setTextColor(Color.WHITE);
        adView.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        target.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onAdShown(SplashAd.this);
                listener.onAdTimeOver(SplashAd.this);
            }
        });
    }

    public void sendNotification(boolean win, int price, int reason, BiddingInfoList biddingInfo) {
        this.biddingInfo = biddingInfo;
    }
}
