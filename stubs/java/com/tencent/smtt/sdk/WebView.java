// Stand-in for the Tencent X5 browser SDK (not served): com.tencent.smtt.sdk.WebView, only its crash-info query.
package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * The X5 WebView. The stand-in has no X5 core, so it has no crash information to add.
 */
public class WebView {

    private WebView() {
    }

    /**
     * Extra crash information of the X5 core; empty, as no X5 core is loaded.
     */
    public static String getCrashExtraMessage(Context context) {
        return "";
    }
}
