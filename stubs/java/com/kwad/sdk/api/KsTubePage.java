// Stand-in for the Kuaishou content SDK (not served): com.kwad.sdk.api.KsTubePage. No network: its
// content page is a plain view of the tube and episode it is given.
package com.kwad.sdk.api;

import android.app.Activity;

import com.kwad.sdk.api.tube.KSTubeChannelData;

/**
 * A tube (short drama) page: makes the content page that plays it and holds the listeners that
 * page reports to.
 */
public class KsTubePage {

    /**
     * Told when the ad that unblocks an episode has been watched.
     */
    public interface RewardCallback {

        void onRewardVerify();
    }

    /**
     * Asked before an episode plays whether it is blocked, and if so to show the ad that unblocks
     * it; told when the tube panel entry is clicked (the plain page has none).
     */
    public interface InteractListener {

        boolean isNeedBlock(KsContentPage.ContentItem contentItem);

        void showAdIfNeeded(Activity activity, KsContentPage.ContentItem contentItem, RewardCallback rewardCallback);

        void onTubeChannelClick(KSTubeChannelData tubeChannelData);
    }

    KsContentPage.PageListener pageListener;
    KsContentPage.VideoListener videoListener;
    InteractListener interactListener;
    private KsContentPage contentPage;

    KsTubePage() {
    }

    public KsContentPage loadTubeContentPage(KSTubeChannelData channelData) {
        contentPage = new KsContentPage(this, channelData);
        return contentPage;
    }

    public void setPageListener(KsContentPage.PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public void setVideoListener(KsContentPage.VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void setPageInteractListener(InteractListener interactListener) {
        this.interactListener = interactListener;
    }

    /** Plays the given 1-based episode. */
    public void playSelectPage(int episode) {
        if (contentPage != null) {
            contentPage.select(episode);
        }
    }

    public void destroy() {
        if (contentPage != null) {
            contentPage.destroy();
        }
    }
}
