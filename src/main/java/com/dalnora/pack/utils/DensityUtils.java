package com.dalnora.pack.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to px conversion and screen width, all in whole pixels. The forms without a Context use the
 * system display metrics.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp(float dp) {
        return toPx(Resources.getSystem(), dp);
    }

    public static int dp(Context context, float dp) {
        return toPx(context.getResources(), dp);
    }

    public static int dp2px(float dp) {
        return dp(dp);
    }

    public static int dp2px(Context context, float dp) {
        return dp(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The widest a popup may be: the screen width.
     */
    public static int getMaxWidth(Context context) {
        return getScreenWidth(context);
    }

    private static int toPx(Resources resources, float dp) {
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }
}
