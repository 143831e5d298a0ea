package com.lannevel.union.sdk.utils;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.tracker.report.util.SharedPreferencesHelper;

/**
 * Counts the reward and full-screen ads shown (kept as "liquid_ad_count", which the config request
 * reports).
 */
public final class UnionRewardAdCountUtils {

    public static synchronized void addRewardAdCount() {
        if (AdTool.getAdTool() == null) {
            return;
        }
        SharedPreferencesHelper prefs = SharedPreferencesHelper.getInstance(AdTool.getAdTool().getContext());
        prefs.putInteger("liquid_ad_count", prefs.getInteger("liquid_ad_count", 0) + 1);
    }
}
