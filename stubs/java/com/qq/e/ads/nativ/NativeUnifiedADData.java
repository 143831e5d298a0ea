// Stand-in for the GDT (Tencent 优量汇) ad SDK (not served): com.qq.e.ads.nativ.NativeUnifiedADData.
// A self-rendered landing-page video ad: binding puts a "广告" label into the app's container and
// reports the ad exposed once the container is attached to a window; clicks on the click views
// report clicks; the bound media view plays the video through (loaded, start, completed).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.StandInAds;

import java.util.List;
import java.util.Map;

/**
 * One self-rendered (native) ad.
 */
public class NativeUnifiedADData implements IBidding {

    /** Pattern type of a video ad. */
    static final int PATTERN_TYPE_VIDEO = 2;

    private NativeADEventListener eventListener;
    private boolean destroyed;
    private boolean exposed;
    private Object winNotice;
    private Object lossNotice;

    NativeUnifiedADData() {
    }

    public String getTitle() {
        return "广告";
    }

    /**
     * The stand-in's ads have no icon image.
     */
    public String getIconUrl() {
        return null;
    }

    public boolean isAppAd() {
        return false;
    }

    /**
     * Only app ads carry registration facts.
     */
    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return null;
    }

    public int getAdPatternType() {
        return PATTERN_TYPE_VIDEO;
    }

    /**
     * Download state of an app ad; 0 = not downloaded.
     */
    public int getAppStatus() {
        return 0;
    }

    public int getProgress() {
        return 0;
    }

    public void setNativeAdEventListener(NativeADEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickViews, List<View> customClickViews) {
        if (container == null) {
            return;
        }
        container.addView(StandInAds.label(container.getContext()), logoParams != null ? logoParams
                : new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        bindClicks(clickViews);
        bindClicks(customClickViews);
        StandInAds.whenAttached(container, new Runnable() {
            @Override
            public void run() {
                if (exposed || destroyed || eventListener == null) {
                    return;
                }
                exposed = true;
                eventListener.onADExposed();
            }
        });
    }

    private void bindClicks(List<View> views) {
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
                    if (eventListener != null) {
                        eventListener.onADClicked();
                    }
                }
            });
        }
    }

    /**
     * The video option is ignored and no video actually plays. Once the media view is attached,
     * loaded, start and completed all fire together. The real SDK reports these events as its
     * video really loads and plays.
     */
    public void bindMediaView(MediaView mediaView, VideoOption videoOption, final NativeADMediaListener listener) {
        if (mediaView == null) {
            return;
        }
        FrameLayout video = new FrameLayout(mediaView.getContext());
        StandInAds.fill(video);
        mediaView.addView(video, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        StandInAds.whenAttached(mediaView, new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                listener.onVideoLoaded(StandInAds.VIDEO_DURATION_MS);
                listener.onVideoStart();
                listener.onVideoCompleted();
            }
        });
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        eventListener = null;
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
        // The notice is only stored here, whereas the real SDK passes the bidding result on to its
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
