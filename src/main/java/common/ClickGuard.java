package common;

import android.os.SystemClock;

/**
 * Tells a too-quick repeat click from a real one: a click within 500 ms of the last accepted click
 * (of the same view, for the id form) is a repeat.
 */
public final class ClickGuard {

    private static final long MIN_INTERVAL_MS = 500;
    private static final int NO_ID = Integer.MIN_VALUE;

    private static long lastClickTime;
    private static int lastClickId = NO_ID;

    private ClickGuard() {
    }

    /**
     * True when any click was accepted less than 500 ms ago.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        lastClickId = NO_ID;
        return false;
    }

    /**
     * True when the view with this id was accepted less than 500 ms ago; a click on another view is
     * never a repeat.
     */
    public static synchronized boolean isFastClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickId == viewId && lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        lastClickId = viewId;
        return false;
    }
}
