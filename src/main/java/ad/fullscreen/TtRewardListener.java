/*
 * Turns tt reward video callbacks into reports and calls on the caller's union listener, which may
 * be null. onAdShow stamps showTime on the shared wrapper, and reward, reward-verify and close
 * callbacks measure exposure time from it; show also starts keyboard-status checking that close
 * stops. Rewards split by type: type 0 reaches the caller as a reward, other types are only
 * reported. The older onRewardVerify callback is only reported.
 */
package ad.fullscreen;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lannevel.adx.sdk.tracker.ReportHandler;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.hz.Ak;
import com.lannevel.union.sdk.ui.FeedDialogUtils;
import com.lannevel.union.sdk.utils.JsonUtils;
import com.lannevel.union.sdk.utils.SoftKeyboardUtil;
import com.lannevel.union.sdk.utils.ViewUtils;

import java.util.Map;

import ad.mediation.AdCloseHelper;
import ad.mediation.WaterfallAdManager;
import report.AdReporter;

final class TtRewardListener implements TTRewardVideoAd.RewardAdInteractionListener {
    private final RewardVideoAdWrapper wrapper;
    private final UnionRewardVideoAd.UnionRewardAdInteractionListener adListener;

    TtRewardListener(RewardVideoAdWrapper wrapper, UnionRewardVideoAd.UnionRewardAdInteractionListener adListener) {
        this.wrapper = wrapper;
        this.adListener = adListener;
    }

    @Override
    public void onAdShow() {
        AdReporter.reportAdShow(wrapper.getAdInfo());
        // Must be set before rewards or close arrive, since their exposure time is measured from
        // it.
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
    public void onAdVideoBarClick() {
        AdReporter.reportAdClick(wrapper.getAdInfo());
        if (adListener != null) {
            adListener.onAdVideoBarClick();
        }
    }

    @Override
    public void onRewardArrived(boolean rewardVerify, int rewardType, Bundle extraInfo) {
        AdInfo adInfo = wrapper.getAdInfo();
        // Milliseconds since onAdShow, e.g. shown at 1000 and rewarded at 31000 gives 30000.
        long exposureTime = System.currentTimeMillis() - wrapper.showTime;
        // 只有 rewardType 为 0 时回调激励，其余类型仅上报
        if (rewardType == 0) {
            // Set on every type-0 reward; nothing in this class clears it.
            WaterfallAdManager.isSplashPreloading = true;
            Map<String, String> params = AdReporter.createReportParams(adInfo);
            params.put("exposureTime", String.valueOf(exposureTime));
            params.put("rewardType", String.valueOf(rewardType));
            params.put("rewardVerify", String.valueOf(rewardVerify));
            // The extraInfo Bundle is serialised to JSON so the report map holds only strings.
            params.put("extraInfo", JsonUtils.getJson(extraInfo));
            ReportHandler.onEvent("ad_reward", params);

            if (adInfo != null) {
                // Only showType 3 has its click-view tips removed once the reward arrives.
                if (adInfo.showType == 3) {
                    ViewUtils.removeClickViewTips();
                }
            }

            if (adListener != null) {
                // Unlike the ks and adx listeners, rewardVerify comes from the SDK instead of a
                // fixed true, and the third argument is 3000 instead of 0.
                adListener.onRewardVerify(rewardVerify, WaterfallAdManager.feedDialogShown ? 2 : 1, 3000, "");
            }
        } else {
            Map<String, String> params = AdReporter.createReportParams(adInfo);
            params.put("exposureTime", String.valueOf(exposureTime));
            params.put("rewardType", String.valueOf(rewardType));
            params.put("rewardVerify", String.valueOf(rewardVerify));
            params.put("extraInfo", JsonUtils.getJson(extraInfo));
            // Same fields under a separate event name, and the caller's listener is not told.
            ReportHandler.onEvent("ad_reward_advanced", params);
        }
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        AdInfo adInfo = wrapper.getAdInfo();
        long exposureTime = System.currentTimeMillis() - wrapper.showTime;
        Map<String, String> params = AdReporter.createReportParams(adInfo);
        params.put("exposureTime", String.valueOf(exposureTime));
        params.put("rewardAmount", String.valueOf(rewardAmount));
        params.put("rewardVerify", String.valueOf(rewardVerify));
        // String.valueOf turns a null rewardName into "null", while errorMsg is put as-is and may
        // be null.
        params.put("rewardName", String.valueOf(rewardName));
        params.put("errorCode", String.valueOf(errorCode));
        params.put("errorMsg", errorMsg);
        // Report only; the caller's reward comes from onRewardArrived.
        ReportHandler.onEvent("ad_old_reward", params);
    }

    @Override
    public void onAdClose() {
        AdReporter.reportClose(wrapper.getAdInfo());
        long exposureTime = System.currentTimeMillis() - wrapper.showTime;
        AdReporter.reportExposure(wrapper.getAdInfo(), exposureTime);
        // Close order: report close and exposure, offer the show-again dialog, close the ad, then
        // stop keyboard checking.
        FeedDialogUtils.showAgainDialog(adListener, wrapper.getAdInfo());
        AdCloseHelper.closeAd(wrapper.getAdInfo());
        SoftKeyboardUtil.getInstance().stopCheckKeyboardStatus();
    }

    @Override
    public void onVideoComplete() {
        AdReporter.reportVideoComplete(wrapper.getAdInfo());
        if (adListener != null) {
            adListener.onVideoComplete();
        }
    }

    @Override
    public void onVideoError() {
        // Video errors are passed on without any report of their own.
        if (adListener != null) {
            adListener.onVideoError();
        }
    }

    @Override
    public void onSkippedVideo() {
        AdReporter.reportSkip(wrapper.getAdInfo());
        if (adListener != null) {
            adListener.onSkippedVideo();
        }
    }
}
