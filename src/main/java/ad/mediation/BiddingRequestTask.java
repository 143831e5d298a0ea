/*
 * Re-arms the bidding request timer, then fires one bidding fetch per Bso configuration of each
 * given slot. The old timer is cancelled first and a new one starts only while the controller's
 * requestCount is below the configured maximum; fetched ads reach the caches through
 * RewardVideoCacheListener and FullScreenVideoCacheListener.
 */
package ad.mediation;

import android.os.CountDownTimer;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.UnionAdSlot;

import java.util.List;
import java.util.Random;

/**
 * 重新安排竞价请求定时器，并为每个单元的竞价配置发起请求
 */
public final class BiddingRequestTask implements Runnable {
    public final WaterfallAdManager manager;
    public final List slotIds;
    public final boolean retry;

    public BiddingRequestTask(WaterfallAdManager manager, List slotIds) {
        this.manager = manager;
        this.slotIds = slotIds;
        this.retry = false;
    }

    @Override
    public void run() {
        BiddingController controller = BiddingController.getInstance();
        BiddingController.BiddingState currentState = WaterfallAdManager.getBiddingRequestTask(manager);

        CountDownTimer timer = controller.timer;
        if (timer != null) {
            timer.cancel();
        }

        AdSetting.Data.As.Brc brc = AdTool.getAdTool().getAdxManager().getBiddingRequestControl();
        if (brc != null) {
            int brsi = brc.getBbt();
            int brmi = brc.getBst();
            int brt = brc.getBrt();
            int maxCount = brc.getBmc();

            if (controller.requestCount < maxCount) {
                // The delay is a random whole number of seconds from bst up to but not including
                // bbt, minus brt, then turned into milliseconds; with bbt 30, bst 10 and brt 2 it
                // falls between 8 and 27. bbt must exceed bst, or nextInt throws.
                int brsi2 = new Random().nextInt(brsi - brmi) + brmi - brt;
                controller.timer = new BiddingController.BiddingRequestTimer(controller, brsi2 * 1000, currentState);
                controller.timer.start();
            }
        }

        for (int i = 0; i < slotIds.size(); i++) {
            List<AdSetting.Data.As.Wf.Bso> soList = AdTool.getAdTool().getAdxManager().getBsoListNew(
                    (Long) slotIds.get(i));
            // Stale interaction ads are cleared before the empty-config check, so slots without
            // Bso entries are cleaned too.
            AdCacheCleaner.removeStaleInteractionAds((Long) slotIds.get(i));

            if (soList == null || soList.size() <= 0) continue;

            for (int j = 0; j < soList.size(); j++) {
                // Each configuration gets its own slot object, so each pair of listeners holds the
                // slot of its own request.
                final UnionAdSlot bidSlot = new UnionAdSlot.Builder().setSlotId((Long) slotIds.get(i)).setAdCount(1).build();
                slotIds.get(i);
                if (retry) bidSlot.setRty_cn(1);

                BiddingController.getInstance().fetchBidding(bidSlot, soList.get(j),
                        new RewardVideoCacheListener(this, bidSlot),
                        new FullScreenVideoCacheListener(this, bidSlot));
            }
        }
    }
}
