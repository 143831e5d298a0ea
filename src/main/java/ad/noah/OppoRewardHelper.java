/*
 * Drives reward-video ads from the MobAdManager library. initMobAd starts the library once,
 * loadRewardAd requests an ad and relays its callbacks, and the bidding methods tell a loaded ad
 * whether it won or lost. The static initialized flag gates loading and exitMobAd; it is set from
 * the init callback, so loads made before that callback arrives take the failure path. Each load
 * wraps the library ad in a RewardVideoAdWrapper, fills an AdInfo on success, and hands the
 * wrapper to either the request's config or its reward listener. playStartTime is shared by every
 * listener, written on play start and read on close.
 */
package ad.noah;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.MobCustomController;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IInitListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.base.GlobalConfig;
import com.lannevel.adx.sdk.entity.BiddingReportData;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.ui.FeedDialogUtils;
import com.lannevel.union.sdk.utils.UnionActivityUtils;

import java.util.HashMap;

import ad.fullscreen.AdInfo;
import ad.fullscreen.AdRequest;
import ad.fullscreen.RewardVideoAdWrapper;

import ad.mediation.AdCacheChecker;
import ad.mediation.AdCloseHelper;
import ad.mediation.BiddingReporter;
import ad.mediation.WaterfallAdManager;

import report.AdReporter;

public final class OppoRewardHelper {
    /**
     * Created on first cacheAdInfo.
     */
    public static HashMap<String, AdInfo> adInfoCache;
    /**
     * Wall-clock millis of the most recent onVideoPlayStart across all loads; both close handlers
     * subtract it to get play duration.
     */
    public static long playStartTime;
    /**
     * Set by markInitDone from either init callback; checked by initMobAd, loadRewardAd and
     * exitMobAd.
     */
    public static boolean initialized;

    /**
     * Ignores an empty key or a null info; a repeated key replaces the earlier entry. onAdClick
     * uses the ad's package name as the key.
     */
    public static void cacheAdInfo(String cacheKey, AdInfo adInfo) {
        if (TextUtils.isEmpty(cacheKey) || adInfo == null) return;
        if (adInfoCache == null) adInfoCache = new HashMap<>();
        adInfoCache.put(cacheKey, adInfo);
    }

    public static void showRewardAd(RewardVideoAd rewardVideoAd) {
        if (rewardVideoAd != null) rewardVideoAd.showAd();
    }

    /**
     * Returns its argument so it can be used as an expression; onVideoPlayStart is its caller
     * here.
     */
    public static long setPlayStartTime(long time) {
        playStartTime = time;
        return time;
    }

    public static long getPlayStartTime() {
        return playStartTime;
    }

    /**
     * Always returns true; called from both the success and the failure init callbacks.
     */
    public static boolean markInitDone() {
        initialized = true;
        return true;
    }

    /**
     * Exits the library against the current non-ad activity, only after init and only when such an
     * activity exists; any exception is swallowed.
     */
    public static void exitMobAd() {
        try {
            if (initialized && UnionActivityUtils.getInstance().getCurrentNotAdActivity() != null) {
                MobAdManager.getInstance().exit(UnionActivityUtils.getInstance().getCurrentNotAdActivity());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Ignored for an empty app id or once initialized is set. The flag is set only in the async
     * callback, so until one arrives repeated calls pass the guard; an exception while building or
     * calling init is printed and leaves the flag false.
     */
    public static void initMobAd(Context context, String appId, boolean isDebug) {
        if (!TextUtils.isEmpty(appId) && !initialized) {
            try {
                // allowAll is the inverse of the ADX manager's forbid-permission setting and
                // answers every capability query of the controller below.
                final boolean allowAll = !AdTool.getAdTool().getAdxManager().isForbidPerm();
                InitParams.Builder builder = new InitParams.Builder().setDebug(isDebug);
                // When permissions are forbidden the builder also gets advance model 2.
                if (!allowAll) builder.setAdvanceModel(2);
                MobCustomController customController = new MobCustomController() {
                    public final boolean alist() {
                        return allowAll;
                    }

                    // Device identifiers come from GlobalConfig whatever allowAll is; only the
                    // isCanUse answers change with it.
                    public final String getAndroidId() {
                        return GlobalConfig.getAndroidId();
                    }

                    public final String getDevImei() {
                        return GlobalConfig.getImei();
                    }

                    public final String getMacAddress() {
                        return GlobalConfig.getMac();
                    }

                    // No location provider is supplied in either mode.
                    public final LocationProvider getLocation() {
                        return null;
                    }

                    public final boolean isCanUseAndroidId() {
                        return allowAll;
                    }

                    public final boolean isCanUseLocation() {
                        return allowAll;
                    }

                    public final boolean isCanUsePhoneState() {
                        return allowAll;
                    }

                    public final boolean isCanUseWifiState() {
                        return allowAll;
                    }

                    public final boolean isCanUseWriteExternal() {
                        return allowAll;
                    }
                };
                builder.setMobCustomController(customController);
                InitParams initParams = builder.build();
                MobAdManager.getInstance().init(context, appId, initParams, new IInitListener() {
                    public final void onSuccess() {
                        markInitDone();
                        AdReporter.reportInit("op", 1, "");
                    }

                    // Init counts as done even when it failed.
                    public final void onFailed(String error) {
                        markInitDone();
                        AdReporter.reportInit("op", 0, error);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns at once for a null request. With a slot and a finished init it either skips the load
     * or starts a library load; otherwise it falls through to the failure path at the end.
     */
    public static void loadRewardAd(final UnionAdSlot adSlot, final AdRequest adRequest) {
        if (adRequest == null) return;
        int code = 60001;
        String message = "";
        if (adSlot != null && initialized) {
            // Each load requests exactly one ad.
            adSlot.setAdCount(1);
            adSlot.getUnitId();
            // An auto-load for a unit that already has a cached ad loads nothing: the config is
            // released and the method returns without calling any listener.
            if (adRequest.autoLoad && AdCacheChecker.isCached(adSlot.getUnitId())) {
                if (adRequest.config != null) adRequest.config.release();
            } else {
                // The request is reported before the load starts. The wrapper is captured by the
                // listener so callbacks can reach the ad and the AdInfo set in onAdSuccess.
                AdReporter.reportRequest(adSlot, "op", adRequest.autoLoad);
                final RewardVideoAdWrapper wrapper = new RewardVideoAdWrapper("op");
                IRewardVideoAdListener listener = new IRewardVideoAdListener() {
                    // Per-load guard so the click-jump report and the package cache happen only on
                    // the first click of an app ad.
                    public boolean rewardClickHandled;

                    public final void onAdSuccess() {
                        // AdInfo is built from the slot and the loaded library ad; if the cpm
                        // block below throws, cpm is left unset but the remaining fields are still
                        // filled.
                        AdInfo adInfo = AdInfo.obtain(adSlot.getSlotId(), adSlot.getUnitId(), wrapper.opAd);
                        adInfo.source = "op";
                        adInfo.requestSlotId = adRequest.slotId;
                        adInfo.appInfo = adSlot.getAppInfo();
                        adInfo.webInfo = adSlot.getWebInfo();
                        try {
                            String cpm;
                            // Waterfall switch "2" takes the price from the ad itself: getECPM
                            // 1234 becomes 12.34 and is formatted as "12.34". String.format uses
                            // the default locale, so a comma separator such as "12,34" is turned
                            // back into a dot. Other switch values use the slot's configured cpm.
                            if ("2".equals(adSlot.getWf_switch())) {
                                adInfo.ecpm = wrapper.opAd.getECPM();
                                cpm = String.format("%.2f", wrapper.opAd.getECPM() / 100.0f).replace(",", ".");
                            } else {
                                cpm = adSlot.getCpm();
                            }
                            adInfo.cpm = cpm;
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        adInfo.wfSwitch = adSlot.getWf_switch();
                        adInfo.wfSort = adSlot.getWf_sort();
                        adInfo.validTime = adSlot.getValid_time();
                        // Load time in ms since the slot started fetching.
                        adInfo.loadDuration = System.currentTimeMillis() - adSlot.getStartFetchTime();
                        adInfo.reqCount = adSlot.getReq_count();
                        adInfo.rtyCn = adSlot.getRty_cn();
                        adInfo.isForce = adSlot.isIs_force();
                        wrapper.setAdInfo(adInfo);
                        AdReporter.reportAdLoaded(adInfo);
                        // Cleared after the loaded report, so the cache report right after carries
                        // 0.
                        adInfo.loadDuration = 0L;
                        if (!adRequest.autoLoad) AdReporter.reportCache(adInfo);
                        // Auto-loads with a config go to the config; every other case goes to the
                        // reward listener if one is set.
                        if (adRequest.config != null && adRequest.autoLoad) adRequest.config.onLoaded(wrapper);
                        else if (adRequest.rewardListener != null) adRequest.rewardListener.onLoad(wrapper);
                    }

                    public final void onAdFailed(String message) {
                        // Manual loads report the error. The config gets first chance to handle
                        // 60007 and falls back to onFailed("op") only when handleError returns
                        // false.
                        if (!adRequest.autoLoad) AdReporter.reportLoadError(adSlot, "op", 60007, message);
                        if (adRequest.config != null) {
                            if (!adRequest.config.handleError(60007, message)) adRequest.config.onFailed("op");
                        } else if (adRequest.rewardListener != null) {
                            adRequest.rewardListener.onError(60007, message);
                        }
                    }

                    public final void onAdFailed(int code, String message) {
                    }

                    public final void onLandingPageOpen() {
                    }

                    // Same close sequence as onVideoPlayClose: offer the again dialog, report the
                    // close and the play time since the shared playStartTime, then close the ad.
                    // An exception is swallowed, so the steps after it are skipped.
                    public final void onLandingPageClose() {
                        try {
                            FeedDialogUtils.showAgainDialog(wrapper.getAdInteractionListener(), wrapper.getAdInfo());
                            AdReporter.reportPageClose(wrapper.getAdInfo());
                            AdReporter.reportPlayDuration(wrapper.getAdInfo(), System.currentTimeMillis() - getPlayStartTime());
                            adSlot.getSlotId();
                            AdCloseHelper.closeAd(wrapper.getAdInfo());
                        } catch (Exception ignored) {
                        }
                    }

                    public final void onVideoPlayStart() {
                        // Stores the start time read by both close handlers.
                        setPlayStartTime(System.currentTimeMillis());
                        AdReporter.reportPlayStart(wrapper.getAdInfo());
                        if (wrapper.getAdInteractionListener() != null) wrapper.getAdInteractionListener().onAdShow();
                    }

                    public final void onVideoPlayComplete() {
                        AdReporter.reportVideoComplete(wrapper.getAdInfo());
                        if (wrapper.getAdInteractionListener() != null) wrapper.getAdInteractionListener().onVideoComplete();
                    }

                    public final void onVideoPlayError(String errorMessage) {
                        AdReporter.reportError(adSlot.getSlotId(), "op", 60009, errorMessage);
                        if (wrapper.getAdInteractionListener() != null) wrapper.getAdInteractionListener().onVideoError();
                    }

                    public final void onReward(Object... rewardInfo) {
                        AdReporter.reportReward(wrapper.getAdInfo());
                        if (wrapper.getAdInteractionListener() != null) {
                            // The second argument is 2 when the waterfall manager's
                            // feedDialogShown flag is set and 1 otherwise.
                            wrapper.getAdInteractionListener().onRewardVerify(true, WaterfallAdManager.feedDialogShown ? 2 : 1, 3000, "");
                        }
                    }

                    public final void onAdClick(long clickTime) {
                        if (wrapper.getAdInteractionListener() != null) wrapper.getAdInteractionListener().onAdVideoBarClick();
                        AdReporter.reportAdClick(wrapper.getAdInfo());
                        // Only app ads with an AdInfo trigger the jump report and the caching.
                        if (wrapper.getAdInfo() != null && wrapper.getAdInfo().app && !rewardClickHandled) {
                            AdReporter.reportClickJump(wrapper.getAdInfo());
                            cacheAdInfo(wrapper.getAdInfo().pkgName, wrapper.getAdInfo());
                            rewardClickHandled = true;
                        }
                    }

                    // Mirrors onLandingPageClose, so whichever close event arrives runs the full
                    // close sequence.
                    public final void onVideoPlayClose(long closeTime) {
                        try {
                            FeedDialogUtils.showAgainDialog(wrapper.getAdInteractionListener(), wrapper.getAdInfo());
                            AdReporter.reportPageClose(wrapper.getAdInfo());
                            AdReporter.reportPlayDuration(wrapper.getAdInfo(), System.currentTimeMillis() - getPlayStartTime());
                            adSlot.getSlotId();
                            AdCloseHelper.closeAd(wrapper.getAdInfo());
                        } catch (Exception ignored) {
                        }
                    }
                };

                // The ad is bound to the current non-ad activity and stored on the wrapper before
                // loading, since onAdSuccess reads wrapper.opAd.
                wrapper.opAd = new RewardVideoAd(UnionActivityUtils.getInstance().getCurrentNotAdActivity(), adSlot.getUnitId(), listener);
                // The library stops fetching after 2000 ms.
                RewardVideoAdParams params = new RewardVideoAdParams.Builder().setFetchTimeout(2000L).build();
                wrapper.opAd.loadAd(params);
                return;
            }
            return;
        }
        // Reached when the slot is null or init is not done. A config with entries is told to
        // fail; otherwise the reward listener gets 60006.
        if (adRequest.config != null && !adRequest.config.isListEmpty()) adRequest.config.onFailed("op");
        else if (adRequest.rewardListener != null) adRequest.rewardListener.onError(60006, "请求Oppo激励视频广告错误");
        // Auto-loads report nothing here. Manual loads report 60001 when init is done, which means
        // the slot was null and the slot id is 0, and 60006 when it is not, always with an empty
        // message.
        if (adRequest.autoLoad) {
            if (adSlot != null) adSlot.getSlotId();
        } else {
            long slotId = 0L;
            if (adSlot != null) slotId = adSlot.getSlotId();
            if (initialized) code = 60001;
            else code = 60006;
            AdReporter.reportError(slotId, "op", code, message);
        }
    }

    /**
     * Tells the winning library ad the price to beat, in hundredths. That price is the runner-up's
     * cpm when the runner-up is a union reward ad, otherwise the slot's average cpm. Any
     * exception, including an unparsable cpm string, becomes a bidding-error report.
     */
    public static void reportBiddingWin(long slotId, Object winData, Object secondData) {
        try {
            if (winData instanceof UnionRewardVideoAd && winData != null && ((UnionRewardVideoAd) winData).getAdInfo() != null) {
                double cpm;
                int winEcpm = ((UnionRewardVideoAd) winData).getAdInfo().ecpm;
                if (secondData != null && (secondData instanceof UnionRewardVideoAd)) {
                    int advxCpm = AdTool.getAdTool().getAdxManager().getLowestCpm(((UnionRewardVideoAd) secondData).getAdInfo().slotId);
                    // A cpm of "1" is swapped for the ADX lowest cpm of the runner-up's slot, then
                    // the value is multiplied by 100, so "3.5" gives 350.0 and notifyRankWin(350).
                    double secondCpm = Double.parseDouble("1".equals(((UnionRewardVideoAd) secondData).getAdInfo().cpm) ? String.valueOf(advxCpm) : ((UnionRewardVideoAd) secondData).getAdInfo().cpm) * 100.0;
                    cpm = secondCpm;
                    BiddingReportData report = BiddingReporter.buildWinReport("op", (UnionRewardVideoAd) winData, (UnionRewardVideoAd) secondData);
                    // When the bidding reporter names a source, its report cpm replaces the price:
                    // a report cpm of 4 gives 400.0, and the runner-up records bidPrice "4.0" and
                    // that source.
                    if (!TextUtils.isEmpty(report.getSource())) {
                        cpm = ((double) report.getReportCpm()) * 100.0;
                        ((UnionRewardVideoAd) secondData).getAdInfo().bidPrice = "" + cpm / 100.0;
                        ((UnionRewardVideoAd) secondData).getAdInfo().bidSource = report.getSource();
                    }
                } else {
                    // With no union runner-up the slot's average cpm is used; 2.5 gives 250.
                    double avgCpm = AdTool.getAdTool().getAdxManager().getAvgCpm(slotId);
                    cpm = avgCpm * 100.0;
                }
                int winEcpmCheck = ((UnionRewardVideoAd) winData).getAdInfo().ecpm;
                ((RewardVideoAdWrapper) winData).opAd.notifyRankWin((int) cpm);
                AdReporter.reportBidding("op", slotId, ((UnionRewardVideoAd) winData).getAdInfo(), secondData, "third_bidding_win");
            }
        } catch (Exception e) {
            AdReporter.reportBiddingError("op", slotId, "third_bidding_win", e.getLocalizedMessage());
        }
    }

    /**
     * Tells a losing library ad who won and at what price. With a union winner it sends the
     * winner's cpm in hundredths and a mapped source name; with no union winner it falls back to
     * the slot average. Exceptions become bidding-error reports.
     */
    public static void reportBiddingLoss(long slotId, Object winData, Object lossData) {
        try {
            if (winData instanceof UnionRewardVideoAd || lossData instanceof UnionRewardVideoAd) {
                if (winData instanceof UnionRewardVideoAd && ((UnionRewardVideoAd) winData).getAdInfo() != null) {
                    int advxCpm = AdTool.getAdTool().getAdxManager().getLowestCpm(((UnionRewardVideoAd) winData).getAdInfo().slotId);
                    // Same price rule as the win path: "1" means the lowest ADX cpm of the
                    // winner's slot, and the value is scaled by 100 and truncated to int when
                    // sent.
                    double cpm = Double.parseDouble("1".equals(((UnionRewardVideoAd) winData).getAdInfo().cpm) ? String.valueOf(advxCpm) : ((UnionRewardVideoAd) winData).getAdInfo().cpm) * 100.0;
                    // Map the winning source to the name reported to the SDK.
                    String winSource = "other";
                    if ("gdt".equals(((UnionRewardVideoAd) winData).getAdInfo().source)) winSource = "ylh";
                    else if ("ks".equals(((UnionRewardVideoAd) winData).getAdInfo().source)) winSource = "kuai";
                    BiddingReportData report = BiddingReporter.buildLossReport("op", (UnionRewardVideoAd) winData, (UnionRewardVideoAd) lossData);
                    // A named report source overrides both the price and the winner name, with gdt
                    // and ks mapped as above; any other report source keeps the name taken from
                    // the winner.
                    if (!TextUtils.isEmpty(report.getSource())) {
                        cpm = ((double) report.getReportCpm()) * 100.0;
                        if ("gdt".equals(report.getSource())) winSource = "ylh";
                        else if ("ks".equals(report.getSource())) winSource = "kuai";
                        ((UnionRewardVideoAd) lossData).getAdInfo().bidPrice = "" + cpm / 100.0;
                        ((UnionRewardVideoAd) lossData).getAdInfo().bidSource = report.getSource();
                    }
                    ((RewardVideoAdWrapper) lossData).opAd.notifyRankLoss(1, winSource, (int) cpm);
                    // The report carries the winner's AdInfo alongside the losing ad.
                    AdReporter.reportBidding("op", slotId, ((UnionRewardVideoAd) winData).getAdInfo(), lossData, "third_bidding_loss");
                } else if (!(winData instanceof UnionRewardVideoAd) && lossData != null) {
                    // With no union winner, the slot's average cpm is reported against "other".
                    double avgCpm = AdTool.getAdTool().getAdxManager().getAvgCpm(slotId);
                    // An average of 1.8 gives 180.0, sent as 180.
                    double cpm = avgCpm * 100.0;
                    ((RewardVideoAdWrapper) lossData).opAd.notifyRankLoss(1, "other", (int) cpm);
                    AdReporter.reportBidding("op", slotId, null, lossData, "third_bidding_loss");
                }
            }
        } catch (Exception e) {
            e.getMessage();
            AdReporter.reportBiddingError("op", slotId, "third_bidding_loss", e.getLocalizedMessage());
        }
    }
}
