package ad.mediation;

import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionSplashAd;

/**
 * 取出缓存的开屏广告：取到时回调 onLoad，取不到时回调 onTimeout
 */
public final class SplashLoadTask implements Runnable {
    /**
     * A task delivers an ad to the listener only if no splash has been marked finished yet. It
     * reports onTimeout when the cache is empty and no splash has been marked finished yet.
     */
    public final WaterfallAdManager manager;
    public final UnionAdSlot slot;
    public final UnionSplashAd.UnionSplashAdListener listener;

    public SplashLoadTask(WaterfallAdManager manager, UnionAdSlot slot, UnionSplashAd.UnionSplashAdListener listener) {
        this.manager = manager;
        this.slot = slot;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            UnionSplashAd splashAd = AdWinnerSelector.dispatchSplashAd(slot.getSlotId(), WaterfallAdManager.isSplashFinished(manager));

            // The finished flag is set before onLoad, so a later task that also finds an ad skips
            // the callback.
            if (listener != null && !WaterfallAdManager.isSplashFinished(manager) && splashAd != null) {
                WaterfallAdManager.markSplashFinished(manager);
                listener.onLoad(splashAd);
            }

            // This check honours the finished flag, so an empty cache reports onTimeout only
            // while no other task has delivered.
            if (listener != null && splashAd == null && !WaterfallAdManager.isSplashFinished(manager)) {
                listener.onTimeout();
            }
        } catch (Exception e) {
        }
    }
}
