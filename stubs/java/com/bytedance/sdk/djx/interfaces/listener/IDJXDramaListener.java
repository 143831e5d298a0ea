// Stand-in for the Pangle DJX drama SDK (not served): interfaces.listener.IDJXDramaListener.
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.Map;

/**
 * Events of the drama detail (episode player) widget: the playing events, where a page is an
 * episode.
 */
public abstract class IDJXDramaListener extends IDJXListener {

    /** The detail widget went on to another drama; it plays one drama only, so never. */
    public void onDramaSwitch(Map<String, Object> map) {
    }
}
