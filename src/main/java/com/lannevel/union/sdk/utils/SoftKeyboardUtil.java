/*
 * One shared instance keeps at most one global-layout listener, on the decor view of the current
 * activity. Start always detaches the previous listener before attaching a new one, and stop
 * detaches it and clears both fields. Both methods are synchronized, so the view and the listener
 * always change together.
 */
package com.lannevel.union.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * While an ad shows, watches the current activity and closes the soft keyboard if it opens over
 * the ad.
 */
public final class SoftKeyboardUtil {
    private static final SoftKeyboardUtil INSTANCE = new SoftKeyboardUtil();

    private View watchedView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public static SoftKeyboardUtil getInstance() {
        return INSTANCE;
    }

    public synchronized void startCheckKeyboardStatus() {
        // Detaching first keeps repeated start calls, such as one per ad, from piling up
        // listeners.
        stopCheckKeyboardStatus();
        Activity activity = UnionActivityUtils.getInstance().getCurrentActivity();
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        final View decor = activity.getWindow().getDecorView();
        // This runs after every layout pass of the window, including when the keyboard opens or
        // closes.
        layoutListener = () -> {
            Rect visible = new Rect();
            decor.getWindowVisibleDisplayFrame(visible);
            // For example, with a root height of 2000 and a visible bottom of 1200, 800 px are
            // covered, which is more than 500, so the keyboard is hidden. A 100 px bar stays under
            // the threshold.
            int height = decor.getRootView().getHeight();
            // The keyboard covers more than a quarter of the window.
            if (height > 0 && height - visible.bottom > height / 4) {
                InputMethodManager manager = (InputMethodManager) decor.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null) {
                    manager.hideSoftInputFromWindow(decor.getWindowToken(), 0);
                }
            }
        };
        decor.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // The view is kept so that stop removes the listener from the same observer even after the
        // current activity has changed.
        watchedView = decor;
    }

    public synchronized void stopCheckKeyboardStatus() {
        if (watchedView != null && layoutListener != null) {
            watchedView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        watchedView = null;
        layoutListener = null;
    }
}
