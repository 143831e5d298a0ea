// Stand-in for the Pangle (CSJ) ad SDK (not served): com.bytedance.sdk.openadsdk.TTAdManager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Makes the loaders of ads.
 */
public class TTAdManager {

    TTAdManager() {
    }

    /**
     * A loader whose ads' views are made in the given context.
     */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
