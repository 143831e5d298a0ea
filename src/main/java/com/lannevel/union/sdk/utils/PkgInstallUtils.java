package com.lannevel.union.sdk.utils;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.lannevel.union.sdk.AdUnionTool;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import ad.fullscreen.AdInfo;

/**
 * What the mediation knows about the apps its ads advertise: the ad last shown for each package,
 * which packages were downloaded, and whether a package is installed.
 */
public final class PkgInstallUtils {
    private static final Pattern PACKAGE_NAME = Pattern.compile("[a-zA-Z][\\w]*(\\.[a-zA-Z_][\\w]*)+");
    private static final Map<String, AdInfo> SHOWN_ADS = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> DOWNLOADS = new ConcurrentHashMap<>();

    /**
     * Whether the package a network reported for its ad is a real package name.
     */
    public static boolean isMatchPkgName(String pkgName, String source) {
        return !TextUtils.isEmpty(source) && !TextUtils.isEmpty(pkgName) && PACKAGE_NAME.matcher(pkgName).matches();
    }

    /**
     * Keeps the ad shown for the package.
     */
    public static void cacheAdInfoList(String pkgName, AdInfo adInfo) {
        if (!TextUtils.isEmpty(pkgName) && adInfo != null) {
            SHOWN_ADS.put(pkgName, adInfo);
        }
    }

    /**
     * Marks the package's apk as downloaded (or not).
     */
    public static void cacheDownloadInfo(String pkgName, boolean downloaded) {
        if (!TextUtils.isEmpty(pkgName)) {
            DOWNLOADS.put(pkgName, downloaded);
        }
    }

    public static boolean isAPKInstalled(String pkgName) {
        if (TextUtils.isEmpty(pkgName) || AdUnionTool.getAdTool() == null) {
            return false;
        }
        try {
            AdUnionTool.getAdTool().getContext().getPackageManager().getPackageInfo(pkgName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
