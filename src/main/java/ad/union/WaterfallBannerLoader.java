/*
 * Loads a banner ad by walking a waterfall of network entries, one entry per reported failure.
 * onSdkSelected starts a load from a fixed network id. Each onFailed call takes the head of the
 * shared waterfall on a pool thread, copies its settings into the shared slot, removes it, and
 * loads it through gdt or tt with this object as the chain. isListEmpty reports when no entries
 * remain, or when the slot or listener is missing. The slot is changed in place by every step, so
 * each load overwrites the previous entry's settings.
 */
package ad.union;

import android.os.Handler;
import android.os.Looper;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionBannerAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.utils.ExecutorServiceFactory;

import ad.noah.GdtAdLoader;
import ad.noah.TtAdLoader;

import java.util.List;
import java.util.Vector;

public final class WaterfallBannerLoader implements SdkChain {
    public UnionAdSlot adSlot;
    public UnionBannerAd.UnionBannerAdListener listener;
    /**
     * The head of this Vector is consumed one entry per onFailed call; it is never refilled here.
     */
    public Vector<AdSetting.Data.As.Wf.So> waterfall;
    /**
     * Set to true in the constructor and passed to the loaders by onFailed; onSdkSelected passes a
     * literal true instead.
     */
    public boolean sequential;
    public Handler mainHandler;

    public WaterfallBannerLoader(UnionAdSlot adSlot, Vector<AdSetting.Data.As.Wf.So> waterfall, UnionBannerAd.UnionBannerAdListener listener) {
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
        // The ids here carry a "__sdk__" prefix, unlike the bare "gdt" and "tt" ids read from
        // waterfall entries in onFailed.
        if ("__sdk__gdt".equals(sdkId)) {
            this.adSlot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
            this.adSlot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(this.adSlot.getSlotId(), "gdt"));
            GdtAdLoader.loadBannerAd(this.adSlot, this.listener, null, "", true);
            return;
        }
        this.adSlot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(this.adSlot.getSlotId(), "tt"));
        TtAdLoader.loadBannerAd(this.adSlot, this.listener, null, requestId, true);
    }

    @Override // ad.union.SdkChain
    public final void onLoaded(Object listener) {
    }

    @Override // ad.union.SdkChain
    public final void onFailed(final String requestId) {
        if (this.adSlot == null || this.listener == null) {
            return;
        }
        Vector<AdSetting.Data.As.Wf.So> vector = this.waterfall;
        // With no entries left, the method returns without loading anything or telling the
        // listener.
        if (vector == null || vector.size() == 0) {
            return;
        }
        // The head is read, copied and removed inside the pool task, not on the calling thread, so
        // the list can change between the size check above and the read below.
        ExecutorServiceFactory.getThreadPool(this.adSlot.getSlotId(), 1).submit(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                WaterfallBannerLoader.this.adSlot.getRty_cn();
                WaterfallBannerLoader.this.waterfall.size();
                final String sdkId = WaterfallBannerLoader.this.waterfall.get(0).getId();
                final String unitId = WaterfallBannerLoader.this.waterfall.get(0).getSi();
                Thread.currentThread().getName();
                WaterfallBannerLoader.this.adSlot.getSlotId();
                WaterfallBannerLoader.this.waterfall.get(0).getPos();
                WaterfallBannerLoader.this.hashCode();
                WaterfallBannerLoader.this.adSlot.setAdCount(1);
                // The entry's position becomes the slot's wf_sort as a string, and its vt and cpm
                // are copied as well; for an entry at pos 3 the slot gets wf_sort "3".
                WaterfallBannerLoader.this.adSlot.setWf_sort(String.valueOf(WaterfallBannerLoader.this.waterfall.get(0).getPos()));
                WaterfallBannerLoader.this.adSlot.setWf_switch("1");
                WaterfallBannerLoader.this.adSlot.setValid_time(WaterfallBannerLoader.this.waterfall.get(0).getVt());
                WaterfallBannerLoader.this.adSlot.setCpm(WaterfallBannerLoader.this.waterfall.get(0).getCpm());
                // Removing the head before the load starts means the next failure takes the
                // following entry. With [gdt, tt], the first failure loads gdt and leaves [tt],
                // the second loads tt and leaves [], and a third does nothing.
                WaterfallBannerLoader.this.waterfall.remove(0);
                WaterfallBannerLoader waterfallBannerLoader = WaterfallBannerLoader.this;
                String str = requestId;
                waterfallBannerLoader.adSlot.setUnitId(unitId);
                if ("gdt".equals(sdkId)) {
                    // This object is passed as the chain here, whereas onSdkSelected passes null.
                    GdtAdLoader.loadBannerAd(waterfallBannerLoader.adSlot, waterfallBannerLoader.listener, waterfallBannerLoader, str, waterfallBannerLoader.sequential);
                    return;
                }
                "tt".equals(sdkId);
                // any entry other than gdt is loaded through tt
                TtAdLoader.loadBannerAd(waterfallBannerLoader.adSlot, waterfallBannerLoader.listener, waterfallBannerLoader, str, waterfallBannerLoader.sequential);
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
        // A missing slot or listener counts as empty, matching the early return in onFailed.
        if (this.adSlot == null || this.listener == null) {
            return true;
        }
        Vector<AdSetting.Data.As.Wf.So> vector = this.waterfall;
        return vector == null || vector.size() == 0;
    }

    @Override // ad.union.SdkChain
    public final void release() {
    }
}
