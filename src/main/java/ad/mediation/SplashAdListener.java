/*
 * Callback for one splash waterfall request started by SplashAdLoadTask. Each outcome (error, load
 * or timeout) increments the task's shared finishedCount. It then asks notifySplashIfReady whether
 * all totalCount requests have reported. A load first adds the ad to the slot's list in
 * splashAdCache, which is kept sorted with ComparatorSort.
 */
package ad.mediation;

import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.utils.ComparatorSort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SplashAdListener implements UnionSplashAd.UnionSplashAdListener {
    public final SplashAdLoadTask loadTask;
    public final UnionAdSlot slot;

    public SplashAdListener(SplashAdLoadTask splashAdLoadTask, UnionAdSlot unionAdSlot) {
        loadTask = splashAdLoadTask;
        slot = unionAdSlot;
    }

    @Override
    public final void onError(int i, String str) {
        loadTask.finishedCount.incrementAndGet();
        WaterfallAdManager.notifySplashIfReady(loadTask.adManager, slot.getSlotId(), loadTask.listener, loadTask.totalCount, loadTask.finishedCount.get());
    }

    @Override
    public final void onLoad(UnionSplashAd unionSplashAd) {
        // The ad is tagged as a waterfall result before it enters the cache.
        AdCacheChecker.markCached(unionSplashAd, AdCacheChecker.TYPE_WATERFALL);
        if (!WaterfallAdManager.splashAdCache.containsKey(slot.getSlotId())) {
            List arrayList = new ArrayList();
            arrayList.add(unionSplashAd);
            WaterfallAdManager.splashAdCache.put(slot.getSlotId(), arrayList);
        } else {
            ((List) WaterfallAdManager.splashAdCache.get(slot.getSlotId())).add(unionSplashAd);
        }
        // Sorting runs even for a new one-element list. The Long.valueOf key matches the autoboxed
        // key used above.
        Collections.sort((List) WaterfallAdManager.splashAdCache.get(Long.valueOf(slot.getSlotId())), new ComparatorSort());
        ((List) WaterfallAdManager.splashAdCache.get(slot.getSlotId())).size();
        // Caching happens before counting, so when the last request reports, notifySplashIfReady
        // already sees this ad in splashAdCache.
        loadTask.finishedCount.incrementAndGet();
        WaterfallAdManager.notifySplashIfReady(loadTask.adManager, slot.getSlotId(), loadTask.listener, loadTask.totalCount, loadTask.finishedCount.get());
    }

    @Override
    public final void onTimeout() {
        loadTask.finishedCount.incrementAndGet();
        WaterfallAdManager.notifySplashIfReady(loadTask.adManager, slot.getSlotId(), loadTask.listener, loadTask.totalCount, loadTask.finishedCount.get());
    }

    @Override
    public final void onZoomOut() {
    }

    @Override
    public final boolean isSupportZoomOut() {
        return false;
    }
}
