// Stand-in for the Meiqia customer-service SDK (not served): com.meiqia.meiqiasdk.util.MQConfig.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.callback.MQActivityLifecycleCallback;

import java.util.UUID;

/**
 * SDK setup. {@link #init} always succeeds, with a client id kept on the device, and uses no network.
 */
public class MQConfig {

    private static String appKey;
    private static MQActivityLifecycleCallback activityLifecycleCallback;

    public static void init(Context context, String appKey, final OnInitCallback callback) {
        // The key is only stored and never checked, and onFailure is never called, unlike the real
        // SDK, which reports a failed setup through onFailure.
        MQConfig.appKey = appKey;
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("mq_config", Context.MODE_PRIVATE);
        String id = sp.getString("client_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("client_id", id).apply();
        }
        final String clientId = id;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(clientId));
        }
    }

    public static void setActivityLifecycleCallback(MQActivityLifecycleCallback callback) {
        activityLifecycleCallback = callback;
    }

    public static MQActivityLifecycleCallback getActivityLifecycleCallback() {
        return activityLifecycleCallback;
    }
}
