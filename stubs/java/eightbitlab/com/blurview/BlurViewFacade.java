/*
 * Stand-in for BlurView (com.github.Dimezis:BlurView 3.x, not served): the settings of a set-up
 * BlurView.
 */
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

/** Settings of a blur, returned by {@link BlurView#setupWith(BlurTarget)}. */
public interface BlurViewFacade {

    /** Drawn under the target's content, for areas it leaves transparent. */
    BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable);

    /** Blur radius in px. */
    BlurViewFacade setBlurRadius(float radius);
}
