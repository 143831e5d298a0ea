package ad.fullscreen;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionBannerAd;
import com.qq.e.ads.banner2.UnifiedBannerView;

/**
 * One loaded banner ad: a GDT banner view or a Pangle express banner, with the slot it was loaded
 * for. The loaders report the banner's events to the interaction listener stored here.
 */
public final class BannerAdWrapper implements UnionBannerAd {
    public final UnionAdSlot adSlot;
    public AdInfo adInfo;
    public UnifiedBannerView bannerView;
    public TTNativeExpressAd ttBannerAd;
    public InteractionListener interactionListener;

    public BannerAdWrapper(UnionAdSlot adSlot) {
        this.adSlot = adSlot;
    }

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public AdInfo getAdInfo() {
        return adInfo;
    }

    @Override
    public InteractionListener getInteractionListener() {
        return interactionListener;
    }

    public void setInteractionListener(InteractionListener listener) {
        this.interactionListener = listener;
    }
}
