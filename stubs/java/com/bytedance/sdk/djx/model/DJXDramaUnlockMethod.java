// Stand-in for the Pangle DJX drama SDK (not served): model.DJXDramaUnlockMethod.
package com.bytedance.sdk.djx.model;

/**
 * How the user unlocks episodes: by watching an ad.
 */
public enum DJXDramaUnlockMethod {
    METHOD_AD
}
