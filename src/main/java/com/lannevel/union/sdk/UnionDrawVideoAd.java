/*
 * Contract for a loaded draw video ad from any ad network. A load listener receives the ads as a
 * list. Callers attach interaction, video and custom-click listeners and then render. The render
 * result (the built view and its size, or a failure with message and code) comes back through the
 * interaction listener, not as a return value.
 */
package com.lannevel.union.sdk;

import android.view.View;

import java.util.List;

import ad.fullscreen.AdInfo;

/**
 * A loaded draw (full-screen feed) video ad of any network, with its own view.
 */
public interface UnionDrawVideoAd {

    interface InteractionListener {
        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(View view, String msg, int code);

        void onAdClick(View view, int type);

        void onAdShow(View view, int type);
    }

    /**
     * Playback events of the ad's video; onProgressUpdate passes the current position together
     * with the total duration, and onVideoError passes two codes.
     */
    interface VideoListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onVideoAdComplete();

        void onProgressUpdate(long current, long duration);
    }

    /**
     * Taps on the ad's own controls (download confirmation, title).
     */
    interface CustomItemClickListener {
        void onDownload();

        void onCancel();

        void onTitleClick(int interactionType);
    }

    /**
     * Load callback: a successful load delivers a list of ads, a failed one a code and a message.
     */
    interface UnionDrawVideoAdListener {
        void onLoad(List<UnionDrawVideoAd> ads);

        void onError(int code, String msg);
    }

    AdInfo getAdInfo();

    void setAdInfo(AdInfo adInfo);

    String getSource();

    String source();

    String getCacheTime();

    String getCpm();

    String getWfSort();

    String getTitle();

    String getId();

    int getProType();

    boolean isValid();

    /**
     * Builds the ad's view; the result comes to the listener.
     */
    void setInteractionListener(InteractionListener listener);

    void setVideoListener(VideoListener listener);

    void setCustomItemClickListener(CustomItemClickListener listener);

    View getDrawView();

    /**
     * Seconds.
     */
    double getVideoDuration();

    void render();

    void resume();

    void release();

    void destroy();
}
