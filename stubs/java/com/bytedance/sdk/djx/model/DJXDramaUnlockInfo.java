// Stand-in for the Pangle DJX drama SDK (not served): model.DJXDramaUnlockInfo.
package com.bytedance.sdk.djx.model;

/**
 * The answer to an unlock request: unlock {@code lockSet} episodes (at least the locked one) of the
 * drama. The stand-in shows no unlock dialog and no ad, so the method, dialog and price arguments
 * change nothing.
 */
public class DJXDramaUnlockInfo {

    private final int lockSet;

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean showDialog,
                              String price, boolean escapeDialog, DJXUnlockModeType modeType) {
        this.lockSet = lockSet;
    }

    public int getLockSet() {
        return lockSet;
    }
}
