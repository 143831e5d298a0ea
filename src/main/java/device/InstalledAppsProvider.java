package device;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Package names of the apps installed on the device, for the ad networks that target or skip apps
 * already installed.
 */
public final class InstalledAppsProvider {

    private static final InstalledAppsProvider INSTANCE = new InstalledAppsProvider();

    private InstalledAppsProvider() {
    }

    public static InstalledAppsProvider getInstance() {
        return INSTANCE;
    }

    public List<String> getInstalledPackages(Context context) {
        List<String> names = new ArrayList<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            names.add(info.packageName);
        }
        return names;
    }
}
