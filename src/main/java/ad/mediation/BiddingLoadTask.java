/*
 * Starts one waterfall load for the bidding slot named by the ADX manager, fetching reward-video
 * or full-screen ads through WaterfallAdManager.fetchWfRewardVideos. Two static maps on
 * WaterfallAdManager carry state between runs: slotLoadingFlags makes a run return while a load
 * for the slot is in flight, and slotRetryCounts caps how many runs a slot gets. run sets the flag
 * before fetching, and the listeners clear it and call schedulePreload so a later attempt can be
 * queued.
 */
package ad.mediation;

import android.text.TextUtils;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.utils.FullComparatorSort;

import report.AdReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 请求竞价单元（激励视频/全屏视频），请求中或重试次数用完时不再请求
 */
public final class BiddingLoadTask implements Runnable {
    public final WaterfallAdManager manager;

    public BiddingLoadTask(WaterfallAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        long slotId = AdTool.getAdTool().getAdxManager().getBiddingSlotId();
        UnionAdSlot wfSlot = new UnionAdSlot.Builder().setSlotId(slotId)
                .setSlotType(AdTool.getAdTool().getAdxManager().getWfSlotType(slotId)).setAdCount(1).build();
        List aswf = WaterfallHelper.getMergedWfSoList(slotId);
        // A null or empty merged list returns before any flag or count is touched, so such a slot
        // does not use up its retries.
        if (!(aswf != null && aswf.size() != 0 && !TextUtils.isEmpty(((AdSetting.Data.As.Wf.So)aswf.get(0)).getSi()))) {
            return;
        }

        int maxCount = AdTool.getAdTool().getAdxManager().getRetryCount(slotId);
        // The flag is cleared only by the listeners below, so while a fetch is pending every new
        // run for this slot returns here.
        if (WaterfallAdManager.slotLoadingFlags.containsKey(slotId) && WaterfallAdManager.slotLoadingFlags.get(slotId) != null && WaterfallAdManager.slotLoadingFlags.get(slotId).booleanValue()) {
            return;
        }
        // Counts start at -1 and rise by one per run that gets past this check, so a slot gets
        // maxCount plus two loads: with maxCount 2 the counts go -1, 0, 1, 2 over four loads and
        // the fifth run returns here.
        if (WaterfallAdManager.slotRetryCounts.containsKey(slotId) && WaterfallAdManager.slotRetryCounts.get(slotId) != null && WaterfallAdManager.slotRetryCounts.get(slotId).intValue() >= maxCount) {
            return;
        }
        // Set before the fetch starts so a task begun while this load is pending stops at the flag
        // check.
        WaterfallAdManager.slotLoadingFlags.put(slotId, Boolean.TRUE);
        if (!WaterfallAdManager.slotRetryCounts.containsKey(slotId)) {
            WaterfallAdManager.slotRetryCounts.put(slotId, Integer.valueOf(-1));
        } else {
            WaterfallAdManager.slotRetryCounts.put(slotId, Integer.valueOf(WaterfallAdManager.slotRetryCounts.get(slotId).intValue() + 1));
        }
        WaterfallAdManager.slotRetryCounts.get(slotId);
        wfSlot.setBiddingSlot(true);
        wfSlot.setBidding(true);
        CopyOnWriteArrayList<AdSetting.Data.As.Wf.So> nSoArraylist = WaterfallHelper.getBiddingWfList(aswf);
        wfSlot.getSlotId();
        nSoArraylist.size();
        WaterfallAdManager.fetchWfRewardVideos(manager, nSoArraylist, wfSlot, new UnionRewardVideoAd.UnionRewardVideoAdListener() {
            @Override
            public void onLoad(UnionRewardVideoAd unionRewardVideoAd) {
                try {
                    // Cleared first, so if a later line throws, the slot is free again for the
                    // next run although schedulePreload is then skipped.
                    WaterfallAdManager.slotLoadingFlags.put(slotId, Boolean.FALSE);
                    AdReporter.reportLoadFinished(wfSlot);
                    Thread.currentThread().getName();
                    wfSlot.getSlotId();
                    unionRewardVideoAd.getCpm();
                    unionRewardVideoAd.getWfSort();
                    String sdkName = unionRewardVideoAd.getAdInfo().source;
                    WaterfallAdManager.slotRetryCounts.get(slotId);
                    wfSlot.getSlotId();
                    WaterfallAdManager.bidRewardVideoCache.get(wfSlot.getSlotId()).size();
                    WaterfallAdManager.schedulePreload(manager);
                } catch (Exception e) {
                    WaterfallAdManager.slotRetryCounts.get(slotId);
                    e.getMessage();
                }
            }
            @Override
            public void onError(int code, String message) {
                // Same flag clearing and finish report as a load, followed by the next preload.
                WaterfallAdManager.slotLoadingFlags.put(slotId, Boolean.FALSE);
                WaterfallAdManager.slotRetryCounts.get(slotId);
                AdReporter.reportLoadFinished(wfSlot);
                WaterfallAdManager.schedulePreload(manager);
            }
        }, new UnionFullScreenVideoAd.UnionFullScreenVideoAdListener() {
            @Override
            public void onLoad(UnionFullScreenVideoAd unionFullScreenVideoAd) {
                try {
                    unionFullScreenVideoAd.getCpm();
                    // The first ad for a slot starts a new list; later ads are appended and the
                    // whole list is re-sorted with FullComparatorSort.
                    if (WaterfallAdManager.fullScreenCache.containsKey(wfSlot.getSlotId())) {
                        WaterfallAdManager.fullScreenCache.get(wfSlot.getSlotId()).add(unionFullScreenVideoAd);
                        Collections.sort(WaterfallAdManager.fullScreenCache.get(wfSlot.getSlotId()), new FullComparatorSort());
                    } else {
                        List<UnionFullScreenVideoAd> list = new ArrayList<>();
                        list.add(unionFullScreenVideoAd);
                        WaterfallAdManager.fullScreenCache.put(wfSlot.getSlotId(), list);
                    }
                    wfSlot.getSlotId();
                    WaterfallAdManager.fullScreenCache.get(wfSlot.getSlotId()).size();
                    aswf.size();
                    // Cleared only after the ad is cached, so a run let through by the cleared
                    // flag sees the updated cache.
                    WaterfallAdManager.slotLoadingFlags.put(slotId, Boolean.FALSE);
                    WaterfallAdManager.schedulePreload(manager);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
            @Override
            public void onError(int code, String message) {
                // A full-screen failure clears the flag and queues the next preload without
                // calling AdReporter.
                WaterfallAdManager.slotLoadingFlags.put(slotId, Boolean.FALSE);
                WaterfallAdManager.schedulePreload(manager);
            }
        });
    }
}
