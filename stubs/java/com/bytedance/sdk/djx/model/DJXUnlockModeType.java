// Stand-in for the Pangle DJX drama SDK (not served): model.DJXUnlockModeType.
package com.bytedance.sdk.djx.model;

/**
 * Which episodes an unlock covers: those following the locked one.
 */
public enum DJXUnlockModeType {
    UNLOCKTYPE_CONTINUES
}
