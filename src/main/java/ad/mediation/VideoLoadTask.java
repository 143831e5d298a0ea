/*
 * Takes the next entry off a waterfall list and starts a request for it, choosing the waterfall
 * class and close handling from the entry's video ad type. Converting and removing the head happen
 * under a lock on the manager; then an AdRequest is built with the shared load and error counters
 * and both listeners, and the shortened list, barrier and executor go to UnionAdWaterfall or
 * RewardWaterfall together with a clone of the slot.
 */
package ad.mediation;

import com.lannevel.adx.sdk.entity.AdTypeInfo;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import ad.fullscreen.AdRequest;
import ad.union.RewardWaterfall;
import ad.union.UnionAdWaterfall;

import java.util.List;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 从瀑布流取出下一个单元，并按视频类型发起请求
 */
public final class VideoLoadTask implements Runnable {
    public final WaterfallAdManager manager;
    public final UnionAdSlot slot;
    public final List soList;
    /**
     * Counters shared with other requests; the same objects are assigned to the AdRequest builder.
     */
    public final AtomicInteger loadCount, errorCount;
    public final boolean autoLoad;
    public final UnionFullScreenVideoAd.UnionFullScreenVideoAdListener fullScreenListener;
    public final UnionRewardVideoAd.UnionRewardVideoAdListener rewardListener;
    public final CyclicBarrier barrier;
    public final ExecutorService executor;

    public VideoLoadTask(WaterfallAdManager manager, UnionAdSlot slot, List soList,
                  AtomicInteger loadCount, AtomicInteger errorCount,
                  UnionFullScreenVideoAd.UnionFullScreenVideoAdListener fullScreenListener,
                  UnionRewardVideoAd.UnionRewardVideoAdListener rewardListener,
                  CyclicBarrier barrier, ExecutorService executor) {
        this.manager = manager;
        this.slot = slot;
        this.soList = soList;
        this.loadCount = loadCount;
        this.errorCount = errorCount;
        // This constructor sets autoLoad to true.
        this.autoLoad = true;
        this.fullScreenListener = fullScreenListener;
        this.rewardListener = rewardListener;
        this.barrier = barrier;
        this.executor = executor;
    }

    @Override
    public void run() {
        try {
            UnionAdSlot localSlot = slot.clone();
            AdTypeInfo adTypeInfo;

            // Converting the list and removing its first entry share one lock on the manager, so
            // tasks locking the same manager cannot run between the two steps on a shared list.
            synchronized (manager) {
                adTypeInfo = WaterfallAdManager.toAdTypeInfo(soList);
                // A null result ends the run before anything is removed from the list.
                if (adTypeInfo == null) return;

                if (localSlot.getRty_cn() > 0 && !localSlot.isOtherAD()) {
                    localSlot.getSlotId();
                } else if (localSlot.isBidding()) {
                    localSlot.getSlotId();
                } else if (localSlot.isHigh()) {
                    localSlot.getSlotId();
                } else if (localSlot.isOtherAD()) {
                    localSlot.getSlotId();
                } else {
                    localSlot.getSlotId();
                    soList.size();
                }

                adTypeInfo.getUnitId();
                soList.remove(0);
                localSlot.setWf_switch("1");
            }

            Thread.currentThread().getName();
            Thread.currentThread().getName();
            adTypeInfo.getUnitId();

            String adType = adTypeInfo.getVideoAdType();

            AdRequest.Builder builder = new AdRequest.Builder();
            builder.loadCount = loadCount;
            builder.errorCount = errorCount;
            builder.autoLoad = autoLoad;
            builder.fullScreenListener = fullScreenListener;
            builder.rewardListener = rewardListener;
            AdRequest request = builder.build();

            // Matching ignores case; "drw" builds the same waterfall as "fs", "frw" and "srw" but
            // calls no AdCloseHelper method, and any other type, null included, goes to
            // RewardWaterfall with handleDefault because equalsIgnoreCase returns false for null.
            if ("fs".equalsIgnoreCase(adType)) {
                // The config is set before the AdCloseHelper call, so the helper receives a
                // request that already holds its waterfall.
                request.config = new UnionAdWaterfall(localSlot, request, soList, barrier, executor);
                AdCloseHelper.handleFullScreen(localSlot, request, adTypeInfo);
            } else if ("drw".equalsIgnoreCase(adType)) {
                request.config = new UnionAdWaterfall(localSlot, request, soList, barrier, executor);
            } else if ("frw".equalsIgnoreCase(adType)) {
                request.config = new UnionAdWaterfall(localSlot, request, soList, barrier, executor);
                AdCloseHelper.handleFrw(localSlot, request, adTypeInfo);
            } else if ("srw".equalsIgnoreCase(adType)) {
                request.config = new UnionAdWaterfall(localSlot, request, soList, barrier, executor);
                AdCloseHelper.handleSrw(localSlot, request, adTypeInfo);
            } else {
                request.config = new RewardWaterfall(localSlot, request, soList, barrier, executor);
                AdCloseHelper.handleDefault(localSlot, request, adTypeInfo);
            }

            Thread.currentThread().getName();
            localSlot.getSlotId();
        } catch (Exception e) {
            e.getMessage();
        }
    }

}
