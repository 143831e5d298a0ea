/*
 * Every public check goes through activeNetwork, which asks ConnectivityManager for the active
 * NetworkInfo. isNetworkConnected is an alias of isNetworkAvailable, and getNetworkType maps the
 * same info to a short label.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import common.AppContext;

/**
 * Network state from ConnectivityManager. A null context falls back to the application context.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    private static NetworkInfo activeNetwork(Context context) {
        Context ctx = context != null ? context : AppContext.getContext();
        ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager gives null, which both callers treat as offline.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // An active network that is still connecting counts as unavailable.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * "wifi", "mobile", another lower-case type name ("ethernet", ...) or "none" when offline.
     */
    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_MOBILE:
                return "mobile";
            default:
                // String.valueOf turns a null type name into "null"; toLowerCase uses the default
                // locale.
                return String.valueOf(info.getTypeName()).toLowerCase();
        }
    }
}
