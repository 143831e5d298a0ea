/*
 * Prunes the per-slot ad lists held in static maps on WaterfallAdManager, one method per map,
 * keeping only entries of the expected ad type that still report isValid(). Each method walks its
 * list from the last index down to zero, so that remove(i) shifts only entries already visited,
 * and an entry whose inspection throws is removed as well. A missing key, a null list or an empty
 * list leaves the map untouched. Exceptions outside the per-entry handling are caught, so none of
 * these methods throws to its caller.
 */
package ad.mediation;

/**
 * 按广告类型和有效性清理各缓存中不可用的广告
 */
public final class AdCacheCleaner {

    /**
     * Keeps only valid TYPE_BIDDING entries in bidFeedAdCache for slotId. Example: the list [A
     * bidding valid, B waterfall, C bidding expired] is visited at i=2, where C is removed, then
     * at i=1, where B is removed, then at i=0, where A is kept, leaving [A].
     */
    public static void removeStaleCachedAds(long slotId) {
        try {
            if (WaterfallAdManager.bidFeedAdCache.containsKey(slotId) && WaterfallAdManager.bidFeedAdCache.get(slotId) != null && WaterfallAdManager.bidFeedAdCache.get(slotId).size() > 0) {
                int size = WaterfallAdManager.bidFeedAdCache.get(slotId).size();
                // The index counts down because an ascending loop would skip the element that
                // slides into position i after each removal.
                for (int i = size - 1; i >= 0; i--) {
                    try {
                    int adType = WaterfallAdManager.bidFeedAdCache.get(slotId).get(i).getAdInfo().adType;
                    if (!(AdCacheChecker.TYPE_BIDDING == adType) || !WaterfallAdManager.bidFeedAdCache.get(slotId).get(i).isValid()) {
                        WaterfallAdManager.bidFeedAdCache.get(slotId).remove(i);
                    }
                    } catch (Exception e) {
                        // An entry whose getAdInfo() or isValid() throws, for example because its
                        // ad info is null, is dropped rather than kept.
                        WaterfallAdManager.bidFeedAdCache.get(slotId).remove(i);
                    }
                }
                WaterfallAdManager.bidFeedAdCache.get(slotId).size();
            }
        } catch (Exception e) {
            String message = e.getMessage();
        }
    }

    /**
     * Applies the same rule, valid TYPE_BIDDING entries only, to rewardVideoCache.
     */
    public static void removeStaleRewardAds(long slotId) {
        try {
            if (WaterfallAdManager.rewardVideoCache.containsKey(slotId) && WaterfallAdManager.rewardVideoCache.get(slotId) != null && WaterfallAdManager.rewardVideoCache.get(slotId).size() > 0) {
                int size = WaterfallAdManager.rewardVideoCache.get(slotId).size();
                for (int i = size - 1; i >= 0; i--) {
                    try {
                    int adType = WaterfallAdManager.rewardVideoCache.get(slotId).get(i).getAdInfo().adType;
                    if (!(AdCacheChecker.TYPE_BIDDING == adType) || !WaterfallAdManager.rewardVideoCache.get(slotId).get(i).isValid()) {
                        String source = WaterfallAdManager.rewardVideoCache.get(slotId).get(i).getAdInfo().source;
                        String adId = WaterfallAdManager.rewardVideoCache.get(slotId).get(i).getAdInfo().unitId;
                        WaterfallAdManager.rewardVideoCache.get(slotId).remove(i);
                    }else{
                        String source = WaterfallAdManager.rewardVideoCache.get(slotId).get(i).getAdInfo().source;
                        String adId = WaterfallAdManager.rewardVideoCache.get(slotId).get(i).getAdInfo().unitId;
                    }
                    } catch (Exception e) {
                        // As in the other methods, an entry that fails inspection is removed.
                        WaterfallAdManager.rewardVideoCache.get(slotId).remove(i);
                    }
                }
                WaterfallAdManager.rewardVideoCache.get(slotId).size();
            }
        } catch (Exception e) {
            String message = e.getMessage();
        }
    }

    /**
     * Applies the same rule, valid TYPE_BIDDING entries only, to bidFullScreenCache.
     */
    public static void removeStaleFullScreenAds(long slotId) {
        try {
            if (WaterfallAdManager.bidFullScreenCache.containsKey(slotId) && WaterfallAdManager.bidFullScreenCache.get(slotId) != null && WaterfallAdManager.bidFullScreenCache.get(slotId).size() > 0) {
                int size = WaterfallAdManager.bidFullScreenCache.get(slotId).size();
                for (int i = size - 1; i >= 0; i--) {
                    try {
                    int adType = WaterfallAdManager.bidFullScreenCache.get(slotId).get(i).getAdInfo().adType;
                    if (!(AdCacheChecker.TYPE_BIDDING == adType) || !WaterfallAdManager.bidFullScreenCache.get(slotId).get(i).isValid()) {
                        WaterfallAdManager.bidFullScreenCache.get(slotId).remove(i);
                    }
                    } catch (Exception e) {
                        WaterfallAdManager.bidFullScreenCache.get(slotId).remove(i);
                    }
                }
                WaterfallAdManager.bidFullScreenCache.get(slotId).size();
            }
        } catch (Exception e) {
            String message = e.getMessage();
        }
    }

    /**
     * Unlike the other three methods, this one keeps TYPE_WATERFALL entries, and it works on
     * waterfallRewardCache.
     */
    public static void removeStaleInteractionAds(long slotId) {
        try {
            if (WaterfallAdManager.waterfallRewardCache.containsKey(slotId) && WaterfallAdManager.waterfallRewardCache.get(slotId) != null && WaterfallAdManager.waterfallRewardCache.get(slotId).size() > 0) {
                int size = WaterfallAdManager.waterfallRewardCache.get(slotId).size();
                for (int i = size - 1; i >= 0; i--) {
                    try {
                    int adType = WaterfallAdManager.waterfallRewardCache.get(slotId).get(i).getAdInfo().adType;
                    if (!(AdCacheChecker.TYPE_WATERFALL == adType) || !WaterfallAdManager.waterfallRewardCache.get(slotId).get(i).isValid()) {
                        WaterfallAdManager.waterfallRewardCache.get(slotId).remove(i);
                    }
                    } catch (Exception e) {
                        WaterfallAdManager.waterfallRewardCache.get(slotId).remove(i);
                    }
                }
                WaterfallAdManager.waterfallRewardCache.get(slotId).size();
            }
        } catch (Exception e) {
            String message = e.getMessage();
        }
    }
}
