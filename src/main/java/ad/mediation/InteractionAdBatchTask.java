/*
 * Prepares one interaction-ad request for a slot. run copies the waterfall entries allowed by the
 * slot's sort index, makes sure the shared interaction cache has a list for the slot, and hands
 * the copy to an InteractionAdFetchTask on a background pool.
 */
package ad.mediation;

import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.utils.ExecutorServiceFactory;

import java.util.ArrayList;
import java.util.List;

public final class InteractionAdBatchTask implements Runnable {
    public final WaterfallAdManager adManager;
    public final List wfList;
    public final UnionAdSlot adSlot;

    public InteractionAdBatchTask(WaterfallAdManager adManager, UnionAdSlot unionAdSlot, List list) {
        this.adManager = adManager;
        adSlot = unionAdSlot;
        wfList = list;
    }

    @Override
    public final void run() {
        int wfSortIndexAlt = WaterfallHelper.getWfSortIndexAlt(adSlot.getSlotId());
        List arrayList = new ArrayList();
        // A non-negative index limits the request to the entries up to that index
        if (wfSortIndexAlt >= 0) {
            int i = wfSortIndexAlt + 1;
            for (int i2 = 0; i2 < i; i2++) {
                // Caps the copy at the list's size: with 3 entries and an index of 5, i is 6, so
                // only i2 values 0, 1 and 2 pass.
                if (i <= wfList.size() || i2 < wfList.size()) {
                    arrayList.add(wfList.get(i2));
                }
            }
        } else {
            for (int i3 = 0; i3 < wfList.size(); i3++) {
                arrayList.add(wfList.get(i3));
            }
        }
        arrayList.size();
        // The cache list exists before any fetch is submitted.
        if (!WaterfallAdManager.interactionAdCache.containsKey(adSlot.getSlotId())) {
            WaterfallAdManager.interactionAdCache.put(adSlot.getSlotId(), new ArrayList());
        }
        InteractionAdListener interactionAdListener = new InteractionAdListener(this);
        ExecutorServiceFactory.getThreadPool(6).submit(new InteractionAdFetchTask(this, arrayList, interactionAdListener));
    }
}
