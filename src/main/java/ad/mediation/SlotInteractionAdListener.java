/*
 * Caches interstitial ads that a slot's bidding entry loads: each batch joins
 * WaterfallAdManager.bidInteractionAdCache under the slot id, and the slot's list is re-sorted
 * best first, while load errors leave the cache as it is.
 */
package ad.mediation;

import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.utils.ComparatorSort;

import java.util.Collections;
import java.util.List;

/**
 * 把加载到的信息流广告加入缓存并排序
 */
public final class SlotInteractionAdListener implements com.lannevel.union.sdk.UnionInteractionAd.UnionInteractionAdListener {
    public final WaterfallSlotTask task;
    public final UnionAdSlot slot;

    public SlotInteractionAdListener(WaterfallSlotTask task, UnionAdSlot slot) {
        this.task = task;
        this.slot = slot;
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onLoad(List<UnionInteractionAd> list) {
        // Tagged as bidding ads before they enter the cache.
        AdCacheChecker.markCached(list, AdCacheChecker.TYPE_BIDDING);
        // The first batch of a slot becomes the cache list itself; later batches are appended to
        // it.
        if (WaterfallAdManager.bidInteractionAdCache.get(slot.getSlotId()) != null) {
            WaterfallAdManager.bidInteractionAdCache.get(slot.getSlotId()).addAll(list);
        } else {
            WaterfallAdManager.bidInteractionAdCache.put(slot.getSlotId(), list);
        }
        Collections.sort(WaterfallAdManager.bidInteractionAdCache.get(slot.getSlotId()), new ComparatorSort());
        WaterfallAdManager.bidInteractionAdCache.get(slot.getSlotId()).size();
    }
}
