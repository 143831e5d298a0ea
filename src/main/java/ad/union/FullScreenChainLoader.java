/*
 * Loads a full-screen video ad by working through a fallback list of SDK names fetched for the
 * slot id, one entry per attempt. loadNext and onFailed remove the head entry and pass it to
 * startSdk, which posts a main-thread task that sets the shared adSlot's app and unit ids for that
 * SDK and calls its loader with the shared request. onLoaded forwards the result to the request's
 * full-screen listener, and handleError reports an error there only once no entries remain. The
 * list is consumed from the front, so its size is the number of attempts left.
 */
package ad.union;

import android.os.Handler;
import android.os.Looper;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.kuaishou.KsAdAdapter;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;

import ad.fullscreen.AdRequest;
import ad.noah.GdtAdLoader;
import ad.noah.SspAdLoader;
import ad.noah.TtAdLoader;

import java.util.List;

public final class FullScreenChainLoader implements SdkChain {
    public UnionAdSlot         adSlot;
    public AdRequest           request;
    public List<String>        sdkList;
    public Handler             handler;
    /**
     * Incremented once per started attempt, even when onFailed drops two entries for that one
     * attempt.
     */
    public int                 sdkIndex = 0;

    public FullScreenChainLoader(UnionAdSlot adSlot, AdRequest request, String slotId) {
        this.adSlot = adSlot;
        this.request = request;
        this.sdkList = AdTool.getAdTool().getAdxManager().getFullScreenBackupSdkList(slotId);
        // Bound to the main looper, so every load in startSdk runs on the main thread whatever
        // thread calls in.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onSdkSelected(String sdk, String unitId) {

    }

    /**
     * The cast assumes the loader delivers a UnionFullScreenVideoAd; any other type throws
     * ClassCastException.
     */
    @Override
    public void onLoaded(Object ad) {
        UnionFullScreenVideoAd.UnionFullScreenVideoAdListener listener;
        if (request != null
                && (listener = request.fullScreenListener) != null) {
            listener.onLoad((UnionFullScreenVideoAd) ad);
        }
    }

    /**
     * Returns before the load begins; the ssp and tt branches leave the slot's app id as an
     * earlier attempt set it.
     */
    public void startSdk(final String name) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Names are compared case-sensitively, so a name such as "__SDK__GDT" falls
                // through to the tt branch.
                if ("__sdk__gdt".equals(name)) {
                    //gdt
                    {
                        adSlot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                        String id = AdTool.getAdTool().getAdxManager().getAdUnitId(adSlot.getSlotId(), "gdt", "fs");
                        adSlot.setUnitId(id);
                    }
                    GdtAdLoader.loadFullScreenAd(adSlot, request);
                } else if ("__sdk__ssp".equals(name)) {
                    //ssp
                    {
                        String id = AdTool.getAdTool().getAdxManager().getAdUnitId(adSlot.getSlotId(), "ssp", "fs");
                        adSlot.setUnitId(id);
                    }
                    SspAdLoader.loadFullScreenAd(adSlot, request);
                } else if ("__sdk__ks".equals(name)) {
                    //ks
                    {
                        adSlot.setAppId(AdUnionTool.getAdTool().getAppId("ks"));
                        String id = AdTool.getAdTool().getAdxManager().getAdUnitId(adSlot.getSlotId(), "ks", "fs");
                        adSlot.setUnitId(id);
                    }
                    KsAdAdapter.loadFullScreenVideoAd(adSlot, request);
                } else {
                    //tt, also used for any unrecognised name
                    {
                        String id = AdTool.getAdTool().getAdxManager().getAdUnitId(adSlot.getSlotId(), "tt", "fs");
                        adSlot.setUnitId(id);
                    }
                    TtAdLoader.loadFullScreenAd(adSlot, request);
                }

            }
        });

    }

    public void loadNext(String slotId) {
        if (adSlot == null
                || request.fullScreenListener == null) {
            return;
        }
        if (sdkList == null || sdkList.size() == 0) {
            return;
        } else {
            String tempName = sdkList.get(0);
            sdkList.remove(0);
            sdkIndex++;
            adSlot.getSlotId();
            adSlot.setAdCount(1);
            startSdk(tempName);
        }
    }

    /**
     * slotId names the SDK that just failed. Example: list [__sdk__gdt, __sdk__ks] with slotId
     * "gdt" removes both entries and starts ks; with only [__sdk__gdt] left the skip needs another
     * entry, so gdt is tried again.
     */
    public void onFailed(String slotId) {
        if (adSlot == null
                || request == null
                || request.fullScreenListener == null) {
            return;
        }
        if (sdkList == null || sdkList.size() == 0) {
            return;
        } else {
            sdkList.size();
            String tempName = sdkList.get(0);
            sdkList.remove(0);
            // skip the next entry when it is the same SDK that just failed
            if (("__sdk__gdt".equalsIgnoreCase(tempName) && ("gdt".equals(slotId) && sdkList.size() > 0))
                    || ("__sdk__tt".equalsIgnoreCase(tempName) && ("tt".equals(slotId) && sdkList.size() > 0))) {
                tempName = sdkList.get(0);
                sdkList.remove(0);
            }
            sdkIndex++;
            adSlot.getSlotId();
            adSlot.setAdCount(1);
            // Stored before the posted load runs, so the next loader sees this argument in
            // request.slotId.
            request.slotId = slotId;
            startSdk(tempName);
        }
    }

    @Override
    public void setBackupList(List<String> backupList, UnionRewardVideoAd ad) {

    }

    /**
     * Returning false while entries remain lets the caller move to the next SDK without the
     * listener hearing of the error; a null adSlot reports the error even with entries left.
     */
    @Override
    public boolean handleError(int code, String msg) {
        if (adSlot != null
                && request.fullScreenListener != null) {
            if (sdkList != null && sdkList.size() != 0) {
                return false;
            }
        }
        UnionFullScreenVideoAd.UnionFullScreenVideoAdListener listener;
        if ((listener = request.fullScreenListener) != null) {
            listener.onError(code, msg);
        }
        return true;
    }

    /**
     * A missing slot or listener counts as empty, since no further attempt would be made.
     */
    @Override
    public boolean isListEmpty() {
        if (adSlot == null
                || request.fullScreenListener == null) {
            return true;
        }
        if (sdkList == null || sdkList.size() == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void release() {

    }
}
