// Stand-in for the Shuzilm device-id SDK (not served): cn.shuzilm.core.Main. No network: the query id is a
// random id kept on the device, and the device label is empty.
package cn.shuzilm.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Shuzilm entry point: device query id and device label, delivered on the main thread.
 */
public class Main {

    private static String key;
    private static final Map<String, String> CONFIG = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Main() {
    }

    public static void init(Context context, String key) {
        Main.key = key;
    }

    public static void setConfig(String name, String value) {
        CONFIG.put(name, value);
    }

    /**
     * Answers the device's query id, the same on every call on this install.
     */
    public static void getQueryID(Context context, String channel, String appName, int type, final Listener listener) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("shuzilm_core", Context.MODE_PRIVATE);
        String id = sp.getString("query_id", null);
        if (id == null) {
            id = "D" + UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("query_id", id).apply();
        }
        final String queryId = id;
        MAIN.post(() -> listener.handler(queryId));
    }

    /**
     * Answers the device label: an empty JSON object, as no risk label is known.
     */
    public static void getDeviceLabel(int type, final Listener listener) {
        MAIN.post(() -> listener.handler("{}"));
    }
}
