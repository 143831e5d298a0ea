// Stand-in for the GDT (Tencent 优量汇) ad SDK (not served): com.qq.e.ads.dfa.GDTApkManager. The
// stand-in's ads download nothing, so there is never an apk waiting for install.
package com.qq.e.ads.dfa;

import android.content.Context;

/**
 * Lists and installs the apks GDT ads downloaded.
 */
public class GDTApkManager {

    private final Context context;
    private final IGDTApkListener listener;

    public GDTApkManager(Context context, IGDTApkListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Reports each downloaded apk to the listener; there are none.
     */
    public void loadGDTApk() {
    }

    /**
     * Installs a downloaded apk; there are none.
     */
    public void startInstall(GDTApk apk) {
    }
}
