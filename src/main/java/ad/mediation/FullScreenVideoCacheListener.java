/*
 * Stores full-screen ads won through bidding in WaterfallAdManager.bidFullScreenCache, one list
 * per slot id, marking each ad as bidding-cached first.
 */
package ad.mediation;

import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.utils.FullComparatorSort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 缓存竞价得到的全屏视频广告
 */
public final class FullScreenVideoCacheListener implements UnionFullScreenVideoAd.UnionFullScreenVideoAdListener {
    public final BiddingRequestTask task;
    public final UnionAdSlot slot;

    public FullScreenVideoCacheListener(BiddingRequestTask task, UnionAdSlot slot) {
        this.task = task;
        this.slot = slot;
    }

    /**
     * A failed request leaves the cache unchanged and triggers nothing else.
     */
    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onLoad(UnionFullScreenVideoAd unionFullScreenVideoAd) {
        try {
            unionFullScreenVideoAd.getCpm();
            AdCacheChecker.markCached(unionFullScreenVideoAd, AdCacheChecker.TYPE_BIDDING);
            // The first ad for a slot starts a one-item list; later ads are appended and the list
            // is re-sorted with FullComparatorSort on each load.
            if (WaterfallAdManager.bidFullScreenCache.containsKey(slot.getSlotId())) {
                WaterfallAdManager.bidFullScreenCache.get(slot.getSlotId()).add(unionFullScreenVideoAd);
                Collections.sort(WaterfallAdManager.bidFullScreenCache.get(slot.getSlotId()), new FullComparatorSort());
            } else {
                List<UnionFullScreenVideoAd> list = new ArrayList<>();
                list.add(unionFullScreenVideoAd);
                WaterfallAdManager.bidFullScreenCache.put(slot.getSlotId(), list);
            }
            slot.getSlotId();
            WaterfallAdManager.bidFullScreenCache.get(slot.getSlotId()).size();
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
