/*
 * Wraps one loaded ad from any of several ad networks behind the UnionFullScreenVideoAd interface.
 * Each wrapper holds a source tag ("tt", "ks", "gdt", "ssp" or "smb"), the AdInfo that describes
 * the ad, and whichever network ad field is populated. Only the five typed constructors fill a
 * network field; the remaining network fields are public and are assigned nowhere in this class.
 * isValid first checks the cached age against adInfo.validTime, then asks the populated network
 * object that matches the source whether it is still ready. showFullScreenVideoAd posts to the
 * main thread and dispatches on the source and the populated field. Full-screen videos get
 * reporting listeners through bindTtFullScreenAd or bindKsFullScreenAd, interstitials go to loader
 * helpers, and feed and splash ads are shown in FeedDialogUtils dialogs.
 */
package ad.fullscreen;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.SplashAd;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.hz.Ak;
import com.lannevel.union.sdk.kuaishou.KsAdAdapter;
import com.lannevel.union.sdk.ui.FeedDialogUtils;
import com.lannevel.union.sdk.utils.PkgInstallUtils;
import com.lannevel.union.sdk.utils.SoftKeyboardUtil;
import com.lannevel.union.sdk.utils.UnionActivityUtils;
import com.lannevel.union.sdk.utils.UnionRewardAdCountUtils;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.splash.SplashAD;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;

import ad.noah.GdtAdLoader;
import ad.noah.SspAdLoader;
import ad.noah.TtAdLoader;
import ad.mediation.AdCloseHelper;
import ad.mediation.RewardChecker;
import report.AdReporter;

import java.util.HashMap;

/**
 * Fullscreen ad wrapper
 */
public final class FullScreenAdWrapper implements UnionFullScreenVideoAd {
    /**
     * Set only by the TTNativeExpressAd constructor. It is shown through
     * FeedDialogUtils.showFeedDialog and is one of the three objects released by destroyAds.
     */
    public TTNativeExpressAd ttExpressAd;
    public KsFeedAd ksFeedAd;
    public ExpressResponse sspExpressResponse;
    public NativeExpressADView gdtExpressView;
    public KsFullScreenVideoAd ksFullScreenAd;
    public TTFullScreenVideoAd ttFullScreenAd;
    /**
     * isValid compares this tag case-sensitively, while showFullScreenVideoAd ignores case. A tag
     * such as "SSP" is therefore still shown, but it skips every per-network readiness check in
     * isValid.
     */
    public String source;
    public AdInfo adInfo;
    /**
     * This is static, so every wrapper shares it. The two TT constructors reset it to 0. The TT
     * full-screen click callback increments it only while isVivoEnable() is true, and it finishes
     * the current activity once the count reaches 2.
     */
    public static int vivoClickCount;
    public SplashAD gdtSplashAd;
    public SplashAd sspSplashAd;
    public boolean pendingFlag;
    public CSJSplashAd ttSplashAd;
    public KsSplashScreenAd ksSplashAd;
    public UnifiedInterstitialAD gdtInterstitialAd;
    public ExpressInterstitialAd sspInterstitialAd;
    public WindNewInterstitialAd smbInterstitialAd;
    /**
     * Handed to the bind methods and to the dialog helpers at show time. It may be null, and the
     * callbacks in this class check it before forwarding.
     */
    public UnionFullScreenAdInteractionListener interactionListener;
    /**
     * Set by the show callbacks. Until one fires it stays 0, and a close with no prior show
     * counts no play time.
     */
    public long showTime = 0;
    // 记录广告创建（缓存）时间
    public long createTime = 0;
    public FeedDialogUtils.AdRenderListener renderListener;

    /**
     * Bound to the main looper when the wrapper is constructed. showFullScreenVideoAd posts
     * through it, so the SDK show calls and dialogs run on the UI thread whichever thread calls
     * show.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Incremented by TtDislikeCallback. The feed dialog is dismissed on the first selection.
     */
    public int dislikeCount = 0;
    /**
     * Checked with isReady() in isValid and shown through showSplashFullDialog. It is the only
     * splash object that destroyAds releases.
     */
    public WindSplashAD smbSplashAd;

    @Override
    public String source() {
        return source;
    }

    /**
     * Each typed constructor stamps createTime and fixes source to the tag for its ad type.
     * createTime drives both getCacheTime and the expiry test in isValid.
     */
    public FullScreenAdWrapper(KsFullScreenVideoAd ad, AdInfo adInfo) {
        createTime = System.currentTimeMillis();
        source = "ks";
        ksFullScreenAd = ad;
        this.adInfo = adInfo;
    }

    public FullScreenAdWrapper(KsFeedAd ad, AdInfo adInfo) {
        createTime = System.currentTimeMillis();
        source = "ks";
        ksFeedAd = ad;
        this.adInfo = adInfo;
    }

    /**
     * The TT constructors also reset the static vivoClickCount, so creating any new TT wrapper
     * restarts the click count for all wrappers.
     */
    public FullScreenAdWrapper(TTNativeExpressAd ad, AdInfo adInfo) {
        createTime = System.currentTimeMillis();
        source = "tt";
        ttExpressAd = ad;
        this.adInfo = adInfo;
        vivoClickCount = 0;
    }

    public FullScreenAdWrapper(TTFullScreenVideoAd ad, AdInfo adInfo) {
        createTime = System.currentTimeMillis();
        source = "tt";
        ttFullScreenAd = ad;
        this.adInfo = adInfo;
        vivoClickCount = 0;
    }

    public FullScreenAdWrapper(ExpressResponse ad, AdInfo adInfo) {
        createTime = System.currentTimeMillis();
        source = "ssp";
        sspExpressResponse = ad;
        this.adInfo = adInfo;
    }

    /**
     * Leaves every network field null. Until a matching field is assigned, isValid checks only age
     * and showFullScreenVideoAd ends in reportFail. A null info leaves adInfo null.
     */
    public FullScreenAdWrapper(final AdInfo info, final String source) {
        createTime = System.currentTimeMillis();
        this.source = source;
        if (info != null) {
            this.adInfo = info;
        }
    }

    /**
     * These getters fall back to neutral values when adInfo is null: "" for wfSort and id, null
     * for act, and "0" for cpm.
     */
    @Override
    public String getWfSort() {
        return adInfo == null ? "" : adInfo.wfSort;
    }

    @Override
    public String getId() {
        return adInfo != null ? adInfo.id : "";
    }

    @Override
    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public AdInfo getAdInfo() {
        return adInfo;
    }

    @Override
    public UnionFullScreenAdInteractionListener getAdInteractionListener() {
        return interactionListener;
    }

    /**
     * Returns the package name only when PkgInstallUtils.isMatchPkgName accepts it for the ad's
     * source, and otherwise null, the same as when there is no AdInfo. getAppName applies the same
     * test, so the two getters return null together.
     */
    @Override
    public String getPkgName() {
        return adInfo != null &&
                PkgInstallUtils.isMatchPkgName(adInfo.pkgName, adInfo.source)
                ? adInfo.pkgName : null;
    }

    @Override
    public String getAppName() {
        return adInfo != null &&
                PkgInstallUtils.isMatchPkgName(adInfo.pkgName, adInfo.source)
                ? adInfo.appName : null;
    }

    @Override
    public String getAct() {
        return adInfo != null ? adInfo.act : null;
    }

    @Override
    public String getCpm() {
        return adInfo == null ? "0" : adInfo.cpm;
    }

    @Override
    public String getCacheTime() {
        // 返回广告被缓存的时长（秒）
        long cacheDurationMs = System.currentTimeMillis() - createTime;
        // Integer division truncates, so an age of 59999 ms gives "59". The resulting decimal
        // string is written into adInfo.cacheTime at show time.
        long cacheDurationSec = cacheDurationMs / 1000;
        return cacheDurationSec + "";
    }

    @Override
    public void setUnionFullScreenAdInteractionListener(UnionFullScreenAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    /**
     * Returns false at the first failed check: age comes first, then each network object that is
     * non-null and matches the source. A source with no checks of its own, such as "tt", stays
     * valid until it expires.
     */
    @Override
    public boolean isValid() {
        // 使用后台下发的有效时长判断广告是否有效，默认10分钟
        long maxValidTime = adInfo != null && adInfo.validTime > 0 ? adInfo.validTime : 10 * 60 * 1000;
        // The boundary counts as expired. Under the default, an ad exactly 600000 ms old is
        // invalid. A validTime of 0 or below falls back to the default.
        if (System.currentTimeMillis() - createTime >= maxValidTime) {
            return false;
        }
        // Several checks can apply to one source. For example, a gdt wrapper holding both an
        // express view and a splash ad must pass both checks.
        if ("ssp".equals(source) && sspExpressResponse != null) {
            if (!sspExpressResponse.isAdAvailable()) {
                return false;
            }
        }
        if ("gdt".equals(source) && gdtExpressView != null) {
            if (!gdtExpressView.isValid()) {
                return false;
            }
        }
        if ("gdt".equals(source) && gdtSplashAd != null) {
            if (!gdtSplashAd.isValid()) {
                return false;
            }
        }
        if ("smb".equals(source) && smbSplashAd != null) {
            if (!smbSplashAd.isReady()) {
                return false;
            }
        }
        if ("ssp".equals(source) && sspSplashAd != null) {
            if (!sspSplashAd.isReady()) {
                return false;
            }
        }
        if ("ks".equals(source) && ksSplashAd != null) {
            if (!ksSplashAd.isAdEnable()) {
                return false;
            }
        }
        if ("ks".equals(source) && ksFullScreenAd != null) {
            if (!ksFullScreenAd.isAdEnable()) {
                return false;
            }
        }
        if ("gdt".equals(source) && gdtInterstitialAd != null) {
            if (!gdtInterstitialAd.isValid()) {
                return false;
            }
        }
        if ("ssp".equals(source) && sspInterstitialAd != null) {
            if (!sspInterstitialAd.isReady()) {
                return false;
            }
        }
        if ("smb".equals(source) && smbInterstitialAd != null) {
            if (!smbInterstitialAd.isReady()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 绑定TT全屏广告互动监听
     */
    public static void bindTtFullScreenAd(FullScreenAdWrapper wrapper,
                                          TTFullScreenVideoAd fullScreenAd,
                                          UnionFullScreenAdInteractionListener interactionListener) {
        // A null ad is ignored. The listener forwards each SDK event to AdReporter and then to
        // interactionListener. The close path measures play time from wrapper.showTime, which
        // onAdShow sets.
        if (fullScreenAd != null) {
            fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                // 标记是否已跳过
                private boolean skipped;

                // Sets the showTime that onAdClose later subtracts from the clock. It also starts
                // the keyboard status check that onAdClose stops.
                @Override
                public void onAdShow() {
                    AdReporter.reportShow(wrapper.getAdInfo());
                    // 设置广告开始显示时间
                    wrapper.showTime = System.currentTimeMillis();
                    if (interactionListener != null) {
                        interactionListener.onAdShow();
                    }
                    SoftKeyboardUtil.getInstance().startCheckKeyboardStatus();
                    if (wrapper.getAdInfo() != null) {
                        Ak.c(wrapper.getAdInfo().pkgName);
                    }
                }

                @Override
                public void onAdVideoBarClick() {
                    // 广告点击事件上报
                    AdReporter.reportClick(wrapper.getAdInfo());
                    if (interactionListener != null) {
                        interactionListener.onAdVideoBarClick();
                    }
                    // Clicks are counted only while isVivoEnable() is true. The second click,
                    // taking the count from 1 to 2, finishes the activity that UnionActivityUtils
                    // reports as current.
                    if (AdTool.getAdTool().getAdxManager().isVivoEnable()) {
                        vivoClickCount++;
                        if (vivoClickCount >= 2) {
                            UnionActivityUtils.getInstance().getCurrentActivity().finish();
                        }
                    }
                }

                @Override
                public void onAdClose() {
                    // Example: an ad shown at t=1000 and closed at t=31000 gives a playDuration of
                    // 30000. That value is reported and then passed to RewardChecker. A close with
                    // no prior show gives 0. Exceptions are swallowed, so a failing step never
                    // reaches the SDK, but every step after it is skipped.
                    try {
                        // 广告关闭后，计算广告播放时长，并上报关闭、奖励及时长信息
                        long playDuration = wrapper.showTime > 0 ? System.currentTimeMillis() - wrapper.showTime : 0;
                        AdReporter.reportPlayDuration(wrapper.getAdInfo(), playDuration);
                        AdReporter.reportClose(wrapper.getAdInfo());
                        boolean isVerify = RewardChecker.checkReward(wrapper.getAdInfo(), playDuration);
                        if (isVerify) {
                            AdReporter.reportReward(wrapper.getAdInfo());
                        }
                        // onRewardVerify always comes before onAdClose. It carries false when
                        // RewardChecker rejects the play, with an amount of 0 and an empty name.
                        if (interactionListener != null) {
                            interactionListener.onRewardVerify(isVerify, 0, "");
                            interactionListener.onAdClose();
                        }
                        // 调用广告关闭 Helper 方法
                        AdCloseHelper.closeAd(wrapper.getAdInfo());
                        SoftKeyboardUtil.getInstance().stopCheckKeyboardStatus();
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onVideoComplete() {
                    // 视频播放完成上报
                    AdReporter.reportVideoComplete(wrapper.getAdInfo());
                    if (interactionListener != null) {
                        interactionListener.onVideoComplete();
                    }
                    // Finishing the video ends the current activity only when isVivoEnable() and
                    // isClose() are both true.
                    if (AdTool.getAdTool().getAdxManager().isVivoEnable()) {
                        if (AdTool.getAdTool().getAdxManager().isClose()) {
                            UnionActivityUtils.getInstance().getCurrentActivity().finish();
                        }
                    }
                }

                @Override
                public void onSkippedVideo() {
                    // 跳过视频上报
                    AdReporter.reportSkip(wrapper.getAdInfo());
                    skipped = true;
                    if (interactionListener != null) {
                        interactionListener.onSkippedVideo();
                    }
                    // While isVivoEnable() is true, a skip finishes the current activity with no
                    // further condition.
                    if (AdTool.getAdTool().getAdxManager().isVivoEnable()) {
                        UnionActivityUtils.getInstance().getCurrentActivity().finish();
                    }
                }
            });

            // The download listener is attached only to download-type ads. Each bind call creates
            // a fresh listener, so its flags limit the start and finish reports to one each per
            // bind.
            if (fullScreenAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                fullScreenAd.setDownloadListener(new TTAppDownloadListener() {
                    private boolean activeReported;
                    private boolean finishReported;

                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // 下载开始时上报一次
                        if (!activeReported) {
                            AdReporter.reportDownloadStart(wrapper.getAdInfo());
                            activeReported = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        // 下载完成时上报一次
                        if (!finishReported) {
                            AdReporter.reportDownloadFinish(wrapper.getAdInfo());
                            // After a finished download, the package is marked as downloaded in
                            // PkgInstallUtils and the AdInfo is stored in TtAdLoader under it.
                            // With no AdInfo both steps are skipped, but the finish report is
                            // still sent and the flag is still set.
                            if (wrapper.getAdInfo() != null) {
                                final String pkgName = wrapper.getAdInfo().pkgName;
                                PkgInstallUtils.cacheDownloadInfo(pkgName, true);
                                TtAdLoader.cacheAdInfo(pkgName, wrapper.getAdInfo());
                            }
                            finishReported = true;
                        }
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }
                });
            }
        }
    }

    /**
     * Binds only when the ad still reports isAdEnable(). showFullScreenVideoAd calls show
     * afterwards either way, so a disabled ad is shown with no listener attached.
     */
    public static void bindKsFullScreenAd(FullScreenAdWrapper wrapper,
                                          KsFullScreenVideoAd fullScreenAd,
                                          UnionFullScreenAdInteractionListener interactionListener) {
        if (fullScreenAd != null && fullScreenAd.isAdEnable()) {
            fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                // 标记是否已跳过
                private boolean skipped;
                // Ensures the download-start report and the KsAdAdapter registration happen at
                // most once per bound listener, however many clicks follow.
                private boolean clickReported;

                @Override
                public void onAdClicked() {
                    AdReporter.reportClick(wrapper.getAdInfo());
                    if (interactionListener != null) {
                        interactionListener.onAdVideoBarClick();
                    }
                    // For app ads, the first click also reports a download start and registers the
                    // AdInfo with KsAdAdapter under its package name.
                    if (wrapper.getAdInfo().app && !clickReported) {
                        AdReporter.reportDownloadStart(wrapper.getAdInfo());
                        KsAdAdapter.putAdInfo(wrapper.getAdInfo().pkgName, wrapper.getAdInfo());
                        clickReported = true;
                    }
                }

                @Override
                public void onPageDismiss() {
                    // Follows the same close sequence as the TT onAdClose. Play time is measured
                    // from the showTime set in onVideoPlayStart.
                    try {
                        // 广告页面关闭时，计算播放时长并上报关闭、奖励、时长信息
                        long playDuration = wrapper.showTime > 0 ? System.currentTimeMillis() - wrapper.showTime : 0;
                        AdReporter.reportPlayDuration(wrapper.getAdInfo(), playDuration);
                        AdReporter.reportClose(wrapper.getAdInfo());
                        boolean isVerify = RewardChecker.checkReward(wrapper.getAdInfo(), playDuration);
                        if (isVerify) {
                            AdReporter.reportReward(wrapper.getAdInfo());
                        }
                        if (interactionListener != null) {
                            interactionListener.onRewardVerify(isVerify, 0, "");
                            interactionListener.onAdClose();
                        }
                        // 调用广告关闭 Helper 方法
                        AdCloseHelper.closeAd(wrapper.getAdInfo());
                        SoftKeyboardUtil.getInstance().stopCheckKeyboardStatus();
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onVideoPlayError(int what, int extra) {
                    // Reported with the fixed code 60009. The SDK's what and extra values are
                    // joined as "what:extra", so 1 and -5 become "1:-5".
                    AdReporter.reportError(wrapper.getAdInfo().sceneId, "ks", 60009, what + ":" + extra);
                    if (interactionListener != null) {
                        interactionListener.onVideoError();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    AdReporter.reportVideoComplete(wrapper.getAdInfo());
                    if (interactionListener != null) {
                        interactionListener.onVideoComplete();
                    }
                    // Ends the current activity only when isVivoEnable() and isClose() are both
                    // true.
                    if (AdTool.getAdTool().getAdxManager().isVivoEnable()
                            && AdTool.getAdTool().getAdxManager().isClose()) {
                        UnionActivityUtils.getInstance().getCurrentActivity().finish();
                    }
                }

                // Playback start serves as the show event for this network: it reports the show,
                // sets showTime and starts the keyboard check.
                @Override
                public void onVideoPlayStart() {
                    AdReporter.reportShow(wrapper.getAdInfo());
                    // 设置广告开始显示时间
                    wrapper.showTime = System.currentTimeMillis();
                    if (interactionListener != null) {
                        interactionListener.onAdShow();
                    }
                    SoftKeyboardUtil.getInstance().startCheckKeyboardStatus();
                    if (wrapper.getAdInfo() != null) {
                        Ak.c(wrapper.getAdInfo().pkgName);
                    }
                }

                @Override
                public void onSkippedVideo() {
                    // 跳过视频上报
                    AdReporter.reportSkip(wrapper.getAdInfo());
                    skipped = true;
                    if (interactionListener != null) {
                        interactionListener.onSkippedVideo();
                    }
                    // While isVivoEnable() is true, a skip finishes the current activity with no
                    // further condition.
                    if (AdTool.getAdTool().getAdxManager().isVivoEnable()) {
                        UnionActivityUtils.getInstance().getCurrentActivity().finish();
                    }
                }
            });
        }
    }

    /**
     * Video and interstitial fields are tried before feed and splash fields. A wrapper holding
     * both a full-screen ad and a feed ad for one source therefore shows the full-screen ad. The
     * reward count is incremented before dispatch, even when dispatch ends in reportFail.
     */
    @Override
    public void showFullScreenVideoAd(final Activity activity) {
        // 统一回到主线程显示广告
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The cache age in seconds is captured at the moment of showing. The AdInfo is
                // then cached under its package name.
                if (getAdInfo() != null) {
                    getAdInfo().cacheTime = getCacheTime();
                    PkgInstallUtils.cacheAdInfoList(getAdInfo().pkgName, getAdInfo());
                }
                // 统计激励广告展示数量
                UnionRewardAdCountUtils.addRewardAdCount();
                if ("tt".equalsIgnoreCase(source) &&
                        ttFullScreenAd != null) { // tt 穿山甲
                    // The listener is bound right before showing, so the show, click, skip and
                    // close events of this play are reported.
                    bindTtFullScreenAd(FullScreenAdWrapper.this, ttFullScreenAd, interactionListener);
                    ttFullScreenAd.showFullScreenVideoAd(activity);
                } else if ("gdt".equalsIgnoreCase(source) &&
                        gdtInterstitialAd != null) { // gdt 优量汇
                    // No listener is bound here; showing and any reporting are left to
                    // GdtAdLoader, and the ssp branch likewise leaves them to SspAdLoader.
                    GdtAdLoader.showInterstitial(gdtInterstitialAd, activity);
                } else if ("ks".equalsIgnoreCase(source) &&
                        ksFullScreenAd != null) { // ks 快手
                    bindKsFullScreenAd(FullScreenAdWrapper.this, ksFullScreenAd, interactionListener);
                    ksFullScreenAd.showFullScreenVideoAd(activity, null);
                } else if ("ssp".equalsIgnoreCase(source) &&
                        sspInterstitialAd != null) {
                    SspAdLoader.showInterstitial(sspInterstitialAd, getAdInfo(), activity);
                } else if ("smb".equalsIgnoreCase(source) &&
                        getAdInfo() != null && smbInterstitialAd != null) {
                    // The smb ad is shown only if isReady() is still true when the posted task
                    // runs. Otherwise, or if show throws, a failure is reported for "smb" and
                    // nothing is shown.
                    final WindNewInterstitialAd  windNewInterstitialAd = smbInterstitialAd;
                    final AdInfo adInfo = getAdInfo();
                    try {
                        if (windNewInterstitialAd != null && windNewInterstitialAd.isReady()) {
                            // The show options carry the scene id as a string and a fixed scene
                            // description.
                            HashMap<String, String> options = new HashMap<>();
                            options.put("scene_id", String.valueOf(adInfo.sceneId));
                            options.put("scene_desc", "全屏");
                            windNewInterstitialAd.show(options);
                        } else {
                            String token = adInfo.id;
                            AdReporter.reportFail(adInfo, "smb");
                        }
                    } catch (Exception ex) {
                        AdReporter.reportFail(adInfo, "smb");
                        ex.getMessage();
                        ex.printStackTrace();
                    }
                } else if ("tt".equalsIgnoreCase(source) &&
                        ttExpressAd != null) { // tt 穿山甲
                    // Feed ads from every network go through the same dialog helper. The helper
                    // receives the whole wrapper rather than the individual ad object.
                    FeedDialogUtils.showFeedDialog(activity, FullScreenAdWrapper.this, interactionListener);
                } else if ("gdt".equalsIgnoreCase(source) &&
                        gdtExpressView != null) { // gdt 优量汇
                    FeedDialogUtils.showFeedDialog(activity, FullScreenAdWrapper.this, interactionListener);
                } else if ("ks".equalsIgnoreCase(source) && ksFeedAd != null) { // ks 快手
                    FeedDialogUtils.showFeedDialog(activity, FullScreenAdWrapper.this, interactionListener);
                } else if ("ssp".equalsIgnoreCase(source) && sspExpressResponse != null) {
                    FeedDialogUtils.showFeedDialog(activity, FullScreenAdWrapper.this, interactionListener);
                } else if ("tt".equalsIgnoreCase(source) && ttSplashAd != null) { // tt 穿山甲
                    // Splash ads from all five networks are shown through showSplashFullDialog
                    // with this wrapper.
                    FeedDialogUtils.showSplashFullDialog(activity, FullScreenAdWrapper.this, interactionListener);
                } else if ("gdt".equalsIgnoreCase(source) && gdtSplashAd != null) { // gdt 优量汇
                    FeedDialogUtils.showSplashFullDialog(activity, FullScreenAdWrapper.this, interactionListener);
                } else if ("ks".equalsIgnoreCase(source) && ksSplashAd != null) { // ks 快手
                    FeedDialogUtils.showSplashFullDialog(activity, FullScreenAdWrapper.this, interactionListener);
                } else if ("ssp".equalsIgnoreCase(source) && sspSplashAd != null) {
                    FeedDialogUtils.showSplashFullDialog(activity, FullScreenAdWrapper.this, interactionListener);
                } else if ("smb".equalsIgnoreCase(source) && smbSplashAd != null) {
                    FeedDialogUtils.showSplashFullDialog(activity, FullScreenAdWrapper.this, interactionListener);
                } else {
                    // Reached when the source matches no branch or the matching field is null.
                    // getAdInfo() may be null here.
                    AdReporter.reportFail(getAdInfo(), source);
                }
            }
        });
    }

    @Override
    public boolean isClose() {
        AdInfo info = adInfo;
        // Only a close value of exactly "1" counts. A missing AdInfo gives false.
        return info != null ? "1".equals(info.close) : false;
    }

    /**
     * Defaults to true when there is no AdInfo, the opposite of isClose's default.
     */
    @Override
    public boolean isApp() {
        return adInfo != null ? adInfo.app : true;
    }

    /**
     * Calls destroy on the TT express ad, the gdt express view and the smb splash ad when each is
     * present. No other field is touched, and these references stay set afterwards.
     */
    public void destroyAds() {
        if (ttExpressAd != null) {
            ttExpressAd.destroy();
        }
        if (gdtExpressView != null) {
            gdtExpressView.destroy();
        }
        if (smbSplashAd != null) {
            smbSplashAd.destroy();
        }
    }
}
