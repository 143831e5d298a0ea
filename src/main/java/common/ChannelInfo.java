/*
 * The first call that can reach a context reads the meta-data and caches the result in a static
 * field, so later calls skip the package manager. Synchronization keeps concurrent first calls
 * from reading twice. With no context at all, "official" is returned without being cached, so a
 * later call can still read the real value.
 */
package common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * The distribution channel the build was packed for ("baidu", "vivo", "oppo", ...), read once from
 * the application meta-data "CHANNEL". Builds without it report "official".
 */
public final class ChannelInfo {

    private static final String META_KEY = "CHANNEL";
    private static final String DEFAULT_CHANNEL = "official";
    private static String channel;

    private ChannelInfo() {
    }

    public static synchronized String getChannel(Context context) {
        if (channel != null) {
            return channel;
        }
        String value = null;
        Context ctx = context != null ? context : AppContext.getContext();
        if (ctx != null) {
            try {
                ApplicationInfo info = ctx.getPackageManager()
                        .getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                if (metaData != null) {
                    Object raw = metaData.get(META_KEY);
                    // String.valueOf keeps non-string meta-data usable; for example, a numeric
                    // value 1001 becomes "1001".
                    value = raw == null ? null : String.valueOf(raw);
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
            // A missing or empty value, or a failed read, caches "official" for the rest of the
            // process.
            channel = TextUtils.isEmpty(value) ? DEFAULT_CHANNEL : value;
            return channel;
        }
        return DEFAULT_CHANNEL;
    }
}
