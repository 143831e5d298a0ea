package com.lannevel.union.sdk.utils;

import com.lannevel.adx.sdk.AdTool;

/**
 * Whether a network may handle app downloads (install reminders of downloaded apks): not when the
 * ad config keeps the networks from device data or does not support that network.
 */
public final class DownloadUtils {

    public static boolean isSourceAllowed(String source) {
        if (AdTool.getAdTool() == null) {
            return false;
        }
        return !AdTool.getAdTool().getAdxManager().isForbidPerm()
                && !AdTool.getAdTool().getAdxManager().getNotSupportSdkList().contains(source);
    }
}
