/*
 * Loads a reward video ad by working through a fallback list of SDK names, first fetched for the
 * union slot id and replaceable later through setBackupList. loadNext and onFailed take the head
 * entry and pass it to startSdk, which records the unit id on the shared request and posts a
 * main-thread task that configures the shared adSlot for that SDK and calls its loader. A
 * "priority_ad" entry either hands a cached ad straight to the listener or loads through the adx
 * loader with this chain attached. handleError passes an error to the reward listener only once no
 * entries remain.
 */
package ad.union;

import android.os.Handler;
import android.os.Looper;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.kuaishou.KsAdAdapter;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionRewardVideoAd;

import ad.fullscreen.AdRequest;
import ad.noah.AdxAdLoader;
import ad.noah.GdtAdLoader;
import ad.noah.OppoRewardHelper;
import ad.noah.SspAdLoader;
import ad.noah.TtAdLoader;

import java.util.List;

public final class RewardVideoChainLoader implements SdkChain {
    public UnionAdSlot adSlot;
    public List<String> sdkList;
    public AdRequest request;
    public Handler handler;
    public UnionRewardVideoAd rewardAd;
    /**
     * Counts started attempts; onFailed can remove two entries but adds one.
     */
    public int sdkIndex = 0;

    public RewardVideoChainLoader(UnionAdSlot adSlot, AdRequest request, String unionSlotId) {
        this.request = request;
        this.adSlot = adSlot;
        this.sdkList = AdTool.getAdTool().getAdxManager().getBackupSdkList(unionSlotId);
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onSdkSelected(String sdk, String unitId) {

    }

    @Override
    public void onLoaded(Object ad) {
        UnionRewardVideoAd.UnionRewardVideoAdListener listener;
        if (request != null
                && (listener = request.rewardListener) != null) {
            listener.onLoad((UnionRewardVideoAd) ad);
        }
    }

    /**
     * request.slotId and autoLoad are set synchronously, before the posted load, and every attempt
     * overwrites them on the one shared request.
     */
    public void startSdk(final String name, String unitId) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        request.slotId = unitId;
        request.autoLoad = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Names match exactly, so any casing other than the lower-case "__sdk__" form ends
                // in the tt branch.
                if ("__sdk__gdt".equals(name)) {
                    //gdt
                    {
                        adSlot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                        String id = AdTool.getAdTool().getAdxManager().getAdUnitId(adSlot.getSlotId(), "gdt", "rw");
                        adSlot.setUnitId(id);
                        // Only the gdt branch sets a slot type; the others keep whatever type the
                        // slot already had.
                        int type = AdTool.getAdTool().getAdxManager().getSlotType(adSlot.getSlotId(), "gdt");
                        adSlot.setSlotType(type);
                    }
                    GdtAdLoader.loadRewardVideo(adSlot, request);
                } else if ("__sdk__ks".equals(name)) {
                    //ks
                    {
                        adSlot.setAppId(AdUnionTool.getAdTool().getAppId("ks"));
                        String id = AdTool.getAdTool().getAdxManager().getAdUnitId(adSlot.getSlotId(), "ks", "rw");
                        adSlot.setUnitId(id);
                    }
                    KsAdAdapter.loadRewardVideoAd(adSlot, request);
                } else if ("__sdk__op".equals(name)) {
                    //op
                    {
                        adSlot.setAppId(AdUnionTool.getAdTool().getAppId("op"));
                        String id = AdTool.getAdTool().getAdxManager().getAdUnitId(adSlot.getSlotId(), "op", "rw");
                        adSlot.setUnitId(id);
                    }
                    OppoRewardHelper.loadRewardAd(adSlot, request);
                } else if ("__sdk__ssp".equals(name)) {
                    //ssp
                    {
                        String id = AdTool.getAdTool().getAdxManager().getAdUnitId(adSlot.getSlotId(), "ssp", "rw");
                        adSlot.setUnitId(id);
                    }
                    SspAdLoader.loadRewardVideoAd(adSlot, request);
                } else if ("priority_ad".equalsIgnoreCase(name)) {
                    // A cached ad from setBackupList skips loading entirely and is delivered as if
                    // it had just loaded.
                    if (rewardAd != null) {
                        request.rewardListener.onLoad(rewardAd);
                    } else {
                        AdxAdLoader.loadRewardVideoAd(adSlot, "adx", request.rewardListener, RewardVideoChainLoader.this, false);
                    }
                } else {
                    //tt, also used for any unrecognised name
                    {
                        String id = AdTool.getAdTool().getAdxManager().getAdUnitId(adSlot.getSlotId(), "tt", "rw");
                        adSlot.setUnitId(id);
                    }
                    TtAdLoader.loadRewardVideoAd(adSlot, request);
                }

            }
        });

    }

    public void loadNext(String slotId) {
        if (adSlot == null
                || request.rewardListener == null) {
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
            startSdk(tempName, slotId);
        }
    }

    /**
     * slotId only decides the skip check; the next SDK gets the request's existing slotId, so
     * startSdk writes back the value it already holds. Example: list [__sdk__tt, __sdk__gdt] with
     * slotId "tt" drops tt and starts gdt.
     */
    public void onFailed(final String slotId) {
        if (adSlot == null
                || request.rewardListener == null) {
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
            startSdk(tempName, request.slotId);
        }
    }

    /**
     * When no list exists the given list is adopted as is, so the filtering below alters the
     * caller's list; otherwise the existing list is refilled in place.
     */
    public void setBackupList(List<String> backupList, UnionRewardVideoAd ad) {
        if (sdkList == null) {
            sdkList = backupList;
        } else {
            sdkList.clear();
            sdkList.addAll(backupList);
        }
        List<String> list = AdTool.getAdTool().getAdxManager().getNotSupportSdkList();
        if (list != null && list.size() > 0
                && sdkList != null && sdkList.size() > 0) {
            // removeAll drops every occurrence: backup [__sdk__gdt, __sdk__op, __sdk__tt] with
            // unsupported [__sdk__op] leaves [__sdk__gdt, __sdk__tt].
            sdkList.removeAll(list);
        }
        // Replaced on every call, so passing null clears the cached ad used by a priority_ad
        // entry.
        rewardAd = ad;
    }

    /**
     * Returns false without notifying anyone while entries remain, so the caller can try the next
     * SDK; otherwise the listener gets the code and message and true is returned.
     */
    @Override
    public boolean handleError(int code, String msg) {
        if (adSlot != null
                && request.rewardListener != null) {
            if (sdkList != null && sdkList.size() != 0) {
                return false;
            }
        }
        UnionRewardVideoAd.UnionRewardVideoAdListener listener;
        if ((listener = request.rewardListener) != null) {
            listener.onError(code, msg);
        }
        return true;
    }

    @Override
    public boolean isListEmpty() {
        if (adSlot == null
                || request.rewardListener == null) {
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
