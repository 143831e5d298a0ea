package ad.mediation;

import android.os.CountDownTimer;

import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.adx.sdk.entity.AdTypeInfo;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;

import java.util.List;

import ad.fullscreen.AdRequest;

/**
 * Runs the bidding entries (Bso) of the reward slots: one load per entry, priced by the network
 * (wf_switch "2"), and a timer that repeats the bidding round a configured number of times.
 */
public final class BiddingController {

    private static final BiddingController INSTANCE = new BiddingController();

    /** The timer of the next bidding round; replaced by every round. */
    public CountDownTimer timer;
    /** Rounds the timer has started so far. */
    public int requestCount;

    public static BiddingController getInstance() {
        return INSTANCE;
    }

    /**
     * What a bidding round needs to run again: the hub and the slots it bids for.
     */
    public static final class BiddingState {
        public final WaterfallAdManager manager;
        public final List<Long> slotIds;

        public BiddingState(WaterfallAdManager manager, List<Long> slotIds) {
            this.manager = manager;
            this.slotIds = slotIds;
        }
    }

    /**
     * Starts the next bidding round when it runs out. Made and started on the main thread.
     */
    public static final class BiddingRequestTimer extends CountDownTimer {
        private final BiddingController controller;
        private final BiddingState state;

        public BiddingRequestTimer(BiddingController controller, long millis, BiddingState state) {
            super(millis, millis);
            this.controller = controller;
            this.state = state;
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            controller.requestCount++;
            if (state != null) {
                new BiddingRequestTask(state.manager, state.slotIds).run();
            }
        }
    }

    /**
     * Loads one bidding entry into the slot: reward entries reach rewardListener, "fs" entries
     * fullScreenListener. The networks price the ad themselves.
     */
    public void fetchBidding(UnionAdSlot slot, AdSetting.Data.As.Wf.Bso bso,
                             UnionRewardVideoAd.UnionRewardVideoAdListener rewardListener,
                             UnionFullScreenVideoAd.UnionFullScreenVideoAdListener fullScreenListener) {
        if (slot == null || bso == null) {
            return;
        }
        slot.setWf_switch("2");
        slot.setValid_time(bso.getVt());
        slot.setUnitId(bso.getSi());
        slot.setPlacementId(bso.getPi());

        AdTypeInfo info = new AdTypeInfo();
        info.setSource(bso.getId());
        info.setUnitId(bso.getSi());
        info.setCpm(bso.getCpm());
        info.setWf_sort(String.valueOf(bso.getPos()));
        info.setValid_time(bso.getVt());
        info.setSt(slot.getSlotType());
        info.setVideoAdType(bso.getVat());

        boolean fullScreen = "fs".equalsIgnoreCase(bso.getVat());
        slot.setIs_fs(fullScreen ? "1" : "0");
        AdRequest request = AdRequest.create(true, rewardListener, fullScreenListener, null, null);
        if (fullScreen) {
            AdCloseHelper.handleFullScreen(slot, request, info);
        } else {
            AdCloseHelper.handleDefault(slot, request, info);
        }
    }
}
