// Stand-in for the GDT (Tencent 优量汇) ad SDK (not served): com.qq.e.ads.nativ.NativeADEventListener.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

/**
 * Show and click events of a bound self-rendered ad.
 */
public interface NativeADEventListener {

    void onADExposed();

    void onADClicked();

    void onADError(AdError error);

    void onADStatusChanged();
}
