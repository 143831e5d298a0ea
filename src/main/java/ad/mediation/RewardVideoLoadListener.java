/*
 * Takes a reward video ad loaded by a bidding request, marks it as a cached bidding ad and adds it
 * to the slot's list in rewardVideoCache, sorted by ComparatorSort. For a non-retry task it then
 * calls WaterfallAdManager.preloadHighestSlot with the ad's cpm. The owning RewardVideoLoadTask2
 * supplies both the manager and retryFlag.
 */
package ad.mediation;

import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.utils.ComparatorSort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 竞价激励视频加载回调，缓存加载到的广告
 */
public final class RewardVideoLoadListener implements UnionRewardVideoAd.UnionRewardVideoAdListener {

    public final RewardVideoLoadTask2 task;
    public final UnionAdSlot slot;

    public RewardVideoLoadListener(RewardVideoLoadTask2 task, UnionAdSlot slot) {
        this.task = task;
        this.slot = slot;
    }

    @Override
    public void onLoad(UnionRewardVideoAd ad) {
        try{
            String name = Thread.currentThread().getName();
            slot.getSlotId();
            ad.getCpm();
            // These null checks guard only the reads of unitId and the cached flag; markCached and
            // the caching steps still run.
            String unitId = ad.getAdInfo() != null ? ad.getAdInfo().unitId : null;

            if (ad.getAdInfo() != null) {
                ad.getAdInfo().cached = true;
            }
            // TYPE_BIDDING is the only type removeStaleRewardAds keeps, so this tag decides
            // whether the ad survives the next prune.
            AdCacheChecker.markCached(ad, AdCacheChecker.TYPE_BIDDING);

            if (WaterfallAdManager.rewardVideoCache.containsKey(slot.getSlotId())) {
                WaterfallAdManager.rewardVideoCache.get(slot.getSlotId()).add(ad);
                Collections.sort(WaterfallAdManager.rewardVideoCache.get(slot.getSlotId()),new ComparatorSort());
            } else {
                List<UnionRewardVideoAd> list = new ArrayList<>();
                list.add(ad);
                WaterfallAdManager.rewardVideoCache.put(slot.getSlotId(), list);
            }

            WaterfallAdManager manager = null;
            // Only a first-pass load calls preloadHighestSlot with this ad's cpm; a retry load
            // only caches the ad.
            if(!task.retryFlag){
                manager = task.manager;
                WaterfallAdManager.preloadHighestSlot(manager,slot.getSlotId(),false,ad.getCpm());
            }

            if(task.retryFlag){
                slot.getSlotId();
                WaterfallAdManager.rewardVideoCache.get(slot.getSlotId()).size();
            }else{
                slot.getSlotId();
                WaterfallAdManager.rewardVideoCache.get(slot.getSlotId()).size();
            }
        } catch (Exception e) {
            String message = e.getMessage();
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        slot.getSlotId();
    }
}
