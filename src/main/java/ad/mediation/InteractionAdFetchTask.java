/*
 * Issues the first request of an interaction-ad waterfall on a cloned slot. The AdTypeInfo built
 * from the list supplies source, unit, price, sort order, validity and slot type. The remaining
 * entries go to a WaterfallInteractionLoader, which is passed with the shared listener to
 * fetchInteractionAd.
 */
package ad.mediation;

import com.lannevel.adx.sdk.entity.AdTypeInfo;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionInteractionAd;

import java.util.List;

import ad.union.WaterfallInteractionLoader;
import report.AdReporter;

public final class InteractionAdFetchTask implements Runnable {
    public final InteractionAdBatchTask this$1;
    public final List wfList;
    public final UnionInteractionAd.UnionInteractionAdListener listener;

    public InteractionAdFetchTask(InteractionAdBatchTask interactionAdBatchTask, List list, UnionInteractionAd.UnionInteractionAdListener unionInteractionAdListener) {
        this$1 = interactionAdBatchTask;
        wfList = list;
        listener = unionInteractionAdListener;
    }

    @Override
    public final void run() {
        // Any exception, including a failed clone, ends the task with no listener callback.
        try {
            // Cloning keeps these per-entry settings off the slot shared by the batch task.
            UnionAdSlot cloneSlot = this$1.adSlot.clone();
            AdTypeInfo adTypeInfo = WaterfallAdManager.toAdTypeInfo(wfList);
            // A null AdTypeInfo means no request is made.
            if (adTypeInfo != null) {
                // Removing the first entry leaves the loader's list holding only the later
                // entries.
                wfList.remove(0);
                cloneSlot.setWf_switch("1");
                String source = adTypeInfo.getSource();
                String unitId = adTypeInfo.getUnitId();
                cloneSlot.setCpm(adTypeInfo.getCpm());
                cloneSlot.setWf_sort(new StringBuilder().append(adTypeInfo.getWf_sort()).toString());
                cloneSlot.setValid_time(adTypeInfo.getValid_time());
                cloneSlot.setUnitId(unitId);
                cloneSlot.setSlotType(adTypeInfo.getSt());
                AdReporter.reportRequest(cloneSlot, source);
                WaterfallInteractionLoader waterfallInteractionLoader = new WaterfallInteractionLoader(cloneSlot, wfList, listener);
                WaterfallAdManager.fetchInteractionAd(cloneSlot, source, listener, waterfallInteractionLoader);
            }
        } catch (Exception e) {
        }
    }
}
