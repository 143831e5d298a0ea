// Stand-in for the GDT (Tencent 优量汇) ad SDK (not served): com.qq.e.ads.banner2.UnifiedBannerView.
// No network: a load answers once on the main looper with one ad at a fixed price; the banner is
// itself a plain "广告" view and reports exposure the first time it is attached to a window.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.StandInAds;

import java.util.Map;

/**
 * One banner ad of a position, as a view.
 */
public class UnifiedBannerView extends FrameLayout implements IBidding {

    private final String posId;
    private final UnifiedBannerADListener listener;
    private int refreshSeconds;
    private boolean loaded;
    private boolean exposed;
    private Object winNotice;
    private Object lossNotice;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        StandInAds.fill(this);
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (!loaded || exposed || UnifiedBannerView.this.listener == null) {
                            return;
                        }
                        exposed = true;
                        UnifiedBannerView.this.listener.onADExposure();
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * Seconds between banner refreshes; 0 turns refreshing off. The stand-in never refreshes.
     */
    public void setRefresh(int refreshSeconds) {
        this.refreshSeconds = refreshSeconds;
    }

    public void loadAD() {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onADReceive();
                }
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
