// Stand-in for the Pangle DJX drama SDK (not served): model.DJXDramaUnlockAdMode.
package com.bytedance.sdk.djx.model;

/**
 * Who shows the ad that unlocks episodes: in the common mode, the SDK.
 */
public enum DJXDramaUnlockAdMode {
    MODE_COMMON
}
