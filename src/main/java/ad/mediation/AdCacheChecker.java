package ad.mediation;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.UnionBannerAd;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.utils.ComparatorSort;
import com.lannevel.union.sdk.utils.FullComparatorSort;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import ad.banner.CacheSortStore;
import ad.fullscreen.AdInfo;

/**
 * Questions about the hub's caches: whether a slot holds a usable ad of a kind, the best price
 * held, and clean-ups that drop expired ads and restore best-first order before a pick.
 */
public final class AdCacheChecker {

    /** AdInfo.adType of an ad cached by a bidding request. */
    public static final int TYPE_BIDDING = 1;
    /** AdInfo.adType of an ad cached by a waterfall request. */
    public static final int TYPE_WATERFALL = 2;

    private AdCacheChecker() {
    }

    // helpers

    private static boolean hasAny(Map<Long, ? extends List<?>> cache, Long slotId) {
        if (slotId == null) {
            return false;
        }
        List<?> list = cache.get(slotId);
        return list != null && !list.isEmpty();
    }

    /**
     * Marks an ad entering a cache with the cache's type; bids also get the pick state "2",
     * waterfall ads "1" (AdWinnerSelector drops a served "1" ad from its waterfall cache).
     */
    public static void markCached(Object ad, int type) {
        AdInfo info = adInfoOf(ad);
        if (info != null) {
            info.adType = type;
            info.state = type == TYPE_BIDDING ? "2" : "1";
        }
    }

    public static void markCached(List<?> ads, int type) {
        if (ads != null) {
            for (Object ad : ads.toArray()) {
                markCached(ad, type);
            }
        }
    }

    static AdInfo adInfoOf(Object ad) {
        if (ad instanceof UnionRewardVideoAd) {
            return ((UnionRewardVideoAd) ad).getAdInfo();
        } else if (ad instanceof UnionFullScreenVideoAd) {
            return ((UnionFullScreenVideoAd) ad).getAdInfo();
        } else if (ad instanceof UnionFeedAd) {
            return ((UnionFeedAd) ad).getAdInfo();
        } else if (ad instanceof UnionSplashAd) {
            return ((UnionSplashAd) ad).getAdInfo();
        } else if (ad instanceof UnionInteractionAd) {
            return ((UnionInteractionAd) ad).getAdInfo();
        } else if (ad instanceof UnionBannerAd) {
            return ((UnionBannerAd) ad).getAdInfo();
        } else if (ad instanceof UnionDrawVideoAd) {
            return ((UnionDrawVideoAd) ad).getAdInfo();
        }
        return null;
    }

    /**
     * The ad's price in yuan; reward ads answer through getCpm (adx prices live in adxCpm). An
     * unknown or unparsable price counts as 0.
     */
    static double cpmOf(Object ad) {
        try {
            if (ad instanceof UnionRewardVideoAd) {
                return Double.parseDouble(((UnionRewardVideoAd) ad).getCpm());
            }
            AdInfo info = adInfoOf(ad);
            return info == null ? 0.0 : Double.parseDouble(info.cpm);
        } catch (Exception e) {
            return 0.0;
        }
    }

    static boolean isValid(Object ad) {
        if (ad instanceof UnionRewardVideoAd) {
            return ((UnionRewardVideoAd) ad).isValid();
        } else if (ad instanceof UnionFullScreenVideoAd) {
            return ((UnionFullScreenVideoAd) ad).isValid();
        } else if (ad instanceof UnionFeedAd) {
            return ((UnionFeedAd) ad).isValid();
        }
        return ad != null;
    }

    /**
     * Drops the ads that are no longer valid and sorts the rest best first.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void refresh(Map<Long, ? extends List<?>> cache, long slotId, Comparator comparator) {
        List list = cache.get(slotId);
        if (list == null) {
            return;
        }
        synchronized (list) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (!isValid(list.get(i))) {
                    list.remove(i);
                }
            }
            Collections.sort(list, comparator);
        }
    }

    /**
     * Best valid price among the slot's ads in the given caches, 0 when none.
     */
    @SafeVarargs
    private static double bestCpm(Long slotId, Map<Long, ? extends List<?>>... caches) {
        double best = 0.0;
        if (slotId == null) {
            return best;
        }
        for (Map<Long, ? extends List<?>> cache : caches) {
            List<?> list = cache.get(slotId);
            if (list == null) {
                continue;
            }
            for (Object ad : list.toArray()) {
                if (isValid(ad)) {
                    best = Math.max(best, cpmOf(ad));
                }
            }
        }
        return best;
    }

    /**
     * Best valid price among all slots' ads in the given caches, 0 when none.
     */
    @SafeVarargs
    private static double bestCpmOfAll(Map<Long, ? extends List<?>>... caches) {
        double best = 0.0;
        for (Map<Long, ? extends List<?>> cache : caches) {
            for (Long slotId : cache.keySet()) {
                best = Math.max(best, bestCpm(slotId, cache));
            }
        }
        return best;
    }

    // full screen

    public static boolean hasFullScreen(long slotId) {
        return hasAny(WaterfallAdManager.bidFullScreenCache, slotId);
    }

    public static void syncFullScreen(long slotId) {
        refresh(WaterfallAdManager.bidFullScreenCache, slotId, new FullComparatorSort());
    }

    // feed

    public static boolean hasBidFeed(long slotId) {
        return hasAny(WaterfallAdManager.bidFeedAdCache, slotId);
    }

    public static void refreshBidFeed(long slotId) {
        refresh(WaterfallAdManager.bidFeedAdCache, slotId, new ComparatorSort());
    }

    public static boolean hasWaterfallFeed(long slotId) {
        return hasAny(WaterfallAdManager.feedAdCache, slotId);
    }

    /**
     * The price a feed ad must not exceed, after the feed multiple, for a feed waterfall to be
     * worth running: the best reward ad held for any slot. 0 when none is held.
     */
    public static double getFeedMinCpm() {
        return bestCpmOfAll(WaterfallAdManager.rewardVideoCache, WaterfallAdManager.waterfallRewardCache,
                WaterfallAdManager.bidRewardVideoCache);
    }

    /**
     * The best feed ad already held for the slot; the feed waterfall starts a few entries above it.
     */
    public static double getFeedFloorCpm(long slotId) {
        return bestCpm(slotId, WaterfallAdManager.bidFeedAdCache, WaterfallAdManager.feedAdCache);
    }

    // reward

    public static boolean hasRewardVideo(long slotId) {
        return hasAny(WaterfallAdManager.rewardVideoCache, slotId)
                || hasAny(WaterfallAdManager.waterfallRewardCache, slotId);
    }

    public static void refreshRewardVideo(long slotId) {
        refresh(WaterfallAdManager.rewardVideoCache, slotId, new ComparatorSort());
    }

    /**
     * Whether the bidding slot's waterfall has left a reward ad in bidRewardVideoCache.
     */
    public static boolean hasBiddingRewardCache() {
        return hasRewardCache(AdTool.getAdTool().getAdxManager().getBiddingSlotId());
    }

    public static boolean hasRewardCache(Long slotId) {
        return hasAny(WaterfallAdManager.bidRewardVideoCache, slotId);
    }

    public static boolean hasWaterfallRewardCache(Long slotId) {
        return hasAny(WaterfallAdManager.rewardVideoCache, slotId)
                || hasAny(WaterfallAdManager.waterfallRewardCache, slotId);
    }

    /**
     * The last index of the waterfall still worth requesting for the highest-price cache: every
     * entry priced above the best ad already held there. -1 when even the first entry is not above
     * it; the whole list when nothing valid is held.
     */
    public static int findCachedIndex(long slotId, List<?> wfList) {
        if (wfList == null) {
            return -1;
        }
        refresh(WaterfallAdManager.highestRewardCache, slotId, new ComparatorSort());
        if (!hasAny(WaterfallAdManager.highestRewardCache, slotId)) {
            return wfList.size() - 1;
        }
        double held = bestCpm(slotId, WaterfallAdManager.highestRewardCache);
        int index = -1;
        for (int i = 0; i < wfList.size(); i++) {
            double cpm;
            try {
                cpm = Double.parseDouble(((AdSetting.Data.As.Wf.So) wfList.get(i)).getCpm());
            } catch (Exception e) {
                cpm = 0.0;
            }
            if (cpm <= held) {
                break;
            }
            index = i;
        }
        return index;
    }

    /**
     * Whether a valid reward ad of this network unit is already cached, so a preload of the unit
     * would only fetch the same material again.
     */
    public static boolean isCached(String unitId) {
        if (unitId == null) {
            return false;
        }
        Map<?, ?>[] caches = {WaterfallAdManager.bidRewardVideoCache, WaterfallAdManager.rewardVideoCache,
                WaterfallAdManager.waterfallRewardCache, WaterfallAdManager.highestRewardCache};
        for (Map<?, ?> cache : caches) {
            for (Object value : cache.values().toArray()) {
                for (Object ad : ((List<?>) value).toArray()) {
                    AdInfo info = adInfoOf(ad);
                    if (info != null && unitId.equals(info.unitId) && isValid(ad)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // prices

    /**
     * Best price held for the slot in any of its reward, full-screen or splash caches.
     */
    public static double cachedCpm(long slotId) {
        return bestCpm(slotId, WaterfallAdManager.bidRewardVideoCache, WaterfallAdManager.rewardVideoCache,
                WaterfallAdManager.waterfallRewardCache, WaterfallAdManager.fullScreenCache,
                WaterfallAdManager.bidFullScreenCache, WaterfallAdManager.splashAdCache,
                WaterfallAdManager.bidSplashAdCache);
    }

    /**
     * Best price the waterfall of a bidding-buffer slot has cached.
     */
    public static double biddingCpm(Long slotId) {
        return bestCpm(slotId, WaterfallAdManager.bidRewardVideoCache);
    }

    /**
     * Best price held by any waterfall cache, the fallback second price of a bidding notice.
     */
    public static double getCachedCpm() {
        return bestCpmOfAll(WaterfallAdManager.bidRewardVideoCache, WaterfallAdManager.fullScreenCache,
                WaterfallAdManager.feedAdCache, WaterfallAdManager.interactionAdCache,
                WaterfallAdManager.splashAdCache, CacheSortStore.bannerWaterfallCache);
    }

    // banner

    public static boolean hasBannerBid(long slotId) {
        return hasAny(CacheSortStore.bannerBidCache, slotId);
    }

    public static void refreshBannerBid(long slotId) {
        refresh(CacheSortStore.bannerBidCache, slotId, new ComparatorSort());
    }

    public static boolean hasBannerWaterfall(long slotId) {
        return hasAny(CacheSortStore.bannerWaterfallCache, slotId);
    }

    // interaction

    public static boolean hasInteractionBid(long slotId) {
        return hasAny(WaterfallAdManager.bidInteractionAdCache, slotId);
    }

    public static void refreshInteractionBid(long slotId) {
        refresh(WaterfallAdManager.bidInteractionAdCache, slotId, new ComparatorSort());
    }

    public static boolean hasInteractionWaterfall(long slotId) {
        return hasAny(WaterfallAdManager.interactionAdCache, slotId);
    }

    // splash

    public static boolean hasSplashBid(long slotId) {
        return hasAny(WaterfallAdManager.bidSplashAdCache, slotId);
    }

    public static boolean hasSplashWaterfall(long slotId) {
        return hasAny(WaterfallAdManager.splashAdCache, slotId);
    }
}
