// Stand-in for the Noah ad SDK (not served): com.noah.api.NoahSdkConfig.
package com.noah.api;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;
import java.util.List;

/**
 * App key and device-data hooks of {@link NoahSdk#init}.
 */
public final class NoahSdkConfig {

    /**
     * Lets the app answer the SDK's device-data queries itself.
     */
    public interface NoahOuterSettings {

        byte[] getHardwareAddress(NetworkInterface networkInterface);

        String getMacAddress(WifiInfo wifiInfo);

        List<PackageInfo> getInstalledPackages(PackageManager packageManager, int flags);

        String getImei(TelephonyManager telephonyManager);

        String getImei(TelephonyManager telephonyManager, int slotIndex);

        String getDeviceId(TelephonyManager telephonyManager);

        String getDeviceId(TelephonyManager telephonyManager, int slotIndex);

        String getOAID();

        String getOAID2();

        boolean grantOaidPermission();
    }

    public final String appKey;
    public final NoahOuterSettings outerSettings;

    private NoahSdkConfig(Builder builder) {
        appKey = builder.appKey;
        outerSettings = builder.outerSettings;
    }

    public static final class Builder {
        private String appKey;
        private NoahOuterSettings outerSettings;

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setOuterSettings(NoahOuterSettings outerSettings) {
            this.outerSettings = outerSettings;
            return this;
        }

        public NoahSdkConfig build() {
            return new NoahSdkConfig(this);
        }
    }
}
