package ad.mediation;

import android.os.Handler;
import android.os.Looper;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.AdxManager;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.adx.sdk.entity.AdTypeInfo;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionBannerAd;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.kuaishou.KsAdAdapter;
import com.lannevel.union.sdk.utils.ComparatorSort;
import com.lannevel.union.sdk.utils.FullComparatorSort;
import com.lannevel.union.sdk.utils.NamedThreadFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import ad.banner.CacheSortStore;
import ad.fullscreen.AdRequest;
import ad.noah.GdtAdLoader;
import ad.noah.NoahAdapter;
import ad.noah.SigmobAds;
import ad.noah.SspAdLoader;
import ad.noah.TtAdLoader;
import ad.union.DrawWaterfall;
import ad.union.FeedWaterfall;
import ad.union.FullScreenChainLoader;
import ad.union.RewardVideoChainLoader;
import ad.union.SplashChainLoader;
import ad.union.WaterfallBannerLoader;

/**
 * The hub of the ad mediation: it holds every ad cache (per slot id, best first), schedules the
 * tasks that fill them (waterfall runs, bidding rounds, retries, preloads of each ad kind) and
 * hands out the ad to show, picked against the bids by AdWinnerSelector.
 */
public final class WaterfallAdManager {

    private static final WaterfallAdManager INSTANCE = new WaterfallAdManager();

    // Reward videos: bids of RewardVideoLoadTask2, bids of the bidding timer, the waterfall of
    // each reward slot, and the waterfall above the best bid.
    public static final Map<Long, List<UnionRewardVideoAd>> rewardVideoCache = new ConcurrentHashMap<>();
    public static final Map<Long, List<UnionRewardVideoAd>> waterfallRewardCache = new ConcurrentHashMap<>();
    public static final Map<Long, List<UnionRewardVideoAd>> bidRewardVideoCache = new ConcurrentHashMap<>();
    public static final Map<Long, List<UnionRewardVideoAd>> highestRewardCache = new ConcurrentHashMap<>();
    // Full-screen videos: from the reward waterfalls, from bids, and from the run above the best bid.
    public static final Map<Long, List<UnionFullScreenVideoAd>> fullScreenCache = new ConcurrentHashMap<>();
    public static final Map<Long, List<UnionFullScreenVideoAd>> bidFullScreenCache = new ConcurrentHashMap<>();
    public static final Map<Long, List<UnionFullScreenVideoAd>> fullScreenPendingCache = new ConcurrentHashMap<>();
    public static final Map<Long, List<UnionInteractionAd>> interactionAdCache = new ConcurrentHashMap<>();
    public static final Map<Long, List<UnionInteractionAd>> bidInteractionAdCache = new ConcurrentHashMap<>();
    public static final Map<Long, List<UnionFeedAd>> feedAdCache = new ConcurrentHashMap<>();
    public static final Map<Long, List<UnionFeedAd>> bidFeedAdCache = new ConcurrentHashMap<>();
    public static final Map<Long, List<UnionSplashAd>> splashAdCache = new ConcurrentHashMap<>();
    public static final Map<Long, List<UnionSplashAd>> bidSplashAdCache = new ConcurrentHashMap<>();
    /** Ads of the other-ads slot, kept for when a slot has nothing of its own. */
    public static final List<UnionRewardVideoAd> preloadedRewardVideos = new CopyOnWriteArrayList<>();
    public static final List<UnionFullScreenVideoAd> fullScreenVideoAds = new CopyOnWriteArrayList<>();

    /** True while a waterfall run of the slot is in flight. */
    public static final Map<Long, Boolean> slotLoadingFlags = new ConcurrentHashMap<>();
    /** Waterfall runs of the slot since its last preload start. */
    public static final Map<Long, Integer> slotRetryCounts = new ConcurrentHashMap<>();
    /** Where the slot's moving entries start (-1: not merged). */
    public static final Map<Long, Integer> slotPriorities = new ConcurrentHashMap<>();
    /** Feed units that failed with a configured error. */
    public static final List<String> sourceList = new CopyOnWriteArrayList<>();
    public static final List<Double> cpmHistory = new CopyOnWriteArrayList<>();
    public static int retryCounter;
    public static int cacheVersion;
    /** Set once the feed dialog has been shown; reward callbacks then pass ad index 2. */
    public static volatile boolean feedDialogShown;
    public static volatile boolean isSplashPreloading;

    private final ExecutorService executor = Executors.newCachedThreadPool(new NamedThreadFactory("waterfall"));
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Holds the splash timeouts; cleared once a splash is delivered. */
    private final Handler splashHandler = new Handler(Looper.getMainLooper());
    private volatile boolean splashFinished;
    private BiddingController.BiddingState biddingState;

    private WaterfallAdManager() {
    }

    public static WaterfallAdManager getInstance() {
        return INSTANCE;
    }

    private static AdxManager adx() {
        return AdTool.getAdTool().getAdxManager();
    }

    private static UnionAdSlot newSlot(long slotId) {
        return new UnionAdSlot.Builder().setSlotId(slotId)
                .setSlotType(adx().getWfSlotType(slotId)).setAdCount(1).build();
    }

    private static UnionAdSlot copyOf(UnionAdSlot slot) {
        try {
            return slot.clone();
        } catch (CloneNotSupportedException e) {
            return slot;
        }
    }

    /**
     * Valid ads of a cache list, best first, without touching the list.
     */
    @SuppressWarnings("unchecked")
    private static <T> List<T> validSorted(List<T> list) {
        List<T> ads = new ArrayList<>();
        if (list != null) {
            for (Object ad : list.toArray()) {
                if (AdCacheChecker.isValid(ad)) {
                    ads.add((T) ad);
                }
            }
        }
        Collections.sort(ads, new ComparatorSort());
        return ads;
    }

    @SafeVarargs
    private static <T> void removeEverywhere(Object ad, List<T> others, Map<Long, List<T>>... caches) {
        for (Map<Long, List<T>> cache : caches) {
            for (List<T> list : cache.values()) {
                list.remove(ad);
            }
        }
        if (others != null) {
            others.remove(ad);
        }
    }

    // Reward and full-screen videos

    /**
     * Starts again every preload that fills the reward and full-screen caches: the bidding slot's
     * waterfall, the waterfall of each buffered slot and of the full-screen slot, their bidding
     * entries, the bidding timer (once) and the other-ads slot.
     */
    public void preloadRewardVideos() {
        AdxManager adx = adx();
        long biddingSlotId = adx.getBiddingSlotId();
        List<Long> slotIds = new ArrayList<>(adx.getSlotIdBuff());
        if (adx.getFullBiddingSlotId() > 0 && !slotIds.contains(adx.getFullBiddingSlotId())) {
            slotIds.add(adx.getFullBiddingSlotId());
        }
        if (biddingSlotId > 0) {
            if (!slotIds.contains(biddingSlotId)) {
                slotIds.add(0, biddingSlotId);
            }
            slotRetryCounts.remove(biddingSlotId);
            executor.submit(new BiddingLoadTask(this));
        }
        for (Long slotId : slotIds) {
            if (slotId != biddingSlotId) {
                slotRetryCounts.remove(slotId);
                executor.submit(new RewardVideoRetryTask(this, newSlot(slotId), slotId, adx.getRetryCount(slotId)));
            }
        }
        if (biddingState == null) {
            biddingState = new BiddingController.BiddingState(this, slotIds);
            if (adx.getBiddingRequestControl() != null) {
                // The round re-arms its CountDownTimer, which needs the main looper.
                mainHandler.post(new BiddingRequestTask(this, slotIds));
            }
        }
        executor.submit(new RewardVideoLoadTask2(this, slotIds));
        if (adx.getOtherAdSlotId() > 0) {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    OtherAdPreloader.preloadOtherAds();
                }
            });
        }
    }

    /**
     * The reward video to show for the slot: the best bid if it beats the best waterfall ad,
     * else that waterfall ad, else an ad of the other-ads slot. The ad leaves the caches; null
     * when nothing valid is held.
     */
    public UnionRewardVideoAd getRewardVideoAd(long slotId) {
        List<UnionRewardVideoAd> waterfall = new ArrayList<>();
        waterfall.addAll(validSorted(bidRewardVideoCache.get(slotId)));
        waterfall.addAll(validSorted(highestRewardCache.get(slotId)));
        Collections.sort(waterfall, new ComparatorSort());
        UnionRewardVideoAd benchmark = waterfall.isEmpty() ? null : waterfall.get(0);
        Map<String, UnionRewardVideoAd> pick = AdWinnerSelector.selectRewardVideoWinner(slotId, benchmark);
        UnionRewardVideoAd winner = pick.get(AdWinnerSelector.WIN_KEY);
        // "loss" is set only when a cached bid wins; that bid is told it won, against the loss.
        if (pick.containsKey(AdWinnerSelector.LOSS_KEY)) {
            AdSlotNotifier.notifyRewardWin(slotId, pick.get(AdWinnerSelector.LOSS_KEY));
        }
        if (winner == null) {
            List<UnionRewardVideoAd> others = validSorted(preloadedRewardVideos);
            winner = others.isEmpty() ? null : others.get(0);
        }
        if (winner != null) {
            removeEverywhere(winner, preloadedRewardVideos, rewardVideoCache, waterfallRewardCache,
                    bidRewardVideoCache, highestRewardCache);
        }
        return winner;
    }

    /**
     * As getRewardVideoAd, for the slot's full-screen videos.
     */
    public UnionFullScreenVideoAd getFullScreenVideoAd(long slotId) {
        List<UnionFullScreenVideoAd> waterfall = new ArrayList<>();
        waterfall.addAll(validSorted(fullScreenCache.get(slotId)));
        waterfall.addAll(validSorted(fullScreenPendingCache.get(slotId)));
        Collections.sort(waterfall, new FullComparatorSort());
        UnionFullScreenVideoAd benchmark = waterfall.isEmpty() ? null : waterfall.get(0);
        Map<String, UnionFullScreenVideoAd> pick = AdWinnerSelector.selectFullScreenWinner(slotId, benchmark);
        UnionFullScreenVideoAd winner = pick.get("win");
        if (pick.containsKey("loss")) {
            AdSlotNotifier.notifyFullScreenWin(slotId, pick.get("loss"));
        }
        if (winner == null) {
            List<UnionFullScreenVideoAd> others = validSorted(fullScreenVideoAds);
            winner = others.isEmpty() ? null : others.get(0);
        }
        if (winner != null) {
            removeEverywhere(winner, fullScreenVideoAds, fullScreenCache, bidFullScreenCache, fullScreenPendingCache);
        }
        return winner;
    }

    /**
     * Adds a reward video of a waterfall run to the slot's waterfall cache, best first.
     */
    public static void cacheRewardVideo(long slotId, UnionRewardVideoAd ad) {
        if (ad == null) {
            return;
        }
        AdCacheChecker.markCached(ad, AdCacheChecker.TYPE_WATERFALL);
        // Parallel chains of one run cache into the same list.
        List<UnionRewardVideoAd> list = bidRewardVideoCache.computeIfAbsent(slotId,
                k -> new CopyOnWriteArrayList<UnionRewardVideoAd>());
        list.add(ad);
        Collections.sort(list, new ComparatorSort());
    }

    /**
     * Goes on with the slot's backup networks (getBackupSdkList, or getFullScreenBackupSdkList)
     * once a waterfall run of the slot has run out, as preloadSplashAd walks its chain: a reward
     * video that loads joins the slot's waterfall cache, and the run's listeners hear how it ends.
     * False when the config gives the slot no backup list.
     */
    public static boolean loadBackupVideos(UnionAdSlot slot, final AdRequest run, boolean fullScreen) {
        final long slotId = slot.getSlotId();
        AdRequest request = AdRequest.create(false, new UnionRewardVideoAd.UnionRewardVideoAdListener() {
            @Override
            public void onLoad(UnionRewardVideoAd ad) {
                cacheRewardVideo(slotId, ad);
                run.rewardListener.onLoad(ad);
            }

            @Override
            public void onError(int code, String message) {
                run.rewardListener.onError(code, message);
            }
        }, run.fullScreenListener, null, "");
        request.config = fullScreen ? new FullScreenChainLoader(copyOf(slot), request, String.valueOf(slotId))
                : new RewardVideoChainLoader(copyOf(slot), request, String.valueOf(slotId));
        if (request.config.isListEmpty()) {
            return false;
        }
        request.config.onFailed("");
        return true;
    }

    /**
     * Runs a waterfall over soList: req_count chains (at most one per entry) take entries from the
     * shared list in parallel and settle each round together on one barrier.
     */
    public static void fetchWfRewardVideos(WaterfallAdManager manager, List<AdSetting.Data.As.Wf.So> soList, UnionAdSlot slot,
                                           UnionRewardVideoAd.UnionRewardVideoAdListener rewardListener,
                                           UnionFullScreenVideoAd.UnionFullScreenVideoAdListener fullScreenListener) {
        if (soList == null || soList.isEmpty()) {
            if (rewardListener != null) {
                rewardListener.onError(60002, "waterfall has no entry");
            }
            return;
        }
        int parties = Math.max(1, Math.min(slot.getReq_count(), soList.size()));
        CyclicBarrier barrier = new CyclicBarrier(parties);
        AtomicInteger loadCount = new AtomicInteger(0);
        AtomicInteger errorCount = new AtomicInteger(0);
        // Threads of this run wait on the barrier, so the pool grows as they are needed.
        ExecutorService executor = Executors.newCachedThreadPool(new NamedThreadFactory("union_ad"));
        for (int i = 0; i < parties; i++) {
            executor.submit(new VideoLoadTask(manager, slot, soList, loadCount, errorCount,
                    fullScreenListener, rewardListener, barrier, executor));
        }
    }

    /**
     * The head entry of a waterfall list as a load description, or null for an empty list.
     */
    public static AdTypeInfo toAdTypeInfo(List list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        AdSetting.Data.As.Wf.So so = (AdSetting.Data.As.Wf.So) list.get(0);
        AdTypeInfo info = new AdTypeInfo();
        info.setSource(so.getId());
        info.setUnitId(so.getSi());
        info.setCpm(so.getCpm());
        info.setWf_sort(String.valueOf(so.getPos()));
        info.setValid_time(so.getVt());
        info.setSt(so.getSt());
        info.setVideoAdType(so.getVat());
        return info;
    }

    /**
     * True when the slot holds as many valid videos of its waterfall as it may cache.
     */
    private static boolean waterfallFull(long slotId) {
        int held = validSorted(bidRewardVideoCache.get(slotId)).size() + validSorted(fullScreenCache.get(slotId)).size();
        return held >= Math.max(1, adx().getCacheSize(slotId));
    }

    /**
     * Next run of the bidding slot's waterfall while its cache is not full (the task itself stops
     * after the configured retries).
     */
    public static void schedulePreload(WaterfallAdManager manager) {
        long slotId = adx().getBiddingSlotId();
        if (slotId > 0 && !waterfallFull(slotId)) {
            manager.executor.submit(new BiddingLoadTask(manager));
        }
    }

    /**
     * Next waterfall run of a reward slot while its cache is not full; wfSort is the position of
     * the ad the last run loaded ("-1": none).
     */
    public static void retryRewardVideoLoad(WaterfallAdManager manager, long slotId, String wfSort) {
        if (!waterfallFull(slotId)) {
            manager.executor.submit(new RewardVideoRetryTask(manager, newSlot(slotId), slotId, adx().getRetryCount(slotId)));
        }
    }

    /**
     * The reward waterfall of the slot after an interstitial run.
     */
    public static void preloadRewardVideoWf(WaterfallAdManager manager, long slotId, String wfSort) {
        retryRewardVideoLoad(manager, slotId, wfSort);
    }

    /**
     * Runs the slot's waterfall entries priced above the highest-price cache, unless a bid at
     * cpm already beats the whole waterfall.
     */
    public static void preloadHighestSlot(WaterfallAdManager manager, long slotId, boolean highestOnly, String cpm) {
        List<AdSetting.Data.As.Wf.So> wf = WaterfallHelper.getMergedWfSoList(slotId);
        try {
            if (wf == null || wf.isEmpty() || Double.parseDouble(wf.get(0).getCpm()) <= Double.parseDouble(cpm)) {
                return;
            }
        } catch (Exception e) {
            // An unparsable price does not stop the run.
        }
        manager.executor.submit(new RewardVideoLoadTask(manager, newSlot(slotId), slotId, highestOnly));
    }

    public static BiddingController.BiddingState getBiddingRequestTask(WaterfallAdManager manager) {
        if (manager.biddingState == null) {
            manager.biddingState = new BiddingController.BiddingState(manager, adx().getSlotIdBuff());
        }
        return manager.biddingState;
    }

    /**
     * The waterfall list as it is run: entries of networks the app does not support and entries
     * without a unit are dropped, the rest sorted best first.
     */
    public List<AdSetting.Data.As.Wf.So> handleWfSoList(long slotId, List<AdSetting.Data.As.Wf.So> list) {
        List<String> notSupported = adx().getNotSupportSdkList();
        List<AdSetting.Data.As.Wf.So> result = new ArrayList<>();
        for (AdSetting.Data.As.Wf.So so : list) {
            if (so != null && so.getSi() != null && !so.getSi().isEmpty() && !notSupported.contains(so.getId())) {
                result.add(so);
            }
        }
        Collections.sort(result, new ComparatorSort());
        return result;
    }

    // Splash

    public static boolean isSplashFinished(WaterfallAdManager manager) {
        return manager.splashFinished;
    }

    public static void markSplashFinished(WaterfallAdManager manager) {
        manager.splashFinished = true;
    }

    public static Handler getSplashHandler(WaterfallAdManager manager) {
        return manager.splashHandler;
    }

    /**
     * Loads the slot's splash: every bidding and waterfall entry at once. The best one is delivered
     * when all have answered; at timeout/2 a cached one is delivered early, and at timeout the
     * best cached one or onTimeout.
     */
    public void loadSplashAd(final UnionAdSlot slot, UnionSplashAd.UnionSplashAdListener listener, long timeout) {
        splashFinished = false;
        splashHandler.removeCallbacksAndMessages(null);
        long slotId = slot.getSlotId();
        // The pick walks the slot's bid list even when no bid came in.
        bidSplashAdCache.putIfAbsent(slotId, new CopyOnWriteArrayList<UnionSplashAd>());
        List<AdSetting.Data.As.Wf.Bso> bsoList = adx().getBsoList(slotId);
        List<AdSetting.Data.As.Wf.So> soList = WaterfallHelper.getMergedWfSoList(slotId);
        if (soList == null) {
            soList = new ArrayList<>();
        }
        int total = bsoList.size() + soList.size();
        AtomicInteger answered = new AtomicInteger(0);
        for (int i = 0; i < bsoList.size(); i++) {
            mainHandler.post(new SlotLoadTask(this, slot, bsoList, i, answered, listener, total, timeout));
        }
        for (int i = 0; i < soList.size(); i++) {
            mainHandler.post(new SplashAdLoadTask(this, slot, soList, i, answered, listener, total, timeout));
        }
        if (total > 0) {
            splashHandler.postDelayed(new DelayedSplashLoadTask(this, slotId, listener), timeout / 2);
        }
        splashHandler.postDelayed(new SplashLoadTask(this, slot, listener), total > 0 ? timeout : 0);
        // After the timeout's answer, late loads only fill the caches.
        splashHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                splashFinished = true;
            }
        }, total > 0 ? timeout : 0);
    }

    /**
     * Walks the slot's splash waterfall until one ad loads, and caches it for the next splash.
     */
    public void preloadSplashAd(UnionAdSlot slot, long timeout) {
        List<AdSetting.Data.As.Wf.So> soList = WaterfallHelper.getMergedWfSoList(slot.getSlotId());
        if (soList == null || soList.isEmpty()) {
            return;
        }
        UnionAdSlot copy = copyOf(slot);
        new SplashChainLoader(copy, new ArrayList<>(soList), new SplashAdLoadListener(this, copy), timeout).onFailed("");
    }

    /**
     * Once every entry has answered and no splash went out yet: the best cached splash (win and
     * loss notices sent) or onTimeout.
     */
    public static void notifySplashIfReady(WaterfallAdManager manager, long slotId,
                                           UnionSplashAd.UnionSplashAdListener listener, int total, int answered) {
        UnionSplashAd ad;
        synchronized (manager) {
            if (answered < total || manager.splashFinished) {
                return;
            }
            ad = AdWinnerSelector.dispatchSplashAd(slotId, false);
            manager.splashFinished = true;
            manager.splashHandler.removeCallbacksAndMessages(null);
        }
        if (listener == null) {
            return;
        }
        if (ad != null) {
            listener.onLoad(ad);
        } else {
            listener.onTimeout();
        }
    }

    /**
     * Loads one bidding entry of a splash slot (priced by the network).
     */
    public static void fetchSplashBso(UnionAdSlot slot, AdSetting.Data.As.Wf.Bso bso,
                                      UnionSplashAd.UnionSplashAdListener listener, long timeout) {
        slot.setWf_switch("2");
        loadSplash(slot, bso, listener, timeout);
    }

    /**
     * Loads one waterfall entry of a splash slot (priced by the config).
     */
    public static void dispatchSplashWithSo(UnionAdSlot slot, AdSetting.Data.As.Wf.So so,
                                            UnionSplashAd.UnionSplashAdListener listener, long timeout) {
        slot.setWf_switch("1");
        loadSplash(slot, so, listener, timeout);
    }

    private static void loadSplash(UnionAdSlot slot, AdSetting.Data.As.Wf.So so,
                                   UnionSplashAd.UnionSplashAdListener listener, long timeout) {
        String source = so.getId();
        slot.setAdCount(1);
        slot.setUnitId(so.getSi());
        slot.setCpm(so.getCpm());
        slot.setWf_sort(String.valueOf(so.getPos()));
        slot.setValid_time(so.getVt());
        slot.setAppId(AdUnionTool.getAdTool().getAppId(source));
        if ("gdt".equals(source)) {
            GdtAdLoader.loadSplashAd(slot, listener, null, "", timeout, false);
        } else if ("tt".equals(source)) {
            TtAdLoader.loadSplashAd(slot, listener, null, "", timeout, false);
        } else if ("ks".equals(source)) {
            KsAdAdapter.loadSplashAd(slot, listener, null, "", false);
        } else if ("noah".equals(source)) {
            NoahAdapter.loadSplashAd(slot, listener, null, "", timeout, false);
        } else if ("ssp".equals(source)) {
            SspAdLoader.loadSplashAd(slot, listener, null, "", timeout, false);
        } else if ("smb".equals(source)) {
            SigmobAds.loadSplashAd(slot, listener, null, "", timeout, false);
        } else if (listener != null) {
            // Counted as an answer, so the splash does not wait for it.
            listener.onError(60002, "splash not supported: " + source);
        }
    }

    // Interstitials

    /**
     * Runs the slot's interstitial waterfall (entries above what is cached) and its bidding
     * entries.
     */
    public void preloadInteractionAdWf(UnionAdSlot slot) {
        long slotId = slot.getSlotId();
        List<AdSetting.Data.As.Wf.So> wf = WaterfallHelper.getMergedWfSoList(slotId);
        if (wf != null && !wf.isEmpty()) {
            executor.submit(new InteractionAdBatchTask(this, slot, wf));
        }
        List<AdSetting.Data.As.Wf.Bso> bsoList = adx().getBsoList(slotId);
        for (int i = 0; i < bsoList.size(); i++) {
            executor.submit(new WaterfallSlotTask(this, slot, bsoList, i));
        }
    }

    /**
     * Loads one interstitial from the network source on the main thread; chain, when given, takes
     * the failure on to the next entry.
     */
    public static void fetchInteractionAd(final UnionAdSlot slot, final String source,
                                          final UnionInteractionAd.UnionInteractionAdListener listener,
                                          final ad.union.SdkChain chain) {
        INSTANCE.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                slot.setAdCount(1);
                slot.setAppId(AdUnionTool.getAdTool().getAppId(source));
                if ("gdt".equals(source)) {
                    GdtAdLoader.loadInteractionAd(slot, listener, chain, "", true);
                } else if ("ks".equals(source)) {
                    KsAdAdapter.loadInteractionAd(slot, listener, chain, "", true);
                } else if ("ssp".equals(source)) {
                    SspAdLoader.loadInteractionAd(slot, listener, chain, "", true);
                } else if ("tt".equals(source)) {
                    TtAdLoader.loadInteractionAd(slot, listener, chain, "", true);
                } else if (chain != null && !chain.isListEmpty()) {
                    chain.onFailed(source);
                } else if (listener != null) {
                    listener.onError(60002, "interstitial not supported: " + source);
                }
            }
        });
    }

    // Feed

    /**
     * Loads the slot's feed bids into bidFeedAdCache and walks its feed waterfall (the entries
     * chosen by WaterfallHelper.selectFeedWfList) until one entry fills feedAdCache.
     */
    public void preloadFeedWf(UnionAdSlot slot) {
        long slotId = slot.getSlotId();
        // The pick reads both lists of the slot.
        bidFeedAdCache.putIfAbsent(slotId, new CopyOnWriteArrayList<UnionFeedAd>());
        feedAdCache.putIfAbsent(slotId, new CopyOnWriteArrayList<UnionFeedAd>());
        for (AdSetting.Data.As.Wf.Bso bso : adx().getBsoList(slotId)) {
            UnionAdSlot bidSlot = copyOf(slot);
            bidSlot.setWf_switch("2");
            loadFeed(bidSlot, bso, new FeedCacheListener(bidFeedAdCache, slotId, AdCacheChecker.TYPE_BIDDING, null, null));
        }
        List<AdSetting.Data.As.Wf.So> wf = adx().getWfSoList(slotId);
        if (!wf.isEmpty()) {
            List<AdSetting.Data.As.Wf.So> selected = new ArrayList<>(WaterfallHelper.selectFeedWfList(wf, slotId));
            new FeedCacheListener(feedAdCache, slotId, AdCacheChecker.TYPE_WATERFALL, copyOf(slot), selected).next();
        }
    }

    private static void loadFeed(final UnionAdSlot slot, final AdSetting.Data.As.Wf.So so,
                                 final UnionFeedAd.UnionFeedAdListener listener) {
        INSTANCE.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                String source = so.getId();
                slot.setAdCount(1);
                slot.setUnitId(so.getSi());
                slot.setCpm(so.getCpm());
                slot.setWf_sort(String.valueOf(so.getPos()));
                slot.setValid_time(so.getVt());
                slot.setAppId(AdUnionTool.getAdTool().getAppId(source));
                // A network failure falls back once to the other of tt and gdt.
                FeedWaterfall fallback = new FeedWaterfall(slot, listener);
                if ("gdt".equals(source)) {
                    if (slot.getSlotType() == 1) {
                        GdtAdLoader.loadFeedAd(slot, listener, fallback, "", false);
                    } else {
                        GdtAdLoader.loadFeedExpressAd(slot, listener, fallback, "", false);
                    }
                } else if ("ks".equals(source)) {
                    KsAdAdapter.loadFeedAd(slot, listener, fallback, "", false);
                } else if ("noah".equals(source)) {
                    NoahAdapter.loadFeedAd(slot, listener, fallback, "", true);
                } else if ("ssp".equals(source)) {
                    SspAdLoader.loadFeedAd(slot, listener, fallback, "", false);
                } else if ("tt".equals(source)) {
                    TtAdLoader.loadFeedAd(slot, listener, fallback, "", false);
                } else {
                    listener.onError(60002, "feed not supported: " + source);
                }
            }
        });
    }

    /**
     * Caches loaded feed ads (best first, marked with the cache's type); for a waterfall, an
     * error moves on to the next remaining entry.
     */
    private static final class FeedCacheListener implements UnionFeedAd.UnionFeedAdListener {
        private final Map<Long, List<UnionFeedAd>> cache;
        private final long slotId;
        private final int type;
        private final UnionAdSlot slot;
        private final List<AdSetting.Data.As.Wf.So> remaining;

        FeedCacheListener(Map<Long, List<UnionFeedAd>> cache, long slotId, int type,
                          UnionAdSlot slot, List<AdSetting.Data.As.Wf.So> remaining) {
            this.cache = cache;
            this.slotId = slotId;
            this.type = type;
            this.slot = slot;
            this.remaining = remaining;
        }

        void next() {
            if (remaining != null && !remaining.isEmpty()) {
                loadFeed(slot, remaining.remove(0), this);
            }
        }

        @Override
        public void onLoad(List<UnionFeedAd> ads) {
            if (ads == null || ads.isEmpty()) {
                next();
                return;
            }
            AdCacheChecker.markCached(ads, type);
            List<UnionFeedAd> list = cache.get(slotId);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                cache.put(slotId, list);
            }
            list.addAll(ads);
            Collections.sort(list, new ComparatorSort());
        }

        @Override
        public void onError(int code, String message) {
            next();
        }
    }

    // Draw videos

    /**
     * Walks the slot's draw waterfall (entries above what is cached) into CacheSortStore.sortCache.
     */
    public void preloadDrawAdWf(UnionAdSlot slot) {
        final long slotId = slot.getSlotId();
        List<AdSetting.Data.As.Wf.So> wf = adx().getWfSoList(slotId);
        if (wf.isEmpty()) {
            return;
        }
        Vector<AdSetting.Data.As.Wf.So> entries = WaterfallHelper.takeCachedWfSos(wf, slotId);
        new DrawWaterfall(copyOf(slot), entries, new UnionDrawVideoAd.UnionDrawVideoAdListener() {
            @Override
            public void onLoad(List<UnionDrawVideoAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                AdCacheChecker.markCached(ads, AdCacheChecker.TYPE_WATERFALL);
                List<UnionDrawVideoAd> list = CacheSortStore.sortCache.get(slotId);
                if (list == null) {
                    list = new CopyOnWriteArrayList<>();
                    CacheSortStore.sortCache.put(slotId, list);
                }
                list.addAll(ads);
                Collections.sort(list, new ComparatorSort());
            }

            @Override
            public void onError(int code, String message) {
            }
        }).onFailed("");
    }

    // Banners

    /**
     * Walks the slot's banner waterfall into the banner waterfall cache and loads its bidding
     * entries into the banner bid cache.
     */
    public void preloadBannerWf(UnionAdSlot slot) {
        final long slotId = slot.getSlotId();
        List<AdSetting.Data.As.Wf.So> wf = WaterfallHelper.getMergedWfSoList(slotId);
        if (wf != null && !wf.isEmpty()) {
            new WaterfallBannerLoader(copyOf(slot), new Vector<>(wf),
                    new BannerCacheListener(CacheSortStore.bannerWaterfallCache, slotId, AdCacheChecker.TYPE_WATERFALL)).onFailed("");
        }
        for (final AdSetting.Data.As.Wf.Bso bso : adx().getBsoList(slotId)) {
            final UnionAdSlot bidSlot = copyOf(slot);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    bidSlot.setAdCount(1);
                    bidSlot.setWf_switch("2");
                    bidSlot.setUnitId(bso.getSi());
                    bidSlot.setCpm(bso.getCpm());
                    bidSlot.setValid_time(bso.getVt());
                    bidSlot.setAppId(AdUnionTool.getAdTool().getAppId(bso.getId()));
                    BannerCacheListener listener = new BannerCacheListener(CacheSortStore.bannerBidCache, slotId, AdCacheChecker.TYPE_BIDDING);
                    if ("gdt".equals(bso.getId())) {
                        GdtAdLoader.loadBannerAd(bidSlot, listener, null, "", true);
                    } else if ("tt".equals(bso.getId())) {
                        TtAdLoader.loadBannerAd(bidSlot, listener, null, "", true);
                    }
                }
            });
        }
    }

    private static final class BannerCacheListener implements UnionBannerAd.UnionBannerAdListener {
        private final Map<Long, List<UnionBannerAd>> cache;
        private final long slotId;
        private final int type;

        BannerCacheListener(Map<Long, List<UnionBannerAd>> cache, long slotId, int type) {
            this.cache = cache;
            this.slotId = slotId;
            this.type = type;
        }

        @Override
        public void onLoad(List<UnionBannerAd> ads) {
            if (ads == null || ads.isEmpty()) {
                return;
            }
            AdCacheChecker.markCached(ads, type);
            List<UnionBannerAd> list = cache.get(slotId);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                cache.put(slotId, list);
            }
            list.addAll(ads);
            Collections.sort(list, new ComparatorSort());
        }

        @Override
        public void onError(int code, String message) {
        }
    }
}
