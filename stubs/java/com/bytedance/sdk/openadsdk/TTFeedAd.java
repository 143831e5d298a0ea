// Stand-in for the Pangle (CSJ) ad SDK (not served): com.bytedance.sdk.openadsdk.TTFeedAd. Its
// video plays through (load, start, complete) the first time its view is attached to a window.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * One self-rendered feed ad with a video.
 */
public class TTFeedAd extends TTNativeAd {

    /** Length of the stand-in's video, in seconds. */
    static final double VIDEO_DURATION = 15;

    /**
     * Play events of a feed ad's video.
     */
    public interface VideoAdListener {

        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onVideoAdComplete(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);
    }

    private VideoAdListener videoAdListener;
    private boolean played;

    TTFeedAd(Context context) {
        super(context);
    }

    /**
     * The stand-in's ads have no cover image.
     */
    public TTImage getVideoCoverImage() {
        return null;
    }

    public double getVideoDuration() {
        return VIDEO_DURATION;
    }

    public void setVideoAdListener(VideoAdListener videoAdListener) {
        this.videoAdListener = videoAdListener;
    }

    @Override
    void onAdViewAttached() {
        if (played || videoAdListener == null) {
            return;
        }
        played = true;
        videoAdListener.onVideoLoad(this);
        videoAdListener.onVideoAdStartPlay(this);
        videoAdListener.onVideoAdComplete(this);
    }
}
