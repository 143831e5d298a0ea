package com.lannevel.union.sdk.hz;

import android.text.TextUtils;

import com.lannevel.adx.sdk.tracker.ReportHandler;

import java.util.HashMap;

/**
 * Install attribution: told the package of each app ad when it shows.
 */
public final class Ak {

    public static void c(String pkg) {
        if (TextUtils.isEmpty(pkg)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("pkg", pkg);
        ReportHandler.onEvent("ad_show_pkg", params);
    }
}
