/*
 * Runnable that, for each slot id, first prunes the stale reward and full-screen caches. It then
 * asks BiddingController for one bidding ad per configured entry, passing listeners that cache the
 * results. The only constructor fixes retryFlag at false.
 */
package ad.mediation;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.UnionAdSlot;

import java.util.List;

/**
 * 新广告加载任务的runnable实现类
 */
public final class RewardVideoLoadTask2 implements Runnable {
    public final WaterfallAdManager manager;
    /**
     * A raw list; run casts each element to Long, so any other element type throws
     * ClassCastException.
     */
    public final List slotIds;
    public final boolean retryFlag;

    public RewardVideoLoadTask2(WaterfallAdManager manager, List slotIds) {
        this.manager = manager;
        this.slotIds = slotIds;
        this.retryFlag = false;
    }

    @Override
    public void run() {

        for (int i = 0;i < this.slotIds.size();i++) {

            List<AdSetting.Data.As.Wf.Bso> bsoList = AdTool.getAdTool().getAdxManager().getBsoList((Long) slotIds.get(i));
            // Pruning runs before the empty-config check, so slots with no entries are still
            // cleaned.
            AdCacheCleaner.removeStaleRewardAds((Long) this.slotIds.get(i));
            AdCacheCleaner.removeStaleFullScreenAds((Long) this.slotIds.get(i));
            if (bsoList == null || bsoList.size() <= 0) {
                continue;
            }

            for (int j = 0;j < bsoList.size();j++) {

                // A new slot is built for each entry, so each pair of listeners holds its own slot
                // object.
                UnionAdSlot slot = new UnionAdSlot.Builder()
                        .setSlotId((Long) this.slotIds.get(i))
                        .setAdCount(1)
                        .build();
                this.slotIds.get(i);
                if(retryFlag){
                    slot.setRty_cn(1);
                }
                BiddingController.getInstance();
                BiddingController.getInstance().fetchBidding(slot,bsoList.get(j),
                        new RewardVideoLoadListener(this, slot),
                        new FullScreenVideoLoadListener(this, slot));
            }
        }
    }
}
