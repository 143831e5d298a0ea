/*
 * Connects SSP express feed ad events to the app listener, AdReporter and the feed dialog's render
 * listener. Exposure counts as the show: the AdInfo's source is stamped "ssp" and a show is
 * reported. Render success or failure is passed on to the render listener.
 */
package ad.fullscreen;

import android.view.View;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.ui.FeedDialogUtils;

import report.AdReporter;

public final class SspExpressInteractionListener implements ExpressResponse.ExpressInteractionListener {
    public final FullScreenAdWrapper wrapper;
    public final UnionFullScreenVideoAd.UnionFullScreenAdInteractionListener listener;
    public final FeedDialogUtils.AdRenderListener renderListener;

    public SspExpressInteractionListener(FullScreenAdWrapper wrapper, UnionFullScreenVideoAd.UnionFullScreenAdInteractionListener listener, FeedDialogUtils.AdRenderListener renderListener) {
        this.wrapper = wrapper;
        this.listener = listener;
        this.renderListener = renderListener;
    }

    /**
     * Nothing is reported here; clicks are reported only through onAdClick.
     */
    @Override
    public void onAdUnionClick() {
    }

    @Override
    public void onAdExposed() {
        // 显示回调
        if (listener != null) {
            listener.onAdShow();
        }
        if (wrapper.getAdInfo() != null) {
            // source is set to "ssp" before the show report so the report carries it.
            wrapper.getAdInfo().source = "ssp";
        }
        AdReporter.reportShow(wrapper.getAdInfo());
    }

    @Override
    public void onAdClick() {
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
        // 上报广告点击事件
        AdReporter.reportClick(wrapper.getAdInfo());
    }

    @Override
    public void onAdRenderSuccess(View view, float v, float v1) {
        if (renderListener != null) {
            renderListener.onRenderSuccess();
        }
    }

    @Override
    public void onAdRenderFail(View view, String msg, int code) {
        // The SDK gives the message before the code, but the failure is passed on as "code:msg",
        // matching the other render listeners.
        if (renderListener != null) {
            renderListener.onRenderFail(code + ":" + msg);
        }
    }
}
