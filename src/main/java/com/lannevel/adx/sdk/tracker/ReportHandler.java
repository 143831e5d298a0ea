package com.lannevel.adx.sdk.tracker;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Sink of the ad SDK's named events (shows, clicks, rewards, loads, config results). The events
 * have no service to go to here, so each one is written to the log with its parameters.
 */
public final class ReportHandler {
    private static final String TAG = "LiquidReport";

    public static void onEvent(String event, Map<String, String> params) {
        Log.d(TAG, event + " " + (params == null ? "{}" : params.toString()));
    }

    /**
     * SDK life-cycle events (init results of the ad networks).
     */
    public static void onCoreEvent(String event, HashMap<String, String> params) {
        onEvent("core_" + event, params);
    }
}
