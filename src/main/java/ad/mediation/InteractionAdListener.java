/*
 * Merges a batch of loaded interaction ads into the slot's existing list in interactionAdCache,
 * then asks WaterfallAdManager to preload the reward-video waterfall for the same slot.
 */
package ad.mediation;

import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.utils.ComparatorSort;

import java.util.Collections;
import java.util.List;

public final class InteractionAdListener implements UnionInteractionAd.UnionInteractionAdListener {
    public final InteractionAdBatchTask this$1;

    public InteractionAdListener(InteractionAdBatchTask interactionAdBatchTask) {
        this$1 = interactionAdBatchTask;
    }

    @Override
    public final void onError(int i, String str) {
        // A failure still triggers the reward-video preload, with "-1" passed as the sort value.
        WaterfallAdManager.preloadRewardVideoWf(this$1.adManager, this$1.adSlot.getSlotId(), "-1");
    }

    @Override
    public final void onLoad(List<UnionInteractionAd> list) {
        if (list != null && !list.isEmpty() && list.get(0) != null) {
            AdCacheChecker.markCached(list, AdCacheChecker.TYPE_WATERFALL);
            List list2 = (List) WaterfallAdManager.interactionAdCache.get(this$1.adSlot.getSlotId());
            // Only a slot that already has a list gets the ads; with no list the batch is dropped
            // and no preload follows.
            if (list2 != null) {
                for (int i = 0; i < list.size(); i++) {
                    list2.add(list.get(i));
                }
                Collections.sort(list2, new ComparatorSort());
                list2.size();
                ((UnionInteractionAd) list2.get(0)).getCpm();
                // The sort value passed on comes from the first ad of the new batch, not from the
                // head of the re-sorted cache.
                WaterfallAdManager.preloadRewardVideoWf(this$1.adManager, this$1.adSlot.getSlotId(), ((UnionInteractionAd) list.get(0)).getWfSort());
            }
        }
    }
}
