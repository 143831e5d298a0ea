// Stand-in for the GDT (Tencent 优量汇) ad SDK (not served): com.qq.e.comm.managers.GDTAdSdk. No
// network: start reports success on the main looper.
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.comm.util.StandInAds;

/**
 * SDK entry point.
 */
public final class GDTAdSdk {

    /**
     * Outcome of {@link #start}.
     */
    public interface OnStartListener {

        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    private static Context context;
    private static String appId;

    private GDTAdSdk() {
    }

    public static void initWithoutStart(Context context, String appId) {
        GDTAdSdk.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        GDTAdSdk.appId = appId;
    }

    public static void start(final OnStartListener listener) {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStartSuccess();
                }
            }
        });
    }
}
