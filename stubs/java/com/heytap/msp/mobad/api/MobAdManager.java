// Stand-in for the Oppo (heytap) mob ad SDK (not served): com.heytap.msp.mobad.api.MobAdManager.
// No network: init succeeds on the main looper.
package com.heytap.msp.mobad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.listener.IInitListener;

/**
 * SDK entry point: init and exit.
 */
public final class MobAdManager {

    private static final MobAdManager INSTANCE = new MobAdManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String appId;
    private InitParams initParams;

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitParams initParams, final IInitListener listener) {
        this.appId = appId;
        this.initParams = initParams;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        });
    }

    /**
     * Ends the SDK session; the stand-in holds nothing to release.
     */
    public void exit(Activity activity) {
    }
}
