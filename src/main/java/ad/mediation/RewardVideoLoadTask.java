/*
 * Loads rewarded and full-screen video ads for a slot from its merged waterfall, limited to the
 * entries up to the index from AdCacheChecker.findCachedIndex. run checks that the waterfall is
 * usable, trims it, then calls fetchWfRewardVideos with two listeners. Loaded rewarded ads are
 * kept in highestRewardCache and full-screen ads in fullScreenPendingCache, and each per-slot list
 * is re-sorted after every add. Unless highestOnly is set, a rewarded error or successful load is
 * followed by preloadHighestSlot.
 */
package ad.mediation;

import android.text.TextUtils;

import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.utils.ComparatorSort;
import com.lannevel.union.sdk.utils.FullComparatorSort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RewardVideoLoadTask implements Runnable {
    public final WaterfallAdManager adManager;
    public final UnionAdSlot adSlot;
    public final long slotId;
    /**
     * When true, the rewarded callbacks skip the follow-up preloadHighestSlot call.
     */
    public final boolean highestOnly;

    public RewardVideoLoadTask(WaterfallAdManager adManager, UnionAdSlot unionAdSlot, long j, boolean z) {
        this.adManager = adManager;
        adSlot = unionAdSlot;
        slotId = j;
        highestOnly = z;
    }

    @Override
    public final void run() {
        // The waterfall counts as usable only when the merged list is non-null and non-empty and
        // its first entry has a non-empty si; otherwise run does nothing.
        boolean z = false;
        final List mergedWfSoList = WaterfallHelper.getMergedWfSoList(adSlot.getSlotId());
        if (mergedWfSoList != null && mergedWfSoList.size() != 0 && !TextUtils.isEmpty(((AdSetting.Data.As.Wf.So) mergedWfSoList.get(0)).getSi())) {
            z = true;
        }
        if (z) {
            // A negative index means no request is made.
            int cachedIndex = AdCacheChecker.findCachedIndex(slotId, mergedWfSoList);
            if (cachedIndex >= 0) {
                // Clamps the index to the last entry: with 4 entries and a cached index of 6, it
                // becomes 3, so all 4 entries are copied.
                if (cachedIndex + 1 > mergedWfSoList.size()) {
                    cachedIndex = mergedWfSoList.size() - 1;
                }
                // Only request the waterfall entries up to and including the cached index
                CopyOnWriteArrayList copyOnWriteArrayList = new CopyOnWriteArrayList();
                for (int i = 0; i < cachedIndex + 1; i++) {
                    copyOnWriteArrayList.add(mergedWfSoList.get(i));
                }
                adSlot.getSlotId();
                copyOnWriteArrayList.size();
                WaterfallAdManager.fetchWfRewardVideos(adManager, copyOnWriteArrayList, adSlot, new UnionRewardVideoAd.UnionRewardVideoAdListener() {
                    @Override
                    public final void onError(int i, String str) {
                        // A failed rewarded load still triggers preloadHighestSlot, with "0" where
                        // onLoad passes the ad's cpm.
                        boolean highestFlag = highestOnly;
                        if (!highestOnly) {
                            WaterfallAdManager.preloadHighestSlot(adManager, adSlot.getSlotId(), true, "0");
                        }
                    }

                    @Override
                    public final void onLoad(UnionRewardVideoAd unionRewardVideoAd) {
                        try {
                            Thread.currentThread().getName();
                            adSlot.getSlotId();
                            String cpm = unionRewardVideoAd.getCpm();
                            String wfSort = unionRewardVideoAd.getWfSort();
                            String str = unionRewardVideoAd.getAdInfo().wfSort;
                            // The first ad for a slot starts a one-element list; later ads are
                            // appended and the list is re-sorted with ComparatorSort.
                            if (WaterfallAdManager.highestRewardCache.containsKey(adSlot.getSlotId())) {
                                ((List) WaterfallAdManager.highestRewardCache.get(adSlot.getSlotId())).add(unionRewardVideoAd);
                                Collections.sort((List) WaterfallAdManager.highestRewardCache.get(Long.valueOf(adSlot.getSlotId())), new ComparatorSort());
                            } else {
                                List arrayList = new ArrayList();
                                arrayList.add(unionRewardVideoAd);
                                WaterfallAdManager.highestRewardCache.put(adSlot.getSlotId(), arrayList);
                            }
                            adSlot.getSlotId();
                            ((List) WaterfallAdManager.highestRewardCache.get(adSlot.getSlotId())).size();
                            boolean highestFlag = highestOnly;
                            if (!highestOnly) {
                                // Passes the loaded ad's cpm to preloadHighestSlot. An exception
                                // earlier in this block skips this call, and the catch below does
                                // not rethrow it.
                                WaterfallAdManager.preloadHighestSlot(adManager, adSlot.getSlotId(), true, unionRewardVideoAd.getCpm());
                            }
                        } catch (Exception e) {
                            boolean highestFlag = highestOnly;
                            e.getMessage();
                        }
                    }
                }, new UnionFullScreenVideoAd.UnionFullScreenVideoAdListener() {
                    // Full-screen failures are ignored here, with no preload and no retry.
                    @Override
                    public final void onError(int i, String str) {
                    }

                    @Override
                    public final void onLoad(UnionFullScreenVideoAd unionFullScreenVideoAd) {
                        try {
                            String cpm = unionFullScreenVideoAd.getCpm();
                            // Full-screen ads are appended to fullScreenPendingCache and re-sorted
                            // with FullComparatorSort, or start a one-element list for a new slot.
                            if (WaterfallAdManager.fullScreenPendingCache.containsKey(adSlot.getSlotId())) {
                                ((List) WaterfallAdManager.fullScreenPendingCache.get(adSlot.getSlotId())).add(unionFullScreenVideoAd);
                                Collections.sort((List) WaterfallAdManager.fullScreenPendingCache.get(Long.valueOf(adSlot.getSlotId())), new FullComparatorSort());
                            } else {
                                List arrayList = new ArrayList();
                                arrayList.add(unionFullScreenVideoAd);
                                WaterfallAdManager.fullScreenPendingCache.put(adSlot.getSlotId(), arrayList);
                            }
                            adSlot.getSlotId();
                            ((List) WaterfallAdManager.fullScreenCache.get(adSlot.getSlotId())).size();
                            mergedWfSoList.size();
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                });
            }
        }
    }
}
