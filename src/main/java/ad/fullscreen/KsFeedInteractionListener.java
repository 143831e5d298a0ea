/*
 * Relays KS feed ad clicks and shows to the app listener and to AdReporter for the wrapper's
 * AdInfo. Dislike and download-tip events are ignored.
 */
package ad.fullscreen;

import com.kwad.sdk.api.KsFeedAd;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;

import report.AdReporter;

public final class KsFeedInteractionListener implements KsFeedAd.AdInteractionListener {

    @Override
    public void onAdClicked() {
        // The app listener hears about the click before it is reported.
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
        AdReporter.reportClick(wrapper.getAdInfo());
    }

    @Override
    public void onAdShow() {
        // 显示回调
        if (listener != null) {
            listener.onAdShow();
        }
        if (wrapper.getAdInfo() != null) {
            // source is set to "ks" before the show report so the report carries it.
            wrapper.getAdInfo().source = "ks";
        }
        AdReporter.reportShow(wrapper.getAdInfo());
    }

    @Override
    public void onDislikeClicked() {
    }

    @Override
    public void onDownloadTipsDialogShow() {
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
    }

    public final FullScreenAdWrapper wrapper;
    public final UnionFullScreenVideoAd.UnionFullScreenAdInteractionListener listener;

    public KsFeedInteractionListener(FullScreenAdWrapper wrapper, UnionFullScreenVideoAd.UnionFullScreenAdInteractionListener listener) {
        this.wrapper = wrapper;
        this.listener = listener;
    }
}
