package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.lannevel.adx.sdk.AdTool;

/**
 * Device state the ADX requests report: network ("np"), battery saver ("bs"), proxy ("rp") and
 * debugging ("ds").
 */
public final class DeviceInfo {
    /**
     * Set once a config reply has come.
     */
    public static boolean configReady;

    /**
     * Whether the device is online.
     */
    public static boolean isNetworkPermitted() {
        Context context = AdTool.getAdTool() == null ? null : AdTool.getAdTool().getContext();
        ConnectivityManager manager = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Whether battery saver is on.
     */
    public static boolean isBsEnabled(Context context) {
        PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return manager != null && manager.isPowerSaveMode();
    }

    /**
     * Whether an HTTP proxy is set.
     */
    public static boolean isProxyEnabled(Context context) {
        return !TextUtils.isEmpty(System.getProperty("http.proxyHost"));
    }

    /**
     * "1" when USB debugging is on, else "0".
     */
    public static String getDeviceStatus(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1 ? "1" : "0";
    }
}
