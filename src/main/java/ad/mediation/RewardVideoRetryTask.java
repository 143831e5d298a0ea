/*
 * Retries a rewarded or full-screen video load for a slot, using the part of its merged waterfall
 * returned by buildWfListAfterIndex and bounded by maxRetries. Two static maps in
 * WaterfallAdManager, keyed by the constructor's slotId, coordinate runs: slotLoadingFlags marks a
 * load in flight and slotRetryCounts counts attempts. Each callback clears the flag, reports the
 * result through AdReporter and calls retryRewardVideoLoad again. It passes "-1" after an error or
 * the loaded ad's wfSort after a load.
 */
package ad.mediation;

import android.text.TextUtils;

import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.utils.FullComparatorSort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import report.AdReporter;

public final class RewardVideoRetryTask implements Runnable {
    /**
     * Upper bound on attempts per slotId, compared against slotRetryCounts before each run.
     */
    public final int maxRetries;
    public final long slotId;
    public final WaterfallAdManager adManager;
    public final UnionAdSlot slot;

    public RewardVideoRetryTask(WaterfallAdManager adManager, UnionAdSlot unionAdSlot, long j, int i) {
        this.adManager = adManager;
        slot = unionAdSlot;
        slotId = j;
        maxRetries = i;
    }

    @Override
    public final void run() {
        boolean z = false;
        final List mergedWfSoList = WaterfallHelper.getMergedWfSoList(slot.getSlotId());
        // The waterfall counts as usable only when the merged list is non-empty and its first
        // entry has a non-empty si.
        if (mergedWfSoList != null && mergedWfSoList.size() != 0 && !TextUtils.isEmpty(((AdSetting.Data.As.Wf.So) mergedWfSoList.get(0)).getSi())) {
            z = true;
        }
        if (z) {
            // Skip while a load for this slot is running
            if (WaterfallAdManager.slotLoadingFlags.containsKey(slotId) && WaterfallAdManager.slotLoadingFlags.get(slotId) != null && ((Boolean) WaterfallAdManager.slotLoadingFlags.get(slotId)).booleanValue()) {
                return;
            }
            // An absent or null count, or one below maxRetries, allows another attempt. With
            // maxRetries 3, counts go 1, 2, 3, and the run that finds 3 stops here, so three
            // attempts pass this check.
            if (!WaterfallAdManager.slotRetryCounts.containsKey(slotId) || WaterfallAdManager.slotRetryCounts.get(slotId) == null || ((Integer) WaterfallAdManager.slotRetryCounts.get(slotId)).intValue() < maxRetries) {
                // The flag is set before the fetch starts, so a concurrent run for the same slotId
                // returns at the check above until a callback clears it.
                WaterfallAdManager.slotLoadingFlags.put(slotId, Boolean.valueOf(true));
                if (WaterfallAdManager.slotRetryCounts.containsKey(slotId)) {
                    WaterfallAdManager.slotRetryCounts.put(slotId, Integer.valueOf(((Integer) WaterfallAdManager.slotRetryCounts.get(slotId)).intValue() + 1));
                } else {
                    WaterfallAdManager.slotRetryCounts.put(slotId, Integer.valueOf(1));
                }
                // The slot carries the updated attempt number, which is 1 on the first retry.
                slot.setRty_cn(((Integer) WaterfallAdManager.slotRetryCounts.get(slotId)).intValue());
                // Requests run on the slot object itself, not a clone, so the attempt number set
                // above travels with the request.
                CopyOnWriteArrayList wfList = WaterfallHelper.buildWfListAfterIndex(slot.getSlotId(), mergedWfSoList);
                slot.getSlotId();
                WaterfallAdManager.slotRetryCounts.get(slotId);
                wfList.size();
                WaterfallAdManager.fetchWfRewardVideos(adManager, wfList, slot, new UnionRewardVideoAd.UnionRewardVideoAdListener() {
                    @Override
                    public final void onError(int i, String str) {
                        // Clearing the flag before calling retryRewardVideoLoad keeps the next run
                        // from being turned away by the in-flight check.
                        WaterfallAdManager.slotLoadingFlags.put(slotId, Boolean.valueOf(false));
                        WaterfallAdManager.slotRetryCounts.get(slotId);
                        AdReporter.reportResult(slot);
                        // The "-1" marks an error where onLoad passes the ad's wfSort.
                        WaterfallAdManager.retryRewardVideoLoad(adManager, slot.getSlotId(), "-1");
                    }

                    @Override
                    public final void onLoad(UnionRewardVideoAd unionRewardVideoAd) {
                        try {
                            // The flag is cleared and the result reported first, so an exception
                            // later in this block still frees the slot, though
                            // retryRewardVideoLoad is then not called.
                            WaterfallAdManager.slotLoadingFlags.put(slotId, Boolean.valueOf(false));
                            AdReporter.reportResult(slot);
                            Thread.currentThread().getName();
                            slot.getSlotId();
                            String cpm = unionRewardVideoAd.getCpm();
                            String wfSort = unionRewardVideoAd.getWfSort();
                            String str = unionRewardVideoAd.getAdInfo().wfSort;
                            WaterfallAdManager.slotRetryCounts.get(slotId);
                            slot.getSlotId();
                            ((List) WaterfallAdManager.bidRewardVideoCache.get(slot.getSlotId())).size();
                            WaterfallAdManager.retryRewardVideoLoad(adManager, slot.getSlotId(), unionRewardVideoAd.getWfSort());
                        } catch (Exception e) {
                            WaterfallAdManager.slotRetryCounts.get(slotId);
                            e.getMessage();
                        }
                    }
                }, new UnionFullScreenVideoAd.UnionFullScreenVideoAdListener() {
                    // Handles a full-screen failure the same way as a rewarded one.
                    @Override
                    public final void onError(int i, String str) {
                        WaterfallAdManager.slotLoadingFlags.put(slotId, Boolean.valueOf(false));
                        WaterfallAdManager.slotRetryCounts.get(slotId);
                        AdReporter.reportResult(slot);
                        WaterfallAdManager.retryRewardVideoLoad(adManager, slot.getSlotId(), "-1");
                    }

                    @Override
                    public final void onLoad(UnionFullScreenVideoAd unionFullScreenVideoAd) {
                        try {
                            WaterfallAdManager.slotLoadingFlags.put(slotId, Boolean.valueOf(false));
                            AdReporter.reportResult(slot);
                            WaterfallAdManager.slotRetryCounts.get(slotId);
                            String cpm = unionFullScreenVideoAd.getCpm();
                            // Full-screen ads are appended to fullScreenCache and re-sorted with
                            // FullComparatorSort, or start a one-element list for a new slot.
                            if (WaterfallAdManager.fullScreenCache.containsKey(slot.getSlotId())) {
                                ((List) WaterfallAdManager.fullScreenCache.get(slot.getSlotId())).add(unionFullScreenVideoAd);
                                Collections.sort((List) WaterfallAdManager.fullScreenCache.get(Long.valueOf(slot.getSlotId())), new FullComparatorSort());
                            } else {
                                List arrayList = new ArrayList();
                                arrayList.add(unionFullScreenVideoAd);
                                WaterfallAdManager.fullScreenCache.put(slot.getSlotId(), arrayList);
                            }
                            WaterfallAdManager.slotRetryCounts.get(slotId);
                            slot.getSlotId();
                            ((List) WaterfallAdManager.fullScreenCache.get(slot.getSlotId())).size();
                            // The retry is requested only after the ad is cached, and it passes
                            // the ad's wfSort.
                            WaterfallAdManager.retryRewardVideoLoad(adManager, slot.getSlotId(), unionFullScreenVideoAd.getWfSort());
                            WaterfallAdManager.slotRetryCounts.get(slotId);
                            mergedWfSoList.size();
                        } catch (Exception e) {
                            WaterfallAdManager.slotRetryCounts.get(slotId);
                            e.getMessage();
                        }
                    }
                });
            }
        }
    }
}
