package com.dalnora.pack.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import common.ActivityStack;

/**
 * Status bar helpers: its height, its colour on the activity in front, and showing it again on a
 * full-screen window.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * The status bar height in px from the system dimension, 0 when the system has none.
     */
    public static int getStatusBarHeight(Activity activity) {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Colours the status bar of the activity in front (ActivityStack); does nothing before an
     * activity has resumed.
     */
    public static void setStatusBarColor(int color) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Shows the status bar on a window that hid it (full screen), e.g. before a login SDK's own
     * screens.
     */
    public static void applyStatusBar(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
