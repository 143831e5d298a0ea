// Stand-in for the Sigmob (WindAd) SDK (not served): com.sigmob.windad.WindCustomController.
package com.sigmob.windad;

import android.content.pm.PackageInfo;
import android.location.Location;

import java.util.List;

/**
 * Lets the app decide which device data the SDK may read; the app overrides what it wants.
 */
public abstract class WindCustomController {

    public boolean isCanUseLocation() {
        return true;
    }

    public Location getLocation() {
        return null;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getDevImei() {
        return null;
    }

    public String getDevSimOperatorName() {
        return null;
    }

    public String getDevSimOperatorCode() {
        return null;
    }

    public boolean isCanUseSimOperator() {
        return true;
    }

    public boolean isCanUseOaid() {
        return true;
    }

    public String getDevOaid() {
        return null;
    }

    public boolean isCanUseAppList() {
        return true;
    }

    public List<PackageInfo> getInstallPackageInfoList() {
        return null;
    }

    public String getAndroidId() {
        return null;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }
}
