/*
 * Keeps one loaded interstitial and plays it with the network its source string names: gdt and ssp
 * go through loader helpers, while tt and ks are shown straight from their SDK objects. For ks,
 * showInteractionAd first attaches a listener that passes each SDK event on to AdReporter and to
 * the app's InteractionListener. On close, that listener also removes the ad from the caches
 * through AdCloseHelper and asks WaterfallAdManager to preload the slot's interstitial waterfall
 * again. Price and waterfall position are read from adInfo, so getCpm and getWfSort only give real
 * values once adInfo is set.
 */
package ad.fullscreen;

import android.app.Activity;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import ad.mediation.AdCloseHelper;
import ad.mediation.WaterfallAdManager;
import ad.noah.GdtAdLoader;
import ad.noah.SspAdLoader;
import report.AdReporter;

/**
 * One loaded interstitial ad of any network, shown by showInteractionAd. Only the field of the
 * network named by source is set. The gdt, tt and ssp loaders report the ad's events to the
 * interaction listener; for ks the listener is bound at show time.
 */
public final class InteractionAdImpl implements UnionInteractionAd {
    public String source;
    public AdInfo adInfo;
    public UnionAdSlot adSlot;
    /** True when loaded by a waterfall or bidding run rather than requested directly. */
    public boolean autoLoad;
    public UnifiedInterstitialAD unifiedInterstitialAD;
    public KsInterstitialAd ksInterstitialAd;
    public TTFullScreenVideoAd ttFullScreenAd;
    public ExpressInterstitialAd sspInterstitialAd;
    public InteractionListener interactionListener;
    /**
     * Guards the download-start report, so an app ad reports it on its first click only, even when
     * ks calls onAdClicked again.
     */
    private boolean ksClicked;

    /**
     * For networks that set their ad field after the load.
     */
    public InteractionAdImpl(String source) {
        this.source = source;
    }

    public InteractionAdImpl(KsInterstitialAd ad, AdInfo adInfo, boolean autoLoad, UnionAdSlot slot) {
        this.source = "ks";
        this.ksInterstitialAd = ad;
        this.adInfo = adInfo;
        this.autoLoad = autoLoad;
        this.adSlot = slot;
    }

    /**
     * gdt and ssp hand their ad object to the helper as it is, while tt and ks need theirs set.
     * Any other source, such as "smb" or an unknown string, is only reported as a failed show; the
     * app listener is not told.
     */
    public void showInteractionAd(Activity activity) {
        if ("gdt".equals(source)) {
            GdtAdLoader.showInterstitialWithRetry(unifiedInterstitialAD, adInfo, activity);
        } else if ("tt".equals(source) && ttFullScreenAd != null) {
            ttFullScreenAd.showFullScreenVideoAd(activity);
        } else if ("ssp".equals(source)) {
            SspAdLoader.showInterstitial(sspInterstitialAd, adInfo, activity);
        } else if ("ks".equals(source) && ksInterstitialAd != null) {
            // Attached right before the show, so the first onAdShow already reaches AdReporter and
            // the app listener.
            bindKsAd();
            ksInterstitialAd.showInterstitialAd(activity, null);
        } else {
            AdReporter.reportShowFail(adInfo, source);
        }
    }

    private void bindKsAd() {
        ksInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                AdReporter.reportClick(adInfo);
                if (interactionListener != null) {
                    interactionListener.onAdClick(null);
                }
                // Download start is reported only for ads marked app in adInfo, and only on the
                // first click; every click is still reported as a click.
                if (adInfo != null && adInfo.app && !ksClicked) {
                    ksClicked = true;
                    AdReporter.reportDownloadStart(adInfo);
                }
            }

            @Override
            public void onAdShow() {
                AdReporter.reportShow(adInfo);
                if (interactionListener != null) {
                    interactionListener.onAdShow(null);
                }
            }

            @Override
            public void onAdClosed() {
                AdReporter.reportClose(adInfo);
                if (interactionListener != null) {
                    interactionListener.onAdClose();
                }
                // The close clean-up finds this ad in the caches by the identity of its adInfo.
                // The slot's interstitial refill is skipped when no slot was given.
                AdCloseHelper.closeAd(adInfo);
                if (adSlot != null) {
                    WaterfallAdManager.getInstance().preloadInteractionAdWf(adSlot);
                }
            }

            @Override
            public void onPageDismiss() {
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                // The scene id falls back to 0 when adInfo is missing. The detail joins the SDK
                // codes, so code 3 with extra 7 gives "3:7", and the app listener gets that text
                // with code as a render failure.
                AdReporter.reportVideoError(adInfo == null ? 0L : adInfo.sceneId, "ks", 60009, code + ":" + extra);
                if (interactionListener != null) {
                    interactionListener.onRenderFail(null, code + ":" + extra, code);
                }
            }

            @Override
            public void onVideoPlayEnd() {
                AdReporter.reportVideoComplete(adInfo);
            }

            @Override
            public void onVideoPlayStart() {
            }

            @Override
            public void onSkippedAd() {
                AdReporter.reportSkip(adInfo);
            }
        });
    }

    @Override
    public AdInfo getAdInfo() {
        return adInfo;
    }

    @Override
    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public String getCpm() {
        // With no adInfo the price reads as "0" and the waterfall position as "".
        return adInfo == null ? "0" : adInfo.cpm;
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
    public UnifiedInterstitialAD getUnifiedInterstitialAD() {
        return unifiedInterstitialAD;
    }

    @Override
    public void setUnifiedInterstitialAD(UnifiedInterstitialAD ad) {
        this.unifiedInterstitialAD = ad;
    }

    @Override
    public KsInterstitialAd getKsInterstitialAd() {
        return ksInterstitialAd;
    }
}
