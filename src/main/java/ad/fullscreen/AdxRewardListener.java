/*
 * Forwards playback events from the adx reward video ad to the caller's union listener, skipping
 * each forward when no listener was given. It is created against a RewardVideoAdWrapper just
 * before show, and on close uses the wrapper's AdInfo to offer the show-again dialog and close the
 * ad. Unlike the ks and tt listeners it sends no reports of its own.
 */
package ad.fullscreen;

import com.lannevel.adx.sdk.LiquidRewardVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.ui.FeedDialogUtils;

import ad.mediation.AdCloseHelper;
import ad.mediation.WaterfallAdManager;

final class AdxRewardListener implements LiquidRewardVideoAd.InteractionListener {
    private final RewardVideoAdWrapper wrapper;
    private final UnionRewardVideoAd.UnionRewardAdInteractionListener adListener;

    AdxRewardListener(RewardVideoAdWrapper wrapper, UnionRewardVideoAd.UnionRewardAdInteractionListener adListener) {
        this.wrapper = wrapper;
        this.adListener = adListener;
    }

    @Override
    public void onAdShow() {
        if (adListener != null) {
            adListener.onAdShow();
        }
    }

    @Override
    public void onAdClick(int clickId) {
        if (adListener != null) {
            adListener.onAdVideoBarClick();
        }
    }

    @Override
    public void onRewardVerify() {
        if (adListener != null) {
            // Reward is always passed as verified; the second argument is 2 once the feed dialog
            // has been shown and 1 before, the same value RewardVideoAdWrapper.getAdIndex returns.
            adListener.onRewardVerify(true, WaterfallAdManager.feedDialogShown ? 2 : 1, 0, "");
        }
    }

    @Override
    public void onVideoComplete() {
        if (adListener != null) {
            adListener.onVideoComplete();
        }
    }

    @Override
    public void onAdClose() {
        // Runs even when adListener is null, so closing always reaches AdCloseHelper.
        FeedDialogUtils.showAgainDialog(adListener, wrapper.getAdInfo());
        AdCloseHelper.closeAd(wrapper.getAdInfo());
    }
}
