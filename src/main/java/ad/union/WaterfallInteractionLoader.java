/*
 * Loads an interaction ad by walking a waterfall of network entries, one entry per reported
 * failure, across four networks: gdt, ssp, tt and ks. onSdkSelected starts a load from a
 * "__sdk__"-prefixed id, and unknown ids fall through to tt. Each onFailed call reads, copies and
 * removes the waterfall head on a pool thread. It then posts the network load to the main thread,
 * where the entry's app id and unit id are set and this object is passed as the chain. Unknown
 * waterfall ids trigger another onFailed. isListEmpty reports when no entries remain or the slot
 * or listener is missing.
 */
package ad.union;

import android.os.Handler;
import android.os.Looper;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.kuaishou.KsAdAdapter;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.utils.ExecutorServiceFactory;

import ad.noah.GdtAdLoader;
import ad.noah.SspAdLoader;
import ad.noah.TtAdLoader;

import java.util.List;

public final class WaterfallInteractionLoader implements SdkChain {
    public UnionAdSlot adSlot;
    public UnionInteractionAd.UnionInteractionAdListener listener;
    /**
     * A plain List, unlike the Vector in the banner loader; entries are removed from its head on
     * pool threads.
     */
    public List<AdSetting.Data.As.Wf.So> waterfall;
    public boolean sequential;
    public Handler mainHandler;

    public WaterfallInteractionLoader(UnionAdSlot adSlot, List<AdSetting.Data.As.Wf.So> waterfall, UnionInteractionAd.UnionInteractionAdListener listener) {
        this.adSlot = adSlot;
        this.listener = listener;
        this.waterfall = waterfall;
        this.sequential = true;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override // ad.union.SdkChain
    public final void onSdkSelected(String sdkId, String requestId) {
        if (this.adSlot == null || this.listener == null) {
            return;
        }
        this.adSlot.getSlotId();
        this.adSlot.setAdCount(1);
        // Four ids are recognised and anything else loads through tt. Only the gdt path sets the
        // app id. The tt path passes the sequential field, while the other three pass a literal
        // true.
        if ("__sdk__gdt".equals(sdkId)) {
            this.adSlot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
            this.adSlot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(this.adSlot.getSlotId(), "gdt"));
            GdtAdLoader.loadInteractionAd(this.adSlot, this.listener, null, "", true);
        } else if ("__sdk__ks".equals(sdkId)) {
            this.adSlot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(this.adSlot.getSlotId(), "ks"));
            KsAdAdapter.loadInteractionAd(this.adSlot, this.listener, null, "", true);
        } else if ("__sdk__ssp".equals(sdkId)) {
            this.adSlot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(this.adSlot.getSlotId(), "ssp"));
            SspAdLoader.loadInteractionAd(this.adSlot, this.listener, null, "", true);
        } else {
            this.adSlot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(this.adSlot.getSlotId(), "tt"));
            TtAdLoader.loadInteractionAd(this.adSlot, this.listener, null, "", this.sequential);
        }
    }

    @Override // ad.union.SdkChain
    public final void onLoaded(Object listener) {
    }

    @Override // ad.union.SdkChain
    public final void onFailed(final String requestId) {
        if (this.adSlot == null || this.listener == null) {
            return;
        }
        List<AdSetting.Data.As.Wf.So> list = this.waterfall;
        // An empty or null waterfall ends the chain silently; the listener is not called from
        // here.
        if (list == null || list.size() == 0) {
            return;
        }
        this.waterfall.size();
        // Slot settings and the list removal happen on the pool thread, but the network load
        // itself is posted to the main handler below.
        ExecutorServiceFactory.getThreadPool(6).submit(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                final String sdkId = WaterfallInteractionLoader.this.waterfall.get(0).getId();
                final String unitId = WaterfallInteractionLoader.this.waterfall.get(0).getSi();
                WaterfallInteractionLoader.this.adSlot.setAdCount(1);
                WaterfallInteractionLoader.this.adSlot.setWf_sort(String.valueOf(WaterfallInteractionLoader.this.waterfall.get(0).getPos()));
                WaterfallInteractionLoader.this.adSlot.setWf_switch("1");
                WaterfallInteractionLoader.this.adSlot.setValid_time(WaterfallInteractionLoader.this.waterfall.get(0).getVt());
                // The slot type is also copied from the entry here, which the banner waterfall
                // does not do.
                WaterfallInteractionLoader.this.adSlot.setSlotType(WaterfallInteractionLoader.this.waterfall.get(0).getSt());
                WaterfallInteractionLoader.this.adSlot.setCpm(WaterfallInteractionLoader.this.waterfall.get(0).getCpm());
                // Removal happens before the load is posted. With [ks pos 1, gdt pos 2], the first
                // failure sets wf_sort "1", loads ks and leaves [gdt]; the second sets "2" and
                // leaves [].
                WaterfallInteractionLoader.this.waterfall.remove(0);
                final WaterfallInteractionLoader waterfallInteractionLoader = WaterfallInteractionLoader.this;
                final String str = requestId;
                // mainHandler is a public field, so it is recreated here if it has been cleared.
                if (waterfallInteractionLoader.mainHandler == null) {
                    waterfallInteractionLoader.mainHandler = new Handler(Looper.getMainLooper());
                }
                // the next waterfall entry is loaded on the main thread
                waterfallInteractionLoader.mainHandler.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        waterfallInteractionLoader.adSlot.setUnitId(unitId);
                        // Waterfall ids are bare names ("gdt", "tt"), unlike the "__sdk__" ids in
                        // onSdkSelected. An id matching none of the four still has its unit id
                        // set, and the next waterfall entry is tried instead.
                        if ("gdt".equals(sdkId)) {
                            // Each branch sets the app id for its own network before loading,
                            // unlike onSdkSelected, where only gdt does.
                            waterfallInteractionLoader.adSlot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                            GdtAdLoader.loadInteractionAd(waterfallInteractionLoader.adSlot, waterfallInteractionLoader.listener, waterfallInteractionLoader, str, waterfallInteractionLoader.sequential);
                        } else if ("ssp".equals(sdkId)) {
                            waterfallInteractionLoader.adSlot.setAppId(AdUnionTool.getAdTool().getAppId("ssp"));
                            SspAdLoader.loadInteractionAd(waterfallInteractionLoader.adSlot, waterfallInteractionLoader.listener, waterfallInteractionLoader, str, waterfallInteractionLoader.sequential);
                        } else if ("tt".equals(sdkId)) {
                            waterfallInteractionLoader.adSlot.setAppId(AdUnionTool.getAdTool().getAppId("tt"));
                            // The tt and ks branches pass an empty request id rather than
                            // requestId.
                            TtAdLoader.loadInteractionAd(waterfallInteractionLoader.adSlot, waterfallInteractionLoader.listener, waterfallInteractionLoader, "", waterfallInteractionLoader.sequential);
                        } else if ("ks".equals(sdkId)) {
                            waterfallInteractionLoader.adSlot.setAppId(AdUnionTool.getAdTool().getAppId("ks"));
                            KsAdAdapter.loadInteractionAd(waterfallInteractionLoader.adSlot, waterfallInteractionLoader.listener, waterfallInteractionLoader, "", waterfallInteractionLoader.sequential);
                        } else {
                            // This recursion submits a new pool task; if the list is empty by
                            // then, onFailed returns and nothing further happens.
                            waterfallInteractionLoader.onFailed(str);
                        }
                    }
                });
            }
        });
    }

    @Override // ad.union.SdkChain
    public final void setBackupList(List<String> list, UnionRewardVideoAd listener) {
    }

    @Override // ad.union.SdkChain
    public final void loadNext(String requestId) {
    }

    @Override // ad.union.SdkChain
    public final boolean handleError(int code, String message) {
        return false;
    }

    @Override // ad.union.SdkChain
    public final boolean isListEmpty() {
        // A missing slot or listener counts as empty, the same case in which onFailed returns
        // early.
        if (this.adSlot == null || this.listener == null) {
            return true;
        }
        List<AdSetting.Data.As.Wf.So> list = this.waterfall;
        return list == null || list.size() == 0;
    }

    @Override // ad.union.SdkChain
    public final void release() {
    }
}
