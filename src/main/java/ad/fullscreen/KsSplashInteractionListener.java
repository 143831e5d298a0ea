/*
 * Handles the events of a KS splash ad shown in a dialog. Each event is reported, forwarded to the
 * wrapper's interactionListener and, on end, skip, show error or download-tip dismissal, signalled
 * to the render listener through onRenderFail with a reason string. Play time is measured from
 * this listener's own showStartTime, not from the wrapper's showTime. Both end and skip pass a
 * reward of true and run AdCloseHelper.closeAd.
 */
package ad.fullscreen;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.lannevel.union.sdk.ui.FeedDialogUtils;

import ad.mediation.AdCloseHelper;
import report.AdReporter;

public final class KsSplashInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    /**
     * 用来记录广告开始显示的时间戳
     */
    public long showStartTime;

    @Override
    public void onAdShowError(int code, String extra) {
        AdReporter.reportError(wrapper.getAdInfo().sceneId, "ks", code, extra);
        if (wrapper.interactionListener != null) {
            wrapper.interactionListener.onVideoError();
        }
        if (renderListener != null) {
            renderListener.onRenderFail("ks onAdShowError");
        }
    }

    @Override
    public void onAdShowStart() {
        // 广告显示上报
        AdReporter.reportShow(wrapper.getAdInfo());
        // 记录广告显示开始的时间戳（毫秒）
        showStartTime = System.currentTimeMillis();
        if (wrapper.interactionListener != null) {
            wrapper.interactionListener.onAdShow();
        }
    }

    /**
     * If the ad ends without onAdShowStart having run, showStartTime is still 0. The reported
     * duration is then the raw current time in milliseconds.
     */
    @Override
    public void onAdShowEnd() {
        AdReporter.reportClose(wrapper.getAdInfo());
        // 上报播放时长
        AdReporter.reportPlayDuration(wrapper.getAdInfo(), System.currentTimeMillis() - showStartTime);
        // Unlike the full-screen video path, onAdClose comes before onRewardVerify here, and the
        // reward is always true.
        if (wrapper.interactionListener != null) {
            wrapper.interactionListener.onAdClose();
            wrapper.interactionListener.onRewardVerify(true, 0, "");
        }
        long sceneId = wrapper.getAdInfo().sceneId;
        // 调用广告关闭 Helper 方法
        AdCloseHelper.closeAd(wrapper.getAdInfo());
        if (renderListener != null) {
            renderListener.onRenderFail("ks onAdShowEnd");
        }
    }

    @Override
    public void onAdClicked() {
        // 广告点击上报
        AdReporter.reportClick(wrapper.getAdInfo());
        if (wrapper.interactionListener != null) {
            wrapper.interactionListener.onAdVideoBarClick();
        }
    }

    /**
     * A skip is treated as a finished view: it passes a reward of true and runs closeAd. It sends
     * no close report, no play duration and no onAdClose.
     */
    @Override
    public void onSkippedAd() {
        // 广告跳过的处理
        AdReporter.reportSkip(wrapper.getAdInfo());
        if (wrapper.interactionListener != null) {
            wrapper.interactionListener.onSkippedVideo();
            wrapper.interactionListener.onRewardVerify(true, 0, "");
        }
        long sceneId = wrapper.getAdInfo().sceneId;
        // 调用广告关闭 Helper 方法
        AdCloseHelper.closeAd(wrapper.getAdInfo());
        if (renderListener != null) {
            renderListener.onRenderFail("ks onSkippedAd");
        }
    }

    @Override
    public void onDownloadTipsDialogShow() {
        // 不处理
    }

    /**
     * Dismissing the download tips dialog also signals onRenderFail, while cancelling it does
     * nothing.
     */
    @Override
    public void onDownloadTipsDialogDismiss() {
        if (renderListener != null) {
            renderListener.onRenderFail("ks onDownloadTipsDialogDismiss");
        }
    }

    @Override
    public void onDownloadTipsDialogCancel() {
    }

    public final FullScreenAdWrapper wrapper;
    public final FeedDialogUtils.AdRenderListener renderListener;

    public KsSplashInteractionListener(FullScreenAdWrapper wrapper, FeedDialogUtils.AdRenderListener renderListener) {
        this.wrapper = wrapper;
        this.renderListener = renderListener;
        this.showStartTime = 0; // 初始化时间戳
    }
}
