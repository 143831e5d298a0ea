/*
 * Loads Baidu reward, full-screen, feed, splash and interstitial ads for the union layer and
 * answers bidding outcomes for them. Each load checks the slot, reports the request, builds the
 * Baidu ad object with a listener bound to a wrapper or holder, and then calls load(). On success,
 * newInfo builds an AdInfo and the wrapper is handed on. A failure goes to the request's config or
 * listener in the AdRequest loaders, and first to the SdkChain in the loaders that take a
 * listener. Later show, click and close events are reported and forwarded to whatever interaction
 * listener the wrapper holds at that moment. The bidding methods take prices from the AdInfo of
 * the union ads and pass them, in cents, to the Baidu object inside the ad being answered.
 */
package ad.noah;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.BiddingReportData;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.ui.FeedDialogUtils;
import com.lannevel.union.sdk.utils.UnionActivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import ad.fullscreen.AdInfo;
import ad.fullscreen.AdRequest;
import ad.fullscreen.FeedAdImpl;
import ad.fullscreen.FullScreenAdWrapper;
import ad.fullscreen.InteractionAdImpl;
import ad.fullscreen.RewardVideoAdWrapper;
import ad.fullscreen.SplashAdHolder;
import ad.mediation.AdCacheChecker;
import ad.mediation.AdCloseHelper;
import ad.mediation.BiddingReporter;
import ad.mediation.RewardChecker;
import ad.mediation.WaterfallAdManager;
import ad.union.SdkChain;
import report.AdReporter;

/**
 * Loads Baidu (ssp) ads for the union waterfalls and bidding, in the same shapes as GdtAdLoader.
 * The Baidu ad object is created with its listener before the load and kept in the wrapper; the
 * listener reports the ad's events and passes them to the wrapper's interaction listener. With
 * wf_switch "2" the price is Baidu's bid (getECPMLevel, in cents); otherwise the slot's cpm.
 */
public final class SspAdLoader {
    /**
     * Used as the AdInfo source, as the tag on every report and as the name given to wrappers and
     * to onFailed of a config or chain.
     */
    private static final String TAG = "ssp";

    private SspAdLoader() {
    }

    /**
     * Returns the current activity that is not an ad screen when there is one, otherwise the
     * context held by the union AdTool; every loader builds its Baidu object with it.
     */
    private static Context context() {
        Context context = UnionActivityUtils.getInstance().getCurrentNotAdActivity();
        return context != null ? context : AdUnionTool.getAdTool().getContext();
    }

    /**
     * Builds the AdInfo of a loaded ad from the slot's settings. requestSlotId is the slot id the
     * caller asked with; the waterfall loaders pass their fromSlotId here. loadDuration is the
     * time since the slot's fetch started, and cpm starts as the slot's configured price.
     */
    private static AdInfo newInfo(UnionAdSlot slot, String requestSlotId, String ecpmLevel) {
        AdInfo info = new AdInfo(slot.getSlotId(), slot.getUnitId());
        info.source = TAG;
        info.id = UUID.randomUUID().toString();
        info.requestSlotId = requestSlotId;
        info.appInfo = slot.getAppInfo();
        info.webInfo = slot.getWebInfo();
        info.template = slot.getTemplate();
        info.expressViewWidth = slot.getExpressViewWidth();
        info.expressViewHeight = slot.getExpressViewHeight();
        info.screenType = slot.getScreenType();
        info.onlineStatus = slot.getAd_online_staus();
        info.wfSwitch = slot.getWf_switch();
        info.wfSort = slot.getWf_sort();
        info.validTime = slot.getValid_time();
        info.reqCount = slot.getReq_count();
        info.rtyCn = slot.getRty_cn();
        info.isForce = slot.isIs_force();
        info.loadDuration = System.currentTimeMillis() - slot.getStartFetchTime();
        info.cpm = slot.getCpm();
        // The bid replaces the slot's cpm only when wf_switch is "2" and Baidu gave a level. For
        // ecpmLevel "1234.9", ecpm becomes 1234 after the cast and cpm becomes "12.34": the level
        // is in cents and is turned into units with two decimals. The replace turns a comma
        // decimal separator, which String.format can produce under some default locales, into a
        // dot. If the level does not parse, the exception is caught before ecpm is set and the
        // slot's cpm stays.
        if ("2".equals(slot.getWf_switch()) && !TextUtils.isEmpty(ecpmLevel)) {
            try {
                info.ecpm = (int) Double.parseDouble(ecpmLevel);
                info.ecpmLevel = ecpmLevel;
                info.cpm = String.format("%.2f", info.ecpm / 100f).replace(",", ".");
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return info;
    }

    /**
     * Hands a loaded ad on. The loaded report goes first, while loadDuration still holds the load
     * time, and the duration is then zeroed on the AdInfo. A load that is not an automatic preload
     * is also reported as cached. An automatic load with a config goes to config.onLoaded;
     * otherwise the reward or full-screen listener is chosen by the ad's type, and nothing is
     * called when no branch matches.
     */
    private static void deliver(AdRequest request, AdInfo info, Object ad) {
        AdReporter.reportLoaded(info);
        info.loadDuration = 0L;
        if (!request.autoLoad) {
            AdReporter.reportCached(info);
        }
        if (request.autoLoad && request.config != null) {
            request.config.onLoaded(ad);
        } else if (ad instanceof UnionRewardVideoAd && request.rewardListener != null) {
            request.rewardListener.onLoad((UnionRewardVideoAd) ad);
        } else if (ad instanceof UnionFullScreenVideoAd && request.fullScreenListener != null) {
            request.fullScreenListener.onLoad((UnionFullScreenVideoAd) ad);
        }
    }

    /**
     * Ends an AdRequest load with an error. The 60007 error report is skipped for automatic loads,
     * while a reward load also gets a reward-error report. A config takes the failure first and is
     * told onFailed(TAG) only when handleError returns false. Without a config, the reward flag
     * picks the reward or the full-screen listener.
     */
    private static void failRequest(UnionAdSlot slot, AdRequest request, int code, String msg, boolean reward) {
        if (!request.autoLoad) {
            AdReporter.reportError(slot, TAG, 60007, code + ":" + msg);
        }
        if (reward) {
            AdReporter.reportRewardError(slot, TAG, code, msg);
        }
        if (request.config != null) {
            if (!request.config.handleError(code, msg)) {
                request.config.onFailed(TAG);
            }
        } else if (reward && request.rewardListener != null) {
            request.rewardListener.onError(code, msg);
        } else if (!reward && request.fullScreenListener != null) {
            request.fullScreenListener.onError(code, msg);
        }
    }

    /**
     * Ends a waterfall load with an error. It reports the error unless skipReport is set, then
     * moves a non-empty chain on with onFailed(TAG) and returns true. A false result, for a null
     * or empty chain, means the caller must tell its own listener.
     */
    private static boolean failToChain(UnionAdSlot slot, SdkChain chain, boolean skipReport, int code, String msg) {
        if (!skipReport) {
            AdReporter.reportError(slot, TAG, 60007, code + ":" + msg);
        }
        if (chain != null && !chain.isListEmpty()) {
            chain.onFailed(TAG);
            return true;
        }
        return false;
    }

    /**
     * A load without a slot is reported with slot id 0; the caller then tells its listener.
     */
    private static boolean missing(UnionAdSlot slot) {
        // Returns false at once for any non-null slot, so every loader uses it as its first guard.
        if (slot != null) {
            return false;
        }
        AdReporter.reportError(0L, TAG, 60001, "");
        return true;
    }

    // Reward video

    public static void loadRewardVideoAd(final UnionAdSlot adSlot, final AdRequest request) {
        // A null request ends the load with no report and no callback.
        if (request == null) {
            return;
        }
        if (missing(adSlot)) {
            if (request.rewardListener != null) {
                request.rewardListener.onError(60001, "请求SSP激励视频广告错误");
            }
            return;
        }
        // An automatic preload is dropped when the unit already has a cached ad, and no request is
        // reported. The config hears code 60007 and gets onFailed only when handleError does not
        // take the error. Loads that are not automatic skip this check.
        if (request.autoLoad && AdCacheChecker.isCached(adSlot.getUnitId())) {
            if (request.config != null && !request.config.handleError(60007, adSlot.getUnitId() + "广告位已经存在缓存")) {
                request.config.onFailed(TAG);
            }
            return;
        }
        AdReporter.reportRequest(adSlot, TAG, request.autoLoad);
        // The wrapper exists before the Baidu ad so the listener can reach it. The ad is kept in
        // wrapper.sspAd, which is also where the bidding notice finds it.
        final RewardVideoAdWrapper wrapper = new RewardVideoAdWrapper(TAG);
        wrapper.sspAd = new RewardVideoAd(context(), adSlot.getUnitId(), new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdLoaded() {
                // The bid level is read from the loaded Baidu ad so that newInfo can use it as the
                // price when wf_switch is "2".
                AdInfo info = newInfo(adSlot, request.slotId, wrapper.sspAd.getECPMLevel());
                wrapper.setAdInfo(info);
                deliver(request, info, wrapper);
            }

            @Override
            public void onAdFailed(String reason) {
                failRequest(adSlot, request, -1, reason, true);
            }

            @Override
            public void onAdShow() {
                // showTime is kept so that the close can report how long the ad was shown.
                wrapper.showTime = System.currentTimeMillis();
                AdReporter.reportShow(wrapper.getAdInfo());
                if (wrapper.getAdInteractionListener() != null) {
                    wrapper.getAdInteractionListener().onAdShow();
                }
            }

            @Override
            public void onAdClick() {
                AdReporter.reportClick(wrapper.getAdInfo());
                if (wrapper.getAdInteractionListener() != null) {
                    wrapper.getAdInteractionListener().onAdVideoBarClick();
                }
            }

            @Override
            public void onRewardVerify(boolean verify) {
                // Only a verified reward is reported, but the listener hears both outcomes,
                // together with the wrapper's ad index.
                if (verify) {
                    AdReporter.reportReward(wrapper.getAdInfo());
                }
                if (wrapper.getAdInteractionListener() != null) {
                    wrapper.getAdInteractionListener().onRewardVerify(verify, wrapper.getAdIndex(), 0, "");
                }
            }

            @Override
            public void playCompletion() {
                AdReporter.reportVideoComplete(wrapper.getAdInfo());
                if (wrapper.getAdInteractionListener() != null) {
                    wrapper.getAdInteractionListener().onVideoComplete();
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                AdReporter.reportSkip(wrapper.getAdInfo());
                if (wrapper.getAdInteractionListener() != null) {
                    wrapper.getAdInteractionListener().onSkippedVideo();
                }
            }

            @Override
            public void onAdClose(float playScale) {
                // On close, the time since onAdShow is reported, the again-dialog is offered with
                // the wrapper's listener, and AdCloseHelper gets the AdInfo; this callback makes
                // no onAdClose call of its own.
                AdReporter.reportClose(wrapper.getAdInfo());
                AdReporter.reportPlayDuration(wrapper.getAdInfo(), System.currentTimeMillis() - wrapper.showTime);
                FeedDialogUtils.showAgainDialog(wrapper.getAdInteractionListener(), wrapper.getAdInfo());
                AdCloseHelper.closeAd(wrapper.getAdInfo());
            }

            @Override
            public void onVideoDownloadSuccess() {
            }

            @Override
            public void onVideoDownloadFailed() {
                // A failed video download reaches the listener as a video error and is not
                // reported.
                if (wrapper.getAdInteractionListener() != null) {
                    wrapper.getAdInteractionListener().onVideoError();
                }
            }
        });
        // load() comes only after the ad is stored in the wrapper, because onAdLoaded reads the
        // level through wrapper.sspAd.
        wrapper.sspAd.load();
    }

    public static void showRewardVideo(RewardVideoAd ad, AdInfo adInfo) {
        // Only an ad that reports itself ready is shown; a null or unready ad is reported as a
        // show failure instead.
        if (ad != null && ad.isReady()) {
            ad.show();
        } else {
            AdReporter.reportShowFail(adInfo, TAG);
        }
    }

    // Full screen

    /**
     * A full-screen interstitial; the reward of a full-screen ad shown as a reward is decided on
     * close from the time it was shown.
     */
    public static void loadFullScreenAd(final UnionAdSlot adSlot, final AdRequest request) {
        if (request == null) {
            return;
        }
        if (missing(adSlot)) {
            if (request.fullScreenListener != null) {
                request.fullScreenListener.onError(60001, "请求SSP全屏插屏广告错误");
            }
            return;
        }
        // Unlike the reward loader, this one makes no cache check, so a request is sent whenever
        // the request and slot exist.
        AdReporter.reportRequest(adSlot, TAG, request.autoLoad);
        final FullScreenAdWrapper wrapper = new FullScreenAdWrapper(null, TAG);
        wrapper.sspInterstitialAd = new ExpressInterstitialAd(context(), adSlot.getUnitId());
        // The load listener also receives the show, click and close events, which
        // InterstitialListener otherwise leaves empty.
        wrapper.sspInterstitialAd.setLoadListener(new InterstitialListener() {
            @Override
            public void onADLoaded() {
                AdInfo info = newInfo(adSlot, request.slotId, wrapper.sspInterstitialAd.getECPMLevel());
                // fullScreen "1" marks the AdInfo as coming from a full-screen load.
                info.fullScreen = "1";
                wrapper.setAdInfo(info);
                deliver(request, info, wrapper);
            }

            @Override
            void onFailed(int code, String message) {
                failRequest(adSlot, request, code, message, false);
            }

            @Override
            public void onADExposed() {
                wrapper.showTime = System.currentTimeMillis();
                AdReporter.reportShow(wrapper.getAdInfo());
                if (wrapper.getAdInteractionListener() != null) {
                    wrapper.getAdInteractionListener().onAdShow();
                }
            }

            @Override
            public void onAdClick() {
                AdReporter.reportClick(wrapper.getAdInfo());
                if (wrapper.getAdInteractionListener() != null) {
                    wrapper.getAdInteractionListener().onAdVideoBarClick();
                }
            }

            @Override
            public void onAdClose() {
                // The shown time drives both the duration report and the reward. RewardChecker
                // decides from the AdInfo and that time, a granted reward is reported, and the
                // listener hears the result before onAdClose.
                long shownMs = System.currentTimeMillis() - wrapper.showTime;
                AdReporter.reportPlayDuration(wrapper.getAdInfo(), shownMs);
                AdReporter.reportClose(wrapper.getAdInfo());
                boolean rewarded = RewardChecker.checkReward(wrapper.getAdInfo(), shownMs);
                if (rewarded) {
                    AdReporter.reportReward(wrapper.getAdInfo());
                }
                if (wrapper.getAdInteractionListener() != null) {
                    wrapper.getAdInteractionListener().onRewardVerify(rewarded, 0, "");
                    wrapper.getAdInteractionListener().onAdClose();
                }
                AdCloseHelper.closeAd(wrapper.getAdInfo());
            }
        });
        // Started after the listener is set and the ad is stored, because onADLoaded reads the
        // level from wrapper.sspInterstitialAd.
        wrapper.sspInterstitialAd.load();
    }

    public static void showInterstitial(ExpressInterstitialAd ad, AdInfo adInfo, Activity activity) {
        // The ad is shown on the given activity only when it is ready; otherwise a show failure is
        // reported.
        if (ad != null && ad.isReady()) {
            ad.show(activity);
        } else {
            AdReporter.reportShowFail(adInfo, TAG);
        }
    }

    /**
     * An express feed ad shown full screen (rendered by the feed dialog at show time).
     */
    public static void loadFeedAd(final UnionAdSlot adSlot, final AdRequest request) {
        if (request == null) {
            return;
        }
        if (missing(adSlot)) {
            if (request.fullScreenListener != null) {
                request.fullScreenListener.onError(60001, "请求SSP全屏信息流广告错误");
            }
            return;
        }
        AdReporter.reportRequest(adSlot, TAG, request.autoLoad);
        new BaiduNativeManager(context(), adSlot.getUnitId()).loadExpressAd(new RequestParameters.Builder().build(),
                new ExpressListener() {
                    @Override
                    public void onNativeLoad(List<ExpressResponse> ads) {
                        // A null or empty list is reported as 60008 against the slot id and then
                        // failed like any other error.
                        if (ads == null || ads.isEmpty()) {
                            AdReporter.reportError(adSlot.getSlotId(), TAG, 60008, "");
                            failRequest(adSlot, request, -1, "请求SSP全屏信息流广告无返回数据", false);
                            return;
                        }
                        // Only the first response is used. Its level sets the price, and it is
                        // wrapped together with its AdInfo.
                        AdInfo info = newInfo(adSlot, request.slotId, ads.get(0).getECPMLevel());
                        info.fullScreen = "1";
                        deliver(request, info, new FullScreenAdWrapper(ads.get(0), info));
                    }

                    @Override
                    void onFailed(int code, String message) {
                        failRequest(adSlot, request, code, message, false);
                    }
                });
    }

    /**
     * A splash ad shown full screen in place of a reward video (srw).
     */
    public static void loadFullScreenSplashAd(final UnionAdSlot adSlot, final AdRequest request) {
        if (request == null) {
            return;
        }
        if (missing(adSlot)) {
            if (request.fullScreenListener != null) {
                request.fullScreenListener.onError(60001, "请求SSP全屏开屏广告错误");
            }
            return;
        }
        AdReporter.reportRequest(adSlot, TAG, request.autoLoad);
        final FullScreenAdWrapper wrapper = new FullScreenAdWrapper(null, TAG);
        // As in the other loaders, the splash is stored in the wrapper before load() so that
        // onADLoaded can read its level.
        wrapper.sspSplashAd = new SplashAd(context(), adSlot.getUnitId(), new SplashListener() {
            @Override
            public void onADLoaded() {
                AdInfo info = newInfo(adSlot, request.slotId, wrapper.sspSplashAd.getECPMLevel());
                info.fullScreen = "1";
                wrapper.setAdInfo(info);
                deliver(request, info, wrapper);
            }

            @Override
            public void onAdFailed(String reason) {
                failRequest(adSlot, request, -1, reason, false);
            }

            @Override
            public void onAdPresent() {
                // This splash has two show callbacks: onAdPresent stamps showTime and tells the
                // listener, while the show itself is reported only on onAdExposed.
                wrapper.showTime = System.currentTimeMillis();
                if (wrapper.getAdInteractionListener() != null) {
                    wrapper.getAdInteractionListener().onAdShow();
                }
            }

            @Override
            public void onAdExposed() {
                AdReporter.reportShow(wrapper.getAdInfo());
            }

            @Override
            public void onAdClick() {
                AdReporter.reportClick(wrapper.getAdInfo());
                if (wrapper.getAdInteractionListener() != null) {
                    wrapper.getAdInteractionListener().onAdVideoBarClick();
                }
            }

            @Override
            public void onAdDismissed() {
                AdReporter.reportClose(wrapper.getAdInfo());
                AdReporter.reportPlayDuration(wrapper.getAdInfo(), System.currentTimeMillis() - wrapper.showTime);
                // A splash that has run its time counts as watched.
                if (wrapper.getAdInteractionListener() != null) {
                    wrapper.getAdInteractionListener().onAdClose();
                    wrapper.getAdInteractionListener().onRewardVerify(true, 0, "");
                }
                if (wrapper.renderListener != null) {
                    wrapper.renderListener.onRenderFail("ssp onAdDismissed");
                }
                AdCloseHelper.closeAd(wrapper.getAdInfo());
            }
        });
        wrapper.sspSplashAd.load();
    }

    // Feed

    public static void loadFeedAd(final UnionAdSlot adSlot, final UnionFeedAd.UnionFeedAdListener listener,
                                  final SdkChain chain, final String fromSlotId, final boolean skipReport) {
        // A waterfall feed load has no AdRequest. Failures go to the SdkChain first and reach the
        // listener only when the chain has no entries left. The request is reported without an
        // autoLoad flag.
        if (missing(adSlot)) {
            if (listener != null) {
                listener.onError(60001, "请求SSP信息流广告错误");
            }
            return;
        }
        AdReporter.reportRequest(adSlot, TAG);
        new BaiduNativeManager(context(), adSlot.getUnitId()).loadExpressAd(new RequestParameters.Builder().build(),
                new ExpressListener() {
                    @Override
                    public void onNativeLoad(List<ExpressResponse> ads) {
                        // A null or empty list takes the same path as an SDK failure, so the chain
                        // can try its next entry.
                        if (ads == null || ads.isEmpty()) {
                            onFailed(-1, "请求SSP信息流广告无返回数据");
                            return;
                        }
                        List<UnionFeedAd> feedAds = new ArrayList<>();
                        // Each response gets its own AdInfo, priced from its own level with
                        // fromSlotId as the request slot, and its own FeedAdImpl, whose listener
                        // the callbacks read at event time.
                        for (ExpressResponse ad : ads) {
                            final AdInfo info = newInfo(adSlot, fromSlotId, ad.getECPMLevel());
                            final FeedAdImpl feedAd = new FeedAdImpl(ad, info, adSlot);
                            ad.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                                @Override
                                public void onAdClick() {
                                    AdReporter.reportClick(info);
                                    if (feedAd.getInteractionListener() != null) {
                                        feedAd.getInteractionListener().onAdClick(null);
                                    }
                                }

                                @Override
                                public void onAdExposed() {
                                    // The cached report is sent at exposure, not at load, and is
                                    // skipped when skipReport is set. After the show report, the
                                    // next feed waterfall for the slot is preloaded.
                                    if (!skipReport) {
                                        AdReporter.reportCached(info);
                                    }
                                    AdReporter.reportShow(info);
                                    if (feedAd.getInteractionListener() != null) {
                                        feedAd.getInteractionListener().onAdShow(null);
                                    }
                                    WaterfallAdManager.getInstance().preloadFeedWf(adSlot);
                                }

                                @Override
                                public void onAdRenderFail(View view, String msg, int code) {
                                }

                                @Override
                                public void onAdRenderSuccess(View view, float width, float height) {
                                }

                                @Override
                                public void onAdUnionClick() {
                                }
                            });
                            // Each ad is rendered before it is added. The render callbacks above
                            // are empty, so the result of render is not observed here.
                            ad.render();
                            feedAds.add(feedAd);
                            // Loaded is reported for each ad and its load time then zeroed, as in
                            // deliver; the listener gets the whole list once, after the loop.
                            AdReporter.reportLoaded(info);
                            info.loadDuration = 0L;
                        }
                        if (listener != null) {
                            listener.onLoad(feedAds);
                        }
                    }

                    @Override
                    void onFailed(int code, String message) {
                        if (!failToChain(adSlot, chain, skipReport, code, message) && listener != null) {
                            listener.onError(code, message);
                        }
                    }
                });
    }

    // Splash

    public static void loadSplashAd(final UnionAdSlot adSlot, final UnionSplashAd.UnionSplashAdListener listener,
                                    final SdkChain chain, final String fromSlotId, long timeout, final boolean skipReport) {
        if (missing(adSlot)) {
            if (listener != null) {
                listener.onError(60001, "请求SSP开屏广告错误");
            }
            return;
        }
        AdReporter.reportRequest(adSlot, TAG);
        final SplashAdHolder holder = new SplashAdHolder(TAG);
        RequestParameters.Builder params = new RequestParameters.Builder();
        // The timeout is added as an extra only when it is positive; zero or less adds nothing.
        if (timeout > 0) {
            params.addExtra(SplashAd.KEY_TIMEOUT, String.valueOf(timeout));
        }
        holder.sspSplashAd = new SplashAd(context(), adSlot.getUnitId(), params.build(), new SplashListener() {
            @Override
            public void onADLoaded() {
                // The holder gets its AdInfo before onLoad so the listener can read it from the
                // holder. Unlike the interstitial loader, this one sends no cached report.
                AdInfo info = newInfo(adSlot, fromSlotId, holder.sspSplashAd.getECPMLevel());
                holder.setAdInfo(info);
                AdReporter.reportLoaded(info);
                info.loadDuration = 0L;
                if (listener != null) {
                    listener.onLoad(holder);
                }
            }

            @Override
            public void onAdFailed(String reason) {
                // This callback carries no code, so -1 is used, and the listener's message puts
                // the reason after a fixed text.
                if (!failToChain(adSlot, chain, skipReport, -1, reason) && listener != null) {
                    listener.onError(-1, "请求SSP开屏广告失败 " + reason);
                }
            }

            @Override
            public void onAdPresent() {
                if (holder.getInteractionListener() != null) {
                    holder.getInteractionListener().onAdShow(null);
                }
            }

            @Override
            public void onAdExposed() {
                AdReporter.reportShow(holder.getAdInfo());
            }

            @Override
            public void onAdClick() {
                AdReporter.reportClick(holder.getAdInfo());
                if (holder.getInteractionListener() != null) {
                    holder.getInteractionListener().onAdClick(null);
                }
            }

            @Override
            public void onAdDismissed() {
                // Dismissal is reported and forwarded as the splash's time over; this loader sends
                // no close report for a splash.
                AdReporter.reportTimeOver(holder.getAdInfo());
                if (holder.getInteractionListener() != null) {
                    holder.getInteractionListener().onAdTimeOver();
                }
            }
        });
        holder.sspSplashAd.load();
    }

    // Interstitial

    public static void loadInteractionAd(final UnionAdSlot adSlot, final UnionInteractionAd.UnionInteractionAdListener listener,
                                         final SdkChain chain, final String fromSlotId, final boolean skipReport) {
        if (missing(adSlot)) {
            if (listener != null) {
                listener.onError(60001, "请求SSP插屏广告错误");
            }
            return;
        }
        AdReporter.reportRequest(adSlot, TAG);
        final InteractionAdImpl interactionAd = new InteractionAdImpl(TAG);
        // The slot is stored on the InteractionAdImpl, next to the Baidu interstitial that the
        // bidding notice reads.
        interactionAd.adSlot = adSlot;
        interactionAd.sspInterstitialAd = new ExpressInterstitialAd(context(), adSlot.getUnitId());
        interactionAd.sspInterstitialAd.setLoadListener(new InterstitialListener() {
            @Override
            public void onADLoaded() {
                AdInfo info = newInfo(adSlot, fromSlotId, interactionAd.sspInterstitialAd.getECPMLevel());
                interactionAd.setAdInfo(info);
                AdReporter.reportLoaded(info);
                info.loadDuration = 0L;
                // Unlike the feed loader, the interstitial loader sends the cached report at load
                // time, unless skipReport is set.
                if (!skipReport) {
                    AdReporter.reportCached(info);
                }
                if (listener != null) {
                    // The single interstitial is passed as a one-item list, the shape the union
                    // listener takes.
                    List<UnionInteractionAd> ads = new ArrayList<>();
                    ads.add(interactionAd);
                    listener.onLoad(ads);
                }
            }

            @Override
            void onFailed(int code, String message) {
                if (!failToChain(adSlot, chain, skipReport, code, message) && listener != null) {
                    listener.onError(code, message);
                }
            }

            @Override
            public void onADExposed() {
                AdReporter.reportShow(interactionAd.getAdInfo());
                if (interactionAd.getInteractionListener() != null) {
                    interactionAd.getInteractionListener().onAdShow(null);
                }
            }

            @Override
            public void onAdClick() {
                AdReporter.reportClick(interactionAd.getAdInfo());
                if (interactionAd.getInteractionListener() != null) {
                    interactionAd.getInteractionListener().onAdClick(null);
                }
            }

            @Override
            public void onAdClose() {
                // After the close is reported and forwarded, the next interstitial waterfall for
                // the slot is preloaded.
                AdReporter.reportClose(interactionAd.getAdInfo());
                if (interactionAd.getInteractionListener() != null) {
                    interactionAd.getInteractionListener().onAdClose();
                }
                AdCloseHelper.closeAd(interactionAd.getAdInfo());
                WaterfallAdManager.getInstance().preloadInteractionAdWf(adSlot);
            }
        });
        interactionAd.sspInterstitialAd.load();
    }

    // Bidding

    private static AdInfo infoOf(Object ad) {
        // Reads the AdInfo of any of the five union ad types, checked in this order. Any other
        // object, or null, gives null, which the bidding methods treat as no winner or no price.
        if (ad instanceof UnionRewardVideoAd) {
            return ((UnionRewardVideoAd) ad).getAdInfo();
        } else if (ad instanceof UnionFullScreenVideoAd) {
            return ((UnionFullScreenVideoAd) ad).getAdInfo();
        } else if (ad instanceof UnionSplashAd) {
            return ((UnionSplashAd) ad).getAdInfo();
        } else if (ad instanceof UnionInteractionAd) {
            return ((UnionInteractionAd) ad).getAdInfo();
        } else if (ad instanceof UnionFeedAd) {
            return ((UnionFeedAd) ad).getAdInfo();
        }
        return null;
    }

    /**
     * Gives the other ad's price in cents. A cpm of "1" is replaced by the ADX lowest cpm for that
     * ad's slot, and a cpm of "3.5" gives 350.0. When the ad has no AdInfo, or its cpm is null or
     * does not parse, the result is the ADX average cpm of the given slotId times 100.
     */
    private static double priceOf(long slotId, Object other) {
        AdInfo info = infoOf(other);
        try {
            if (info != null) {
                String cpm = "1".equals(info.cpm)
                        ? String.valueOf(AdTool.getAdTool().getAdxManager().getLowestCpm(info.slotId)) : info.cpm;
                return Double.parseDouble(cpm) * 100d;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return AdTool.getAdTool().getAdxManager().getAvgCpm(slotId) * 100d;
    }

    /**
     * Sends the notice to the Baidu ad inside a union ad; false when it holds none.
     */
    private static boolean notify(Object ad, boolean win, String price) {
        // A reward wrapper is checked first and is notified directly when it holds a Baidu reward
        // ad.
        if (ad instanceof RewardVideoAdWrapper && ((RewardVideoAdWrapper) ad).sspAd != null) {
            RewardVideoAd sspAd = ((RewardVideoAdWrapper) ad).sspAd;
            if (win) {
                sspAd.biddingSuccess(price);
            } else {
                sspAd.biddingFail(price);
            }
            return true;
        }
        ExpressInterstitialAd interstitial = null;
        SplashAd splash = null;
        ExpressResponse express = null;
        if (ad instanceof FullScreenAdWrapper) {
            interstitial = ((FullScreenAdWrapper) ad).sspInterstitialAd;
            splash = ((FullScreenAdWrapper) ad).sspSplashAd;
            express = ((FullScreenAdWrapper) ad).sspExpressResponse;
        } else if (ad instanceof InteractionAdImpl) {
            interstitial = ((InteractionAdImpl) ad).sspInterstitialAd;
        } else if (ad instanceof SplashAdHolder) {
            splash = ((SplashAdHolder) ad).sspSplashAd;
        } else if (ad instanceof FeedAdImpl) {
            express = ((FeedAdImpl) ad).sspExpressResponse;
        }
        // Only one Baidu object is notified, taken in the order interstitial, splash, express, so
        // a FullScreenAdWrapper holding more than one tells only the first. A false return means
        // no Baidu object was found, and the caller then sends no bidding report.
        if (interstitial != null) {
            if (win) {
                interstitial.biddingSuccess(price);
            } else {
                interstitial.biddingFail(price);
            }
        } else if (splash != null) {
            if (win) {
                splash.biddingSuccess(price);
            } else {
                splash.biddingFail(price);
            }
        } else if (express != null) {
            if (win) {
                express.biddingSuccess(price);
            } else {
                express.biddingFail(price);
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Tells the Baidu ad that won the price it beat, in cents.
     */
    public static void reportBiddingWin(long slotId, Object winAd, Object secondAd) {
        try {
            // The winner must be a union ad with an AdInfo; anything else ends the call with no
            // notice and no report.
            AdInfo winInfo = infoOf(winAd);
            if (winInfo == null) {
                return;
            }
            double secondPrice = priceOf(slotId, secondAd);
            // For two reward ads, a BiddingReporter report that has a source replaces the price:
            // its cpm times 100 becomes the price in cents. The second ad's AdInfo then records
            // that price in units, together with the source; a report cpm of 3 gives 300 here and
            // bidPrice "3.0".
            if (winAd instanceof UnionRewardVideoAd && secondAd instanceof UnionRewardVideoAd) {
                BiddingReportData report = BiddingReporter.buildWinReport(TAG, (UnionRewardVideoAd) winAd, (UnionRewardVideoAd) secondAd);
                if (!TextUtils.isEmpty(report.getSource())) {
                    secondPrice = report.getReportCpm() * 100;
                    ((UnionRewardVideoAd) secondAd).getAdInfo().bidPrice = (secondPrice / 100d) + "";
                    ((UnionRewardVideoAd) secondAd).getAdInfo().bidSource = report.getSource();
                }
            }
            // The price is cut to whole cents, so 350.7 becomes "350". The bidding report is sent
            // only when a Baidu object was notified.
            if (notify(winAd, true, String.valueOf((int) secondPrice))) {
                AdReporter.reportBidding(TAG, slotId, winInfo, secondAd, "third_bidding_win");
            }
        } catch (Exception e) {
            // Any exception from the lookups or from the SDK call is reported as a bidding error
            // and does not reach the caller.
            AdReporter.reportBiddingError(TAG, slotId, "third_bidding_win", e.getLocalizedMessage());
        }
    }

    /**
     * Tells the Baidu ad that lost (secondAd) the winner's price, in cents.
     */
    public static void reportBiddingLoss(long slotId, Object winAd, Object secondAd) {
        try {
            // The loser is told the winner's price. winAd need not be a Baidu ad, so its price
            // comes from its AdInfo or from the slot's average.
            double winPrice = priceOf(slotId, winAd);
            if (winAd instanceof UnionRewardVideoAd && secondAd instanceof UnionRewardVideoAd) {
                BiddingReportData report = BiddingReporter.buildLossReport(TAG, (UnionRewardVideoAd) winAd, (UnionRewardVideoAd) secondAd);
                if (!TextUtils.isEmpty(report.getSource())) {
                    winPrice = report.getReportCpm() * 100;
                    ((UnionRewardVideoAd) secondAd).getAdInfo().bidPrice = (winPrice / 100d) + "";
                    ((UnionRewardVideoAd) secondAd).getAdInfo().bidSource = report.getSource();
                }
            }
            // The loss notice goes to secondAd, the Baidu ad being answered; when it holds no
            // Baidu object, nothing is reported.
            if (notify(secondAd, false, String.valueOf((int) winPrice))) {
                AdReporter.reportBidding(TAG, slotId, infoOf(winAd), secondAd, "third_bidding_loss");
            }
        } catch (Exception e) {
            AdReporter.reportBiddingError(TAG, slotId, "third_bidding_loss", e.getLocalizedMessage());
        }
    }

    // Listener bases: the Baidu callbacks this loader does not use are left empty here.

    private abstract static class InterstitialListener implements ExpressInterstitialListener {
        abstract void onFailed(int code, String message);

        @Override
        public void onAdFailed(int code, String message) {
            onFailed(code, message);
        }

        @Override
        public void onNoAd(int code, String message) {
            onFailed(code, message);
        }

        @Override
        public void onADExposed() {
        }

        @Override
        public void onADExposureFailed() {
        }

        @Override
        public void onAdClick() {
        }

        @Override
        public void onAdClose() {
        }

        @Override
        public void onVideoDownloadSuccess() {
        }

        @Override
        public void onVideoDownloadFailed() {
        }

        @Override
        public void onLpClosed() {
        }

        @Override
        public void onAdCacheSuccess() {
        }

        @Override
        public void onAdCacheFailed() {
        }
    }

    /**
     * Folds onNativeFail and onNoAd into onFailed for the native express manager; each loader
     * supplies onNativeLoad itself.
     */
    private abstract static class ExpressListener implements BaiduNativeManager.ExpressAdListener {
        abstract void onFailed(int code, String message);

        @Override
        public void onNativeFail(int code, String message) {
            onFailed(code, message);
        }

        @Override
        public void onNoAd(int code, String message) {
            onFailed(code, message);
        }

        @Override
        public void onVideoDownloadSuccess() {
        }

        @Override
        public void onVideoDownloadFailed() {
        }

        @Override
        public void onLpClosed() {
        }
    }

    /**
     * Leaves the splash events empty; this base does not supply onADLoaded or onAdFailed, so each
     * splash loader writes them itself.
     */
    private abstract static class SplashListener implements SplashInteractionListener {
        @Override
        public void onAdPresent() {
        }

        @Override
        public void onAdExposed() {
        }

        @Override
        public void onAdClick() {
        }

        @Override
        public void onAdDismissed() {
        }

        @Override
        public void onLpClosed() {
        }

        @Override
        public void onAdCacheSuccess() {
        }

        @Override
        public void onAdCacheFailed() {
        }
    }
}
