/*
 * Receives a full-screen video ad loaded by a bidding request, marks it as a cached bidding ad and
 * adds it to the slot's list in WaterfallAdManager.bidFullScreenCache. After each add the list is
 * re-sorted with FullComparatorSort. Exceptions are swallowed, and onError stores nothing.
 */
package ad.mediation;

import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.utils.FullComparatorSort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 竞价全屏视频加载回调，缓存加载到的广告
 */
public final class FullScreenVideoLoadListener implements UnionFullScreenVideoAd.UnionFullScreenVideoAdListener {

    public final RewardVideoLoadTask2 task;
    public final UnionAdSlot slot;

    public FullScreenVideoLoadListener(RewardVideoLoadTask2 task, UnionAdSlot slot) {
        this.task = task;
        this.slot = slot;
    }

    @Override
    public void onLoad(UnionFullScreenVideoAd ad) {
        try {
            slot.getSlotId();
            ad.getCpm();
            String source = ad.getAdInfo().unitId;
            String sourceName = ad.getAdInfo().source;
            // The ad is marked TYPE_BIDDING before insertion, because removeStaleFullScreenAds
            // keeps only that type.
            AdCacheChecker.markCached(ad, AdCacheChecker.TYPE_BIDDING);
            if (WaterfallAdManager.bidFullScreenCache.containsKey(slot.getSlotId())) {
                WaterfallAdManager.bidFullScreenCache.get(slot.getSlotId()).add(ad);
                Collections.sort(WaterfallAdManager.bidFullScreenCache.get(slot.getSlotId()), new FullComparatorSort());
            } else {
                List<UnionFullScreenVideoAd> list = new ArrayList<>();
                list.add(ad);
                WaterfallAdManager.bidFullScreenCache.put(slot.getSlotId(), list);
            }
            slot.getSlotId();
            WaterfallAdManager.bidFullScreenCache.get(slot.getSlotId()).size();
        } catch (Exception e) {
            slot.getSlotId();
            e.getMessage();
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        slot.getSlotId();
    }
}
