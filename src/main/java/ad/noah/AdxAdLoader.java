/*
 * Converts a union slot into an ADX request, loads a reward video through the shared AdTool and
 * wraps the result with an AdInfo built from the same slot. AdReporter records the request first,
 * then the load or the error. On success, the ad goes to the chain only for a preload with a
 * chain; otherwise it goes to the listener. Errors go to the chain whenever one is given, and to
 * the listener otherwise.
 */
package ad.noah;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.LiquidAdSlot;
import com.lannevel.adx.sdk.LiquidRewardVideoAd;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionRewardVideoAd;

import ad.fullscreen.AdInfo;
import ad.fullscreen.RewardVideoAdWrapper;
import ad.union.SdkChain;
import report.AdReporter;

/**
 * Loads reward videos of the maker's own ADX ("adx", or "ctest" for its test feed) for the union
 * waterfalls, and wraps them like any network's reward video. The ADX bids at the slot's price,
 * which the wrapper reports as the ad's cpm (adxCpm).
 */
public final class AdxAdLoader {

    /**
     * The class holds only a static method, so it is never instantiated.
     */
    private AdxAdLoader() {
    }

    /**
     * A preload (autoLoad) hands the ad to the chain; otherwise the listener gets it. Failures go
     * to the chain when there is one.
     */
    public static void loadRewardVideoAd(final UnionAdSlot slot, final String type,
                                         final UnionRewardVideoAd.UnionRewardVideoAdListener listener,
                                         final SdkChain chain, final boolean autoLoad) {
        // Without a slot nothing is requested: the listener hears code 60001, and the report uses
        // slot id 0L because no slot exists.
        if (slot == null) {
            if (listener != null) {
                listener.onError(60001, "请求ADX激励视频广告错误");
            }
            AdReporter.reportError(0L, type, 60001, "");
            return;
        }
        // The request is reported before loading, so every loaded or error report follows a
        // request report.
        AdReporter.reportRequest(slot, type, autoLoad);
        // The slot's cpm fills both rpm and cpm of the ADX slot.
        LiquidAdSlot liquidSlot = new LiquidAdSlot.Builder()
                .setSlotId(slot.getSlotId())
                .setUnitId(slot.getUnitId())
                .setRpm(slot.getCpm())
                .setSource(type)
                .setAppInfo(slot.getAppInfo())
                .setWebInfo(slot.getWebInfo())
                .setOrientation(slot.getScreenType())
                .setCpm(slot.getCpm())
                .setWf_sort(slot.getWf_sort())
                .setWf_switch(slot.getWf_switch())
                .setValid_time(slot.getValid_time())
                .setStartFetchTime(slot.getStartFetchTime())
                .setReq_count(slot.getReq_count())
                .setRty_cn(slot.getRty_cn())
                .setIs_force(slot.isIs_force())
                .build();
        AdTool.getAdTool().loadRewardVideoAd(liquidSlot, new LiquidRewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onLoad(LiquidRewardVideoAd ad) {
                AdInfo adInfo = new AdInfo(slot.getSlotId(), slot.getUnitId());
                adInfo.source = type;
                adInfo.id = ad.getId();
                adInfo.cpm = slot.getCpm();
                adInfo.adxCpm = slot.getCpm();
                adInfo.appInfo = slot.getAppInfo();
                adInfo.webInfo = slot.getWebInfo();
                adInfo.wfSort = slot.getWf_sort();
                adInfo.wfSwitch = slot.getWf_switch();
                adInfo.validTime = slot.getValid_time();
                adInfo.reqCount = slot.getReq_count();
                adInfo.rtyCn = slot.getRty_cn();
                adInfo.isForce = slot.isIs_force();
                // Time since the fetch began, e.g. a start of 1000 ms and a load at 1800 ms gives
                // 800 ms.
                adInfo.loadDuration = System.currentTimeMillis() - slot.getStartFetchTime();
                RewardVideoAdWrapper wrapper = new RewardVideoAdWrapper(ad, adInfo);

                AdReporter.reportLoaded(adInfo);
                // Cleared after the loaded report, so later reports of this AdInfo carry no
                // duration.
                adInfo.loadDuration = 0L;
                // A preload skips the cached report.
                if (!autoLoad) {
                    AdReporter.reportCached(adInfo);
                }
                if (autoLoad && chain != null) {
                    chain.onLoaded(wrapper);
                } else if (listener != null) {
                    listener.onLoad(wrapper);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Preload failures are not reported as 60007.
                if (!autoLoad) {
                    AdReporter.reportError(slot, type, 60007, code + ":" + msg);
                }
                if (chain != null) {
                    // If the chain does not handle the error, it is told that this source failed.
                    if (!chain.handleError(code, msg)) {
                        chain.onFailed(type);
                    }
                } else if (listener != null) {
                    listener.onError(code, msg);
                }
            }
        });
    }
}
