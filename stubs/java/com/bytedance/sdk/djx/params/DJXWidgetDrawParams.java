// Stand-in for the Pangle DJX drama SDK (not served): params.DJXWidgetDrawParams.
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;

/**
 * Settings of a draw (vertical drama feed) widget: its listener.
 */
public class DJXWidgetDrawParams {

    private IDJXDrawListener listener;

    private DJXWidgetDrawParams() {
    }

    public static DJXWidgetDrawParams obtain() {
        return new DJXWidgetDrawParams();
    }

    public DJXWidgetDrawParams listener(IDJXDrawListener listener) {
        this.listener = listener;
        return this;
    }

    public IDJXDrawListener getListener() {
        return listener;
    }
}
