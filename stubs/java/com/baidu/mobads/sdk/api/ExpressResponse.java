// Stand-in for the Baidu mobads SDK (not served): com.baidu.mobads.sdk.api.ExpressResponse. No
// network; the stand-in's ads stay available.
package com.baidu.mobads.sdk.api;

import android.view.View;

/**
 * One template-rendered (express) feed ad.
 */
public class ExpressResponse {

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

    ExpressResponse() {
    }

    public boolean isAdAvailable() {
        return true;
    }
}
