/*
 * Runs one full-screen ad waterfall for a single slot. onFailed takes the head of sourceList under
 * the barrier's lock, copies its settings into adSlot, removes it, and hands the slot and request
 * to a loader picked by the entry's ad type and SDK id. Before loading, the waterfall is cut short
 * with error 60007 when a cached or bidding CPM beats the entry's CPM. Chains sharing the
 * CyclicBarrier coordinate through the request's errorCount and loadCount: each callback submits a
 * task that raises a counter and waits at the barrier, and the counts after the barrier trips
 * decide between onLoad, onError, or taking the next entry. Every barrier wait runs on the
 * executor, which defaults to a two-thread pool.
 */
package ad.union;

import android.text.TextUtils;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.kuaishou.KsAdAdapter;
import com.lannevel.union.sdk.utils.NamedThreadFactory;
import ad.fullscreen.AdRequest;
import ad.mediation.AdCacheChecker;
import ad.mediation.WaterfallAdManager;
import ad.noah.GdtAdLoader;
import ad.noah.SigmobAds;
import ad.noah.SspAdLoader;
import ad.noah.TtAdLoader;
import report.AdReporter;

import java.util.List;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * onSdkSelected, loadNext and setBackupList have empty bodies here. The waterfall work happens in
 * onFailed, onLoaded, handleError, isListEmpty and release.
 */
public final class UnionAdWaterfall implements SdkChain {
    /**
     * Every barrier.await in this class runs in a task on this executor, not on the thread that
     * invoked the callback.
     */
    public ExecutorService executor;
    public AdRequest request;
    public UnionAdSlot adSlot;
    /**
     * Its party count is the threshold that errorCount plus loadCount is compared against. Its
     * monitor also serializes taking entries in onFailed and the error report in handleError.
     */
    public CyclicBarrier barrier;
    /**
     * Consumed from index 0, one entry per onFailed pass, and cleared when a higher CPM cuts the
     * waterfall. An empty or null list is what isListEmpty and handleError treat as exhausted.
     */
    public List<AdSetting.Data.As.Wf.So> sourceList;
    public int pickCount = 0;//选中次数
    public int tryCount;//尝试次数

    /**
     * True only when the cached CPM for the slot id is strictly greater than the slot's CPM string
     * parsed as a double. Any exception, such as a null or non-numeric CPM, gives false and lets
     * the waterfall go on. Example: cached 12.5 against "10" gives true, but against "abc" parsing
     * throws and the result is false.
     */
    public static boolean exceedsSlotCpm(UnionAdSlot slot) {
        try {
            if (AdCacheChecker.cachedCpm(slot.getSlotId()) > Double.parseDouble(slot.getCpm())) {
                slot.getSlotId();
                slot.getCpm();
                return true;
            }
        } catch (Exception ignored) {

        }
        return false;
    }
    /**
     * Returns false straight away when the full bidding slot id is negative. Otherwise it compares
     * the larger of the best buffered bidding CPM and the splash bidding slot's cached CPM with
     * the slot's CPM. Example: bids 3.0 and 8.0 with a splash CPM of 5.0 give 8.0, which beats "6"
     * and returns true.
     */
    public static boolean exceedsBiddingCpm(UnionAdSlot slot) {
        try {
            if (AdTool.getAdTool().getAdxManager().getFullBiddingSlotId() < 0) {
                // 没有开启全屏竞价
                return false;
            }
            List<Long> biddingIds = AdTool.getAdTool().getAdxManager().getSlotIdBuff();
            // Starting at 0 means an empty buffer, or bids at or below 0, contribute nothing to
            // the maximum.
            double maxCpm = 0;
            for (int i = 0; i < biddingIds.size(); i++) {
                Long looksId = biddingIds.get(i);
                double cpm = AdCacheChecker.biddingCpm(looksId);
                if (cpm > maxCpm) {
                    maxCpm = cpm;
                }
            }
            double feedCpm = AdCacheChecker.cachedCpm(AdTool.getAdTool().getAdxManager().getSplashBiddingSlotId());
            if (Math.max(feedCpm, maxCpm) > Double.parseDouble(slot.getCpm())) {
                slot.getSlotId();
                slot.getCpm();
                return true;
            }
        } catch (Exception ignored) {

        }
        return false;
    }
    /**
     * The list is stored by reference, so the removals and clears in onFailed act on the caller's
     * list object. Any exception while storing fields is swallowed.
     */
    public UnionAdWaterfall(UnionAdSlot adUnitParameter, AdRequest adRequest, final List<AdSetting.Data.As.Wf.So> sourceList,
                            CyclicBarrier barrier, ExecutorService executor) {
        try {
            request = adRequest;
            this.adSlot = adUnitParameter;
            this.barrier = barrier;
            this.executor = executor;
            // Only a null executor is replaced. A caller-supplied pool is used as given.
            if (executor == null) {
                this.executor = Executors.newFixedThreadPool(2, new NamedThreadFactory("union_ad"));
            }
            this.sourceList = sourceList;
            adSlot.getReq_count();
        } catch (Exception e) {

        }
    }

    @Override
    public void onSdkSelected(String sdk, String posId) {

    }

    @Override
    public void onLoaded(Object ad) {
        try {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        tryCount++;
                        UnionAdSlot adUnitParameter = UnionAdWaterfall.this.adSlot;
                        adUnitParameter.getUnitId();
                        adUnitParameter.getSlotId();
                        int i = tryCount;
                        int fci = request.errorCount.get();

                        // A successful load raises errorCount, not loadCount. onFailed tasks
                        // waiting on the same barrier read errorCount above 0 after the trip and
                        // stop instead of taking the next entry.
                        request.errorCount.incrementAndGet();
                        // The increment comes before await, so every party's increment is visible
                        // to all threads once the barrier trips.
                        barrier.await();

                        int errCount = request.errorCount.get();
                        int lci = request.loadCount.get();
                        // The listener hears of the ad only when both counts together reach
                        // the barrier's parties. A value that is not a UnionFullScreenVideoAd
                        // fails the cast and ends up in the catch.
                        if (request.fullScreenListener != null && request.errorCount.get() + request.loadCount.get() >= barrier.getParties()) {
                            request.fullScreenListener.onLoad((UnionFullScreenVideoAd) ad);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // A submit that throws, for example a rejected task on a shut-down executor, is
            // reported rather than rethrown.
            AdReporter.reportError(e.getMessage());
        }
    }

    @Override
    public void loadNext(final String slotId) {

    }

    @Override
    public void onFailed(final String slotId) {
        // None of these early returns submits a task, so this call adds no arrival at the barrier.
        if (adSlot == null) {
            return;
        }
        if (request.fullScreenListener == null) {
            return;
        }
        if (sourceList == null || sourceList.size() == 0) {
            return;
        }
        // The task first counts itself into loadCount and waits at the barrier if one exists.
        // After the trip, it takes the next entry only if no chain has raised errorCount.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                if (barrier != null) {
                    try {
                        tryCount++;
                        UnionAdSlot adUnitParameter = UnionAdWaterfall.this.adSlot;
                        adUnitParameter.getUnitId();
                        Thread.currentThread().getName();
                        adUnitParameter.getSlotId();
                        int i = tryCount;
                        int fci = request.loadCount.incrementAndGet();
                        barrier.await();

                        int errCount = request.errorCount.get();
                        int lci = request.loadCount.get();
                        // errorCount is raised by onLoaded and release. Any value above 0 means
                        // another party loaded or was released, so this chain stops.
                        if (request.errorCount.get() > 0) {
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                String sdkName;
                String sdkUnitId;
                String placementId;
                String adType;
                // Holding the barrier's monitor makes reading index 0 and removing it a single
                // step, so two pool threads cannot take the same entry.
                synchronized (barrier) {
                    // With no entry left, this chain still arrives at the barrier through
                    // arriveAtBarrier, and no load is started.
                    if (sourceList.size() <= 0) {
                        arriveAtBarrier();
                        return;
                    }
                    sdkName = sourceList.get(0).getId();
                    sdkUnitId = sourceList.get(0).getSi();
                    placementId = sourceList.get(0).getPi();
                    adType = sourceList.get(0).getVat();
                    // Each branch only reads values into locals. The slot settings below are
                    // applied the same way whichever branch runs.
                    if (adSlot.getRty_cn() > 0 && !adSlot.isOtherAD()) {
                        int size = sourceList.size();
                    } else if (adSlot.isBidding()) {
                        int size = sourceList.size();
                    } else if (adSlot.isHigh()) {
                        int size = sourceList.size();
                    } else if (!adSlot.isOtherAD()) {
                        if ("frw".equalsIgnoreCase(adType)) {
                            int size = sourceList.size();
                            String tn = Thread.currentThread().getName();
                            adSlot.getSlotId();
                            sourceList.get(0).getPos();
                            int hc = UnionAdWaterfall.this.hashCode();
                        } else {
                            int size = sourceList.size();
                            int a = request.errorCount.get();
                        }
                    } else {
                        adSlot.getRty_cn();
                        int size = sourceList.size();
                    }
                    pickCount++;
                    String tn = Thread.currentThread().getName();
                    adSlot.getSlotId();

                    sourceList.get(0).getPos();
                    int hc = UnionAdWaterfall.this.hashCode();

                    // The entry's fields overwrite the slot's. For example, an entry at position 3
                    // sets wf_sort to "3" and wf_switch to "1".
                    adSlot.setAdCount(1);
                    adSlot.setWf_sort("" + sourceList.get(0).getPos());
                    adSlot.setWf_switch("1");
                    adSlot.setValid_time(sourceList.get(0).getVt());
                    adSlot.setCpm(sourceList.get(0).getCpm());
                    adSlot.setPlacementId(placementId);
                    // rpm is copied only for SDK ids "adx" or "ctest" (case-insensitive) and only
                    // when it is neither "0" nor empty. Otherwise the slot keeps its previous rpm.
                    if (("adx".equalsIgnoreCase(sdkName) || "ctest".equalsIgnoreCase(sdkName))
                            && !"0".equals(sourceList.get(0).getRpm())
                            && !TextUtils.isEmpty(sourceList.get(0).getRpm())) {
                        adSlot.setRpm(sourceList.get(0).getRpm());
                    }
                    // The entry is removed before the CPM check, so an entry cut by a higher CPM
                    // is never retried.
                    sourceList.remove(0);
                    // Full-scene slots compare against the slot's cached CPM, and other slots
                    // against bidding CPMs, using the entry CPM just set. When the check fires,
                    // the list is cleared before handleError runs. handleError therefore sees an
                    // empty list and counts the failure at the barrier instead of returning false.
                    if (AdTool.getAdTool().getAdxManager().isFullScene(adSlot.getSlotId())) {
                        if (exceedsSlotCpm(adSlot)) {
                            adSlot.getSlotId();
                            sourceList.clear();
                            handleError(60007, "\u7011\u5e03\u6d41\u88ab\u66f4\u9ad8cpm\u622a\u65ad\u8bf7\u6c42");
                            return;
                        }
                    } else if (exceedsBiddingCpm(adSlot)) {
                        adSlot.getSlotId();
                        sourceList.clear();
                        handleError(60007, "\u7011\u5e03\u6d41\u88ab\u66f4\u9ad8cpm\u622a\u65ad\u8bf7\u6c42");
                        return;
                    }
                }
                // Resetting loadCount before the load starts means the next round of arrivals is
                // counted from zero.
                request.loadCount.set(0);
                // adType picks the loader family, compared case-insensitively: "frw" goes to feed
                // loaders, "srw" to splash loaders, anything else to full-screen loaders. SDK ids
                // are compared case-sensitively, and "tt" or any unmatched id falls through to
                // TtAdLoader. Example: "frw" with "smb" reaches TtAdLoader.loadFeedAd, because
                // this family has no "smb" case.
                if ("frw".equalsIgnoreCase(adType)) {
                    adSlot.setUnitId(sdkUnitId);
                    // request.slotId takes the slotId argument, not the entry's SDK unit id, which
                    // goes to adSlot.setUnitId instead.
                    request.slotId = slotId;
                    if (!"tt".equals(sdkName)) {
                        if ("gdt".equals(sdkName)) {
                            // The app id for the chosen SDK is set on the slot before its loader
                            // is called.
                            adSlot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                            GdtAdLoader.loadFullScreenInfoFlow(adSlot, request);
                            return;
                        } else if ("ssp".equals(sdkName)) {
                            adSlot.setAppId(AdUnionTool.getAdTool().getAppId("ssp"));
                            SspAdLoader.loadFeedAd(adSlot, request);
                            return;
                        } else if ("ks".equals(sdkName)) {
                            adSlot.setAppId(AdUnionTool.getAdTool().getAppId("ks"));
                            KsAdAdapter.loadExpressFeedAd(adSlot, request);
                            return;
                        }
                    }
                    TtAdLoader.loadFeedAd(adSlot, request);
                } else if ("srw".equalsIgnoreCase(adType)) {
                    adSlot.setUnitId(sdkUnitId);
                    request.slotId = slotId;
                    if (!"tt".equals(sdkName)) {
                        if ("gdt".equals(sdkName)) {
                            adSlot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                            GdtAdLoader.loadFullScreenSplash(adSlot, request);
                            return;
                        } else if ("ssp".equals(sdkName)) {
                            adSlot.setAppId(AdUnionTool.getAdTool().getAppId("ssp"));
                            SspAdLoader.loadFullScreenSplashAd(adSlot, request);
                            return;
                        } else if ("ks".equals(sdkName)) {
                            adSlot.setAppId(AdUnionTool.getAdTool().getAppId("ks"));
                            KsAdAdapter.loadFullScreenSplashAd(adSlot, request);
                            return;
                        } else if ("smb".equals(sdkName)) {
                            adSlot.setAppId(AdUnionTool.getAdTool().getAppId("smb"));
                            SigmobAds.loadFullScreenSplashAd(adSlot, request);
                            return;
                        }
                    }
                    TtAdLoader.loadFullScreenSplashAd(adSlot, request);
                } else {
                    request.slotId = slotId;
                    adSlot.setUnitId(sdkUnitId);
                    if (!"tt".equals(sdkName)) {
                        if ("gdt".equals(sdkName)) {
                            adSlot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                            GdtAdLoader.loadFullScreenAd(adSlot, request);
                            return;
                        } else if ("ssp".equals(sdkName)) {
                            adSlot.setAppId(AdUnionTool.getAdTool().getAppId("ssp"));
                            SspAdLoader.loadFullScreenAd(adSlot, request);
                            return;
                        } else if ("ks".equals(sdkName)) {
                            adSlot.setAppId(AdUnionTool.getAdTool().getAppId("ks"));
                            KsAdAdapter.loadFullScreenVideoAd(adSlot, request);
                            return;
                        } else if ("smb".equals(sdkName)) {
                            adSlot.setAppId(AdUnionTool.getAdTool().getAppId("smb"));
                            SigmobAds.loadInterstitialAd(adSlot, request);
                            return;
                        }
                    }
                    TtAdLoader.loadFullScreenAd(adSlot, request);
                }
            }
        });
    }

    @Override
    public void setBackupList(List<String> list, UnionRewardVideoAd ad) {

    }

    @Override
    public boolean handleError(final int errorCode, final String errorMessage) {
        // Returns true when nothing more should be tried here. That covers a missing slot or
        // fullScreenListener, and an empty list once the failure has been counted.
        if (adSlot == null) {
            return true;
        }
        if (request.fullScreenListener == null) {
            return true;
        }
        // With entries left, the method returns false and leaves the counters and barrier
        // untouched.
        if (sourceList != null && sourceList.size() != 0) {
            return false;
        }
        // With no barrier, the method returns true and nothing is reported to the listener.
        if (barrier != null) {
            try {
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            tryCount++;
                            // The failure counts toward loadCount before the wait, so the check
                            // after the trip sees every party's arrival.
                            int i2 = request.loadCount.incrementAndGet();
                            barrier.await();
                            adSlot.getSlotId();
                            adSlot.getUnitId();
                            int i3 = tryCount;
                            int i4 = request.loadCount.get();
                            if (request.fullScreenListener != null) {
                                // Under the barrier lock, only the first thread to find loadCount
                                // at or above the parties resets it and reports onError. Threads
                                // that come later see 0 and stay silent.
                                synchronized (barrier) {
                                    if (request.loadCount.get() >= barrier.getParties()) {
                                        request.loadCount.set(0);
                                        adSlot.getSlotId();
                                        // Backup videos are tried first. onError reaches the
                                        // listener only when loadBackupVideos returns false.
                                        if (!WaterfallAdManager.loadBackupVideos(adSlot, request, true)) {
                                            request.fullScreenListener.onError(errorCode, errorMessage);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                AdReporter.reportError(e.getMessage());
            }
        }
        return true;
    }

    @Override
    public boolean isListEmpty() {
        if (adSlot == null) {
            return true;
        }
        if (request.fullScreenListener == null) {
            return true;
        }
        if (sourceList == null || sourceList.size() == 0) {
            arriveAtBarrier();
            return true;
        }
        return false;
    }

    /**
     * Counts this chain into loadCount and waits at the barrier without loading or reporting
     * anything. Its only effect is to move the shared count toward the party total.
     */
    public final void arriveAtBarrier() {
        if (barrier != null) {
            try {
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            tryCount++;
                            UnionAdSlot adUnitParameter = UnionAdWaterfall.this.adSlot;
                            adUnitParameter.getSlotId();
                            adUnitParameter.getUnitId();
                            int i = tryCount;
                            AtomicInteger ai = request.loadCount;
                            // When the request has no loadCount, the task still waits at the
                            // barrier without being counted.
                            if (ai != null) {
                                int li = ai.incrementAndGet();
                            }
                            barrier.await();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                AdReporter.reportError(e.getMessage());
            }
        }
    }

    @Override
    public void release() {
        try {
            request.errorCount.incrementAndGet();
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        tryCount++;
                        UnionAdSlot adUnitParameter = UnionAdWaterfall.this.adSlot;
                        adUnitParameter.getUnitId();
                        adUnitParameter.getSlotId();
                        int i = tryCount;
                        int unused = request.errorCount.get();
                        // The task only adds this chain's arrival at the barrier. It reports
                        // nothing to the listener.
                        barrier.await();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            AdReporter.reportError(e.getMessage());
        }
    }
}
