/*
 * Picks which cached ad to serve for an ad slot and reports the auction result to the bidding
 * sources. Each method gathers candidates from shared static caches in WaterfallAdManager and
 * CacheSortStore, after checking them through AdCacheChecker, and sorts merged lists with
 * ComparatorSort so that index 0 is read as the top offer. Full-screen and reward video compare
 * the top cached bid with a caller's benchmark ad, or with the slot's average cpm from the AdTool
 * ADX manager, and return a winner and loser map. Feed, banner, interaction and splash return the
 * chosen ad itself. Notices go through AdSlotNotifier, or for splash straight to per-source
 * reporters, and served ads are marked or removed from the caches, so each call changes shared
 * state. Exceptions are caught inside each method, which then falls back to the benchmark or the
 * current top candidate where it has one.
 */
package ad.mediation;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.kuaishou.KsAdAdapter;
import com.lannevel.union.sdk.UnionBannerAd;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.utils.ComparatorSort;
import ad.noah.GdtAdLoader;
import ad.noah.TtAdLoader;
import ad.noah.SspAdLoader;
import ad.noah.OppoRewardHelper;
import ad.noah.NoahAdapter;
import ad.noah.SigmobAds;
import ad.banner.CacheSortStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state of its own apart from the two map keys; all candidate lists live in the static
 * caches of other classes.
 */
public final class AdWinnerSelector {

    /**
     * Key for the served ad in maps returned by the winner-selection methods;
     * selectFullScreenWinner writes the literal "win" instead, so the two must stay equal.
     */
    public static String WIN_KEY = "win";
    /**
     * Key for the ad reported as loser. It is present only when a cached ad beats the benchmark or
     * the average, and its value can be null when no benchmark was passed.
     */
    public static String LOSS_KEY = "loss";

    /**
     * Returns a map whose "win" entry is the full-screen ad to show and, when a cached bid wins,
     * whose "loss" entry is the runner-up. The benchmark ad is the price to beat; with no
     * benchmark the slot's average cpm is the floor instead. Once the cache is reached, cached
     * bids that do not win get loss notices.
     */
    public static Map<String, UnionFullScreenVideoAd> selectFullScreenWinner(long pid, UnionFullScreenVideoAd benchmarkAd) {
        Map<String, UnionFullScreenVideoAd> map = new HashMap<>();
        try {
            // With no cached full-screen bids the benchmark is returned unchanged and no notices
            // are sent.
            if (!AdCacheChecker.hasFullScreen(pid)) {
                map.put("win", benchmarkAd);
                return map;
            }
            // Runs before any element is read; from here on index 0 of the slot's bid list is
            // treated as the winning candidate and index 1 as the runner-up.
            AdCacheChecker.syncFullScreen(pid);
            // Case one needs a benchmark and a top cached bid priced strictly above it. Example:
            // benchmark "10" and top "15" enter here, while "10" against "10" does not and the
            // benchmark keeps the slot. A null or non-numeric cpm throws, and the catch below
            // returns the benchmark as winner.
            if (benchmarkAd != null
                    && WaterfallAdManager.bidFullScreenCache.get(pid).get(0) != null
                    && Double.parseDouble(WaterfallAdManager.bidFullScreenCache.get(pid).get(0).getAdInfo().cpm) > Double.parseDouble(benchmarkAd.getAdInfo().cpm)) {
                String wkGdtCpm = WaterfallAdManager.bidFullScreenCache.get(pid).get(0).getAdInfo().cpm;
                String wkCpm = benchmarkAd.getAdInfo().cpm;
                // bestLoss is the price a runner-up must beat to be reported as loser in place of
                // the benchmark. Example: benchmark 10 with bids 15 and 12 makes the 12 ad the
                // loser; bids 15 and 8 leave the benchmark as loser.
                double bestLoss = Double.parseDouble(benchmarkAd.getAdInfo().cpm);
                // The runner-up is reported as the loser when it outbids the benchmark
                UnionFullScreenVideoAd lossMain = benchmarkAd;
                if (WaterfallAdManager.bidFullScreenCache.get(Long.valueOf(pid)).size() >= 2) {
                    if (bestLoss < Double.parseDouble(WaterfallAdManager.bidFullScreenCache.get(Long.valueOf(pid)).get(1).getAdInfo().cpm)) {
                        lossMain = WaterfallAdManager.bidFullScreenCache.get(Long.valueOf(pid)).get(1);
                    }
                }
                // Index 0 is skipped, so each cached bid except the winner gets a loss notice that
                // names the winner.
                if(WaterfallAdManager.bidFullScreenCache.get(pid).get(0).getAdInfo() != null) {
                    for (int i = 0; i < WaterfallAdManager.bidFullScreenCache.get(pid).size(); i++) {
                        if (i != 0) {
                            AdSlotNotifier.notifyFullScreenLoss(pid, i, WaterfallAdManager.bidFullScreenCache.get(pid).get(0));
                        }
                    }
                }
                String source = WaterfallAdManager.bidFullScreenCache.get(pid).get(0).getAdInfo().source;
                long posId = WaterfallAdManager.bidFullScreenCache.get(pid).get(0).getAdInfo().slotId;
                String cpm = WaterfallAdManager.bidFullScreenCache.get(pid).get(0).getAdInfo().cpm;
                String state = WaterfallAdManager.bidFullScreenCache.get(pid).get(0).getAdInfo().state;
                // State "2" is the value the poll methods in this class check on their top ad
                // before sending a win notice instead of a loss.
                WaterfallAdManager.bidFullScreenCache.get(pid).get(0).getAdInfo().state = "2";
                // The winning bid stays in the cache; only its state field changes here.
                map.put("win", WaterfallAdManager.bidFullScreenCache.get(pid).get(0));
                map.put("loss", lossMain);
                return map;
            }
            // Case two uses the slot's average cpm as the floor. It applies only when no benchmark
            // was passed, the top bid is strictly above the average and the average is positive,
            // so an average of 0 or less always falls through to the benchmark path. Example:
            // average 4.5 and top "6" pick the cached bid.
            double lowestCpm = AdTool.getAdTool().getAdxManager().getAvgCpm(pid);
            String wfCpm1 = WaterfallAdManager.bidFullScreenCache.get(pid).get(0).getAdInfo().cpm;
            if (benchmarkAd == null
                    && WaterfallAdManager.bidFullScreenCache.get(pid).get(0) != null
                    && Double.parseDouble(WaterfallAdManager.bidFullScreenCache.get(pid).get(0).getAdInfo().cpm) > lowestCpm
                    && lowestCpm > 0) {
                double bestLoss = lowestCpm;
                // Starts as null because there is no benchmark, so the "loss" entry stays null
                // unless a second bid beats the average. Example: average 4.5 with bids 6 and 5
                // reports the 5 ad; bids 6 and 4 leave it null.
                UnionFullScreenVideoAd lossMain = benchmarkAd;
                if (WaterfallAdManager.bidFullScreenCache.get(Long.valueOf(pid)).size() >= 2) {
                    if (bestLoss < Double.parseDouble(WaterfallAdManager.bidFullScreenCache.get(Long.valueOf(pid)).get(1).getAdInfo().cpm)) {
                        lossMain = WaterfallAdManager.bidFullScreenCache.get(Long.valueOf(pid)).get(1);
                    }
                }
                for (int i = 0; i < WaterfallAdManager.bidFullScreenCache.get(pid).size(); i++) {
                    if (i != 0) {
                        AdSlotNotifier.notifyFullScreenLoss(pid, i, WaterfallAdManager.bidFullScreenCache.get(pid).get(0));
                    }
                }
                String source = WaterfallAdManager.bidFullScreenCache.get(pid).get(0).getAdInfo().source;
                long posId = WaterfallAdManager.bidFullScreenCache.get(pid).get(0).getAdInfo().slotId;
                String cpm = WaterfallAdManager.bidFullScreenCache.get(pid).get(0).getAdInfo().cpm;
                String state = WaterfallAdManager.bidFullScreenCache.get(pid).get(0).getAdInfo().state;
                // Same marking as in case one; the map holds the cached instance itself.
                WaterfallAdManager.bidFullScreenCache.get(pid).get(0).getAdInfo().state = "2";
                map.put("win", WaterfallAdManager.bidFullScreenCache.get(pid).get(0));
                map.put("loss", lossMain);
                return map;
            }
            // Neither case applied, so the benchmark keeps the slot, even when it is null.
            String loseCpm = "";
            if (benchmarkAd != null) {
                loseCpm = benchmarkAd.getAdInfo().cpm;
            }
            // Here index 0 also gets a loss notice, with the benchmark as the winning reference,
            // so every cached bid is told it lost; with a null benchmark the notices carry null.
            for (int i = 0; i < WaterfallAdManager.bidFullScreenCache.get(pid).size(); i++) {
                AdSlotNotifier.notifyFullScreenLoss(pid, i, benchmarkAd);
            }
        } catch (Exception e) {
            String error = e.getMessage();

        }
        map.put("win", benchmarkAd);
        return map;

    }

    /**
     * Merges the slot's bid and waterfall feed ads, sorts them, and sends one loss notice per
     * bid-list index, each naming the top merged ad. It returns nothing, sends no win notice even
     * when the top ad is a bid, and apart from the refresh call does not modify the caches.
     */
    public static void reorderFeedAds(long slotId) {
        List<UnionFeedAd> feedAds = new ArrayList<>();
        try {
            feedAds.clear();
            // Bid ads are refreshed before they are copied, so the merged list holds the bid list
            // as it stands after refreshBidFeed.
            if (AdCacheChecker.hasBidFeed(slotId)) {
                AdCacheChecker.refreshBidFeed(slotId);
                feedAds.addAll(WaterfallAdManager.bidFeedAdCache.get(slotId));
            }
            if (AdCacheChecker.hasWaterfallFeed(slotId)) {
                feedAds.addAll(WaterfallAdManager.feedAdCache.get(slotId));
            }
            // ComparatorSort sets the order; index 0 of the merged list is then read as the top
            // candidate.
            Collections.sort(feedAds, new ComparatorSort());
            // Notices go out only when something was merged and the bid list has entries, so a
            // slot with waterfall ads only gets none. Failures anywhere are swallowed by the empty
            // catch.
            if (feedAds.size() > 0 && WaterfallAdManager.bidFeedAdCache.containsKey(slotId) && WaterfallAdManager.bidFeedAdCache.get(slotId) != null && WaterfallAdManager.bidFeedAdCache.get(slotId).size() > 0) {
                for (int i = 0; i < WaterfallAdManager.bidFeedAdCache.get(slotId).size(); i++) {
                    long posId1 = feedAds.get(0).getAdInfo().slotId;
                    String cpm1 = feedAds.get(0).getAdInfo().cpm;
                    // The index i counts through the bid list, not the merged list, and the same
                    // top ad is passed for every index.
                    AdSlotNotifier.notifyFeedLoss(slotId, i, feedAds.get(0));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Same contract as selectFullScreenWinner but for reward video. The slot's waterfall ads are
     * first moved into the reward list, and a benchmark priced "1" is measured against the lowest
     * configured cpm. A winning cached ad is also stamped with bidded and bidId before it is
     * returned.
     */
    public static Map<String, UnionRewardVideoAd> selectRewardVideoWinner(long pid, UnionRewardVideoAd benchmarkAd) {
        Map<String, UnionRewardVideoAd> map = new HashMap<>();
        try {
            // No reward video cached: return the benchmark with no notices and no cache changes.
            if (!AdCacheChecker.hasRewardVideo(pid)) {
                map.put(WIN_KEY, benchmarkAd);
                return map;
            }
            // Move the waterfall ads into the sorted reward cache
            if (WaterfallAdManager.waterfallRewardCache.containsKey(pid) && WaterfallAdManager.waterfallRewardCache.get(pid) != null && WaterfallAdManager.waterfallRewardCache.get(pid).size() > 0) {
                int waterfallSize = WaterfallAdManager.waterfallRewardCache.get(pid).size();
                // The waterfall entries are copied into a new list because the source list is
                // cleared below; storing that list object itself would leave the reward cache
                // pointing at a list that then gets emptied.
                List<UnionRewardVideoAd> tempList = new ArrayList<>(WaterfallAdManager.waterfallRewardCache.get(Long.valueOf(pid)));
                if (WaterfallAdManager.rewardVideoCache.containsKey(pid) && WaterfallAdManager.rewardVideoCache.get(pid) != null) {
                    WaterfallAdManager.rewardVideoCache.get(pid).addAll(tempList);
                } else {
                    WaterfallAdManager.rewardVideoCache.put(pid, tempList);
                }
                // The combined list is sorted once so waterfall and bid ads compete under one
                // order, and the clear that follows means each waterfall ad moves over only once.
                Collections.sort(WaterfallAdManager.rewardVideoCache.get(Long.valueOf(pid)), new ComparatorSort());
                int rewardCacheSize = WaterfallAdManager.rewardVideoCache.get(pid).size();
                WaterfallAdManager.waterfallRewardCache.get(pid).clear();
            }
            // The refresh runs after the merge, so it acts on the combined list.
            AdCacheChecker.refreshRewardVideo(pid);
            // Case one needs a benchmark and a top cached ad priced strictly above it; the top
            // price comes from getCpm() and the benchmark's from its ad info.
            if (benchmarkAd != null
                    && WaterfallAdManager.rewardVideoCache.get(pid).get(0) != null
                    && Double.parseDouble(WaterfallAdManager.rewardVideoCache.get(pid).get(0).getCpm()) > Double.parseDouble(benchmarkAd.getAdInfo().cpm)) {
                boolean flag = true;
                double bestLoss = Double.parseDouble(benchmarkAd.getAdInfo().cpm);
                // A benchmark priced "1" only loses to a bid above the lowest configured cpm
                if ("1".equals(benchmarkAd.getCpm())) {
                    // Example: benchmark "1", lowest cpm 5 and top bid 8 set bestLoss to 5, so a
                    // runner-up priced 6 becomes the loser. A lowest cpm of 1 or less, or a top
                    // bid of 5 or less, clears the flag and the benchmark keeps the slot.
                    int lowestCpm = AdTool.getAdTool().getAdxManager().getLowestCpm(pid);
                    if (lowestCpm <= 1) {
                        flag = false;
                    } else {
                        if (Double.parseDouble(WaterfallAdManager.rewardVideoCache.get(pid).get(0).getCpm()) > lowestCpm) {
                            bestLoss = lowestCpm;
                            flag = true;
                        } else {
                            flag = false;
                        }
                    }
                }
                // Same runner-up rule as for full-screen, measured against bestLoss, which the "1"
                // rule above may have replaced with the lowest cpm.
                UnionRewardVideoAd lossMain = benchmarkAd;
                if (WaterfallAdManager.rewardVideoCache.get(Long.valueOf(pid)).size() >= 2) {
                    if (bestLoss < Double.parseDouble(WaterfallAdManager.rewardVideoCache.get(Long.valueOf(pid)).get(1).getAdInfo().cpm)) {
                        lossMain = WaterfallAdManager.rewardVideoCache.get(Long.valueOf(pid)).get(1);
                    }
                }
                // The flag decides whether the top cached ad wins; when it is false, control
                // reaches the loop below and then the benchmark is returned.
                if (flag) {
                    if(WaterfallAdManager.rewardVideoCache.get(pid).get(0).getAdInfo() != null) {
                        // Records that this ad won through bidding for this pid before the other
                        // entries are told they lost.
                        WaterfallAdManager.rewardVideoCache.get(pid).get(0).getAdInfo().bidded = true;
                        WaterfallAdManager.rewardVideoCache.get(pid).get(0).getAdInfo().bidId = pid;
                        for (int i = 0; i < WaterfallAdManager.rewardVideoCache.get(pid).size(); i++) {
                            if (i != 0) {
                                AdSlotNotifier.notifyRewardLoss(pid, i, WaterfallAdManager.rewardVideoCache.get(pid).get(0));
                            }
                        }
                    }
                    String wkGdtCpm = WaterfallAdManager.rewardVideoCache.get(pid).get(0).getCpm();
                    String wkCpm = benchmarkAd.getCpm();

                    WaterfallAdManager.rewardVideoCache.get(pid).get(0).getAdInfo().state = "2";
                    // The winner stays in rewardVideoCache; only its info fields change.
                    map.put(WIN_KEY, WaterfallAdManager.rewardVideoCache.get(pid).get(0));
                    map.put(LOSS_KEY, lossMain);
                    return map;
                }
                // Flag cleared: every entry, index 0 included, gets a loss notice naming the
                // benchmark, then the method falls through and the benchmark wins.
                for (int i = 0; i < WaterfallAdManager.rewardVideoCache.get(pid).size(); i++) {
                    AdSlotNotifier.notifyRewardLoss(pid, i, benchmarkAd);
                }
            } else {
                // Reached when there is no benchmark or the top ad does not beat it. Only a null
                // benchmark with a top ad above a positive average wins here. Example: average 3
                // and top "4" win; an average of 0 never does.
                double lowestCpm = AdTool.getAdTool().getAdxManager().getAvgCpm(pid);
                if (benchmarkAd == null
                        && WaterfallAdManager.rewardVideoCache.get(pid).get(0) != null
                        && Double.parseDouble(WaterfallAdManager.rewardVideoCache.get(pid).get(0).getCpm()) > lowestCpm
                        && lowestCpm > 0) {
                    for (int i = 0; i < WaterfallAdManager.rewardVideoCache.get(pid).size(); i++) {
                        if (i != 0) {
                            AdSlotNotifier.notifyRewardLoss(pid, i, WaterfallAdManager.rewardVideoCache.get(pid).get(0));
                        }
                    }
                    String wkGdtCpm = WaterfallAdManager.rewardVideoCache.get(pid).get(0).getCpm();
                    WaterfallAdManager.rewardVideoCache.get(pid).get(0).getAdInfo().state = "2";
                    map.put(WIN_KEY, WaterfallAdManager.rewardVideoCache.get(pid).get(0));
                    // benchmarkAd is null on this path, so the "loss" entry is null here.
                    map.put(LOSS_KEY, benchmarkAd);
                    return map;
                }
                // Covers a benchmark that was not beaten and a null benchmark with no winning bid;
                // every entry gets a loss notice carrying the benchmark, which may be null.
                for (int i = 0; i < WaterfallAdManager.rewardVideoCache.get(pid).size(); i++) {
                    AdSlotNotifier.notifyRewardLoss(pid, i, benchmarkAd);
                }
            }
        } catch (Exception e) {
            String error = e.getMessage();
        }
        map.put(WIN_KEY, benchmarkAd);
        return map;

    }

    /**
     * Returns the feed ad to serve, or null. Bid and waterfall feed ads are merged and sorted.
     * When the bid list has entries, each bid index gets a win or loss notice. A served ad in
     * state "1" removes the first entry of the waterfall list.
     */
    public static UnionFeedAd pollFeedAd(long slotId) {
        List<UnionFeedAd> feedAds = new ArrayList<>();
        try {
            feedAds.clear();
            if (AdCacheChecker.hasBidFeed(slotId)) {
                AdCacheChecker.refreshBidFeed(slotId);
                feedAds.addAll(WaterfallAdManager.bidFeedAdCache.get(slotId));
            }
            if (AdCacheChecker.hasWaterfallFeed(slotId)) {
                feedAds.addAll(WaterfallAdManager.feedAdCache.get(slotId));
            }
            Collections.sort(feedAds, new ComparatorSort());

            int size1 = feedAds.size();
            // If the bid cache has no list for the slot, this throws. The code after the catch then
            // serves the top ad without sending any notices.
            int size2 = WaterfallAdManager.bidFeedAdCache.get(slotId).size();
            int size3 = WaterfallAdManager.feedAdCache.get(slotId) != null ? WaterfallAdManager.feedAdCache.get(slotId).size() : 0;
            if (feedAds.size() <= 0) {
            } else {
                // loseMain is the second-best merged ad, or the top ad itself when only one
                // exists; it is the price reference sent with win notices.
                UnionFeedAd loseMain = feedAds.get(0);
                if (feedAds.size() >= 2) {
                    loseMain = feedAds.get(1);
                }
                if (WaterfallAdManager.bidFeedAdCache.containsKey(slotId) && WaterfallAdManager.bidFeedAdCache.get(slotId) != null && WaterfallAdManager.bidFeedAdCache.get(slotId).size() > 0) {
                    // With waterfall ads present, only index 0 can get a win notice, and only when
                    // the top merged ad has state "2" and a source other than "noah"; every other
                    // case gets a loss notice naming the top ad.
                    if (size3 != 0) {
                        for (int i = 0; i < WaterfallAdManager.bidFeedAdCache.get(slotId).size(); i++) {
                            if ((i != 0 || !"2".equals(feedAds.get(0).getAdInfo().state)) || "noah".equals(feedAds.get(0).getAdInfo().source)) {
                                AdSlotNotifier.notifyFeedLoss(slotId, i, feedAds.get(0));
                            } else {
                                AdSlotNotifier.notifyFeedWin(slotId, loseMain);
                            }
                        }
                    } else {
                        // With no waterfall feed ads, the slot's average cpm is the floor for the
                        // first bid. Example: average 2.5 and a bid of "3" send a win to index 0
                        // and losses to the rest. An average of 0, or a bid of "2", sends losses
                        // to every index and returns null, so nothing is served.
                        double lowestCpm = AdTool.getAdTool().getAdxManager().getAvgCpm(slotId);
                        if (Double.parseDouble(WaterfallAdManager.bidFeedAdCache.get(slotId).get(0).getCpm()) > lowestCpm && lowestCpm > 0) {
                            for (int i = 0; i < WaterfallAdManager.bidFeedAdCache.get(slotId).size(); i++) {
                                if (i == 0) {
                                    AdSlotNotifier.notifyFeedWin(slotId, loseMain);
                                } else {
                                    AdSlotNotifier.notifyFeedLoss(slotId, i, WaterfallAdManager.bidFeedAdCache.get(slotId).get(0));
                                }
                            }
                        } else {
                            for (int i = 0; i < WaterfallAdManager.bidFeedAdCache.get(slotId).size(); i++) {
                                AdSlotNotifier.notifyFeedLoss(slotId, i, WaterfallAdManager.bidFeedAdCache.get(slotId).get(0));
                            }
                            return null;
                        }
                    }
                    // Removes the first entry of the slot's waterfall feed list when the served ad
                    // has state "1"; bid ads are not removed here.
                    if ("1".equals(feedAds.get(0).getAdInfo().state)
                            && WaterfallAdManager.feedAdCache.containsKey(slotId)
                            && WaterfallAdManager.feedAdCache.get(slotId) != null
                            && WaterfallAdManager.feedAdCache.get(slotId).size() > 0) {
                        WaterfallAdManager.feedAdCache.get(slotId).remove(0);
                    }
                    return feedAds.get(0);
                }
            }
        } catch (Exception e) {

        }
        // Reached when nothing was merged, the bid list was empty, or an exception was swallowed.
        // The top ad is still served with the same waterfall removal, and notices sent before a
        // failure are not repeated.
        if (feedAds.size() > 0 && "1".equals(feedAds.get(0).getAdInfo().state)
                && WaterfallAdManager.feedAdCache.containsKey(slotId)
                && WaterfallAdManager.feedAdCache.get(slotId) != null
                && WaterfallAdManager.feedAdCache.get(slotId).size() > 0) {
            WaterfallAdManager.feedAdCache.get(slotId).remove(0);
        }
        if (feedAds.size() > 0) {
            return feedAds.get(0);
        }
        return null;
    }

    /**
     * Banner counterpart of pollFeedAd over CacheSortStore. Here a top ad in state "2" gets the
     * index 0 win notice whatever its source. Gathering runs in its own try, so a failure while
     * merging still lets selection run on whatever was already added.
     */
    public static UnionBannerAd pollBannerAd(long slotId) {
        List<UnionBannerAd> bannerAds = new ArrayList<>();
        try {
            bannerAds.clear();
            if (AdCacheChecker.hasBannerBid(slotId)) {
                AdCacheChecker.refreshBannerBid(slotId);
                // Bid banners are refreshed before they are copied, as with feed.
                bannerAds.addAll(CacheSortStore.bannerBidCache.get(Long.valueOf(slotId)));
                int size2 = CacheSortStore.bannerBidCache.get(slotId).size();
            }
            if (AdCacheChecker.hasBannerWaterfall(slotId)) {
                bannerAds.addAll(CacheSortStore.bannerWaterfallCache.get(Long.valueOf(slotId)));
                int size3 = CacheSortStore.bannerWaterfallCache.get(slotId).size();
            }
            Collections.sort(bannerAds, new ComparatorSort());
            int size1 = bannerAds.size();
        } catch (Exception e) {

        }
        try {
            // An empty merged list skips all notices and ends with null.
            if (bannerAds.size() <= 0) {

            } else {
                UnionBannerAd loseMain = bannerAds.get(0);
                if (bannerAds.size() >= 2) {
                    loseMain = bannerAds.get(1);
                }
                {
                    // Notices go out only when the slot's bid banner list has entries; otherwise
                    // control leaves the try and the fallback below serves the top ad.
                    if (CacheSortStore.bannerBidCache.containsKey(slotId) && CacheSortStore.bannerBidCache.get(slotId) != null && CacheSortStore.bannerBidCache.get(slotId).size() > 0) {
                        // Waterfall banners present: index 0 gets a win notice, with the runner-up
                        // as reference, only when the top merged ad has state "2"; every other
                        // index gets a loss notice naming the top ad.
                        if (CacheSortStore.bannerWaterfallCache.get(Long.valueOf(slotId)) != null && CacheSortStore.bannerWaterfallCache.get(Long.valueOf(slotId)).size() != 0) {
                            for (int i = 0; i < CacheSortStore.bannerBidCache.get(slotId).size(); i++) {
                                if (i != 0 || !"2".equals(bannerAds.get(0).getAdInfo().state)) {
                                    AdSlotNotifier.notifyBannerLoss(slotId, i, bannerAds.get(0));
                                } else {
                                    AdSlotNotifier.notifyBannerWin(slotId, loseMain);
                                }
                            }
                        } else {
                            // No waterfall banners: a first bid of "1.5" over an average of 1.2
                            // wins. An average of 0 or less makes every bid lose and returns null.
                            double lowestCpm = AdTool.getAdTool().getAdxManager().getAvgCpm(slotId);
                            if (Double.parseDouble(CacheSortStore.bannerBidCache.get(slotId).get(0).getCpm()) > lowestCpm && lowestCpm > 0) {
                                for (int i = 0; i < CacheSortStore.bannerBidCache.get(slotId).size(); i++) {
                                    if (i == 0) {
                                        AdSlotNotifier.notifyBannerWin(slotId, loseMain);
                                    } else {
                                        AdSlotNotifier.notifyBannerLoss(slotId, i, CacheSortStore.bannerBidCache.get(slotId).get(0));
                                    }
                                }
                            } else {
                                for (int i = 0; i < CacheSortStore.bannerBidCache.get(slotId).size(); i++) {
                                    AdSlotNotifier.notifyBannerLoss(slotId, i, CacheSortStore.bannerBidCache.get(slotId).get(0));
                                }
                                return null;
                            }
                        }
                        String posId1 = bannerAds.get(0).getAdInfo().cpm;
                        String cpm1 = bannerAds.get(0).getAdInfo().source;
                        // Consumes the first waterfall banner when the served ad has state "1".
                        if ("1".equals(bannerAds.get(0).getAdInfo().state)
                                && CacheSortStore.bannerWaterfallCache.containsKey(slotId)
                                && CacheSortStore.bannerWaterfallCache.get(slotId) != null
                                && CacheSortStore.bannerWaterfallCache.get(slotId).size() > 0) {
                            CacheSortStore.bannerWaterfallCache.get(slotId).remove(0);
                        }
                        return bannerAds.get(0);
                    }
                }
            }
        } catch (Exception e) {
            String error = e.getMessage();
        }
        // Fallback for an empty bid list or a caught failure: the top banner is served without
        // further notices.
        if (bannerAds.size() > 0 && "1".equals(bannerAds.get(0).getAdInfo().state)
                && CacheSortStore.bannerWaterfallCache.containsKey(slotId)
                && CacheSortStore.bannerWaterfallCache.get(slotId) != null
                && CacheSortStore.bannerWaterfallCache.get(slotId).size() > 0) {
            CacheSortStore.bannerWaterfallCache.get(slotId).remove(0);
        }
        if (bannerAds.size() > 0) {
            return bannerAds.get(0);
        }
        return null;
    }

    /**
     * Interaction counterpart of pollBannerAd over the interaction caches in WaterfallAdManager.
     * It has the same two-stage try, the same state "2" win rule and the same waterfall removal.
     */
    public static UnionInteractionAd pollInteractionAd(long slotId) {
        List<UnionInteractionAd> interactionAds = new ArrayList<>();
        try {
            interactionAds.clear();
            if (AdCacheChecker.hasInteractionBid(slotId)) {
                AdCacheChecker.refreshInteractionBid(slotId);
                interactionAds.addAll(WaterfallAdManager.bidInteractionAdCache.get(Long.valueOf(slotId)));
                int size2 = WaterfallAdManager.bidInteractionAdCache.get(slotId).size();
            }
            if (AdCacheChecker.hasInteractionWaterfall(slotId)) {
                interactionAds.addAll(WaterfallAdManager.interactionAdCache.get(Long.valueOf(slotId)));
                int size3 = WaterfallAdManager.interactionAdCache.get(slotId).size();
            }
            Collections.sort(interactionAds, new ComparatorSort());
            int size1 = interactionAds.size();
        } catch (Exception e) {

        }
        try {
            if (interactionAds.size() <= 0) {

            } else {
                UnionInteractionAd loseMain = interactionAds.get(0);
                if (interactionAds.size() >= 2) {
                    loseMain = interactionAds.get(1);
                }
                {
                    // Without bid interaction ads no notices are sent and the fallback below
                    // serves the top merged ad.
                    if (WaterfallAdManager.bidInteractionAdCache.containsKey(slotId) && WaterfallAdManager.bidInteractionAdCache.get(slotId) != null && WaterfallAdManager.bidInteractionAdCache.get(slotId).size() > 0) {
                        if (WaterfallAdManager.interactionAdCache.get(Long.valueOf(slotId)) != null && WaterfallAdManager.interactionAdCache.get(Long.valueOf(slotId)).size() != 0) {
                            for (int i = 0; i < WaterfallAdManager.bidInteractionAdCache.get(slotId).size(); i++) {
                                if (i != 0 || !"2".equals(interactionAds.get(0).getAdInfo().state)) {
                                    AdSlotNotifier.notifyInteractionLoss(slotId, i, interactionAds.get(0));
                                } else {
                                    AdSlotNotifier.notifyInteractionWin(slotId, loseMain);
                                }
                            }
                        } else {
                            // No waterfall interaction ads: the first bid must beat a positive
                            // average cpm, or every bid gets a loss notice and null is returned.
                            double lowestCpm = AdTool.getAdTool().getAdxManager().getAvgCpm(slotId);
                            if (Double.parseDouble(WaterfallAdManager.bidInteractionAdCache.get(slotId).get(0).getCpm()) > lowestCpm && lowestCpm > 0) {
                                for (int i = 0; i < WaterfallAdManager.bidInteractionAdCache.get(slotId).size(); i++) {
                                    if (i == 0) {
                                        AdSlotNotifier.notifyInteractionWin(slotId, loseMain);
                                    } else {
                                        AdSlotNotifier.notifyInteractionLoss(slotId, i, WaterfallAdManager.bidInteractionAdCache.get(slotId).get(0));
                                    }
                                }
                            } else {
                                for (int i = 0; i < WaterfallAdManager.bidInteractionAdCache.get(slotId).size(); i++) {
                                    AdSlotNotifier.notifyInteractionLoss(slotId, i, WaterfallAdManager.bidInteractionAdCache.get(slotId).get(0));
                                }
                                return null;
                            }
                        }
                        String posId1 = interactionAds.get(0).getAdInfo().cpm;
                        String cpm1 = interactionAds.get(0).getAdInfo().source;
                        // A served ad in state "1" drops the first waterfall interaction entry.
                        if ("1".equals(interactionAds.get(0).getAdInfo().state)
                                && WaterfallAdManager.interactionAdCache.containsKey(slotId)
                                && WaterfallAdManager.interactionAdCache.get(slotId) != null
                                && WaterfallAdManager.interactionAdCache.get(slotId).size() > 0) {
                            WaterfallAdManager.interactionAdCache.get(slotId).remove(0);
                        }
                        return interactionAds.get(0);
                    }
                }
            }
        } catch (Exception e) {
            String s = e.getMessage();
        }
        // Fallback after an empty bid list or a caught failure, with the same waterfall removal.
        if (interactionAds.size() > 0 && "1".equals(interactionAds.get(0).getAdInfo().state)
                && WaterfallAdManager.interactionAdCache.containsKey(slotId)
                && WaterfallAdManager.interactionAdCache.get(slotId) != null
                && WaterfallAdManager.interactionAdCache.get(slotId).size() > 0) {
            WaterfallAdManager.interactionAdCache.get(slotId).remove(0);
        }
        if (interactionAds.size() > 0) {
            return interactionAds.get(0);
        }
        return null;
    }

    /**
     * Splash selection in two modes picked by condition. When true, every cached splash bid is
     * only told it lost against the top merged ad, and the method returns null. When false, the
     * top merged ad is served, bids get win or loss reports, and the bid list is cleared. Reports
     * go straight to a reporter chosen by each bid's source string; a source matching none of the
     * seven strings gets no report.
     */
    public static UnionSplashAd dispatchSplashAd(long slotId, boolean condition) {
        List<UnionSplashAd> splashAds = new ArrayList<>();
        try {
            // No refresh is called before the bid splash ads are copied.
            if (AdCacheChecker.hasSplashBid(slotId)) {
                splashAds.addAll(WaterfallAdManager.bidSplashAdCache.get(Long.valueOf(slotId)));
            }
            if (AdCacheChecker.hasSplashWaterfall(slotId)) {
                splashAds.addAll(WaterfallAdManager.splashAdCache.get(Long.valueOf(slotId)));
            }
            Collections.sort(splashAds, new ComparatorSort());
            int size = splashAds.size();
        } catch (Exception e) {

        }
        try {
            if (condition) {
                // With condition set and nothing merged, get(0) throws; the catch swallows it and
                // null is returned.
                UnionSplashAd loseMain = splashAds.get(0);
                String cpm = loseMain.getAdInfo().cpm;
                // A single candidate is reported with its price raised by 30%
                if (splashAds.size() == 1) {
                    // The cpm string is raised on the shared cached ad only for these reports and
                    // set back after them. Example: "10" is reported as "13.0".
                    loseMain.getAdInfo().cpm = (Double.parseDouble(loseMain.getAdInfo().cpm) * 1.3) + "";
                }
                // Loss reports take the slot, the reference ad and the bid being told. This loop
                // includes index 0, so no bid wins in this mode, and the bid list is left as it
                // is.
                for (int i = 0; i < WaterfallAdManager.bidSplashAdCache.get(slotId).size(); i++) {
                    if ("gdt".equals(WaterfallAdManager.bidSplashAdCache.get(slotId).get(i).getAdInfo().source)) {
                        GdtAdLoader.reportBiddingLoss(slotId, loseMain, WaterfallAdManager.bidSplashAdCache.get(slotId).get(i));
                    } else if ("tt".equals(WaterfallAdManager.bidSplashAdCache.get(slotId).get(i).getAdInfo().source)) {
                        TtAdLoader.reportBiddingLoss(slotId, loseMain, WaterfallAdManager.bidSplashAdCache.get(slotId).get(i));
                    } else if ("ks".equals(WaterfallAdManager.bidSplashAdCache.get(slotId).get(i).getAdInfo().source)) {
                        KsAdAdapter.reportBiddingLoss(slotId, loseMain, WaterfallAdManager.bidSplashAdCache.get(slotId).get(i));
                    } else if ("ssp".equals(WaterfallAdManager.bidSplashAdCache.get(slotId).get(i).getAdInfo().source)) {
                        SspAdLoader.reportBiddingLoss(slotId, loseMain, WaterfallAdManager.bidSplashAdCache.get(slotId).get(i));
                    } else if ("op".equals(WaterfallAdManager.bidSplashAdCache.get(slotId).get(i).getAdInfo().source)) {
                        OppoRewardHelper.reportBiddingLoss(slotId, loseMain, WaterfallAdManager.bidSplashAdCache.get(slotId).get(i));
                    } else if ("noah".equals(WaterfallAdManager.bidSplashAdCache.get(slotId).get(i).getAdInfo().source)) {
                        NoahAdapter.reportBiddingLoss(slotId, loseMain, WaterfallAdManager.bidSplashAdCache.get(slotId).get(i));
                    } else if ("smb".equals(WaterfallAdManager.bidSplashAdCache.get(slotId).get(i).getAdInfo().source)) {
                        SigmobAds.reportBiddingLoss(slotId, loseMain, WaterfallAdManager.bidSplashAdCache.get(slotId).get(i));
                    }
                }
                loseMain.getAdInfo().cpm = cpm;
                String posId1 = splashAds.get(0).getAdInfo().cpm;
                String cpm1 = splashAds.get(0).getAdInfo().source;
            } else {
                if (splashAds.size() <= 0) {

                } else {
                    // Runner-up if one exists, else the top ad; it goes out as the reference in
                    // the win report.
                    UnionSplashAd loseMain = splashAds.get(0);
                    if (splashAds.size() >= 2) {
                        loseMain = splashAds.get(1);
                    }
                    // Index 0 gets a win report, with the winning bid first and loseMain second,
                    // only when the top merged ad has state "2"; every other index is reported as
                    // a loss against the top merged ad.
                    for (int i = 0; i < WaterfallAdManager.bidSplashAdCache.get(slotId).size(); i++) {
                        if (i != 0 || !"2".equals(splashAds.get(0).getAdInfo().state)) {
                            if ("gdt".equals(WaterfallAdManager.bidSplashAdCache.get(slotId).get(i).getAdInfo().source)) {
                                GdtAdLoader.reportBiddingLoss(slotId, splashAds.get(0), WaterfallAdManager.bidSplashAdCache.get(slotId).get(i));
                            } else if ("tt".equals(WaterfallAdManager.bidSplashAdCache.get(slotId).get(i).getAdInfo().source)) {
                                TtAdLoader.reportBiddingLoss(slotId, splashAds.get(0), WaterfallAdManager.bidSplashAdCache.get(slotId).get(i));
                            } else if ("ks".equals(WaterfallAdManager.bidSplashAdCache.get(slotId).get(i).getAdInfo().source)) {
                                KsAdAdapter.reportBiddingLoss(slotId, splashAds.get(0), WaterfallAdManager.bidSplashAdCache.get(slotId).get(i));
                            } else if ("ssp".equals(WaterfallAdManager.bidSplashAdCache.get(slotId).get(i).getAdInfo().source)) {
                                SspAdLoader.reportBiddingLoss(slotId, splashAds.get(0), WaterfallAdManager.bidSplashAdCache.get(slotId).get(i));
                            } else if ("op".equals(WaterfallAdManager.bidSplashAdCache.get(slotId).get(i).getAdInfo().source)) {
                                OppoRewardHelper.reportBiddingLoss(slotId, splashAds.get(0), WaterfallAdManager.bidSplashAdCache.get(slotId).get(i));
                            } else if ("noah".equals(WaterfallAdManager.bidSplashAdCache.get(slotId).get(i).getAdInfo().source)) {
                                NoahAdapter.reportBiddingLoss(slotId, splashAds.get(0), WaterfallAdManager.bidSplashAdCache.get(slotId).get(i));
                            } else if ("smb".equals(WaterfallAdManager.bidSplashAdCache.get(slotId).get(i).getAdInfo().source)) {
                                SigmobAds.reportBiddingLoss(slotId, splashAds.get(0), WaterfallAdManager.bidSplashAdCache.get(slotId).get(i));
                            }
                        } else {
                            if ("gdt".equals(WaterfallAdManager.bidSplashAdCache.get(slotId).get(i).getAdInfo().source)) {
                                GdtAdLoader.reportBiddingWin(slotId, WaterfallAdManager.bidSplashAdCache.get(slotId).get(i), loseMain);
                            } else if ("tt".equals(WaterfallAdManager.bidSplashAdCache.get(slotId).get(i).getAdInfo().source)) {
                                TtAdLoader.reportBiddingWin(slotId, WaterfallAdManager.bidSplashAdCache.get(slotId).get(i), loseMain);
                            } else if ("ks".equals(WaterfallAdManager.bidSplashAdCache.get(slotId).get(i).getAdInfo().source)) {
                                KsAdAdapter.reportBiddingWin(slotId, WaterfallAdManager.bidSplashAdCache.get(slotId).get(i), loseMain);
                            } else if ("ssp".equals(WaterfallAdManager.bidSplashAdCache.get(slotId).get(i).getAdInfo().source)) {
                                SspAdLoader.reportBiddingWin(slotId, WaterfallAdManager.bidSplashAdCache.get(slotId).get(i), loseMain);
                            } else if ("op".equals(WaterfallAdManager.bidSplashAdCache.get(slotId).get(i).getAdInfo().source)) {
                                OppoRewardHelper.reportBiddingWin(slotId, WaterfallAdManager.bidSplashAdCache.get(slotId).get(i), loseMain);
                            } else if ("noah".equals(WaterfallAdManager.bidSplashAdCache.get(slotId).get(i).getAdInfo().source)) {
                                NoahAdapter.reportBiddingWin(slotId, WaterfallAdManager.bidSplashAdCache.get(slotId).get(i), loseMain);
                            } else if ("smb".equals(WaterfallAdManager.bidSplashAdCache.get(slotId).get(i).getAdInfo().source)) {
                                SigmobAds.reportBiddingWin(slotId, WaterfallAdManager.bidSplashAdCache.get(slotId).get(i), loseMain);
                            }
                        }
                    }
                    String posId1 = splashAds.get(0).getAdInfo().cpm;
                    String cpm1 = splashAds.get(0).getAdInfo().source;

                    // The bid list is emptied after reporting so these bids are not reported again
                    // next call; the top ad is still returned because splashAds is a separate
                    // list.
                    if (WaterfallAdManager.bidSplashAdCache.containsKey(slotId)) {
                        WaterfallAdManager.bidSplashAdCache.get(slotId).clear();
                    }
                    // The served ad in state "1" consumes the first waterfall splash entry.
                    if ("1".equals(splashAds.get(0).getAdInfo().state)
                            && WaterfallAdManager.splashAdCache.containsKey(slotId)
                            && WaterfallAdManager.splashAdCache.get(slotId) != null
                            && WaterfallAdManager.splashAdCache.get(slotId).size() > 0) {
                        WaterfallAdManager.splashAdCache.get(slotId).remove(0);
                    }
                    return splashAds.get(0);
                }
            }
        } catch (Exception e) {
            String error = e.getMessage();
        }
        // After a caught failure in serving mode the top merged ad is still returned, but the
        // waterfall list is not trimmed and the bid list may not have been cleared.
        if (splashAds.size() > 0 && !condition) {
            return splashAds.get(0);
        }
        return null;
    }


}
