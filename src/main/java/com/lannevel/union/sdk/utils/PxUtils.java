package com.lannevel.union.sdk.utils;

import android.content.Context;

/**
 * Dp to pixels.
 */
public final class PxUtils {

    public static int dpToPx(Context context, int dp) {
        // For example, 10 dp at density 2.75 is 27.5, which rounds to 28 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
