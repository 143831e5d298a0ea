// Stand-in for the Pangle DJX drama SDK (not served): IDJXWidgetFactory.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

/**
 * Creates the widgets, once the SDK has started.
 */
public interface IDJXWidgetFactory {

    /** The vertical drama feed. */
    IDJXWidget createDraw(DJXWidgetDrawParams params);

    /** The episode player of one drama. */
    IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params);
}
