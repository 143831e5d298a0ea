// Stand-in for the GDT (Tencent 优量汇) ad SDK (not served): com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo.
package com.qq.e.ads.nativ;

/**
 * Registration facts of an app ad's app.
 */
public class NativeUnifiedADAppMiitInfo {

    private final String appName;

    NativeUnifiedADAppMiitInfo(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }
}
