/*
 * Builds and trims waterfall lists of ad-source entries for ad slots. It decides how far down each
 * list to request by comparing entry cpm and wfSort values with ads already held in the static
 * caches of WaterfallAdManager and CacheSortStore. Index finders turn a slot's first cached ad
 * into a cut index, and list builders take the prefix up to it, then drop entries by retry count,
 * a cpm cap or recorded failing units. Moving entries are merged back through slotPriorities,
 * which updateMovingOffsets fills from the cpm history and the shared sortOffset written by
 * updateSortOffset. Most methods catch their own exceptions and return a default or partly built
 * result.
 */
package ad.mediation;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.utils.ComparatorSort;
import ad.banner.CacheSortStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds only static helpers; apart from sortOffset, all state it uses lives in
 * WaterfallAdManager's and CacheSortStore's static maps and lists.
 */
public final class WaterfallHelper {
    /**
     * Amount subtracted from each slot priority in updateMovingOffsets; written only by
     * updateSortOffset, which floors it at 0 and leaves it unchanged when its history or retry
     * gate stops it.
     */
    public static int sortOffset;

    /**
     * Records a unit id as failing, at most once; removeErrorFeedSos later compares each entry's
     * getSi value against this list.
     */
    public static void recordErrorUnit(String unitId) {
        if (!WaterfallAdManager.sourceList.contains(unitId)) {
            WaterfallAdManager.sourceList.add(unitId);
        }
    }

    /**
     * Derives a cut index from the first non-empty cache for the slot among bidding reward video,
     * full screen and interaction ads, checked in that order. Under bidding JD it defers to
     * getBiddingCutIndex; otherwise it parses the first cached ad's wfSort and steps back one when
     * the cache holds more ads than getWfReqCount. Example: wfSort "4", three cached ads and a
     * request count of 2 give 3. Returns -1 when no cache matches or a read or parse fails.
     */
    public static int getWfSortIndex(long slotId) {
        int waterfallSortIndex = -1;
        try {
            int wfReqCount = AdTool.getAdTool().getAdxManager().getWfReqCount(slotId);
            if (WaterfallAdManager.bidRewardVideoCache.size() > 0 && WaterfallAdManager.bidRewardVideoCache.containsKey(slotId)
                    && WaterfallAdManager.bidRewardVideoCache.get(slotId) != null && WaterfallAdManager.bidRewardVideoCache.get(slotId).size() > 0) {
                if (AdTool.getAdTool().getAdxManager().isBiddingJD()) {
                    waterfallSortIndex = getBiddingCutIndex(slotId);
                } else {
                    waterfallSortIndex = Integer.parseInt(WaterfallAdManager.bidRewardVideoCache.get(slotId).get(0).getWfSort());
                    if (WaterfallAdManager.bidRewardVideoCache.get(slotId).size() > wfReqCount) {
                        waterfallSortIndex -= 1;
                    }
                }
            } else if (WaterfallAdManager.fullScreenCache.size() > 0 && WaterfallAdManager.fullScreenCache.containsKey(slotId)
                    && WaterfallAdManager.fullScreenCache.get(slotId) != null && WaterfallAdManager.fullScreenCache.get(slotId).size() > 0) {
                waterfallSortIndex = Integer.parseInt(WaterfallAdManager.fullScreenCache.get(slotId).get(0).getWfSort());
                if (WaterfallAdManager.fullScreenCache.get(slotId).size() > wfReqCount) {
                    waterfallSortIndex -= 1;
                }
            } else if (WaterfallAdManager.interactionAdCache.size() > 0 && WaterfallAdManager.interactionAdCache.containsKey(slotId)
                    && WaterfallAdManager.interactionAdCache.get(slotId) != null && WaterfallAdManager.interactionAdCache.get(slotId).size() > 0) {
                waterfallSortIndex = Integer.parseInt(WaterfallAdManager.interactionAdCache.get(slotId).get(0).getWfSort());
                if (WaterfallAdManager.interactionAdCache.get(slotId).size() > wfReqCount) {
                    waterfallSortIndex -= 1;
                }
            }
        } catch (Exception e) {
        }
        return waterfallSortIndex;
    }

    /**
     * Returns the first index in wfList whose cpm is at or below the leading candidate's cpm after
     * the cached reward ads are sorted with ComparatorSort. The candidates are the bidding slot's
     * first cached reward ad plus, for each slot in getSlotIdBuff, its first bidding reward ad
     * and, under bidding JD, its first waterfall reward ad. Example: cpms [50, 30, 10] against a
     * leading candidate at 30 give 1. No match, no candidates or a failed parse fall back to the
     * last index; an empty wfList gives -1.
     */
    public static int findBiddingCutIndex(List<AdSetting.Data.As.Wf.So> wfList) {
        int cutIndex = wfList.size() - 1;
        try {
            List<UnionRewardVideoAd> candidates = new ArrayList<>();
            if (AdCacheChecker.hasBiddingRewardCache()) {
                long bidSlotId = AdTool.getAdTool().getAdxManager().getBiddingSlotId();
                UnionRewardVideoAd bidAd = (UnionRewardVideoAd) WaterfallAdManager.bidRewardVideoCache.get(bidSlotId).get(0);
                candidates.add(bidAd);
            }
            List slotIdBuff = AdTool.getAdTool().getAdxManager().getSlotIdBuff();
            boolean isBiddingJD = AdTool.getAdTool().getAdxManager().isBiddingJD();
            int i = 0;
            while (i < slotIdBuff.size()) {
                if (AdCacheChecker.hasRewardCache((Long) slotIdBuff.get(i))) {
                    UnionRewardVideoAd cachedAd = (UnionRewardVideoAd) WaterfallAdManager.bidRewardVideoCache.get(slotIdBuff.get(i)).get(0);
                    candidates.add(cachedAd);
                }
                // rewardVideoCache is preferred and waterfallRewardCache is read only when the
                // former has nothing for the slot, so each slot adds at most one waterfall ad.
                if (isBiddingJD && AdCacheChecker.hasWaterfallRewardCache((Long) slotIdBuff.get(i))) {
                    if (WaterfallAdManager.rewardVideoCache.containsKey(slotIdBuff.get(i)) && WaterfallAdManager.rewardVideoCache.get(slotIdBuff.get(i)).size() > 0) {
                        UnionRewardVideoAd cachedAd = WaterfallAdManager.rewardVideoCache.get(slotIdBuff.get(i)).get(0);
                        candidates.add(cachedAd);
                    } else if (WaterfallAdManager.waterfallRewardCache.containsKey(slotIdBuff.get(i)) && WaterfallAdManager.waterfallRewardCache.get(slotIdBuff.get(i)).size() > 0) {
                        UnionRewardVideoAd cachedAd = WaterfallAdManager.waterfallRewardCache.get(slotIdBuff.get(i)).get(0);
                        candidates.add(cachedAd);
                    }
                }
                i++;
            }
            Collections.sort(candidates, new ComparatorSort());
            for (int i2 = 0; i2 < wfList.size(); i2++) {
                double wfCpm = Double.parseDouble(wfList.get(i2).getCpm());
                double bestCacheCpm = Double.parseDouble(candidates.get(0).getCpm());
                // Ties count as a cut, so an entry priced exactly like the best cached ad falls
                // inside the range callers take.
                if (wfCpm <= bestCacheCpm) {
                    cutIndex = i2;
                    return cutIndex;
                }
            }
            return cutIndex;
        } catch (Exception e) {
            e.getMessage();
            return cutIndex;
        }
    }

    /**
     * Returns source from its start through the getWfSortIndex position, passed through
     * takeWfWithoutMoving. Example: index 3 on a ten-entry list takes four entries, and an index
     * past the end is clamped to the whole list.
     */
    public static CopyOnWriteArrayList<AdSetting.Data.As.Wf.So> buildWfListAfterIndex(long slotId, List<AdSetting.Data.As.Wf.So> source) {
        CopyOnWriteArrayList<AdSetting.Data.As.Wf.So> filtered = new CopyOnWriteArrayList<>();
        try {
            // A -1 from getWfSortIndex (nothing cached) becomes 0 here, and count 0 is replaced by
            // source.size(), so it selects the whole list rather than nothing.
            int sortIndex = getWfSortIndex(slotId) + 1;
            if (sortIndex >= source.size()) sortIndex = source.size();
            int count = sortIndex == 0 ? source.size() : sortIndex;
            filtered.addAll(takeWfWithoutMoving(slotId, source, count));
        } catch (Exception e) {
            e.getMessage();
        }
        filtered.toString();
        return filtered;
    }

    /**
     * Computes, per slot, the position in its moving entries from which getMergedWfSoList merges,
     * and stores it in slotPriorities. Nothing happens for an empty slot list, before retryCounter
     * reaches getShowCount, or without moving config.
     */
    public static void updateMovingOffsets(List<Long> slotIds) {
        try {
            if (slotIds.size() == 0) return;
            int intervalDays = AdTool.getAdTool().getAdxManager().getShowCount();
            if (WaterfallAdManager.retryCounter < intervalDays) return;
            List<AdSetting.Data.As.MovingList> movingList = AdTool.getAdTool().getAdxManager().getMovingList();
            if (movingList == null || movingList.isEmpty()) return;
            List<AdSetting.Data.As.Wf.So> movingSos = new ArrayList<>();
            List<Double> cpmHistory = new ArrayList<>();
            // Works on a copy so the sort below does not reorder the shared
            // WaterfallAdManager.cpmHistory.
            cpmHistory.addAll(WaterfallAdManager.cpmHistory);
            for (long slotId : slotIds) {
                // Reset to -1 first so a slot without moving entries or cpm history ends marked as
                // not merged; getMergedWfSoList skips negative priorities.
                WaterfallAdManager.slotPriorities.put(slotId, -1);
                movingSos.clear();
                boolean feedDialogShown = WaterfallAdManager.feedDialogShown;
                for (AdSetting.Data.As.MovingList movingItem : movingList) {
                    if (movingItem == null || !movingItem.isIsmove()) continue;
                    movingSos.addAll(getMovingWfList(slotId, movingItem.getId()));
                }
                if (movingSos.size() > 0 && cpmHistory.size() > 0) {
                    Collections.sort(movingSos, new ComparatorSort());
                    Collections.sort(cpmHistory);
                    // After the ascending sort the last element is the largest recorded cpm.
                    double lowestCpm = cpmHistory.get(cpmHistory.size() - 1);
                    int offset = movingSos.size() - 1;
                    // An exact cpm match takes that position; the first entry priced below the
                    // value takes the position before it, floored at 0; with neither, the last
                    // position stays. Example: cpms [40, 30, 20] against 25 stop at 20 and give 1;
                    // with sortOffset 1 the stored priority is 0.
                    for (int k = 0; k < movingSos.size(); k++) {
                        if (lowestCpm == Double.parseDouble(movingSos.get(k).getCpm())) {
                            offset = k;
                            break;
                        } else if (lowestCpm > Double.parseDouble(movingSos.get(k).getCpm())) {
                            offset = k - 1;
                            if (offset < 0) {
                                offset = 0;
                            }
                            break;
                        }
                    }
                    // A smaller start makes getMergedWfSoList append more moving entries; the
                    // result never drops below 0.
                    WaterfallAdManager.slotPriorities.put(slotId, Math.max(offset - sortOffset, 0));
                    WaterfallAdManager.slotPriorities.toString();
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Returns the last index of the first run of equal cpm values whose cpm times multiple is at
     * or below threshold, or the list's last index when nothing qualifies. Example: cpms [50, 40,
     * 20, 20, 10], multiple 2, threshold 45: 50 and 40 scale above 45 and are skipped, both 20s
     * qualify, and 10 qualifies with a new cpm and stops the scan, giving 3. An empty list gives
     * -1.
     */
    public static int findFeedRewardIndex(List<AdSetting.Data.As.Wf.So> wfList, double threshold, double multiple) {
        int rewardIndex = wfList.size() - 1;
        double prevCpmValue = -1.0;
        try {
            for (int i = 0; i < wfList.size(); i++) {
                double cpmVal = Double.parseDouble(wfList.get(i).getCpm());
                double adjustedCpm = cpmVal * multiple;
                // Entries scaling above the threshold are skipped without ending the scan; a
                // threshold of 0 or less never matches.
                if (threshold > 0.0 && adjustedCpm <= threshold) {
                    if (cpmVal == prevCpmValue || prevCpmValue == -1.0) {
                        rewardIndex = i;
                        prevCpmValue = cpmVal;
                    } else if (cpmVal != prevCpmValue) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return rewardIndex;
    }

    /**
     * Reads the slot's feed ad cache: parsed wfSort of the first cached feed ad, minus one when
     * the cache holds more than getCacheSize ads. Its default is -2, which takeCacheWfSos reads as
     * no cache and turns into the whole list, while a real -1 (wfSort 0 stepped back) yields an
     * empty list there.
     */
    public static int getCacheWfSortIndex(long slotId) {
        int cacheSortIndex = -2;
        try {
            int cacheLimit = AdTool.getAdTool().getAdxManager().getCacheSize(slotId);
            if (WaterfallAdManager.feedAdCache.size() > 0 && WaterfallAdManager.feedAdCache.containsKey(slotId)
                    && WaterfallAdManager.feedAdCache.get(slotId) != null && WaterfallAdManager.feedAdCache.get(slotId).size() > 0) {
                cacheSortIndex = Integer.parseInt(WaterfallAdManager.feedAdCache.get(slotId).get(0).getWfSort());
                if (WaterfallAdManager.feedAdCache.get(slotId).size() > cacheLimit) {
                    cacheSortIndex--;
                }
            }
        } catch (Exception e) {
        }
        return cacheSortIndex;
    }

    /**
     * Copies entries 0 through the getCachedSortIndex position into a new Vector. A negative
     * index, including the -1 given when CacheSortStore holds nothing for the slot, or one past
     * the end selects the whole list. Example: index 2 copies three entries.
     */
    public static Vector<AdSetting.Data.As.Wf.So> takeCachedWfSos(List<AdSetting.Data.As.Wf.So> wfList, long slotId) {
        Vector<AdSetting.Data.As.Wf.So> cachedList = new Vector<>();
        try {
            int cachedIndex = getCachedSortIndex(slotId);
            if (cachedIndex + 1 > wfList.size() || cachedIndex < 0) {
                cachedIndex = wfList.size() - 1;
            }
            for (int j = 0; j < cachedIndex + 1; j++) {
                cachedList.add(wfList.get(j));
            }
            cachedList.size();
        } catch (Exception e) {
            e.getMessage();
        }
        return cachedList;
    }

    /**
     * Picks a window of feed entries from a floor-price start to a reward-threshold end. Falls
     * back to takeCacheWfSos when the feed config is missing or empty or neither threshold is
     * positive. Otherwise it takes findWfIndexByPrice(floorCpm) through
     * findFeedRewardIndex(minCpm, multiple) inclusive, then applies removeErrorFeedSos. A start
     * after the end, or a finder that throws (an empty wfList makes findWfIndexByPrice throw),
     * gives an empty list.
     */
    public static List<AdSetting.Data.As.Wf.So> selectFeedWfList(List<AdSetting.Data.As.Wf.So> wfList, long slotId) {
        List<AdSetting.Data.As.Wf.FdWf> feedWfList = AdTool.getAdTool().getAdxManager().getFeedWfJdInfo(slotId);
        double minCpm = AdCacheChecker.getFeedMinCpm();
        double floorCpm = AdCacheChecker.getFeedFloorCpm(slotId);
        int listSize = wfList.size();
        // && binds tighter than ||, so both thresholds must be non-positive for that clause to
        // trigger the fallback.
        if (feedWfList == null || feedWfList.isEmpty() || minCpm <= 0.0 && floorCpm <= 0.0) {
            return takeCacheWfSos(wfList, slotId);
        }
        List<AdSetting.Data.As.Wf.So> normalList = new ArrayList<>(wfList);
        // This value is the multiplier applied to each cpm in findFeedRewardIndex.
        double adjustedCpm = AdTool.getAdTool().getAdxManager().getFeedRewardMultiple(slotId);
        try {
            int rewardIdx = findFeedRewardIndex(wfList, minCpm, adjustedCpm);
            int fillIdx = findWfIndexByPrice(wfList, floorCpm);
            if (fillIdx <= rewardIdx) {
                // Example: start 1 and end 3 give entries 1, 2 and 3. The view is over the copy
                // normalList, not wfList, and removeErrorFeedSos may return it as is.
                List<AdSetting.Data.As.Wf.So> result = normalList.subList(fillIdx, rewardIdx + 1);
                return removeErrorFeedSos(result, slotId);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return new ArrayList<>();
    }

    /**
     * Sets sortOffset from the spread of the cpm history once retryCounter reaches getShowCount:
     * the average divided by one plus the larger deviation of min or max from it, capped at
     * getMaxScore and truncated to int. Example: history [2, 4, 6] has average 4 and deviation 2,
     * so 4 / 3 = 1.33 becomes 1 when the cap is at least 1.
     */
    public static void updateSortOffset() {
        try {
            int showCount = AdTool.getAdTool().getAdxManager().getShowCount();
            int maxScore = AdTool.getAdTool().getAdxManager().getMaxScore();
            List<Double> allCpms = new ArrayList<>();
            List<Double> source1 = WaterfallAdManager.cpmHistory;
            if (source1 != null && source1.size() > 0) {
                allCpms.addAll(WaterfallAdManager.cpmHistory);
            }
            boolean feedDialogShown = WaterfallAdManager.feedDialogShown;
            if (allCpms.size() > 0 && WaterfallAdManager.retryCounter >= showCount) {
                Collections.sort(allCpms);
                double minCpm = allCpms.get(0);
                double maxCpm = allCpms.get(allCpms.size() - 1);
                double sum = 0.0;
                Iterator<Double> iterator = allCpms.iterator();
                while (iterator.hasNext()) {
                    sum += iterator.next();
                }
                double average = sum / allCpms.size();
                // A wider price spread enlarges the divisor, shrinking the offset toward 0.
                double maxDiff = Math.max(maxCpm - average, average - minCpm);
                sortOffset = (int) Math.min((double) maxScore, (1.0 / (maxDiff + 1.0)) * average);
                if (sortOffset <= 0) {
                    sortOffset = 0;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Copies the entries configured for one moving id and slot from the two-level map of
     * getMovingWfSoList, keyed by moving id then slot id. Returns an empty list when the map is
     * null or empty, either key is absent or slotId is not positive; a lookup exception leaves the
     * list as built so far.
     */
    public static List<AdSetting.Data.As.Wf.So> getMovingWfList(long slotId, String movingId) {
        Map<String, Map<Long, List<AdSetting.Data.As.Wf.So>>> movingSoMap = AdTool.getAdTool().getAdxManager().getMovingWfSoList(slotId);
        List<AdSetting.Data.As.Wf.So> movingList = new ArrayList<>();
        if (movingSoMap != null) {
            try {
                if (movingSoMap.size() > 0 && movingSoMap.containsKey(movingId)) {
                    Map<Long, List<AdSetting.Data.As.Wf.So>> slotMap = movingSoMap.get(movingId);
                    if (slotMap != null && slotMap.size() > 0 && slotId > 0 && slotMap.containsKey(slotId)) {
                        movingList.addAll(slotMap.get(slotId));
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return movingList;
    }

    /**
     * Builds the bidding slot's request list: entries 0 through findBiddingCutIndex inclusive,
     * passed through takeWfWithoutMoving with the bidding slot id. A negative cut, which arises
     * only for an empty list, returns an empty list. Example: cut 1 keeps the first two entries.
     */
    public static CopyOnWriteArrayList<AdSetting.Data.As.Wf.So> getBiddingWfList(List<AdSetting.Data.As.Wf.So> allWfList) {
        CopyOnWriteArrayList<AdSetting.Data.As.Wf.So> biddingList = new CopyOnWriteArrayList<>();
        try {
            long biddingSlotId = AdTool.getAdTool().getAdxManager().getBiddingSlotId();
            int cacheIndex = findBiddingCutIndex(allWfList);
            if (cacheIndex < 0) {
                return biddingList;
            }
            int sortIndex = cacheIndex + 1;
            if (sortIndex > allWfList.size()) {
                cacheIndex = allWfList.size() - 1;
                sortIndex = cacheIndex + 1;
            }
            biddingList.addAll(takeWfWithoutMoving(biddingSlotId, allWfList, sortIndex));
            biddingList.size();
        } catch (Exception e) {
            e.getMessage();
        }
        biddingList.toString();
        return biddingList;
    }

    /**
     * Keeps entries through the getWfSortIndexAlt position, or the whole list when that is
     * negative. Once cacheVersion reaches a positive getLcnCount, only entries in that range with
     * cpm at or below getLrqc are kept. Example: index 2 and cap 20 over cpms [30, 20, 10, 5] keep
     * 20 and 10. A cpm that fails to parse ends the scan with what was kept so far.
     */
    public static CopyOnWriteArrayList<AdSetting.Data.As.Wf.So> filterWfAboveSortIndex(long slotId, List<AdSetting.Data.As.Wf.So> allWfList) {
        CopyOnWriteArrayList<AdSetting.Data.As.Wf.So> aboveList = new CopyOnWriteArrayList<>();
        try {
            int sortIndex = getWfSortIndexAlt(slotId);
            if (sortIndex >= 0) {
                sortIndex++;
                if (sortIndex >= allWfList.size()) sortIndex = allWfList.size();
                for (int k = 0; k < sortIndex; k++) {
                    if (WaterfallAdManager.cacheVersion >= AdTool.getAdTool().getAdxManager().getLcnCount() && AdTool.getAdTool().getAdxManager().getLcnCount() > 0) {
                        if (Double.parseDouble(allWfList.get(k).getCpm()) <= AdTool.getAdTool().getAdxManager().getLrqc()) {
                            allWfList.get(k).getCpm();
                            aboveList.add(allWfList.get(k));
                        }
                    } else {
                        aboveList.add(allWfList.get(k));
                    }
                }
            } else {
                for (int k = 0; k < allWfList.size(); k++) {
                    if (WaterfallAdManager.cacheVersion >= AdTool.getAdTool().getAdxManager().getLcnCount() && AdTool.getAdTool().getAdxManager().getLcnCount() > 0) {
                        if (Double.parseDouble(allWfList.get(k).getCpm()) <= AdTool.getAdTool().getAdxManager().getLrqc()) {
                            allWfList.get(k).getCpm();
                            aboveList.add(allWfList.get(k));
                        }
                    } else {
                        aboveList.add(allWfList.get(k));
                    }
                }
            }
            aboveList.size();
        } catch (Exception e) {
            e.getMessage();
        }
        return aboveList;
    }

    /**
     * Filters like filterWfAboveSortIndex, but takes the range from getWfSortIndexRaw, which
     * ignores interaction ads, bidding JD and the request-count step back.
     */
    public static CopyOnWriteArrayList<AdSetting.Data.As.Wf.So> filterWfWithCacheIndex(long slotId, List<AdSetting.Data.As.Wf.So> allWfList) {
        CopyOnWriteArrayList<AdSetting.Data.As.Wf.So> cacheFilteredList = new CopyOnWriteArrayList<>();
        try {
            int cacheIndex = getWfSortIndexRaw(slotId);
            if (cacheIndex >= 0) {
                cacheIndex++;
                if (cacheIndex > allWfList.size()) {
                    cacheIndex = allWfList.size();
                }
                for (int k = 0; k < cacheIndex; k++) {
                    if (WaterfallAdManager.cacheVersion >= AdTool.getAdTool().getAdxManager().getLcnCount() && AdTool.getAdTool().getAdxManager().getLcnCount() > 0) {
                        if (Double.parseDouble(allWfList.get(k).getCpm()) <= AdTool.getAdTool().getAdxManager().getLrqc()) {
                            allWfList.get(k).getCpm();
                            cacheFilteredList.add(allWfList.get(k));
                        }
                    } else {
                        cacheFilteredList.add(allWfList.get(k));
                    }
                }
            } else {
                for (int k = 0; k < allWfList.size(); k++) {
                    if (WaterfallAdManager.cacheVersion >= AdTool.getAdTool().getAdxManager().getLcnCount() && AdTool.getAdTool().getAdxManager().getLcnCount() > 0) {
                        if (Double.parseDouble(allWfList.get(k).getCpm()) <= AdTool.getAdTool().getAdxManager().getLrqc()) {
                            allWfList.get(k).getCpm();
                            cacheFilteredList.add(allWfList.get(k));
                        }
                    } else {
                        cacheFilteredList.add(allWfList.get(k));
                    }
                }
            }
            cacheFilteredList.size();
        } catch (Exception e) {
            e.getMessage();
        }
        return cacheFilteredList;
    }

    /**
     * Copies the first count entries (all when count exceeds the size), then for each moving item
     * whose getRty is below the slot's count in slotRetryCounts removes entries with that item's
     * id, ignoring case. Example: count 3, slot retries 5 and an item with rty 4 drop that item's
     * entry from the three. A negative count makes subList throw and the catch returns an empty
     * list.
     */
    public static List<AdSetting.Data.As.Wf.So> takeWfWithoutMoving(long slotId, List<AdSetting.Data.As.Wf.So> allWfList, int count) {
        List<AdSetting.Data.As.Wf.So> wfList = new ArrayList<>();
        try {
            List<AdSetting.Data.As.MovingList> movingList = AdTool.getAdTool().getAdxManager().getMovingList();
            allWfList.size();
            // tempList is a view over allWfList; removals hit only the copy wfList, so allWfList
            // is not modified.
            List<AdSetting.Data.As.Wf.So> tempList = allWfList.subList(0, Math.min(count, allWfList.size()));
            if (allWfList.size() == 0) return wfList;
            if (movingList == null || movingList.isEmpty()) {
                wfList.addAll(tempList);
                return wfList;
            }
            WaterfallAdManager.slotRetryCounts.toString();
            wfList.addAll(tempList);
            for (AdSetting.Data.As.MovingList movingItem : movingList) {
                movingItem.getId();
                movingItem.getRty();
                // A slot with no recorded retry count keeps all entries, and a count equal to rty
                // still keeps them.
                if (WaterfallAdManager.slotRetryCounts.containsKey(slotId) && WaterfallAdManager.slotRetryCounts.get(slotId) != null
                        && WaterfallAdManager.slotRetryCounts.get(slotId) > movingItem.getRty()) {
                    for (AdSetting.Data.As.Wf.So removable : tempList) {
                        if (removable.getId().equalsIgnoreCase(movingItem.getId())) {
                            wfList.remove(removable);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return wfList;
    }

    /**
     * Drops entries whose getSi appears in sourceList only on a random share of calls: a roll in
     * [0, 1) above removeErrorFeedProbability filters, otherwise the list is copied unchanged, and
     * probability 0 always filters. Example: probability 0.3 with roll 0.5 filters, with roll 0.2
     * keeps every entry. With no recorded units the input list itself is returned.
     */
    public static List<AdSetting.Data.As.Wf.So> removeErrorFeedSos(List<AdSetting.Data.As.Wf.So> feedList, long slotId) {
        if (WaterfallAdManager.sourceList == null || WaterfallAdManager.sourceList.size() == 0) {
            return feedList;
        }
        double probability = AdTool.getAdTool().getAdxManager().removeErrorFeedProbability(slotId);
        double roll = new Random().nextDouble();
        List<AdSetting.Data.As.Wf.So> filteredList = new ArrayList<>();
        if (probability == 0.0 || roll > probability) {
            for (AdSetting.Data.As.Wf.So feedSo : feedList) {
                if (!WaterfallAdManager.sourceList.contains(feedSo.getSi())) {
                    filteredList.add(feedSo);
                }
            }
        } else {
            filteredList.addAll(feedList);
        }
        return filteredList;
    }

    /**
     * Follows the same steps and yields the same value as getWfSortIndex, returning
     * getBiddingCutIndex directly under bidding JD.
     */
    public static int getWfSortIndexAlt(long slotId) {
        int waterfallSortIndex = -1;
        try {
            int wfReqCount = AdTool.getAdTool().getAdxManager().getWfReqCount(slotId);
            if (WaterfallAdManager.bidRewardVideoCache.size() > 0 && WaterfallAdManager.bidRewardVideoCache.containsKey(slotId)
                    && WaterfallAdManager.bidRewardVideoCache.get(slotId) != null && WaterfallAdManager.bidRewardVideoCache.get(slotId).size() > 0) {
                if (AdTool.getAdTool().getAdxManager().isBiddingJD()) {
                    return getBiddingCutIndex(slotId);
                }
                waterfallSortIndex = Integer.parseInt(WaterfallAdManager.bidRewardVideoCache.get(slotId).get(0).getWfSort());
                if (WaterfallAdManager.bidRewardVideoCache.get(slotId).size() > wfReqCount) {
                    waterfallSortIndex -= 1;
                }
            } else if (WaterfallAdManager.fullScreenCache.size() > 0 && WaterfallAdManager.fullScreenCache.containsKey(slotId)
                    && WaterfallAdManager.fullScreenCache.get(slotId) != null && WaterfallAdManager.fullScreenCache.get(slotId).size() > 0) {
                waterfallSortIndex = Integer.parseInt(WaterfallAdManager.fullScreenCache.get(slotId).get(0).getWfSort());
                if (WaterfallAdManager.fullScreenCache.get(slotId).size() > wfReqCount) {
                    waterfallSortIndex -= 1;
                }
            } else if (WaterfallAdManager.interactionAdCache.size() > 0 && WaterfallAdManager.interactionAdCache.containsKey(slotId)
                    && WaterfallAdManager.interactionAdCache.get(slotId) != null && WaterfallAdManager.interactionAdCache.get(slotId).size() > 0) {
                waterfallSortIndex = Integer.parseInt(WaterfallAdManager.interactionAdCache.get(slotId).get(0).getWfSort());
                if (WaterfallAdManager.interactionAdCache.get(slotId).size() > wfReqCount) {
                    waterfallSortIndex -= 1;
                }
            }
        } catch (Exception e) {
        }
        return waterfallSortIndex;
    }

    /**
     * Copies entries 0 through the getCacheWfSortIndex position into a new Vector. Only indices
     * below -1 or past the end select the whole list, so the -2 default takes everything while -1
     * takes nothing. Example: index 1 copies two entries.
     */
    public static Vector<AdSetting.Data.As.Wf.So> takeCacheWfSos(List<AdSetting.Data.As.Wf.So> wfList, long slotId) {
        Vector<AdSetting.Data.As.Wf.So> cachedList = new Vector<>();
        try {
            int cachedIndex = getCacheWfSortIndex(slotId);
            wfList.size();
            if (cachedIndex + 1 > wfList.size() || cachedIndex < -1) {
                cachedIndex = wfList.size() - 1;
            }
            for (int j = 0; j < cachedIndex + 1; j++) {
                cachedList.add(wfList.get(j));
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return cachedList;
    }

    /**
     * Returns the parsed wfSort of the slot's first cached ad from the bidding reward video cache,
     * else the full screen cache, with no step back for cache size; -1 when neither holds an ad or
     * parsing fails.
     */
    public static int getWfSortIndexRaw(long slotId) {
        int waterfallSortIndex = -1;
        try {
            int cacheSize = AdTool.getAdTool().getAdxManager().getCacheSize(slotId);
            if (WaterfallAdManager.bidRewardVideoCache.size() > 0 && WaterfallAdManager.bidRewardVideoCache.containsKey(slotId)
                    && WaterfallAdManager.bidRewardVideoCache.get(slotId) != null && WaterfallAdManager.bidRewardVideoCache.get(slotId).size() > 0) {
                waterfallSortIndex = Integer.parseInt(WaterfallAdManager.bidRewardVideoCache.get(slotId).get(0).getWfSort());
            } else if (WaterfallAdManager.fullScreenCache.size() > 0 && WaterfallAdManager.fullScreenCache.containsKey(slotId)
                    && WaterfallAdManager.fullScreenCache.get(slotId) != null && WaterfallAdManager.fullScreenCache.get(slotId).size() > 0) {
                waterfallSortIndex = Integer.parseInt(WaterfallAdManager.fullScreenCache.get(slotId).get(0).getWfSort());
            }
        } catch (Exception e) {
        }
        return waterfallSortIndex;
    }

    /**
     * Single-slot counterpart of findBiddingCutIndex: candidates are the slot's first bidding
     * reward ad and, without a bidding JD check, its first waterfall reward ad, and the result is
     * the first index of the slot's getWfSoList priced at or below the leading candidate. It
     * returns -1 rather than the last index when nothing matches, there are no candidates or
     * anything throws.
     */
    public static int getBiddingCutIndex(long slotId) {
        try {
            List<AdSetting.Data.As.Wf.So> allWfList = AdTool.getAdTool().getAdxManager().getWfSoList(slotId);
            try {
                List<UnionRewardVideoAd> candidates = new ArrayList<>();
                if (AdCacheChecker.hasRewardCache(slotId)) {
                    UnionRewardVideoAd bidAd = (UnionRewardVideoAd) WaterfallAdManager.bidRewardVideoCache.get(slotId).get(0);
                    candidates.add(bidAd);
                }
                if (AdCacheChecker.hasWaterfallRewardCache(slotId)) {
                    UnionRewardVideoAd wfAd;
                    if (WaterfallAdManager.rewardVideoCache.containsKey(slotId) && WaterfallAdManager.rewardVideoCache.get(slotId).size() > 0) {
                        wfAd = WaterfallAdManager.rewardVideoCache.get(slotId).get(0);
                        candidates.add(wfAd);
                    } else if (WaterfallAdManager.waterfallRewardCache.containsKey(slotId) && WaterfallAdManager.waterfallRewardCache.get(slotId).size() > 0) {
                        wfAd = WaterfallAdManager.waterfallRewardCache.get(slotId).get(0);
                        candidates.add(wfAd);
                    }
                }
                Collections.sort(candidates, new ComparatorSort());
                for (int k = 0; k < allWfList.size(); k++) {
                    double wfCpm = Double.parseDouble(allWfList.get(k).getCpm());
                    double bestCacheCpm = Double.parseDouble(candidates.get(0).getCpm());
                    if (wfCpm <= bestCacheCpm) {
                        return k;
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }
        } catch (Exception e) {
            return -1;
        }
        return -1;
    }

    /**
     * Merges moving entries into the slot's waterfall; every non-null result comes from
     * adSlotManager.handleWfSoList. Returns null when the slot has no entries and passes the base
     * list through without moving config or entries. Otherwise, once retryCounter reaches
     * getShowCount and the slot's priority is at least 0, base entries sharing an id with any
     * moving entry are removed, moving entries from the priority index on are appended, and the
     * list is re-sorted with ComparatorSort.
     */
    public static List<AdSetting.Data.As.Wf.So> getMergedWfSoList(long slotId) {
        List<AdSetting.Data.As.Wf.So> wfList = AdTool.getAdTool().getAdxManager().getWfSoList(slotId);
        if (wfList == null || wfList.size() == 0) {
            return null;
        }
        List<AdSetting.Data.As.MovingList> movingList = AdTool.getAdTool().getAdxManager().getMovingList();
        if (movingList == null || movingList.size() == 0) {
            return AdUnionTool.getAdTool().adSlotManager.handleWfSoList(slotId, wfList);
        }
        List<AdSetting.Data.As.Wf.So> movingSos = new ArrayList<>();
        for (AdSetting.Data.As.MovingList movingItem : movingList) {
            if (movingItem != null && movingItem.isIsmove()) {
                movingSos.addAll(getMovingWfList(slotId, movingItem.getId()));
            }
        }
        Collections.sort(movingSos, new ComparatorSort());
        if (movingSos.isEmpty()) {
            return AdUnionTool.getAdTool().adSlotManager.handleWfSoList(slotId, wfList);
        }
        // Works on a copy so removals do not disturb the iteration over wfList below.
        List<AdSetting.Data.As.Wf.So> mergedList = new ArrayList<>(wfList);
        int movingInterval = AdTool.getAdTool().getAdxManager().getShowCount();
        try {
            if (WaterfallAdManager.retryCounter >= movingInterval && WaterfallAdManager.slotPriorities != null
                    && WaterfallAdManager.slotPriorities.get(slotId) != null && WaterfallAdManager.slotPriorities.get(slotId) >= 0) {
                WaterfallAdManager.slotPriorities.toString();
                boolean feedDialogShown = WaterfallAdManager.feedDialogShown;
                for (AdSetting.Data.As.Wf.So normalSo : wfList) {
                    for (AdSetting.Data.As.Wf.So movingSo : movingSos) {
                        if (movingSo.getId().equalsIgnoreCase(normalSo.getId())) {
                            mergedList.remove(normalSo);
                        }
                    }
                }
                // Example: priority 2 with five moving entries appends positions 2 to 4; priority
                // 0 appends all five.
                int startIdx = 0;
                if (WaterfallAdManager.slotPriorities.get(slotId) > 0) {
                    startIdx = WaterfallAdManager.slotPriorities.get(slotId);
                }
                mergedList.addAll(movingSos.subList(startIdx, movingSos.size()));
                Collections.sort(mergedList, new ComparatorSort());
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return AdUnionTool.getAdTool().adSlotManager.handleWfSoList(slotId, mergedList);
    }

    /**
     * Marks a feed unit as failing when its slot's waterfall switch is "1" and the error code
     * appears in getEr_cd of the platform's feed error config. For "tt" the unit is recorded only
     * if errorMsg contains a configured message; for "gdt" the code match suffices; other
     * platforms record nothing.
     */
    public static void handleFeedError(UnionAdSlot slot, int errorCode, String errorMsg, String platform) {
        slot.getSlotId();
        slot.getWf_switch();
        slot.getUnitId();
        if (!"1".equals(slot.getWf_switch())) return;
        AdSetting.Data.As.Wf.FdWf.Fder feedError = AdTool.getAdTool().getAdxManager().getFeedError(platform, slot.getSlotId());
        if (feedError == null || feedError.getEr_cd() == null || !feedError.getEr_cd().contains(String.valueOf(errorCode))) {
            return;
        }
        try {
            if ("tt".equals(platform) && feedError.getEr_msg() != null) {
                for (String msg : feedError.getEr_msg()) {
                    // Several matching messages call recordErrorUnit repeatedly, which still adds
                    // the unit once.
                    if (errorMsg.contains(msg)) {
                        recordErrorUnit(slot.getUnitId());
                    }
                }
            } else if ("gdt".equals(platform)) {
                recordErrorUnit(slot.getUnitId());
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Reads CacheSortStore.sortCache: parsed wfSort of the slot's first cached item, minus one
     * when the cache holds getCacheSize items or more, an inclusive test unlike the strict ones
     * above. Example: wfSort "3" with two items and limit 2 gives 2; -1 when nothing is cached.
     */
    public static int getCachedSortIndex(long slotId) {
        int cachedSortIndex = -1;
        try {
            int cacheSize = AdTool.getAdTool().getAdxManager().getCacheSize(slotId);
            if (CacheSortStore.sortCache.size() > 0 && CacheSortStore.sortCache.containsKey(slotId)
                    && CacheSortStore.sortCache.get(slotId) != null && CacheSortStore.sortCache.get(slotId).size() > 0) {
                cachedSortIndex = Integer.parseInt(CacheSortStore.sortCache.get(slotId).get(0).getWfSort());
                if (CacheSortStore.sortCache.get(slotId).size() >= cacheSize) {
                    cachedSortIndex -= 1;
                }
            }
        } catch (Exception e) {
        }
        return cachedSortIndex;
    }

    /**
     * Finds a start index a few entries above where targetCpm falls. A target below the last
     * entry's cpm gives size minus 3 and one above the first entry's gives 0; otherwise the scan
     * backs off two from an exact match or three from the first cheaper entry, floored at 0.
     * Example with cpms [60, 50, 40, 30, 20, 10]: 30 gives 1, 25 gives 1, 5 gives 3, 70 gives 0.
     */
    public static int findWfIndexByPrice(List<AdSetting.Data.As.Wf.So> wfList, double targetCpm) {
        int fillIndex = 0;
        // These reads sit outside the try, so an empty list or unparseable end cpm throws to the
        // caller.
        double headCpm = Double.parseDouble(wfList.get(0).getCpm());
        double tailCpm = Double.parseDouble(wfList.get(wfList.size() - 1).getCpm());
        try {
            int k = 0;
            while (k < wfList.size()) {
                double entryCpm = Double.parseDouble(wfList.get(k).getCpm());
                if (!(targetCpm < tailCpm)) {
                    if (targetCpm > headCpm) {
                        fillIndex = 0;
                        break;
                    } else if (targetCpm == entryCpm) {
                        fillIndex = k - 2;
                        if (fillIndex < 0) fillIndex = 0;
                        break;
                    } else if (!(targetCpm > entryCpm)) {
                        k++;
                    } else {
                        fillIndex = k - 3;
                        if (fillIndex < 0) fillIndex = 0;
                        break;
                    }
                } else {
                    fillIndex = wfList.size() - 3;
                    if (fillIndex < 0) fillIndex = 0;
                    break;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return fillIndex;
    }
}
