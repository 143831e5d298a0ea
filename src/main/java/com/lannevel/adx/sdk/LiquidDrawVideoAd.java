package com.lannevel.adx.sdk;

import android.view.View;

import java.util.List;

/**
 * A draw (full-screen feed) video ad from the ADX that renders its own view.
 */
public interface LiquidDrawVideoAd {

    interface InteractionListener {
        void onAdShow(View view, int type);

        void onAdClicked(View view, int type);

        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(View view, String msg, int code);
    }

    interface DrawVideoAdListener {
        void onLoad(List<LiquidDrawVideoAd> ads);

        void onError(int code, String msg);
    }

    void setInteractionListener(InteractionListener listener);

    /**
     * Builds the view and reports the result to the interaction listener.
     */
    void render();

    String getTitle();

    String getId();

    View getView();

    /**
     * Video length in seconds.
     */
    double getDuration();

    void destroy();

    void startVideo();
}
