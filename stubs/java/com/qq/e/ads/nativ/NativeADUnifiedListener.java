// Stand-in for the GDT (Tencent 优量汇) ad SDK (not served): com.qq.e.ads.nativ.NativeADUnifiedListener.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * Outcome of {@link NativeUnifiedAD#loadData}.
 */
public interface NativeADUnifiedListener {

    void onADLoaded(List<NativeUnifiedADData> ads);

    void onNoAD(AdError error);
}
