/*
 * Bridges the union ad layer to KsAdSDK: initSdk configures and starts the SDK, and each load
 * method turns a UnionAdSlot into a KsScene keyed by the slot's numeric unit id. It then requests
 * ads and wraps what comes back in an AdInfo plus a union wrapper. Results and errors go either to
 * a SdkChain (config or request.config) or to a direct listener, and AdReporter is told of
 * requests, loads, caching and failures. Most loaders refuse to request until the init success
 * callback has set sdkInitialized, so initSdk has to run and succeed first. reportBiddingWin and
 * reportBiddingLoss later push prices into the winning or losing KsAdSDK ad objects.
 */
package com.lannevel.union.sdk.kuaishou;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.base.GlobalConfig;
import com.lannevel.adx.sdk.entity.BiddingReportData;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.utils.ExtraParamsUtils;
import com.lannevel.union.sdk.utils.PxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import ad.fullscreen.AdInfo;
import ad.fullscreen.AdRequest;
import ad.fullscreen.DrawVideoAdImpl;
import ad.fullscreen.FeedAdImpl;
import ad.fullscreen.FullScreenAdWrapper;
import ad.fullscreen.InteractionAdImpl;
import ad.fullscreen.RewardVideoAdWrapper;
import ad.fullscreen.SplashAdHolder;

import ad.mediation.AdCacheChecker;
import ad.mediation.BiddingReporter;
import ad.mediation.RewardChecker;

import ad.union.SdkChain;

import device.InstalledAppsProvider;

import report.AdReporter;

/**
 * Holds only static members; the two flags and the cache below are shared by every caller in the
 * process.
 */
public final class KsAdAdapter {
    /**
     * App id of the last initSdk call that reached KsAdSDK.start(). A later call with a different
     * id re-runs init, and loadRewardVideoAd passes this value to ExtraParamsUtils when building
     * the reward callback extra data.
     */
    public static String lastAppId;
    /**
     * Becomes true only in the init callback's onSuccess and is never reset in this class. Every
     * loader except loadInteractionAd checks it and fails with 60006 while it is false, so loads
     * issued before the callback fires are rejected rather than queued.
     */
    public static boolean sdkInitialized;


    /**
     * Caller-keyed AdInfo store that stays null until the first putAdInfo, which is why
     * removeCachedAd tests for null before use.
     */
    public static HashMap<String, AdInfo> adInfoCache;


    //初始化
    public static void initSdk(final Context context, final String appId, boolean debug) {
        try {
            // && binds tighter than ||, so this reads (appId set and not yet initialized) or (an
            // earlier id exists and differs). Example: initSdk("A") runs init; a second "A" after
            // onSuccess is skipped; a later "B" compares against lastAppId "A" and initializes
            // again.
            if (!TextUtils.isEmpty(appId) && !sdkInitialized || !TextUtils.isEmpty(lastAppId) && !lastAppId.equals(appId)) {
                KsAdSDK.init(context, new SdkConfig.Builder()
                        .appId(appId)
                        .appName(context.getPackageName())
                        .showNotification(true)
                        .customController(new KsCustomController() {
                            @Override
                            public boolean canReadLocation() {
                                return false;
                            }

                            @Override
                            public boolean canUsePhoneState() {
                                return false;
                            }

                            @Override
                            public boolean canUseOaid() {
                                return false;
                            }

                            @Override
                            public boolean canUseMacAddress() {
                                return false;
                            }

                            @Override
                            public boolean canUseNetworkState() {
                                return false;
                            }

                            @Override
                            public boolean canReadInstalledPackages() {
                                return false;
                            }

                            @Override
                            public String getOaid() {
                                return GlobalConfig.getOAID();
                            }

                            @Override
                            public String getImei() {
                                return GlobalConfig.getImei();
                            }

                            @Override
                            public String getAndroidId() {
                                return GlobalConfig.getAndroidId();
                            }

                            @Override
                            public String getMacAddress() {
                                return GlobalConfig.getMac();
                            }

                            @Override
                            public List<String> getInstalledPackages() {
                                // Uses the context captured from the initSdk call; the list comes
                                // from InstalledAppsProvider rather than a package query made
                                // here.
                                return InstalledAppsProvider.getInstance().getInstalledPackages(context);
                            }
                        })
                        .setStartCallback(new KsInitCallback() {
                            @Override
                            public void onSuccess() {
                                sdkInitialized = true;
                                AdReporter.reportInit("ks", 1, "");
                            }

                            @Override
                            public void onFail(int code, String data) {
                                AdReporter.reportInit("ks", code, data);
                            }
                        })
                        .debug(debug)
                        .build());
                // lastAppId is recorded as soon as start() returns without throwing, whatever the
                // callback later reports, so even a failed init moves the id that the next call
                // compares against.
                KsAdSDK.start();
                lastAppId = appId;
            }
        } catch (Exception e) {
            // A null exception message is sent as an empty string; lastAppId keeps its old value
            // when the throw came before it was set.
            AdReporter.reportInit("ks", 0, e.getMessage() == null ? "" : e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Loads one full-screen video for adSlot as described by request: its autoLoad flag, optional
     * SdkChain config, fullScreenListener and requesting slotId. A loaded ad becomes a
     * FullScreenAdWrapper, and a null request returns at once with no callback.
     */
    public static void loadFullScreenVideoAd(UnionAdSlot adSlot, final AdRequest request) {
        if (request == null) return;
        long slotId = 0L;
        // A null slot or an uninitialized SDK always sends 60006 to the listener. The failure
        // report is made only for non-autoLoad requests, coded 60001 when the SDK is up (so the
        // slot was null) and 60006 otherwise, with slot id 0 when there is no slot.
        if (adSlot == null || !sdkInitialized) {
            if (request.fullScreenListener != null)
                request.fullScreenListener.onError(60006, "请求KS全屏视频广告错误");
            if (request.autoLoad) {
                if (adSlot != null) adSlot.getSlotId();
            } else
                AdReporter.reportFailure(adSlot != null ? adSlot.getSlotId() : slotId, "ks", sdkInitialized ? 60001 : 60006, "");
            return;
        }
        // Forced to one ad; the callback below only ever reads list.get(0).
        adSlot.setAdCount(1);
        int adsNum = adSlot.getAdCount();
        // A unit id such as "123456" becomes posId 123456; one that fails to parse leaves 0, and
        // the request still goes out with that id.
        try {
            slotId = Long.parseLong(adSlot.getUnitId());
        } catch (Exception ignored) {
        }
        final UnionAdSlot finalAdSlot = adSlot;
        KsScene request2 = new KsScene.Builder(slotId).build();
        AdReporter.reportLoadStart(adSlot, "ks", request.autoLoad);
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(request2, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // The error report is skipped for autoLoad. With a config, handleError gets the
                // first chance and onFailed("ks") runs only when it returns false; the listener is
                // told only when there is no config.
                if (!request.autoLoad)
                    AdReporter.reportError(finalAdSlot, "ks", 60007, code + ":" + msg);
                if (request.config != null) {
                    if (!request.config.handleError(code, msg))
                        request.config.onFailed("ks");
                } else {
                    if (request.fullScreenListener != null)
                        request.fullScreenListener.onError(code, msg);
                }

            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                // An empty result takes a different route from onError: the config hears onFailed
                // only when its list is not empty, and in every other case, including no config,
                // the listener gets -1.
                if (list == null || list.size() == 0) {
                    if (request.config != null && !request.config.isListEmpty()) {
                        request.config.onFailed("ks");
                    } else {
                        if (request.fullScreenListener != null)
                            request.fullScreenListener.onError(-1, "请求KS全屏视频广告无返回数据");
                    }
                    if (request.autoLoad) {
                        adSlot.getSlotId();
                    } else
                        AdReporter.reportFailure(adSlot.getSlotId(), "ks", 60008, "");
                } else {
                    // AdInfo.ofFullScreen seeds the record from the slot ids and the first ad; the
                    // lines below copy slot settings onto it so later reporting and bidding read
                    // them from the AdInfo.
                    AdInfo adInfo = AdInfo.ofFullScreen(adSlot.getSlotId(), adSlot.getUnitId(), list.get(0));
                    adInfo.onlineStatus = adSlot.getAd_online_staus();
                    adInfo.requestSlotId = request.slotId;
                    adInfo.appInfo = adSlot.getAppInfo();
                    adInfo.webInfo = adSlot.getWebInfo();
                    try {
                        // With wf_switch "2" the ad's own eCPM is kept in ecpm, and cpm becomes
                        // eCPM/100 with two decimals, e.g. 1234 gives "12.34"; replacing "," keeps
                        // the dot form in locales that would print "12,34". Any other switch value
                        // takes the slot's configured cpm and leaves ecpm unset. If getECPM
                        // throws, neither field changes.
                        if ("2".equals(adSlot.getWf_switch())) adInfo.ecpm = list.get(0).getECPM();
                        adInfo.cpm = "2".equals(adSlot.getWf_switch()) ? String.format("%.2f", list.get(0).getECPM() / 100F).replace(",", ".") : adSlot.getCpm();
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    adInfo.validTime = adSlot.getValid_time();
                    adInfo.wfSwitch = adSlot.getWf_switch();
                    adInfo.wfSort = adSlot.getWf_sort();
                    adInfo.fullScreen = "1";
                    // Elapsed time since the slot started fetching. reportAdLoaded reads it, and
                    // it is then zeroed below, so reportCached and later reports see 0.
                    adInfo.loadDuration = System.currentTimeMillis() - adSlot.getStartFetchTime();
                    adInfo.reqCount = adSlot.getReq_count();
                    adInfo.rtyCn = adSlot.getRty_cn();
                    adInfo.isForce = adSlot.isIs_force();
                    // For autoLoad only, an ad whose material RewardChecker already matched for
                    // this slot is dropped. A cache hit is reported, the config gets
                    // handleError(60007) with onFailed as its fallback, and no wrapper is built or
                    // delivered. Non-autoLoad requests keep repeated material.
                    boolean repeat = RewardChecker.isSameMaterial(adSlot.getSlotId(), list.get(0));
                    if (request.autoLoad && repeat) {
                        AdReporter.reportCacheHit(adInfo);
                        if (request.config != null) {
                            if (!request.config.handleError(60007, "请求KS全屏视频广告成功、存在相同的物料，不做缓存"))
                                request.config.onFailed("ks");
                        }
                        return;
                    }
                    FullScreenAdWrapper fullScreenAdWrapper = new FullScreenAdWrapper(list.get(0), adInfo);
                    AdReporter.reportAdLoaded(adInfo);
                    adInfo.loadDuration = 0L;
                    // Only caller-driven loads are reported as cached.
                    if (!request.autoLoad) {
                        AdReporter.reportCached(adInfo);
                    }

                    // An autoLoad result goes to the chain. A non-autoLoad result, or an autoLoad
                    // one without a config, goes to the listener.
                    if (request.config != null && request.autoLoad) {
                        request.config.onLoaded(fullScreenAdWrapper);
                    } else if (request.fullScreenListener != null) {
                        request.fullScreenListener.onLoad(fullScreenAdWrapper);
                    }
                }
            }

            @Override
            public void onFullScreenVideoResult(List<KsFullScreenVideoAd> list) {

            }
        });
    }

    /**
     * Loads a splash ad into a SplashAdHolder for splashAdListener. The autoLoad flag changes
     * reporting only for SDK errors and empty results; on success only the listener is called, and
     * config is never given the ad.
     */
    public static void loadSplashAd(UnionAdSlot slot, final UnionSplashAd.UnionSplashAdListener splashAdListener, final SdkChain config, final String slotId, boolean autoLoad) {
        UnionAdSlot adSlot = null;
        // A null slot or a failing clone leaves adSlot null, which the guard below turns into the
        // 60006 error; the callbacks then read the clone, not slot.
        try {
            adSlot = slot.clone();
        } catch (Exception ignored) {
        }
        long posId = 0L;
        if (adSlot == null || !sdkInitialized) {
            if (splashAdListener != null) {
                splashAdListener.onError(60006, "请求KS开屏广告错误");
            }
            // Unlike the full-screen loaders, this failure report is made whether or not autoLoad
            // is set.
            AdReporter.reportFailure(adSlot != null ? adSlot.getSlotId() : posId, "ks", sdkInitialized ? 60001 : 60006, "");
            return;
        }
        AdReporter.reportRequest(adSlot, "ks");
        try {
            posId = Long.parseLong(adSlot.getUnitId());
        } catch (Exception ignored) {
        }
        KsScene request = new KsScene.Builder(posId).build();
        // Without a load manager the listener gets 60007 and nothing is requested.
        if (KsAdSDK.getLoadManager() == null) {
            splashAdListener.onError(60007, "ks sdk not init");
            return;
        }
        request.getPosId();
        final UnionAdSlot finalAdSlot = adSlot;
        final KsLoadManager.SplashScreenAdListener splashListener = new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                // The config is not offered handleError here. A chain with entries left gets
                // onFailed and the listener is skipped; an empty or missing chain passes the SDK
                // error to the listener.
                if (!autoLoad)
                    AdReporter.reportError(finalAdSlot, "ks", 60007, code + ":" + msg);
                if (config != null && !config.isListEmpty()) {
                    config.onFailed("ks");
                    return;
                }
                if (splashAdListener != null) {
                    splashAdListener.onError(code, msg);
                }
            }

            @Override
            public void onRequestResult(int i) {

            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                // A null ad is reported as failure 60008 unless autoLoad is set, then routed like
                // onError, with code -1 for the listener.
                if (ksSplashScreenAd == null) {
                    if (autoLoad)
                        finalAdSlot.getSlotId();
                    else
                        AdReporter.reportFailure(finalAdSlot.getSlotId(), "ks", 60008, "");
                    if (config != null && !config.isListEmpty()) {
                        config.onFailed("ks");
                        return;
                    }
                    if (splashAdListener != null) {
                        splashAdListener.onError(-1, "请求KS开屏广告无返回数据");
                    }
                } else {
                    // The AdInfo gets pricing, waterfall fields, validity and load time from the
                    // clone, and the result goes only to the listener.
                    AdInfo adInfo = AdInfo.ofSplash(finalAdSlot.getSlotId(), finalAdSlot.getUnitId(), ksSplashScreenAd);
                    adInfo.requestSlotId = slotId;
                    adInfo.appInfo = finalAdSlot.getAppInfo();
                    adInfo.webInfo = finalAdSlot.getWebInfo();
                    try {
                        if ("2".equals(finalAdSlot.getWf_switch())) adInfo.ecpm = ksSplashScreenAd.getECPM();
                        adInfo.cpm = "2".equals(finalAdSlot.getWf_switch()) ? String.format("%.2f", ksSplashScreenAd.getECPM() / 100F).replace(",", ".") : finalAdSlot.getCpm();
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    adInfo.wfSort = finalAdSlot.getWf_sort();
                    adInfo.wfSwitch = finalAdSlot.getWf_switch();
                    adInfo.unitId = finalAdSlot.getUnitId();
                    adInfo.validTime = finalAdSlot.getValid_time();
                    adInfo.loadDuration = System.currentTimeMillis() - finalAdSlot.getStartFetchTime();
                    UnionSplashAd splashAdWrapper = new SplashAdHolder(ksSplashScreenAd, adInfo);
                    // Load time is reported once and then zeroed; splash loads make no cached
                    // report.
                    AdReporter.reportAdLoaded(adInfo);
                    adInfo.loadDuration = 0L;
                    if (splashAdListener != null) {
                        splashAdListener.onLoad(splashAdWrapper);
                    }

                    if (!"2".equals(adInfo.wfSwitch)) {
                    }

                    String cpm = splashAdWrapper.getAdInfo().cpm;
                }
            }
        };
        KsAdSDK.getLoadManager().loadSplashScreenAd(request, splashListener);
    }

    /**
     * Loads a splash ad but hands it out as a FullScreenAdWrapper marked fullScreen "1", so a
     * full-screen AdRequest drives the load. Errors follow the splash rules (onFailed only for a
     * non-empty chain), while success follows the full-screen rule: config.onLoaded for autoLoad,
     * the listener otherwise.
     */
    public static void loadFullScreenSplashAd(UnionAdSlot adSlot, final AdRequest request) {
        if (request == null) return;
        long slotId = 0L;
        // Guard failures are reported for every request, autoLoad or not.
        if (adSlot == null || !sdkInitialized) {
            if (request.fullScreenListener != null) {
                request.fullScreenListener.onError(60006, "请求KS全屏开屏广告错误");
            }
            AdReporter.reportFailure(adSlot != null ? adSlot.getSlotId() : slotId, "ks", sdkInitialized ? 60001 : 60006, "");
            return;
        }
        AdReporter.reportRequest(adSlot, "ks");
        try {
            slotId = Long.parseLong(adSlot.getUnitId());
        } catch (Exception ignored) {
        }
        final UnionAdSlot finalAdSlot = adSlot;
        KsScene request2 = new KsScene.Builder(slotId).build();
        // With no load manager, fullScreenListener is sent 60007 and no ad is requested; the
        // config is not told.
        if (KsAdSDK.getLoadManager() == null) {
            request.fullScreenListener.onError(60007, "ks sdk not init");
            return;
        }
        String slotId2 = adSlot.getSlotId() + " unitId:" + adSlot.getUnitId();
        request2.getPosId();
        final KsLoadManager.SplashScreenAdListener splashListener = new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (!request.autoLoad)
                    AdReporter.reportError(finalAdSlot, "ks", 60007, code + ":" + msg);
                if (request.config != null && !request.config.isListEmpty()) {
                    request.config.onFailed("ks");
                    return;
                }
                if (request.fullScreenListener != null) {
                    request.fullScreenListener.onError(code, msg);
                }
            }

            @Override
            public void onRequestResult(int i) {

            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                // A null ad is reported as 60008 only for caller-driven loads, then routed like
                // onError, with -1 for the listener.
                if (ksSplashScreenAd == null) {
                    if (request.autoLoad)
                        adSlot.getSlotId();
                    else
                        AdReporter.reportFailure(adSlot.getSlotId(), "ks", 60008, "");
                    if (request.config != null && !request.config.isListEmpty()) {
                        request.config.onFailed("ks");
                        return;
                    }
                    if (request.fullScreenListener != null) {
                        request.fullScreenListener.onError(-1, "请求KS开屏广告无返回数据");
                    }
                } else {
                    AdInfo adInfo = AdInfo.ofSplash(adSlot.getSlotId(), adSlot.getUnitId(), ksSplashScreenAd);
                    adInfo.requestSlotId = request.slotId;
                    adInfo.appInfo = adSlot.getAppInfo();
                    adInfo.webInfo = adSlot.getWebInfo();
                    try {
                        if ("2".equals(adSlot.getWf_switch())) adInfo.ecpm = ksSplashScreenAd.getECPM();
                        adInfo.cpm = "2".equals(adSlot.getWf_switch()) ? String.format("%.2f", ksSplashScreenAd.getECPM() / 100F).replace(",", ".") : adSlot.getCpm();
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    adInfo.wfSort = adSlot.getWf_sort();
                    adInfo.wfSwitch = adSlot.getWf_switch();
                    adInfo.fullScreen = "1";
                    adInfo.unitId = adSlot.getUnitId();
                    adInfo.validTime = adSlot.getValid_time();
                    adInfo.loadDuration = System.currentTimeMillis() - adSlot.getStartFetchTime();
                    // This wrapper holds no full-screen video. The splash ad is attached through
                    // ksSplashAd, which the bidding methods use after finding ksFullScreenAd and
                    // ksFeedAd null.
                    FullScreenAdWrapper splashAdWrapper = new FullScreenAdWrapper(adInfo, "ks");
                    splashAdWrapper.ksSplashAd = ksSplashScreenAd;
                    AdReporter.reportAdLoaded(adInfo);
                    adInfo.loadDuration = 0L;
                    if (!request.autoLoad) {
                        AdReporter.reportCached(adInfo);
                    }

                    if (!"2".equals(adInfo.wfSwitch)) {
                    }

                    String cpm = splashAdWrapper.getAdInfo().cpm;

                    if (request.config != null && request.autoLoad) {
                        request.config.onLoaded(splashAdWrapper);
                    } else if (request.fullScreenListener != null) {
                        request.fullScreenListener.onLoad(splashAdWrapper);
                    }
                }
            }
        };
        KsAdSDK.getLoadManager().loadSplashScreenAd(request2, splashListener);

    }

    /**
     * Loads up to the slot's ad count of feed ads, sized from the slot's express view in dp, and
     * hands the listener one FeedAdImpl per returned ad. Each ad is reported as loaded even
     * without a listener, but the list is filled only when a listener exists.
     */
    public static void loadFeedAd(UnionAdSlot adSlot, final UnionFeedAd.UnionFeedAdListener feedAdListener, final SdkChain config, final String slotId, final boolean autoLoad) {
        long slotId1 = 0L;
        if (adSlot == null || !sdkInitialized) {
            if (feedAdListener != null) {
                feedAdListener.onError(60006, "请求KS信息流广告错误");
            }
            AdReporter.reportFailure(adSlot != null ? adSlot.getSlotId() : slotId1, "ks", sdkInitialized ? 60001 : 60006, "");
            return;
        }
        // A width of 0 falls back to the screen width in dp, and the (int) cast truncates it: 1080
        // px at density 3 gives 360.5 dp, then 360 before PxUtils.dpToPx. A height of 0 has no
        // fallback and goes to dpToPx as 0.
        float width = adSlot.getExpressViewWidth();
        if (width == 0) {
            width = getScreenWidthDp(AdUnionTool.getAdTool().getContext());
        }
        int widthpx = PxUtils.dpToPx(AdUnionTool.getAdTool().getContext(), (int) width);
        float height = adSlot.getExpressViewHeight();
        int heightpx = PxUtils.dpToPx(AdUnionTool.getAdTool().getContext(), (int) height);
        String uuid = adSlot.getUnitId();
        try {
            slotId1 = Long.parseLong(adSlot.getUnitId());
        } catch (Exception ignored) {
        }
        final UnionAdSlot finalAdSlot = adSlot;
        // posId falls back to 0 for a non-numeric unit id, and adNum asks for as many ads as the
        // slot's count.
        KsScene request = new KsScene.Builder(slotId1)
                .width(widthpx)
                .height(heightpx)
                .adNum(adSlot.getAdCount()).build();
        AdReporter.reportRequest(adSlot, "ks");
        KsAdSDK.getLoadManager().loadConfigFeedAd(request, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Routing comes first, then the error report, which autoLoad suppresses. This
                // config path uses isListEmpty, not handleError.
                if (config != null && !config.isListEmpty()) {
                    config.onFailed("ks");
                } else {
                    if (feedAdListener != null) {
                        feedAdListener.onError(code, msg);
                    }
                }
                if (!autoLoad)
                    AdReporter.reportError(finalAdSlot, "ks", 60007, code + ":" + msg);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                // An empty result is reported as failure 60008 even for autoLoad requests.
                if (list == null || list.size() == 0) {
                    if (config != null && !config.isListEmpty()) {
                        config.onFailed("ks");
                    } else {
                        if (feedAdListener != null) {
                            feedAdListener.onError(-1, "请求KS信息流模版广告无返回数据");
                        }
                    }
                    AdReporter.reportFailure(adSlot.getSlotId(), "ks", 60008, "");
                } else {
                    List<UnionFeedAd> feedAds = new ArrayList<>();
                    // Each returned ad gets its own AdInfo and, when wf_switch is "2", is priced
                    // from its own eCPM.
                    for (int i = 0; i < list.size(); i++) {
                        AdInfo adInfo = AdInfo.ofFeed(adSlot.getSlotId(), adSlot.getUnitId(), list.get(i));
                        adInfo.requestSlotId = slotId;
                        adInfo.appInfo = adSlot.getAppInfo();
                        adInfo.webInfo = adSlot.getWebInfo();
                        adInfo.template = adSlot.getTemplate();
                        adInfo.expressViewWidth = adSlot.getExpressViewWidth();
                        adInfo.expressViewHeight = adSlot.getExpressViewHeight();
                        try {
                            if ("2".equals(adSlot.getWf_switch())) adInfo.ecpm = list.get(i).getECPM();
                            adInfo.cpm = "2".equals(adSlot.getWf_switch()) ? String.format("%.2f", list.get(i).getECPM() / 100F).replace(",", ".") : adSlot.getCpm();
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        adInfo.wfSwitch = adSlot.getWf_switch();
                        adInfo.wfSort = adSlot.getWf_sort();
                        adInfo.validTime = adSlot.getValid_time();
                        adInfo.rtyCn = adSlot.getRty_cn();
                        UnionFeedAd feedAd = new FeedAdImpl(list.get(i), adInfo, autoLoad, finalAdSlot);
                        if (feedAdListener != null) {
                            feedAds.add(feedAd);
                        }
                        AdReporter.reportAdLoaded(adInfo);
                    }
                    if (feedAdListener != null) {
                        feedAdListener.onLoad(feedAds);
                    }
                }
            }
        });
    }

    /**
     * Loads draw video ads, one DrawVideoAdImpl per returned ad, built with the slot's scene. Draw
     * pricing always uses the slot's configured cpm, and ecpm is not taken from the ad, whatever
     * wf_switch says.
     */
    public static void loadDrawAd(UnionAdSlot adSlot, final SdkChain config, final UnionDrawVideoAd.UnionDrawVideoAdListener drawVideoAdListener, final String slotId, final boolean autoLoad) {
        if (adSlot == null || !sdkInitialized) {
            if (drawVideoAdListener != null) {
                drawVideoAdListener.onError(60006, "请求KS视频流广告错误");
            }
            // For autoLoad the guard only notifies the listener; the failure report is made only
            // for caller-driven loads.
            if (autoLoad) {
                if (adSlot != null) adSlot.getSlotId();
            } else
                AdReporter.reportFailure(adSlot != null ? adSlot.getSlotId() : 0L, "ks", sdkInitialized ? 60001 : 60006, "");
            return;
        }

        AdReporter.reportRequest(adSlot, "ks");
        int adNum = adSlot.getAdCount();
        String unitId = adSlot.getUnitId();
        // Starts at -1 rather than 0, so a unit id that does not parse is sent as posId -1.
        long adNum2 = -1L;
        try {
            adNum2 = Long.parseLong(adSlot.getUnitId());
        } catch (Exception ignored) {
        }
        final UnionAdSlot finalAdSlot = adSlot;
        KsScene request = new KsScene.Builder(adNum2)
                .adNum(adSlot.getAdCount()).build();
        KsAdSDK.getLoadManager().loadDrawAd(request, new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (config != null && !config.isListEmpty()) {
                    config.onFailed("ks");
                } else {
                    if (drawVideoAdListener != null) {
                        drawVideoAdListener.onError(code, msg);
                    }
                }
                if (!autoLoad)
                    AdReporter.reportError(finalAdSlot, "ks", 60007, code + ":" + msg);
            }

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                // Empty results route like onError but give the listener -1, and are reported as
                // 60008 only when autoLoad is off.
                if (list == null || list.isEmpty()) {
                    if (config != null && !config.isListEmpty()) {
                        config.onFailed("ks");
                    } else {
                        if (drawVideoAdListener != null) {
                            drawVideoAdListener.onError(-1, "请求KS视频流模版广告无返回数据");
                        }
                    }
                    if (!autoLoad)
                        AdReporter.reportFailure(adSlot.getSlotId(), "ks", 60008, "");
                } else {
                    List<UnionDrawVideoAd> ttDrawVideoList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        AdInfo adInfo = AdInfo.ofDraw(adSlot.getSlotId(), adSlot.getUnitId(), list.get(i));
                        adInfo.requestSlotId = slotId;
                        adInfo.appInfo = adSlot.getAppInfo();
                        adInfo.webInfo = adSlot.getWebInfo();
                        adInfo.expressViewWidth = adSlot.getExpressViewWidth();
                        adInfo.expressViewHeight = adSlot.getExpressViewHeight();
                        adInfo.screenType = adSlot.getScreenType();
                        adInfo.template = adSlot.getTemplate();
                        adInfo.expressViewWidth = adSlot.getExpressViewWidth();
                        adInfo.expressViewHeight = adSlot.getExpressViewHeight();
                        adInfo.cpm = adSlot.getCpm();
                        adInfo.wfSwitch = adSlot.getWf_switch();
                        adInfo.wfSort = adSlot.getWf_sort();
                        adInfo.validTime = adSlot.getValid_time();
                        // Set per ad and zeroed right after that ad's loaded report; every ad in
                        // the batch measures from the same start fetch time.
                        adInfo.loadDuration = System.currentTimeMillis() - adSlot.getStartFetchTime();
                        UnionDrawVideoAd drawVideoAdWrapper = new DrawVideoAdImpl(list.get(i), adInfo, adSlot.getScene(), finalAdSlot);
                        ttDrawVideoList.add(drawVideoAdWrapper);
                        AdReporter.reportAdLoaded(adInfo);
                        adInfo.loadDuration = 0L;
                    }
                    if (drawVideoAdListener != null) {
                        drawVideoAdListener.onLoad(ttDrawVideoList);
                    }
                }
            }
        });

    }

    /**
     * Loads interstitial ads for a non-null adSlot; this loader reads the slot before any check
     * and does not look at sdkInitialized. Each ad becomes an InteractionAdImpl, reported as
     * loaded and, for non-autoLoad, as cached, and the listener gets the whole list.
     */
    public static void loadInteractionAd(UnionAdSlot adSlot, final UnionInteractionAd.UnionInteractionAdListener interactionListener, final SdkChain config, final String slotId, final boolean autoLoad) {
        int adNum = adSlot.getAdCount();
        String unitId = adSlot.getUnitId();
        long slotId2 = 0L;
        try {
            slotId2 = Long.parseLong(adSlot.getUnitId());
        } catch (Exception ignored) {
        }
        final UnionAdSlot finalAdSlot = adSlot;
        // Asks for one ad regardless of the slot's count, while the callback loops over whatever
        // list comes back.
        KsScene request = new KsScene.Builder(slotId2).adNum(1).build();

        AdReporter.reportRequest(adSlot, "ks");
        KsAdSDK.getLoadManager().loadInterstitialAd(request, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (config != null && !config.isListEmpty()) {
                    config.onFailed("ks");
                } else {
                    if (interactionListener != null) {
                        interactionListener.onError(code, msg);
                    }
                }
                // Here the error is reported for autoLoad requests too.
                AdReporter.reportError(finalAdSlot, "ks", 60007, code + ":" + msg);
            }

            @Override
            public void onRequestResult(int i) {
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                if (list == null || list.size() == 0) {
                    if (config != null && !config.isListEmpty()) {
                        config.onFailed("ks");
                    } else {
                        if (interactionListener != null) {
                            interactionListener.onError(-1, "请求KS模版插屏广告无返回数据");
                        }
                    }
                    // Empty results are reported as 60008 for every request.
                    AdReporter.reportFailure(adSlot.getSlotId(), "ks", 60008, "");
                } else {
                    List<UnionInteractionAd> interactionAds = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        AdInfo adInfo = AdInfo.ofInteraction(adSlot.getSlotId(), adSlot.getUnitId(), list.get(i));
                        adInfo.requestSlotId = slotId;
                        adInfo.appInfo = adSlot.getAppInfo();
                        adInfo.webInfo = adSlot.getWebInfo();
                        adInfo.template = adSlot.getTemplate();
                        adInfo.expressViewWidth = adSlot.getExpressViewWidth();
                        adInfo.expressViewHeight = adSlot.getExpressViewHeight();
                        try {
                            if ("2".equals(adSlot.getWf_switch())) adInfo.ecpm = list.get(i).getECPM();
                            adInfo.cpm = "2".equals(adSlot.getWf_switch()) ? String.format("%.2f", list.get(i).getECPM() / 100F).replace(",", ".") : adSlot.getCpm();
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        adInfo.rtyCn = adSlot.getRty_cn();
                        adInfo.wfSwitch = adSlot.getWf_switch();
                        adInfo.wfSort = adSlot.getWf_sort();
                        adInfo.validTime = adSlot.getValid_time();
                        adInfo.loadDuration = System.currentTimeMillis() - adSlot.getStartFetchTime();
                        UnionInteractionAd interactionAd = new InteractionAdImpl(list.get(i), adInfo, autoLoad, finalAdSlot);
                        if (interactionListener != null) {
                            interactionAds.add(interactionAd);
                        }
                        AdReporter.reportAdLoaded(adInfo);
                        adInfo.loadDuration = 0L;
                        if (!autoLoad) {
                            AdReporter.reportCached(adInfo);
                        }
                    }
                    if (interactionListener != null) {
                        interactionListener.onLoad(interactionAds);
                    }
                }
            }
        });
    }

    /**
     * Loads feed ads but wraps only the first as a FullScreenAdWrapper, which answers a
     * full-screen AdRequest; delivery follows the same config-or-listener rule as
     * loadFullScreenVideoAd.
     */
    public static void loadExpressFeedAd(final UnionAdSlot finalAdSlot, final AdRequest request) {

        if (request == null) return;
        long slotId = 0L;
        if (finalAdSlot == null || !sdkInitialized) {
            if (request.fullScreenListener != null)
                request.fullScreenListener.onError(60006, "请求KS全屏信息流广告错误");
            if (request.autoLoad) {
                if (finalAdSlot != null) finalAdSlot.getSlotId();
            } else
                AdReporter.reportFailure(finalAdSlot != null ? finalAdSlot.getSlotId() : slotId, "ks", sdkInitialized ? 60001 : 60006, "");
            return;
        }
        float width = finalAdSlot.getExpressViewWidth();
        if (width == 0) {
            width = getScreenWidthDp(AdUnionTool.getAdTool().getContext());
        }
        int widthpx = PxUtils.dpToPx(AdUnionTool.getAdTool().getContext(), (int) width);
        float height = finalAdSlot.getExpressViewHeight();
        int heightpx = PxUtils.dpToPx(AdUnionTool.getAdTool().getContext(), (int) height);
        String codeId = finalAdSlot.getUnitId();
        try {
            slotId = Long.parseLong(finalAdSlot.getUnitId());
        } catch (Exception ignored) {
        }
        // Only width and ad count are set on the scene; the computed pixel height is not passed.
        KsScene request2 = new KsScene.Builder(slotId)
                .width(widthpx)
                .adNum(finalAdSlot.getAdCount()).build();
        AdReporter.reportLoadStart(finalAdSlot, "ks", request.autoLoad);
        KsAdSDK.getLoadManager().loadConfigFeedAd(request2, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Exceptions thrown while reporting or routing the error are caught here, so a
                // throwing listener or chain does not propagate out of this SDK callback.
                try {
                    if (!request.autoLoad) {
                        AdReporter.reportError(finalAdSlot, "ks", 60007, code + ":" + msg);
                    }
                    if (request.config != null) {
                        if (!request.config.handleError(code, msg)) request.config.onFailed("ks");
                    } else {
                        if (request.fullScreenListener != null)
                            request.fullScreenListener.onError(code, msg);
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {


                // With a config, an empty result goes through handleError(-1) first and onFailed
                // only if that returns false, whatever isListEmpty would say; failure 60008 is
                // reported for autoLoad too.
                if (list == null || list.size() == 0) {
                    if (request.config != null) {
                        if (!request.config.handleError(-1, "请求KS模板信息流广告无返回数据"))
                            request.config.onFailed("ks");
                    } else {
                        if (request.fullScreenListener != null)
                            request.fullScreenListener.onError(-1, "请求KS模板信息流广告无返回数据");
                    }
                    AdReporter.reportFailure(finalAdSlot.getSlotId(), "ks", 60008, "");
                } else {
                    // Only list.get(0) is used even when the slot asked for several ads.
                    AdInfo adInfo = AdInfo.ofFeed(finalAdSlot.getSlotId(), finalAdSlot.getUnitId(), list.get(0));
                    adInfo.requestSlotId = request.slotId;

                    adInfo.appInfo = finalAdSlot.getAppInfo();
                    adInfo.webInfo = finalAdSlot.getWebInfo();
                    adInfo.template = finalAdSlot.getTemplate();
                    adInfo.expressViewWidth = finalAdSlot.getExpressViewWidth();
                    adInfo.expressViewHeight = finalAdSlot.getExpressViewHeight();
                    try {
                        if ("2".equals(finalAdSlot.getWf_switch())) adInfo.ecpm = list.get(0).getECPM();
                        adInfo.cpm = "2".equals(finalAdSlot.getWf_switch()) ? String.format("%.2f", list.get(0).getECPM() / 100F).replace(",", ".") : finalAdSlot.getCpm();
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    adInfo.wfSwitch = finalAdSlot.getWf_switch();
                    adInfo.wfSort = finalAdSlot.getWf_sort();
                    adInfo.validTime = finalAdSlot.getValid_time();
                    adInfo.rtyCn = finalAdSlot.getRty_cn();
                    FullScreenAdWrapper mTTFullVideoObject = new FullScreenAdWrapper(list.get(0), adInfo);
                    AdReporter.reportAdLoaded(adInfo);
                    adInfo.loadDuration = 0L;
                    if (!request.autoLoad) {
                        AdReporter.reportCached(adInfo);
                    }

                    if (request.config != null && request.autoLoad) {
                        request.config.onLoaded(mTTFullVideoObject);
                    } else if (request.fullScreenListener != null) {
                        request.fullScreenListener.onLoad(mTTFullVideoObject);
                    }
                }
            }
        });
    }

    //获取当前屏幕的宽（dp）
    public static float getScreenWidthDp(Context context) {
        // Without a context the width is taken as 640 dp. A non-positive density is treated as 1
        // so the division never uses 0, and 0.5 is added so callers that cast to int round to
        // nearest: 1080 px at density 2.75 is 392.7, plus 0.5 gives 393.2, cast to 393.
        if (context == null) return 640;
        float density = context.getResources().getDisplayMetrics().density;
        return context.getResources().getDisplayMetrics().widthPixels / ((density <= 0) ? 1 : density) + 0.5f;
    }

    /**
     * Returns true only if an entry existed and was removed; the removal is reported with
     * cacheType.
     */
    public static boolean removeCachedAd(String cacheKey, int cacheType) {
        // A map that putAdInfo never created, or one already empty, returns false without
        // reporting anything.
        if (adInfoCache == null || adInfoCache.isEmpty()) return false;
        AdInfo adInfo = adInfoCache.remove(cacheKey);
        if (adInfo != null) {
            AdReporter.reportRemove(adInfo, cacheType);
            return true;
        }
        return false;
    }

    /**
     * Loads one reward video ad for request.rewardListener or request.config. Beyond the shared
     * guard, it skips autoLoad requests whose unit is already cached, attaches reward callback
     * extra data to the scene and reads a transaction id back from it. It also drops repeated
     * material on autoLoad before wrapping the ad in a RewardVideoAdWrapper.
     */
    public static void loadRewardVideoAd(final UnionAdSlot finalAdSlot, final AdRequest request) {
        if (request == null) return;
        long slotId = 0L;
        if (finalAdSlot == null || !sdkInitialized) {
            if (request.rewardListener != null)
                request.rewardListener.onError(60006, "请求KS激励视频广告错误");
            // For autoLoad the chain is also told, through handleError(60006) with onFailed as
            // fallback, and the failure report is made only for caller-driven loads; the listener
            // has already heard the error in either case.
            if (request.autoLoad) {
                if (finalAdSlot != null) finalAdSlot.getSlotId();
                if (request.config != null && !request.config.handleError(60006, "请求KS激励视频广告错误"))
                    request.config.onFailed("ks");
            } else
                AdReporter.reportFailure(finalAdSlot != null ? finalAdSlot.getSlotId() : slotId, "ks", sdkInitialized ? 60001 : 60006, "");
            return;
        }
        // An autoLoad request for a unit AdCacheChecker already holds never reaches the SDK. The
        // chain gets handleError(60007) with onFailed as fallback, and the listener is not told.
        if (request.autoLoad && AdCacheChecker.isCached(finalAdSlot.getUnitId())) {
            //加载的时候已经存在了，不去请求广告
            if (request.config != null) {
                if (!request.config.handleError(60007, finalAdSlot.getUnitId() + "广告位已经存在缓存"))
                    request.config.onFailed("ks");
            }
            return;
        }
        finalAdSlot.setAdCount(1);
        int adNum = finalAdSlot.getAdCount();
        try {
            slotId = Long.parseLong(finalAdSlot.getUnitId());
        } catch (Exception ignored) {
        }
        // thirdUserId carries the device id, and extraData carries the string ExtraParamsUtils
        // builds from lastAppId and the slot; after loading, that string is parsed as JSON to pull
        // out transUuid.
        Map<String, String> rewardInfo = new HashMap<>();
        rewardInfo.put("thirdUserId", GlobalConfig.getDeviceId(AdTool.getAdTool().getContext()));
        rewardInfo.put("extraData", ExtraParamsUtils.getExtraParams(lastAppId, finalAdSlot));
        KsScene request2 = new KsScene.Builder(slotId).rewardCallbackExtraData(rewardInfo).build();
        AdReporter.reportLoadStart(finalAdSlot, "ks", request.autoLoad);
        // This check runs after reportLoadStart, so a missing load manager still counts as a
        // started load. A chain with entries left gets onFailed; otherwise the listener gets
        // 60007.
        if (KsAdSDK.getLoadManager() == null) {
            if (request.config != null && !request.config.isListEmpty()) {
                request.config.onFailed("ks");
                return;
            }
            if (request.rewardListener != null) {
                request.rewardListener.onError(60007, "ks sdk not init");
            }
            return;
        }
        KsAdSDK.getLoadManager().loadRewardVideoAd(request2, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // reportRewardError fires for every error, autoLoad or not, in addition to the
                // reportError made for caller-driven loads.
                if (!request.autoLoad) {
                    AdReporter.reportError(finalAdSlot, "ks", 60007, code + ":" + msg);
                }
                AdReporter.reportRewardError(finalAdSlot, "ks", code, msg);
                finalAdSlot.getUnitId();

                if (request.config != null) {
                    if (!request.config.handleError(code, msg)) request.config.onFailed("ks");
                } else {
                    if (request.rewardListener != null)
                        request.rewardListener.onError(code, msg);
                }
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> list) {

            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                // An empty result goes to onFailed for a non-empty chain, otherwise to the
                // listener with -1; failure 60008 is reported unless autoLoad is set.
                if (list == null || list.size() == 0) {
                    if (request.config != null && !request.config.isListEmpty()) {
                        request.config.onFailed("ks");
                    } else {
                        if (request.rewardListener != null) {
                            request.rewardListener.onError(-1, "请求KS激励视频广告无返回数据");
                        }
                    }

                    if (request.autoLoad) finalAdSlot.getSlotId();
                    else
                        AdReporter.reportFailure(finalAdSlot.getSlotId(), "ks", 60008, "");
                } else {
                    // AdInfo.ofReward records only the first ad; adCount was forced to 1 above.
                    AdInfo adInfo = AdInfo.ofReward(finalAdSlot.getSlotId(), finalAdSlot.getUnitId(), list.get(0));
                    // The extraData put into the scene is read back and parsed as JSON. A missing
                    // transUuid key gives an empty string through optString, and text that is not
                    // JSON is logged and leaves transUuid unset.
                    if (request2 != null && request2.getRewardCallbackExtraData() != null) {
                        try {
                            String extraData = (String) request2.getRewardCallbackExtraData().get("extraData");
                            JSONObject jsonObject = new JSONObject(extraData);
                            //交易id
                            adInfo.transUuid = jsonObject.optString("transUuid");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    adInfo.onlineStatus = finalAdSlot.getAd_online_staus();
                    adInfo.requestSlotId = request.slotId;
                    adInfo.appInfo = finalAdSlot.getAppInfo();
                    adInfo.webInfo = finalAdSlot.getWebInfo();
                    try {
                        if ("2".equals(finalAdSlot.getWf_switch())) adInfo.ecpm = list.get(0).getECPM();
                        adInfo.cpm = "2".equals(finalAdSlot.getWf_switch()) ? String.format("%.2f", list.get(0).getECPM() / 100F).replace(",", ".") : finalAdSlot.getCpm();
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    adInfo.wfSwitch = finalAdSlot.getWf_switch();
                    adInfo.wfSort = finalAdSlot.getWf_sort();
                    adInfo.validTime = finalAdSlot.getValid_time();
                    adInfo.loadDuration = System.currentTimeMillis() - finalAdSlot.getStartFetchTime();
                    adInfo.reqCount = finalAdSlot.getReq_count();
                    adInfo.rtyCn = finalAdSlot.getRty_cn();
                    adInfo.isForce = finalAdSlot.isIs_force();
                    // Same repeated-material rule as the full-screen path, checked with the
                    // reward-specific RewardChecker method.
                    boolean repeat = RewardChecker.isSameMaterialReward(finalAdSlot.getSlotId(), list.get(0));
                    if (request.autoLoad && repeat) {
                        AdReporter.reportCacheHit(adInfo);
                        if (request.config != null) {
                            if (!request.config.handleError(60007, "请求KS激励视频广告成功、存在相同的物料，不做缓存"))
                                request.config.onFailed("ks");
                        }
                        return;
                    }
                    // RewardVideoAdWrapper exposes ksAd, which the bidding methods reach through a
                    // cast to call setBidEcpm and reportAdExposureFailed.
                    UnionRewardVideoAd mTTRewardVideoObject = new RewardVideoAdWrapper(list.get(0), adInfo);
                    AdReporter.reportAdLoaded(adInfo);
                    adInfo.loadDuration = 0L;
                    if (!request.autoLoad) {
                        AdReporter.reportCached(adInfo);
                    }


                    if (request.config != null && request.autoLoad) {
                        request.config.onLoaded(mTTRewardVideoObject);
                    } else if (request.rewardListener != null) {
                        request.rewardListener.onLoad(mTTRewardVideoObject);
                    }
                }
            }
        });
    }

    /**
     * 放置广告位缓存
     */
    public static void putAdInfo(String cacheKey, AdInfo info) {
        if (TextUtils.isEmpty(cacheKey) || info == null) return;
        if (adInfoCache == null) adInfoCache = new HashMap<String, AdInfo>();
        adInfoCache.put(cacheKey, info);
    }

    /**
     * Gives the winning Kuaishou ad its own eCPM and the runner-up price through setBidEcpm.
     * AdInfo.cpm holds eCPM/100 as a string, so it is multiplied by 100 back onto the eCPM
     * scale, e.g. "12.34" gives 1234. Any exception, including a failed cast, becomes a bidding
     * error report.
     */
    public static void reportBiddingWin(long appid, Object winObj, Object loseObj) {
        try {
            // This branch needs only the winner to be a reward ad; a loser of another type, or
            // none, falls back to the app average cpm times 100.
            if (winObj instanceof UnionRewardVideoAd) {
                if (winObj != null && ((UnionRewardVideoAd) winObj).getAdInfo() != null) {
                    double lossPrice = 0.0;
                    if (loseObj != null && loseObj instanceof UnionRewardVideoAd) {
                        // A loser cpm of "1" is replaced by the lowest cpm of the loser's slot
                        // from the ADX manager before scaling: a lowest cpm of 8 gives 800, while
                        // a cpm of "5.5" gives 550.
                        int thirdEcpm = AdTool.getAdTool().getAdxManager().getLowestCpm(((UnionRewardVideoAd) loseObj).getAdInfo().slotId);
                        lossPrice = Double.parseDouble("1".equals(((UnionRewardVideoAd) loseObj).getAdInfo().cpm) ? String.valueOf(thirdEcpm) : ((UnionRewardVideoAd) loseObj).getAdInfo().cpm) * 100;
                        BiddingReportData biddingData = BiddingReporter.buildWinReport("ks", (UnionRewardVideoAd) winObj, (UnionRewardVideoAd) loseObj);
                        // When BiddingReporter returns a source, its report cpm replaces the loss
                        // price and is written back onto the loser's AdInfo as bidPrice and
                        // bidSource.
                        if (!TextUtils.isEmpty(biddingData.getSource())) {
                            lossPrice = biddingData.getReportCpm() * 100.0;
                            ((UnionRewardVideoAd) loseObj).getAdInfo().bidPrice = lossPrice / 100 + "";
                            ((UnionRewardVideoAd) loseObj).getAdInfo().bidSource = biddingData.getSource();
                        }
                    } else {
                        lossPrice = AdTool.getAdTool().getAdxManager().getAvgCpm(appid) * 100.0;
                    }
                    // The winner's ecpm is passed unchanged and the loss price is truncated to
                    // long. The cast to RewardVideoAdWrapper means any other UnionRewardVideoAd
                    // type ends in the catch.
                    int winPrice = ((UnionRewardVideoAd) winObj).getAdInfo().ecpm;
                    ((RewardVideoAdWrapper) winObj).ksAd.setBidEcpm(((UnionRewardVideoAd) winObj).getAdInfo().ecpm, (long) lossPrice);
                    AdReporter.reportBidding("ks", appid, ((UnionRewardVideoAd) winObj).getAdInfo(), loseObj, "third_bidding_win");
                }
            } else if (winObj instanceof UnionSplashAd && loseObj instanceof UnionSplashAd) {
                if (winObj != null && ((UnionSplashAd) winObj).getAdInfo() != null) {
                    // The splash, interaction and feed branches need both objects of the same type
                    // and price the loser straight from its cpm string, so a null or non-numeric
                    // loser cpm becomes a bidding error report.
                    double loss = (double) (Double.parseDouble(((UnionSplashAd) loseObj).getAdInfo().cpm) * 100);
                    ((UnionSplashAd) winObj).getKsSplashAd().setBidEcpm(((UnionSplashAd) winObj).getAdInfo().ecpm, (long) loss);
                    AdReporter.reportBidding("ks", appid, ((UnionSplashAd) winObj).getAdInfo(), loseObj, "third_bidding_win");
                }
            } else if (winObj instanceof UnionInteractionAd && loseObj instanceof UnionInteractionAd) {
                if (winObj != null && ((UnionInteractionAd) winObj).getAdInfo() != null) {
                    int winPrice = ((UnionInteractionAd) winObj).getAdInfo().ecpm;
                    double loss = (double) (Double.parseDouble(((UnionInteractionAd) loseObj).getAdInfo().cpm) * 100);
                    ((UnionInteractionAd) winObj).getKsInterstitialAd().setBidEcpm(((UnionInteractionAd) winObj).getAdInfo().ecpm, (long) loss);
                    AdReporter.reportBidding("ks", appid, ((UnionInteractionAd) winObj).getAdInfo(), loseObj, "third_bidding_win");
                }
            } else if (winObj instanceof UnionFeedAd && loseObj instanceof UnionFeedAd) {
                if (winObj != null && ((UnionFeedAd) winObj).getAdInfo() != null) {
                    int winPrice = ((UnionFeedAd) winObj).getAdInfo().ecpm;
                    double loss = (double) (Double.parseDouble(((UnionFeedAd) loseObj).getAdInfo().cpm) * 100);
                    ((UnionFeedAd) winObj).getKsFeedAd().setBidEcpm(((UnionFeedAd) winObj).getAdInfo().ecpm, (long) loss);
                    AdReporter.reportBidding("ks", appid, ((UnionFeedAd) winObj).getAdInfo(), loseObj, "third_bidding_win");
                }
            } else if (winObj instanceof UnionFullScreenVideoAd && loseObj instanceof UnionFullScreenVideoAd) {
                if (winObj != null && ((UnionFullScreenVideoAd) winObj).getAdInfo() != null) {
                    int winPrice = ((UnionFullScreenVideoAd) winObj).getAdInfo().ecpm;
                    // The full-screen loss price starts at AdCacheChecker's cached cpm, is
                    // replaced by the loser's cpm times 100, and falls back to the app average
                    // times 100 when that is 0 or less: a loser at "0" with an average of 2.5
                    // gives 250.
                    long loss = (long) AdCacheChecker.getCachedCpm();//获取fallback价格
                    if (loseObj != null) {
                        loss = (long) (Double.parseDouble(((UnionFullScreenVideoAd) loseObj).getAdInfo().cpm) * 100);
                    }
                    if (loss <= 0) {
                        loss = (long) (AdTool.getAdTool().getAdxManager().getAvgCpm(appid) * 100.0);
                    }
                    // The first non-null of the video, feed and splash ads held by the wrapper
                    // receives the bid; a wrapper holding none is still reported.
                    if (((FullScreenAdWrapper) winObj).ksFullScreenAd != null) {
                        ((FullScreenAdWrapper) winObj).ksFullScreenAd.setBidEcpm(((UnionFullScreenVideoAd) winObj).getAdInfo().ecpm, loss);
                    } else if (((FullScreenAdWrapper) winObj).ksFeedAd != null) {
                        ((FullScreenAdWrapper) winObj).ksFeedAd.setBidEcpm(((UnionFullScreenVideoAd) winObj).getAdInfo().ecpm, loss);
                    } else if (((FullScreenAdWrapper) winObj).ksSplashAd != null) {
                        ((FullScreenAdWrapper) winObj).ksSplashAd.setBidEcpm(((UnionFullScreenVideoAd) winObj).getAdInfo().ecpm, loss);
                    }
                    AdReporter.reportBidding("ks", appid, ((UnionFullScreenVideoAd) winObj).getAdInfo(), loseObj, "third_bidding_win");
                }
            }
        } catch (Exception e) {
            // Any failure, such as a cast that does not fit or an unparsable cpm, is reported as a
            // bidding error for third_bidding_win instead of being thrown.
            AdReporter.reportBiddingError("ks", appid, "third_bidding_win", e.getLocalizedMessage());
        }
    }

    /**
     * Tells the losing KsAdSDK ad, through reportAdExposureFailed, what price beat it, then logs
     * the loss with AdReporter. Branches are chosen when either object is of a given union type,
     * tried in the order reward, splash, interaction, feed, full-screen. Any exception, including
     * a cast that does not fit, ends in a bidding error report for third_bidding_loss.
     */
    public static void reportBiddingLoss(long appid, Object winObj, Object loseObj) {
        try {
            if (winObj instanceof UnionRewardVideoAd || loseObj instanceof UnionRewardVideoAd) {
                double losePrice = 0.0;
                // With a winner, its cpm times 100 (or its slot's lowest cpm when cpm is "1")
                // becomes winEcpm; if BiddingReporter supplies a source, its report cpm replaces
                // that price and is written back onto the loser's AdInfo.
                if (winObj != null && ((UnionRewardVideoAd) winObj).getAdInfo() != null) {
                    int thirdEcpm = AdTool.getAdTool().getAdxManager().getLowestCpm(((UnionRewardVideoAd) winObj).getAdInfo().slotId);
                    losePrice = Double.parseDouble("1".equals(((UnionRewardVideoAd) winObj).getAdInfo().cpm) ? String.valueOf(thirdEcpm) : ((UnionRewardVideoAd) winObj).getAdInfo().cpm) * 100;

                    if ("gdt".equals(((UnionRewardVideoAd) winObj).getAdInfo().source)) {
                    } else if ("tt".equals(((UnionRewardVideoAd) winObj).getAdInfo().source)) {
                    }
                    BiddingReportData biddingData = BiddingReporter.buildLossReport("ks", (UnionRewardVideoAd) winObj, (UnionRewardVideoAd) loseObj);
                    if (!TextUtils.isEmpty(biddingData.getSource())) {
                        losePrice = biddingData.getReportCpm() * 100.0;
                        ((UnionRewardVideoAd) loseObj).getAdInfo().bidPrice = losePrice / 100 + "";
                        ((UnionRewardVideoAd) loseObj).getAdInfo().bidSource = biddingData.getSource();
                    }
                    AdExposureFailedReason reason = new AdExposureFailedReason();
                    // The price is truncated to int, e.g. 1234.9 becomes 1234.
                    reason.winEcpm = (int) losePrice;
                    ((RewardVideoAdWrapper) loseObj).ksAd.reportAdExposureFailed(2, reason);
                    AdReporter.reportBidding("ks", appid, ((UnionRewardVideoAd) winObj).getAdInfo(), (UnionRewardVideoAd) loseObj, "third_bidding_loss");
                } else if (winObj == null && loseObj != null) {
                    losePrice = AdTool.getAdTool().getAdxManager().getAvgCpm(appid) * 100.0;
                    AdExposureFailedReason reason = new AdExposureFailedReason();
                    reason.winEcpm = (int) losePrice;
                    ((RewardVideoAdWrapper) loseObj).ksAd.reportAdExposureFailed(2, reason);
                    AdReporter.reportBidding("ks", appid, null, loseObj, "third_bidding_loss");
                }
            } else if (winObj instanceof UnionSplashAd || loseObj instanceof UnionSplashAd) {
                // Interstitial and feed branches read both objects directly; splash falls back to
                // the app average cpm when there is no winner. A winner price that is not a number
                // ends in the catch.
                double backPrice = winObj != null ? (Double.parseDouble(((UnionSplashAd) winObj).getAdInfo().cpm)) * 100 : AdTool.getAdTool().getAdxManager().getAvgCpm(appid) * 100.0;
                AdExposureFailedReason reason = new AdExposureFailedReason();
                reason.winEcpm = (int) backPrice;
                ((UnionSplashAd) loseObj).getKsSplashAd().reportAdExposureFailed(2, reason);
                // The winner info is null when no winner was given.
                AdReporter.reportBidding("ks", appid, winObj != null ? ((UnionSplashAd) winObj).getAdInfo() : null, (UnionSplashAd) loseObj, "third_bidding_loss");
            } else if (winObj instanceof UnionInteractionAd || loseObj instanceof UnionInteractionAd) {
                // Example: a winner cpm of "6.8" gives winEcpm 680.
                double backPrice = (Double.parseDouble(((UnionInteractionAd) winObj).getAdInfo().cpm)) * 100;
                AdExposureFailedReason reason = new AdExposureFailedReason();
                reason.winEcpm = (int) backPrice;
                ((UnionInteractionAd) loseObj).getKsInterstitialAd().reportAdExposureFailed(2, reason);
                AdReporter.reportBidding("ks", appid, ((UnionInteractionAd) winObj).getAdInfo(), loseObj, "third_bidding_loss");
            } else if (winObj instanceof UnionFeedAd || loseObj instanceof UnionFeedAd) {
                double backPrice = (Double.parseDouble(((UnionFeedAd) winObj).getAdInfo().cpm)) * 100;
                AdExposureFailedReason reason = new AdExposureFailedReason();
                reason.winEcpm = (int) backPrice;
                ((UnionFeedAd) loseObj).getKsFeedAd().reportAdExposureFailed(2, reason);
                AdReporter.reportBidding("ks", appid, ((UnionFeedAd) winObj).getAdInfo(), loseObj, "third_bidding_loss");
            } else if (winObj instanceof UnionFullScreenVideoAd || loseObj instanceof UnionFullScreenVideoAd) {
                // The price starts at the app average times 100 and is raised to the winner's cpm
                // times 100 when that is higher: an average of 3.0 with a winner at "4.5" gives
                // 450, and a winner at "2.0" keeps 300.
                double backPrice = (double) AdTool.getAdTool().getAdxManager().getAvgCpm(appid) * 100;
                AdInfo winInfo = null;
                if (winObj != null && ((UnionFullScreenVideoAd) winObj).getAdInfo() != null) {
                    winInfo = ((UnionFullScreenVideoAd) winObj).getAdInfo();
                    double winPrice = (double) Double.parseDouble(winInfo.cpm) * 100;
                    backPrice = (backPrice >= winPrice) ? backPrice : winPrice;
                }
                if (backPrice <= 0) {
                    backPrice = (double) AdTool.getAdTool().getAdxManager().getAvgCpm(appid) * 100;
                }
                AdExposureFailedReason reason = new AdExposureFailedReason();
                reason.winEcpm = (int) backPrice;
                // Same pick order as the win side: video, then feed, then splash.
                if (((FullScreenAdWrapper) loseObj).ksFullScreenAd != null) {
                    ((FullScreenAdWrapper) loseObj).ksFullScreenAd.reportAdExposureFailed(2, reason);
                } else if (((FullScreenAdWrapper) loseObj).ksFeedAd != null) {
                    ((FullScreenAdWrapper) loseObj).ksFeedAd.reportAdExposureFailed(2, reason);
                } else if (((FullScreenAdWrapper) loseObj).ksSplashAd != null) {
                    ((FullScreenAdWrapper) loseObj).ksSplashAd.reportAdExposureFailed(2, reason);
                }
                // Without a winner, a fresh AdInfo carries the price back as cpm, e.g. 300.0
                // becomes "3.0", so reportBidding still receives a winner price.
                if (winInfo == null) {
                    winInfo = new AdInfo();
                    winInfo.cpm = backPrice / 100 + "";
                }
                AdReporter.reportBidding("ks", appid, winInfo, loseObj, "third_bidding_loss");
            }
        } catch (Exception e) {
            e.getMessage();
            AdReporter.reportBiddingError("ks", appid, "third_bidding_loss", e.getLocalizedMessage());
        }
    }
}
