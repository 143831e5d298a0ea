/*
 * Looks up one cached bid of a slot and sends a bidding win or loss notice to the loader of the
 * network that produced it. Each ad kind has a loss method and a win method. The loss method takes
 * the bid at the given index of that kind's bid list as the loser. The win method takes the head
 * of the list (index 0) as the winner. The network is read from the bid's AdInfo source, and loss
 * or win routes the notice to one of seven loaders. A missing list, an out-of-range index, a null
 * AdInfo or an unknown source each end without any notice being sent.
 */
package ad.mediation;

import com.lannevel.union.sdk.UnionBannerAd;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.kuaishou.KsAdAdapter;

import java.util.List;

import ad.banner.CacheSortStore;
import ad.fullscreen.AdInfo;
import ad.noah.GdtAdLoader;
import ad.noah.NoahAdapter;
import ad.noah.OppoRewardHelper;
import ad.noah.SigmobAds;
import ad.noah.SspAdLoader;
import ad.noah.TtAdLoader;

/**
 * Sends the bidding notices AdWinnerSelector decides on: a loss to bid i of a kind's bid cache
 * against the winner, or a win to bid 0 with the runner-up as the price it beat. The notice goes
 * to the loader of the network that bid (the ad's source).
 */
public final class AdSlotNotifier {

    private AdSlotNotifier() {
    }

    /**
     * A null list, a negative index or an index past the end yields null. For example, index 2 of
     * a two-element list gives null, so a caller holding a stale index sends nothing.
     */
    private static <T> T bid(List<T> bids, int index) {
        return bids != null && index >= 0 && index < bids.size() ? bids.get(index) : null;
    }

    /**
     * The source tag is matched exactly and case-sensitively. A null or unlisted tag falls through
     * every branch and nothing is reported. In each call the winner is passed before the loser.
     */
    private static void loss(String source, long slotId, Object winner, Object loser) {
        if ("gdt".equals(source)) {
            GdtAdLoader.reportBiddingLoss(slotId, winner, loser);
        } else if ("tt".equals(source)) {
            TtAdLoader.reportBiddingLoss(slotId, winner, loser);
        } else if ("ks".equals(source)) {
            KsAdAdapter.reportBiddingLoss(slotId, winner, loser);
        } else if ("ssp".equals(source)) {
            SspAdLoader.reportBiddingLoss(slotId, winner, loser);
        } else if ("op".equals(source)) {
            OppoRewardHelper.reportBiddingLoss(slotId, winner, loser);
        } else if ("noah".equals(source)) {
            NoahAdapter.reportBiddingLoss(slotId, winner, loser);
        } else if ("smb".equals(source)) {
            SigmobAds.reportBiddingLoss(slotId, winner, loser);
        }
    }

    /**
     * Uses the same seven tags as loss. runnerUp is passed on as given and may be null.
     */
    private static void win(String source, long slotId, Object winner, Object runnerUp) {
        if ("gdt".equals(source)) {
            GdtAdLoader.reportBiddingWin(slotId, winner, runnerUp);
        } else if ("tt".equals(source)) {
            TtAdLoader.reportBiddingWin(slotId, winner, runnerUp);
        } else if ("ks".equals(source)) {
            KsAdAdapter.reportBiddingWin(slotId, winner, runnerUp);
        } else if ("ssp".equals(source)) {
            SspAdLoader.reportBiddingWin(slotId, winner, runnerUp);
        } else if ("op".equals(source)) {
            OppoRewardHelper.reportBiddingWin(slotId, winner, runnerUp);
        } else if ("noah".equals(source)) {
            NoahAdapter.reportBiddingWin(slotId, winner, runnerUp);
        } else if ("smb".equals(source)) {
            SigmobAds.reportBiddingWin(slotId, winner, runnerUp);
        }
    }

    /**
     * A bid without AdInfo yields a null source, which loss and win ignore.
     */
    private static String sourceOf(AdInfo info) {
        return info == null ? null : info.source;
    }

    /**
     * winner is passed through untouched. Only the loser is read from the reward bid list,
     * rewardVideoCache, not from the waterfall reward caches.
     */
    public static void notifyRewardLoss(long slotId, int index, UnionRewardVideoAd winner) {
        UnionRewardVideoAd loser = bid(WaterfallAdManager.rewardVideoCache.get(slotId), index);
        if (loser != null) {
            loss(sourceOf(loser.getAdInfo()), slotId, winner, loser);
        }
    }

    /**
     * The notice goes to whatever sits at position 0 of rewardVideoCache when this runs. An empty
     * or absent list sends nothing.
     */
    public static void notifyRewardWin(long slotId, UnionRewardVideoAd runnerUp) {
        UnionRewardVideoAd winner = bid(WaterfallAdManager.rewardVideoCache.get(slotId), 0);
        if (winner != null) {
            win(sourceOf(winner.getAdInfo()), slotId, winner, runnerUp);
        }
    }

    /**
     * Full-screen bids are read from bidFullScreenCache only.
     */
    public static void notifyFullScreenLoss(long slotId, int index, UnionFullScreenVideoAd winner) {
        UnionFullScreenVideoAd loser = bid(WaterfallAdManager.bidFullScreenCache.get(slotId), index);
        if (loser != null) {
            loss(sourceOf(loser.getAdInfo()), slotId, winner, loser);
        }
    }

    public static void notifyFullScreenWin(long slotId, UnionFullScreenVideoAd runnerUp) {
        UnionFullScreenVideoAd winner = bid(WaterfallAdManager.bidFullScreenCache.get(slotId), 0);
        if (winner != null) {
            win(sourceOf(winner.getAdInfo()), slotId, winner, runnerUp);
        }
    }

    public static void notifyFeedLoss(long slotId, int index, UnionFeedAd winner) {
        UnionFeedAd loser = bid(WaterfallAdManager.bidFeedAdCache.get(slotId), index);
        if (loser != null) {
            loss(sourceOf(loser.getAdInfo()), slotId, winner, loser);
        }
    }

    public static void notifyFeedWin(long slotId, UnionFeedAd runnerUp) {
        UnionFeedAd winner = bid(WaterfallAdManager.bidFeedAdCache.get(slotId), 0);
        if (winner != null) {
            win(sourceOf(winner.getAdInfo()), slotId, winner, runnerUp);
        }
    }

    /**
     * Banner bids live in CacheSortStore.bannerBidCache rather than in WaterfallAdManager's maps.
     */
    public static void notifyBannerLoss(long slotId, int index, UnionBannerAd winner) {
        UnionBannerAd loser = bid(CacheSortStore.bannerBidCache.get(slotId), index);
        if (loser != null) {
            loss(sourceOf(loser.getAdInfo()), slotId, winner, loser);
        }
    }

    public static void notifyBannerWin(long slotId, UnionBannerAd runnerUp) {
        UnionBannerAd winner = bid(CacheSortStore.bannerBidCache.get(slotId), 0);
        if (winner != null) {
            win(sourceOf(winner.getAdInfo()), slotId, winner, runnerUp);
        }
    }

    /**
     * Interaction bids come from bidInteractionAdCache, which SlotInteractionAdListener appends to
     * and re-sorts on every load.
     */
    public static void notifyInteractionLoss(long slotId, int index, UnionInteractionAd winner) {
        UnionInteractionAd loser = bid(WaterfallAdManager.bidInteractionAdCache.get(slotId), index);
        if (loser != null) {
            loss(sourceOf(loser.getAdInfo()), slotId, winner, loser);
        }
    }

    public static void notifyInteractionWin(long slotId, UnionInteractionAd runnerUp) {
        UnionInteractionAd winner = bid(WaterfallAdManager.bidInteractionAdCache.get(slotId), 0);
        if (winner != null) {
            win(sourceOf(winner.getAdInfo()), slotId, winner, runnerUp);
        }
    }
}
