package ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.AdxManager;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.kuaishou.KsAdAdapter;
import com.lannevel.union.sdk.utils.UnionActivityUtils;

import ad.fullscreen.AdInfo;
import ad.fullscreen.SplashAdHolder;
import ad.mediation.WaterfallAdManager;
import ad.noah.GdtAdLoader;
import ad.noah.MeaSdkInitializer;
import ad.noah.NoahAdapter;
import ad.noah.OppoRewardHelper;
import ad.noah.SigmobAds;
import common.ActivityStack;
import common.AppContext;

/**
 * The app's ad facade: sets up the mediation SDK and the ad networks, starts the preloads of the
 * waterfall hub, and shows the splash and reward videos it picks, passing their events on to the
 * app's listeners.
 */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private boolean initialized;

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Sets up the mediation SDK (config {@code liquid_ad_config}), the ad networks with their app
     * ids from the config, and starts the preloads. Runs once; later calls do nothing.
     */
    public synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        Context context = AppContext.getContext();
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // Networks that load on an activity take the one in front as the current one.
        AdUnionTool.init(activity != null ? activity : context);
        AdTool.init(context);
        AdUnionTool union = AdUnionTool.getAdTool();
        GdtAdLoader.initSdk(context, union.getAppId("gdt"));
        KsAdAdapter.initSdk(context, union.getAppId("ks"), false);
        NoahAdapter.init((Application) context.getApplicationContext(), union.getAppId("noah"));
        SigmobAds.initSdk(context, union.getAppId("smb"));
        OppoRewardHelper.initMobAd(context, union.getAppId("op"), false);
        MeaSdkInitializer.init(context.getApplicationContext(), union.getAppId("mea"), false);
        preloadAll();
    }

    /**
     * Fills the hub's reward, full-screen and splash caches (setting up first when needed).
     */
    public synchronized void preload() {
        if (!initialized) {
            init();
            return;
        }
        preloadAll();
    }

    /**
     * Takes activity as the one the networks load and show on, and tops up the caches. The
     * channel does not change what is loaded.
     */
    public void loadAd(Activity activity, String channel) {
        UnionActivityUtils.getInstance().setCurrentNotAdActivity(activity);
        preload();
    }

    private void preloadAll() {
        WaterfallAdManager hub = WaterfallAdManager.getInstance();
        hub.preloadRewardVideos();
        AdxManager adx = AdTool.getAdTool().getAdxManager();
        hub.preloadSplashAd(splashSlot(adx), adx.getSplashTimeout());
    }

    private static UnionAdSlot splashSlot(AdxManager adx) {
        long slotId = adx.getSplashBiddingSlotId();
        return new UnionAdSlot.Builder().setSlotId(slotId).setSlotType(adx.getWfSlotType(slotId)).setAdCount(1).build();
    }

    /**
     * Loads the splash slot's ad within the configured timeout and shows it in container. The
     * listener hears onAdShow, then onAdSkip or onAdFinish when the ad goes away; onAdTimeOver
     * when no ad came in time, onError when the load failed.
     */
    public void showSplashAd(final ViewGroup container, final SplashAdListener listener) {
        if (container.getContext() instanceof Activity) {
            UnionActivityUtils.getInstance().setCurrentNotAdActivity((Activity) container.getContext());
        }
        AdxManager adx = AdTool.getAdTool().getAdxManager();
        WaterfallAdManager.getInstance().loadSplashAd(splashSlot(adx), new UnionSplashAd.UnionSplashAdListener() {
            @Override
            public void onLoad(UnionSplashAd ad) {
                SplashAdHolder holder = (SplashAdHolder) ad;
                holder.setInteractionListener(new UnionSplashAd.InteractionListener() {
                    @Override
                    public void onAdShow(View view) {
                        listener.onAdShow();
                    }

                    @Override
                    public void onAdClick(View view) {
                    }

                    @Override
                    public void onAdTimeOver() {
                        listener.onAdFinish();
                    }

                    @Override
                    public void onAdSkip() {
                        listener.onAdSkip();
                    }
                });
                holder.showSplashAd(container);
            }

            @Override
            public void onError(int code, String msg) {
                listener.onError();
            }

            @Override
            public void onTimeout() {
                listener.onAdTimeOver();
            }

            @Override
            public void onZoomOut() {
            }

            @Override
            public boolean isSupportZoomOut() {
                return false;
            }
        }, adx.getSplashTimeout());
    }

    /**
     * Shows the best reward video the hub holds for posId on the current activity. The callback
     * hears the show, the reward, a skip and the close; onError when no ad is ready (the caches are
     * then filled again). Every caller passes flag true and extra null; neither changes what
     * is shown.
     */
    public void showRewardAd(final AdCallback callback, long posId, boolean flag, Object extra) {
        if (AdTool.getAdTool() == null) {
            callback.onError("ad sdk not initialized");
            return;
        }
        final WaterfallAdManager hub = WaterfallAdManager.getInstance();
        final UnionRewardVideoAd ad = hub.getRewardVideoAd(posId);
        if (ad == null) {
            callback.onError("no reward video ad");
            hub.preloadRewardVideos();
            return;
        }
        final AdInfo info = ad.getAdInfo();
        final String unitId = info != null ? info.unitId : ad.getId();
        ad.setUnionRewardAdInteractionListener(new UnionRewardVideoAd.UnionRewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                callback.onAdShow(unitId);
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onRewardVerify(boolean verify, int adIndex, int amount, String name) {
                callback.onReward(unitId, verify, ad.getId(), info != null ? info.transUuid : null, name, verify,
                        info != null && info.cached);
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
                callback.onError("reward video error");
            }

            @Override
            public void onSkippedVideo() {
                callback.onAdSkip(unitId);
            }

            @Override
            public void onAdClose() {
                callback.onAdClose(unitId);
                hub.preloadRewardVideos();
            }
        });
        ad.showRewardVideoAd(UnionActivityUtils.getInstance().getCurrentNotAdActivity());
    }

    /**
     * Same as {@link #showRewardAd} (the name TaskFragment uses).
     */
    public void loadAd(AdCallback callback, long posId, boolean flag, Object extra) {
        showRewardAd(callback, posId, flag, extra);
    }

    /**
     * Same as {@link #showRewardAd} (the name RoundView uses).
     */
    public void requestAd(AdCallback callback, long posId, boolean flag, Object extra) {
        showRewardAd(callback, posId, flag, extra);
    }

    /**
     * The reward video slot of the ad config (its bidding slot); -1 before setup.
     */
    public static long getRewardPosId() {
        return AdTool.getAdTool() == null ? -1 : AdTool.getAdTool().getAdxManager().getBiddingSlotId();
    }

    /**
     * Same as {@link #getRewardPosId()} (the name TaskFragment uses).
     */
    public static long getSlotId() {
        return getRewardPosId();
    }

    /**
     * Same as {@link #getRewardPosId()} (the name RoundView uses).
     */
    public static long getAdPlacement() {
        return getRewardPosId();
    }

    /**
     * What the splash tells the app.
     */
    public interface SplashAdListener {
        void onAdShow();

        void onAdSkip();

        void onAdTimeOver();

        void onError();

        void onAdFinish();
    }

    /**
     * What a reward video tells the app; the app overrides the events it needs.
     */
    public abstract static class AdCallback {
        public void onAdShow(String id) {
        }

        /**
         * id: the unit; verified and rewardVerify: the network verified the reward; adId: the ad's
         * id; transId: the transaction id sent with the request; rewardName: the network's reward
         * name; cached: the ad came from the cache.
         */
        public void onReward(String id, boolean verified, String adId, String transId, String rewardName,
                             boolean rewardVerify, boolean cached) {
        }

        public void onAdClose(String id) {
        }

        public void onAdSkip(String id) {
        }

        public void onError(String msg) {
        }
    }
}
