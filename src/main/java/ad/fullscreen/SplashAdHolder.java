/*
 * Keeps one loaded splash ad and, in showSplashAd, hands the app's container to the splash object
 * of the network its source string selects. gdt and smb are passed to loader helpers, and tt, ssp
 * and noah draw into the container themselves. ks returns a view that is placed into the container
 * by hand, with a listener that passes each event on to AdReporter and the app's
 * InteractionListener. The network objects arrive through setters or public fields after
 * construction, so they must be set before showSplashAd runs.
 */
package ad.fullscreen;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.SplashAd;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.qq.e.ads.splash.SplashAD;
import com.sigmob.windad.Splash.WindSplashAD;

import ad.noah.GdtAdLoader;
import ad.noah.SigmobAds;
import report.AdReporter;

/**
 * One loaded splash ad of any network, shown into the app's container by showSplashAd. Only the
 * field of the network named by source is set; its load listener reports the splash's events to
 * the interaction listener stored here.
 */
public final class SplashAdHolder implements UnionSplashAd {
    public String source;
    public AdInfo adInfo;
    public SplashAD splashAD;
    public com.noah.api.SplashAd noahSplashAd;
    public KsSplashScreenAd ksSplashAd;
    public WindSplashAD windSplashAd;
    public CSJSplashAd ttSplashAd;
    public SplashAd sspSplashAd;
    public InteractionListener interactionListener;

    /**
     * For networks that set their ad field after the load.
     */
    public SplashAdHolder(String source) {
        this.source = source;
    }

    public SplashAdHolder(KsSplashScreenAd ad, AdInfo adInfo) {
        this.source = "ks";
        this.ksSplashAd = ad;
        this.adInfo = adInfo;
    }

    /**
     * Shows the splash in container. A network ad that is missing is reported as a show failure.
     */
    public void showSplashAd(ViewGroup container) {
        // Branches are chosen by source first, so a holder whose source is "ks" but whose ks ad is
        // null or not enabled falls to the last branch and never to another network.
        if ("gdt".equals(source)) {
            GdtAdLoader.showSplashAd(container, splashAD, adInfo);
        } else if ("smb".equals(source)) {
            SigmobAds.showSplashAd(windSplashAd, container);
        } else if ("tt".equals(source) && ttSplashAd != null) {
            ttSplashAd.showSplashView(container);
        } else if ("ssp".equals(source) && sspSplashAd != null) {
            sspSplashAd.show(container);
        } else if ("noah".equals(source) && noahSplashAd != null) {
            noahSplashAd.show(container);
        } else if ("ks".equals(source) && ksSplashAd != null && ksSplashAd.isAdEnable()) {
            // The listener reads interactionListener and adInfo when each event fires, so setting
            // them after the view is built still takes effect.
            View view = ksSplashAd.getView(container.getContext(), new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    AdReporter.reportClick(adInfo);
                    if (interactionListener != null) {
                        interactionListener.onAdClick(null);
                    }
                }

                @Override
                public void onAdShowError(int code, String extra) {
                    AdReporter.reportShowFail(adInfo, "ks");
                    if (interactionListener != null) {
                        interactionListener.onAdTimeOver();
                    }
                }

                @Override
                public void onAdShowEnd() {
                    AdReporter.reportTimeOver(adInfo);
                    if (interactionListener != null) {
                        interactionListener.onAdTimeOver();
                    }
                }

                @Override
                public void onAdShowStart() {
                    AdReporter.reportShow(adInfo);
                    if (interactionListener != null) {
                        interactionListener.onAdShow(null);
                    }
                }

                @Override
                public void onSkippedAd() {
                    AdReporter.reportSkip(adInfo);
                    if (interactionListener != null) {
                        interactionListener.onAdSkip();
                    }
                }

                // Download-tip dialog events are neither reported nor forwarded.
                @Override
                public void onDownloadTipsDialogShow() {
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                }

                @Override
                public void onDownloadTipsDialogCancel() {
                }
            });
            // The container is emptied first so the ks view fills it alone at full width and
            // height. When ks returns no view, the failure is reported and onAdTimeOver is the
            // only end signal the app receives.
            if (view != null) {
                container.removeAllViews();
                container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                AdReporter.reportShowFail(adInfo, "ks");
                if (interactionListener != null) {
                    interactionListener.onAdTimeOver();
                }
            }
        } else {
            // Reached for an unknown source or a missing ad. Unlike the ks failures above, the app
            // listener is not called here.
            AdReporter.reportShowFail(adInfo, source);
        }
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
    public InteractionListener getInteractionListener() {
        return interactionListener;
    }

    @Override
    public void setInteractionListener(InteractionListener listener) {
        this.interactionListener = listener;
    }

    @Override
    public SplashAD getSplashAD() {
        return splashAD;
    }

    @Override
    public void setSplashAd(SplashAD splashAd) {
        this.splashAD = splashAd;
    }

    @Override
    public com.noah.api.SplashAd getNoahSplashAd() {
        return noahSplashAd;
    }

    @Override
    public void setNoahSplashAd(com.noah.api.SplashAd splashAd) {
        this.noahSplashAd = splashAd;
    }

    @Override
    public KsSplashScreenAd getKsSplashAd() {
        return ksSplashAd;
    }
}
