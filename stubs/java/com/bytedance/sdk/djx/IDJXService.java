// Stand-in for the Pangle DJX drama SDK (not served): IDJXService.
package com.bytedance.sdk.djx;

/**
 * Settings shared by every widget.
 */
public interface IDJXService {

    /** Playing speed of every widget, 1.0 = normal. */
    void setGlobalSpeedPlay(float speed);
}
