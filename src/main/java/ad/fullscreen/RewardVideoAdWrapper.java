/*
 * Wraps one loaded reward video ad from any of several ad platforms behind the UnionRewardVideoAd
 * interface, chosen by the adPlatform string and whichever platform field is set. Callers set an
 * interaction listener, may check isValid, then call showRewardVideoAd, which on the main thread
 * caches ad info, binds a platform listener for adx, tt and ks ads, and shows the ad or reports a
 * show failure. Those listeners share this object's adInfo and write showTime, which they read
 * back for exposure reports. loadTime drives both expiry and cache age, and the getters fall back
 * to defaults when adInfo is null.
 */
package ad.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.lannevel.adx.sdk.LiquidRewardVideoAd;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.utils.PkgInstallUtils;
import com.lannevel.union.sdk.utils.UnionActivityUtils;
import com.lannevel.union.sdk.utils.UnionRewardAdCountUtils;
import com.noah.api.RewardedVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;

import java.util.HashMap;

import ad.mediation.AdRetryManager;
import ad.mediation.WaterfallAdManager;
import callback.RetryCallback;
import ad.noah.GdtAdLoader;
import ad.noah.OppoRewardHelper;
import ad.noah.SspAdLoader;
import report.AdReporter;
import retry.RetryTask;

public final class RewardVideoAdWrapper implements UnionRewardVideoAd {
    /**
     * Null until set by a constructor or setAdInfo; the getters below each supply a fallback for
     * null.
     */
    public AdInfo adInfo;
    public TTRewardVideoAd ttAd;
    public RewardVideoAD gdtAd;
    public KsRewardVideoAd ksAd;
    public LiquidRewardVideoAd adxAd;
    public RewardVideoAd sspAd;
    /**
     * Compared exactly in isValid but ignoring case in showRewardVideoAd and getId.
     */
    public String adPlatform;
    public UnionRewardVideoAd.UnionRewardAdInteractionListener interactionListener;
    public com.heytap.msp.mobad.api.ad.RewardVideoAd opAd;
    /**
     * Written by the tt and ks listeners when playback starts; 0 until then.
     */
    public long showTime = 0;
    /**
     * Set by each constructor; isValid measures expiry and getCacheTime measures age from this
     * moment.
     */
    public long loadTime = 0;
    /**
     * Bound to the main looper so the posted show work runs on the UI thread whatever thread calls
     * showRewardVideoAd.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public RewardedVideoAd noahAd;
    public WindRewardVideoAd sigmobAd;

    /**
     * Platform-only constructor: the platform ad field and adInfo are left for the caller to
     * assign afterwards.
     */
    public RewardVideoAdWrapper(String adPlatform) {
        loadTime = System.currentTimeMillis();
        this.adPlatform = adPlatform;
        this.adInfo = null;
    }

    public RewardVideoAdWrapper(LiquidRewardVideoAd adxAd, AdInfo adInfo) {
        loadTime = System.currentTimeMillis();
        adPlatform = "adx";
        this.adxAd = adxAd;
        this.adInfo = adInfo;
    }

    public RewardVideoAdWrapper(TTRewardVideoAd ttAd, AdInfo adInfo) {
        loadTime = System.currentTimeMillis();
        adPlatform = "tt";
        this.ttAd = ttAd;
        this.adInfo = adInfo;
    }

    public RewardVideoAdWrapper(KsRewardVideoAd ksAd, AdInfo adInfo) {
        loadTime = System.currentTimeMillis();
        adPlatform = "ks";
        this.ksAd = ksAd;
        this.adInfo = adInfo;
    }

    /**
     * Does nothing for a null ad; interaction type 4 also gets a download listener.
     */
    private void bindTtAd(TTRewardVideoAd rewardVideoAd, UnionRewardVideoAd.UnionRewardAdInteractionListener adInteractionListener) {
        if (rewardVideoAd != null) {
            rewardVideoAd.setRewardAdInteractionListener(new TtRewardListener(this, adInteractionListener));
            if (rewardVideoAd.getInteractionType() == 4) {
                rewardVideoAd.setDownloadListener(new TtDownloadListener(this));
            }
        }
    }

    private void bindKsAd(KsRewardVideoAd rewardVideoAd, UnionRewardVideoAd.UnionRewardAdInteractionListener adInteractionListener) {
        // A ks ad that is no longer enabled gets no listeners here, though showRewardVideoAd still
        // calls its show.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
            final AdRetryManager adRetryManager = AdRetryManager.getInstance(AdUnionTool.getAdTool().getContext());
            RetryCallback retryCallback = new KsRetryCallback(this);
            Context context = adRetryManager.context;
            // The retry task is registered only when the retry manager holds a context, and a
            // failure to register is caught so the interaction listener below is still set.
            if (context != null) {
                try {
                    rewardVideoAd.setRewardAdRetryTaskCallback(new RetryTask(context, retryCallback));
                } catch (Exception e) {
                    new StringBuilder("设置二次激励任务监听器失败: ").append(e.getMessage());
                }
            }
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardListener(this, adInteractionListener));
        }
    }

    private void bindAdxAd(LiquidRewardVideoAd rewardVideoAd, UnionRewardVideoAd.UnionRewardAdInteractionListener adInteractionListener) {
        rewardVideoAd.setInteractionListener(new AdxRewardListener(this, adInteractionListener));
    }

    @Override
    public void setUnionRewardAdInteractionListener(UnionRewardVideoAd.UnionRewardAdInteractionListener adInteractionListener) {
        // Only stored: it is bound to the platform ad inside the posted show task, so it must be
        // set before that task runs.
        this.interactionListener = adInteractionListener;
    }

    @Override
    public boolean isValid() {
        // Expiry window is adInfo.validTime ms when positive, else 600000 ms (10 minutes); e.g.
        // with no validTime an ad loaded 9 minutes ago passes this check and one loaded 10 minutes
        // ago fails.
        long duration = adInfo != null && adInfo.validTime > 0 ? adInfo.validTime : 600000L;

        if (System.currentTimeMillis() - loadTime >= duration) {
            return false;
        }

        // Past expiry, the platform's own readiness decides for op, gdt, noah, smb, ks and ssp;
        // adx and tt ads, or a platform whose ad object is null, count as valid.
        if ("op".equals(adPlatform) && opAd != null) {
            return opAd.isReady();
        }

        if ("gdt".equals(adPlatform) && gdtAd != null) {
            return gdtAd.isValid();
        }

        if ("noah".equals(adPlatform) && noahAd != null) {
            return noahAd.isValid();
        }

        if ("smb".equals(adPlatform) && sigmobAd != null) {
            return sigmobAd.isReady();
        }

        if ("ks".equals(adPlatform) && ksAd != null) {
            return ksAd.isAdEnable();
        }

        if ("ssp".equals(adPlatform) && sspAd != null) {
            return sspAd.isReady();
        }
        return true;
    }

    @Override
    public void showRewardVideoAd(final Activity activity) {
        // Runs on the caller's thread, before the show work is posted.
        UnionActivityUtils.getInstance().setCurrentNotAdActivity(activity);
        handler.post(new Runnable() {
            @Override
            public void run() {
                boolean secondReward = false;
                if (adInfo != null) {
                    // Cache age is captured in whole seconds at show time, and verifyFirst becomes
                    // the second-reward flag passed to adx ads only.
                    adInfo.cacheTime = getCacheTime();
                    secondReward = adInfo.verifyFirst;
                    PkgInstallUtils.cacheAdInfoList(adInfo.pkgName, adInfo);
                }

                // Counted on every show attempt, including those that end in a show-failure
                // report.
                UnionRewardAdCountUtils.addRewardAdCount();

                // ctest ads are shown through the adx object as well.
                if (("adx".equalsIgnoreCase(adPlatform) || "ctest".equalsIgnoreCase(adPlatform)) && adxAd != null) {
                    // adx, tt and ks are the only platforms bound here, each right before its show
                    // call, so they pick up the listener set by then.
                    bindAdxAd(adxAd, interactionListener);
                    adxAd.showRewardVideoAd(activity, secondReward);
                } else if ("tt".equalsIgnoreCase(adPlatform) && ttAd != null) {
                    bindTtAd(ttAd, interactionListener);
                    ttAd.showRewardVideoAd(activity);
                    // The tt ad is dropped after one show, so a second call finds ttAd null and
                    // ends in the final show-failure report.
                    ttAd = null;
                } else if ("gdt".equalsIgnoreCase(adPlatform) && gdtAd != null) {
                    GdtAdLoader.showRewardVideo(gdtAd, adInfo);
                } else if ("ssp".equalsIgnoreCase(adPlatform)) {
                    SspAdLoader.showRewardVideo(sspAd, adInfo);
                } else if ("ks".equalsIgnoreCase(adPlatform) && ksAd != null) {
                    bindKsAd(ksAd, interactionListener);
                    ksAd.showRewardVideoAd(activity, null);
                } else if ("op".equalsIgnoreCase(adPlatform) && opAd != null) {
                    OppoRewardHelper.showRewardAd(opAd);
                } else if ("noah".equalsIgnoreCase(adPlatform) && noahAd != null) {
                    RewardedVideoAd ad = noahAd;
                    // A noah ad that is no longer valid is reported as a show failure instead of
                    // shown.
                    if (ad != null && ad.isValid()) {
                        ad.show();
                        return;
                    }
                    AdReporter.reportShowFail(adInfo, "noah");
                    return;
                } else if ("smb".equalsIgnoreCase(adPlatform) && adInfo != null && sigmobAd != null) {
                    WindRewardVideoAd ad = sigmobAd;

                    try {
                        if (ad != null && ad.isReady()) {
                            // Sigmob show options carry the scene id as a string and a fixed scene
                            // description.
                            HashMap<String, String> options = new HashMap<>();
                            options.put("scene_id", String.valueOf(adInfo.sceneId));
                            options.put("scene_desc", "看视频奖励");
                            ad.show(options);
                            return;
                        }
                        String posId = adInfo.id;
                        AdReporter.reportShowFail(adInfo, "smb");
                    } catch (Exception e) {
                        AdReporter.reportShowFail(adInfo, "smb");
                        e.getMessage();
                        e.printStackTrace();
                    }
                } else {
                    // Reached when adPlatform matches no branch or the branch's required ad
                    // object, or for smb adInfo, is null.
                    AdReporter.reportShowFail(adInfo, adPlatform);
                }
            }
        });
    }

    @Override
    public UnionRewardVideoAd.UnionRewardAdInteractionListener getAdInteractionListener() {
        return interactionListener;
    }

    @Override
    public AdInfo getAdInfo() {
        return adInfo;
    }

    @Override
    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public String getCacheTime() {
        // Whole seconds since load as a string, e.g. loaded 65400 ms ago gives "65".
        return "" + (System.currentTimeMillis() - loadTime) / 1000L;
    }

    @Override
    public String getCpm() {
        // Falls back to "0" only when adInfo is null; adx and ctest sources use adxCpm in place of
        // cpm.
        String cpm = "0";
        if (adInfo != null) {
            cpm = adInfo.cpm;
        }
        // 内联 adx 广告获取 adxCpm
        if (adInfo != null && ("adx".equals(adInfo.source) || "ctest".equals(adInfo.source))) {
            cpm = adInfo.adxCpm;
        }
        return cpm;
    }

    @Override
    public String getWfSort() {
        if (adInfo == null) {
            return "";
        }
        return adInfo.wfSort;
    }

    @Override
    public String getId() {
        String adId = "";

        // adx ads report the SDK ad's own id; other cases use adInfo.id, or empty when adInfo is
        // null.
        if ("adx".equalsIgnoreCase(adPlatform) && adxAd != null) {
            adId = adxAd.getId();
        } else if (adInfo != null) {
            adId = adInfo.id;
        }

        return adId;
    }

    @Override
    public String source() {
        return adInfo != null ? adInfo.source : null;
    }

    @Override
    public boolean isApp() {
        // With no adInfo the ad is treated as an app ad.
        return adInfo != null ? adInfo.app : true;
    }

    @Override
    public String getPkgName() {
        // Package and app name are exposed only when PkgInstallUtils matches the package to the
        // ad's source; otherwise null.
        return adInfo != null && PkgInstallUtils.isMatchPkgName(adInfo.pkgName, adInfo.source) ? adInfo.pkgName : null;
    }

    @Override
    public String getAppName() {
        return adInfo != null && PkgInstallUtils.isMatchPkgName(adInfo.pkgName, adInfo.source) ? adInfo.appName : null;
    }

    @Override
    public int getProType() {
        return adInfo != null ? adInfo.proType : -1;
    }

    @Override
    public String getAct() {
        return adInfo != null ? adInfo.act : null;
    }

    @Override
    public boolean isClose() {
        // Closed only when adInfo.close is exactly "1".
        return adInfo != null ? "1".equals(adInfo.close) : false;
    }

    @Override
    public int getAdIndex() {
        // 1 before the feed dialog has been shown and 2 after; the platform listeners pass the
        // same value in onRewardVerify.
        return WaterfallAdManager.feedDialogShown ? 2 : 1;
    }
}
