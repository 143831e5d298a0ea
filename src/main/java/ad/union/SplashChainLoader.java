/*
 * Loads a splash ad from a waterfall of configured entries, each giving an SDK id, a unit id, a
 * position, a valid time and a cpm. onFailed removes the head entry, copies its fields onto the
 * shared adSlot and posts a main-thread task that calls the matching loader with this chain
 * attached; onSdkSelected instead loads directly from one named SDK and passes no chain. The two
 * paths use different names: onSdkSelected expects the "__sdk__" form, onFailed short ids such as
 * "gdt". Entries are consumed from the front, and isListEmpty reports when none remain.
 */
package ad.union;

import android.os.Handler;
import android.os.Looper;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.kuaishou.KsAdAdapter;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;

import ad.noah.GdtAdLoader;
import ad.noah.NoahAdapter;
import ad.noah.SigmobAds;
import ad.noah.SspAdLoader;
import ad.noah.TtAdLoader;

import java.util.List;

public final class SplashChainLoader implements SdkChain {
    public UnionAdSlot             adSlot;
    /**
     * Waterfall entries, consumed from index 0 by onFailed.
     */
    public List<AdSetting.Data.As.Wf.So> sdkList;
    public UnionSplashAd.UnionSplashAdListener listener;
    public Handler                 handler;
    public long                    timeoutMillis;
    /**
     * Set to true by the constructor and passed unchanged to every loader call.
     */
    public boolean                 preload;

    public SplashChainLoader(UnionAdSlot adSlot, List<AdSetting.Data.As.Wf.So> sdkList,
                      UnionSplashAd.UnionSplashAdListener listener, long timeoutMillis) {
        this.adSlot = adSlot;
        this.listener = listener;
        this.sdkList = sdkList;
        preload = true;
        this.timeoutMillis = timeoutMillis;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Only gdt sets an app id here; ks and tt keep the slot's current one, and any unrecognised
     * name loads through tt.
     */
    @Override
    public void onSdkSelected(String sdk, String unitId) {
        UnionAdSlot adSlot = this.adSlot;
        if (adSlot == null || listener == null) {
            return;
        }
        adSlot.getSlotId();
        adSlot.setAdCount(1);
        if ("__sdk__gdt".equals(sdk)) {
            {
                adSlot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                String id = AdTool.getAdTool().getAdxManager().getAdUnitId(adSlot.getSlotId(), "gdt");
                adSlot.setUnitId(id);
            }
            // Passes null where onFailed passes this chain.
            GdtAdLoader.loadSplashAd(adSlot, listener, null, unitId, timeoutMillis, preload);
        } else if ("__sdk__ks".equals(sdk)) {
            {
                String id = AdTool.getAdTool().getAdxManager().getAdUnitId(adSlot.getSlotId(), "ks");
                adSlot.setUnitId(id);
            }
            KsAdAdapter.loadSplashAd(adSlot, listener, null, unitId, preload);
        } else {
            {
                String id = AdTool.getAdTool().getAdxManager().getAdUnitId(adSlot.getSlotId(), "tt");
                adSlot.setUnitId(id);
            }
            TtAdLoader.loadSplashAd(adSlot, listener, null, unitId, timeoutMillis, preload);
        }
    }

    @Override
    public void loadNext(String unitId) {
    }

    /**
     * All head-entry fields are read and applied synchronously before removal, while the load
     * itself is posted. The unitId argument, not the entry's si value, is what each loader
     * receives beside the slot.
     */
    public void onFailed(final String unitId) {
        if (adSlot == null || listener == null) {
            return;
        }
        if (sdkList == null || sdkList.size() == 0) {
            return;
        }
        sdkList.size();
        // Read before the remove below, which shifts the next entry to index 0.
        final String sdkName = sdkList.get(0).getId();
        final String unitId1 = sdkList.get(0).getSi();
        adSlot.getSlotId();
        adSlot.setAdCount(1);
        // Position is turned into a string: an entry at position 3 gives wf_sort "3".
        adSlot.setWf_sort("" + sdkList.get(0).getPos());
        adSlot.setWf_switch("1");
        adSlot.setValid_time(sdkList.get(0).getVt());
        adSlot.setCpm(sdkList.get(0).getCpm());
        sdkList.remove(0);
        // Re-created if null so a later call still has a main-thread handler.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                adSlot.setUnitId(unitId1);
                // A name matching none of these branches is consumed and the next entry is tried.
                if ("gdt".equals(sdkName)) {
                    adSlot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                    GdtAdLoader.loadSplashAd(adSlot, listener, SplashChainLoader.this, unitId, timeoutMillis, preload);
                } else if ("tt".equals(sdkName)) {
                    adSlot.setAppId(AdUnionTool.getAdTool().getAppId("tt"));
                    TtAdLoader.loadSplashAd(adSlot, listener, SplashChainLoader.this, unitId, timeoutMillis, preload);
                } else if ("ks".equals(sdkName)) {
                    adSlot.setAppId(AdUnionTool.getAdTool().getAppId("ks"));
                    KsAdAdapter.loadSplashAd(adSlot, listener, SplashChainLoader.this, unitId, preload);
                } else if ("noah".equals(sdkName)) {
                    adSlot.setAppId(AdUnionTool.getAdTool().getAppId("noah"));
                    NoahAdapter.loadSplashAd(adSlot, listener, SplashChainLoader.this, unitId, timeoutMillis, preload);
                } else if ("ssp".equals(sdkName)) {
                    adSlot.setAppId(AdUnionTool.getAdTool().getAppId("ssp"));
                    SspAdLoader.loadSplashAd(adSlot, listener, SplashChainLoader.this, unitId, timeoutMillis, preload);
                } else if ("smb".equals(sdkName)){
                    adSlot.setAppId(AdUnionTool.getAdTool().getAppId("smb"));
                    SigmobAds.loadSplashAd(adSlot, listener, SplashChainLoader.this, unitId, timeoutMillis, preload);
                } else {
                    // Once the list is empty this recursive call returns without any listener
                    // callback.
                    onFailed(unitId);
                }
            }
        });
    }

    @Override
    public void setBackupList(List<String> backupList, UnionRewardVideoAd ad) {

    }

    /**
     * Always false, and the listener is never told of the error here.
     */
    @Override
    public boolean handleError(int code, String msg) {
        return false;
    }

    @Override
    public boolean isListEmpty() {
        // A missing slot or listener counts as empty.
        if (adSlot == null || listener == null) return true;
        if (sdkList == null || sdkList.size() == 0) return true;
        return false;
    }

    @Override
    public void release() {

    }

    @Override
    public void onLoaded(Object ad) {

    }
}
