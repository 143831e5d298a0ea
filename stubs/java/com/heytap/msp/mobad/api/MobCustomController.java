// Stand-in for the Oppo (heytap) mob ad SDK (not served): com.heytap.msp.mobad.api.MobCustomController.
package com.heytap.msp.mobad.api;

/**
 * Lets the app decide which device data the SDK may read; the app overrides what it wants.
 */
public abstract class MobCustomController {

    /**
     * A location the app hands to the SDK.
     */
    public interface LocationProvider {
    }

    public boolean alist() {
        return true;
    }

    public String getAndroidId() {
        return null;
    }

    public String getDevImei() {
        return null;
    }

    public String getMacAddress() {
        return null;
    }

    public LocationProvider getLocation() {
        return null;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }
}
