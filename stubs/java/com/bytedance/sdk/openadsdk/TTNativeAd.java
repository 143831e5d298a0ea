// Stand-in for the Pangle (CSJ) ad SDK (not served): com.bytedance.sdk.openadsdk.TTNativeAd. A
// self-rendered ad: plain texts, a "广告" view, and a container whose first attach to a window
// reports the ad shown.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

/**
 * One self-rendered (native) ad.
 */
public class TTNativeAd {

    /**
     * Clicks and the show of a registered native ad.
     */
    public interface AdInteractionListener {

        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final Context context;
    private View adView;
    private AdInteractionListener interactionListener;
    private TTAppDownloadListener downloadListener;
    private boolean shown;

    TTNativeAd(Context context) {
        this.context = context;
    }

    /**
     * Title, description and button text are fixed in this stub, while the SDK returns the loaded
     * ad's own texts.
     */
    public String getTitle() {
        return "广告";
    }

    public String getDescription() {
        return "广告";
    }

    public String getButtonText() {
        return "查看详情";
    }

    /**
     * The stand-in's ads have no icon image.
     */
    public TTImage getIcon() {
        return null;
    }

    /**
     * The stand-in's ads have no logo bitmap.
     */
    public Bitmap getAdLogo() {
        return null;
    }

    /**
     * The ad's price: media extra "price", in cents.
     */
    public Map<String, Object> getMediaExtraInfo() {
        // Every ad carries the same price here, while the SDK's extra holds the price of the
        // loaded ad.
        return TTBaseAd.priceExtra();
    }

    /**
     * Always landing page in this stub, whatever the ad; the SDK gives each ad its own interaction
     * type.
     */
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    public View getAdView() {
        if (adView == null && context != null) {
            adView = new AdPlaceholderView(context, new Runnable() {
                @Override
                public void run() {
                    onAdViewAttached();
                }
            });
        }
        return adView;
    }

    /**
     * Called each time the ad's own view is attached to a window.
     */
    void onAdViewAttached() {
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        interactionListener = listener;
        bindClicks(clickViews, false);
        bindClicks(creativeViews, true);
        if (container == null) {
            return;
        }
        if (container.isAttachedToWindow()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    reportShow();
                }
            });
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    reportShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private void bindClicks(List<View> views, final boolean creative) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view == null) {
                continue;
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (interactionListener == null) {
                        return;
                    }
                    if (creative) {
                        interactionListener.onAdCreativeClick(v, TTNativeAd.this);
                    } else {
                        interactionListener.onAdClicked(v, TTNativeAd.this);
                    }
                }
            });
        }
    }

    private void reportShow() {
        if (shown || interactionListener == null) {
            return;
        }
        shown = true;
        interactionListener.onAdShow(this);
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void destroy() {
        interactionListener = null;
        downloadListener = null;
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }
}
