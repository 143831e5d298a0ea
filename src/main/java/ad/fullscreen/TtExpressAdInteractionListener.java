/*
 * Relays TT native express ad events to the app listener, AdReporter and the feed dialog's render
 * listener. Among the feed listeners in this package, it is the only one whose show callback sets
 * the wrapper's showTime.
 */
package ad.fullscreen;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.ui.FeedDialogUtils;

import report.AdReporter;

public final class TtExpressAdInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    @Override
    public void onAdShow(View view, int type) {
        // showTime is set before the listener runs. source is overwritten with "tt" before
        // reporting, so the show report carries it.
        wrapper.showTime = System.currentTimeMillis();
        // 显示回调
        if (listener != null) {
            listener.onAdShow();
        }
        if (wrapper.getAdInfo() != null) {
            wrapper.getAdInfo().source = "tt";
        }
        AdReporter.reportShow(wrapper.getAdInfo());
    }

    public final FullScreenAdWrapper wrapper;
    public final UnionFullScreenVideoAd.UnionFullScreenAdInteractionListener listener;
    public final FeedDialogUtils.AdRenderListener renderListener;

    public TtExpressAdInteractionListener(FullScreenAdWrapper wrapper,
                                          UnionFullScreenVideoAd.UnionFullScreenAdInteractionListener listener,
                                          FeedDialogUtils.AdRenderListener renderListener) {
        this.wrapper = wrapper;
        this.listener = listener;
        this.renderListener = renderListener;
    }

    /**
     * The click is forwarded to the app listener before it is reported. The view and type
     * arguments are ignored.
     */
    @Override
    public void onAdClicked(View view, int i) {
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
        AdReporter.reportClick(wrapper.getAdInfo());
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        if (renderListener != null) {
            renderListener.onRenderSuccess();
        }
    }

    /**
     * The failure code and message are joined as "code:msg" before being passed to the render
     * listener.
     */
    @Override
    public void onRenderFail(View view, String msg, int code) {
        if (renderListener != null) {
            renderListener.onRenderFail(code + ":" + msg);
        }
    }
}
