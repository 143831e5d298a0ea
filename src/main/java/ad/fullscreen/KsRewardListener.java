/*
 * Turns ks reward video callbacks into reports and into calls on the caller's union listener,
 * which may be null. Play start stamps showTime on the shared wrapper so dismissal can report
 * exposure duration. Play start also begins keyboard-status checking, which dismissal stops.
 * Skip-to-end, extra-reward and step-reward callbacks do nothing.
 */
package ad.fullscreen;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.lannevel.union.sdk.kuaishou.KsAdAdapter;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.hz.Ak;
import com.lannevel.union.sdk.ui.FeedDialogUtils;
import com.lannevel.union.sdk.utils.SoftKeyboardUtil;

import ad.mediation.AdCloseHelper;
import ad.mediation.WaterfallAdManager;
import report.AdReporter;

final class KsRewardListener implements KsRewardVideoAd.RewardAdInteractionListener {
    private final RewardVideoAdWrapper wrapper;
    private final UnionRewardVideoAd.UnionRewardAdInteractionListener adListener;
    /**
     * Set after the first click on an app ad, so the download-start report and KsAdAdapter
     * registration happen once per listener even if the user clicks again.
     */
    private boolean clickReported;

    KsRewardListener(RewardVideoAdWrapper wrapper, UnionRewardVideoAd.UnionRewardAdInteractionListener adListener) {
        this.wrapper = wrapper;
        this.adListener = adListener;
    }

    // 视频开始播放
    @Override
    public void onVideoPlayStart() {
        AdReporter.reportAdShow(wrapper.getAdInfo());
        wrapper.showTime = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdShow();
        }
        SoftKeyboardUtil.getInstance().startCheckKeyboardStatus();
        if (wrapper.getAdInfo() != null) {
            Ak.c(wrapper.getAdInfo().pkgName);
        }
    }

    @Override
    public void onVideoSkipToEnd(long skipTime) {

    }

    @Override
    public void onPageDismiss() {
        AdReporter.reportClose(wrapper.getAdInfo());
        // Milliseconds since play start; if no start callback set showTime it is still 0 and the
        // result is the current epoch time itself.
        long exposureTime = System.currentTimeMillis() - wrapper.showTime;
        AdReporter.reportExposure(wrapper.getAdInfo(), exposureTime);
        FeedDialogUtils.showAgainDialog(adListener, wrapper.getAdInfo());
        AdCloseHelper.closeAd(wrapper.getAdInfo());
        SoftKeyboardUtil.getInstance().stopCheckKeyboardStatus();
    }

    @Override
    public void onRewardVerify() {
        AdReporter.reportRewardVerify(wrapper.getAdInfo());
        if (adListener != null) {
            // Reward is always reported as verified, indexed 2 after the feed dialog has shown and
            // 1 before.
            adListener.onRewardVerify(true, WaterfallAdManager.feedDialogShown ? 2 : 1, 0, "");
        }
    }

    @Override
    public void onExtraRewardVerify(int rewardAmount) {

    }

    @Override
    public void onRewardStepVerify(int taskType, int currentTaskStatus) {

    }

    @Override
    public void onVideoPlayEnd() {
        AdReporter.reportVideoComplete(wrapper.getAdInfo());
        if (adListener != null) {
            adListener.onVideoComplete();
        }
    }

    @Override
    public void onVideoPlayError(int what, int extra) {
        // Reports code 60009 with the player's two codes joined as "what:extra", e.g. what -1 and
        // extra 3 give "-1:3".
        AdReporter.reportError(wrapper.getAdInfo().sceneId, "ks", 60009, what + ":" + extra);
        if (adListener != null) {
            adListener.onVideoError();
        }
    }

    @Override
    public void onAdClicked() {
        AdReporter.reportAdClick(wrapper.getAdInfo());
        if (adListener != null) {
            adListener.onAdVideoBarClick();
        }
        // Only ads whose AdInfo.app is true take this path, and only on the first click;
        // KsAdAdapter gets the AdInfo keyed by package name.
        if (wrapper.getAdInfo().app && !clickReported) {
            AdReporter.reportDownloadStart(wrapper.getAdInfo());
            KsAdAdapter.putAdInfo(wrapper.getAdInfo().pkgName, wrapper.getAdInfo());
            clickReported = true;
        }
    }
}
