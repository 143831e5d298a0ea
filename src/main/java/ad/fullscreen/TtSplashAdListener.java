/*
 * Forwards TT splash ad show, click and close events to AdReporter and the app listener. On close
 * it also signals the render listener and runs AdCloseHelper.closeAd. No show time is recorded, so
 * no play duration is reported for this splash.
 */
package ad.fullscreen;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.ui.FeedDialogUtils;

import ad.mediation.AdCloseHelper;
import report.AdReporter;

public final class TtSplashAdListener implements CSJSplashAd.SplashAdListener {

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        // 展示回调
        AdReporter.reportShow(wrapper.getAdInfo());
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
        // 点击回调
        AdReporter.reportClick(wrapper.getAdInfo());
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int type) {
        // 关闭回调
        AdReporter.reportClose(wrapper.getAdInfo());
        // Closing always counts as a verified reward, which is passed after onAdClose.
        if (listener != null) {
            listener.onAdClose();
            // 开屏关闭时直接回调奖励验证
            listener.onRewardVerify(true, 0, "");
        }
        // The render listener receives "tt onSplashAdClose" before closeAd runs.
        if (renderListener != null) {
            renderListener.onRenderFail("tt onSplashAdClose");
        }
        long sceneId = wrapper.getAdInfo().sceneId;
        // 调用广告关闭 Helper 方法
        AdCloseHelper.closeAd(wrapper.getAdInfo());
    }

    public final FullScreenAdWrapper wrapper;
    public final UnionFullScreenVideoAd.UnionFullScreenAdInteractionListener listener;
    public final FeedDialogUtils.AdRenderListener renderListener;

    public TtSplashAdListener(FullScreenAdWrapper wrapper,
                              UnionFullScreenVideoAd.UnionFullScreenAdInteractionListener listener,
                              FeedDialogUtils.AdRenderListener renderListener) {
        this.wrapper = wrapper;
        this.listener = listener;
        this.renderListener = renderListener;
    }
}
