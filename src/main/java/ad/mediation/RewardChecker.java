/*
 * Answers two kinds of question for the loaders. checkReward compares how long a full-screen ad
 * was played with the shorter of REWARD_PLAY_MS and the video's known length. The other checks use
 * cached to gather a snapshot of the slot's ads from several cache maps, then look for a newly
 * loaded network object among them. Interstitial, express, splash, reward and Kuaishou objects are
 * matched by reference. Native feed data is matched by reference or by equal title and icon. Each
 * check returns true on the first match and false for a null ad argument.
 */
package ad.mediation;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.lannevel.union.sdk.UnionFeedAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ad.fullscreen.AdInfo;
import ad.fullscreen.FullScreenAdWrapper;
import ad.fullscreen.RewardVideoAdWrapper;

/**
 * Two checks on loaded ads: whether a full-screen ad shown in place of a reward video has been
 * watched long enough to pay the reward, and whether a newly loaded network ad is material the
 * slot's caches already hold (such a preload is dropped rather than cached twice).
 */
public final class RewardChecker {

    /**
     * Watch time that earns the reward when the video's own length is unknown or longer.
     */
    public static final long REWARD_PLAY_MS = 15000L;

    private RewardChecker() {
    }

    /**
     * True when the ad was on screen for the whole video or at least REWARD_PLAY_MS.
     */
    public static boolean checkReward(AdInfo info, long playedMs) {
        if (info == null) {
            return false;
        }
        // For example, a videoDuration of 8000 lowers the bar to 8000 ms, so 9000 ms played pays
        // the reward. A videoDuration of 30000, or of 0, keeps the bar at 15000 ms.
        long required = REWARD_PLAY_MS;
        if (info.videoDuration > 0 && info.videoDuration < required) {
            required = (long) info.videoDuration;
        }
        return playedMs >= required;
    }

    /**
     * Each list is copied with toArray before it is read, so loads that add to a cache meanwhile
     * do not disturb the walk. Slots with no list in a map are skipped, and the maps are read in
     * argument order.
     */
    @SafeVarargs
    private static List<Object> cached(long slotId, Map<Long, ? extends List<?>>... caches) {
        List<Object> ads = new ArrayList<>();
        for (Map<Long, ? extends List<?>> cache : caches) {
            List<?> list = cache.get(slotId);
            if (list != null) {
                for (Object ad : list.toArray()) {
                    ads.add(ad);
                }
            }
        }
        return ads;
    }

    /**
     * All four reward maps are searched, so a duplicate is caught whichever path cached the first
     * copy.
     */
    private static List<Object> cachedRewards(long slotId) {
        return cached(slotId, WaterfallAdManager.bidRewardVideoCache, WaterfallAdManager.rewardVideoCache,
                WaterfallAdManager.waterfallRewardCache, WaterfallAdManager.highestRewardCache);
    }

    /**
     * Covers the three full-screen maps, including the pending one.
     */
    private static List<Object> cachedFullScreens(long slotId) {
        return cached(slotId, WaterfallAdManager.fullScreenCache, WaterfallAdManager.bidFullScreenCache,
                WaterfallAdManager.fullScreenPendingCache);
    }

    /**
     * A null first value never matches, so two ads that both lack a title or an icon are not taken
     * as the same material.
     */
    private static boolean sameText(String a, String b) {
        return a != null && a.equals(b);
    }

    /**
     * The same native ad, or one with the same title and icon, is already cached for the slot.
     */
    public static boolean isValidFeed(long slotId, NativeUnifiedADData data) {
        if (data == null) {
            return false;
        }
        for (Object ad : cached(slotId, WaterfallAdManager.bidFeedAdCache, WaterfallAdManager.feedAdCache)) {
            // Cached feed ads without native data are skipped.
            NativeUnifiedADData held = ((UnionFeedAd) ad).getGdtFeedAd();
            if (held == null) {
                continue;
            }
            // A match is either the same object or one with equal title and icon, so the same
            // creative returned as a new object still counts as already cached.
            if (held == data || (sameText(held.getTitle(), data.getTitle())
                    && sameText(held.getIconUrl(), data.getIconUrl()))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isValidFullScreen(long slotId, UnifiedInterstitialAD iad) {
        for (Object ad : cachedFullScreens(slotId)) {
            // Compares the wrapper's interstitial field by reference. Entries that are not
            // FullScreenAdWrapper never match, and neither does a null iad.
            if (ad instanceof FullScreenAdWrapper && iad != null && ((FullScreenAdWrapper) ad).gdtInterstitialAd == iad) {
                return true;
            }
        }
        return false;
    }

    public static boolean isValidFullScreen(long slotId, NativeExpressADView view) {
        for (Object ad : cachedFullScreens(slotId)) {
            if (ad instanceof FullScreenAdWrapper && view != null && ((FullScreenAdWrapper) ad).gdtExpressView == view) {
                return true;
            }
        }
        return false;
    }

    public static boolean isValidFullScreen(long slotId, SplashAD splashAD) {
        for (Object ad : cachedFullScreens(slotId)) {
            if (ad instanceof FullScreenAdWrapper && splashAD != null && ((FullScreenAdWrapper) ad).gdtSplashAd == splashAD) {
                return true;
            }
        }
        return false;
    }

    public static boolean isValidReward(long slotId, RewardVideoAD rewardVideoAD) {
        for (Object ad : cachedRewards(slotId)) {
            // Applies the same reference test to the reward wrappers' gdt field across all four
            // reward maps.
            if (ad instanceof RewardVideoAdWrapper && rewardVideoAD != null && ((RewardVideoAdWrapper) ad).gdtAd == rewardVideoAD) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSameMaterial(long slotId, KsFullScreenVideoAd ksAd) {
        for (Object ad : cachedFullScreens(slotId)) {
            if (ad instanceof FullScreenAdWrapper && ksAd != null && ((FullScreenAdWrapper) ad).ksFullScreenAd == ksAd) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSameMaterialReward(long slotId, KsRewardVideoAd ksAd) {
        for (Object ad : cachedRewards(slotId)) {
            if (ad instanceof RewardVideoAdWrapper && ksAd != null && ((RewardVideoAdWrapper) ad).ksAd == ksAd) {
                return true;
            }
        }
        return false;
    }
}
