// Stand-in for the GDT (Tencent 优量汇) ad SDK (not served): com.qq.e.ads.dfa.GDTApk.
package com.qq.e.ads.dfa;

/**
 * An apk a GDT ad downloaded.
 */
public class GDTApk {

    private final String packageName;
    private final String appName;
    private final String logoUrl;
    private final String title;
    private final String desc;

    GDTApk(String packageName, String appName, String logoUrl, String title, String desc) {
        this.packageName = packageName;
        this.appName = appName;
        this.logoUrl = logoUrl;
        this.title = title;
        this.desc = desc;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
