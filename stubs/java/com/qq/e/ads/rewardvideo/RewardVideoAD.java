// Stand-in for the GDT (Tencent 优量汇) ad SDK (not served): com.qq.e.ads.rewardvideo.RewardVideoAD.
// No network: a load answers once on the main looper (loaded, cached) with one ad at a fixed price
// (or "no ad" for a position id a test put in StandInAds.NO_AD_POS_IDS),
// and a show plays it through (show, expose, reward, video complete, close).
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandInAds;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * One reward video ad of a position.
 */
public class RewardVideoAD implements IBidding {

    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions verificationOptions;
    private boolean loaded;
    private boolean shown;
    private Object winNotice;
    private Object lossNotice;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions verificationOptions) {
        this.verificationOptions = verificationOptions;
    }

    public void loadAD() {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (StandInAds.NO_AD_POS_IDS.contains(posId)) {
                    if (listener != null) {
                        listener.onError(new AdError(StandInAds.ERROR_NO_AD, "no ad"));
                    }
                    return;
                }
                loaded = true;
                shown = false;
                if (listener != null) {
                    listener.onADLoad();
                    listener.onVideoCached();
                }
            }
        });
    }

    public boolean isValid() {
        return loaded && !shown;
    }

    public void showAD() {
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
                Map<String, Object> reward = new HashMap<>();
                reward.put("transId", UUID.randomUUID().toString());
                listener.onADShow();
                listener.onADExpose();
                listener.onReward(reward);
                listener.onVideoComplete();
                listener.onADClose();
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
