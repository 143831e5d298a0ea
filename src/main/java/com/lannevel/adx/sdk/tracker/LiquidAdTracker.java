package com.lannevel.adx.sdk.tracker;

import com.lannevel.adx.sdk.LiquidAdSlot;
import com.lannevel.adx.sdk.entity.AdItem;

import java.util.HashMap;

/**
 * Events of the ADX request layer (requests, fills, errors, config and control replies,
 * installs), each sent through {@link ReportHandler}.
 */
public final class LiquidAdTracker {

    /**
     * A request for the slot is about to go out.
     */
    public static void realSlot(LiquidAdSlot slot, String source) {
        HashMap<String, String> params = new HashMap<>();
        params.put("slot_id", String.valueOf(slot.getSlotId()));
        params.put("unit_id", String.valueOf(slot.getUnitId()));
        params.put("dsp", String.valueOf(source));
        ReportHandler.onEvent("liquid_request", params);
    }

    public static void fill(AdItem.Bid bid) {
        ReportHandler.onEvent("liquid_fill", bidParams(bid));
    }

    public static void error(long slotId, int code, String msg) {
        HashMap<String, String> params = new HashMap<>();
        params.put("slot_id", String.valueOf(slotId));
        params.put("code", String.valueOf(code));
        params.put("msg", String.valueOf(msg));
        ReportHandler.onEvent("liquid_error", params);
    }

    /**
     * status: 0 request sent, 1 success, -1 failure.
     */
    public static void appControl(int status, String result) {
        ReportHandler.onEvent("liquid_app_control", statusParams(status, result));
    }

    /**
     * status: 0 request sent, 1 success, 2 unusable reply, -1 failure.
     */
    public static void config(int status, String result) {
        ReportHandler.onEvent("liquid_config", statusParams(status, result));
    }

    /**
     * status: 0 request sent, 1 success, 2 error reply, 3 empty reply, -1 failure.
     */
    public static void adSlotConfig(int status, String result) {
        ReportHandler.onEvent("liquid_slot_config", statusParams(status, result));
    }

    /**
     * The launch count sent with the config request.
     */
    public static void getOaid(int launchCount) {
        HashMap<String, String> params = new HashMap<>();
        params.put("lc", String.valueOf(launchCount));
        ReportHandler.onEvent("liquid_launch", params);
    }

    /**
     * An app advertised by the bid was installed; type "0" splash, "1" feed.
     */
    public static void installed(AdItem.Bid bid, boolean installed, String type) {
        HashMap<String, String> params = bidParams(bid);
        params.put("installed", String.valueOf(installed));
        params.put("type", type);
        ReportHandler.onEvent("liquid_installed", params);
    }

    private static HashMap<String, String> statusParams(int status, String result) {
        HashMap<String, String> params = new HashMap<>();
        params.put("status", String.valueOf(status));
        params.put("result", String.valueOf(result));
        return params;
    }

    private static HashMap<String, String> bidParams(AdItem.Bid bid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("slot_id", String.valueOf(bid.getSlotId()));
        params.put("unit_id", String.valueOf(bid.getUnit_id()));
        params.put("bid_id", String.valueOf(bid.getId()));
        params.put("dsp", String.valueOf(bid.getDsp()));
        return params;
    }
}
