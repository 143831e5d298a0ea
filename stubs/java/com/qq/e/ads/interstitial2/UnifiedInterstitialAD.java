// Stand-in for the GDT (Tencent 优量汇) ad SDK (not served): com.qq.e.ads.interstitial2.UnifiedInterstitialAD.
// No network: a load answers once on the main looper (received, rendered) with one ad at a fixed
// price, and a show runs it through (opened, exposure, closed).
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.StandInAds;

import java.util.Map;

/**
 * One interstitial (half- or full-screen) ad of a position.
 */
public class UnifiedInterstitialAD implements IBidding {

    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private VideoOption videoOption;
    private boolean loaded;
    private boolean shown;
    private Object winNotice;
    private Object lossNotice;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    public void loadAD() {
        load();
    }

    public void loadFullScreenAD() {
        load();
    }

    private void load() {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                shown = false;
                if (listener != null) {
                    listener.onADReceive();
                    listener.onRenderSuccess();
                }
            }
        });
    }

    public boolean isValid() {
        return loaded && !shown;
    }

    /**
     * The activity argument is ignored and nothing is drawn on screen; only the listener calls
     * run. The real SDK instead displays the interstitial over the given activity.
     */
    public void show(Activity activity) {
        play();
    }

    public void showFullScreenAD(Activity activity) {
        play();
    }

    private void play() {
        if (!isValid()) {
            return;
        }
        shown = true;
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onADOpened();
                listener.onADExposure();
                listener.onADClosed();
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
        // The notice is only stored in a field here, whereas the real SDK reports the bidding
        // result to its service.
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
