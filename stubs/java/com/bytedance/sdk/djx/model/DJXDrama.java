// Stand-in for the Pangle DJX drama SDK (not served): model.DJXDrama.
package com.bytedance.sdk.djx.model;

/**
 * A drama and the episode a widget is on.
 */
public class DJXDrama {

    public long id;
    public String title = "";
    public String desc = "";
    /** Episodes in the drama; 0 when the SDK does not know it. */
    public int total;
    /** The current episode, 1-based. */
    public int index = 1;
}
