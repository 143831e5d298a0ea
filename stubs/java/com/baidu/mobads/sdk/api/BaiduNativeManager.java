// Stand-in for the Baidu mobads SDK (not served): com.baidu.mobads.sdk.api.BaiduNativeManager. No
// network: a load answers once on the main looper with one express ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

/**
 * Loads native (feed) ads of a placement.
 */
public class BaiduNativeManager {

    /**
     * Load events of template-rendered (express) feed ads.
     */
    public interface ExpressAdListener {

        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void loadExpressAd(RequestParameters parameters, final ExpressAdListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (context == null) {
                    listener.onNativeFail(-1, "no context to create the ad view in");
                    return;
                }
                listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context)));
            }
        });
    }
}
