package com.dalnora.pack.utils;

import android.content.Context;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import common.Logger;

/**
 * Starts the looping SVGA animations of the reward ring (RoundView): the glow around the ring and
 * the one that follows the lap. An animation whose asset is missing leaves its view empty.
 */
public class LottieUtils {

    private static final String TAG = "LottieUtils";
    private static final String ROUND_PROGRESS = "round_progress.svga";
    private static final String ROUND_PROGRESS_ALT = "round_progress_alt.svga";

    public static void setupLottieProgress(Context context, SVGAImageView view) {
        play(context, view, ROUND_PROGRESS);
    }

    public static void setupLottieProgressAlt(Context context, SVGAImageView view) {
        play(context, view, ROUND_PROGRESS_ALT);
    }

    /**
     * Decodes the asset, then plays it in view for ever.
     */
    private static void play(Context context, SVGAImageView view, String asset) {
        new SVGAParser(context).decodeFromAssets(asset, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                view.setVideoItem(videoItem);
                view.startAnimation();
            }

            @Override
            public void onError() {
                Logger.d(TAG, "cannot play " + asset);
            }
        }, null);
    }
}
