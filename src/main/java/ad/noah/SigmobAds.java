/*
 * Connects the Sigmob WindAds SDK to the app's union ad layer. initSdk starts the shared SDK. Four
 * load methods request reward video, full-screen splash, interstitial and plain splash ads, and
 * each wraps the SDK object in one of the app's holder types. The two reportBidding methods send
 * Sigmob a win or loss price once mediation has ranked the ads. Each load success callback builds
 * an AdInfo from the slot's waterfall fields, reports it through AdReporter, and passes the holder
 * either to the request's config chain (auto-load) or to the caller's listener. Holders keep the
 * SDK ad object so later bidding calls can reach it, and the static sdkInitialized flag gates the
 * reward video and interstitial loaders.
 */
package ad.noah;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.base.GlobalConfig;
import com.lannevel.adx.sdk.entity.BiddingReportData;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.ui.FeedDialogUtils;
import com.lannevel.union.sdk.utils.SoftKeyboardUtil;
import com.sigmob.windad.OnInitializationListener;
import com.sigmob.windad.OnStartListener;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdBiddingLossReason;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.WindCustomController;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.fullscreen.AdInfo;
import ad.fullscreen.AdRequest;
import ad.fullscreen.FullScreenAdWrapper;
import ad.fullscreen.RewardVideoAdWrapper;
import ad.fullscreen.SplashAdHolder;

import ad.mediation.AdCacheChecker;
import ad.mediation.AdCloseHelper;
import ad.mediation.BiddingReporter;
import ad.mediation.RewardChecker;
import ad.mediation.WaterfallAdManager;

import ad.union.SdkChain;

import report.AdReporter;

import device.InstalledAppsProvider;

/**
 * Static-only adapter; every entry point takes the slot and request objects it needs, and the only
 * state it keeps itself is the sdkInitialized flag.
 */
public final class SigmobAds {
    /**
     * Becomes true only inside the init success callback. initSdk returns early once it is true,
     * and loadRewardVideoAd and loadInterstitialAd refuse to request while it is false. No method
     * in this class sets it back to false.
     */
    public static boolean sdkInitialized = false;

    /**
     * Expects appIdAndKey as "appId&key". For example, "A1&K2" gives appId "A1" and key "K2".
     * "A&B&C" splits into three parts and returns, and "A&" splits into just ["A"] because
     * String.split drops trailing empty strings, so it also returns. "&K" gives an empty appId and
     * skips setup without reporting anything.
     */
    public static void initSdk(final Context context, String appIdAndKey) {
        try {
            if (TextUtils.isEmpty(appIdAndKey) || sdkInitialized) {
                return;
            }
            String[] split = appIdAndKey.split("&");
            if (split == null) return;
            if (split.length != 2) {
                return;
            }
            final String appId = split[0];
            final String key = split[1];
            if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(key)) {
                // Read once here and captured by the controller below, so later changes to the
                // forbid-permission setting do not reach the SDK until the process restarts and
                // initSdk runs again.
                boolean isCanUseBySdk = !AdTool.getAdTool().getAdxManager().isForbidPerm();

                WindAds windAds = WindAds.sharedAds();
                // The same single flag drives sensor access and every isCanUse* answer below, so
                // one permission switch turns all device-data sharing on or off together.
                windAds.setSensorStatus(isCanUseBySdk);
                WindAdOptions windAdOptions = new WindAdOptions(appId, key);
                // The SDK asks this controller for permission answers and device values. Location
                // and both SIM operator values are always null here, while IMEI, OAID and Android
                // ID are taken from GlobalConfig.
                windAdOptions.setCustomController(new WindCustomController() {
                    @Override
                    public boolean isCanUseLocation() {
                        return isCanUseBySdk;
                    }

                    @Override
                    public Location getLocation() {
                        return null;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return isCanUseBySdk;
                    }

                    @Override
                    public String getDevImei() {
                        return GlobalConfig.getImei();
                    }

                    @Override
                    public String getDevSimOperatorName() {
                        return null;
                    }

                    @Override
                    public String getDevSimOperatorCode() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseSimOperator() {
                        return isCanUseBySdk;
                    }

                    @Override
                    public boolean isCanUseOaid() {
                        return isCanUseBySdk;
                    }

                    @Override
                    public String getDevOaid() {
                        return GlobalConfig.getOAID();
                    }

                    @Override
                    public boolean isCanUseAppList() {
                        return isCanUseBySdk;
                    }

                    @Override
                    public List<PackageInfo> getInstallPackageInfoList() {
                        // Each installed package name is turned into a PackageInfo. The first
                        // lookup that throws ends the loop, so the list returned holds only the
                        // packages resolved before it; if the third lookup fails, two entries come
                        // back.
                        List<PackageInfo> list = new ArrayList();
                        try {
                            for (String installedPackage : InstalledAppsProvider.getInstance().getInstalledPackages(context)) {
                                // Flags 0 asks the package manager for the basic PackageInfo with
                                // no extra sections.
                                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(installedPackage, 0);
                                list.add(packageInfo);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return list;
                    }

                    @Override
                    public String getAndroidId() {
                        return GlobalConfig.getAndroidId();
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        return isCanUseBySdk;
                    }

                });
                // Init is asynchronous. Only the success callback flips sdkInitialized, and a
                // failure leaves it false, so the reward and interstitial loaders keep answering
                // with error 60006 until a later initSdk call succeeds.
                windAds.init(context, windAdOptions, new OnInitializationListener() {
                    @Override
                    public void onInitializationSuccess() {
                        sdkInitialized = true;
                        AdReporter.reportInit("smb", 1, "");

                    }

                    @Override
                    public void onInitializationFail(String error) {
                        AdReporter.reportInit("smb", 0, error);
                    }
                });
                // start is called right after init without waiting for the init callbacks. Its
                // outcome is reported separately under the same "smb" tag, with the message text
                // as the only difference, and it never touches sdkInitialized.
                windAds.start(new OnStartListener() {
                    @Override
                    public void onStartSuccess() {
                        AdReporter.reportInit("smb", 1, "Sigmob启动成功");
                    }

                    @Override
                    public void onStartFail(String s) {
                        AdReporter.reportInit("smb", 0, "Sigmob启动失败".concat(String.valueOf(s)));

                    }
                });
            }

        } catch (Exception e) {
            // Any exception thrown while building options or calling the SDK is reported as an
            // init failure; a null exception message is sent as an empty string.
            String msg = e.getMessage() == null ? "" : e.getMessage();
            AdReporter.reportInit("smb", 0, msg);
            e.getMessage();
            e.printStackTrace();
        }
    }

    /**
     * Tells Sigmob that its own ad won. Here ad is the Sigmob holder that won and topAd is the
     * best competing ad. The branch is chosen by ad's type, and each branch sends AUCTION_PRICE
     * (the winner's own ecpm) and HIGHEST_LOSS_PRICE (the competitor's price in fen) to the SDK
     * object held in the wrapper, then reports "third_bidding_win". Any exception becomes a
     * bidding error report instead of propagating.
     */
    public static void reportBiddingWin(long slotId, Object ad, Object topAd) {
        try {
            if (ad instanceof UnionRewardVideoAd) {
                //竟胜
                if (ad != null && ((UnionRewardVideoAd) ad).getAdInfo() != null) {
                    int selfCpm = ((((UnionRewardVideoAd) ad)).getAdInfo().ecpm);
                    double reportCpm;
                    if (topAd != null && topAd instanceof UnionRewardVideoAd && ((UnionRewardVideoAd) topAd).getAdInfo() != null) {
                        // The lowest cpm is looked up for the competitor's slot, not for slotId,
                        // because it only stands in when the competitor's own price is the literal
                        // "1".
                        int lowestCpm = AdTool.getAdTool().getAdxManager().getLowestCpm(((UnionRewardVideoAd) topAd).getAdInfo().slotId);
                        // A competitor cpm string of exactly "1" is replaced by that lowest cpm;
                        // any other string is parsed as a yuan price. For example, "3.2" gives 3.2
                        // and reportCpm 320.0, while "1" with a lowest cpm of 2 gives 200.0.
                        double actualCpm = "1".equals((((UnionRewardVideoAd) topAd)).getAdInfo().cpm) ? lowestCpm : Double.parseDouble((((UnionRewardVideoAd) topAd)).getAdInfo().cpm);
                        reportCpm = actualCpm * 100;
                        BiddingReportData biddingReportData = BiddingReporter.buildWinReport("smb", (UnionRewardVideoAd) ad, (UnionRewardVideoAd) topAd);
                        if (!TextUtils.isEmpty(biddingReportData.getSource())) {
                            // If the report data names a source, its price replaces the runner-up
                            // price. It is also written back to topAd in yuan: for example, 5.5
                            // becomes 550.0 here and "5.5" in bidPrice.
                            reportCpm = biddingReportData.getReportCpm() * 100.0;
                            ((UnionRewardVideoAd) topAd).getAdInfo().bidPrice = reportCpm / 100 + "";
                            ((UnionRewardVideoAd) topAd).getAdInfo().bidSource = biddingReportData.getSource();
                        }
                    } else {
                        // With no usable competitor, the slot's average cpm is sent instead,
                        // scaled to fen; for example, an average of 4.5 gives 450.0.
                        reportCpm = AdTool.getAdTool().getAdxManager().getAvgCpm(slotId) * 100.0;
                    }

                    // 竞败价格参数，单位：分(CNY)
                    final Map<String, Object> options = new HashMap<>();
                    // ecpm is filled from Sigmob's getEcpm in the load callback only when the
                    // slot's wf_switch is "2"; otherwise it keeps whatever AdInfo held by default.
                    options.put("AUCTION_PRICE", ((UnionRewardVideoAd) ad).getAdInfo().ecpm);
                    options.put("HIGHEST_LOSS_PRICE", reportCpm);
                    // The reward ad is expected to be a RewardVideoAdWrapper. Any other
                    // implementation throws ClassCastException here, and the outer catch turns it
                    // into a bidding error report.
                    if (((RewardVideoAdWrapper) ad).sigmobAd != null) {
                        ((RewardVideoAdWrapper) ad).sigmobAd.sendWinNotificationWithInfo(options);
                    }
                    // The win is reported whether or not a notification reached the SDK object.
                    AdReporter.reportBidding("smb", slotId, ((UnionRewardVideoAd) ad).getAdInfo(), topAd, "third_bidding_win");
                }
            } else if (ad instanceof UnionFullScreenVideoAd) {
                if (ad != null && ((UnionFullScreenVideoAd) ad).getAdInfo() != null) {
                    final double reportCpm;
                    // The cached cpm is scaled to fen so it is in the same unit as the competitor
                    // price it may replace.
                    double localCpm = AdCacheChecker.getCachedCpm() * 100.0;
                    if (topAd != null && topAd instanceof UnionFullScreenVideoAd && ((UnionFullScreenVideoAd) topAd).getAdInfo() != null) {
                        // Unlike the reward branch, the competitor's cpm here is parsed directly,
                        // with no special handling of "1". A non-numeric string throws and ends up
                        // in the catch.
                        reportCpm = Double.parseDouble((((UnionFullScreenVideoAd) topAd)).getAdInfo().cpm) * 100;
                    } else {
                        reportCpm = localCpm;
                    }


                    // A zero or negative price falls back to the slot average. For example, with
                    // no competitor and a cached cpm of 0, an average of 3.0 gives 300.0; a
                    // competitor cpm of "0" takes the same fallback.
                    double mockReportCpm = reportCpm > 0 ? reportCpm : AdTool.getAdTool().getAdxManager().getAvgCpm(slotId) * 100.0;

                    int selfCpm = ((((UnionFullScreenVideoAd) ad)).getAdInfo().ecpm);

                    final Map<String, Object> options = new HashMap<>();
                    options.put("AUCTION_PRICE", ((UnionFullScreenVideoAd) ad).getAdInfo().ecpm);
                    options.put("HIGHEST_LOSS_PRICE", mockReportCpm);
                    // One FullScreenAdWrapper holds whichever SDK object its loader created. The
                    // interstitial is tried first and the full-screen splash second, so the
                    // notification goes to one object at most.
                    if (((FullScreenAdWrapper) ad).smbInterstitialAd != null) {
                        ((FullScreenAdWrapper) ad).smbInterstitialAd.sendWinNotificationWithInfo(options);
                    } else if (((FullScreenAdWrapper) ad).smbSplashAd != null) {
                        ((FullScreenAdWrapper) ad).smbSplashAd.sendWinNotificationWithInfo(options);
                    }

                    AdReporter.reportBidding("smb", slotId, ((UnionFullScreenVideoAd) ad).getAdInfo(), topAd, "third_bidding_win");
                }
            } else if (ad instanceof UnionSplashAd) {
                if (ad != null && ((UnionSplashAd) ad).getAdInfo() != null) {
                    // The price is chosen the same way as in the full-screen branch: a
                    // competitor's parsed cpm if one exists, otherwise the cached cpm, and the
                    // slot average when the result is not positive.
                    double localCpm = AdCacheChecker.getCachedCpm() * 100.0;
                    final double reportCpm;
                    if (topAd != null && topAd instanceof UnionSplashAd && ((UnionSplashAd) topAd).getAdInfo() != null) {
                        reportCpm = Double.parseDouble((((UnionSplashAd) topAd)).getAdInfo().cpm) * 100;
                    } else {
                        reportCpm = localCpm;
                    }

                    double mockReportCpm = reportCpm > 0 ? reportCpm : AdTool.getAdTool().getAdxManager().getAvgCpm(slotId) * 100.0;

                    int selfCpm = ((((UnionSplashAd) ad)).getAdInfo().ecpm);

                    final Map<String, Object> options = new HashMap<>();
                    options.put("AUCTION_PRICE", ((UnionSplashAd) ad).getAdInfo().ecpm);
                    options.put("HIGHEST_LOSS_PRICE", mockReportCpm);
                    // Splash winners must be SplashAdHolder instances, the type loadSplashAd
                    // creates, whose windSplashAd field holds the SDK splash.
                    if (((SplashAdHolder) ad).windSplashAd != null) {
                        ((SplashAdHolder) ad).windSplashAd.sendWinNotificationWithInfo(options);
                    }

                    AdReporter.reportBidding("smb", slotId, ((UnionSplashAd) ad).getAdInfo(), topAd, "third_bidding_win");

                }

            }

        } catch (Exception e) {
            e.getMessage();
            // The localized exception message travels with the "third_bidding_win" event so a
            // failed notification can be traced to its slot.
            AdReporter.reportBiddingError("smb", slotId, "third_bidding_win", e.getLocalizedMessage());
        }
    }

    /**
     * Requests one Sigmob reward video for the slot. Callbacks fill a RewardVideoAdWrapper and
     * deliver it on success, route load errors through the config chain or the listener, and turn
     * play, reward, click and close events into reports and interaction-listener calls.
     */
    public static void loadRewardVideoAd(UnionAdSlot mAdSlot, AdRequest adRequest) {
        if (adRequest == null) {
            return;
        }
        // A missing slot or an SDK that has not finished init fails at once. The listener always
        // gets 60006. In auto-load mode the config first gets handleError, and onFailed("smb")
        // advances the chain only if handleError returns false. Otherwise the error is reported
        // with 60001 when the SDK is ready (so the slot was null) and 60006 when it is not; for
        // example, a null slot with the SDK ready reports slot 0 with 60001.
        if (mAdSlot == null || !sdkInitialized) {
            if (adRequest.rewardListener != null) {
                adRequest.rewardListener.onError(60006, "请求Sigmob激励视频广告错误");
            }
            if (adRequest.autoLoad) {
                if (mAdSlot != null) {
                    mAdSlot.getSlotId();
                }
                if (adRequest.config != null && !adRequest.config.handleError(60006, "请求Sigmob激励视频广告错误")) {
                    adRequest.config.onFailed("smb");
                }
            } else {
                AdReporter.reportError(mAdSlot == null ? 0 : mAdSlot.getSlotId(), "smb", sdkInitialized ? 60001 : 60006, "");
            }
            return;
        }

        // Exactly one ad is asked for per request.
        mAdSlot.setAdCount(1);
        mAdSlot.getUnitId();

        // An auto-load for a unit that already has a cached ad is refused with code 60007 and the
        // cache message, so the chain skips this source rather than loading a second copy.
        if (adRequest.autoLoad && AdCacheChecker.isCached(mAdSlot.getUnitId())) {
            if (adRequest.config != null && !adRequest.config.handleError(60007, mAdSlot.getUnitId() + "广告位已经存在缓存")) {
                adRequest.config.onFailed("smb");
            }
            return;
        }

        // The request-start report goes out before any SDK object is created, so a failure inside
        // the SDK still has a matching start event.
        AdReporter.reportRequestStart(mAdSlot, "smb", adRequest.autoLoad);

        // The holder exists before the listener so every callback can read and fill the same
        // object; its sigmobAd field is set just before loadAd below.
        final RewardVideoAdWrapper holder = new RewardVideoAdWrapper("smb");
        // The two extra request arguments are passed as null.
        WindRewardAdRequest request1 = new WindRewardAdRequest(mAdSlot.getUnitId(), null, null);
        final WindRewardVideoAd rewardVideoAd = new WindRewardVideoAd(request1);
        rewardVideoAd.setWindRewardVideoAdListener(new WindRewardVideoAdListener() {

            // Per-request state: clicked limits the first-click report to one per ad, and
            // playStartTime is used at close to measure how long the video played.
            boolean clicked = false;
            long playStartTime = 0L;

            // Preload callbacks are ignored; only the full load result drives delivery.
            @Override
            public void onRewardAdPreLoadSuccess(String s) {
            }

            @Override
            public void onRewardAdPreLoadFail(String s) {
            }

            @Override
            public void onRewardAdLoadSuccess(String s) {
                // The ad id is null when the SDK returns no metadata, and stays null in adInfo.id.
                String adId = rewardVideoAd.getWindAdMetaData() == null ? null : rewardVideoAd.getWindAdMetaData().getAdId();
                AdInfo adInfo = new AdInfo(mAdSlot.getSlotId(), mAdSlot.getUnitId());
                adInfo.source = "smb";
                adInfo.adType = 3;
                adInfo.requestSlotId = adRequest.slotId;
                adInfo.appInfo = mAdSlot.getAppInfo();
                adInfo.webInfo = mAdSlot.getWebInfo();
                String cpm;
                try {
                    // With wf_switch "2" the price comes from the SDK in fen. For example, getEcpm
                    // "550" gives ecpm 550 and cpm "5.50". String.format uses the default locale,
                    // which can write "5,50", so the comma is replaced with a dot. A non-integer
                    // such as "550.5" throws in parseInt, and the catch leaves cpm and ecpm unset.
                    if ("2".equals(mAdSlot.getWf_switch())) {    //开启竞价功能
                        adInfo.ecpm = Integer.parseInt(holder.sigmobAd.getEcpm());
                        cpm = String.format("%.2f", Float.parseFloat(holder.sigmobAd.getEcpm()) / 100.0f).replace(",", ".");  //获取上报价格
                    } else {
                        cpm = mAdSlot.getCpm();
                    }
                    adInfo.cpm = cpm;
                } catch (Exception e) {
                    e.getMessage();
                }
                adInfo.id = adId;
                adInfo.wfSwitch = mAdSlot.getWf_switch();
                adInfo.wfSort = mAdSlot.getWf_sort();
                adInfo.validTime = mAdSlot.getValid_time();
                // Load time is measured from when the slot began fetching. It is sent once with
                // the load report and then zeroed, so reports sent later with this AdInfo carry 0.
                adInfo.loadDuration = System.currentTimeMillis() - mAdSlot.getStartFetchTime();
                adInfo.reqCount = mAdSlot.getReq_count();
                adInfo.rtyCn = mAdSlot.getRty_cn();
                adInfo.isForce = mAdSlot.isIs_force();
                holder.setAdInfo(adInfo);
                AdReporter.reportLoadSuccess(adInfo);
                adInfo.loadDuration = 0L;

                // Preload reports are sent only for caller-driven loads, not for loads started by
                // the auto-load chain.
                if (!adRequest.autoLoad) {
                    AdReporter.reportPreload(adInfo);
                }
                // The config chain receives the ad only in auto-load mode. Otherwise, or when
                // config is null, the listener gets it, and if both are absent the loaded ad is
                // delivered to no one.
                if (adRequest.config != null && adRequest.autoLoad) {
                    adRequest.config.onLoaded(holder);
                } else if (adRequest.rewardListener != null) {
                    adRequest.rewardListener.onLoad(holder);
                }
            }

            @Override
            public void onRewardAdPlayStart(String s) {
                AdReporter.reportShow(holder.getAdInfo());
                // Stays 0 until play starts; the close callback subtracts it to get the play
                // duration.
                playStartTime = System.currentTimeMillis();
                if (holder.getAdInteractionListener() != null) {
                    holder.getAdInteractionListener().onAdShow();
                }
            }

            @Override
            public void onRewardAdPlayEnd(String s) {
                AdReporter.reportPlayEnd(holder.getAdInfo());
                if (holder.getAdInteractionListener() != null) {
                    holder.getAdInteractionListener().onVideoComplete();
                }
            }

            @Override
            public void onRewardAdClosed(String s) {
                // Close handling runs in a fixed order: close report, duration report, the
                // follow-up dialog, closeAd, then the keyboard-status check stops. Any exception
                // silently skips the remaining steps.
                try {
                    AdReporter.reportClosed(holder.getAdInfo());
                    long playDuration = System.currentTimeMillis() - playStartTime;
                    AdReporter.reportPlayDuration(holder.getAdInfo(), playDuration);
                    FeedDialogUtils.showAgainDialog(holder.getAdInteractionListener(), holder.getAdInfo());
                    mAdSlot.getSlotId();
                    AdCloseHelper.closeAd(holder.getAdInfo());
                    SoftKeyboardUtil.getInstance().stopCheckKeyboardStatus();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String s) {
                try {
                    // Only a reward the SDK marks as earned is reported and verified. The second
                    // argument to onRewardVerify is 2 when WaterfallAdManager has already shown
                    // the feed dialog and 1 otherwise.
                    if (windRewardInfo.isReward()) {  //如果达到激励条件
                        AdReporter.reportReward(holder.getAdInfo());
                        if (holder.getAdInteractionListener() != null) {
                            holder.getAdInteractionListener().onRewardVerify(true, WaterfallAdManager.feedDialogShown ? 2 : 1, 0, "");
                        }
                    }
                    windRewardInfo.isReward();
                } catch (Exception ignored) {
                }

            }

            @Override
            public void onRewardAdPlayError(WindAdError windAdError, String s) {
                try {
                    // Play errors are always reported with code 60009 and the SDK's
                    // "code:message", then the interaction listener is told through onVideoError.
                    AdReporter.reportError(mAdSlot.getSlotId(), "smb", 60009, windAdError.getErrorCode() + ":" + windAdError.getMessage());
                    if (holder.getAdInteractionListener() != null) {
                        holder.getAdInteractionListener().onVideoError();
                    }
                    windAdError.getErrorCode();
                    windAdError.getMessage();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onRewardAdLoadError(WindAdError windAdError, String s) {
                try {
                    // Auto-load failures are not reported here; only caller-driven loads send a
                    // 60007 failure with the SDK's "code:message".
                    if (adRequest.autoLoad) {
                        windAdError.getErrorCode();
                        windAdError.getMessage();
                    } else {
                        AdReporter.reportFail(mAdSlot, "smb", 60007, windAdError.getErrorCode() + ":" + windAdError.getMessage());
                    }

                    // The config takes precedence over the listener whenever it is non-null, even
                    // for caller-driven loads. onFailed("smb") moves the chain on only when
                    // handleError returns false.
                    if (adRequest.config != null) {
                        if (!adRequest.config.handleError(windAdError.getErrorCode(), windAdError.getMessage())) {
                            adRequest.config.onFailed("smb");
                        }
                    } else if (adRequest.rewardListener != null) {
                        adRequest.rewardListener.onError(windAdError.getErrorCode(), windAdError.getMessage());
                    }

                    windAdError.getErrorCode();
                    windAdError.getMessage();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onRewardAdClicked(String s) {
                AdReporter.reportClick(holder.getAdInfo());
                if (holder.getAdInteractionListener() != null) {
                    holder.getAdInteractionListener().onAdVideoBarClick();
                }
                // Only app-download ads count for first click, and only once per ad. The AdInfo is
                // cached under its package name through GdtAdLoader.cacheAdInfo.
                if (holder.getAdInfo() != null && holder.getAdInfo().app && !clicked) {
                    AdReporter.reportFirstClick(holder.getAdInfo());
                    GdtAdLoader.cacheAdInfo(holder.getAdInfo().pkgName, holder.getAdInfo());
                    clicked = true;
                }
            }
        });
        // Must be set before loadAd, because the success callback reads holder.sigmobAd.getEcpm()
        // to price bidding slots.
        holder.sigmobAd = rewardVideoAd;
        rewardVideoAd.loadAd();
    }

    /**
     * Loads a Sigmob splash into a FullScreenAdWrapper so it can be delivered through the
     * full-screen path. Unlike the reward and interstitial loaders, it does not check
     * sdkInitialized, and a null slot fails with 60001.
     */
    public static void loadFullScreenSplashAd(UnionAdSlot mAdSlot, AdRequest adRequest) {
        if (adRequest == null) {
            return;
        }
        // Only a null slot is rejected here. The listener gets 60001, and a non-auto request
        // reports error 60001 for slot 0.
        if (mAdSlot == null) {
            if (adRequest.fullScreenListener != null) {
                adRequest.fullScreenListener.onError(60001, "请求Sigmob全屏开屏广告错误");
            }
            if (adRequest.autoLoad) {
                if (mAdSlot != null) {
                    mAdSlot.getSlotId();
                }
            } else {
                AdReporter.reportError(mAdSlot == null ? 0 : mAdSlot.getSlotId(), "smb", 60001, "");
            }
            return;
        }
        String TAG = mAdSlot.getSlotId() + " unitId:" + mAdSlot.getUnitId();

        AdReporter.reportRequestStart(mAdSlot, "smb", adRequest.autoLoad);

        WindSplashAdRequest splashAdRequest = new WindSplashAdRequest(mAdSlot.getUnitId(), null, null);
        // Auto-hide is turned off, and the fetch delay comes from the configured splash timeout
        // narrowed to int.
        splashAdRequest.setDisableAutoHideAd(true);
        splashAdRequest.setFetchDelay((int) AdTool.getAdTool().getAdxManager().getSplashTimeout());
        // The first constructor argument is null; the Sigmob splash object is stored in
        // smbSplashAd instead.
        final FullScreenAdWrapper adWrapper = new FullScreenAdWrapper(null, "smb");
        // The SDK object is assigned to smbSplashAd before loadAd runs, so the success callback
        // can read adWrapper.smbSplashAd.getEcpm().
        adWrapper.smbSplashAd = new WindSplashAD(splashAdRequest, new WindSplashADListener() {

            boolean clicked = false;
            // Set when the splash shows; the close callback subtracts it to report how long it was
            // displayed.
            long showTime = 0L;

            @Override
            public void onSplashAdClick(String placementId) {
                AdReporter.reportClick(adWrapper.getAdInfo());
                if (adWrapper.getAdInteractionListener() != null) {
                    adWrapper.getAdInteractionListener().onAdVideoBarClick();
                }
                if (adWrapper.getAdInfo() != null && adWrapper.getAdInfo().app && !clicked) {
                    AdReporter.reportFirstClick(adWrapper.getAdInfo());
                    GdtAdLoader.cacheAdInfo(adWrapper.getAdInfo().pkgName, adWrapper.getAdInfo());
                    clicked = true;
                }
            }

            @Override
            public void onSplashAdClose(String placementId) {
                AdReporter.reportClosed(adWrapper.getAdInfo());
                AdReporter.reportPlayDuration(adWrapper.getAdInfo(), System.currentTimeMillis() - showTime);
                if (adWrapper.getAdInteractionListener() != null) {
                    adWrapper.getAdInteractionListener().onAdClose();
                    // Closing counts as a verified full view: onRewardVerify(true, 0, "") is sent
                    // after onAdClose.
                    adWrapper.getAdInteractionListener().onRewardVerify(true, 0, "");
                }
                FeedDialogUtils.AdRenderListener renderListener = adWrapper.renderListener;
                if (renderListener != null) {
                    // Any pending render listener is told the render failed, with the same "smb
                    // onSplashAdSkip" text as the skip path, so it is released whether the splash
                    // closed or was skipped.
                    renderListener.onRenderFail("smb onSplashAdSkip");
                }
                AdCloseHelper.closeAd(adWrapper.getAdInfo());
            }

            @Override
            public void onSplashAdLoadFail(WindAdError error, String placementId) {
                error.getErrorCode();
                error.getMessage();
                if (adRequest.autoLoad) {
                    error.getErrorCode();
                    error.getMessage();
                } else {
                    AdReporter.reportFail(mAdSlot, "smb", 60007, error.getErrorCode() + ":" + error.getMessage());
                }
                // Load failures go to the config chain only when it is non-null and its list is
                // not empty; otherwise the listener gets the SDK's code. Unlike the reward loader,
                // handleError is not consulted.
                if (adRequest.config != null && !adRequest.config.isListEmpty()) {
                    adRequest.config.onFailed("smb");
                } else if (adRequest.fullScreenListener != null) {
                    adRequest.fullScreenListener.onError(error.getErrorCode(), "请求Sigmob全屏开屏广告失败 " + error.getMessage());
                }
            }

            @Override
            public void onSplashAdLoadSuccess(String placementId) {
                AdInfo adInfo = AdInfo.create(mAdSlot.getSlotId(), mAdSlot.getUnitId());
                adInfo.requestSlotId = adRequest.slotId;
                try {
                    String cpm;
                    // Same price rule as the reward loader: with wf_switch "2", "550" from getEcpm
                    // gives ecpm 550 and cpm "5.50", and a non-integer leaves both unset.
                    if ("2".equals(mAdSlot.getWf_switch())) {    //开启竞价功能
                        adInfo.ecpm = Integer.parseInt(adWrapper.smbSplashAd.getEcpm());
                        cpm = String.format("%.2f", Float.parseFloat((adWrapper.smbSplashAd.getEcpm())) / 100.0f).replace(",", ".");  //获取上报价格
                    } else {
                        cpm = mAdSlot.getCpm();
                    }
                    adInfo.cpm = cpm;
                } catch (Exception e) {
                    e.getMessage();
                }
                adInfo.wfSort = mAdSlot.getWf_sort();
                adInfo.wfSwitch = mAdSlot.getWf_switch();
                adInfo.appInfo = mAdSlot.getAppInfo();
                // Marks the AdInfo as full-screen for reporting.
                adInfo.fullScreen = "1";
                adInfo.webInfo = mAdSlot.getWebInfo();
                adInfo.unitId = mAdSlot.getUnitId();
                adInfo.validTime = mAdSlot.getValid_time();
                adInfo.loadDuration = System.currentTimeMillis() - mAdSlot.getStartFetchTime();
                adWrapper.setAdInfo(adInfo);

                AdReporter.reportLoadSuccess(adInfo);
                // Load duration is zeroed right after the load report, as in the reward loader.
                adInfo.loadDuration = 0L;
                if (!adRequest.autoLoad) {
                    AdReporter.reportPreload(adInfo);
                }
                "2".equals(adInfo.wfSwitch);

                // Delivery follows the same rule as the reward loader: the config only in
                // auto-load mode, otherwise the full-screen listener.
                if (adRequest.config != null && adRequest.autoLoad) {
                    adRequest.config.onLoaded(adWrapper);
                } else if (adRequest.fullScreenListener != null) {
                    adRequest.fullScreenListener.onLoad(adWrapper);
                }
            }

            @Override
            public void onSplashAdShow(String placementId) {
                showTime = System.currentTimeMillis();
                AdReporter.reportShow(adWrapper.getAdInfo());
                if (adWrapper.getAdInteractionListener() != null) {
                    adWrapper.getAdInteractionListener().onAdShow();
                }
            }

            @Override
            public void onSplashAdShowError(WindAdError error, String placementId) {
                error.getErrorCode();
                error.getMessage();
                if (adRequest.autoLoad) {
                    error.getErrorCode();
                    error.getMessage();
                } else {
                    // Show errors are reported with code 60009 only for caller-driven loads;
                    // auto-load ones are not reported here.
                    AdReporter.reportFail(mAdSlot, "smb", 60009, error.getErrorCode() + ":" + error.getMessage());
                }
                if (adWrapper.getAdInteractionListener() != null) {
                    adWrapper.getAdInteractionListener().onVideoError();
                }
            }

            @Override
            public void onSplashAdSkip(String placementId) {
                AdReporter.reportSkip(adWrapper.getAdInfo());
                if (adWrapper.getAdInteractionListener() != null) {
                    adWrapper.getAdInteractionListener().onSkippedVideo();
                    // A skip also verifies the reward, matching the close path, then releases the
                    // render listener and closes the ad.
                    adWrapper.getAdInteractionListener().onRewardVerify(true, 0, "");
                }
                FeedDialogUtils.AdRenderListener renderListener = adWrapper.renderListener;
                if (renderListener != null) {
                    renderListener.onRenderFail("smb onSplashAdSkip");
                }
                AdCloseHelper.closeAd(adWrapper.getAdInfo());
            }
        });
        // Loading starts only after smbSplashAd is assigned, so no callback can find it null.
        adWrapper.smbSplashAd.loadAd();
    }

    /**
     * Requests one Sigmob interstitial. It shares the reward loader's init and slot checks, but
     * decides the reward itself from play duration at close, because the interstitial listener has
     * no reward callback.
     */
    public static void loadInterstitialAd(UnionAdSlot mAdSlot, AdRequest adRequest) {

        if (adRequest == null) {
            return;
        }
        if (mAdSlot == null || !sdkInitialized) {
            if (adRequest.fullScreenListener != null) {
                adRequest.fullScreenListener.onError(60006, "请求Sigmob全屏新插屏视频广告错误");
            }
            // In auto-load mode only the listener is told; the config chain is not called here,
            // unlike in loadRewardVideoAd.
            if (adRequest.autoLoad) {
                if (mAdSlot != null) {
                    mAdSlot.getSlotId();
                }
            } else {
                AdReporter.reportError(mAdSlot == null ? 0 : mAdSlot.getSlotId(), "smb", sdkInitialized ? 60001 : 60006, "");
            }
            return;
        }
        mAdSlot.setAdCount(1);
        mAdSlot.getUnitId();

        AdReporter.reportRequestStart(mAdSlot, "smb", adRequest.autoLoad);

        // This wrapper is filled by the callbacks and gets the SDK object in smbInterstitialAd
        // just before loadAd.
        final FullScreenAdWrapper TMP_AD_WRAPPER = new FullScreenAdWrapper(null, "smb");
        WindNewInterstitialAdRequest request = new WindNewInterstitialAdRequest(mAdSlot.getUnitId(), null, null);
        final WindNewInterstitialAd windNewInterstitialAd = new WindNewInterstitialAd(request);
        windNewInterstitialAd.setWindNewInterstitialAdListener(new WindNewInterstitialAdListener() {

            boolean clicked = false;

            long playStartTime = 0L;

            @Override
            public void onInterstitialAdPreLoadSuccess(String s) {
            }

            @Override
            public void onInterstitialAdPreLoadFail(String s) {
            }

            @Override
            public void onInterstitialAdLoadSuccess(String s) {
                String adId = windNewInterstitialAd.getWindAdMetaData() == null ? null : windNewInterstitialAd.getWindAdMetaData().getAdId();
                AdInfo adInfo = new AdInfo(mAdSlot.getSlotId(), mAdSlot.getUnitId());
                adInfo.source = "smb";
                adInfo.adType = 3;
                adInfo.requestSlotId = adRequest.slotId;
                adInfo.appInfo = mAdSlot.getAppInfo();
                adInfo.webInfo = mAdSlot.getWebInfo();
                String cpm;
                try {
                    // Same pricing as the other loaders, using
                    // TMP_AD_WRAPPER.smbInterstitialAd.getEcpm(); "550" gives ecpm 550 and cpm
                    // "5.50".
                    if ("2".equals(mAdSlot.getWf_switch())) {    //开启竞价功能
                        adInfo.ecpm = Integer.parseInt(TMP_AD_WRAPPER.smbInterstitialAd.getEcpm());
                        cpm = String.format("%.2f", Float.parseFloat((TMP_AD_WRAPPER.smbInterstitialAd.getEcpm())) / 100.0f).replace(",", ".");  //获取上报价格
                    } else {
                        cpm = mAdSlot.getCpm();
                    }
                    adInfo.cpm = cpm;
                } catch (Exception e) {
                    e.getMessage();
                }
                adInfo.id = adId;
                adInfo.validTime = mAdSlot.getValid_time();
                adInfo.wfSwitch = mAdSlot.getWf_switch();
                adInfo.wfSort = mAdSlot.getWf_sort();
                adInfo.fullScreen = "1";
                // Besides the common fields, the interstitial AdInfo also records the slot's
                // online status.
                adInfo.onlineStatus = mAdSlot.getAd_online_staus();
                adInfo.loadDuration = System.currentTimeMillis() - mAdSlot.getStartFetchTime();
                adInfo.reqCount = mAdSlot.getReq_count();
                adInfo.rtyCn = mAdSlot.getRty_cn();
                adInfo.isForce = mAdSlot.isIs_force();

                TMP_AD_WRAPPER.setAdInfo(adInfo);

                AdReporter.reportLoadSuccess(adInfo);
                adInfo.loadDuration = 0L;
                if (!adRequest.autoLoad) {
                    AdReporter.reportPreload(adInfo);
                }

                // The config receives the ad only in auto-load mode; otherwise the full-screen
                // listener gets it.
                if (adRequest.config != null && adRequest.autoLoad) {
                    adRequest.config.onLoaded(TMP_AD_WRAPPER);
                } else if (adRequest.fullScreenListener != null) {
                    adRequest.fullScreenListener.onLoad(TMP_AD_WRAPPER);
                }
            }

            @Override
            public void onInterstitialAdLoadError(WindAdError windAdError, String s) {
                try {
                    if (adRequest.autoLoad) {
                        windAdError.getErrorCode();
                        windAdError.getMessage();
                    } else {
                        AdReporter.reportFail(mAdSlot, "smb", 60007, windAdError.getErrorCode() + ":" + windAdError.getMessage());
                    }
                    // Errors go to the config chain whenever it is non-null; onFailed("smb") moves
                    // the chain on only when handleError declines. Otherwise the listener gets the
                    // SDK's code and message.
                    if (adRequest.config != null) {
                        if (!adRequest.config.handleError(windAdError.getErrorCode(), windAdError.getMessage())) {
                            adRequest.config.onFailed("smb");
                        }
                    } else if (adRequest.fullScreenListener != null) {
                        adRequest.fullScreenListener.onError(windAdError.getErrorCode(), windAdError.getMessage());
                    }
                    windAdError.getErrorCode();
                    windAdError.getMessage();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onInterstitialAdShow(String s) {
                // Play start time is recorded before the show report; close uses it to compute the
                // duration that decides the reward.
                playStartTime = System.currentTimeMillis();
                AdReporter.reportShow(TMP_AD_WRAPPER.getAdInfo());
                if (TMP_AD_WRAPPER.getAdInteractionListener() != null) {
                    TMP_AD_WRAPPER.getAdInteractionListener().onAdShow();
                }
            }

            @Override
            public void onInterstitialAdShowError(WindAdError windAdError, String s) {
                try {
                    AdReporter.reportError(mAdSlot.getSlotId(), "smb", 60009, windAdError.getErrorCode() + ":" + windAdError.getMessage());
                    if (TMP_AD_WRAPPER.getAdInteractionListener() != null) {
                        TMP_AD_WRAPPER.getAdInteractionListener().onVideoError();
                    }
                    windAdError.getErrorCode();
                    windAdError.getMessage();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onInterstitialAdClicked(String s) {
                try {
                    AdReporter.reportClick(TMP_AD_WRAPPER.getAdInfo());
                    if (TMP_AD_WRAPPER.getAdInteractionListener() != null) {
                        TMP_AD_WRAPPER.getAdInteractionListener().onAdVideoBarClick();
                    }
                    // The first-click check uses the wrapper's isApp() instead of AdInfo.app, but
                    // otherwise matches the other loaders: once per ad, with the AdInfo cached by
                    // package name.
                    if (TMP_AD_WRAPPER.getAdInfo() != null && TMP_AD_WRAPPER.isApp() && !clicked) {
                        AdReporter.reportFirstClick(TMP_AD_WRAPPER.getAdInfo());
                        GdtAdLoader.cacheAdInfo(TMP_AD_WRAPPER.getAdInfo().pkgName, TMP_AD_WRAPPER.getAdInfo());
                        clicked = true;
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onInterstitialAdClosed(String s) {
                try {
                    // The duration is computed first because both the duration report and
                    // RewardChecker.checkReward depend on it.
                    long playDuration = System.currentTimeMillis() - playStartTime;

                    AdReporter.reportClosed(TMP_AD_WRAPPER.getAdInfo());
                    AdReporter.reportPlayDuration(TMP_AD_WRAPPER.getAdInfo(), playDuration);
                    AdReporter.reportPlayEnd(TMP_AD_WRAPPER.getAdInfo());

                    // The reward is reported only when RewardChecker accepts the AdInfo and play
                    // duration, and the same result goes to onRewardVerify.
                    boolean checkReward = RewardChecker.checkReward(TMP_AD_WRAPPER.getAdInfo(), playDuration);
                    if (checkReward) {
                        AdReporter.reportReward(TMP_AD_WRAPPER.getAdInfo());
                    }
                    // Listener order is onVideoComplete, onRewardVerify, then onAdClose, so a
                    // listener sees the reward result before the close.
                    if (TMP_AD_WRAPPER.getAdInteractionListener() != null) {
                        TMP_AD_WRAPPER.getAdInteractionListener().onVideoComplete();
                        TMP_AD_WRAPPER.getAdInteractionListener().onRewardVerify(checkReward, 0, "");
                        TMP_AD_WRAPPER.getAdInteractionListener().onAdClose();
                    }
                    AdCloseHelper.closeAd(TMP_AD_WRAPPER.getAdInfo());
                    SoftKeyboardUtil.getInstance().stopCheckKeyboardStatus();
                } catch (Exception ignored) {
                }
            }
        });
        // Assigned before loadAd because the success callback reads smbInterstitialAd for the
        // ecpm.
        TMP_AD_WRAPPER.smbInterstitialAd = windNewInterstitialAd;
        windNewInterstitialAd.loadAd();
    }

    /**
     * Loads a plain splash into a SplashAdHolder, with the listener, chain, slot id, timeout and
     * auto-load flag passed in directly. It does not check sdkInitialized, it reports with
     * reportRequest instead of reportRequestStart, and on success it only notifies the listener;
     * the chain is used only after a failure.
     */
    public static void loadSplashAd(UnionAdSlot slot, final UnionSplashAd.UnionSplashAdListener listener, final SdkChain config, String slotId, long timeout, final boolean autoLoad) {
        if (slot == null) {
            if (listener != null) {
                listener.onError(60001, "请求Sigmob开屏广告错误");
            }
            if (autoLoad) {
                if (slot != null) {
                    slot.getSlotId();
                }
            } else {
                AdReporter.reportError(slot == null ? 0 : slot.getSlotId(), "smb", 60001, "");
            }
            return;
        }
        String TAG = slot.getSlotId() + " unitId:" + slot.getUnitId();

        AdReporter.reportRequest(slot, "smb");


        WindSplashAdRequest splashAdRequest = new WindSplashAdRequest(slot.getUnitId(), null, null);
        splashAdRequest.setDisableAutoHideAd(true);
        // The caller's timeout becomes the fetch delay; for example, 3000 is passed as 3000 after
        // narrowing to int.
        splashAdRequest.setFetchDelay((int) timeout);
        // This holder's windSplashAd field is what reportBiddingWin and reportBiddingLoss later
        // cast to and notify.
        final SplashAdHolder adWrapper = new SplashAdHolder("smb");
        WindSplashADListener windSplashADListener = new WindSplashADListener() {

            boolean clicked = false;

            @Override
            public void onSplashAdLoadSuccess(String placementId) {
                AdInfo adInfo = AdInfo.create(slot.getSlotId(), slot.getUnitId());
                adInfo.requestSlotId = slotId;
                try {
                    String cpm;
                    // Price parsing matches the other loaders: wf_switch "2" turns getEcpm "550"
                    // into ecpm 550 and cpm "5.50".
                    if ("2".equals(slot.getWf_switch())) {    //开启竞价功能
                        adInfo.ecpm = Integer.parseInt(adWrapper.windSplashAd.getEcpm());
                        cpm = String.format("%.2f", Float.parseFloat((adWrapper.windSplashAd.getEcpm())) / 100.0f).replace(",", ".");  //获取上报价格
                    } else {
                        cpm = slot.getCpm();
                    }
                    adInfo.cpm = cpm;
                } catch (Exception e) {
                    e.getMessage();
                }
                adInfo.wfSort = slot.getWf_sort();
                adInfo.wfSwitch = slot.getWf_switch();
                adInfo.appInfo = slot.getAppInfo();
                adInfo.webInfo = slot.getWebInfo();
                adInfo.unitId = slot.getUnitId();
                adInfo.validTime = slot.getValid_time();
                adInfo.loadDuration = System.currentTimeMillis() - slot.getStartFetchTime();
                adWrapper.setAdInfo(adInfo);

                AdReporter.reportLoadSuccess(adInfo);
                adInfo.loadDuration = 0L;
                // Success goes only to the listener, whether or not autoLoad is set.
                if (listener != null) {
                    listener.onLoad(adWrapper);
                }
                "2".equals(adInfo.wfSwitch);
            }

            @Override
            public void onSplashAdLoadFail(WindAdError error, String placementId) {
                error.getErrorCode();
                error.getMessage();
                if (autoLoad) {
                    error.getErrorCode();
                    error.getMessage();
                } else {
                    AdReporter.reportFail(slot, "smb", 60007, error.getErrorCode() + ":" + error.getMessage());
                }
                // The chain advances only when it still has entries; otherwise the listener gets
                // the SDK's error code.
                if (config != null && !config.isListEmpty()) {
                    config.onFailed("smb");
                } else if (listener != null) {
                    listener.onError(error.getErrorCode(), "请求Sigmob开屏广告失败 " + error.getMessage());
                }
            }

            @Override
            public void onSplashAdShow(String placementId) {
                AdReporter.reportShow(adWrapper.getAdInfo());
                if (adWrapper.getInteractionListener() != null) {
                    // The splash interaction callbacks get null in place of a view.
                    adWrapper.getInteractionListener().onAdShow(null);
                }
            }

            @Override
            public void onSplashAdClick(String placementId) {
                AdReporter.reportClick(adWrapper.getAdInfo());
                if (adWrapper.getInteractionListener() != null) {
                    adWrapper.getInteractionListener().onAdClick(null);
                }
                if (adWrapper.getAdInfo() != null && adWrapper.getAdInfo().app && !clicked) {
                    AdReporter.reportFirstClick(adWrapper.getAdInfo());
                    GdtAdLoader.cacheAdInfo(adWrapper.getAdInfo().pkgName, adWrapper.getAdInfo());
                    clicked = true;
                }
            }

            @Override
            public void onSplashAdShowError(WindAdError error, String placementId) {
                error.getErrorCode();
                error.getMessage();
                if (autoLoad) {
                    error.getErrorCode();
                    error.getMessage();
                } else {
                    AdReporter.reportFail(slot, "smb", 60009, error.getErrorCode() + ":" + error.getMessage());
                }
                // Show errors reach the listener through onError, the same callback as load
                // failures.
                if (listener != null) {
                    listener.onError(error.getErrorCode(), "Sigmob开屏广告展示失败 " + error.getMessage());
                }
            }

            @Override
            public void onSplashAdClose(String placementId) {
                // Close is sent to the interaction listener as onAdTimeOver.
                AdReporter.reportClose(adWrapper.getAdInfo());
                if (adWrapper.getInteractionListener() != null) {
                    adWrapper.getInteractionListener().onAdTimeOver();
                }
            }

            @Override
            public void onSplashAdSkip(String placementId) {
                AdReporter.reportSkip(adWrapper.getAdInfo());
                if (adWrapper.getInteractionListener() != null) {
                    adWrapper.getInteractionListener().onAdSkip();
                }
            }
        };

        // The holder gets its SDK object before loadAd, so the success callback can price the ad
        // from windSplashAd.getEcpm().
        adWrapper.windSplashAd = new WindSplashAD(splashAdRequest, windSplashADListener);
        adWrapper.windSplashAd.loadAd();
    }

    /**
     * Shows the splash only when the SDK reports it ready. A null or unready splash is reported as
     * not ready with a null slot and is not shown.
     */
    public static void showSplashAd(WindSplashAD splashAd, ViewGroup container) {
        if (splashAd != null && splashAd.isReady()) {
            splashAd.show(container);
        } else {
            AdReporter.reportSplashNotReady(null, "smb");
        }

    }

    /**
     * Tells Sigmob that its ad lost. Here topAd is the Sigmob holder that lost and ad is the
     * winner, the reverse of reportBiddingWin. The branch is chosen when either argument has the
     * branch type. Each branch sends the winning price in fen, the low-price loss reason and an
     * ADN_ID for the winner's source, then reports "third_bidding_loss".
     */
    public static void reportBiddingLoss(long slotId, Object ad, Object topAd) {
        try {
            if (ad instanceof UnionRewardVideoAd || topAd instanceof UnionRewardVideoAd) {
                //自己失败

                if (ad != null && ((UnionRewardVideoAd) ad).getAdInfo() != null) {
                    // If ad is a non-null ad of another type, the reward cast throws and the outer
                    // catch reports a bidding error.
                    int selfCpm = ((((UnionRewardVideoAd) ad)).getAdInfo().ecpm);
                    int lowestLossPrice = AdTool.getAdTool().getAdxManager().getLowestCpm(((((UnionRewardVideoAd) ad)).getAdInfo().slotId));
                    // The winner's cpm "1" is replaced by the lowest cpm of the winner's slot; any
                    // other string is parsed. For example, "6.8" gives 680.0, and "1" with a
                    // lowest cpm of 3 gives 300.0.
                    final double reportCpm = Double.parseDouble("1".equals(((((UnionRewardVideoAd) ad)).getAdInfo().cpm)) ? String.valueOf(lowestLossPrice) : ((((UnionRewardVideoAd) ad)).getAdInfo().cpm)) * 100;
                    BiddingReportData biddingReportData = BiddingReporter.buildLossReport("smb", (UnionRewardVideoAd) ad, (UnionRewardVideoAd) topAd);
                    double usePrice = reportCpm;
                    // A non-empty source in the loss report replaces the price and is written back
                    // to topAd. For example, a report cpm of 7.2 sends 720.0 and stores "7.2" in
                    // bidPrice.
                    if (!TextUtils.isEmpty(biddingReportData.getSource())) {
                        usePrice = biddingReportData.getReportCpm() * 100.0;
                        ((UnionRewardVideoAd) topAd).getAdInfo().bidPrice = usePrice / 100 + "";
                        ((UnionRewardVideoAd) topAd).getAdInfo().bidSource = biddingReportData.getSource();
                    }

                    final Map<String, Object> options = new HashMap<>();
                    options.put("AUCTION_PRICE", usePrice);
                    options.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode());
                    // ADN_ID is set from the winner's source: "smb" gives "1", "tt" "2", "ks" "4",
                    // "ssp" "5", and any other value "10001".
                    String smbPid = "10001";
                    if ("smb".equals(((((UnionRewardVideoAd) ad)).getAdInfo().source))) {
                        smbPid = "1";
                    } else if ("tt".equals(((((UnionRewardVideoAd) ad)).getAdInfo().source))) {
                        smbPid = "2";
                    } else if ("ks".equals(((((UnionRewardVideoAd) ad)).getAdInfo().source))) {
                        smbPid = "4";
                    } else if ("ssp".equals(((((UnionRewardVideoAd) ad)).getAdInfo().source))) {
                        smbPid = "5";
                    } else {
                        smbPid = "10001";
                    }
                    options.put("ADN_ID", smbPid);
                    // topAd must be a RewardVideoAdWrapper here. A null topAd throws on this field
                    // read, and the catch turns it into a bidding error report.
                    if (((RewardVideoAdWrapper) topAd).sigmobAd != null) {
                        ((RewardVideoAdWrapper) topAd).sigmobAd.sendLossNotificationWithInfo(options);
                    }

                    AdReporter.reportBidding("smb", slotId, ((UnionRewardVideoAd) ad).getAdInfo(), topAd, "third_bidding_loss");
                } else if (ad == null && topAd != null) {
                    // With no winner, Sigmob is told the slot's average cpm in fen with ADN_ID
                    // "10001"; for example, an average of 2.5 gives 250.0.
                    double avgCpm = AdTool.getAdTool().getAdxManager().getAvgCpm(slotId);
                    final Map<String, Object> options = new HashMap<>();
                    options.put("AUCTION_PRICE", avgCpm * 100.0);
                    options.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode());
                    options.put("ADN_ID", "10001");
                    if (((RewardVideoAdWrapper) topAd).sigmobAd != null) {
                        ((RewardVideoAdWrapper) topAd).sigmobAd.sendLossNotificationWithInfo(options);
                    }
                    AdReporter.reportBidding("smb", slotId, null, topAd, "third_bidding_loss");
                }


            } else if (ad instanceof UnionFullScreenVideoAd || topAd instanceof UnionFullScreenVideoAd) {

                // The price sent is the larger of the cached cpm and the winner's cpm, both in
                // fen, or the cached cpm alone when there is no winner info. For example, cached
                // 300.0 against a winner at "2.5" sends 300.0, while a winner at "4" sends 400.0.
                double localCpm = AdCacheChecker.getCachedCpm() * 100.0;
                double reportCpm = (ad == null || ((UnionFullScreenVideoAd) ad).getAdInfo() == null) ? localCpm : localCpm > Double.parseDouble(((((UnionFullScreenVideoAd) ad)).getAdInfo().cpm)) * 100 ? localCpm : Double.parseDouble(((((UnionFullScreenVideoAd) ad)).getAdInfo().cpm)) * 100;
                String smbPid = "10001";
                // With no winner info ADN_ID is empty; a known source maps as in the reward
                // branch, and any other source keeps "10001".
                if (ad == null || ((UnionFullScreenVideoAd) ad).getAdInfo() == null) {
                    smbPid = "";
                } else {
                    if ("smb".equals(((((UnionFullScreenVideoAd) ad)).getAdInfo().source))) {
                        smbPid = "1";
                    } else if ("tt".equals(((((UnionFullScreenVideoAd) ad)).getAdInfo().source))) {
                        smbPid = "2";
                    } else if ("ks".equals(((((UnionFullScreenVideoAd) ad)).getAdInfo().source))) {
                        smbPid = "4";
                    } else if ("ssp".equals(((((UnionFullScreenVideoAd) ad)).getAdInfo().source))) {
                        smbPid = "5";
                    }
                }

                // A zero or negative price falls back to the slot average, so Sigmob never gets 0
                // unless the average is also 0.
                final double finalPrice = reportCpm > 0 ? reportCpm : AdTool.getAdTool().getAdxManager().getAvgCpm(slotId) * 100.0;

                final Map<String, Object> options = new HashMap<>();
                options.put("AUCTION_PRICE", finalPrice);
                options.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode());
                options.put("ADN_ID", smbPid);
                // The losing SDK object is the interstitial if present, otherwise the full-screen
                // splash. A topAd that is not a FullScreenAdWrapper throws and is reported by the
                // catch.
                if (((FullScreenAdWrapper) topAd).smbInterstitialAd != null) {
                    ((FullScreenAdWrapper) topAd).smbInterstitialAd.sendLossNotificationWithInfo(options);
                } else if (((FullScreenAdWrapper) topAd).smbSplashAd != null) {
                    ((FullScreenAdWrapper) topAd).smbSplashAd.sendLossNotificationWithInfo(options);
                }
                AdInfo tmpAdinfo = null;
                if (ad != null && ((UnionFullScreenVideoAd) ad).getAdInfo() != null) {
                    tmpAdinfo = ((UnionFullScreenVideoAd) ad).getAdInfo();
                } else {
                    tmpAdinfo = new AdInfo();
                    tmpAdinfo.cpm = "" + finalPrice / 100;
                }
                AdReporter.reportBidding("smb", slotId, tmpAdinfo, topAd, "third_bidding_loss");

            } else if (ad instanceof UnionSplashAd || topAd instanceof UnionSplashAd) {
                // Same price and ADN_ID rules as the full-screen branch, but the losing object is
                // the SplashAdHolder's windSplashAd.
                double localCpm = AdCacheChecker.getCachedCpm() * 100.0;
                double reportCpm = (ad == null || ((UnionSplashAd) ad).getAdInfo() == null) ? localCpm : localCpm > Double.parseDouble(((((UnionSplashAd) ad)).getAdInfo().cpm)) * 100 ? localCpm : Double.parseDouble(((((UnionSplashAd) ad)).getAdInfo().cpm)) * 100;
                String smbPid = "10001";
                if (ad == null || ((UnionSplashAd) ad).getAdInfo() == null) {
                    smbPid = "";
                } else {
                    if ("smb".equals(((((UnionSplashAd) ad)).getAdInfo().source))) {
                        smbPid = "1";
                    } else if ("tt".equals(((((UnionSplashAd) ad)).getAdInfo().source))) {
                        smbPid = "2";
                    } else if ("ks".equals(((((UnionSplashAd) ad)).getAdInfo().source))) {
                        smbPid = "4";
                    } else if ("ssp".equals(((((UnionSplashAd) ad)).getAdInfo().source))) {
                        smbPid = "5";
                    }
                }

                final double finalPrice = reportCpm > 0 ? reportCpm : AdTool.getAdTool().getAdxManager().getAvgCpm(slotId) * 100.0;

                final Map<String, Object> options = new HashMap<>();
                options.put("AUCTION_PRICE", finalPrice);
                options.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode());
                options.put("ADN_ID", smbPid);
                if (((SplashAdHolder) topAd).windSplashAd != null) {
                    ((SplashAdHolder) topAd).windSplashAd.sendLossNotificationWithInfo(options);
                }
                // As in the full-screen branch, a missing winner is reported with a new AdInfo
                // whose cpm is finalPrice divided by 100.
                AdInfo tmpAdinfo = null;
                if (ad != null && ((UnionSplashAd) ad).getAdInfo() != null) {
                    tmpAdinfo = ((UnionSplashAd) ad).getAdInfo();
                } else {
                    tmpAdinfo = new AdInfo();
                    tmpAdinfo.cpm = "" + finalPrice / 100;
                }
                AdReporter.reportBidding("smb", slotId, tmpAdinfo, topAd, "third_bidding_loss");
            }

        } catch (Exception e) {
            e.getMessage();
            // Errors from casts, number parsing or the SDK call are reported under
            // "third_bidding_loss" rather than thrown to the caller.
            AdReporter.reportBiddingError("smb", slotId, "third_bidding_loss", e.getLocalizedMessage());
        }

    }
}
