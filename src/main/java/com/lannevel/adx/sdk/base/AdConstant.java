package com.lannevel.adx.sdk.base;

/**
 * Size options of express (template) ads.
 */
public final class AdConstant {
    /** Request express ads as wide as the screen. */
    public static boolean isAdFullWidth = false;
    /** Let express ads pick their own height. */
    public static boolean isAdAutoHeight = true;
}
