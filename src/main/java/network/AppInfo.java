package network;

import android.content.Context;

import common.AppContext;

/**
 * The app's display name as the SDKs report it; {@link #label} keeps it once read.
 */
public final class AppInfo {

    public static String label;

    private AppInfo() {
    }

    public String getAppName() {
        if (label == null) {
            Context context = AppContext.getContext();
            label = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        }
        return label;
    }

    public static class Holder {
        public static final AppInfo INSTANCE = new AppInfo();
    }
}
