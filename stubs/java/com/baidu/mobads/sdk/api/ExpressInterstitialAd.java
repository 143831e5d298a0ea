// Stand-in for the Baidu mobads SDK (not served): com.baidu.mobads.sdk.api.ExpressInterstitialAd. No
// network: a load answers once on the main looper; a show reports the ad exposed, then closed, and
// the ad stays ready until then.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

/**
 * One template-rendered interstitial ad of a placement.
 */
public class ExpressInterstitialAd extends BaiduBaseAd {

    private final Context context;
    private final String adPlaceId;
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onADLoaded();
                }
            }
        });
    }

    public boolean isReady() {
        return !isShown();
    }

    public void show(Activity activity) {
        if (!markShown()) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onADExposed();
                listener.onAdClose();
            }
        });
    }
}
