/*
 * Bundles what one ad load needs: the slot id, the SDK chain config, the reward and full-screen
 * listeners, an auto-load flag, a retry limit and two counters. create fills a Builder with fresh
 * zeroed counters and the given values, and build copies every field into a new AdRequest.
 */
package ad.fullscreen;

import ad.union.SdkChain;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 描述：一次广告请求
 * 包含：核心信息
 */

public final class AdRequest {
    public String slotId;
    public AtomicInteger errorCount;
    public boolean autoLoad;
    /**
     * Requests made through create always get 1 here, because create never sets it and Builder
     * defaults to 1.
     */
    public int maxRetries;
    public UnionFullScreenVideoAd.UnionFullScreenVideoAdListener fullScreenListener;
    public AtomicInteger loadCount;
    public UnionRewardVideoAd.UnionRewardVideoAdListener rewardListener;
    public SdkChain config;

    /**
     * Both counters start at 0 and are new for each call, so separate requests never share counts.
     */
    public static AdRequest create(final boolean autoLoad,
                                   final UnionRewardVideoAd.UnionRewardVideoAdListener rewardListener,
                                   final UnionFullScreenVideoAd.UnionFullScreenVideoAdListener fullScreenListener,
                                   final SdkChain sdkChain, final String slotId) {
        Builder builder = new Builder();
        builder.loadCount = new AtomicInteger(0);
        builder.errorCount = new AtomicInteger(0);
        builder.rewardListener = rewardListener;
        builder.fullScreenListener = fullScreenListener;
        builder.autoLoad = autoLoad;
        builder.config = sdkChain;
        builder.slotId = slotId;
        return builder.build();
    }

    public static final class Builder {
        public SdkChain config;
        public AtomicInteger loadCount;
        public String slotId;
        public AtomicInteger errorCount;
        public boolean autoLoad;
        public UnionRewardVideoAd.UnionRewardVideoAdListener rewardListener;
        public UnionFullScreenVideoAd.UnionFullScreenVideoAdListener fullScreenListener;
        /**
         * Applies to any Builder whose caller leaves maxRetries unassigned.
         */
        public int maxRetries = 1;

        public final AdRequest build() {
            AdRequest adRequest = new AdRequest();
            // Only the references are copied, so the request and the Builder hold the same
            // AtomicInteger objects.
            adRequest.loadCount = this.loadCount;
            adRequest.errorCount = this.errorCount;
            adRequest.maxRetries = this.maxRetries;
            adRequest.rewardListener = this.rewardListener;
            adRequest.config = this.config;
            adRequest.slotId = this.slotId;
            adRequest.autoLoad = this.autoLoad;
            adRequest.fullScreenListener = this.fullScreenListener;
            return adRequest;
        }
    }
}
