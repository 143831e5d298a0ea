// Stand-in for the Pangle (CSJ) ad SDK (not served): com.bytedance.sdk.openadsdk.TTDrawFeedAd.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * One self-rendered draw (full-screen feed video) ad.
 */
public class TTDrawFeedAd extends TTFeedAd {

    private boolean canInterruptVideoPlay;

    TTDrawFeedAd(Context context) {
        super(context);
    }

    public void setCanInterruptVideoPlay(boolean canInterruptVideoPlay) {
        this.canInterruptVideoPlay = canInterruptVideoPlay;
    }
}
