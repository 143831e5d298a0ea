/*
 * Starts the bidding splash request for the Bso entry at index in bsoList, reporting through a
 * SlotLoadListener. Tasks of one batch share completed, listener and totalCount, which the
 * listener passes to notifySplashIfReady after each result.
 */
package ad.mediation;

import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionSplashAd;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 按索引请求一个竞价开屏单元
 */
public final class SlotLoadTask implements Runnable {
    public final WaterfallAdManager manager;
    public final UnionAdSlot slot;
    public final List bsoList;
    public final int index;
    public final AtomicInteger completed;
    public final UnionSplashAd.UnionSplashAdListener listener;
    public final int totalCount;
    public final long timeout;

    public SlotLoadTask(WaterfallAdManager manager, UnionAdSlot slot, List bsoList,
                          int index, AtomicInteger completed,
                          UnionSplashAd.UnionSplashAdListener listener,
                          int totalCount, long timeout) {
        this.manager = manager;
        this.slot = slot;
        this.bsoList = bsoList;
        this.index = index;
        this.completed = completed;
        this.listener = listener;
        this.totalCount = totalCount;
        this.timeout = timeout;
    }

    @Override
    public void run() {
        try {
            // The request and its listener both use the object returned by slot.clone(), not the
            // shared slot.
            UnionAdSlot localSlot = slot.clone();
            // If this throws, the exception is swallowed and no callback runs, so completed does
            // not count this index.
            WaterfallAdManager.fetchSplashBso(localSlot, (AdSetting.Data.As.Wf.Bso) bsoList.get(index),
                    new SlotLoadListener(this, localSlot), timeout);
        } catch (Exception e) {
        }
    }
}
