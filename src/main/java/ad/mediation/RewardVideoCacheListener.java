/*
 * Caches reward-video ads returned by a bidding fetch into
 * WaterfallAdManager.waterfallRewardCache, one list per slot id kept sorted by ComparatorSort.
 * When the owning task is not a retry, each cached ad also triggers preloadHighestSlot with that
 * ad's CPM.
 */
package ad.mediation;

import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.utils.ComparatorSort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 缓存竞价得到的激励视频广告，非重试时触发最高单元预加载
 */
public final class RewardVideoCacheListener implements UnionRewardVideoAd.UnionRewardVideoAdListener {
    public final BiddingRequestTask task;
    public final UnionAdSlot slot;

    public RewardVideoCacheListener(BiddingRequestTask task, UnionAdSlot slot) {
        this.task = task;
        this.slot = slot;
    }

    /**
     * A failed request changes no cache and triggers no preload.
     */
    @Override
    public void onError(int code, String message) {
        slot.getSlotId();
    }

    @Override
    public void onLoad(UnionRewardVideoAd unionRewardVideoAd) {
        try {
            Thread.currentThread().getName();
            slot.getSlotId();
            unionRewardVideoAd.getCpm();
            String adTag = unionRewardVideoAd.getAdInfo() != null ? unionRewardVideoAd.getAdInfo().source : null;
            // An ad without ad info skips the cached flag but is still marked and stored.
            if (unionRewardVideoAd.getAdInfo() != null) {
                unionRewardVideoAd.getAdInfo().cached = true;
            }
            AdCacheChecker.markCached(unionRewardVideoAd, AdCacheChecker.TYPE_WATERFALL);

            // The first ad starts a one-item list; later ads are appended and the list is
            // re-sorted on each load.
            if (WaterfallAdManager.waterfallRewardCache.containsKey(slot.getSlotId())) {
                WaterfallAdManager.waterfallRewardCache.get(slot.getSlotId()).add(unionRewardVideoAd);
                Collections.sort(WaterfallAdManager.waterfallRewardCache.get(slot.getSlotId()), new ComparatorSort());
            } else {
                List<UnionRewardVideoAd> list = new ArrayList<>();
                list.add(unionRewardVideoAd);
                WaterfallAdManager.waterfallRewardCache.put(slot.getSlotId(), list);
            }

            // The preload comes after the cache update and is given this ad's CPM, not that of the
            // head of the sorted list.
            if (!task.retry) {
                WaterfallAdManager.preloadHighestSlot(task.manager, slot.getSlotId(), false, unionRewardVideoAd.getCpm());
            }

            if (task.retry) {
                slot.getSlotId();
                WaterfallAdManager.waterfallRewardCache.get(slot.getSlotId()).size();
            } else {
                slot.getSlotId();
                WaterfallAdManager.waterfallRewardCache.get(slot.getSlotId()).size();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
