// Stand-in for the Noah ad SDK (not served): com.noah.api.NativeAd. No network: a request answers
// once on the main looper with one ad at a fixed price.
package com.noah.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * One native (feed) ad of a slot.
 */
public class NativeAd {

    /** Price of every ad, in cents. */
    static final double PRICE = 1000;

    /**
     * Load and interaction events of a native ad.
     */
    public interface AdListener {

        void onAdLoaded(List<NativeAd> ads);

        void onAdLoaded(NativeAd ad);

        void onAdShown(NativeAd ad);

        void onAdClicked(NativeAd ad);

        void onAdError(AdError error);

        void onDownloadStatusChanged(NativeAd ad, int status);

        void onAdClosed(NativeAd ad);

        void onAdEvent(NativeAd ad, int eventCode, Object param);
    }

    private final String slotKey;
    private int winPrice;
    private int lossPrice;
    private int lossReason;

    private NativeAd(String slotKey) {
        this.slotKey = slotKey;
    }

    public static void getAd(Context context, String slotKey, final AdListener listener) {
        final NativeAd ad = new NativeAd(slotKey);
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
        return PRICE;
    }

    public void sendWinNotification(int secondPrice) {
        winPrice = secondPrice;
    }

    public void sendLossNotification(int winPrice, int reason) {
        lossPrice = winPrice;
        lossReason = reason;
    }
}
