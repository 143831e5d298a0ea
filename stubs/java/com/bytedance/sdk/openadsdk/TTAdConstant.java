// Stand-in for the Pangle (CSJ) ad SDK (not served): com.bytedance.sdk.openadsdk.TTAdConstant.
package com.bytedance.sdk.openadsdk;

/**
 * SDK constants.
 */
public final class TTAdConstant {

    /** Interaction type of an ad whose click opens a landing page. */
    public static final int INTERACTION_TYPE_LANDING_PAGE = 3;
    /** Interaction type of an ad whose click downloads an app. */
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    private TTAdConstant() {
    }
}
