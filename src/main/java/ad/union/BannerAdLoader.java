/*
 * Loads one banner ad for a slot through one of two ad networks and falls back once to the other
 * network when a failure is reported. A caller picks the first network with onSdkSelected, which
 * sets the slot's count, unit id and, for gdt only, app id before handing off to the matching
 * loader. onFailed marks the object as used and calls onSdkSelected again with the other network,
 * and from then on isListEmpty returns true. The other chain methods do nothing here.
 */
package ad.union;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionBannerAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;

import ad.noah.GdtAdLoader;
import ad.noah.TtAdLoader;

import java.util.List;

public final class BannerAdLoader implements SdkChain {
    /**
     * Starts false and becomes true on the first onFailed call; isListEmpty reports it, so the
     * chain looks used up after one fallback.
     */
    public boolean requested;
    public UnionAdSlot adSlot;
    public UnionBannerAd.UnionBannerAdListener listener;

    public BannerAdLoader(UnionAdSlot adSlot, UnionBannerAd.UnionBannerAdListener listener) {
        this.adSlot = adSlot;
        this.listener = listener;
    }

    @Override // ad.union.SdkChain
    public final void onSdkSelected(String sdkId, String requestId) {
        if (this.adSlot == null || this.listener == null) {
            return;
        }
        this.adSlot.getSlotId();
        this.adSlot.setAdCount(1);
        // Any sdkId other than "__sdk__gdt" goes to tt. Only the gdt path sets the app id, so the
        // tt load uses whatever app id the slot already carries.
        if ("__sdk__gdt".equals(sdkId)) {
            this.adSlot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
            this.adSlot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(this.adSlot.getSlotId(), "gdt"));
            GdtAdLoader.loadBannerAd(this.adSlot, this.listener, null, "", false);
            return;
        }
        this.adSlot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(this.adSlot.getSlotId(), "tt"));
        TtAdLoader.loadBannerAd(this.adSlot, this.listener, null, requestId, false);
    }

    @Override // ad.union.SdkChain
    public final void onLoaded(Object listener) {
    }

    @Override // ad.union.SdkChain
    public final void onFailed(String requestId) {
        // The flag is set before retrying, so isListEmpty is already true while the fallback load
        // runs. For example, onFailed("tt") retries with "__sdk__gdt", and onFailed("gdt") retries
        // with "__sdk__tt".
        this.requested = true;
        // retry once with the other network
        onSdkSelected("tt".equalsIgnoreCase(requestId) ? "__sdk__gdt" : "__sdk__tt", requestId);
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
        return this.requested;
    }

    @Override // ad.union.SdkChain
    public final void release() {
    }
}
