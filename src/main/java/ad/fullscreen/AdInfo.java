package ad.fullscreen;

import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.noah.api.NativeAd;
import com.noah.api.RewardedVideoAd;
import com.noah.api.SplashAd;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;

import java.util.UUID;

/**
 * Everything known about one loaded ad: where it was requested (slot and network unit), its price,
 * its place in the waterfall, its cache state and the few material fields the reports and views
 * read. The loaders fill it from the slot after the factory has taken what the network ad gives.
 */
public final class AdInfo {
    /** Union slot id the ad was requested for. */
    public long slotId;
    /** Network unit (code) id. */
    public String unitId;
    /** Network tag: "tt", "gdt", "ks", "ssp", "smb", "op", "noah", "adx". */
    public String source;
    /** Copy of AdRequest.slotId (the id the chain passed on) at load time. */
    public String requestSlotId;
    public String id;
    public String pkgName;
    public String appName;
    /** True for app-download ads; their first click is reported and cached by package. */
    public boolean app;
    /** Price in yuan as text, e.g. "12.34". */
    public String cpm;
    /** Price in cents as the network reports it (bidding only). */
    public int ecpm;
    public String ecpmLevel;
    public String adxCpm;
    /** Network and price written by a bidding report when another price was sent. */
    public String bidSource;
    public String bidPrice;
    public String wfSort;
    /** "1" waterfall, "2" bidding, "3" other-slot preload. */
    public String wfSwitch;
    /** How long the ad stays usable after loading, in ms (0: the wrapper's default). */
    public long validTime;
    public String appInfo;
    public String webInfo;
    public String template;
    public float expressViewWidth;
    public float expressViewHeight;
    public int screenType;
    public int onlineStatus;
    public int reqCount;
    public int rtyCn;
    public boolean isForce;
    /** Time from the slot's fetch start to the load, cleared after the loaded report. */
    public long loadDuration;
    /** "1" when the ad was loaded to be shown full screen. */
    public String fullScreen;
    /** AdCacheChecker.TYPE_BIDDING or TYPE_WATERFALL once the ad is in a cache. */
    public int adType;
    /** "2" the bid chosen at show time, "1" an ad from a waterfall cache. */
    public String state;
    public boolean cached;
    public boolean bidded;
    public long bidId;
    /** Age in seconds when shown. */
    public String cacheTime;
    public boolean verifyFirst;
    public int proType;
    public String act;
    public int showType;
    /** "1" when the ad may be closed at once. */
    public String close;
    public long sceneId;
    public String title;
    /** Video length in ms. */
    public double videoDuration;
    public String iconUrl;
    public String sessionId;
    public String transUuid;

    public AdInfo() {
    }

    public AdInfo(long slotId, String unitId) {
        this.slotId = slotId;
        this.unitId = unitId;
    }

    /**
     * New info for one network ad, with a local id the network does not give.
     */
    private static AdInfo of(long slotId, String unitId, String source) {
        AdInfo info = new AdInfo(slotId, unitId);
        info.source = source;
        info.id = UUID.randomUUID().toString();
        return info;
    }

    // Sigmob

    public static AdInfo create(long slotId, String unitId) {
        return of(slotId, unitId, "smb");
    }

    // Oppo

    public static AdInfo obtain(long slotId, String unitId, RewardVideoAd ad) {
        return of(slotId, unitId, "op");
    }

    // Noah

    public static AdInfo createNative(long slotId, String unitId, NativeAd ad) {
        return of(slotId, unitId, "noah");
    }

    public static AdInfo createReward(long slotId, String unitId, RewardedVideoAd ad) {
        AdInfo info = of(slotId, unitId, "noah");
        if (ad != null) {
            info.sessionId = ad.getSessionId();
        }
        return info;
    }

    public static AdInfo createSplash(long slotId, String unitId, SplashAd ad) {
        AdInfo info = of(slotId, unitId, "noah");
        if (ad != null && ad.getAdId() != null) {
            info.id = ad.getAdId();
        }
        return info;
    }

    // GDT

    public static AdInfo fromNativeData(long slotId, String unitId, NativeUnifiedADData ad) {
        AdInfo info = of(slotId, unitId, "gdt");
        if (ad != null) {
            info.title = ad.getTitle();
            info.iconUrl = ad.getIconUrl();
            info.app = ad.isAppAd();
            if (ad.getAppMiitInfo() != null) {
                info.appName = ad.getAppMiitInfo().getAppName();
            }
        }
        return info;
    }

    public static AdInfo fromDrawData(long slotId, String unitId, NativeUnifiedADData ad) {
        return fromNativeData(slotId, unitId, ad);
    }

    public static AdInfo fromInterstitial(long slotId, String unitId, UnifiedInterstitialAD ad, boolean fullScreen) {
        AdInfo info = of(slotId, unitId, "gdt");
        info.fullScreen = fullScreen ? "1" : "0";
        return info;
    }

    public static AdInfo fromExpressFeed(long slotId, String unitId, NativeExpressADView ad, boolean fullScreen) {
        AdInfo info = of(slotId, unitId, "gdt");
        info.fullScreen = fullScreen ? "1" : "0";
        return info;
    }

    /**
     * The rendered view is the same ad as the loaded one, so the info built at load is kept.
     */
    public static AdInfo fromRenderedView(AdInfo info, NativeExpressADView view) {
        AdInfo rendered = info != null ? info : of(0L, null, "gdt");
        rendered.source = "gdt";
        return rendered;
    }

    public static AdInfo fromSplash(long slotId, String unitId, SplashAD ad) {
        return of(slotId, unitId, "gdt");
    }

    public static AdInfo fromRewardVideo(long slotId, String unitId, RewardVideoAD ad) {
        return of(slotId, unitId, "gdt");
    }

    public static AdInfo fromBanner(long slotId, String unitId, UnifiedBannerView ad) {
        return of(slotId, unitId, "gdt");
    }

    // Kuaishou

    public static AdInfo ofFullScreen(long slotId, String unitId, KsFullScreenVideoAd ad) {
        return of(slotId, unitId, "ks");
    }

    public static AdInfo ofSplash(long slotId, String unitId, KsSplashScreenAd ad) {
        return of(slotId, unitId, "ks");
    }

    public static AdInfo ofFeed(long slotId, String unitId, KsFeedAd ad) {
        return of(slotId, unitId, "ks");
    }

    public static AdInfo ofDraw(long slotId, String unitId, KsDrawAd ad) {
        return of(slotId, unitId, "ks");
    }

    public static AdInfo ofInteraction(long slotId, String unitId, KsInterstitialAd ad) {
        return of(slotId, unitId, "ks");
    }

    public static AdInfo ofReward(long slotId, String unitId, KsRewardVideoAd ad) {
        return of(slotId, unitId, "ks");
    }

    @Override
    public String toString() {
        return "AdInfo{slotId=" + slotId
                + ", unitId=" + unitId
                + ", source=" + source
                + ", id=" + id
                + ", cpm=" + cpm
                + ", ecpm=" + ecpm
                + ", wfSort=" + wfSort
                + ", wfSwitch=" + wfSwitch
                + ", state=" + state
                + ", validTime=" + validTime
                + ", pkgName=" + pkgName
                + ", app=" + app
                + "}";
    }
}
