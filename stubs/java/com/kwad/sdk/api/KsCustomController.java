// Stand-in for the Kuaishou ad SDK (not served): com.kwad.sdk.api.KsCustomController.
package com.kwad.sdk.api;

import java.util.List;

/**
 * Lets the app decide which device data the SDK may read; the app overrides what it wants.
 */
public abstract class KsCustomController {

    public boolean canReadLocation() {
        return true;
    }

    public boolean canUsePhoneState() {
        return true;
    }

    public boolean canUseOaid() {
        return true;
    }

    public boolean canUseMacAddress() {
        return true;
    }

    public boolean canUseNetworkState() {
        return true;
    }

    public boolean canReadInstalledPackages() {
        return true;
    }

    public String getOaid() {
        return null;
    }

    public String getImei() {
        return null;
    }

    public String getAndroidId() {
        return null;
    }

    public String getMacAddress() {
        return null;
    }

    public List<String> getInstalledPackages() {
        return null;
    }
}
