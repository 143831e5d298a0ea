/*
 * Both public methods search the current activity's decor view for the tag and detach only the
 * first matching view they find. Nothing happens when there is no activity, window or tagged view.
 */
package com.lannevel.union.sdk.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Removes the mediation's tip views (tagged {@link #CLICK_VIEW_TIPS}, {@link #FULL_COUNTDOWN_TIPS})
 * from the current activity once they are no longer needed.
 */
public final class ViewUtils {
    private static final String CLICK_VIEW_TIPS = "union_click_view_tips";
    private static final String FULL_COUNTDOWN_TIPS = "union_full_countdown_tips";

    public static void removeClickViewTips() {
        removeTagged(CLICK_VIEW_TIPS);
    }

    public static void removeFullCountdownViewTips() {
        removeTagged(FULL_COUNTDOWN_TIPS);
    }

    private static void removeTagged(String tag) {
        Activity activity = UnionActivityUtils.getInstance().getCurrentActivity();
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        final View tip = activity.getWindow().getDecorView().findViewWithTag(tag);
        if (tip != null && tip.getParent() instanceof ViewGroup) {
            // Removal is posted so it runs on the view's UI thread. The parent is checked again
            // because the view may already be detached by the time the post runs.
            tip.post(() -> {
                if (tip.getParent() instanceof ViewGroup) {
                    ((ViewGroup) tip.getParent()).removeView(tip);
                }
            });
        }
    }
}
