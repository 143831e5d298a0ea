// Stand-in for the Volcengine mobsec SDK (not served): com.volcengine.mobsecBiz.metasec.ml.MSManager.
package com.volcengine.mobsecBiz.metasec.ml;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * The risk manager of one app id. Its token is a random id kept on the device; reports are accepted and
 * counted, nothing is sent.
 */
public class MSManager {

    private final Context context;
    private final MSConfig config;
    private int reportCount;

    MSManager(Context context, MSConfig config) {
        this.context = context;
        this.config = config;
    }

    /**
     * Makes the device token (once per install) and tells the config's data observers on the main thread.
     */
    void initToken() {
        SharedPreferences sp = context.getSharedPreferences("ms_manager", Context.MODE_PRIVATE);
        String key = "token_" + config.appId;
        String token = sp.getString(key, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(key, token).apply();
        }
        final String deviceToken = token;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (IDataObserver observer : config.dataObservers) {
                observer.onDataArrived(config.appId, deviceToken);
            }
        });
    }

    /**
     * Accepts a scene report (e.g. "watchAd").
     */
    public synchronized void report(String scene) {
        reportCount++;
    }
}
