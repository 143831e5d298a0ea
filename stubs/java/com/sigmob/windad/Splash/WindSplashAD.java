// Stand-in for the Sigmob (WindAd) SDK (not served): com.sigmob.windad.Splash.WindSplashAD. A show
// puts a plain "广告" view into the container, then reports shown and closed.
package com.sigmob.windad.Splash;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sigmob.windad.WindBaseAd;

/**
 * One splash ad.
 */
public class WindSplashAD extends WindBaseAd {

    private final WindSplashADListener listener;
    private ViewGroup container;
    private FrameLayout adView;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        super(request);
        this.listener = listener;
    }

    @Override
    protected void onLoaded(String placementId) {
        if (listener != null) {
            listener.onSplashAdLoadSuccess(placementId);
        }
    }

    public void show(ViewGroup container) {
        if (container == null || !markShown()) {
            return;
        }
        this.container = container;
        adView = new FrameLayout(container.getContext());
        adView.setBackgroundColor(Color.parseColor("#FFB74D"));
        TextView label = new TextView(container.getContext());
        label.setText("广告");
        label.setTextColor(Color.WHITE);
        adView.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        final String placementId = request.placementId;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                // Show and close arrive together in one posted task, with no countdown, skip or
                // click, whereas the Sigmob SDK closes a splash only after its countdown ends or
                // the user skips.
                listener.onSplashAdShow(placementId);
                listener.onSplashAdClose(placementId);
            }
        });
    }

    public void destroy() {
        if (container != null && adView != null) {
            container.removeView(adView);
        }
        container = null;
        adView = null;
    }
}
