// Stand-in for the GDT (Tencent 优量汇) ad SDK (not served): com.qq.e.ads.splash.SplashAD. No
// network: a fetch answers once on the main looper with one ad at a fixed price; a show puts a
// plain "广告" view into the container and runs the ad through (present, exposure, dismissed).
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.StandInAds;

import java.util.Map;

/**
 * One splash ad of a position.
 */
public class SplashAD implements IBidding {

    /** How long a fetched ad stays valid, in milliseconds. */
    private static final long VALID_MS = 30 * 60 * 1000L;

    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private final int fetchDelay;
    private boolean loaded;
    private boolean shown;
    private Object winNotice;
    private Object lossNotice;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public void fetchAdOnly() {
        fetch();
    }

    public void fetchFullScreenAdOnly() {
        fetch();
    }

    private void fetch() {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                shown = false;
                if (listener != null) {
                    listener.onADLoaded(SystemClock.elapsedRealtime() + VALID_MS);
                }
            }
        });
    }

    public boolean isValid() {
        return loaded && !shown;
    }

    public void showAd(ViewGroup container) {
        show(container);
    }

    public void showFullScreenAd(ViewGroup container) {
        show(container);
    }

    private void show(ViewGroup container) {
        if (container == null || !isValid()) {
            return;
        }
        shown = true;
        FrameLayout adView = new FrameLayout(container.getContext());
        StandInAds.fill(adView);
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onADPresent();
                listener.onADExposure();
                listener.onADDismissed();
            }
        });
    }

    @Override
    public int getECPM() {
        return StandInAds.ECPM;
    }

    @Override
    public String getECPMLevel() {
        return String.valueOf(StandInAds.ECPM);
    }

    @Override
    public void sendWinNotification(int price) {
        winNotice = price;
    }

    @Override
    public void sendWinNotification(Map<String, Object> info) {
        winNotice = info;
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
        lossNotice = price + "/" + reason + "/" + adnId;
    }

    @Override
    public void sendLossNotification(Map<String, Object> info) {
        lossNotice = info;
    }
}
