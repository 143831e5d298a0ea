// Stand-in for the Kuaishou ad SDK (not served): com.kwad.sdk.api.KsAdSDK. No network: start
// reports success on the main looper, and the load manager is there once init has run.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * SDK entry point.
 */
public final class KsAdSDK {

    private static Context context;
    private static SdkConfig config;
    private static KsLoadManager loadManager;

    private KsAdSDK() {
    }

    public static void init(Context context, SdkConfig config) {
        KsAdSDK.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        KsAdSDK.config = config;
        if (loadManager == null) {
            loadManager = new KsLoadManager();
        }
    }

    public static void start() {
        final SdkConfig started = config;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (started != null && started.startCallback != null) {
                    started.startCallback.onSuccess();
                }
            }
        });
    }

    /**
     * Null until {@link #init} has run.
     */
    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
