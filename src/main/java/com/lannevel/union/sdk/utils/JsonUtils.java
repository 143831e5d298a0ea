package com.lannevel.union.sdk.utils;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * Bundles as JSON text for reports.
 */
public final class JsonUtils {

    /**
     * "{}" for a null bundle; values are written as text.
     */
    public static String getJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                try {
                    json.put(key, String.valueOf(bundle.get(key)));
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
        return json.toString();
    }
}
