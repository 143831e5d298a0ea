// Stand-in for the GDT (Tencent 优量汇) ad SDK (not served): com.qq.e.ads.dfa.IGDTApkListener.
package com.qq.e.ads.dfa;

import com.qq.e.comm.util.AdError;

/**
 * Receives the apks GDT ads downloaded and that wait for install.
 */
public interface IGDTApkListener {

    void onApkLoad(GDTApk apk);

    void onError(AdError error);
}
