/*
 * Requests an interaction ad for one Bso entry of a slot's waterfall on a cloned slot. The entry's
 * id is the source, its si the unit id and its vt the valid time. It sets wf_switch to "2" and
 * passes null where InteractionAdFetchTask passes a WaterfallInteractionLoader.
 */
package ad.mediation;

import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionInteractionAd;

import java.util.List;

import report.AdReporter;

public final class WaterfallSlotTask implements Runnable {
    public final WaterfallAdManager adManager;
    public final UnionAdSlot adSlot;
    public final List bsoList;
    public final int index;

    public WaterfallSlotTask(WaterfallAdManager adManager, UnionAdSlot unionAdSlot, List list, int i) {
        this.adManager = adManager;
        adSlot = unionAdSlot;
        bsoList = list;
        index = i;
    }

    @Override
    public final void run() {
        try {
            UnionAdSlot cloneSlot = adSlot.clone();
            ((AdSetting.Data.As.Wf.Bso) bsoList.get(index)).getSi();
            SlotInteractionAdListener listener = new SlotInteractionAdListener(this, cloneSlot);
            cloneSlot.setWf_switch("2");
            String source = ((AdSetting.Data.As.Wf.Bso) bsoList.get(index)).getId();
            String unitId = ((AdSetting.Data.As.Wf.Bso) bsoList.get(index)).getSi();
            cloneSlot.setValid_time(((AdSetting.Data.As.Wf.Bso) bsoList.get(index)).getVt());
            cloneSlot.setUnitId(unitId);
            List<UnionInteractionAd> list = WaterfallAdManager.interactionAdCache.get(cloneSlot.getSlotId());
            // The request is reported only when the slot already has at least one cached
            // interaction ad; the fetch runs either way.
            if (list != null && list.size() > 0) {
                AdReporter.reportRequest(cloneSlot, source);
            }
            WaterfallAdManager.fetchInteractionAd(cloneSlot, source, listener, null);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
    }
}
