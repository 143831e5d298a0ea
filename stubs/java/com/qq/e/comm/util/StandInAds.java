// Stand-in for the GDT (Tencent 优量汇) ad SDK (not served): what the stand-in's ad objects share,
// no part of the real SDK. No network: every ad has a fixed price and renders as a plain view.
package com.qq.e.comm.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Price, main-thread posting and the plain "广告" view of the GDT stand-in.
 */
public final class StandInAds {

    /** Price of every ad, in cents. */
    public static final int ECPM = 1000;
    /** Length of the stand-in's videos, in milliseconds. */
    public static final int VIDEO_DURATION_MS = 15000;
    /** Test switch: reward video loads of these position ids answer "no ad". Empty unless a test fills it. */
    public static final Set<String> NO_AD_POS_IDS = new CopyOnWriteArraySet<>();
    /** Error code of a "no ad" answer. */
    public static final int ERROR_NO_AD = 5004;

    private StandInAds() {
    }

    /**
     * Runs the task later on the main looper.
     */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /**
     * A "广告" label centred in a frame.
     */
    public static TextView label(Context context) {
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(Color.parseColor("#66BB6A"));
        label.setGravity(Gravity.CENTER);
        return label;
    }

    /**
     * Fills the frame with the plain ad view.
     */
    public static void fill(ViewGroup frame) {
        frame.setBackgroundColor(Color.parseColor("#66BB6A"));
        frame.addView(label(frame.getContext()), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Runs the task (on the main looper) once the view is attached to a window, or at once when it
     * already is.
     */
    public static void whenAttached(View view, final Runnable task) {
        if (view.isAttachedToWindow()) {
            post(task);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                post(task);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
