// Stand-in for the Baidu mobads SDK (not served): com.baidu.mobads.sdk.api.ExpressResponse. No
// network: rendering gives a plain "广告" view; the first time that view is attached to a window the
// ad reports exposed, and it stays available until then.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

/**
 * One template-rendered (express) feed ad.
 */
public class ExpressResponse extends BaiduBaseAd {

    /**
     * Render, show and click events of an express ad.
     */
    public interface ExpressInteractionListener {

        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String msg, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    /**
     * The close button of an express ad was tapped.
     */
    public interface ExpressCloseListener {

        void onAdClose(ExpressResponse response);
    }

    /**
     * Events of an express ad's dislike window.
     */
    public interface ExpressDislikeListener {

        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }

    /**
     * Events of an express ad's download window.
     */
    public interface ExpressAdDownloadWindowListener {

        void adDownloadWindowShow();

        void adDownloadWindowClose();

        void onADPrivacyClick();

        void onADFunctionClick();

        void onADPermissionShow();

        void onADPermissionClose();
    }

    private final Context context;
    private View expressView;
    private ExpressInteractionListener interactionListener;
    private ExpressDislikeListener dislikeListener;
    private ExpressCloseListener closeListener;
    private ExpressAdDownloadWindowListener downloadListener;

    ExpressResponse(Context context) {
        this.context = context;
    }

    public boolean isAdAvailable() {
        return !isShown();
    }

    public void setInteractionListener(ExpressInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public void setAdDislikeListener(ExpressDislikeListener dislikeListener) {
        this.dislikeListener = dislikeListener;
    }

    public void setAdCloseListener(ExpressCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setDownloadListener(ExpressAdDownloadWindowListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void render() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (interactionListener == null) {
                    return;
                }
                View view = getExpressAdView();
                interactionListener.onAdRenderSuccess(view, view.getWidth(), view.getHeight());
            }
        });
    }

    public View getExpressAdView() {
        if (expressView == null) {
            expressView = new AdPlaceholderView(context, new Runnable() {
                @Override
                public void run() {
                    if (markShown() && interactionListener != null) {
                        interactionListener.onAdExposed();
                    }
                }
            });
        }
        return expressView;
    }
}
