/*
 * Connects the NOAH SDK to the union and waterfall ad layer. init configures the SDK once,
 * supplying its own device-info values. The three load methods request feed, splash and reward
 * video ads, wrap each result in an AdInfo plus a local wrapper, and report lifecycle events
 * through AdReporter. Failures go either to a SdkChain or AdRequest config fallback or to the
 * caller's listener. The static sdkInitialized flag set by init gates the splash and reward loads,
 * so init has to run before them. reportBiddingWin and reportBiddingLoss later take those wrappers
 * and send win or loss price notifications back to the SDK ad objects they hold.
 */
package ad.noah;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.base.GlobalConfig;
import com.lannevel.adx.sdk.entity.BiddingReportData;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.ui.FeedDialogUtils;
import com.noah.api.AdError;
import com.noah.api.BiddingInfo;
import com.noah.api.BiddingInfoList;
import com.noah.api.NativeAd;
import com.noah.api.NoahSdk;
import com.noah.api.NoahSdkConfig;
import com.noah.api.RewardedVideoAd;
import com.noah.api.SplashAd;
import com.noah.replace.ISplashRewardListener;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ad.fullscreen.AdInfo;
import ad.fullscreen.AdRequest;
import ad.fullscreen.FeedAdImpl;
import ad.fullscreen.RewardVideoAdWrapper;
import ad.fullscreen.SplashAdHolder;

import ad.mediation.AdCacheChecker;
import ad.mediation.AdCloseHelper;
import ad.mediation.BiddingReporter;
import ad.mediation.WaterfallAdManager;

import ad.union.SdkChain;

import report.AdReporter;

import device.InstalledAppsProvider;

/**
 * NOAH（Noah SDK）适配：信息流 / 开屏 / 激励视频加载，以及竞价胜负通知。
 */
public final class NoahAdapter {

    /**
     * Set only after NoahSdk.init returns without throwing. init checks it to skip repeat
     * initialization, and loadSplashAd and loadRewardVideoAd fail fast while it is false;
     * loadFeedAd does not look at it.
     */
    public static boolean sdkInitialized;

    /**
     * 初始化 NOAH SDK。首次调用才实际 init。
     */
    public static void init(final Application application, String appKey) {
        // Any exception from building the config or from NoahSdk.init is caught and reported as a
        // failed init, leaving sdkInitialized false so a later call tries again.
        try {
            // A null or empty appKey returns without initializing and without sending any init
            // report.
            if (!TextUtils.isEmpty(appKey)) {
                if (!sdkInitialized) {
                    // The outer settings answer the SDK's device queries through these overrides.
                    // Hardware address, MAC, IMEI and device ID come back null or empty, both OAID
                    // getters return GlobalConfig's value, and the package list comes from
                    // InstalledAppsProvider.
                    NoahSdk.init(application, new NoahSdkConfig.Builder().setAppKey(appKey).setOuterSettings(new NoahSdkConfig.NoahOuterSettings() {
                        @Override
                        public byte[] getHardwareAddress(NetworkInterface networkInterface) {
                            return null;
                        }

                        @Override
                        public String getMacAddress(WifiInfo wifiInfo) {
                            return "";
                        }

                        @Override
                        public List<PackageInfo> getInstalledPackages(PackageManager packageManager, int i) {
                            // Each name from InstalledAppsProvider is resolved with flags 0
                            // through the PackageManager the SDK passed in; the SDK's int flags
                            // argument is not used.
                            List<PackageInfo> packageInfos = new ArrayList<PackageInfo>();
                            // A lookup that throws skips only that package; the others found are
                            // still returned.
                            try {
                                for (String pn : InstalledAppsProvider.getInstance().getInstalledPackages(application)) {
                                    try {
                                        packageInfos.add(packageManager.getPackageInfo(pn, 0));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                // If the provider itself throws, the packages collected so far,
                                // possibly none, are still returned instead of the exception
                                // reaching the SDK.
                                e.printStackTrace();
                            }

                            return packageInfos;
                        }

                        @Override
                        public String getImei(TelephonyManager telephonyManager) {
                            return "";
                        }

                        @Override
                        public String getImei(TelephonyManager telephonyManager, int i) {
                            return "";
                        }

                        @Override
                        public String getDeviceId(TelephonyManager telephonyManager) {
                            return "";
                        }

                        @Override
                        public String getDeviceId(TelephonyManager telephonyManager, int i) {
                            return "";
                        }

                        @Override
                        public String getOAID() {
                            return GlobalConfig.getOAID();
                        }

                        @Override
                        public String getOAID2() {
                            // Same value as getOAID; both variants read GlobalConfig.getOAID().
                            return GlobalConfig.getOAID();
                        }

                        @Override
                        public boolean grantOaidPermission() {
                            return true;
                        }
                    }).build(), new com.noah.api.GlobalConfig.Builder().build());
                    // The flag and the success report come only after init returns, so a throwing
                    // init leaves both unset.
                    sdkInitialized = true;
                    AdReporter.reportInit("noah", 1, "");
                }
            }
        } catch (Exception e) {
            // An exception without a message is reported with an empty string, so the reporter
            // never receives null here.
            AdReporter.reportInit("noah", 0, e.getMessage() != null ? e.getMessage() : "");
            e.getMessage();
            e.printStackTrace();
        }
    }

    /**
     * Requests native feed ads for the slot's unit id. Both onAdLoaded variants build one AdInfo
     * per ad from the slot's settings and hand FeedAdImpl wrappers to adListener. Empty results
     * and errors go to chain.onFailed when a chain with remaining entries exists, otherwise to
     * adListener.onError. isWf marks a waterfall load: it is passed into each FeedAdImpl and
     * suppresses the error report and the exposure report.
     */
    public static void loadFeedAd(final UnionAdSlot adSlot, final UnionFeedAd.UnionFeedAdListener adListener, final SdkChain chain, final String slotId, final boolean isWf) {
        // Reported before the SDK request, so the slot load is recorded even when no callback ever
        // arrives.
        AdReporter.reportSlotLoad(adSlot, "noah");
        NativeAd.getAd(AdUnionTool.getAdTool().getContext(), adSlot.getUnitId(), new NativeAd.AdListener() {
            // Per-request flag so the click callback and bidding click are sent once, even if the
            // SDK reports several clicks on the same ad.
            public boolean isReportClick;
            // Set only by the single-ad onAdLoaded. The show, click and close handlers below act
            // on the wrapper only when it is non-null.
            public FeedAdImpl unionFeedAd;

            @Override
            public void onAdLoaded(List<NativeAd> ads) {
                // Null and empty lists are handled the same way. The chain is tried first if it
                // still has entries, otherwise the listener gets -1. The no-ad report with 60008
                // is sent in both cases.
                if (ads == null || ads.size() == 0) {
                    if (chain != null && !chain.isListEmpty()) {
                        chain.onFailed("noah");
                    } else if (adListener != null) {
                        adListener.onError(-1, "请求NOAH信息流模版广告无返回数据");
                    }
                    AdReporter.reportNoAd(adSlot.getSlotId(), "noah", 60008, "");
                    return;
                }
                List<UnionFeedAd> unionFeedAds = new ArrayList<>();
                // Each returned ad gets its own AdInfo and FeedAdImpl, all copying the same slot
                // settings, and its own load-success report. The listener receives the whole list
                // once, after the loop.
                for (int i = 0; i < ads.size(); i++) {
                    AdInfo adInfo = AdInfo.createNative(adSlot.getSlotId(), adSlot.getUnitId(), ads.get(i));
                    adInfo.requestSlotId = slotId;
                    adInfo.appInfo = adSlot.getAppInfo();
                    adInfo.webInfo = adSlot.getWebInfo();
                    adInfo.template = adSlot.getTemplate();
                    adInfo.expressViewWidth = adSlot.getExpressViewWidth();
                    adInfo.expressViewHeight = adSlot.getExpressViewHeight();
                    try {
                        // When wf_switch is "2" the price comes from the ad itself: a getPrice of
                        // 1234 gives ecpm 1234 and cpm "12.34" (divided by 100, two decimals). Any
                        // other switch value copies the slot's configured cpm and keeps whatever
                        // ecpm createNative set. The comma replace keeps a decimal point in
                        // locales where String.format would write 12,34.
                        if ("2".equals(adSlot.getWf_switch())) {
                            adInfo.ecpm = (int) ads.get(i).getPrice();
                            adInfo.cpm = String.format("%.2f", ((float) ads.get(i).getPrice()) / 100).replace(",", ".");
                        } else {
                            adInfo.cpm = adSlot.getCpm();
                        }
                    } catch (Exception e) {
                        // A pricing exception is swallowed. The remaining fields are still filled
                        // and the ad is still delivered, possibly with no cpm.
                        e.getMessage();
                    }
                    adInfo.wfSwitch = adSlot.getWf_switch();
                    adInfo.wfSort = adSlot.getWf_sort();
                    adInfo.validTime = adSlot.getValid_time();
                    adInfo.rtyCn = adSlot.getRty_cn();
                    // The wrapper keeps the SDK ad, the filled AdInfo, the waterfall flag and the
                    // slot.
                    unionFeedAds.add(new FeedAdImpl(ads.get(i), adInfo, isWf, adSlot));
                    AdReporter.reportLoadSuccess(adInfo);
                }
                if (adListener != null) {
                    adListener.onLoad(unionFeedAds);
                }
            }

            // Single-ad variant with the same null handling and field mapping as the list variant.
            // It also stores the wrapper in unionFeedAd, so the later show, click and close
            // callbacks can reach it.
            @Override
            public void onAdLoaded(NativeAd ad) {
                if (ad == null) {
                    if (chain != null && !chain.isListEmpty()) {
                        chain.onFailed("noah");
                    } else if (adListener != null) {
                        adListener.onError(-1, "请求NOAH信息流模版广告无返回数据");
                    }
                    AdReporter.reportNoAd(adSlot.getSlotId(), "noah", 60008, "");
                    return;
                }

                AdInfo adInfo = AdInfo.createNative(adSlot.getSlotId(), adSlot.getUnitId(), ad);
                adInfo.requestSlotId = slotId;
                adInfo.appInfo = adSlot.getAppInfo();
                adInfo.webInfo = adSlot.getWebInfo();
                adInfo.template = adSlot.getTemplate();
                adInfo.expressViewWidth = adSlot.getExpressViewWidth();
                adInfo.expressViewHeight = adSlot.getExpressViewHeight();
                try {
                    // Same price rule as the list variant: with wf_switch "2", a getPrice of 500
                    // gives ecpm 500 and cpm "5.00".
                    if ("2".equals(adSlot.getWf_switch())) {
                        adInfo.ecpm = (int) ad.getPrice();
                        adInfo.cpm = String.format("%.2f", ((float) ad.getPrice()) / 100).replace(",", ".");
                    } else {
                        adInfo.cpm = adSlot.getCpm();
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                adInfo.wfSwitch = adSlot.getWf_switch();
                adInfo.wfSort = adSlot.getWf_sort();
                adInfo.validTime = adSlot.getValid_time();
                adInfo.rtyCn = adSlot.getRty_cn();
                unionFeedAd = new FeedAdImpl(ad, adInfo, isWf, adSlot);
                List<UnionFeedAd> listUnionFeedAds = new ArrayList<>();
                listUnionFeedAds.add(unionFeedAd);
                AdReporter.reportLoadSuccess(adInfo);
                unionFeedAd.toString();
                if (adListener != null) {
                    adListener.onLoad(listUnionFeedAds);
                }
            }

            @Override
            public void onAdShown(NativeAd ad) {
                // The show is forwarded to the app's interaction listener only when the app
                // attached one to the wrapper.
                if (unionFeedAd != null && unionFeedAd.getInteractionListener() != null) {
                    unionFeedAd.getInteractionListener().onAdShow(null);
                }
                // Exposure is reported here only outside waterfall loads. The show report below is
                // sent either way whenever the instance is set.
                if (!isWf && unionFeedAd != null) {
                    AdReporter.reportCached(unionFeedAd.getAdInfo());
                }
                if (unionFeedAd != null) {
                    AdReporter.reportShow(unionFeedAd.getAdInfo());
                }
                // Runs on every show, even when unionFeedAd is null, asking the waterfall manager
                // to preload another feed ad for this slot.
                WaterfallAdManager.getInstance().preloadFeedWf(adSlot);
            }

            @Override
            public void onAdClicked(NativeAd ad) {
                if (unionFeedAd != null) {
                    // Every click is reported and forwarded. The click callback and bidding click
                    // further down are sent only for ads whose AdInfo.app is set, and only the
                    // first time.
                    AdReporter.reportClick(unionFeedAd.getAdInfo());
                    if (unionFeedAd.getInteractionListener() != null) {
                        unionFeedAd.getInteractionListener().onAdClick(null);
                    }
                    if (unionFeedAd.getAdInfo() != null && unionFeedAd.getAdInfo().app && !isReportClick) {
                        AdReporter.reportClickCallback(unionFeedAd.getAdInfo());
                        BiddingReportHelper.reportBiddingClick(unionFeedAd.getAdInfo().pkgName, unionFeedAd.getAdInfo());
                        isReportClick = true;
                    }
                }
            }

            @Override
            public void onAdError(AdError error) {
                // Errors follow the same fallback order as an empty load. A null error reaches the
                // listener as code 0 with an empty message.
                if (chain != null && !chain.isListEmpty()) {
                    chain.onFailed("noah");
                } else if (adListener != null) {
                    adListener.onError(error != null ? error.getErrorCode() : 0, error != null ? error.getErrorMessage() : "");
                }
                if (error != null) {
                    // Only non-waterfall loads send the 60007 error report, with the code and
                    // message joined by a colon.
                    if (!isWf) {
                        AdReporter.reportError(adSlot, "noah", 60007, error.getErrorCode() + ":" + error.getErrorMessage());
                    }
                    error.getErrorCode();
                    error.getErrorMessage();
                }
            }

            @Override
            public void onDownloadStatusChanged(NativeAd ad, int status) {
            }

            @Override
            public void onAdClosed(NativeAd ad) {
                // An SDK close is passed to the app as a dislike selection with index 1, empty
                // text and true, through the wrapper's dislike callback when one is set.
                if (unionFeedAd != null) {
                    if (unionFeedAd.getDislikeCallback() != null) {
                        unionFeedAd.getDislikeCallback().onSelected(1, "", true);
                    }
                }
            }

            @Override
            public void onAdEvent(NativeAd ad, int eventCode, Object param) {

            }
        });
    }

    // 检查该 session 的激励视频是否已存在于任一缓存中
    public static boolean isCachedSession(long slotId, RewardedVideoAd ad) {
        // Looks for the ad's session id in three WaterfallAdManager caches in turn:
        // bidRewardVideoCache, rewardVideoCache, then waterfallRewardCache. Each maps a slot id to
        // a list of wrappers, and the first matching AdInfo.sessionId returns true. Any exception
        // is swallowed and yields false, including one from a null session id or a list entry
        // without AdInfo, so a failed lookup reads as not cached.
        try {
            String sessionId = ad.getSessionId();
            // A cache is skipped when it is null or empty, lacks the slot key, or maps it to a
            // null or empty list. The same guard is repeated for the next two caches.
            if (WaterfallAdManager.bidRewardVideoCache != null && WaterfallAdManager.bidRewardVideoCache.size() > 0 && WaterfallAdManager.bidRewardVideoCache.containsKey(slotId) && WaterfallAdManager.bidRewardVideoCache.get(slotId) != null && WaterfallAdManager.bidRewardVideoCache.get(slotId).size() > 0) {
                for (int i = 0; i < WaterfallAdManager.bidRewardVideoCache.get(slotId).size(); i++) {
                    if (sessionId.equals(WaterfallAdManager.bidRewardVideoCache.get(slotId).get(i).getAdInfo().sessionId)) {
                        return true;
                    }
                }
            }
            if (WaterfallAdManager.rewardVideoCache != null && WaterfallAdManager.rewardVideoCache.size() > 0 && WaterfallAdManager.rewardVideoCache.containsKey(slotId) && WaterfallAdManager.rewardVideoCache.get(slotId) != null && WaterfallAdManager.rewardVideoCache.get(slotId).size() > 0) {
                for (int i = 0; i < WaterfallAdManager.rewardVideoCache.get(slotId).size(); i++) {
                    if (sessionId.equals(WaterfallAdManager.rewardVideoCache.get(slotId).get(i).getAdInfo().sessionId)) {
                        return true;
                    }
                }
            }
            if (WaterfallAdManager.waterfallRewardCache != null && WaterfallAdManager.waterfallRewardCache.size() > 0 && WaterfallAdManager.waterfallRewardCache.containsKey(slotId) && WaterfallAdManager.waterfallRewardCache.get(slotId) != null && WaterfallAdManager.waterfallRewardCache.get(slotId).size() > 0) {
                for (int i = 0; i < WaterfallAdManager.waterfallRewardCache.get(slotId).size(); i++) {
                    if (sessionId.equals(WaterfallAdManager.waterfallRewardCache.get(slotId).get(i).getAdInfo().sessionId)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    /**
     * Requests one reward video. req.autoLoad separates background cache fills, which answer
     * through req.config (handleError, onFailed, onLoaded), from direct requests, which use
     * req.rewardListener and send the extra no-ad, error and cached reports. The wrapper created
     * before the request is shared by every callback: onAdLoaded fills it, and the show, click,
     * close, reward and video-end handlers read its AdInfo and interaction listener.
     */
    public static void loadRewardVideoAd(final UnionAdSlot adsSlots, final AdRequest req) {
        // A null request returns without any callback or report.
        if (req == null)
            return;
        // Missing slot or uninitialized SDK. The reward listener gets 60006 in both cases. Direct
        // requests report no-ad with 60006 when uninitialized and 60001 otherwise. Auto-loads
        // offer 60006 to req.config and call onFailed when handleError returns false.
        if (adsSlots == null || !sdkInitialized) {
            if (req.rewardListener != null) {
                req.rewardListener.onError(60006, "noah请求激励视频广告错误");
            }
            if (!req.autoLoad) {
                AdReporter.reportNoAd(adsSlots == null ? 0 : adsSlots.getSlotId(), "noah", sdkInitialized ? 60001 : 60006, "");
            } else {
                if (adsSlots != null) adsSlots.getSlotId();
                if (req.config != null && !req.config.handleError(60006, "noah请求激励视频广告错误")) {
                    req.config.onFailed("noah");
                }
            }
            return;
        }
        // Auto-loads stop before requesting if AdCacheChecker already holds an ad for this unit
        // id, passing 60007 to the config. Direct requests skip this check.
        if (req.autoLoad) {
            if (AdCacheChecker.isCached(adsSlots.getUnitId())) {
                if (req.config != null && !req.config.handleError(60007, adsSlots.getUnitId() + "广告位已经存在缓存")) {
                    req.config.onFailed("noah");
                }
                return;
            }
        }
        adsSlots.getUnitId();
        adsSlots.getWf_switch();
        // The request is limited to one ad before it is reported.
        adsSlots.setAdCount(1);
        AdReporter.reportRequest(adsSlots, "noah", req.autoLoad);

        // Created once per request and captured by the listener below, so later SDK callbacks
        // update the same object that is handed to the caller on load.
        final RewardVideoAdWrapper rewardVideoAdWrapper = new RewardVideoAdWrapper("noah");
        RewardedVideoAd.getAd(AdUnionTool.getAdTool().getContext(), adsSlots.getUnitId(), new RewardedVideoAd.AdListener() {
            // Set in onAdShown and subtracted in onAdClosed to get the play duration; it stays 0
            // until a show arrives.
            public long showStartTime = 0;

            @Override
            public void onAdLoaded(RewardedVideoAd ad) {
                // A null ad goes to the config when it still has entries, otherwise to the
                // listener with -1. Only direct requests send the no-ad report.
                if (ad == null) {
                    if (req.config != null && !req.config.isListEmpty()) {
                        req.config.onFailed("noah");
                    } else if (req.rewardListener != null) {
                        req.rewardListener.onError(-1, "请求noah激励视频广告无返回数据");
                    }

                    if (req.autoLoad) {
                        adsSlots.getSlotId();
                    } else {
                        AdReporter.reportNoAd(adsSlots.getSlotId(), "noah", 60008, "");
                    }
                    return;
                }
                AdInfo adInfo = AdInfo.createReward(adsSlots.getSlotId(), adsSlots.getUnitId(), ad);
                adInfo.requestSlotId = req.slotId;
                adInfo.appInfo = adsSlots.getAppInfo();
                adInfo.webInfo = adsSlots.getWebInfo();
                adInfo.wfSwitch = adsSlots.getWf_switch();
                adInfo.wfSort = adsSlots.getWf_sort();
                adInfo.validTime = adsSlots.getValid_time();
                // Measured from the slot's fetch start, sent once with the load-success report,
                // then zeroed, so reports made later from the same AdInfo carry 0.
                adInfo.loadDuration = System.currentTimeMillis() - adsSlots.getStartFetchTime();
                adInfo.reqCount = adsSlots.getReq_count();
                adInfo.rtyCn = adsSlots.getRty_cn();
                adInfo.isForce = adsSlots.isIs_force();
                adInfo.source = "noah";
                try {
                    // Same rule as the feed path: with wf_switch "2", a getPrice of 850 gives ecpm
                    // 850 and cpm "8.50"; otherwise the slot's cpm is copied. Exceptions here are
                    // ignored and loading continues.
                    if ("2".equals(adsSlots.getWf_switch())) {
                        ad.getPrice();
                        adInfo.ecpm = (int) ad.getPrice();
                        adInfo.cpm = String.format("%.2f", ((float) ad.getPrice()) / 100).replace(",", ".");
                    } else {
                        adInfo.cpm = adsSlots.getCpm();
                    }
                } catch (Exception e) {
                }
                rewardVideoAdWrapper.setAdInfo(adInfo);
                // The SDK ad must be on the wrapper before the session check below reads it.
                // reportBiddingWin and reportBiddingLoss also send their notifications through
                // this field.
                rewardVideoAdWrapper.noahAd = ad;
                boolean isCached = isCachedSession(adsSlots.getSlotId(), rewardVideoAdWrapper.noahAd);
                boolean isAutoLoad = req.autoLoad;
                // For auto-loads, a session already present in any reward cache is reported as a
                // duplicate and turned away through the config with 60007. Direct requests deliver
                // such an ad anyway.
                if (req.autoLoad) {
                    if (isCached) {
                        AdReporter.reportDuplicateCache(adInfo);
                        if (req.config != null && !req.config.handleError(60007, "noah请求激励视频广告成功、存在相同的物料，不做缓存")) {
                            req.config.onFailed("noah");
                        }
                        return;
                    }
                }
                AdReporter.reportLoadSuccess(adInfo);
                adInfo.loadDuration = 0;
                // The exposure report is sent at load time only for direct requests.
                if (!req.autoLoad) {
                    AdReporter.reportCached(adInfo);
                }
                // Auto-loads deliver to req.config.onLoaded. Direct requests, and auto-loads that
                // have no config, go to rewardListener.onLoad.
                if (req.config != null && req.autoLoad) {
                    req.config.onLoaded(rewardVideoAdWrapper);
                } else if (req.rewardListener != null) {
                    req.rewardListener.onLoad(rewardVideoAdWrapper);
                }
            }

            @Override
            public void onAdError(AdError error) {
                error.toString();
                // Only direct requests send the error report.
                if (!req.autoLoad)
                    AdReporter.reportError(adsSlots, "noah", 60007, error.toString());
                adsSlots.getUnitId();
                error.toString();
                // Unlike the null-ad case in onAdLoaded, a non-null config receives the error even
                // when its list is empty. The listener is used only when there is no config.
                if (req.config != null) {
                    if (!req.config.handleError(error.getErrorCode(), error.getErrorMessage())) {
                        req.config.onFailed("noah");
                    }
                } else if (req.rewardListener != null) {
                    req.rewardListener.onError(error.getErrorCode(), error.getErrorMessage());
                }
            }

            @Override
            public void onAdShown(RewardedVideoAd ad) {
                ad.getPrice();
                // Marks the start time for the play-duration report sent on close.
                showStartTime = System.currentTimeMillis();
                AdReporter.reportShow(rewardVideoAdWrapper.getAdInfo());
                if (rewardVideoAdWrapper.getAdInteractionListener() != null) {
                    rewardVideoAdWrapper.getAdInteractionListener().onAdShow();
                }
            }

            @Override
            public void onAdClicked(RewardedVideoAd ad) {
                if (rewardVideoAdWrapper.getAdInteractionListener() != null) {
                    rewardVideoAdWrapper.getAdInteractionListener().onAdVideoBarClick();
                }
                AdReporter.reportClick(rewardVideoAdWrapper.getAdInfo());
            }

            @Override
            public void onAdClosed(RewardedVideoAd ad) {
                try {
                    // Offers the again-dialog with the wrapper's listener and AdInfo, then reports
                    // the close, reports the play duration (now minus showStartTime) and passes
                    // the AdInfo to AdCloseHelper. An exception in any step skips the steps after
                    // it.
                    FeedDialogUtils.showAgainDialog(rewardVideoAdWrapper.getAdInteractionListener(), rewardVideoAdWrapper.getAdInfo());
                    AdReporter.reportClose(rewardVideoAdWrapper.getAdInfo());
                    AdReporter.reportPlayDuration(rewardVideoAdWrapper.getAdInfo(), System.currentTimeMillis() - showStartTime);
                    AdCloseHelper.closeAd(rewardVideoAdWrapper.getAdInfo());
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            @Override
            public void onRewarded(RewardedVideoAd ad) {
                if (rewardVideoAdWrapper.getAdInteractionListener() != null) {
                    // Reward verification is passed as true, with 2 when
                    // WaterfallAdManager.feedDialogShown is set and 1 otherwise.
                    rewardVideoAdWrapper.getAdInteractionListener().onRewardVerify(true, WaterfallAdManager.feedDialogShown ? 2 : 1, 0, "");
                }
                AdReporter.reportReward(rewardVideoAdWrapper.getAdInfo());
            }

            @Override
            public void onVideoStart(RewardedVideoAd rewardedVideoAd) {
            }

            @Override
            public void onVideoEnd(RewardedVideoAd rewardedVideoAd) {
                if (rewardVideoAdWrapper.getAdInteractionListener() != null) {
                    rewardVideoAdWrapper.getAdInteractionListener().onVideoComplete();
                }
                // Completion is forwarded to the app before the video-end report.
                AdReporter.reportVideoEnd(rewardVideoAdWrapper.getAdInfo());
            }
        });
    }

    /**
     * Requests a splash ad and wraps it in a SplashAdHolder that all callbacks share. isFetch
     * suppresses the no-ad and error reports. Load failures go to the chain when it still has
     * entries, otherwise to adListener.
     */
    public static void loadSplashAd(final UnionAdSlot adSlot, final UnionSplashAd.UnionSplashAdListener adListener, final SdkChain chain, final String slotId, final long start, final boolean isFetch) {
        // The chain fallback is used only when the SDK is uninitialized and the chain still has
        // entries. A null slot always sends 60001 to the listener. The no-ad report is sent even
        // without a listener, coded 60006 when uninitialized and 60001 otherwise.
        if (adSlot == null || !sdkInitialized) {
            if (adListener != null) {
                if (!sdkInitialized && chain != null && !chain.isListEmpty()) {
                    chain.onFailed("noah");
                } else {
                    adListener.onError(60001, "noah请求开屏广告错误");
                }
            }
            AdReporter.reportNoAd(adSlot == null ? 0 : adSlot.getSlotId(), "noah", sdkInitialized ? 60001 : 60006, "");
            return;
        }
        AdReporter.reportSlotLoad(adSlot, "noah");
        adSlot.getUnitId();
        // Holder shared by the callbacks. setNoahSplashAd later stores the SDK ad here for the
        // bidding notifications.
        final UnionSplashAd unionSplashAd = new SplashAdHolder("noah");
        SplashAd.getAd(AdUnionTool.getAdTool().getContext(), null, adSlot.getUnitId(), new SplashAd.AdListener() {
            // Per-request flag limiting the click callback and bidding click to the first click.
            public boolean isReportClick;

            @Override
            public void onAdLoaded(SplashAd ad) {
                if (ad == null) {
                    if (chain != null && !chain.isListEmpty()) {
                        chain.onFailed("noah");
                    } else if (adListener != null) {
                        adListener.onError(-1, "noah请求开屏广告无返回数据");
                    }
                    // Fetch loads skip the no-ad report; other loads send 60008.
                    if (isFetch) {
                        adSlot.getSlotId();
                    } else {
                        AdReporter.reportNoAd(adSlot.getSlotId(), "noah", 60008, "");
                    }
                    return;
                }
                AdInfo adInfo = AdInfo.createSplash(adSlot.getSlotId(), adSlot.getUnitId(), ad);
                adInfo.requestSlotId = slotId;
                try {
                    // With wf_switch "2", a getPrice of 2000 gives ecpm 2000 and cpm "20.00";
                    // otherwise the slot's cpm is copied. Pricing exceptions are ignored.
                    if ("2".equals(adSlot.getWf_switch())) {
                        adInfo.ecpm = (int) ad.getPrice();
                        adInfo.cpm = String.format("%.2f", ((float) ad.getPrice()) / 100).replace(",", ".");
                    } else {
                        adInfo.cpm = adSlot.getCpm();
                    }
                } catch (Exception e) {
                }
                adInfo.wfSort = adSlot.getWf_sort();
                adInfo.wfSwitch = adSlot.getWf_switch();
                adInfo.appInfo = adSlot.getAppInfo();
                adInfo.webInfo = adSlot.getWebInfo();
                adInfo.unitId = adSlot.getUnitId();
                adInfo.validTime = adSlot.getValid_time();
                // Load duration is measured from the slot's fetch start, sent with the success
                // report, then reset to 0 for later reports.
                adInfo.loadDuration = System.currentTimeMillis() - adSlot.getStartFetchTime();
                unionSplashAd.setAdInfo(adInfo);
                // reportBiddingWin and reportBiddingLoss reach the SDK splash through
                // getNoahSplashAd, so it has to be stored before the holder is handed out.
                unionSplashAd.setNoahSplashAd(ad);
                AdReporter.reportLoadSuccess(adInfo);
                adInfo.loadDuration = 0;
                if (adListener != null) {
                    adListener.onLoad(unionSplashAd);
                }
            }

            @Override
            public void onAdShown(SplashAd ad) {
                ad.getAdId();
                AdReporter.reportShow(unionSplashAd.getAdInfo());
                if (unionSplashAd.getInteractionListener() != null) {
                    unionSplashAd.getInteractionListener().onAdShow(null);
                }
            }

            @Override
            public void onAdClicked(SplashAd ad) {
                ad.getAdId();
                AdReporter.reportClick(unionSplashAd.getAdInfo());
                if (unionSplashAd.getInteractionListener() != null) {
                    unionSplashAd.getInteractionListener().onAdClick(null);
                }
                // Sent only for ads whose AdInfo.app is set, and only on the first click.
                if (unionSplashAd.getAdInfo() != null && unionSplashAd.getAdInfo().app && !isReportClick) {
                    AdReporter.reportClickCallback(unionSplashAd.getAdInfo());
                    BiddingReportHelper.reportBiddingClick(unionSplashAd.getAdInfo().pkgName, unionSplashAd.getAdInfo());
                    isReportClick = true;
                }
            }

            @Override
            public void onAdTimeOver(SplashAd ad) {
                // A countdown end and a skip are reported and forwarded separately, so the app can
                // tell which one ended the splash.
                AdReporter.reportTimeOver(unionSplashAd.getAdInfo());
                if (unionSplashAd.getInteractionListener() != null) {
                    unionSplashAd.getInteractionListener().onAdTimeOver();
                }
            }

            @Override
            public void onAdSkip(SplashAd ad) {
                AdReporter.reportSkip(unionSplashAd.getAdInfo());
                if (unionSplashAd.getInteractionListener() != null) {
                    unionSplashAd.getInteractionListener().onAdSkip();
                }
            }

            @Override
            public void onAdError(AdError error) {
                error.toString();
                // Fetch loads send no error report; other loads report 60007 with the code and
                // message.
                if (isFetch) {
                    error.getErrorCode();
                    error.getErrorMessage();
                } else {
                    AdReporter.reportError(adSlot, "noah", 60007, error.getErrorCode() + ":" + error.getErrorMessage());
                }
                // The chain is tried first; the listener's message is prefixed with the request
                // description.
                if (chain != null && !chain.isListEmpty()) {
                    chain.onFailed("noah");
                } else if (adListener != null) {
                    adListener.onError(error.getErrorCode(), "noah请求开屏广告失败:" + error.getErrorMessage());
                }
            }

            @Override
            public void onAdReward(@NonNull ISplashRewardListener iSplashRewardListener) {

            }

            @Override
            public void onSplashLpShow(boolean b) {

            }

            @Override
            public void onInterceptClick(int i, Map<String, String> map) {

            }

            @Override
            public void onAdExtraStat(int i, String s, Map<String, String> map) {

            }
        });
    }

    /**
     * Tells a winning NOAH ad that it won and gives it the runner-up's price. It dispatches on
     * bidAd's runtime type. Reward videos and splashes build a one-entry BiddingInfoList for the
     * competitor (adn name mapped from its source, type "RTB", result "0") and call
     * sendNotification(true, own ecpm, 0, list). Feed ads call sendWinNotification with one price.
     * Each branch ends with a win report, and any exception, such as a failed cast or parse,
     * becomes a bidding-error report.
     */
    public static void reportBiddingWin(long slotId, Object bidAd, Object rtbAd) {
        try {
            if (bidAd instanceof UnionRewardVideoAd) {
                if (bidAd != null && ((UnionRewardVideoAd) bidAd).getAdInfo() != null) {
                    int price = ((UnionRewardVideoAd) bidAd).getAdInfo().ecpm;
                    double rtbPrice = 0;
                    String platform = "";
                    if (rtbAd != null && rtbAd instanceof UnionRewardVideoAd && ((UnionRewardVideoAd) rtbAd).getAdInfo() != null) {
                        int lowestPrice = AdTool.getAdTool().getAdxManager().getLowestCpm(((UnionRewardVideoAd) rtbAd).getAdInfo().slotId);
                        // Competitor price times 100: a cpm of "4.25" gives 425. A cpm of exactly
                        // "1" is replaced by getLowestCpm for the competitor's slot, so a lowest
                        // value of 3 gives 300.
                        rtbPrice = Double.parseDouble("1".equals(((UnionRewardVideoAd) rtbAd).getAdInfo().cpm) ? String.valueOf(lowestPrice) : ((UnionRewardVideoAd) rtbAd).getAdInfo().cpm) * 100;
                        BiddingReportData reportData = BiddingReporter.buildWinReport("noah", (UnionRewardVideoAd) bidAd, (UnionRewardVideoAd) rtbAd);
                        // Source mapping: "gdt" becomes "ylh", "tt" stays "tt", "ks" becomes
                        // "kuai". Any other source leaves the adn name empty.
                        if ("gdt".equals(((UnionRewardVideoAd) rtbAd).getAdInfo().source)) {
                            platform = "ylh";
                        } else if ("tt".equals(((UnionRewardVideoAd) rtbAd).getAdInfo().source)) {
                            platform = "tt";
                        } else if ("ks".equals(((UnionRewardVideoAd) rtbAd).getAdInfo().source)) {
                            platform = "kuai";
                        }
                        // When buildWinReport returns a source, its report cpm times 100 replaces
                        // the price, and that value divided by 100 is written back onto the
                        // competitor's AdInfo as bidPrice, together with bidSource.
                        if (!TextUtils.isEmpty(reportData.getSource())) {
                            rtbPrice = reportData.getReportCpm() * 100;
                            ((UnionRewardVideoAd) rtbAd).getAdInfo().bidPrice = rtbPrice / 100 + "";
                            ((UnionRewardVideoAd) rtbAd).getAdInfo().bidSource = reportData.getSource();
                        }
                    } else {
                        // With no usable competitor, the slot's average cpm times 100 is used with
                        // an empty adn name, so 2.5 gives 250.
                        double avgCpm = AdTool.getAdTool().getAdxManager().getAvgCpm(slotId);
                        rtbPrice = avgCpm * 100;
                    }
                    List<BiddingInfo> biddingInfo = new ArrayList<BiddingInfo>();
                    // The price is truncated to int when added, so 425.9 is sent as 425.
                    biddingInfo.add(BiddingInfo.newBuilder().setAdnName(platform).setPrice((int) rtbPrice).setBidType("RTB").setResult("0").build());
                    BiddingInfoList biddingInfoList = BiddingInfoList.newBuilder().add(biddingInfo.get(0)).build();
                    ((RewardVideoAdWrapper) bidAd).noahAd.sendNotification(true, ((UnionRewardVideoAd) bidAd).getAdInfo().ecpm, 0, biddingInfoList);
                    AdReporter.reportBidding("noah", slotId, ((UnionRewardVideoAd) bidAd).getAdInfo(), rtbAd, "third_bidding_win");
                }

            } else if (bidAd instanceof UnionSplashAd) {
                int bidPrice = 0;
                if (bidAd != null && ((UnionSplashAd) bidAd).getAdInfo() != null) {
                    bidPrice = ((UnionSplashAd) bidAd).getAdInfo().ecpm;
                    String platform = "";
                    double price = 0;
                    if (rtbAd != null && rtbAd instanceof UnionSplashAd && ((UnionSplashAd) rtbAd).getAdInfo() != null) {
                        // Splash uses the competitor's AdInfo.ecpm as it is, without the ×100
                        // applied to cpm strings. With no competitor the price stays 0.
                        price = ((UnionSplashAd) rtbAd).getAdInfo().ecpm;
                        if ("gdt".equals(((UnionSplashAd) rtbAd).getAdInfo().source)) {
                            platform = "ylh";
                        } else if ("tt".equals(((UnionSplashAd) rtbAd).getAdInfo().source)) {
                            platform = "tt";
                        } else if ("ks".equals(((UnionSplashAd) rtbAd).getAdInfo().source)) {
                            platform = "kuai";
                        }
                    }
                    List<BiddingInfo> biddingInfo = new ArrayList<BiddingInfo>();
                    biddingInfo.add(BiddingInfo.newBuilder().setAdnName(platform).setPrice((int) price).setBidType("RTB").setResult("0").build());
                    BiddingInfoList biddingInfoList = BiddingInfoList.newBuilder().add(biddingInfo.get(0)).build();
                    ((UnionSplashAd) bidAd).getNoahSplashAd().sendNotification(true, ((UnionSplashAd) bidAd).getAdInfo().ecpm, 0, biddingInfoList);
                    AdReporter.reportBidding("noah", slotId, ((UnionSplashAd) bidAd).getAdInfo(), rtbAd, "third_bidding_win");
                }
            } else if (bidAd instanceof UnionFeedAd) {
                // Defaults to the slot's average cpm times 100. A competitor with AdInfo replaces
                // this with its ecpm, unscaled. rtbAd is cast to UnionFeedAd without a type check,
                // so any other type ends in the catch below.
                double avgCpm = AdTool.getAdTool().getAdxManager().getAvgCpm(slotId);
                double rtbPrice = avgCpm * 100;
                if (rtbAd != null && ((UnionFeedAd) rtbAd).getAdInfo() != null) {
                    int price = ((UnionFeedAd) rtbAd).getAdInfo().ecpm;
                    rtbPrice = ((UnionFeedAd) rtbAd).getAdInfo().ecpm;
                }
                ((UnionFeedAd) bidAd).getNoahFeedAd().sendWinNotification((int) rtbPrice);
                AdReporter.reportBidding("noah", slotId, ((UnionFeedAd) bidAd).getAdInfo(), rtbAd, "third_bidding_win");
            }
        } catch (Exception e) {
            e.getMessage();
            AdReporter.reportBiddingError("noah", slotId, "third_bidding_win", e.getLocalizedMessage());
        }
    }

    /**
     * Tells a losing NOAH ad that it lost and gives it the winner's price. Here rtbAd holds the
     * NOAH ad and bidAd the winner, which may be null. A branch is chosen when either argument has
     * that type. Reward videos and splashes call sendNotification(false, own ecpm, 1, list) with
     * result "1". Feed ads call sendLossNotification(price, 1).
     */
    public static void reportBiddingLoss(long slotId, Object bidAd, Object rtbAd) {
        try {
            if (bidAd instanceof UnionRewardVideoAd || rtbAd instanceof UnionRewardVideoAd) {
                int bidPrice = 0;

                if (bidAd != null && ((UnionRewardVideoAd) bidAd).getAdInfo() != null) {
                    int lowestPrice1 = AdTool.getAdTool().getAdxManager().getLowestCpm(((UnionRewardVideoAd) bidAd).getAdInfo().slotId);
                    // Winner's price times 100, truncated to int: a cpm of "6.5" gives 650. A cpm
                    // of exactly "1" is replaced by getLowestCpm for the winner's slot.
                    bidPrice = (int) (Double.parseDouble("1".equals(((UnionRewardVideoAd) bidAd).getAdInfo().cpm) ? String.valueOf(lowestPrice1) : ((UnionRewardVideoAd) bidAd).getAdInfo().cpm) * 100);

                    BiddingReportData reportData = BiddingReporter.buildLossReport("noah", (UnionRewardVideoAd) bidAd, (UnionRewardVideoAd) rtbAd);
                    // When buildLossReport returns a source, its report cpm times 100 becomes the
                    // price, and the NOAH ad's own AdInfo receives bidPrice (for example 320
                    // becomes "3.2") and bidSource.
                    if (!TextUtils.isEmpty(reportData.getSource())) {
                        bidPrice = (int) (reportData.getReportCpm() * 100);
                        ((UnionRewardVideoAd) rtbAd).getAdInfo().bidPrice = bidPrice / 100.0 + "";
                        ((UnionRewardVideoAd) rtbAd).getAdInfo().bidSource = reportData.getSource();
                    }
                    String platform = "";
                    // Same source mapping as the win path, but applied to the winner's source.
                    if ("gdt".equals(((UnionRewardVideoAd) bidAd).getAdInfo().source)) {
                        platform = "ylh";
                    } else if ("tt".equals(((UnionRewardVideoAd) bidAd).getAdInfo().source)) {
                        platform = "tt";
                    } else if ("ks".equals(((UnionRewardVideoAd) bidAd).getAdInfo().source)) {
                        platform = "kuai";
                    }
                    List<BiddingInfo> biddingInfo = new ArrayList<BiddingInfo>();
                    biddingInfo.add(BiddingInfo.newBuilder().setAdnName(platform).setPrice(bidPrice).setBidType("RTB").setResult("1").build());
                    BiddingInfoList biddingInfoList = BiddingInfoList.newBuilder().add(biddingInfo.get(0)).build();
                    ((RewardVideoAdWrapper) rtbAd).noahAd.sendNotification(false, ((UnionRewardVideoAd) rtbAd).getAdInfo().ecpm, 1, biddingInfoList);
                    AdReporter.reportBidding("noah", slotId, ((UnionRewardVideoAd) bidAd).getAdInfo(), (UnionRewardVideoAd) rtbAd, "third_bidding_loss");
                } else if (bidAd == null && rtbAd != null) {
                    // No winner: the slot's average cpm times 100 is sent under the adn name
                    // "other".
                    double avgCpm = AdTool.getAdTool().getAdxManager().getAvgCpm(slotId);
                    bidPrice = (int) (avgCpm * 100);
                    String dspName = "other";
                    List<BiddingInfo> biddingInfo = new ArrayList<BiddingInfo>();
                    biddingInfo.add(BiddingInfo.newBuilder().setAdnName(dspName).setPrice(bidPrice).setBidType("RTB").setResult("1").build());
                    BiddingInfoList biddingInfoList = BiddingInfoList.newBuilder().add(biddingInfo.get(0)).build();
                    ((RewardVideoAdWrapper) rtbAd).noahAd.sendNotification(false, ((UnionRewardVideoAd) rtbAd).getAdInfo().ecpm, 1, biddingInfoList);
                    AdReporter.reportBidding("noah", slotId, null, rtbAd, "third_bidding_loss");
                }
            } else if (bidAd instanceof UnionSplashAd || rtbAd instanceof UnionSplashAd) {
                // Nothing is sent when the winner is null or has no AdInfo.
                if (bidAd != null && ((UnionSplashAd) bidAd).getAdInfo() != null) {
                    String platform = "";
                    if ("gdt".equals(((UnionSplashAd) bidAd).getAdInfo().source)) {
                        platform = "ylh";
                    } else if ("tt".equals(((UnionSplashAd) bidAd).getAdInfo().source)) {
                        platform = "tt";
                    } else if ("ks".equals(((UnionSplashAd) bidAd).getAdInfo().source)) {
                        platform = "kuai";
                    }
                    List<BiddingInfo> biddingInfo = new ArrayList<BiddingInfo>();
                    // The winner's AdInfo.ecpm is sent unscaled.
                    biddingInfo.add(BiddingInfo.newBuilder().setAdnName(platform).setPrice(((UnionSplashAd) bidAd).getAdInfo().ecpm).setBidType("RTB").setResult("1").build());
                    BiddingInfoList biddingInfoList = BiddingInfoList.newBuilder().add(biddingInfo.get(0)).build();
                    ((UnionSplashAd) rtbAd).getNoahSplashAd().sendNotification(false, ((UnionSplashAd) rtbAd).getAdInfo().ecpm, 1, biddingInfoList);
                    AdReporter.reportBidding("noah", slotId, ((UnionSplashAd) bidAd).getAdInfo(), rtbAd, "third_bidding_loss");
                }
            } else if (bidAd instanceof UnionFeedAd || rtbAd instanceof UnionFeedAd) {
                if (bidAd != null && ((UnionFeedAd) bidAd).getAdInfo() != null) {
                    // The winner's cpm times 100 is sent, with "1" replaced by the lowest cpm for
                    // its slot. A cpm of "7.2" gives about 720 before the int cast in the call.
                    double bidPrice = Double.parseDouble(((UnionFeedAd) bidAd).getAdInfo().cpm);
                    int lowestPrice1 = AdTool.getAdTool().getAdxManager().getLowestCpm(((UnionFeedAd) bidAd).getAdInfo().slotId);
                    bidPrice = Double.parseDouble("1".equals(((UnionFeedAd) bidAd).getAdInfo().cpm) ? String.valueOf(lowestPrice1) : ((UnionFeedAd) bidAd).getAdInfo().cpm) * 100;
                    ((UnionFeedAd) rtbAd).getNoahFeedAd().sendLossNotification((int) bidPrice, 1);
                    AdReporter.reportBidding("noah", slotId, ((UnionFeedAd) bidAd).getAdInfo(), rtbAd, "third_bidding_loss");
                } else if (bidAd == null && rtbAd != null) {
                    // No winner: the loss notice carries the slot's average cpm times 100, so 1.8
                    // gives 180.
                    double avgCpm = AdTool.getAdTool().getAdxManager().getAvgCpm(slotId);
                    ((UnionFeedAd) rtbAd).getNoahFeedAd().sendLossNotification((int) (avgCpm * 100), 1);
                    AdReporter.reportBidding("noah", slotId, null, rtbAd, "third_bidding_loss");
                }
            }
        } catch (Exception e) {
            e.getMessage();
            // Any failure in the branches above, including a cast or number-format exception, is
            // turned into a loss bidding-error report with the exception's localized message.
            AdReporter.reportBiddingError("noah", slotId, "third_bidding_loss", e.getLocalizedMessage());
        }
    }
}
