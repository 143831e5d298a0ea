// Stand-in for the Pangle DJX drama SDK (not served): the playing events both widgets report.
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.Map;

/**
 * Playing events of a DJX widget, each a no-op until overridden. The maps describe the episode:
 * "drama_id" (Long), "index" (Integer, 1-based episode), "title", "desc", "total" (Integer) and
 * "video_duration" (Integer, seconds). Positions and times are in seconds.
 */
public abstract class IDJXListener {

    /** The widget moved to another page (feed: another drama; detail: another episode). */
    public void onDJXPageChange(int position, Map<String, Object> map) {
    }

    /** An episode started from its beginning. */
    public void onDJXVideoPlay(Map<String, Object> map) {
    }

    public void onDJXVideoPause(Map<String, Object> map) {
    }

    /** A paused episode plays on. */
    public void onDJXVideoContinue(Map<String, Object> map) {
    }

    /** An episode played to its end. */
    public void onDJXVideoCompletion(Map<String, Object> map) {
    }

    /** A started episode was left (another page, or the widget was destroyed). */
    public void onDJXVideoOver(Map<String, Object> map) {
    }

    /** The episode on page {@code position} was moved to {@code time} seconds. */
    public void onDJXSeekTo(int position, long time) {
    }

    /** The widget's own close control; the plain view has none. */
    public void onDJXClose() {
    }

    public void onDJXRequestFail(int code, String msg, Map<String, Object> map) {
    }
}
