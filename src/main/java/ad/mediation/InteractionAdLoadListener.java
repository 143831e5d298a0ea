/*
 * Handles a waterfall interstitial load for one slot. It clears the slot's loading flag, reports
 * that loading finished, marks the ads as TYPE_WATERFALL and merges them into interactionAdCache.
 * It then calls preloadRewardVideoWf to continue the waterfall from the first ad's wfSort. On
 * error it clears the flag and continues with "-1".
 */
package ad.mediation;

import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.utils.ComparatorSort;

import java.util.Collections;
import java.util.List;

import report.AdReporter;

/**
 * 插屏广告加载回调，缓存加载到的广告并继续请求
 */
public final class InteractionAdLoadListener implements UnionInteractionAd.UnionInteractionAdListener {

    public final WaterfallAdManager manager;
    public final UnionAdSlot slot;
    public final long slotId;

    public InteractionAdLoadListener(WaterfallAdManager manager, UnionAdSlot slot, long slotId) {
        this.manager = manager;
        this.slot = slot;
        this.slotId = slotId;
    }

    @Override
    public void onLoad(List<UnionInteractionAd> list) {
        // The flag is cleared and the finish is reported before the null check. A null list still
        // ends the loading state, but it returns without continuing the waterfall.
        WaterfallAdManager.slotLoadingFlags.put(slotId, false);
        AdReporter.reportLoadFinished(slot);

        if (list == null) return;
        AdCacheChecker.markCached(list, AdCacheChecker.TYPE_WATERFALL);

        if (WaterfallAdManager.interactionAdCache.get(slot.getSlotId()) == null) {
            // The first batch stores the listener's list object itself, so later batches are added
            // into that same list.
            WaterfallAdManager.interactionAdCache.put(slot.getSlotId(), list);
        } else {
            for (int i = 0; i < list.size(); i++) {
                WaterfallAdManager.interactionAdCache.get(slot.getSlotId()).add(list.get(i));
            }
            Collections.sort(WaterfallAdManager.interactionAdCache.get(slot.getSlotId()),
                    new ComparatorSort());
        }

        // An empty list passes "-1", the same value onError uses.
        WaterfallAdManager.preloadRewardVideoWf(manager, slot.getSlotId(),
                list.isEmpty() ? "-1" : list.get(0).getWfSort());
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        WaterfallAdManager.slotLoadingFlags.put(slot.getSlotId(), false);
        WaterfallAdManager.slotRetryCounts.get(slot.getSlotId());
        AdReporter.reportLoadFinished(slot);

        WaterfallAdManager.preloadRewardVideoWf(manager, slot.getSlotId(), "-1");
    }

}
