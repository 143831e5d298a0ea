// Stand-in for the Pangle DJX drama SDK (not served): IDJXWidget.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

/**
 * A DJX widget: the fragment to show, and playing controls.
 */
public interface IDJXWidget {

    Fragment getFragment();

    /** Moves the current episode to {@code time} seconds. */
    void seekTo(long time);

    /** Detail widget: plays the given 1-based episode. */
    void setCurrentDramaIndex(int index);

    /** Stops playing for good. */
    void destroy();
}
