/*
 * Loads each GDT ad format (native and template feeds, draw video, interstitial, full-screen
 * interstitial, template and splash variants, splash, reward video, banner) and wraps the results
 * in the union ad types. Every loader follows the same path: check the slot, report the request,
 * build the SDK object with an anonymous listener, then call load. On success the listener builds
 * an AdInfo from the slot and passes it to an SdkChain, AdRequest.config or host listener; on
 * failure it passes the error the same way. Static fields hold SDK init state, the APK download
 * flow, the show start time and the first-click cache. initSdk must run before any load, and the
 * two bidding methods run only after ads have loaded.
 */
package ad.noah;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.InstallCallbackListener;
import com.lannevel.adx.sdk.base.AdConstant;
import com.lannevel.adx.sdk.base.GlobalConfig;
import com.lannevel.adx.sdk.entity.BiddingReportData;
import com.lannevel.adx.sdk.tracker.ReportHandler;
import com.lannevel.adx.sdk.tracker.report.util.SharedPreferencesHelper;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionBannerAd;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.hz.Ak;
import com.lannevel.union.sdk.ui.FeedDialogUtils;
import com.lannevel.union.sdk.utils.DownloadUtils;
import com.lannevel.union.sdk.utils.ExtraParamsUtils;
import com.lannevel.union.sdk.utils.PkgInstallUtils;
import com.lannevel.union.sdk.utils.SoftKeyboardUtil;
import com.lannevel.union.sdk.utils.UIUtils;
import com.lannevel.union.sdk.utils.UnionActivityUtils;
import com.lannevel.union.sdk.utils.ViewUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.dfa.GDTApk;
import com.qq.e.ads.dfa.GDTApkManager;
import com.qq.e.ads.dfa.IGDTApkListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.ads.splash.SplashADZoomOutListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.fullscreen.AdInfo;
import ad.fullscreen.AdRequest;
import ad.fullscreen.BannerAdWrapper;
import ad.fullscreen.DrawVideoAdImpl;
import ad.fullscreen.FeedAdImpl;
import ad.fullscreen.FullScreenAdWrapper;
import ad.fullscreen.InteractionAdImpl;
import ad.fullscreen.RewardVideoAdWrapper;
import ad.fullscreen.RewardVideoListener;
import ad.fullscreen.SplashAdHolder;
import ad.union.SdkChain;

import ad.mediation.WaterfallAdManager;
import ad.mediation.WaterfallHelper;
import ad.mediation.AdCacheChecker;
import ad.mediation.RewardChecker;
import ad.mediation.AdCloseHelper;
import ad.mediation.BiddingReporter;

import report.AdReporter;

/**
 * Only static members, so every field is one shared copy for the whole process. Listener callbacks
 * from different ads all read and write the same fields.
 */
public final class GdtAdLoader {

    // SDK初始化

    public static boolean initialized;
    /**
     * Set only when the SDK start succeeds. loadRewardVideo later passes it to ExtraParamsUtils to
     * build the server-side verification custom data, so until the start succeeds that data is
     * built from an unset id.
     */
    public static String appId;
    /**
     * Holds the NativeUnifiedAD made by the latest loadFeedAd or loadDrawVideoAd call. Each call
     * replaces it, so after a draw load this field no longer refers to the earlier feed loader.
     */
    public static NativeUnifiedAD nativeAd;

    /**
     * Applies the privacy switches on every call, before the early-return check, so a change in
     * the permission state reaches GlobalSetting even when the SDK is not started again. The SDK
     * start is asynchronous: initialized and appId change only inside onStartSuccess, so a load
     * issued right after this method returns can run before either is set.
     */
    public static void initSdk(Context context, final String newAppId) {
        try {
            // One boolean drives every switch. When the ADX manager reports that permissions are
            // forbidden, agree is false and every privacy key below is set to false.
            boolean agree = !AdTool.getAdTool().getAdxManager().isForbidPerm();
            GlobalSetting.setEnableCollectAppInstallStatus(agree);

            // Each key is a string the SDK looks up, and all of them get the same agree value. The
            // same map is then passed to both the privacy setting and the conversion-optimization
            // setting.
            Map<String, Boolean> privacy = new HashMap<>();
            privacy.put("mac_address", agree);
            privacy.put("android_id", agree);
            privacy.put("device_id", agree);
            privacy.put("hieib", agree);
            privacy.put("cell_id", agree);
            privacy.put("mipaddr", agree);
            privacy.put("wipaddr", agree);
            GlobalSetting.setAgreeReadPrivacyInfo(privacy);
            GlobalSetting.setConvOptimizeInfo(privacy);

            // The method returns only when both parts hold. Traces: first call with "X",
            // initialized false and appId unset, so the first part is false and the SDK starts.
            // Same "X" again after success: initialized is true and appId equals "X", so it
            // returns. Empty id with appId unset: both parts are true, so it returns. Success with
            // "A", then "B": the second part is false, so the SDK starts again with "B".
            if ((TextUtils.isEmpty(newAppId) || initialized)
                    && (TextUtils.isEmpty(appId) || appId.equals(newAppId))) {
                return;
            }

            // initWithoutStart comes before start; start reports its outcome only through the
            // listener below.
            GDTAdSdk.initWithoutStart(context, newAppId);
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {
                    // Sets the flag first, then the id, then reports success code 1 under source
                    // "gdt". Later initSdk calls see both values through the early-return check.
                    markInitialized();
                    setAppId(newAppId);
                    AdReporter.reportInitResult("gdt", 1, "");
                }

                @Override
                public void onStartFailed(Exception e) {
                    // On failure the result code is 0 and the exception message is replaced by an
                    // empty string when it is null. initialized stays false, so the next initSdk
                    // call with an id tries again.
                    AdReporter.reportInitResult("gdt", 0,
                            e.getMessage() == null ? "" : e.getMessage());
                }
            });
        } catch (Exception e) {
            // A synchronous exception from the settings calls or the SDK init gets the same 0
            // report as an asynchronous start failure, and the stack trace is printed.
            AdReporter.reportInitResult("gdt", 0,
                    e.getMessage() == null ? "" : e.getMessage());
            e.printStackTrace();
        }
    }

    // APK下载

    public static GDTApkManager apkManager;
    /**
     * The APK most recently delivered by the manager, stored only after the delay in onApkLoad.
     * installApk acts only when the requested package matches this APK's package name.
     */
    public static GDTApk pendingApk;
    /**
     * Starts as an empty string, so the equals check in the delayed runnable can never see null.
     * It keeps only the last package that was reported, which suppresses back-to-back repeats of
     * the same package.
     */
    public static String pendingPkg = "";
    /**
     * Bound to the main looper when the class loads. It is used to build the APK manager on the
     * main thread, to delay APK handling, and to retry an interstitial show.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Gated by DownloadUtils for source "gdt". The manager is built inside a main-thread post,
     * stored through setApkManager, and then loadApk runs in the same runnable, so the load never
     * sees a null manager. The activity is held by the manager's constructor call.
     */
    public static void initApkManager(final Activity activity) {
        try {
            if (!DownloadUtils.isSourceAllowed("gdt")) {
                return;
            }

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The manager must be stored before loadApk in the same runnable, because
                    // loadApk reads the static field and does nothing while it is null.
                    setApkManager(new GDTApkManager(activity, new IGDTApkListener() {

                        @Override
                        public void onApkLoad(final GDTApk apk) {
                            try {
                                // The package name is read once and kept final so the delayed
                                // runnable can use it after this callback returns.
                                final String pkgName = apk.getPackageName();
                                apk.getAppName();

                                // The download info is cached with true immediately, before the
                                // delay. Only the steps inside the runnable wait for the
                                // configured time.
                                PkgInstallUtils.cacheDownloadInfo(pkgName, true);

                                // The ADX manager supplies the wait in milliseconds, which is the
                                // unit Handler.postDelayed uses. After that wait the APK is
                                // stored, saved, and possibly reported.
                                long delay = AdTool.getAdTool().getAdxManager().getInstalledStatusTime();
                                mainHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // pendingApk and the saved preferences are updated on
                                        // every delayed run, even when the package repeats. Only
                                        // the report below is deduplicated.
                                        GdtAdLoader.setPendingApk(apk);
                                        saveApkInfo(apk, pkgName);

                                        // Example: loads for "a" then "a": the second run saves
                                        // but returns before reporting. Loads for "a", "b", "a":
                                        // all three report, because only the last package is
                                        // remembered.
                                        if (GdtAdLoader.getPendingPkg().equals(pkgName)) {
                                            return;
                                        }
                                        setPendingPkg(pkgName);

                                        reportApkNotInstalled(apk);
                                    }
                                }, delay);
                            } catch (Exception e) {
                                e.getMessage();
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(AdError adError) {
                            adError.getErrorCode();
                            adError.getErrorMsg();
                        }
                    }));

                    // Runs only after the manager exists, because it is in the same posted
                    // runnable right after setApkManager.
                    loadApk();
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Returns whatever entries were put before any exception, so a failure part-way yields a
     * partial map rather than null. download_timestamp is taken when the map is built, so each
     * call gets a new value, and download_source is always "gdt".
     */
    public static HashMap<String, String> buildApkInfoMap(GDTApk apk) {
        HashMap<String, String> map = new HashMap<>();
        try {
            map.put("app_name", apk.getAppName());
            map.put("package_name", apk.getPackageName());
            map.put("app_icon_url", apk.getLogoUrl());
            map.put("app_title", apk.getTitle());
            map.put("app_desc", apk.getDesc());
            map.put("download_timestamp", String.valueOf(System.currentTimeMillis()));
            map.put("download_source", "gdt");
        } catch (Exception e) {
            e.getMessage();
        }
        return map;
    }

    /**
     * Stores the map under "gdt_download_" plus the package name. For package "com.x" the key is
     * "gdt_download_com.x", and a later APK with the same package overwrites it.
     */
    public static void saveApkInfo(GDTApk apk, String pkgName) {
        try {
            HashMap<String, String> map = buildApkInfoMap(apk);
            String key = "gdt_download_" + pkgName;
            SharedPreferencesHelper.getInstance(AdTool.getAdTool().getContext()).putHashMap(key, map);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Does nothing when the source is blocked or no manager exists yet. Otherwise it asks the
     * manager to query APKs, whose results arrive in onApkLoad.
     */
    public static void loadApk() {
        if (!DownloadUtils.isSourceAllowed("gdt")) {
            return;
        }

        if (apkManager != null) {
            apkManager.loadGDTApk();
        }
    }

    /**
     * Needs a non-empty package, a manager, and a pending APK. Install starts only when the
     * package equals the pending APK's package name, and a mismatch does nothing more.
     */
    public static void installApk(String pkgName) {
        if (!TextUtils.isEmpty(pkgName)
                && apkManager != null
                && pendingApk != null) {
            try {
                if (pkgName.equals(pendingApk.getPackageName())) {
                    pendingApk.getPackageName();
                    pendingApk.getAppName();

                    // startInstall runs before the install report, which is sent with -1 for both
                    // numeric fields. If startInstall throws, the catch skips the report.
                    apkManager.startInstall(pendingApk);
                    AdReporter.reportInstall("gdt", pkgName, -1, -1, "");
                } else {
                    pendingApk.getPackageName();
                }
            } catch (Exception e) {
                e.getMessage();
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports only when AdUnionTool exists, the package is not installed, and a host
     * InstallCallbackListener is registered. With no listener nothing is reported, not even the
     * download event.
     */
    public static void reportApkNotInstalled(GDTApk apk) {
        try {
            String adsource = "gdt";
            boolean isInstalled = PkgInstallUtils.isAPKInstalled(apk.getPackageName());

            AdUnionTool adTool = AdUnionTool.getAdTool();
            if (adTool != null && !isInstalled) {
                InstallCallbackListener listener = adTool.getInstallListener();
                if (listener != null) {
                    HashMap<String, String> map = buildApkInfoMap(apk);
                    apk.getAppName();
                    apk.getPackageName();

                    // The same map object goes to the download report and then to the host
                    // listener as event 101 under source "gdt".
                    AdReporter.reportDownload(map, adsource, apk.getPackageName());
                    listener.onAdEvent(101, adsource, map);
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    // 广点通 信息流加载

    public static void loadFeedAd(final UnionAdSlot adSlot, final UnionFeedAd.UnionFeedAdListener feedListener, final SdkChain sdkChain, final String fromSlotId, final boolean skipReport) {
        // With a null slot the id passed to reportError is always 0, and the error is 60001. No
        // SdkChain fallback happens on this path.
        if (adSlot == null) {
            if (feedListener != null) {
                feedListener.onError(60001, "请求GDT信息流广告错误");
            }

            AdReporter.reportError(adSlot == null ? 0L : adSlot.getSlotId(), "gdt", 60001, "");
            return;
        }

        adSlot.getAdCount();
        if (adSlot.getExpressViewWidth() != 0) {
            adSlot.getExpressViewWidth();
        }

        // The request is reported before the SDK object exists, so a constructor failure still
        // leaves a request record.
        AdReporter.reportRequest(adSlot, "gdt");
        // Built with the current non-ad activity and stored in the static nativeAd. The load call
        // at the end of the method uses the slot's ad count.
        nativeAd = new NativeUnifiedAD(UnionActivityUtils.getInstance().getCurrentNotAdActivity(), adSlot.getUnitId(), new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                // An empty or null list sends -1 to the listener but reports 60008. Unlike onNoAD,
                // this path does not try the SdkChain.
                if (ads == null || ads.size() == 0) {
                    if (feedListener != null) {
                        feedListener.onError(-1, "请求GDT信息流广告无返回数据");
                    }

                    AdReporter.reportError(adSlot.getSlotId(), "gdt", 60008, "");
                    return;
                }

                ads.size();

                List<UnionFeedAd> unionFeedAds = new ArrayList<>();
                FeedAdImpl feedAd;
                // Each returned ad gets its own FeedAdImpl and AdInfo. The slot's request, app,
                // web, template and size fields are copied so every later report carries them.
                for (int i = 0; i < ads.size(); i++) {
                    feedAd = new FeedAdImpl(ads.get(i), adSlot);
                    AdInfo adInfo = AdInfo.fromNativeData(adSlot.getSlotId(), adSlot.getUnitId(), ads.get(i));
                    adInfo.requestSlotId = fromSlotId;
                    adInfo.appInfo = adSlot.getAppInfo();
                    adInfo.webInfo = adSlot.getWebInfo();
                    adInfo.template = adSlot.getTemplate();
                    adInfo.expressViewWidth = adSlot.getExpressViewWidth();
                    adInfo.expressViewHeight = adSlot.getExpressViewHeight();

                    try {
                        // With waterfall switch "2" the price comes from the SDK eCPM, divided by
                        // 100 and formatted with two decimals. For example 1234 gives "12.34".
                        // String.format uses the default locale, so a decimal comma ("12,34") is
                        // turned into a point. Any other switch copies the slot's configured cpm.
                        // If this throws, cpm is left unassigned.
                        if ("2".equals(adSlot.getWf_switch())) {
                            adInfo.ecpm = feedAd.getGdtFeedAd().getECPM();
                            adInfo.ecpmLevel = feedAd.getGdtFeedAd().getECPMLevel();
                            String CPM = String.format("%.2f", (feedAd.getGdtFeedAd().getECPM() / 100f));
                            adInfo.cpm = CPM.replace(",", ".");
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

                    feedAd.setAdInfo(adInfo);

                    // A true result marks material already seen, per the "same material, not
                    // cached" message. With skipReport set, the first such ad ends the whole
                    // callback, so ads already collected are never delivered and onLoad is not
                    // called.
                    boolean isValid = RewardChecker.isValidFeed(adSlot.getSlotId(), ads.get(i));
                    if (skipReport && isValid) {
                        AdReporter.reportDuplicate(adInfo);

                        // The chain's onFailed runs only when handleError returns false. A null
                        // chain means nothing further is notified.
                        if (sdkChain != null && !sdkChain.handleError(60007, "请求GDT自渲染广告成功、存在相同的物料，不做缓存")) {
                            sdkChain.onFailed("gdt");
                        }
                        return;
                    }
                    // Ads are collected only when a listener exists, but the loaded report below
                    // runs for every ad either way.
                    if (feedListener != null) {
                        unionFeedAds.add(feedAd);
                    }
                    AdReporter.reportLoaded(adInfo);
                    // loadDuration is zeroed right after the loaded report, so it holds 0 from
                    // here on.
                    adInfo.loadDuration = 0L;

                    feedAd.toString();
                }

                // The listener receives one onLoad call with the full list, after every ad has
                // been reported.
                if (feedListener != null) {
                    feedListener.onLoad(unionFeedAds);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                adSlot.getSlotId();
                adError.getErrorCode();
                adError.getErrorMsg();

                // WaterfallHelper sees the error first. After that, a non-empty SdkChain takes
                // over and the host listener hears nothing; the listener gets the raw SDK code
                // only when there is no chain or its list is empty.
                WaterfallHelper.handleFeedError(adSlot, adError.getErrorCode(), adError.getErrorMsg(), "gdt");

                if (sdkChain != null && !sdkChain.isListEmpty()) {
                    sdkChain.onFailed("gdt");
                } else if (feedListener != null) {
                    feedListener.onError(adError.getErrorCode(), adError.getErrorMsg());
                }

                // In this loader the load-error report is sent whether or not skipReport is set.
                // The detail string joins the SDK code and message, such as "5004:no fill".
                AdReporter.reportLoadError(adSlot, "gdt", 60007, adError.getErrorCode() + ":" + adError.getErrorMsg());

                adError.getErrorCode();
                adError.getErrorMsg();
            }
        });
        nativeAd.loadData(adSlot.getAdCount());
    }

    // 广点通 全屏广告加载

    public static void loadFullScreenAd(final UnionAdSlot adSlot, final AdRequest request) {
        // A null request returns without any report, since there is no listener or config to tell.
        if (request == null) {
            return;
        }

        // The listener hears of a null slot in every case, but the error is reported only for
        // requests that are not auto-loaded.
        if (adSlot == null) {
            if (request.fullScreenListener != null) {
                request.fullScreenListener.onError(60001, "请求GDT全屏插屏广告错误");
            }

            if (request.autoLoad) {
                if (adSlot != null) {
                    adSlot.getSlotId();
                }
            } else {
                AdReporter.reportError(adSlot == null ? 0L : adSlot.getSlotId(), "gdt", 60001, "");
            }
            return;
        }

        // The autoLoad flag is passed so the start report can tell auto-loaded requests from
        // direct ones.
        AdReporter.reportLoadStart(adSlot, "gdt", request.autoLoad);

        // The wrapper is made before the SDK ad. Its gdtInterstitialAd is assigned after the
        // constructor but before loading, which onADReceive depends on when it reads that field.
        final FullScreenAdWrapper wrapper = new FullScreenAdWrapper(null, "gdt");
        final UnifiedInterstitialAD iad = new UnifiedInterstitialAD(UnionActivityUtils.getInstance().getCurrentNotAdActivity(), adSlot.getUnitId(), new UnifiedInterstitialADListener() {

            // Per listener, and so per loaded ad. It limits the first-click report and adCache
            // entry to one per ad.
            boolean clicked = false;

            @Override
            public void onADReceive() {
                // The final true marks this AdInfo as full-screen. The interaction loader passes
                // false for the same SDK type.
                AdInfo adInfo = AdInfo.fromInterstitial(adSlot.getSlotId(), adSlot.getUnitId(), wrapper.gdtInterstitialAd, true);
                adInfo.requestSlotId = request.slotId;
                adInfo.appInfo = adSlot.getAppInfo();
                adInfo.webInfo = adSlot.getWebInfo();

                try {
                    if ("2".equals(adSlot.getWf_switch())) {
                        adInfo.ecpm = wrapper.gdtInterstitialAd.getECPM();
                        adInfo.ecpmLevel = wrapper.gdtInterstitialAd.getECPMLevel();
                        String CPM = String.format("%.2f", (wrapper.gdtInterstitialAd.getECPM() / 100f));
                        adInfo.cpm = CPM.replace(",", ".");
                    } else {
                        adInfo.cpm = adSlot.getCpm();
                    }
                } catch (Exception e) {
                }
                adInfo.validTime = adSlot.getValid_time();
                adInfo.wfSwitch = adSlot.getWf_switch();
                adInfo.wfSort = adSlot.getWf_sort();
                adInfo.fullScreen = "1";
                adInfo.onlineStatus = adSlot.getAd_online_staus();
                // Measured from the slot's start-fetch time, so it includes any queueing before
                // this load. For example a start at 1000 and a receive at 1800 give 800.
                adInfo.loadDuration = System.currentTimeMillis() - adSlot.getStartFetchTime();
                adInfo.reqCount = adSlot.getReq_count();
                adInfo.rtyCn = adSlot.getRty_cn();
                adInfo.isForce = adSlot.isIs_force();

                wrapper.setAdInfo(adInfo);

                boolean isValid = RewardChecker.isValidFullScreen(adSlot.getSlotId(), wrapper.gdtInterstitialAd);
                // Duplicates are dropped only for auto-loads. A direct request delivers the ad to
                // fullScreenListener even when the material repeats.
                if (request.autoLoad && isValid) {
                    AdReporter.reportDuplicate(adInfo);

                    if (request.config != null && !request.config.handleError(60007, "请求GDT全屏视频广告成功、存在相同的物料，不做缓存")) {
                        request.config.onFailed("gdt");
                    }
                    return;
                }

                // Every delivered ad gets a loaded report, but only requests that are not
                // auto-loaded also get the cache report.
                AdReporter.reportLoaded(adInfo);
                adInfo.loadDuration = 0L;
                if (!request.autoLoad) {
                    AdReporter.reportCacheAd(adInfo);
                }

                // autoLoad with a config hands the wrapper to the config. Otherwise it goes to
                // fullScreenListener; with neither, the ad is reported but not delivered.
                if (request.autoLoad && request.config != null) {
                    request.config.onLoaded(wrapper);
                } else if (request.fullScreenListener != null) {
                    request.fullScreenListener.onLoad(wrapper);
                }
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onADOpened() {
                // showStartTime is static and shared with the interaction and reward loaders. If
                // another ad opens before this one closes, the close duration is measured from
                // that later open.
                setShowStartTime(System.currentTimeMillis());

                if (wrapper.getAdInteractionListener() != null) {
                    wrapper.getAdInteractionListener().onAdShow();
                }
            }

            @Override
            public void onADExposure() {
                // Starts the keyboard status check, which onADClosed stops. An ad that never
                // closes leaves the check running.
                AdReporter.reportExpose(wrapper.getAdInfo());
                SoftKeyboardUtil.getInstance().startCheckKeyboardStatus();

                if (wrapper.getAdInfo() != null) {
                    Ak.c(wrapper.getAdInfo().pkgName);
                }
            }

            @Override
            public void onADClicked() {
                if (wrapper.getAdInteractionListener() != null) {
                    wrapper.getAdInteractionListener().onAdVideoBarClick();
                }

                AdReporter.reportClick(wrapper.getAdInfo());
                // Only app-type ads count, and only their first click. The AdInfo is stored in
                // adCache under its package name so removeCachedAd can report it later.
                if (wrapper.getAdInfo() != null && wrapper.getAdInfo().app && !clicked) {
                    AdReporter.reportClickFirst(wrapper.getAdInfo());
                    cacheAdInfo(wrapper.getAdInfo().pkgName, wrapper.getAdInfo());
                    clicked = true;
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                try {
                    // All close steps share one try block, so an exception in a report skips the
                    // steps after it, including the listener callbacks. RewardChecker decides the
                    // reward flag from the AdInfo and the show duration.
                    long duration = System.currentTimeMillis() - getShowStartTime();
                    AdReporter.reportPlayFinish(wrapper.getAdInfo());
                    AdReporter.reportShowDuration(wrapper.getAdInfo(), duration);
                    AdReporter.reportClose(wrapper.getAdInfo());

                    boolean rewarded = RewardChecker.checkReward(wrapper.getAdInfo(), duration);
                    if (rewarded) {
                        AdReporter.reportReward(wrapper.getAdInfo());
                    }

                    // The listener gets video complete, then the reward result with amount 0, then
                    // close, in that order.
                    if (wrapper.getAdInteractionListener() != null) {
                        wrapper.getAdInteractionListener().onVideoComplete();
                        wrapper.getAdInteractionListener().onRewardVerify(rewarded, 0, "");
                        wrapper.getAdInteractionListener().onAdClose();
                    }

                    AdCloseHelper.closeAd(wrapper.getAdInfo());
                    SoftKeyboardUtil.getInstance().stopCheckKeyboardStatus();
                } catch (Exception e) {
                }
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }

            @Override
            public void onNoAD(AdError adError) {
                try {
                    adError.getErrorCode();
                    adError.getErrorMsg();

                    // Load errors are reported only for requests that are not auto-loaded.
                    // Auto-loads leave reporting to the config's chain.
                    if (request.autoLoad) {
                        adError.getErrorCode();
                        adError.getErrorMsg();
                    } else {
                        AdReporter.reportLoadError(adSlot, "gdt", 60007, adError.getErrorCode() + ":" + adError.getErrorMsg());
                    }

                    // A config takes precedence: handleError gets the SDK code first, and onFailed
                    // runs only if it returns false. The listener is used only when there is no
                    // config.
                    if (request.config != null) {
                        if (!request.config.handleError(adError.getErrorCode(), adError.getErrorMsg())) {
                            request.config.onFailed("gdt");
                        }
                    } else if (request.fullScreenListener != null) {
                        request.fullScreenListener.onError(adError.getErrorCode(), adError.getErrorMsg());
                    }
                } catch (Exception e) {
                }
            }
        });

        // Must be assigned before loading, since onADReceive reads wrapper.gdtInterstitialAd to
        // build the AdInfo and read the eCPM.
        wrapper.gdtInterstitialAd = iad;
        // Video plays with sound; the template and reward loaders set their own options.
        iad.setVideoOption(new VideoOption.Builder()
                .setAutoPlayMuted(false)
                .build());
        iad.loadFullScreenAD();
    }

    /**
     * A null ad is reported as a show failure with no AdInfo, since none is at hand.
     */
    public static void showInterstitial(UnifiedInterstitialAD interstitialAD, Activity activity) {
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(activity);
        } else {
            AdReporter.reportShowFail(null, "gdt");
        }
    }

    // 广点通 模板信息流加载

    public static void loadFeedExpressAd(final UnionAdSlot adSlot, final UnionFeedAd.UnionFeedAdListener feedListener, final SdkChain sdkChain, final String fromSlotId, final boolean skipReport) {
        // Same null-slot handling as the native feed loader: error 60001 and a report with slot id
        // 0.
        if (adSlot == null) {
            if (feedListener != null) {
                feedListener.onError(60001, "请求GDT信息流广告错误");
            }

            AdReporter.reportError(adSlot == null ? 0L : adSlot.getSlotId(), "gdt", 60001, "");
            return;
        }

        adSlot.getAdCount();
        // A width of 0 falls back to 300. For example a slot width of 0 gives 300, and 360 stays
        // 360. Height has no such default.
        float expressWith = adSlot.getExpressViewWidth() == 0 ? 300 : adSlot.getExpressViewWidth();

        AdReporter.reportRequest(adSlot, "gdt");

        // The global AdConstant flags override the slot: full width uses the SDK's FULL_WIDTH
        // constant and auto height uses AUTO_HEIGHT. Otherwise the float sizes are truncated to
        // int.
        int width = AdConstant.isAdFullWidth ? ADSize.FULL_WIDTH : (int) expressWith;
        int height = AdConstant.isAdAutoHeight ? ADSize.AUTO_HEIGHT : (int) adSlot.getExpressViewHeight();

        final ADSize adSize = new ADSize(width, height);
        final NativeExpressAD nativeExpressAD = new NativeExpressAD(UnionActivityUtils.getInstance().getCurrentNotAdActivity(), adSize, adSlot.getUnitId(), new NativeExpressAD.NativeExpressADListener() {
            // These fields are set anew for each ad inside onADLoaded. The render, exposure, click
            // and close callbacks then read them, whichever view fired the callback.
            private FeedAdImpl expressFeedAd;
            private AdInfo adInfo;
            private boolean clicked = false;

            @Override
            public void onADLoaded(List<NativeExpressADView> ads) {
                // Only a non-empty list is handled here. A null or empty list goes to the else
                // branch, which tries the chain first.
                if (ads != null && ads.size() != 0) {
                    ads.size();

                    List<UnionFeedAd> unionFeedAds = new ArrayList<>();

                    for (int i = 0; i < ads.size(); i++) {
                        expressFeedAd = new FeedAdImpl(ads.get(i));
                        adInfo = AdInfo.fromExpressFeed(adSlot.getSlotId(), adSlot.getUnitId(), ads.get(i), false);
                        adInfo.requestSlotId = fromSlotId;
                        adInfo.appInfo = adSlot.getAppInfo();
                        adInfo.webInfo = adSlot.getWebInfo();
                        adInfo.template = adSlot.getTemplate();
                        adInfo.expressViewWidth = adSlot.getExpressViewWidth();
                        adInfo.expressViewHeight = adSlot.getExpressViewHeight();

                        try {
                            if ("2".equals(adSlot.getWf_switch())) {
                                adInfo.ecpm = expressFeedAd.getGdtExpressFeedAd().getECPM();
                                adInfo.ecpmLevel = expressFeedAd.getGdtExpressFeedAd().getECPMLevel();
                                String CPM = String.format("%.2f", (expressFeedAd.getGdtExpressFeedAd().getECPM() / 100f));
                                adInfo.cpm = CPM.replace(",", ".");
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

                        // The AdInfo is attached and the ad collected only when a listener exists.
                        // The loaded report runs for each ad regardless.
                        if (feedListener != null) {
                            expressFeedAd.setAdInfo(adInfo);
                            unionFeedAds.add(expressFeedAd);
                        }

                        AdReporter.reportLoaded(adInfo);

                        expressFeedAd.toString();
                    }

                    if (feedListener != null) {
                        feedListener.onLoad(unionFeedAds);
                    }
                } else {
                    // Unlike the native feed loader, an empty result here tries the SdkChain
                    // before the listener. The 60008 report is sent either way.
                    if (sdkChain != null && !sdkChain.isListEmpty()) {
                        sdkChain.onFailed("gdt");
                    } else {
                        if (feedListener != null) {
                            feedListener.onError(-1, "请求GDT模板信息流广告无返回数据");
                        }
                    }

                    AdReporter.reportError(adSlot.getSlotId(), "gdt", 60008, "");
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                // Rendering rebuilds the AdInfo from the earlier one and the rendered view, then
                // copies the slot fields and price again. The result replaces the adInfo field
                // that the exposure and click reports read.
                adInfo = AdInfo.fromRenderedView(adInfo, adView);
                adInfo.requestSlotId = fromSlotId;
                adInfo.appInfo = adSlot.getAppInfo();
                adInfo.webInfo = adSlot.getWebInfo();
                adInfo.template = adSlot.getTemplate();
                adInfo.expressViewWidth = adSlot.getExpressViewWidth();
                adInfo.expressViewHeight = adSlot.getExpressViewHeight();

                try {
                    if ("2".equals(adSlot.getWf_switch())) {
                        adInfo.ecpm = expressFeedAd.getGdtExpressFeedAd().getECPM();
                        adInfo.ecpmLevel = expressFeedAd.getGdtExpressFeedAd().getECPMLevel();
                        String CPM = String.format("%.2f", (expressFeedAd.getGdtExpressFeedAd().getECPM() / 100f));
                        adInfo.cpm = CPM.replace(",", ".");
                    } else {
                        adInfo.cpm = adSlot.getCpm();
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                adInfo.wfSwitch = adSlot.getWf_switch();
                adInfo.wfSort = adSlot.getWf_sort();
                adInfo.validTime = adSlot.getValid_time();
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                if (expressFeedAd != null && expressFeedAd.getInteractionListener() != null) {
                    expressFeedAd.getInteractionListener().onAdShow(adView);
                }

                if (adInfo != null) {
                    adInfo.source = "gdt";
                }

                // The cache report is skipped for skipReport loads, but exposure is always
                // reported. After that the feed waterfall for this slot is preloaded.
                if (!skipReport) {
                    AdReporter.reportCacheAd(adInfo);
                }

                AdReporter.reportExpose(adInfo);

                WaterfallAdManager.getInstance().preloadFeedWf(adSlot);
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                if (expressFeedAd != null && expressFeedAd.getInteractionListener() != null) {
                    expressFeedAd.getInteractionListener().onAdClick(adView);
                }

                AdReporter.reportClick(adInfo);
                // Same first-click rule as the other loaders: only app ads, only once per
                // listener, stored in adCache under the package name.
                if (adInfo != null && adInfo.app && !clicked) {
                    AdReporter.reportClickFirst(adInfo);
                    cacheAdInfo(adInfo.pkgName, adInfo);
                    clicked = true;
                }
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                // Any feed dialog is dismissed first. Then the host's dislike callback, if set, is
                // called with 1, an empty string and true.
                FeedDialogUtils.dismissFeedDialog();
                if (expressFeedAd != null && expressFeedAd.getDislikeCallback() != null) {
                    expressFeedAd.getDislikeCallback().onSelected(1, "", true);
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
            }

            @Override
            public void onNoAD(AdError adError) {
                adError.getErrorMsg();
                adError.getErrorCode();

                // Same routing as the native feed onNoAD, except the load-error report here is
                // skipped when skipReport is set.
                WaterfallHelper.handleFeedError(adSlot, adError.getErrorCode(), adError.getErrorMsg(), "gdt");

                if (sdkChain != null && !sdkChain.isListEmpty()) {
                    sdkChain.onFailed("gdt");
                } else if (feedListener != null) {
                    feedListener.onError(adError.getErrorCode(), adError.getErrorMsg());
                }

                if (!skipReport) {
                    AdReporter.reportLoadError(adSlot, "gdt", 60007, adError.getErrorCode() + ":" + adError.getErrorMsg());
                }

                adError.getErrorCode();
                adError.getErrorMsg();
            }
        });
        // Autoplay policy 0 and muted playback apply to the template feed only.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        // Always requests one ad, whatever adCount the slot carries.
        nativeExpressAD.loadAD(1);
    }

    // 广点通 draw视频加载

    public static void loadDrawVideoAd(final UnionAdSlot adSlot, final SdkChain sdkChain, final UnionDrawVideoAd.UnionDrawVideoAdListener drawListener, final String fromSlotId, final boolean skipReport) {
        // Same null-slot handling as the feed loaders, with a draw-specific message.
        if (adSlot == null) {
            if (drawListener != null) {
                drawListener.onError(60001, "请求GDT draw广告错误");
            }

            AdReporter.reportError(adSlot == null ? 0L : adSlot.getSlotId(), "gdt", 60001, "");
            return;
        }

        adSlot.getAdCount();

        AdReporter.reportRequest(adSlot, "gdt");
        // Reuses the static nativeAd field, so it replaces any loader that loadFeedAd stored
        // there.
        nativeAd = new NativeUnifiedAD(UnionActivityUtils.getInstance().getCurrentNotAdActivity(), adSlot.getUnitId(), new NativeADUnifiedListener() {
            @Override
            public void onNoAD(AdError adError) {
                // Unlike the feed loaders, this path does not go through WaterfallHelper: a
                // non-empty chain gets onFailed, otherwise the listener gets the raw SDK error.
                if (sdkChain != null && !sdkChain.isListEmpty()) {
                    sdkChain.onFailed("gdt");
                } else if (drawListener != null) {
                    drawListener.onError(adError.getErrorCode(), adError.getErrorMsg());
                }

                if (!skipReport) {
                    AdReporter.reportLoadError(adSlot, "gdt", 60007, adError.getErrorCode() + ":" + adError.getErrorMsg());
                }

                adError.getErrorCode();
                adError.getErrorMsg();
            }

            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                if (ads != null && ads.size() != 0) {
                    ads.size();

                    List<UnionDrawVideoAd> drawAds = new ArrayList<>();
                    for (int i = 0; i < ads.size(); i++) {
                        // Draw ads always take cpm from the slot; there is no branch on waterfall
                        // switch "2". Screen type and scene come from the slot as well.
                        AdInfo adInfo = AdInfo.fromDrawData(adSlot.getSlotId(), adSlot.getUnitId(), ads.get(i));
                        adInfo.requestSlotId = fromSlotId;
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
                        adInfo.loadDuration = System.currentTimeMillis() - adSlot.getStartFetchTime();

                        // Each DrawVideoAdImpl gets the SDK data, its AdInfo, the slot scene and
                        // the slot itself. It is added to the list even when no listener exists.
                        drawAds.add(new DrawVideoAdImpl(ads.get(i), adInfo, adSlot.getScene(), adSlot));
                        AdReporter.reportLoaded(adInfo);
                        adInfo.loadDuration = 0L;
                    }

                    if (drawListener != null) {
                        drawListener.onLoad(drawAds);
                    }
                    // The method ends after delivery. The failure handling below runs only for a
                    // null or empty list.
                    return;
                }

                // An empty result goes to the chain first, then the listener with -1. The 60008
                // report is skipped for skipReport loads.
                if (sdkChain != null && !sdkChain.isListEmpty()) {
                    sdkChain.onFailed("gdt");
                } else if (drawListener != null) {
                    drawListener.onError(-1, "请求GDT draw广告无返回数据");
                }

                if (!skipReport) {
                    AdReporter.reportError(adSlot.getSlotId(), "gdt", 60008, "");
                }
            }
        });
        nativeAd.loadData(adSlot.getAdCount());
    }

    // 广点通 插屏广告加载

    public static void loadInteractionAd(final UnionAdSlot adSlot, final UnionInteractionAd.UnionInteractionAdListener interactionListener, final SdkChain sdkChain, final String fromSlotId, final boolean skipReport) {
        // A null slot always notifies the listener, and the error is reported only when skipReport
        // is false.
        if (adSlot == null) {
            if (interactionListener != null) {
                interactionListener.onError(60001, "请求GDT插屏1.0广告错误");
            }

            if (skipReport) {
                if (adSlot != null) {
                    adSlot.getSlotId();
                }
            } else {
                AdReporter.reportError(adSlot == null ? 0L : adSlot.getSlotId(), "gdt", 60001, "");
            }
            return;
        }

        AdReporter.reportRequest(adSlot, "gdt");

        // Holds the SDK ad, which is set before loadAD is called. The render callback reads it
        // back through getUnifiedInterstitialAD to build the AdInfo.
        final UnionInteractionAd interactionAd = new InteractionAdImpl("gdt");
        final UnifiedInterstitialAD iad1 = new UnifiedInterstitialAD(UnionActivityUtils.getInstance().getCurrentNotAdActivity(), adSlot.getUnitId(), new UnifiedInterstitialADListener() {

            boolean clicked = false;

            // Nothing is built when the ad is received; this loader treats onRenderSuccess as the
            // point where the ad is ready.
            @Override
            public void onADReceive() {
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onADOpened() {
                // Writes the shared static showStartTime, which onADClosed reads to compute the
                // show duration.
                setShowStartTime(System.currentTimeMillis());

                if (interactionAd.getInteractionListener() != null) {
                    // The interaction listener gets null here and in onAdClick, because this ad
                    // type has no view of its own to pass.
                    interactionAd.getInteractionListener().onAdShow(null);
                }
            }

            @Override
            public void onADExposure() {
                AdReporter.reportExpose(interactionAd.getAdInfo());
            }

            @Override
            public void onADClicked() {
                if (interactionAd.getInteractionListener() != null) {
                    interactionAd.getInteractionListener().onAdClick(null);
                }

                AdReporter.reportClick(interactionAd.getAdInfo());
                if (interactionAd.getAdInfo() != null && interactionAd.getAdInfo().app && !clicked) {
                    AdReporter.reportClickFirst(interactionAd.getAdInfo());
                    cacheAdInfo(interactionAd.getAdInfo().pkgName, interactionAd.getAdInfo());
                    clicked = true;
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            // The host's onAdClose runs before the duration and close reports. The interstitial
            // waterfall for this slot is then preloaded. An exception in an earlier step skips the
            // later ones.
            @Override
            public void onADClosed() {
                try {
                    if (interactionAd.getInteractionListener() != null) {
                        interactionAd.getInteractionListener().onAdClose();
                    }

                    long duration = System.currentTimeMillis() - getShowStartTime();
                    AdReporter.reportShowDuration(interactionAd.getAdInfo(), duration);
                    AdReporter.reportClose(interactionAd.getAdInfo());

                    WaterfallAdManager.getInstance().preloadInteractionAdWf(adSlot);
                } catch (Exception e) {
                }
            }

            @Override
            public void onRenderSuccess() {
                // The final false marks this AdInfo as not full-screen, unlike the full-screen
                // interstitial loader.
                AdInfo adInfo = AdInfo.fromInterstitial(adSlot.getSlotId(), adSlot.getUnitId(), interactionAd.getUnifiedInterstitialAD(), false);
                adInfo.requestSlotId = fromSlotId;
                adInfo.appInfo = adSlot.getAppInfo();
                adInfo.webInfo = adSlot.getWebInfo();
                adInfo.screenType = adSlot.getScreenType();
                adInfo.template = adSlot.getTemplate();
                adInfo.expressViewWidth = adSlot.getExpressViewWidth();
                adInfo.expressViewHeight = adSlot.getExpressViewHeight();

                try {
                    if ("2".equals(adSlot.getWf_switch())) {
                        adInfo.ecpm = interactionAd.getUnifiedInterstitialAD().getECPM();
                        adInfo.ecpmLevel = interactionAd.getUnifiedInterstitialAD().getECPMLevel();
                        String CPM = String.format("%.2f", (interactionAd.getUnifiedInterstitialAD().getECPM() / 100f));
                        adInfo.cpm = CPM.replace(",", ".");
                    } else {
                        adInfo.cpm = adSlot.getCpm();
                    }
                } catch (Exception e) {
                }
                adInfo.wfSwitch = adSlot.getWf_switch();
                adInfo.wfSort = adSlot.getWf_sort();
                adInfo.validTime = adSlot.getValid_time();
                adInfo.rtyCn = adSlot.getRty_cn();
                adInfo.loadDuration = System.currentTimeMillis() - adSlot.getStartFetchTime();
                interactionAd.setAdInfo(adInfo);
                AdReporter.reportLoaded(adInfo);
                adInfo.loadDuration = 0L;
                // The loaded report is always sent, and the cache report only when skipReport is
                // false. The host then receives a list holding just this ad.
                if (!skipReport) {
                    AdReporter.reportCacheAd(adInfo);
                }

                if (interactionListener != null) {
                    List<UnionInteractionAd> adList = new ArrayList<>();
                    adList.add(interactionAd);
                    interactionListener.onLoad(adList);
                }
            }

            // A render failure reaches only the ad's own interaction listener, with null, an empty
            // message and 0. Neither the chain nor the load listener is told.
            @Override
            public void onRenderFail() {
                if (interactionAd.getInteractionListener() != null) {
                    interactionAd.getInteractionListener().onRenderFail(null, "", 0);
                }
            }

            // The load-error report is skipped for skipReport loads. The chain then takes
            // precedence over the host listener, as in the other loaders.
            @Override
            public void onNoAD(AdError adError) {
                try {
                    adError.getErrorCode();
                    adError.getErrorMsg();
                    adSlot.getUnitId();

                    if (skipReport) {
                        adError.getErrorCode();
                        adError.getErrorMsg();
                    } else {
                        AdReporter.reportLoadError(adSlot, "gdt", 60007, adError.getErrorCode() + ":" + adError.getErrorMsg());
                    }

                    if (sdkChain != null && !sdkChain.isListEmpty()) {
                        sdkChain.onFailed("gdt");
                    } else if (interactionListener != null) {
                        interactionListener.onError(adError.getErrorCode(), adError.getErrorMsg());
                    }
                } catch (Exception err) {

                }
            }
        });
        interactionAd.setUnifiedInterstitialAD(iad1);
        // Plays with sound, like the full-screen interstitial. Loading uses loadAD rather than
        // loadFullScreenAD.
        iad1.setVideoOption(new VideoOption.Builder()
                .setAutoPlayMuted(false)
                .build());
        iad1.loadAD();
    }

    /**
     * Shows at once when the ad is valid. Otherwise it tries exactly once more after 1000 ms
     * without checking validity again, and any exception from that retry is ignored. A null ad is
     * reported as a show failure with the given AdInfo.
     */
    public static void showInterstitialWithRetry(final UnifiedInterstitialAD iad1, AdInfo adInfo, final Activity activity) {
        if (iad1 != null) {
            if (iad1.isValid()) {
                iad1.show(activity);
            } else {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            iad1.show(activity);
                        } catch (Exception e) {
                        }
                    }
                }, 1000L);
            }
        } else {
            AdReporter.reportShowFail(adInfo, "gdt");
        }
    }

    // 广点通 开屏广告加载

    public static void loadSplashAd(final UnionAdSlot adSlot, final UnionSplashAd.UnionSplashAdListener splashListener, final SdkChain sdkChain, final String fromSlotId, final long fetchDelay, final boolean skipReport) {
        // The slot is cloned so the listener works on a snapshot, and later changes to the
        // caller's slot do not reach it. A null adSlot throws inside the try, leaving the copy
        // null, which takes the error path.
        UnionAdSlot slotCopy = null;
        try {
            slotCopy = adSlot.clone();
        } catch (Exception e) {
        }

        if (slotCopy == null) {
            if (splashListener != null) {
                splashListener.onError(60001, "请求GDT开屏广告错误");
            }

            // This branch runs only when the copy is null, so the reported slot id is always 0.
            AdReporter.reportError(slotCopy == null ? 0L : slotCopy.getSlotId(), "gdt", 60001, "");
            return;
        }

        AdReporter.reportRequest(slotCopy, "gdt");
        slotCopy.getUnitId();

        // The holder receives the SplashAD before fetchAdOnly is called. onADLoaded reads it back
        // through getSplashAD for the AdInfo and eCPM.
        final UnionSplashAd splashAd = new SplashAdHolder("gdt");
        final UnionAdSlot finalSlotCopy = slotCopy;
        // Uses the zoom-out listener so the host can support zoom-out. The fetch delay is cast
        // from long to int, so a value above Integer.MAX_VALUE would wrap.
        SplashAD splashAD = new SplashAD(UnionActivityUtils.getInstance().getCurrentNotAdActivity(), slotCopy.getUnitId(), new SplashADZoomOutListener() {

            long createdTime = System.currentTimeMillis();
            boolean clicked = false;

            // On dismissal the dismiss report is sent and the host is told the time ran out. No
            // close or duration report is sent here.
            @Override
            public void onADDismissed() {
                AdReporter.reportDismiss(splashAd.getAdInfo());
                if (splashAd.getInteractionListener() != null) {
                    splashAd.getInteractionListener().onAdTimeOver();
                }
            }

            // The load-error report is skipped for skipReport loads. A non-empty chain takes over;
            // otherwise the host gets the SDK code and the message with a fixed prefix.
            @Override
            public void onNoAD(AdError error) {
                if (skipReport) {
                    error.getErrorCode();
                    error.getErrorMsg();
                } else {
                    AdReporter.reportLoadError(finalSlotCopy, "gdt", 60007, error.getErrorCode() + ":" + error.getErrorMsg());
                }

                error.getErrorCode();
                error.getErrorMsg();

                if (sdkChain != null && !sdkChain.isListEmpty()) {
                    sdkChain.onFailed("gdt");
                } else if (splashListener != null) {
                    splashListener.onError(
                            error.getErrorCode(),
                            "请求GDT开屏广告失败 " + error.getErrorMsg()
                    );
                }
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                // Built from the cloned slot and the SDK ad held by the holder. unitId is then set
                // again from the copy, so it always matches the requested unit.
                AdInfo adInfo = AdInfo.fromSplash(finalSlotCopy.getSlotId(), finalSlotCopy.getUnitId(), splashAd.getSplashAD());
                adInfo.requestSlotId = fromSlotId;

                try {
                    if ("2".equals(finalSlotCopy.getWf_switch())) {
                        adInfo.ecpm = splashAd.getSplashAD().getECPM();
                        adInfo.ecpmLevel = splashAd.getSplashAD().getECPMLevel();
                        String CPM = String.format("%.2f", (splashAd.getSplashAD().getECPM() / 100f));
                        adInfo.cpm = CPM.replace(",", ".");
                    } else {
                        adInfo.cpm = finalSlotCopy.getCpm();
                    }
                } catch (Exception e) {
                }
                adInfo.wfSort = finalSlotCopy.getWf_sort();
                adInfo.wfSwitch = finalSlotCopy.getWf_switch();
                adInfo.appInfo = finalSlotCopy.getAppInfo();
                adInfo.webInfo = finalSlotCopy.getWebInfo();
                adInfo.unitId = finalSlotCopy.getUnitId();
                adInfo.validTime = finalSlotCopy.getValid_time();
                adInfo.loadDuration = System.currentTimeMillis() - finalSlotCopy.getStartFetchTime();
                splashAd.setAdInfo(adInfo);

                AdReporter.reportLoaded(adInfo);
                adInfo.loadDuration = 0L;

                // Loading only fetches. The host shows the ad later through showSplashAd with a
                // container of its own.
                if (splashListener != null) {
                    splashListener.onLoad(splashAd);
                }

                if ("2".equals(adInfo.wfSwitch)) {
                }
            }

            // Zoom-out is supported only when a listener exists and agrees. Without a listener the
            // answer is false.
            @Override
            public boolean isSupportZoomOut() {
                if (splashListener != null) {
                    return splashListener.isSupportZoomOut();
                }
                return false;
            }

            @Override
            public void onZoomOut() {
                if (splashListener != null) {
                    splashListener.onZoomOut();
                }
            }

            @Override
            public void onZoomOutPlayFinish() {
            }

            @Override
            public void onADPresent() {
                if (splashAd.getInteractionListener() != null) {
                    splashAd.getInteractionListener().onAdShow(null);
                }
            }

            @Override
            public void onADTick(long timeL) {
            }

            @Override
            public void onADExposure() {
                AdReporter.reportExpose(splashAd.getAdInfo());
            }

            @Override
            public void onADClicked() {
                if (splashAd.getInteractionListener() != null) {
                    splashAd.getInteractionListener().onAdClick(null);
                }

                AdReporter.reportClick(splashAd.getAdInfo());
                // Same first-click rule as the other loaders: app ads only, once per ad, cached
                // under the package name.
                if (splashAd.getAdInfo() != null && splashAd.getAdInfo().app && !clicked) {
                    AdReporter.reportClickFirst(splashAd.getAdInfo());
                    cacheAdInfo(splashAd.getAdInfo().pkgName, splashAd.getAdInfo());
                    clicked = true;
                }
            }
        }, (int) fetchDelay);
        splashAd.setSplashAd(splashAD);
        // fetchAdOnly loads without showing. Display happens only when showSplashAd is called with
        // the fetched SDK object.
        splashAD.fetchAdOnly();
    }

    /**
     * A null SDK object is reported as a show failure with the given AdInfo. Otherwise the ad is
     * shown in the container.
     */
    public static void showSplashAd(ViewGroup adContainer, SplashAD splashAD, AdInfo adInfo) {
        if (splashAD != null) {
            splashAD.showAd(adContainer);
        } else {
            AdReporter.reportShowFail(adInfo, "gdt");
        }
    }

    // 广点通 激励视频加载

    public static void loadRewardVideo(final UnionAdSlot adSlot, final AdRequest request) {
        // Same request and slot guards as loadFullScreenAd, with a reward-specific message and
        // rewardListener instead of fullScreenListener.
        if (request == null) {
            return;
        }

        if (adSlot == null) {
            if (request.rewardListener != null) {
                request.rewardListener.onError(60001, "请求GDT激励视频广告错误");
            }

            if (request.autoLoad) {
                if (adSlot != null) {
                    adSlot.getSlotId();
                }
            } else {
                AdReporter.reportError(adSlot == null ? 0L : adSlot.getSlotId(), "gdt", 60001, "");
            }
            return;
        }

        // An auto-load for a unit that AdCacheChecker already holds ends before any SDK request.
        // The config gets code 60007 with the unit id in the message, and onFailed runs if
        // handleError returns false.
        if (request.autoLoad && AdCacheChecker.isCached(adSlot.getUnitId())) {
            if (request.config != null && !request.config.handleError(60007, adSlot.getUnitId() + "广告位已经存在缓存")) {
                request.config.onFailed("gdt");
            }
            return;
        }

        AdReporter.reportLoadStart(adSlot, "gdt", request.autoLoad);

        adSlot.getUnitId();

        // wrapper and clicked, used throughout these callbacks, are members of
        // RewardVideoListener. The SDK ad is stored into wrapper.gdtAd just before loadAD, which
        // onADLoad relies on.
        RewardVideoListener rvListener = new RewardVideoListener() {

            @Override
            public void onADLoad() {
                // Built from the wrapper's SDK ad, which is already set because it was assigned
                // before loading started.
                AdInfo adInfo = AdInfo.fromRewardVideo(adSlot.getSlotId(), adSlot.getUnitId(), wrapper.gdtAd);
                adInfo.requestSlotId = request.slotId;
                adInfo.appInfo = adSlot.getAppInfo();
                adInfo.webInfo = adSlot.getWebInfo();

                try {
                    // Same price rule as the other loaders: with switch "2" the eCPM is divided by
                    // 100 and formatted with two decimals, for example 250 gives "2.50". Otherwise
                    // the slot cpm is used.
                    if ("2".equals(adSlot.getWf_switch())) {
                        adInfo.ecpm = wrapper.gdtAd.getECPM();
                        adInfo.ecpmLevel = wrapper.gdtAd.getECPMLevel();
                        String CPM = String.format("%.2f", (wrapper.gdtAd.getECPM() / 100f));
                        adInfo.cpm = CPM.replace(",", ".");
                    } else {
                        adInfo.cpm = adSlot.getCpm();
                    }
                } catch (Exception e) {
                }

                adInfo.onlineStatus = adSlot.getAd_online_staus();

                adInfo.wfSwitch = adSlot.getWf_switch();
                adInfo.wfSort = adSlot.getWf_sort();
                adInfo.validTime = adSlot.getValid_time();
                adInfo.loadDuration = System.currentTimeMillis() - adSlot.getStartFetchTime();
                adInfo.reqCount = adSlot.getReq_count();
                adInfo.rtyCn = adSlot.getRty_cn();
                adInfo.isForce = adSlot.isIs_force();
                wrapper.setAdInfo(adInfo);

                // As in the full-screen loader, duplicate material is dropped only for auto-loads,
                // and direct requests still deliver it.
                boolean isValid = RewardChecker.isValidReward(adSlot.getSlotId(), wrapper.gdtAd);
                if (request.autoLoad && isValid) {
                    AdReporter.reportDuplicate(adInfo);

                    if (request.config != null && !request.config.handleError(60007, "请求TT激励视频广告成功、存在相同的物料，不做缓存")) {
                        request.config.onFailed("gdt");
                    }
                    return;
                }

                AdReporter.reportLoaded(adInfo);
                adInfo.loadDuration = 0L;
                if (!request.autoLoad) {
                    AdReporter.reportCacheAd(adInfo);
                }

                // An auto-load with a config hands the wrapper to the config; otherwise it goes to
                // rewardListener.
                if (request.autoLoad && request.config != null) {
                    request.config.onLoaded(wrapper);
                } else if (request.rewardListener != null) {
                    request.rewardListener.onLoad(wrapper);
                }
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onADShow() {
                // Writes the shared static showStartTime that onADClose uses for the duration.
                setShowStartTime(System.currentTimeMillis());

                if (wrapper.getAdInteractionListener() != null) {
                    wrapper.getAdInteractionListener().onAdShow();
                }
            }

            @Override
            public void onADExpose() {
                // The wrapper's cache time is copied into the AdInfo just before the exposure
                // report, so that report carries it.
                if (wrapper.getAdInfo() != null)
                    wrapper.getAdInfo().cacheTime = wrapper.getCacheTime();
                AdReporter.reportExpose(wrapper.getAdInfo());

                SoftKeyboardUtil.getInstance().startCheckKeyboardStatus();

                if (wrapper.getAdInfo() != null) {
                    Ak.c(wrapper.getAdInfo().pkgName);
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                if (wrapper.getAdInteractionListener() != null) {
                    // The reward is always reported as verified. The second argument is 2 when the
                    // waterfall feed dialog has been shown and 1 otherwise.
                    wrapper.getAdInteractionListener().onRewardVerify(true, WaterfallAdManager.feedDialogShown ? 2 : 1, 0, "");
                }

                final AdInfo adInfo = wrapper.getAdInfo();
                // String concatenation turns a missing transId into the text "null" rather than a
                // null reference.
                String transId = "" + map.get("transId");

                // The static waterfall flag is set on every reward, whether or not the host
                // listener exists.
                WaterfallAdManager.isSplashPreloading = true;

                // The event parameters start from the AdInfo, and trans_id is added before the
                // "ad_reward" event is sent.
                Map<String, String> paramMaps = AdReporter.buildParams(adInfo);
                paramMaps.put("trans_id", transId);
                ReportHandler.onEvent("ad_reward", paramMaps);

                // Only for show type 3 are the click and full-screen countdown tip views removed.
                if (adInfo != null && adInfo.showType == 3) {
                    ViewUtils.removeClickViewTips();
                    ViewUtils.removeFullCountdownViewTips();
                }
            }

            @Override
            public void onVideoComplete() {
                if (wrapper.getAdInteractionListener() != null) {
                    wrapper.getAdInteractionListener().onVideoComplete();
                }

                AdReporter.reportPlayFinish(wrapper.getAdInfo());
            }

            @Override
            public void onADClick() {
                if (wrapper.getAdInteractionListener() != null) {
                    wrapper.getAdInteractionListener().onAdVideoBarClick();
                }

                AdReporter.reportClick(wrapper.getAdInfo());
                if (wrapper.getAdInfo() != null && wrapper.getAdInfo().app && !clicked) {
                    AdReporter.reportClickFirst(wrapper.getAdInfo());
                    cacheAdInfo(wrapper.getAdInfo().pkgName, wrapper.getAdInfo());
                    clicked = true;
                }
            }

            // Load errors are reported only for direct requests, but the reward error report is
            // sent in every case. The config, if present, then takes precedence over
            // rewardListener.
            @Override
            public void onError(AdError adError) {
                adSlot.getUnitId();
                adError.getErrorCode();
                adError.getErrorMsg();

                if (request.autoLoad) {
                    adError.getErrorCode();
                    adError.getErrorMsg();
                } else {
                    AdReporter.reportLoadError(adSlot, "gdt", 60007, adError.getErrorCode() + ":" + adError.getErrorMsg());
                }

                AdReporter.reportRewardError(adSlot, "gdt", adError.getErrorCode(), adError.getErrorMsg());

                if (request.config != null) {
                    if (!request.config.handleError(adError.getErrorCode(), adError.getErrorMsg())) {
                        request.config.onFailed("gdt");
                    }
                } else if (request.rewardListener != null) {
                    request.rewardListener.onError(adError.getErrorCode(), adError.getErrorMsg());
                }
            }

            @Override
            public void onADClose() {
                try {
                    // The again dialog is offered before the close reports run. Everything shares
                    // one try block, so an exception in any step skips the steps after it,
                    // including stopping the keyboard check.
                    FeedDialogUtils.showAgainDialog(wrapper.getAdInteractionListener(), wrapper.getAdInfo());

                    AdReporter.reportClose(wrapper.getAdInfo());
                    long duration = System.currentTimeMillis() - getShowStartTime();
                    AdReporter.reportShowDuration(wrapper.getAdInfo(), duration);

                    adSlot.getSlotId();

                    AdCloseHelper.closeAd(wrapper.getAdInfo());

                    SoftKeyboardUtil.getInstance().stopCheckKeyboardStatus();
                } catch (Exception e) {
                }
            }
        };
        final RewardVideoAD rvAd = new RewardVideoAD(UnionActivityUtils.getInstance().getCurrentNotAdActivity(), adSlot.getUnitId(), rvListener);

        try {
            // User id comes from the device id and custom data from appId and the slot. If
            // building or applying these options throws, the ad still loads without server-side
            // verification options.
            ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                    .setUserId(GlobalConfig.getDeviceId(AdTool.getAdTool().getContext()))
                    .setCustomData(ExtraParamsUtils.getExtraParams(appId, adSlot))
                    .build();
            rvAd.setServerSideVerificationOptions(options);
        } catch (Exception e) {
        }

        // Must be set before loadAD, because onADLoad and every later callback read wrapper.gdtAd.
        rvListener.wrapper.gdtAd = rvAd;
        rvAd.loadAD();
    }

    /**
     * A null ad is reported as a show failure with the given AdInfo. Otherwise the SDK shows it.
     */
    public static void showRewardVideo(RewardVideoAD videoAD, AdInfo adInfo) {
        if (videoAD != null) {
            videoAD.showAD();
        } else {
            AdReporter.reportShowFail(adInfo, "gdt");
        }
    }

    // 广点通 全屏信息流加载

    public static void loadFullScreenInfoFlow(final UnionAdSlot adSlot, final AdRequest request) {
        // Same guards as the other AdRequest loaders, using the full-screen listener and a
        // template-flow message.
        if (request == null) {
            return;
        }

        if (adSlot == null) {
            if (request.fullScreenListener != null) {
                request.fullScreenListener.onError(60001, "请求GDT全屏信息流广告错误");
            }

            if (request.autoLoad) {
                if (adSlot != null) {
                    adSlot.getSlotId();
                }
            } else {
                AdReporter.reportError(adSlot == null ? 0L : adSlot.getSlotId(), "gdt", 60001, "");
            }
            return;
        }

        AdReporter.reportLoadStart(adSlot, "gdt", request.autoLoad);

        final FullScreenAdWrapper fullScreenAd = new FullScreenAdWrapper(null, "gdt");

        // A width of 0 falls back to the screen width in dp here, instead of the fixed 300 the
        // template feed uses. The AdConstant flags can still override both sizes.
        float expressWith = adSlot.getExpressViewWidth() == 0 ? UIUtils.getScreenWidthDp(AdUnionTool.getAdTool().getContext()) : adSlot.getExpressViewWidth();

        int width = AdConstant.isAdFullWidth ? ADSize.FULL_WIDTH : (int) expressWith;
        int height = AdConstant.isAdAutoHeight ? ADSize.AUTO_HEIGHT : (int) adSlot.getExpressViewHeight();

        adSlot.getUnitId();
        final ADSize adSize = new ADSize(width, height);
        final NativeExpressAD nativeExpressAD = new NativeExpressAD(UnionActivityUtils.getInstance().getCurrentNotAdActivity(), adSize, adSlot.getUnitId(), new NativeExpressAD.NativeExpressADListener() {

            // Per listener, limiting the first-click report and cache entry to one per ad.
            boolean clicked = false;

            @Override
            public void onNoAD(AdError adError) {
                try {
                    adError.getErrorCode();
                    adError.getErrorMsg();

                    // Load errors are reported only for direct requests. Routing then prefers the
                    // config over fullScreenListener.
                    if (!request.autoLoad) {
                        AdReporter.reportLoadError(adSlot, "gdt", 60007, adError.getErrorCode() + ":" + adError.getErrorMsg());
                    }

                    if (request.config != null) {
                        if (!request.config.handleError(adError.getErrorCode(), adError.getErrorMsg())) {
                            request.config.onFailed("gdt");
                        }
                    } else if (request.fullScreenListener != null) {
                        request.fullScreenListener.onError(adError.getErrorCode(), adError.getErrorMsg());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> ads) {
                if (request == null) {
                    return;
                }

                // An empty list is routed with code -1 through the config or the listener. The
                // 60008 report is sent either way.
                if (ads == null || ads.size() == 0) {
                    if (request.config != null) {
                        if (!request.config.handleError(-1, "请求GDT模板信息流广告无返回数据")) {
                            request.config.onFailed("gdt");
                        }
                    } else if (request.fullScreenListener != null) {
                        request.fullScreenListener.onError(-1, "请求GDT模板信息流广告无返回数据");
                    }

                    AdReporter.reportError(adSlot.getSlotId(), "gdt", 60008, "");
                    return;
                }
                // Only the first view is used. The true argument marks the AdInfo as full-screen.
                AdInfo adInfo = AdInfo.fromExpressFeed(adSlot.getSlotId(), adSlot.getUnitId(), ads.get(0), true);
                adInfo.requestSlotId = request.slotId;
                adInfo.appInfo = adSlot.getAppInfo();
                adInfo.webInfo = adSlot.getWebInfo();

                try {
                    if ("2".equals(adSlot.getWf_switch())) {
                        adInfo.ecpm = ads.get(0).getECPM();
                        adInfo.ecpmLevel = ads.get(0).getECPMLevel();
                        String CPM = String.format("%.2f", (ads.get(0).getECPM() / 100f));
                        adInfo.cpm = CPM.replace(",", ".");
                    } else {
                        adInfo.cpm = adSlot.getCpm();
                    }
                } catch (Exception e) {
                }
                adInfo.validTime = adSlot.getValid_time();
                adInfo.wfSwitch = adSlot.getWf_switch();
                adInfo.wfSort = adSlot.getWf_sort();
                adInfo.fullScreen = "1";
                adInfo.onlineStatus = adSlot.getAd_online_staus();
                adInfo.loadDuration = System.currentTimeMillis() - adSlot.getStartFetchTime();
                adInfo.reqCount = adSlot.getReq_count();
                adInfo.rtyCn = adSlot.getRty_cn();
                adInfo.isForce = adSlot.isIs_force();
                fullScreenAd.setAdInfo(adInfo);

                // The view is stored on the wrapper before the duplicate check. The bidding
                // methods later pick this field when interstitial is null.
                fullScreenAd.gdtExpressView = ads.get(0);
                boolean isValid = RewardChecker.isValidFullScreen(adSlot.getSlotId(), fullScreenAd.gdtExpressView);
                if (request.autoLoad && isValid) {
                    AdReporter.reportDuplicate(adInfo);

                    if (request.config != null && !request.config.handleError(60007, "请求GDT信息流视频广告成功、存在相同的物料，不做缓存")) {
                        request.config.onFailed("gdt");
                    }
                    return;
                }

                AdReporter.reportLoaded(adInfo);
                adInfo.loadDuration = 0L;
                if (!request.autoLoad) {
                    AdReporter.reportCacheAd(adInfo);
                }

                if (request.autoLoad && request.config != null) {
                    request.config.onLoaded(fullScreenAd);
                } else if (request.fullScreenListener != null) {
                    request.fullScreenListener.onLoad(fullScreenAd);
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                // Render results are forwarded only when the host has set a renderListener on the
                // wrapper.
                if (fullScreenAd.renderListener != null) {
                    fullScreenAd.renderListener.onRenderSuccess();
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                if (fullScreenAd.renderListener != null) {
                    fullScreenAd.renderListener.onRenderFail("gdt onRenderFail");
                }
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                // The exposure time is stored on the wrapper. The cache report is sent again here
                // for direct requests, then the exposure report, then the host's onAdShow.
                fullScreenAd.showTime = System.currentTimeMillis();
                if (fullScreenAd.getAdInfo() != null) {
                    fullScreenAd.getAdInfo().source = "gdt";
                }
                if (!request.autoLoad) {
                    AdReporter.reportCacheAd(fullScreenAd.getAdInfo());
                }

                AdReporter.reportExpose(fullScreenAd.getAdInfo());

                if (fullScreenAd.getAdInfo() != null) {
                    Ak.c(fullScreenAd.getAdInfo().pkgName);
                }
                if (fullScreenAd != null && fullScreenAd.getAdInteractionListener() != null) {
                    fullScreenAd.getAdInteractionListener().onAdShow();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                if (fullScreenAd.getAdInteractionListener() != null) {
                    fullScreenAd.getAdInteractionListener().onAdVideoBarClick();
                }

                AdReporter.reportClick(fullScreenAd.getAdInfo());
                // Same first-click rule: app ads only, once per ad, cached by package name.
                if (fullScreenAd.getAdInfo() != null && fullScreenAd.getAdInfo().app && !clicked) {
                    AdReporter.reportClickFirst(fullScreenAd.getAdInfo());
                    cacheAdInfo(fullScreenAd.getAdInfo().pkgName,
                            fullScreenAd.getAdInfo());
                    clicked = true;
                }
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                // Closing only dismisses the feed dialog. No close report or host callback runs
                // here.
                FeedDialogUtils.dismissFeedDialog();
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
            }
        });
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayMuted(false)
                .build());
        // Requests one ad with sound enabled.
        nativeExpressAD.loadAD(1);
    }

    /**
     * Loads a splash as a full-screen ad through the same AdRequest routing. The timeout comes
     * from the ADX manager, and the SplashAD is stored on the wrapper before the fetch.
     */
    public static void loadFullScreenSplash(final UnionAdSlot adSlot, final AdRequest request) {
        if (request == null) {
            return;
        }

        if (adSlot == null) {
            if (request.fullScreenListener != null) {
                request.fullScreenListener.onError(60001, "请求GDT全屏开屏广告错误");
            }

            if (request.autoLoad) {
                if (adSlot != null) {
                    adSlot.getSlotId();
                }
            } else {
                AdReporter.reportError(adSlot == null ? 0L : adSlot.getSlotId(), "gdt", 60001, "");
            }
            return;
        }

        // The splash timeout from the ADX manager becomes the SDK fetch delay, cast to int at the
        // constructor.
        long fetchDelay = AdTool.getAdTool().getAdxManager().getSplashTimeout();

        String unitId = adSlot.getSlotId() + " unitId:" + adSlot.getUnitId();

        AdReporter.reportLoadStart(adSlot, "gdt", request.autoLoad);

        final FullScreenAdWrapper fullScreenAd = new FullScreenAdWrapper(null, "gdt");

        // Uses the current activity, not the current non-ad activity that the other loaders use.
        fullScreenAd.gdtSplashAd = new SplashAD(UnionActivityUtils.getInstance().getCurrentActivity(), adSlot.getUnitId(), new SplashADListener() {

            // A private clock for this ad, set in onADPresent, so the dismiss duration does not
            // depend on the shared showStartTime.
            long presentTime = 0;
            boolean clicked = false;

            @Override
            public void onADLoaded(long expireTimestamp) {
                AdInfo adInfo = AdInfo.fromSplash(adSlot.getSlotId(), adSlot.getUnitId(), fullScreenAd.gdtSplashAd);
                adInfo.requestSlotId = request.slotId;
                try {
                    if ("2".equals(adSlot.getWf_switch())) {
                        adInfo.ecpm = fullScreenAd.gdtSplashAd.getECPM();
                        adInfo.ecpmLevel = fullScreenAd.gdtSplashAd.getECPMLevel();
                        String CPM = String.format("%.2f", (fullScreenAd.gdtSplashAd.getECPM() / 100f));
                        adInfo.cpm = CPM.replace(",", ".");
                    } else {
                        adInfo.cpm = adSlot.getCpm();
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                adInfo.wfSort = adSlot.getWf_sort();
                adInfo.wfSwitch = adSlot.getWf_switch();
                adInfo.appInfo = adSlot.getAppInfo();
                adInfo.fullScreen = "1";
                adInfo.webInfo = adSlot.getWebInfo();
                adInfo.unitId = adSlot.getUnitId();
                adInfo.validTime = adSlot.getValid_time();
                adInfo.loadDuration = System.currentTimeMillis() - adSlot.getStartFetchTime();
                fullScreenAd.setAdInfo(adInfo);

                boolean isValid = RewardChecker.isValidFullScreen(adSlot.getSlotId(), fullScreenAd.gdtSplashAd);
                // Duplicates are dropped only for auto-loads, as in the other full-screen loaders.
                if (request.autoLoad && isValid) {
                    AdReporter.reportDuplicate(adInfo);

                    if (request.config != null && !request.config.handleError(60007, "请求GDT开屏视频广告成功、存在相同的物料，不做缓存")) {
                        request.config.onFailed("gdt");
                    }
                    return;
                }

                AdReporter.reportLoaded(adInfo);
                adInfo.loadDuration = 0L;
                if (!request.autoLoad) {
                    AdReporter.reportCacheAd(adInfo);
                }

                if ("2".equals(adInfo.wfSwitch)) {
                }
                // An auto-load with a config goes to the config; otherwise to fullScreenListener.
                if (request.autoLoad && request.config != null) {
                    request.config.onLoaded(fullScreenAd);
                } else if (request.fullScreenListener != null) {
                    request.fullScreenListener.onLoad(fullScreenAd);
                }
            }

            @Override
            public void onADPresent() {
                presentTime = System.currentTimeMillis();

                if (fullScreenAd.getAdInteractionListener() != null) {
                    fullScreenAd.getAdInteractionListener().onAdShow();
                }
            }

            @Override
            public void onADTick(long timeL) {
            }

            @Override
            public void onADExposure() {
                AdReporter.reportExpose(fullScreenAd.getAdInfo());
            }

            @Override
            public void onADClicked() {
                if (fullScreenAd.getAdInteractionListener() != null) {
                    fullScreenAd.getAdInteractionListener().onAdVideoBarClick();
                }

                AdReporter.reportClick(fullScreenAd.getAdInfo());
                if (fullScreenAd.getAdInfo() != null && fullScreenAd.getAdInfo().app && !clicked) {
                    AdReporter.reportClickFirst(fullScreenAd.getAdInfo());
                    cacheAdInfo(fullScreenAd.getAdInfo().pkgName, fullScreenAd.getAdInfo());
                    clicked = true;
                }
            }

            // The close and duration reports come first. The host then gets close and a verified
            // reward with amount 0, the render listener gets onRenderFail with "gdt
            // onADDismissed", and finally closeAd runs.
            @Override
            public void onADDismissed() {
                AdReporter.reportClose(fullScreenAd.getAdInfo());
                long duration = System.currentTimeMillis() - presentTime;
                AdReporter.reportShowDuration(fullScreenAd.getAdInfo(), duration);

                if (fullScreenAd.getAdInteractionListener() != null) {
                    fullScreenAd.getAdInteractionListener().onAdClose();
                    fullScreenAd.getAdInteractionListener().onRewardVerify(true, 0, "");
                }

                if (fullScreenAd.renderListener != null) {
                    fullScreenAd.renderListener.onRenderFail("gdt onADDismissed");
                }

                AdCloseHelper.closeAd(fullScreenAd.getAdInfo());
            }

            // Unlike the other AdRequest loaders, this routes by isListEmpty rather than
            // handleError. A config with an empty list falls through to fullScreenListener, which
            // gets a prefixed message.
            @Override
            public void onNoAD(AdError adError) {
                if (request.autoLoad) {
                    adError.getErrorCode();
                    adError.getErrorMsg();
                } else {
                    AdReporter.reportLoadError(adSlot, "gdt", 60007, adError.getErrorCode() + ":" + adError.getErrorMsg());
                }

                adError.getErrorCode();
                adError.getErrorMsg();

                if (request.config != null && !request.config.isListEmpty()) {
                    request.config.onFailed("gdt");
                } else if (request.fullScreenListener != null) {
                    request.fullScreenListener.onError(adError.getErrorCode(), "请求GDT全屏开屏广告失败 " + adError.getErrorMsg());
                }
            }
        }, (int) fetchDelay);
        // Fetches only; showFullScreenSplash performs the display.
        fullScreenAd.gdtSplashAd.fetchFullScreenAdOnly();
    }

    /**
     * Shows only a non-null ad whose isValid check passes. Anything else is reported as a show
     * failure with no AdInfo.
     */
    public static void showFullScreenSplash(ViewGroup container, SplashAD splashAd) {
        if (splashAd != null && splashAd.isValid()) {
            splashAd.showFullScreenAd(container);
        } else {
            AdReporter.reportShowFail(null, "gdt");
        }
    }

    // 广点通 banner加载

    public static void loadBannerAd(final UnionAdSlot adSlot, final UnionBannerAd.UnionBannerAdListener adListener, final SdkChain sdkChain, final String fromSlotId, final boolean skipReport) {
        // Same null-slot handling as the feed loaders, with a banner message.
        if (adSlot == null) {
            if (adListener != null) {
                adListener.onError(60001, "请求GDT banner广告错误");
            }

            AdReporter.reportError(adSlot == null ? 0L : adSlot.getSlotId(), "gdt", 60001, "");
            return;
        }

        adSlot.getAdCount();
        adSlot.getUnitId();

        AdReporter.reportRequest(adSlot, "gdt");

        // The wrapper is made before the view. bannerView is assigned after construction but
        // before loadAD, which onADReceive depends on.
        final BannerAdWrapper bannerAdWrapper = new BannerAdWrapper(adSlot);
        final UnifiedBannerView unifiedBanner = new UnifiedBannerView(UnionActivityUtils.getInstance().getCurrentNotAdActivity(), adSlot.getUnitId(), new UnifiedBannerADListener() {
            // Set in onADReceive and read by the exposure, close and click reports. These reports
            // see null if they fire before a receive.
            private AdInfo adInfo;

            @Override
            public void onADReceive() {
                adInfo = AdInfo.fromBanner(adSlot.getSlotId(), adSlot.getUnitId(), bannerAdWrapper.bannerView);
                adInfo.requestSlotId = fromSlotId;
                adInfo.appInfo = adSlot.getAppInfo();
                adInfo.webInfo = adSlot.getWebInfo();
                adInfo.source = "gdt";

                try {
                    // Same price rule: switch "2" uses the banner view's eCPM divided by 100 with
                    // two decimals; otherwise the slot cpm.
                    if ("2".equals(adSlot.getWf_switch())) {
                        adInfo.ecpm = bannerAdWrapper.bannerView.getECPM();
                        adInfo.ecpmLevel = bannerAdWrapper.bannerView.getECPMLevel();
                        String CPM = String.format("%.2f", (bannerAdWrapper.bannerView.getECPM() / 100f));
                        adInfo.cpm = CPM.replace(",", ".");
                        adSlot.getUnitId();
                    } else {
                        adInfo.cpm = adSlot.getCpm();
                    }
                } catch (Exception e) {
                    e.getMessage();
                }

                adInfo.wfSwitch = adSlot.getWf_switch();
                adInfo.wfSort = adSlot.getWf_sort();
                adInfo.validTime = adSlot.getValid_time();
                adInfo.loadDuration = System.currentTimeMillis() - adSlot.getStartFetchTime();
                adInfo.reqCount = adSlot.getReq_count();
                adInfo.rtyCn = adSlot.getRty_cn();
                adInfo.isForce = adSlot.isIs_force();

                AdReporter.reportLoaded(adInfo);
                adInfo.loadDuration = 0L;
                // The loaded report always runs, and the cache report only when skipReport is
                // false. The wrapper gets its AdInfo and is delivered only when a listener exists.
                if (!skipReport) {
                    AdReporter.reportCacheAd(adInfo);
                }

                if (adListener != null) {
                    bannerAdWrapper.setAdInfo(adInfo);

                    List<UnionBannerAd> ads = new ArrayList<>();
                    ads.add(bannerAdWrapper);
                    adListener.onLoad(ads);

                    String cpm = bannerAdWrapper.getAdInfo().cpm;
                    String unitId = bannerAdWrapper.getAdInfo().unitId;
                    String wfSwitch = bannerAdWrapper.getAdInfo().wfSwitch;
                }
            }

            @Override
            public void onADExposure() {
                if (bannerAdWrapper != null && bannerAdWrapper.getInteractionListener() != null) {
                    bannerAdWrapper.getInteractionListener().onAdShow();
                }

                // Exposure is reported, then the banner waterfall for this slot is preloaded.
                AdReporter.reportExpose(adInfo);
                WaterfallAdManager.getInstance().preloadBannerWf(adSlot);
            }

            @Override
            public void onADClosed() {
                AdReporter.reportClose(adInfo);

                if (bannerAdWrapper != null && bannerAdWrapper.getInteractionListener() != null) {
                    bannerAdWrapper.getInteractionListener().onAdClose();
                }
            }

            @Override
            public void onADClicked() {
                AdReporter.reportClick(adInfo);

                if (bannerAdWrapper != null && bannerAdWrapper.getInteractionListener() != null) {
                    bannerAdWrapper.getInteractionListener().onAdClick();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onNoAD(AdError adError) {
                adError.getErrorMsg();
                adError.getErrorCode();

                // A non-empty chain takes over; otherwise the listener gets the SDK error. The
                // load-error report is sent whether or not skipReport is set.
                if (sdkChain != null && !sdkChain.isListEmpty()) {
                    sdkChain.onFailed("gdt");
                } else if (adListener != null) {
                    adListener.onError(adError.getErrorCode(), adError.getErrorMsg());
                }

                AdReporter.reportLoadError(adSlot, "gdt", 60007, adError.getErrorCode() + ":" + adError.getErrorMsg());

                adError.getErrorCode();
                adError.getErrorMsg();
            }
        });
        bannerAdWrapper.bannerView = unifiedBanner;
        // The refresh interval is set to 0 before loading.
        unifiedBanner.setRefresh(0);
        unifiedBanner.loadAD();
    }

    // 广点通 工具方法

    public static void cacheAdInfo(String key, AdInfo adInfo) {
        // Ignores empty keys and null infos. The map is created on first use, and the same key
        // overwrites.
        if (!TextUtils.isEmpty(key) && adInfo != null) {
            if (adCache == null) {
                adCache = new HashMap<>();
            }
            adCache.put(key, adInfo);
        }
    }

    /**
     * Returns true only when an entry for the key existed and was removed, reporting that AdInfo
     * with the given reason. A null or empty cache, or an unknown key, returns false.
     */
    public static boolean removeCachedAd(String key, int reason) {
        if (adCache != null && !adCache.isEmpty()) {
            AdInfo adInfo = adCache.remove(key);
            if (adInfo != null) {
                AdReporter.reportCacheRemoved(adInfo, reason);
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the SDK win notice for the winning GDT ad and then a bidding report. Reward only needs
     * winAd to be a reward ad; every other type needs both arguments of the same type. Any
     * exception ends in one bidding-error report with its localized message.
     */
    public static void reportBiddingWin(long slotId, Object winAd, Object secondAd) {
        try {
            if (winAd instanceof UnionRewardVideoAd) {
                if (winAd != null && ((UnionRewardVideoAd) winAd).getAdInfo() != null) {
                    int currentEcPM = ((UnionRewardVideoAd) winAd).getAdInfo().ecpm;
                    double lowestCpmPrice;
                    // With a reward runner-up, its cpm "1" is replaced by the lowest cpm of its
                    // slot, and the value is multiplied by 100. For example "3.5" gives 350.0.
                    if (secondAd != null && secondAd instanceof UnionRewardVideoAd) {
                        int lowestCpm = AdTool.getAdTool().getAdxManager().getLowestCpm(((UnionRewardVideoAd) secondAd).getAdInfo().slotId);
                        String sCpm = "1".equals(((UnionRewardVideoAd) secondAd).getAdInfo().cpm) ? String.valueOf(lowestCpm) : ((UnionRewardVideoAd) secondAd).getAdInfo().cpm;
                        lowestCpmPrice = (Double.parseDouble(sCpm) * 100d);

                        // If the built report names a source, its cpm times 100 replaces the
                        // price. The runner-up's AdInfo then gets the per-unit bid price and the
                        // source. For example a report cpm of 4.2 gives 420.0.
                        BiddingReportData reportCpm = BiddingReporter.buildWinReport("gdt", (UnionRewardVideoAd) winAd, (UnionRewardVideoAd) secondAd);
                        if (!TextUtils.isEmpty(reportCpm.getSource())) {
                            lowestCpmPrice = reportCpm.getReportCpm() * 100;
                            ((UnionRewardVideoAd) secondAd).getAdInfo().bidPrice = (lowestCpmPrice / 100f) + "";
                            ((UnionRewardVideoAd) secondAd).getAdInfo().bidSource = reportCpm.getSource();
                        }
                    } else {
                        // Without a reward runner-up, the slot's average cpm times 100 is used
                        // instead.
                        lowestCpmPrice = (AdTool.getAdTool().getAdxManager().getAvgCpm(slotId) * 100d);
                    }

                    // The winner's eCPM is the expected cost. The loss price is truncated to int,
                    // so 349.99 becomes 349.
                    Map mapParam = new HashMap();
                    mapParam.put("expectCostPrice", ((UnionRewardVideoAd) winAd).getAdInfo().ecpm);
                    mapParam.put("highestLossPrice", (int) lowestCpmPrice);

                    ((RewardVideoAdWrapper) winAd).gdtAd.sendWinNotification(mapParam);

                    AdReporter.reportBidding("gdt", slotId, ((UnionRewardVideoAd) winAd).getAdInfo(), secondAd, "third_bidding_win");
                }
            } else if (winAd instanceof UnionInteractionAd && secondAd instanceof UnionInteractionAd) {
                if (winAd != null && ((UnionInteractionAd) winAd).getAdInfo() != null) {
                    int currentEcPM = ((UnionInteractionAd) winAd).getAdInfo().ecpm;
                    ((InteractionAdImpl) winAd).getUnifiedInterstitialAD().sendWinNotification(((UnionInteractionAd) winAd).getAdInfo().ecpm);

                    AdReporter.reportBidding("gdt", slotId, ((UnionInteractionAd) winAd).getAdInfo(), secondAd, "third_bidding_win");
                }
            } else if (winAd instanceof UnionSplashAd && secondAd instanceof UnionSplashAd) {
                if (winAd != null && ((UnionSplashAd) winAd).getAdInfo() != null) {
                    int currentEcPM = ((UnionSplashAd) winAd).getAdInfo().ecpm;
                    ((UnionSplashAd) winAd).getSplashAD().sendWinNotification(((UnionSplashAd) winAd).getAdInfo().ecpm);

                    AdReporter.reportBidding("gdt", slotId, ((UnionSplashAd) winAd).getAdInfo(), secondAd, "third_bidding_win");
                }
            } else if (winAd instanceof UnionBannerAd && secondAd instanceof UnionBannerAd) {
                if (winAd != null && ((UnionBannerAd) winAd).getAdInfo() != null) {
                    int currentEcPM = ((UnionBannerAd) winAd).getAdInfo().ecpm;
                    ((BannerAdWrapper) winAd).bannerView.sendWinNotification(((UnionBannerAd) winAd).getAdInfo().ecpm);

                    AdReporter.reportBidding("gdt", slotId, ((UnionBannerAd) winAd).getAdInfo(), secondAd, "third_bidding_win");
                }
            } else if (winAd instanceof UnionFeedAd && secondAd instanceof UnionFeedAd) {
                if (winAd != null && ((UnionFeedAd) winAd).getAdInfo() != null) {
                    int currentEcPM = ((UnionFeedAd) winAd).getAdInfo().ecpm;
                    // A feed wrapper may hold a template ad, a native ad, or both. Each one
                    // present receives the win notice with the winner's eCPM.
                    if (((UnionFeedAd) winAd).getGdtExpressFeedAd() != null) {
                        ((UnionFeedAd) winAd).getGdtExpressFeedAd().sendWinNotification(((UnionFeedAd) winAd).getAdInfo().ecpm);
                    }

                    if (((UnionFeedAd) winAd).getGdtFeedAd() != null) {
                        ((UnionFeedAd) winAd).getGdtFeedAd().sendWinNotification(((UnionFeedAd) winAd).getAdInfo().ecpm);
                    }

                    AdReporter.reportBidding("gdt", slotId, ((UnionFeedAd) winAd).getAdInfo(), secondAd, "third_bidding_win");
                }
            } else {
                if (winAd instanceof UnionFullScreenVideoAd && secondAd instanceof UnionFullScreenVideoAd) {
                    if (winAd != null && ((UnionFullScreenVideoAd) winAd).getAdInfo() != null) {
                        int currentEcPM = ((UnionFullScreenVideoAd) winAd).getAdInfo().ecpm;

                        // Only the first non-null of interstitial, template view and splash is
                        // notified. The template and splash forms take a map keyed by winPrice
                        // instead of a bare int.
                        if (((FullScreenAdWrapper) winAd).gdtInterstitialAd != null) {
                            ((FullScreenAdWrapper) winAd).gdtInterstitialAd.sendWinNotification(((UnionFullScreenVideoAd) winAd).getAdInfo().ecpm);
                        } else if (((FullScreenAdWrapper) winAd).gdtExpressView != null) {
                            Map mapParam = new HashMap();
                            mapParam.put("winPrice", ((UnionFullScreenVideoAd) winAd).getAdInfo().ecpm);
                            ((FullScreenAdWrapper) winAd).gdtExpressView.sendWinNotification(mapParam);
                        } else if (((FullScreenAdWrapper) winAd).gdtSplashAd != null) {
                            Map mapParam = new HashMap();
                            mapParam.put("winPrice", ((UnionFullScreenVideoAd) winAd).getAdInfo().ecpm);
                            ((FullScreenAdWrapper) winAd).gdtSplashAd.sendWinNotification(mapParam);
                        }

                        AdReporter.reportBidding("gdt", slotId, ((UnionFullScreenVideoAd) winAd).getAdInfo(), secondAd, "third_bidding_win");
                    }
                }
            }
        } catch (Exception e) {
            AdReporter.reportBiddingError("gdt", slotId, "third_bidding_win", e.getLocalizedMessage());
        }
    }

    /**
     * Sends the SDK loss notice to secondAd, the GDT ad that lost, and reports it. The branch is
     * chosen when either argument has the type, checked in this order: reward, interaction,
     * splash, banner, feed, full-screen. Any exception ends in a bidding-error report.
     */
    public static void reportBiddingLoss(long slotId, Object winAd, Object secondAd) {
        try {
            double lowestCpmPrice;
            Map mapParam;
            if (!(winAd instanceof UnionRewardVideoAd) && !(secondAd instanceof UnionRewardVideoAd)) {
                if (!(winAd instanceof UnionInteractionAd) && !(secondAd instanceof UnionInteractionAd)) {
                    if (winAd instanceof UnionSplashAd || secondAd instanceof UnionSplashAd) {
                        mapParam = new HashMap();
                        // The splash price is the winner's cpm times 100 with no "1" substitution.
                        // adnId is 1 only when the winner came from "gdt" and its cpm is higher
                        // than the runner-up's; otherwise it is 2.
                        lowestCpmPrice = Double.parseDouble(((UnionSplashAd) winAd).getAdInfo().cpm) * 100d;
                        mapParam.put("lossReason", Integer.valueOf(1));
                        if ("gdt".equals(((UnionSplashAd) winAd).getAdInfo().source) && Double.parseDouble(((UnionSplashAd) winAd).getAdInfo().cpm) > Double.parseDouble(((UnionSplashAd) secondAd).getAdInfo().cpm)) {
                            mapParam.put("adnId", Integer.valueOf(1));
                        } else {
                            mapParam.put("adnId", 2);
                        }
                        mapParam.put("winPrice", (int) lowestCpmPrice);
                        ((UnionSplashAd) secondAd).getSplashAD().sendLossNotification(mapParam);
                        AdReporter.reportBidding("gdt", slotId, ((UnionSplashAd) winAd).getAdInfo(), secondAd, "third_bidding_loss");
                    } else if (!(winAd instanceof UnionBannerAd) && !(secondAd instanceof UnionBannerAd)) {
                        if (!(winAd instanceof UnionFeedAd) && !(secondAd instanceof UnionFeedAd)) {
                            if (winAd instanceof UnionFullScreenVideoAd || secondAd instanceof UnionFullScreenVideoAd) {
                                // Starts from the cached cpm times 100. A winner with an AdInfo
                                // replaces it, with "1" mapped to the slot's lowest cpm. A result
                                // of 0 or less falls back to the average cpm times 100.
                                lowestCpmPrice = AdCacheChecker.getCachedCpm() * 100d;
                                AdInfo adInfo = null;
                                String adnId = "2";
                                if (winAd != null && ((UnionFullScreenVideoAd) winAd).getAdInfo() != null) {
                                    adInfo = ((UnionFullScreenVideoAd) winAd).getAdInfo();
                                    int lowestCpm = AdTool.getAdTool().getAdxManager().getLowestCpm(adInfo.slotId);
                                    String scpm = "1".equals(adInfo.cpm) ? String.valueOf(lowestCpm) : adInfo.cpm;
                                    lowestCpmPrice = (Double.parseDouble(scpm) * 100d);

                                    // adnId is "1" when the winning AdInfo came from "gdt" and "2"
                                    // otherwise. It stays "2" when there is no winning AdInfo.
                                    adnId = "gdt".equals(adInfo.source) ? "1" : "2";
                                }

                                if (lowestCpmPrice <= 0.0d) {
                                    lowestCpmPrice = (AdTool.getAdTool().getAdxManager().getAvgCpm(slotId) * 100d);
                                }

                                Map mapGdt = new HashMap();
                                mapGdt.put("winPrice", (int) lowestCpmPrice);
                                mapGdt.put("lossReason", Integer.valueOf(1));
                                mapGdt.put("adnId", adnId);

                                // As in the win path, only the first non-null SDK object on the
                                // losing wrapper gets the notice, and all three forms take the
                                // same map.
                                if (((FullScreenAdWrapper) secondAd).gdtInterstitialAd != null) {
                                    ((FullScreenAdWrapper) secondAd).gdtInterstitialAd.sendLossNotification(mapGdt);
                                } else if (((FullScreenAdWrapper) secondAd).gdtExpressView != null) {
                                    ((FullScreenAdWrapper) secondAd).gdtExpressView.sendLossNotification(mapGdt);
                                } else if (((FullScreenAdWrapper) secondAd).gdtSplashAd != null) {
                                    ((FullScreenAdWrapper) secondAd).gdtSplashAd.sendLossNotification(mapGdt);
                                }

                                // With no winning AdInfo, a new one is built whose cpm is the
                                // final price divided by 100. For example 500.0 gives "5.0", which
                                // is what the report carries.
                                if (adInfo == null) {
                                    adInfo = new AdInfo();
                                    adInfo.cpm = lowestCpmPrice / 100d + "";
                                }

                                AdReporter.reportBidding("gdt", slotId, adInfo, secondAd, "third_bidding_loss");
                            }
                        } else if (winAd != null && ((UnionFeedAd) winAd).getAdInfo() != null) {
                            // The winner's cpm, with "1" mapped to the slot's lowest cpm, times
                            // 100 is the win price. For example "2.8" gives 280.
                            double cpm = Double.parseDouble(((UnionFeedAd) winAd).getAdInfo().cpm);
                            int lowestCpm = AdTool.getAdTool().getAdxManager().getLowestCpm(((UnionFeedAd) winAd).getAdInfo().slotId);
                            String scpm = "1".equals(((UnionFeedAd) winAd).getAdInfo().cpm) ? String.valueOf(lowestCpm) : ((UnionFeedAd) winAd).getAdInfo().cpm;
                            cpm = (Double.parseDouble(scpm) * 100d);
                            lowestCpmPrice = cpm;

                            // Only one feed form gets the loss notice, the template ad first,
                            // unlike the win path, which notifies both.
                            if (((UnionFeedAd) secondAd).getGdtExpressFeedAd() != null) {
                                ((UnionFeedAd) secondAd).getGdtExpressFeedAd().sendLossNotification(
                                        (int) lowestCpmPrice, 1, "gdt".equals(((UnionFeedAd) winAd).getAdInfo().source) ? "1" : "2");
                            } else if (((UnionFeedAd) secondAd).getGdtFeedAd() != null) {
                                ((UnionFeedAd) secondAd).getGdtFeedAd().sendLossNotification(
                                        (int) lowestCpmPrice, 1, "gdt".equals(((UnionFeedAd) winAd).getAdInfo().source) ? "1" : "2");
                            }

                            AdReporter.reportBidding("gdt", slotId, ((UnionFeedAd) winAd).getAdInfo(), secondAd, "third_bidding_loss");
                        } else if (winAd == null && secondAd != null) {
                            // With no winner, the average cpm is multiplied by 100 inside the call
                            // and adnId is an empty string.
                            lowestCpmPrice = (AdTool.getAdTool().getAdxManager().getAvgCpm(slotId));
                            if (((UnionFeedAd) secondAd).getGdtExpressFeedAd() != null) {
                                ((UnionFeedAd) secondAd).getGdtExpressFeedAd().sendLossNotification((int) (lowestCpmPrice * 100), 1, "");
                            } else if (((UnionFeedAd) secondAd).getGdtFeedAd() != null) {
                                ((UnionFeedAd) secondAd).getGdtFeedAd().sendLossNotification((int) (lowestCpmPrice * 100), 1, "");
                            }

                            AdReporter.reportBidding("gdt", slotId, null, secondAd, "third_bidding_loss");
                        }
                    } else if (winAd != null && ((UnionBannerAd) winAd).getAdInfo() != null) {
                        // Same price rule as the feed branch: the "1" substitution, times 100,
                        // truncated in the notice.
                        double cpm = Double.parseDouble(((UnionBannerAd) winAd).getAdInfo().cpm);
                        int lowestCpm = AdTool.getAdTool().getAdxManager().getLowestCpm(((UnionBannerAd) winAd).getAdInfo().slotId);
                        String scpm = "1".equals(((UnionBannerAd) winAd).getAdInfo().cpm) ? String.valueOf(lowestCpm) : ((UnionBannerAd) winAd).getAdInfo().cpm;
                        cpm = (Double.parseDouble(scpm) * 100d);
                        lowestCpmPrice = cpm;

                        ((BannerAdWrapper) secondAd).bannerView.sendLossNotification(
                                (int) lowestCpmPrice, 1, "gdt".equals(((UnionBannerAd) winAd).getAdInfo().source) ? "1" : "2");

                        AdReporter.reportBidding("gdt", slotId, ((UnionBannerAd) winAd).getAdInfo(), secondAd, "third_bidding_loss");
                    } else if (winAd == null && secondAd != null) {
                        // With no winner, the average cpm times 100 is sent with an empty adnId.
                        lowestCpmPrice = (AdTool.getAdTool().getAdxManager().getAvgCpm(slotId));
                        ((BannerAdWrapper) secondAd).bannerView.sendLossNotification((int) (lowestCpmPrice * 100), 1, "");

                        AdReporter.reportBidding("gdt", slotId, null, secondAd, "third_bidding_loss");
                    }
                } else if (winAd != null && ((UnionInteractionAd) winAd).getAdInfo() != null) {
                    // Same price rule for interstitials, with adnId "1" for a "gdt" winner and "2"
                    // otherwise.
                    double cpm = Double.parseDouble(((UnionInteractionAd) winAd).getAdInfo().cpm);
                    int lowestCpm = AdTool.getAdTool().getAdxManager().getLowestCpm(((UnionInteractionAd) winAd).getAdInfo().slotId);
                    String scpm = "1".equals(((UnionInteractionAd) winAd).getAdInfo().cpm) ? String.valueOf(lowestCpm) : ((UnionInteractionAd) winAd).getAdInfo().cpm;
                    cpm = (Double.parseDouble(scpm) * 100d);
                    lowestCpmPrice = cpm;

                    ((UnionInteractionAd) secondAd).getUnifiedInterstitialAD().sendLossNotification(
                            (int) lowestCpmPrice, 1, "gdt".equals(((UnionInteractionAd) winAd).getAdInfo().source) ? "1" : "2");

                    AdReporter.reportBidding("gdt", slotId, ((UnionInteractionAd) winAd).getAdInfo(), secondAd, "third_bidding_loss");
                } else if (winAd == null && secondAd != null) {
                    // With no winner, the average cpm times 100 is sent with an empty adnId.
                    lowestCpmPrice = (AdTool.getAdTool().getAdxManager().getAvgCpm(slotId));
                    ((UnionInteractionAd) secondAd).getUnifiedInterstitialAD().sendLossNotification((int) (lowestCpmPrice * 100), 1, "");

                    AdReporter.reportBidding("gdt", slotId, null, secondAd, "third_bidding_loss");
                }
            } else {
                if (winAd != null && ((UnionRewardVideoAd) winAd).getAdInfo() != null) {
                    // Reward loss uses the same price rule. A built loss report that names a
                    // source then overrides the price and writes the bid price and source onto the
                    // runner-up.
                    double cpm = Double.parseDouble(((UnionRewardVideoAd) winAd).getAdInfo().cpm);
                    int lowestCpm = AdTool.getAdTool().getAdxManager().getLowestCpm(((UnionRewardVideoAd) winAd).getAdInfo().slotId);
                    String scpm = "1".equals(((UnionRewardVideoAd) winAd).getAdInfo().cpm) ? String.valueOf(lowestCpm) : ((UnionRewardVideoAd) winAd).getAdInfo().cpm;
                    cpm = (Double.parseDouble(scpm) * 100d);
                    lowestCpmPrice = cpm;

                    BiddingReportData reportCpm = BiddingReporter.buildLossReport("gdt", (UnionRewardVideoAd) winAd, (UnionRewardVideoAd) secondAd);
                    if (!TextUtils.isEmpty(reportCpm.getSource())) {
                        lowestCpmPrice = reportCpm.getReportCpm() * 100;
                        ((UnionRewardVideoAd) secondAd).getAdInfo().bidPrice = (lowestCpmPrice / 100f) + "";
                        ((UnionRewardVideoAd) secondAd).getAdInfo().bidSource = reportCpm.getSource();
                    }

                    mapParam = new HashMap();
                    mapParam.put("winPrice", (int) lowestCpmPrice);
                    mapParam.put("lossReason", Integer.valueOf(1));
                    // The reward notice takes a map, and here adnId is the integer 1 or 2 rather
                    // than a string.
                    mapParam.put("adnId", "gdt".equals(((UnionRewardVideoAd) winAd).getAdInfo().source) ? 1 : 2);

                    ((RewardVideoAdWrapper) secondAd).gdtAd.sendLossNotification(mapParam);
                    AdReporter.reportBidding("gdt", slotId, ((UnionRewardVideoAd) winAd).getAdInfo(), secondAd, "third_bidding_loss");
                } else if (winAd == null && secondAd != null) {
                    // With no winner, the average cpm times 100 is sent through the three-argument
                    // form with an empty adnId.
                    lowestCpmPrice = (AdTool.getAdTool().getAdxManager().getAvgCpm(slotId));
                    ((RewardVideoAdWrapper) secondAd).gdtAd.sendLossNotification((int) (lowestCpmPrice * 100), 1, "");

                    AdReporter.reportBidding("gdt", slotId, null, secondAd, "third_bidding_loss");
                }
            }
        } catch (Exception e) {
            e.getMessage();
            AdReporter.reportBiddingError("gdt", slotId, "third_bidding_loss", e.getLocalizedMessage());
        }
    }

    /**
     * Created on first use by cacheAdInfo and keyed by package name. It holds the AdInfo of
     * first-clicked app ads until removeCachedAd takes them out.
     */
    public static HashMap<String, AdInfo> adCache;
    /**
     * One value shared by the interstitial, full-screen interstitial and reward loaders. Each open
     * overwrites it, and each close subtracts it from the current time.
     */
    public static long showStartTime;

    /**
     * Always returns true after setting the flag; only the SDK start success callback calls it.
     */
    public static boolean markInitialized() {
        initialized = true;
        return true;
    }

    /**
     * Returns the value it stored, so the start callback can set and use it in one expression.
     */
    public static String setAppId(String value) {
        appId = value;
        return value;
    }

    /**
     * Stores the manager that loadApk and installApk read. Passing null makes both do nothing
     * until a new manager is set.
     */
    public static GDTApkManager setApkManager(GDTApkManager apkManager) {
        GdtAdLoader.apkManager = apkManager;
        return apkManager;
    }

    /**
     * Replaced after each delayed onApkLoad, so installApk can only install the APK most recently
     * delivered.
     */
    public static GDTApk setPendingApk(GDTApk pendingApk) {
        GdtAdLoader.pendingApk = pendingApk;
        return pendingApk;
    }

    /**
     * Records the last reported package for the repeat check in onApkLoad's delayed runnable.
     */
    public static String setPendingPkg(String value) {
        pendingPkg = value;
        return value;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static String getPendingPkg() {
        return pendingPkg;
    }

    public static long getShowStartTime() {
        return showStartTime;
    }

    /**
     * Called when an interstitial opens or a reward ad shows. It returns the stored time.
     */
    public static long setShowStartTime(long value) {
        showStartTime = value;
        return value;
    }
}
