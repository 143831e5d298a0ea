// Stand-in for the Kuaishou ad SDK (not served): com.kwad.sdk.api.KsAdSDK. No network: start
// reports success on the main looper, and the load manager is there once init has run. The content
// part pauses and resumes the tube episode on screen (KsContentPage).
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

    /**
     * The app context given to {@link #init}, for the views of the stand-in's ads; null before.
     */
    static Context appContext() {
        return context;
    }

    /**
     * Pauses the tube episode whose page was resumed last, until {@link #resumeCurrentPlayer()}.
     */
    public static void pauseCurrentPlayer() {
        KsContentPage.pauseCurrent();
    }

    public static void resumeCurrentPlayer() {
        KsContentPage.resumeCurrent();
    }
}
