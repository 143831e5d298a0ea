/*
 * Counts its own runs: each run adds one to count, which starts at zero.
 */
package ad.mediation;

import com.lannevel.union.sdk.UnionAdSlot;

/**
 * 记录自身的执行次数
 */
public final class CounterTask implements Runnable {
    public final WaterfallAdManager manager;
    public final UnionAdSlot slot;
    public final int index;
    /**
     * A plain int changed only in run, with no synchronization around the increment.
     */
    public int count;

    public CounterTask(WaterfallAdManager manager, UnionAdSlot slot, int index) {
        this.manager = manager;
        this.slot = slot;
        this.index = index;
    }

    @Override
    public void run() {
        count++;
        Thread.currentThread().getName();
        slot.getSlotId();
    }
}
