// Stand-in for the Kuaishou content SDK (not served): com.kwad.sdk.api.tube.KSTubeChannelData.
package com.kwad.sdk.api.tube;

/**
 * Which tube (short drama) a content page plays, and the episode to start at.
 */
public class KSTubeChannelData {

    private long tubeId;
    private int watchEpisodeNum = 1;

    private KSTubeChannelData() {
    }

    public static KSTubeChannelData obtain() {
        return new KSTubeChannelData();
    }

    /** The real SDK's opaque locator of the tube; the plain page plays by tube id. */
    public void setInnerDataStr(String innerDataStr) {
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
}
