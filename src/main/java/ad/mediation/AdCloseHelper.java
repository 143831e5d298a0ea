/*
 * Routes one waterfall entry, given as an AdTypeInfo, to its network's loader for each full-screen
 * or reward type, and tidies up after an ad closes. Each handle method first copies the entry into
 * the slot through prepare, then compares the source string with the networks that type supports;
 * any source not matched goes to the tt loader. closeAd matches ads by the identity of their
 * AdInfo across the cache maps and the two preload lists. A video removed from the caches, or an
 * AdInfo whose fullScreen is "1", triggers preloadRewardVideos.
 */
package ad.mediation;

import com.lannevel.adx.sdk.entity.AdTypeInfo;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.kuaishou.KsAdAdapter;

import java.util.List;
import java.util.Map;

import ad.banner.CacheSortStore;
import ad.fullscreen.AdInfo;
import ad.fullscreen.AdRequest;
import ad.noah.AdxAdLoader;
import ad.noah.GdtAdLoader;
import ad.noah.NoahAdapter;
import ad.noah.OppoRewardHelper;
import ad.noah.SigmobAds;
import ad.noah.SspAdLoader;
import ad.noah.TtAdLoader;

/**
 * Starts the first load of a waterfall entry for each full-screen / reward video type, and cleans
 * up after an ad has been closed: the shown ad leaves every cache and the reward caches are filled
 * again.
 */
public final class AdCloseHelper {

    private AdCloseHelper() {
    }

    /**
     * Removes the closed ad from every cache and, for reward and full-screen ads, starts the
     * preloads that refill them.
     */
    public static void closeAd(AdInfo info) {
        // Without this guard a null info would match every ad whose AdInfo is null, because
        // adInfoOf returns null for them.
        if (info == null) {
            return;
        }
        // Order matters: the loop treats the first seven entries, rewardVideoCache through
        // fullScreenPendingCache, as video caches, so inserting a cache before
        // fullScreenPendingCache would shift that count.
        Map<?, ?>[] caches = {WaterfallAdManager.rewardVideoCache, WaterfallAdManager.waterfallRewardCache,
                WaterfallAdManager.bidRewardVideoCache, WaterfallAdManager.highestRewardCache,
                WaterfallAdManager.fullScreenCache, WaterfallAdManager.bidFullScreenCache,
                WaterfallAdManager.fullScreenPendingCache, WaterfallAdManager.interactionAdCache,
                WaterfallAdManager.bidInteractionAdCache, WaterfallAdManager.feedAdCache,
                WaterfallAdManager.bidFeedAdCache, WaterfallAdManager.splashAdCache,
                WaterfallAdManager.bidSplashAdCache, CacheSortStore.bannerBidCache,
                CacheSortStore.bannerWaterfallCache};
        boolean video = false;
        for (int c = 0; c < caches.length; c++) {
            // Maps and lists are walked over toArray snapshots, so removing the ad from the live
            // list inside the loop does not disturb the iteration.
            for (Object value : caches[c].values().toArray()) {
                List<?> list = (List<?>) value;
                for (Object ad : list.toArray()) {
                    if (AdCacheChecker.adInfoOf(ad) == info) {
                        list.remove(ad);
                        // The first seven caches hold reward and full-screen videos.
                        video |= c < 7;
                    }
                }
            }
        }
        // The same identity test clears the two preload lists, so no list keeps the closed ad.
        WaterfallAdManager.preloadedRewardVideos.removeIf(ad -> ad.getAdInfo() == info);
        WaterfallAdManager.fullScreenVideoAds.removeIf(ad -> ad.getAdInfo() == info);
        // Example: a closed feed ad found only in feedAdCache sets no video flag and, unless its
        // fullScreen is "1", starts no preload; a closed ad found in bidRewardVideoCache does
        // start one.
        if (video || "1".equals(info.fullScreen)) {
            WaterfallAdManager.getInstance().preloadRewardVideos();
        }
    }

    /**
     * Copies the entry into the slot (unit, app id, price, waterfall position, validity).
     */
    private static String prepare(UnionAdSlot slot, AdTypeInfo info) {
        String source = info.getSource();
        slot.setUnitId(info.getUnitId());
        // An entry of source "ctest" uses the adx app id; each other source looks up its own.
        slot.setAppId(AdUnionTool.getAdTool().getAppId("ctest".equals(source) ? "adx" : source));
        // Price and waterfall position keep the slot's earlier values when the entry has none,
        // while the valid time is always overwritten.
        if (info.getCpm() != null) {
            slot.setCpm(info.getCpm());
        }
        if (info.getWf_sort() != null) {
            slot.setWf_sort(info.getWf_sort());
        }
        slot.setValid_time(info.getValid_time());
        return source;
    }

    /**
     * "fs": a full-screen (interstitial) video.
     */
    public static void handleFullScreen(UnionAdSlot slot, AdRequest request, AdTypeInfo info) {
        // Sources other than gdt, ssp, ks and smb, a null source included, load through the tt
        // loader.
        String source = prepare(slot, info);
        if ("gdt".equals(source)) {
            GdtAdLoader.loadFullScreenAd(slot, request);
        } else if ("ssp".equals(source)) {
            SspAdLoader.loadFullScreenAd(slot, request);
        } else if ("ks".equals(source)) {
            KsAdAdapter.loadFullScreenVideoAd(slot, request);
        } else if ("smb".equals(source)) {
            SigmobAds.loadInterstitialAd(slot, request);
        } else {
            TtAdLoader.loadFullScreenAd(slot, request);
        }
    }

    /**
     * "frw": a feed ad shown full screen as a reward.
     */
    public static void handleFrw(UnionAdSlot slot, AdRequest request, AdTypeInfo info) {
        // frw has no smb branch, so an smb entry loads through tt here.
        String source = prepare(slot, info);
        if ("gdt".equals(source)) {
            GdtAdLoader.loadFullScreenInfoFlow(slot, request);
        } else if ("ssp".equals(source)) {
            SspAdLoader.loadFeedAd(slot, request);
        } else if ("ks".equals(source)) {
            KsAdAdapter.loadExpressFeedAd(slot, request);
        } else {
            TtAdLoader.loadFeedAd(slot, request);
        }
    }

    /**
     * "srw": a splash ad shown full screen as a reward.
     */
    public static void handleSrw(UnionAdSlot slot, AdRequest request, AdTypeInfo info) {
        String source = prepare(slot, info);
        if ("gdt".equals(source)) {
            GdtAdLoader.loadFullScreenSplash(slot, request);
        } else if ("ssp".equals(source)) {
            SspAdLoader.loadFullScreenSplashAd(slot, request);
        } else if ("ks".equals(source)) {
            KsAdAdapter.loadFullScreenSplashAd(slot, request);
        } else if ("smb".equals(source)) {
            SigmobAds.loadFullScreenSplashAd(slot, request);
        } else {
            TtAdLoader.loadFullScreenSplashAd(slot, request);
        }
    }

    /**
     * Any other type: a reward video.
     */
    public static void handleDefault(UnionAdSlot slot, AdRequest request, AdTypeInfo info) {
        // Only this type routes op, noah, adx and ctest. adx and ctest share one loader that takes
        // the source plus the request's listener, config and autoLoad flag instead of the request
        // itself.
        String source = prepare(slot, info);
        if ("gdt".equals(source)) {
            GdtAdLoader.loadRewardVideo(slot, request);
        } else if ("ssp".equals(source)) {
            SspAdLoader.loadRewardVideoAd(slot, request);
        } else if ("ks".equals(source)) {
            KsAdAdapter.loadRewardVideoAd(slot, request);
        } else if ("op".equals(source)) {
            OppoRewardHelper.loadRewardAd(slot, request);
        } else if ("adx".equals(source) || "ctest".equals(source)) {
            AdxAdLoader.loadRewardVideoAd(slot, source, request.rewardListener, request.config, request.autoLoad);
        } else if ("noah".equals(source)) {
            NoahAdapter.loadRewardVideoAd(slot, request);
        } else if ("smb".equals(source)) {
            SigmobAds.loadRewardVideoAd(slot, request);
        } else {
            TtAdLoader.loadRewardVideoAd(slot, request);
        }
    }
}
