package com.lannevel.adx.sdk;

import android.content.Context;

import com.lannevel.adx.sdk.base.AdConfig;
import com.lannevel.adx.sdk.tracker.report.util.SharedPreferencesHelper;

import ad.request.AdLoadHelper;
import config.AdConfigHolder;

/**
 * Entry of the ADX SDK: holds the app context and the config manager, and loads ADX ads. After
 * {@link #init} the config in use is the stored {@code liquid_ad_config} (seeded from the app's
 * {@code ad_config.json}); the config requests sent at init replace it when they succeed.
 */
public final class AdTool {
    private static volatile AdTool adTool;

    private final Context context;
    private final AdxManager adxManager = new AdxManager();

    private AdTool(Context context) {
        this.context = context;
    }

    /**
     * Runs once; later calls do nothing.
     */
    public static synchronized void init(Context context) {
        if (adTool != null) {
            return;
        }
        Context app = context.getApplicationContext();
        AdConfigHolder.getInstance().adConfig = AdConfig.instance(SharedPreferencesHelper.getInstance(app).getString("liquid_ad_config"));
        adTool = new AdTool(app);
        AdLoadHelper.fetchAdConfig(null);
        AdLoadHelper.fetchSlotConfig();
    }

    /**
     * Null until {@link #init}.
     */
    public static AdTool getAdTool() {
        return adTool;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Debug mode sends ad requests to the ADX's test endpoints and toasts request results; off.
     */
    public boolean isDebug() {
        return false;
    }

    /**
     * Whether loaded ads are handed to other processes through the SDK's content provider; the app
     * shows ads in its main process only.
     */
    public boolean supportMultiProcess() {
        return false;
    }

    public AdxManager getAdxManager() {
        return adxManager;
    }

    /**
     * Requests a reward video for the slot from the ADX.
     */
    public void loadRewardVideoAd(LiquidAdSlot slot, LiquidRewardVideoAd.RewardVideoAdListener listener) {
        AdLoadHelper.loadRewardVideo(slot, AdConfigHolder.getInstance().adConfig, listener, false);
    }
}
