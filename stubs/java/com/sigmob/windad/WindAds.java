// Stand-in for the Sigmob (WindAd) SDK (not served): com.sigmob.windad.WindAds. No network: init
// and start succeed on the main looper.
package com.sigmob.windad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * SDK entry point, reached through {@link #sharedAds()}.
 */
public final class WindAds {

    private static final WindAds SHARED = new WindAds();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean sensorStatus = true;
    private WindAdOptions options;

    private WindAds() {
    }

    public static WindAds sharedAds() {
        return SHARED;
    }

    public void setSensorStatus(boolean sensorStatus) {
        this.sensorStatus = sensorStatus;
    }

    public void init(Context context, WindAdOptions options, final OnInitializationListener listener) {
        this.options = options;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInitializationSuccess();
                }
            }
        });
    }

    public void start(final OnStartListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStartSuccess();
                }
            }
        });
    }
}
