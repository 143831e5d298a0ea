package com.dalnora.pack.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import ui.anim.BounceInterpolator;

/**
 * Draws the eye to a view.
 */
public class ViewUtil {

    /**
     * Makes the view hop twice, rest, and do so again, until its animation is cleared.
     */
    public static void shake(View view) {
        float height = -8 * view.getResources().getDisplayMetrics().density;
        TranslateAnimation hop = new TranslateAnimation(0, 0, 0, height);
        hop.setInterpolator(new BounceInterpolator());
        hop.setDuration(1600);
        hop.setRepeatCount(Animation.INFINITE);
        view.startAnimation(hop);
    }
}
