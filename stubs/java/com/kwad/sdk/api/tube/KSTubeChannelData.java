// Stand-in for the Kuaishou content SDK (not served): com.kwad.sdk.api.tube.KSTubeChannelData.
package com.kwad.sdk.api.tube;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Which tube (short drama) a content page plays, and the episode to start at.
 */
public class KSTubeChannelData {

    private long tubeId;
    private int watchEpisodeNum = 1;
    private String tubeName;
    private int totalEpisodeNum;

    private KSTubeChannelData() {
    }

    public static KSTubeChannelData obtain() {
        return new KSTubeChannelData();
    }

    /** The SDK's locator of the tube (JSON): its name and episode count; the plain page plays by tube id. */
    public void setInnerDataStr(String innerDataStr) {
        try {
            JSONObject locator = new JSONObject(String.valueOf(innerDataStr));
            tubeName = locator.optString("name", null);
            totalEpisodeNum = locator.optInt("total");
        } catch (JSONException e) {
            // Not a locator: the page names the tube by id and knows no last episode.
        }
    }

    /** The 1-based episode to start at. */
    public void setWatchEpisodeNum(int watchEpisodeNum) {
        this.watchEpisodeNum = watchEpisodeNum;
    }

    public void setTubeId(long tubeId) {
        this.tubeId = tubeId;
    }

    public long getTubeId() {
        return tubeId;
    }

    public int getWatchEpisodeNum() {
        return watchEpisodeNum;
    }

    public String getTubeName() {
        return tubeName;
    }

    /** 0 when unknown. */
    public int getTotalEpisodeNum() {
        return totalEpisodeNum;
    }
}
