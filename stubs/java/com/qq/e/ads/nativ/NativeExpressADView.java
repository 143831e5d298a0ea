// Stand-in for the GDT (Tencent 优量汇) ad SDK (not served): com.qq.e.ads.nativ.NativeExpressADView.
// The ad is itself a plain "广告" view; the first time it is attached to a window it reports
// exposure to its loader's listener.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.StandInAds;

import java.util.Map;

/**
 * One template-rendered (express) ad, as a view.
 */
public class NativeExpressADView extends FrameLayout implements IBidding {

    private NativeExpressAD.NativeExpressADListener listener;
    private boolean destroyed;
    private boolean exposed;
    private Object winNotice;
    private Object lossNotice;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        StandInAds.fill(this);
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        reportExposure();
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private void reportExposure() {
        if (exposed || destroyed || listener == null) {
            return;
        }
        exposed = true;
        listener.onADExposure(this);
    }

    /**
     * Reports the (already made) view rendered, on the main looper.
     */
    public void render() {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onRenderSuccess(NativeExpressADView.this);
                }
            }
        });
    }

    public boolean isValid() {
        return !destroyed;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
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
        // The notice is only kept in a field, unlike the real SDK, which sends it on to its
        // service.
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
