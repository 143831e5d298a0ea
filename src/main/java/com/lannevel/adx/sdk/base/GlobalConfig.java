package com.lannevel.adx.sdk.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.lannevel.adx.sdk.AdTool;

/**
 * Device and app ids the ad networks ask for. Android no longer hands apps the IMEI or the MAC
 * address, and no OAID provider is part of the ad SDK, so those come back empty.
 */
public final class GlobalConfig {

    public static String getPackName(Context context) {
        return context.getPackageName();
    }

    /**
     * The Android id.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getOAID() {
        return "";
    }

    public static String getImei() {
        return "";
    }

    public static String getAndroidId() {
        return getDeviceId(AdTool.getAdTool() == null ? null : AdTool.getAdTool().getContext());
    }

    public static String getMac() {
        return "";
    }
}
