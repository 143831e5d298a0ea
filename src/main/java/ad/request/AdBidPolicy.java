package ad.request;

import android.text.TextUtils;

import com.lannevel.adx.sdk.entity.AdItem;

import java.util.List;

/**
 * What kind of answer an ADX bid is: a placeholder that only names a network to load from
 * ("__sdk__" ad system), or an ad of the ADX's own with material to show as a splash or play as
 * a reward video.
 */
public final class AdBidPolicy {
    private static final String PLACEHOLDER_PREFIX = "__sdk__";

    private AdBidPolicy() {
    }

    public static boolean isPlaceholder(AdItem.Bid bid) {
        return bid != null && bid.getAdSystem() != null && bid.getAdSystem().startsWith(PLACEHOLDER_PREFIX);
    }

    /**
     * The bid carries material (at least one asset).
     */
    public static boolean isSplash(AdItem.Bid bid) {
        if (bid == null || bid.getAdmnative() == null) {
            return false;
        }
        List<AdItem.Asset> assets = bid.getAdmnative().getAssets();
        return assets != null && !assets.isEmpty();
    }

    /**
     * The bid's first asset is a video that can be played.
     */
    public static boolean isRewardVideo(AdItem.Bid bid) {
        return isSplash(bid) && !TextUtils.isEmpty(bid.getAdmnative().getAssets().get(0).getVideoUrl());
    }
}
