package com.lannevel.union.sdk.utils;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.base.GlobalConfig;
import com.lannevel.union.sdk.UnionAdSlot;

import org.json.JSONObject;

import java.util.UUID;

/**
 * The custom data a reward ad carries to the network's server-side reward callback.
 */
public final class ExtraParamsUtils {

    /**
     * JSON: app id, slot, unit, device and a new transaction id ("transUuid").
     */
    public static String getExtraParams(String appId, UnionAdSlot slot) {
        JSONObject json = new JSONObject();
        try {
            json.put("appId", appId);
            json.put("slotId", slot == null ? 0 : slot.getSlotId());
            json.put("unitId", slot == null ? "" : slot.getUnitId());
            json.put("deviceId", AdTool.getAdTool() == null ? "" : GlobalConfig.getDeviceId(AdTool.getAdTool().getContext()));
            json.put("transUuid", UUID.randomUUID().toString());
        } catch (Exception e) {
            e.getMessage();
        }
        return json.toString();
    }
}
