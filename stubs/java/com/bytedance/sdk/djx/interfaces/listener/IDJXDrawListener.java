// Stand-in for the Pangle DJX drama SDK (not served): interfaces.listener.IDJXDrawListener.
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.List;
import java.util.Map;

/**
 * Events of the draw (vertical drama feed) widget: the playing events plus its list requests and
 * the playing position.
 */
public abstract class IDJXDrawListener extends IDJXListener {

    /** The feed's channel tabs; the plain feed has one list and no tabs. */
    public void onChannelTabChange(int index) {
    }

    /** The playing position of the current episode, in seconds, once a second. */
    public void onDurationChange(long current) {
    }

    /** The feed's first list has been shown. */
    public void onDJXRefreshFinish() {
    }

    /** The result of a content report; the plain feed offers none. */
    public void onDJXReportResult(boolean isSuccess, Map<String, Object> map) {
    }

    public void onDJXRequestStart(Map<String, Object> map) {
    }

    /** The feed's dramas, one map each. */
    public void onDJXRequestSuccess(List<Map<String, Object>> list) {
    }
}
