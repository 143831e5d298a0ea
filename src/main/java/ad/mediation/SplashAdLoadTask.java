/*
 * Starts one splash request for a single waterfall entry. run clones the slot and dispatches the
 * So entry at index through dispatchSplashWithSo with the given timeout. It attaches a
 * SplashAdListener that reports back to this task.
 */
package ad.mediation;

import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionSplashAd;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class SplashAdLoadTask implements Runnable {
    public final WaterfallAdManager adManager;
    public final long timeout;
    public final UnionSplashAd.UnionSplashAdListener listener;
    public final int totalCount;
    public final UnionAdSlot adSlot;
    public final List wfList;
    public final int index;
    /**
     * Shared progress counter. SplashAdListener increments it once per callback and compares it
     * with totalCount.
     */
    public final AtomicInteger finishedCount;

    public SplashAdLoadTask(WaterfallAdManager adManager, UnionAdSlot unionAdSlot, List list, int i, AtomicInteger atomicInteger, UnionSplashAd.UnionSplashAdListener unionSplashAdListener, int i2, long j) {
        this.adManager = adManager;
        adSlot = unionAdSlot;
        wfList = list;
        index = i;
        finishedCount = atomicInteger;
        listener = unionSplashAdListener;
        totalCount = i2;
        timeout = j;
    }

    @Override
    public final void run() {
        // A failure here, such as a bad index or a failed clone, yields no callback, so
        // finishedCount is not advanced for this entry.
        try {
            UnionAdSlot cloneSlot = adSlot.clone();
            WaterfallAdManager.dispatchSplashWithSo(cloneSlot, (AdSetting.Data.As.Wf.So) wfList.get(index), new SplashAdListener(this, cloneSlot), timeout);
        } catch (Exception e) {
        }
    }
}
