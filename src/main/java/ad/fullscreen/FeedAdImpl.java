package ad.fullscreen;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsFeedAd;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFeedAd;
import com.noah.api.NativeAd;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * One loaded feed ad of any network. Only the field of the network that loaded it is set; the
 * app's interaction and dislike callbacks are stored here for the network listeners to call.
 */
public final class FeedAdImpl implements UnionFeedAd {
    /** How long a feed ad stays usable when its AdInfo gives no valid time. */
    public static final long DEFAULT_VALID_MS = 10 * 60 * 1000L;

    public AdInfo adInfo;
    public UnionAdSlot adSlot;
    public NativeUnifiedADData gdtFeedAd;
    public NativeExpressADView gdtExpressFeedAd;
    public KsFeedAd ksFeedAd;
    public NativeAd noahFeedAd;
    public TTNativeExpressAd ttExpressAd;
    public ExpressResponse sspExpressResponse;
    /** True when it was loaded by a waterfall run (no per-ad reports of its own). */
    public boolean waterfall;
    public long loadTime = System.currentTimeMillis();
    public InteractionListener interactionListener;
    public DislikeCallback dislikeCallback;

    public FeedAdImpl(NativeUnifiedADData ad, UnionAdSlot slot) {
        gdtFeedAd = ad;
        adSlot = slot;
    }

    public FeedAdImpl(NativeExpressADView ad) {
        gdtExpressFeedAd = ad;
    }

    public FeedAdImpl(NativeAd ad, AdInfo info, boolean waterfall, UnionAdSlot slot) {
        noahFeedAd = ad;
        adInfo = info;
        this.waterfall = waterfall;
        adSlot = slot;
    }

    public FeedAdImpl(KsFeedAd ad, AdInfo info, boolean waterfall, UnionAdSlot slot) {
        ksFeedAd = ad;
        adInfo = info;
        this.waterfall = waterfall;
        adSlot = slot;
    }

    public FeedAdImpl(TTNativeExpressAd ad, AdInfo info, UnionAdSlot slot) {
        ttExpressAd = ad;
        adInfo = info;
        adSlot = slot;
    }

    public FeedAdImpl(ExpressResponse ad, AdInfo info, UnionAdSlot slot) {
        sspExpressResponse = ad;
        adInfo = info;
        adSlot = slot;
    }

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public AdInfo getAdInfo() {
        return adInfo;
    }

    /**
     * Usable while younger than its valid time and, where the network tells, still valid there.
     */
    @Override
    public boolean isValid() {
        long validMs = adInfo != null && adInfo.validTime > 0 ? adInfo.validTime : DEFAULT_VALID_MS;
        if (System.currentTimeMillis() - loadTime >= validMs) {
            return false;
        }
        if (gdtExpressFeedAd != null) {
            return gdtExpressFeedAd.isValid();
        }
        if (ksFeedAd != null) {
            return ksFeedAd.isAdEnable();
        }
        if (sspExpressResponse != null) {
            return sspExpressResponse.isAdAvailable();
        }
        return true;
    }

    @Override
    public String getWfSort() {
        return adInfo == null ? "" : adInfo.wfSort;
    }

    @Override
    public InteractionListener getInteractionListener() {
        return interactionListener;
    }

    public void setInteractionListener(InteractionListener listener) {
        this.interactionListener = listener;
    }

    @Override
    public DislikeCallback getDislikeCallback() {
        return dislikeCallback;
    }

    public void setDislikeCallback(DislikeCallback callback) {
        this.dislikeCallback = callback;
    }

    @Override
    public NativeUnifiedADData getGdtFeedAd() {
        return gdtFeedAd;
    }

    @Override
    public NativeExpressADView getGdtExpressFeedAd() {
        return gdtExpressFeedAd;
    }

    @Override
    public KsFeedAd getKsFeedAd() {
        return ksFeedAd;
    }

    @Override
    public NativeAd getNoahFeedAd() {
        return noahFeedAd;
    }
}
