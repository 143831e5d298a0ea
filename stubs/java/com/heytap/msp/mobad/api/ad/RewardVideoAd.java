// Stand-in for the Oppo (heytap) mob ad SDK (not served): com.heytap.msp.mobad.api.ad.RewardVideoAd.
// No network: a load answers once on the main looper with one ad at a fixed price, and a show
// plays it through (start, reward, complete, close).
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

/**
 * One reward video ad for a position id.
 */
public class RewardVideoAd {

    /** Price of every ad, in cents. */
    static final int ECPM = 1000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String posId;
    private final IRewardVideoAdListener listener;
    private boolean loaded;
    private boolean shown;
    private int winPrice;
    private int lossReason;
    private String lossWinner;
    private int lossPrice;

    public RewardVideoAd(Activity activity, String posId, IRewardVideoAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                shown = false;
                if (listener != null) {
                    listener.onAdSuccess();
                }
            }
        });
    }

    public boolean isReady() {
        return loaded && !shown;
    }

    public int getECPM() {
        return ECPM;
    }

    public void showAd() {
        if (!isReady()) {
            return;
        }
        shown = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onVideoPlayStart();
                listener.onReward();
                listener.onVideoPlayComplete();
                listener.onVideoPlayClose(System.currentTimeMillis());
            }
        });
    }

    public void notifyRankWin(int price) {
        winPrice = price;
    }

    public void notifyRankLoss(int reason, String winner, int price) {
        lossReason = reason;
        lossWinner = winner;
        lossPrice = price;
    }
}
