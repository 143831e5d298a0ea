/*
 * Caches each loaded splash ad as TYPE_WATERFALL in splashAdCache, keyed by slot id, and re-sorts
 * the whole list with ComparatorSort after every add. The timeout, error and zoom-out callbacks do
 * nothing, and isSupportZoomOut reports false.
 */
package ad.mediation;

import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.utils.ComparatorSort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 开屏广告加载回调，按排序缓存加载到的广告
 */
public final class SplashAdLoadListener implements UnionSplashAd.UnionSplashAdListener {

    public final WaterfallAdManager manager;
    public final UnionAdSlot slot;

    public SplashAdLoadListener(WaterfallAdManager manager, UnionAdSlot slot) {
        this.manager = manager;
        this.slot = slot;
    }

    @Override
    public void onLoad(UnionSplashAd unionSplashAd) {
        AdCacheChecker.markCached(unionSplashAd, AdCacheChecker.TYPE_WATERFALL);
        if (!WaterfallAdManager.splashAdCache.containsKey(slot.getSlotId())) {
            List<UnionSplashAd> list = new ArrayList<>();
            list.add(unionSplashAd);
            WaterfallAdManager.splashAdCache.put(slot.getSlotId(), list);
        } else {
            WaterfallAdManager.splashAdCache.get(slot.getSlotId()).add(unionSplashAd);
        }
        // The sort runs on both branches; a new single-element list is already in order.
        Collections.sort(WaterfallAdManager.splashAdCache.get(slot.getSlotId()), new ComparatorSort());
        WaterfallAdManager.splashAdCache.get(slot.getSlotId()).size();
    }


    @Override
    public boolean isSupportZoomOut() {
        return false;
    }

    @Override
    public void onTimeout() {
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
    }

    @Override
    public void onZoomOut() {
    }
}
