/*
 * Tops up two shared pools, WaterfallAdManager.preloadedRewardVideos and fullScreenVideoAds, for
 * the slot id returned by getOtherAdSlotId(). preloadOtherAds does nothing while the static
 * preloading flag is set, or once either pool reaches the configured cache size. Otherwise it
 * issues one request per configured entry, and all of them share a single UnionAdSlot. Each
 * request carries listeners that clear the flag and, on success, append the ad to the matching
 * pool and re-sort it with ComparatorSort. The entry's vat value decides whether a request goes
 * down the full-screen path or the default path.
 */
package ad.mediation;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.adx.sdk.entity.AdTypeInfo;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.utils.ComparatorSort;

import ad.fullscreen.AdRequest;

import java.util.Collections;
import java.util.List;

/**
 * 缓存池未满时预加载其他广告位的激励视频和全屏视频
 */
public final class OtherAdPreloader {

    /**
     * The flag is set when requests are issued and cleared by the first listener callback, whether
     * success or error. It is a plain static field with no synchronisation.
     */
    public static boolean preloading;

    public static void preloadOtherAds() {
        if (preloading) return;
        int curSize = WaterfallAdManager.preloadedRewardVideos.size();

        long otherAdSlotId = AdTool.getAdTool().getAdxManager().getOtherAdSlotId();
        int vivoMultiCacheSize = AdTool.getAdTool().getAdxManager().getVivoMultiCacheSize(otherAdSlotId);
        // Either pool at the limit stops the whole preload. Example: with a limit of 2, a reward
        // pool holding 2 ads and an empty full-screen pool issue no requests.
        if (WaterfallAdManager.preloadedRewardVideos.size() >= vivoMultiCacheSize || WaterfallAdManager.fullScreenVideoAds.size() >= vivoMultiCacheSize) {
            return;
        }
        List<AdSetting.Data.As.Wf.Bso> dsoList = AdTool.getAdTool().getAdxManager().getDsoList(otherAdSlotId);

        int size = dsoList.size();

        // The method returns before the flag is set, so a later call can try again.
        if (dsoList.size() == 0) {
            return;
        }
        // This one slot object is reused on every loop pass; its unit id, valid time, wf switch
        // and is_fs are overwritten for each entry just before that entry's request.
        final UnionAdSlot otherSlot = new UnionAdSlot.Builder()
                .setSlotId(otherAdSlotId)
                .setAdCount(1)
                .build();
        for (int i = 0; i < dsoList.size(); i++) {
            // The first callback from any request clears this flag, while other requests from this
            // loop may still be pending.
            preloading = true;
            AdSetting.Data.As.Wf.Bso bso = dsoList.get(i);

            UnionRewardVideoAd.UnionRewardVideoAdListener rewardListener = new UnionRewardVideoAd.UnionRewardVideoAdListener() {
                @Override
                public void onLoad(UnionRewardVideoAd ad) {
                    try {
                        preloading = false;
                        String name = Thread.currentThread().getName();
                        otherSlot.getSlotId();
                        ad.getCpm();
                        String unitId = ad.getAdInfo().unitId;
                        // The ad is appended, then the pool is re-sorted, so the pool stays
                        // ordered by ComparatorSort.
                        WaterfallAdManager.preloadedRewardVideos.add(ad);
                        Collections.sort(WaterfallAdManager.preloadedRewardVideos, new ComparatorSort());
                        String source = ad.getAdInfo().source;
                    } catch (Exception e) {
                        String message = e.getMessage();
                    }

                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    preloading = false;
                    otherSlot.getSlotId();
                }
            };

            UnionFullScreenVideoAd.UnionFullScreenVideoAdListener fullScreenListener = new UnionFullScreenVideoAd.UnionFullScreenVideoAdListener() {
                @Override
                public void onLoad(UnionFullScreenVideoAd ad) {
                    try {
                        preloading = false;
                        String name = Thread.currentThread().getName();
                        otherSlot.getSlotId();
                        ad.getCpm();
                        String unitId = ad.getAdInfo().unitId;
                        // Full-screen results go to their own pool, which is sorted the same way.
                        WaterfallAdManager.fullScreenVideoAds.add(ad);
                        Collections.sort(WaterfallAdManager.fullScreenVideoAds, new ComparatorSort());
                        String s = ad.getAdInfo().source;
                    } catch (Exception e) {
                        otherSlot.getSlotId();
                        String message = e.getMessage();
                    }

                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    preloading = false;
                    otherSlot.getSlotId();
                }
            };
            bso.getId();
            String source = bso.getSi();

            otherSlot.setWf_switch("3");
            otherSlot.setValid_time(bso.getVt());
            otherSlot.setUnitId(source);

            AdTypeInfo adTypeInfo = new AdTypeInfo();
            adTypeInfo.setSt(otherSlot.getSlotType());
            adTypeInfo.setUnitId(source);
            adTypeInfo.setValid_time(bso.getVt());
            adTypeInfo.setSource(bso.getId());
            String vat = bso.getVat();

            // "fs" in any letter case marks a full-screen entry, giving is_fs "1" and the
            // handleFullScreen path. Any other value, null included, gives "0" and handleDefault.
            String val = "fs".equalsIgnoreCase(vat) ? "1" : "0";
            otherSlot.setIs_fs(val);

            // Both listeners are passed, so one request object can deliver either ad type; the
            // last two arguments are null.
            AdRequest request = AdRequest.create(true, rewardListener, fullScreenListener, null, null);

            if ("fs".equalsIgnoreCase(vat)) {
                AdCloseHelper.handleFullScreen(otherSlot, request, adTypeInfo);
            } else {
                AdCloseHelper.handleDefault(otherSlot, request, adTypeInfo);
            }

        }

    }
}
