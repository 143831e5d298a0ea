// Stand-in for the Baidu mobads SDK (not served): com.baidu.mobads.sdk.api.SplashAd. No network: a
// load answers once on the main looper; a show puts a plain "广告" view into the container, then
// reports present, exposed and dismissed. The ad stays ready until it is shown.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

/**
 * One splash ad of a placement.
 */
public class SplashAd extends BaiduBaseAd {

    /** Request extra: the load timeout in milliseconds, as text. */
    public static final String KEY_TIMEOUT = "timeout";

    private final Context context;
    private final String adPlaceId;
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, SplashInteractionListener listener) {
        this(context, adPlaceId, null, listener);
    }

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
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

    public void show(ViewGroup container) {
        if (container == null || !markShown()) {
            return;
        }
        container.addView(new AdPlaceholderView(container.getContext(), null), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onAdPresent();
                listener.onAdExposed();
                listener.onAdDismissed();
            }
        });
    }
}
