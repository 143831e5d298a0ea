// Stand-in for the Pangle (CSJ) ad SDK (not served): com.bytedance.sdk.openadsdk.TTNativeExpressAd.
// Rendering gives a plain "广告" view; the first time that view is attached to a window the ad
// reports shown and its video plays through (load, start, complete).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * One template-rendered (express) ad.
 */
public class TTNativeExpressAd extends TTBaseAd {

    /**
     * Render, show and click events of an express ad.
     */
    public interface ExpressAdInteractionListener {

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /**
     * Play events of an express ad's video.
     */
    public interface ExpressVideoAdListener {

        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final float width;
    private final float height;
    private View expressView;
    private ExpressAdInteractionListener interactionListener;
    private ExpressVideoAdListener videoAdListener;
    private TTAppDownloadListener downloadListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private boolean canInterruptVideoPlay;
    private boolean shown;

    TTNativeExpressAd(Context context, float width, float height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }

    /**
     * Always the landing-page type in this stub, whereas the real SDK reports each ad's own
     * interaction type.
     */
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    public void setCanInterruptVideoPlay(boolean canInterruptVideoPlay) {
        this.canInterruptVideoPlay = canInterruptVideoPlay;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public void setVideoAdListener(ExpressVideoAdListener videoAdListener) {
        this.videoAdListener = videoAdListener;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    /**
     * This stub ignores the activity and only stores the callback, never calling it, whereas the
     * real SDK uses them for its dislike dialog.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback dislikeCallback) {
        this.dislikeCallback = dislikeCallback;
    }

    public void render() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (interactionListener == null) {
                    return;
                }
                View view = getExpressAdView();
                if (view == null) {
                    interactionListener.onRenderFail(null, "no context to render in", -1);
                } else {
                    interactionListener.onRenderSuccess(view, width, height);
                }
            }
        });
    }

    public View getExpressAdView() {
        if (expressView == null && context != null) {
            expressView = new AdPlaceholderView(context, new Runnable() {
                @Override
                public void run() {
                    reportShow();
                }
            });
        }
        return expressView;
    }

    private void reportShow() {
        if (shown || interactionListener == null) {
            return;
        }
        shown = true;
        interactionListener.onAdShow(expressView, getInteractionType());
        // These three fire back to back on the first attach, with no progress updates or playback
        // time, whereas the real SDK reports them as the video plays.
        if (videoAdListener != null) {
            videoAdListener.onVideoLoad();
            videoAdListener.onVideoAdStartPlay();
            videoAdListener.onVideoAdComplete();
        }
    }

    public void destroy() {
        interactionListener = null;
        videoAdListener = null;
        downloadListener = null;
        dislikeCallback = null;
        if (expressView != null && expressView.getParent() instanceof ViewGroup) {
            ((ViewGroup) expressView.getParent()).removeView(expressView);
        }
        expressView = null;
    }
}
