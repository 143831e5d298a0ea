/*
 * Hands a splash ad picked by AdWinnerSelector to the listener, but only when both an ad and a
 * listener exist and the manager's splash-finished flag is still unset.
 */
package ad.mediation;

import com.lannevel.union.sdk.UnionSplashAd;

/**
 * 检查开屏广告缓存，取到时移除等待中的回调并通知加载成功
 */
public final class DelayedSplashLoadTask implements Runnable {
    public final WaterfallAdManager manager;
    public final long slotId;
    public final UnionSplashAd.UnionSplashAdListener listener;

    public DelayedSplashLoadTask(WaterfallAdManager manager, long slotId, UnionSplashAd.UnionSplashAdListener listener) {
        this.manager = manager;
        this.slotId = slotId;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            UnionSplashAd splashAd = AdWinnerSelector.dispatchSplashAd(slotId, WaterfallAdManager.isSplashFinished(manager));

            if (listener != null && splashAd != null) {
                if (!WaterfallAdManager.isSplashFinished(manager)) {
                    // Passing null removes every pending callback and message on the splash
                    // handler, and the flag is set before onLoad so tasks that check it afterwards
                    // do not deliver a second ad.
                    WaterfallAdManager.getSplashHandler(manager).removeCallbacksAndMessages(null);
                    WaterfallAdManager.markSplashFinished(manager);
                    listener.onLoad(splashAd);
                }
            }
        } catch (Exception e) {
        }
    }
}
