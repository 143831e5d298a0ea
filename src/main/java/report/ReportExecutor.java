/*
 * Collects app, device, network, screen and storage values into one string map and passes it to
 * the callback on the calling thread, once per call. Nothing is cached, so each call reads current
 * values.
 */
package report;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Map;

import app.http.DeviceInfo;
import app.tracking.SdkManager;
import common.AppContext;
import network.NetworkUtils;

/**
 * Gathers the device report (tracked as {@code b_device_info_report}) and hands it to the
 * callback. Runs on the caller's thread; SdkManager runs it on a PriorityThread.
 */
public final class ReportExecutor {

    private ReportExecutor() {
    }

    public static void report(SdkManager.DataCallback callback) {
        // A null callback returns before any device value is read.
        if (callback == null) {
            return;
        }
        // The app-wide context supplies the display metrics and the network and storage lookups.
        Context context = AppContext.getContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Map<String, String> info = new HashMap<>();
        info.put("package_name", DeviceInfo.getPackageName());
        info.put("version_name", DeviceInfo.getAppVersion());
        info.put("channel", DeviceInfo.getChannel());
        info.put("brand", DeviceInfo.getBrand());
        info.put("model", DeviceInfo.getModel());
        info.put("manufacturer", DeviceInfo.getManufacturer());
        info.put("os_version", DeviceInfo.getAndroidVersion());
        info.put("android_id", DeviceInfo.getSdkId());
        info.put("device_token", DeviceInfo.getDeviceToken());
        info.put("operator", DeviceInfo.getOperatorName());
        info.put("network_type", NetworkUtils.getNetworkType(context));
        // Width and height in pixels, for example 1080 and 2400 give "1080x2400".
        info.put("screen", metrics.widthPixels + "x" + metrics.heightPixels);
        info.put("density", String.valueOf(metrics.density));
        info.put("storage_total", DeviceInfo.getTotalStorageSize(context));
        info.put("storage_available", DeviceInfo.getAvailableStorageSize(context));
        // The map is new on each call and handed over complete; nothing is added after the
        // callback.
        callback.onResult(info);
    }
}
