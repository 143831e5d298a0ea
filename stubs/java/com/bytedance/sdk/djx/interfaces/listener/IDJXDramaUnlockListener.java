// Stand-in for the Pangle DJX drama SDK (not served): interfaces.listener.IDJXDramaUnlockListener.
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;

import java.util.Map;

/**
 * Asked by the detail widget before it plays an episode past the free ones.
 */
public interface IDJXDramaUnlockListener {

    /** The episode {@code drama.index} is locked: answer through the callback how to unlock it. */
    void unlockFlowStart(DJXDrama drama, UnlockCallback callback, Map<String, ?> map);

    /** Only in the custom-ad unlock mode, which the stand-in does not have. */
    void showCustomAd(DJXDrama drama, CustomAdCallback callback);

    /** The unlock is over; {@code errorStatus} is null when the episodes were unlocked. */
    void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus errorStatus, Map<String, ?> map);

    interface UnlockCallback {

        void onConfirm(DJXDramaUnlockInfo info);
    }

    /** The result channel of a custom ad. */
    interface CustomAdCallback {
    }

    /** Why an unlock failed. The stand-in's unlock does not fail, so there are no values. */
    enum UnlockErrorStatus {
    }
}
