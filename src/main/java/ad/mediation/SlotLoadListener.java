/*
 * Handles the result of one bidding splash request started by SlotLoadTask. Each of onError,
 * onLoad and onTimeout adds one to the task's shared completed counter and then calls
 * notifySplashIfReady with the total and the new count, so that method sees each finished request
 * of the batch; loaded ads are also stored in bidSplashAdCache, sorted with ComparatorSort.
 */
package ad.mediation;

import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.utils.ComparatorSort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 记录开屏单元的请求结果，成功的广告按价格排序缓存
 */
public final class SlotLoadListener implements UnionSplashAd.UnionSplashAdListener {
    public final SlotLoadTask task;
    public final UnionAdSlot slot;

    public SlotLoadListener(SlotLoadTask task, UnionAdSlot slot) {
        this.task = task;
        this.slot = slot;
    }

    @Override
    public void onError(int code, String message) {
        // Incremented before the call so the count passed includes this result; with totalCount 3,
        // the third callback of any kind passes 3.
        task.completed.incrementAndGet();
        WaterfallAdManager.notifySplashIfReady(
                task.manager, slot.getSlotId(), task.listener,
                task.totalCount, task.completed.get());
    }

    @Override
    public void onLoad(UnionSplashAd unionSplashAd) {
        task.completed.incrementAndGet();
        AdCacheChecker.markCached(unionSplashAd, AdCacheChecker.TYPE_BIDDING);

        if (!WaterfallAdManager.bidSplashAdCache.containsKey(slot.getSlotId())) {
            List<UnionSplashAd> list = new ArrayList<>();
            list.add(unionSplashAd);
            WaterfallAdManager.bidSplashAdCache.put(slot.getSlotId(), list);
        } else {
            WaterfallAdManager.bidSplashAdCache.get(slot.getSlotId()).add(unionSplashAd);
        }
        // Sorting runs even for a one-item list, so the list is ordered after every load.
        Collections.sort(WaterfallAdManager.bidSplashAdCache.get(slot.getSlotId()), new ComparatorSort());

        WaterfallAdManager.bidSplashAdCache.get(slot.getSlotId()).size();
        unionSplashAd.getAdInfo().toString();
        WaterfallAdManager.notifySplashIfReady(
                task.manager, slot.getSlotId(), task.listener,
                task.totalCount, task.completed.get());
    }

    @Override
    public void onTimeout() {
        slot.getUnitId();
        task.completed.incrementAndGet();
        WaterfallAdManager.notifySplashIfReady(
                task.manager, slot.getSlotId(), task.listener,
                task.totalCount, task.completed.get());
    }

    /**
     * Zoom-out is reported as unsupported, and onZoomOut does nothing.
     */
    @Override
    public boolean isSupportZoomOut() { return false; }

    @Override
    public void onZoomOut() {}
}
