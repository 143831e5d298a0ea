// Stand-in for the GDT (Tencent 优量汇) ad SDK (not served): com.qq.e.ads.nativ.NativeUnifiedAD. No
// network: a load answers once on the main looper with one ad at a fixed price.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.StandInAds;

import java.util.Collections;

/**
 * Loads self-rendered (native) ads of a position.
 */
public class NativeUnifiedAD {

    private final Context context;
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadData(int count) {
        final NativeUnifiedADData ad = new NativeUnifiedADData();
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onADLoaded(Collections.singletonList(ad));
                }
            }
        });
    }
}
