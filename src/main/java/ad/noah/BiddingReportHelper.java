package ad.noah;

import ad.fullscreen.AdInfo;

/**
 * Keeps the ad behind a first click on a Noah app ad under the app's package, as the other loaders
 * do, so a later install of the package can be traced back to the ad.
 */
public final class BiddingReportHelper {

    private BiddingReportHelper() {
    }

    public static void reportBiddingClick(String pkgName, AdInfo adInfo) {
        GdtAdLoader.cacheAdInfo(pkgName, adInfo);
    }
}
