package ad.mediation;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.BiddingReportData;
import com.lannevel.union.sdk.UnionRewardVideoAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ad.fullscreen.AdInfo;

/**
 * Chooses the competing price a reward-video bidding notice tells a network. A network must hear
 * a price from another network: the competitor the selector paired it with when that one is from
 * another network, otherwise the best reward ad of another network held in the caches. The result
 * is never null; an empty source means the notice keeps the price it computed itself.
 */
public final class BiddingReporter {

    private BiddingReporter() {
    }

    /**
     * For a win notice to network tag: the price it beat.
     */
    public static BiddingReportData buildWinReport(String tag, UnionRewardVideoAd win, UnionRewardVideoAd other) {
        return build(tag, other, win);
    }

    /**
     * For a loss notice to network tag: the price that beat it.
     */
    public static BiddingReportData buildLossReport(String tag, UnionRewardVideoAd win, UnionRewardVideoAd loser) {
        return build(tag, win, loser);
    }

    private static BiddingReportData build(String tag, UnionRewardVideoAd competitor, UnionRewardVideoAd own) {
        BiddingReportData data = new BiddingReportData();
        UnionRewardVideoAd chosen = null;
        if (competitor != null && competitor.getAdInfo() != null && !sameNetwork(tag, competitor.getAdInfo())) {
            chosen = competitor;
        } else {
            double best = 0.0;
            for (UnionRewardVideoAd ad : cachedRewards()) {
                if (ad == own || ad == competitor || ad.getAdInfo() == null || sameNetwork(tag, ad.getAdInfo())
                        || !ad.isValid()) {
                    continue;
                }
                double cpm = price(ad);
                if (cpm > best) {
                    best = cpm;
                    chosen = ad;
                }
            }
        }
        if (chosen != null && price(chosen) > 0) {
            data.setSource(chosen.getAdInfo().source);
            data.setReportCpm(price(chosen));
        }
        return data;
    }

    private static boolean sameNetwork(String tag, AdInfo info) {
        return tag != null && tag.equals(info.source);
    }

    /**
     * The ad's price in yuan; a placeholder price of "1" stands for the slot's lowest price.
     */
    private static double price(UnionRewardVideoAd ad) {
        try {
            String cpm = ad.getCpm();
            if ("1".equals(cpm)) {
                return AdTool.getAdTool().getAdxManager().getLowestCpm(ad.getAdInfo().slotId);
            }
            return Double.parseDouble(cpm);
        } catch (Exception e) {
            return 0.0;
        }
    }

    private static List<UnionRewardVideoAd> cachedRewards() {
        List<UnionRewardVideoAd> ads = new ArrayList<>();
        Map<?, ?>[] caches = {WaterfallAdManager.rewardVideoCache, WaterfallAdManager.waterfallRewardCache,
                WaterfallAdManager.bidRewardVideoCache, WaterfallAdManager.highestRewardCache};
        for (Map<?, ?> cache : caches) {
            for (Object value : cache.values().toArray()) {
                for (Object ad : ((List<?>) value).toArray()) {
                    ads.add((UnionRewardVideoAd) ad);
                }
            }
        }
        return ads;
    }
}
