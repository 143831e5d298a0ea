package com.lannevel.adx.sdk.tracker.report.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The ad SDK's own key/value store (one SharedPreferences file, "liquid_ad_sp"): the ad config, its
 * counters and times, and the download records.
 */
public final class SharedPreferencesHelper {
    private static volatile SharedPreferencesHelper instance;
    private final SharedPreferences preferences;

    private SharedPreferencesHelper(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("liquid_ad_sp", Context.MODE_PRIVATE);
    }

    public static SharedPreferencesHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (SharedPreferencesHelper.class) {
                if (instance == null) {
                    instance = new SharedPreferencesHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns "" when the key is not stored.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public int getInteger(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInteger(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Stores the map as one JSON object under the key.
     */
    public void putHashMap(String key, HashMap<String, String> map) {
        putString(key, new JSONObject(map).toString());
    }
}
