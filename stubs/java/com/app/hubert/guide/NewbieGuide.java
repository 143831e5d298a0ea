/*
 * Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide, not served): the entry point of the
 * guide overlays.
 */
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

/** Starts a guide over an activity: {@code NewbieGuide.with(activity).setLabel(..)...show()}. */
public class NewbieGuide {

    private NewbieGuide() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
