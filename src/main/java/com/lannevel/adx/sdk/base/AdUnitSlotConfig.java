package com.lannevel.adx.sdk.base;

import org.json.JSONObject;

/**
 * The ADX's unit-slot config (the opened reply of the slot config request).
 */
public final class AdUnitSlotConfig {
    private final JSONObject data;

    private AdUnitSlotConfig(JSONObject data) {
        this.data = data;
    }

    /**
     * Returns null when the text is not a config.
     */
    public static AdUnitSlotConfig instance(String json) {
        try {
            JSONObject data = new JSONObject(json).optJSONObject("data");
            return data == null ? null : new AdUnitSlotConfig(data);
        } catch (Exception e) {
            return null;
        }
    }
}
