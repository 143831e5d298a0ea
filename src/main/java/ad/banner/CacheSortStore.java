package ad.banner;

import com.lannevel.union.sdk.UnionBannerAd;
import com.lannevel.union.sdk.UnionDrawVideoAd;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Ad caches per slot id, kept sorted by the loaders that fill them: banner ads won by bidding and
 * by waterfall, and the draw-video cache whose head's waterfall position (getWfSort) decides where
 * the next waterfall starts.
 */
public final class CacheSortStore {

    public static final Map<Long, List<UnionBannerAd>> bannerBidCache = new ConcurrentHashMap<>();
    public static final Map<Long, List<UnionBannerAd>> bannerWaterfallCache = new ConcurrentHashMap<>();
    public static final Map<Long, List<UnionDrawVideoAd>> sortCache = new ConcurrentHashMap<>();

    private CacheSortStore() {
    }
}
