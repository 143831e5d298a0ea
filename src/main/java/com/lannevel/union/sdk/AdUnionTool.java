package com.lannevel.union.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.lannevel.adx.sdk.InstallCallbackListener;
import com.lannevel.adx.sdk.base.AdConfig;
import com.lannevel.union.sdk.utils.UnionActivityUtils;

import ad.mediation.WaterfallAdManager;

/**
 * Entry of the mediation SDK: the app context, the networks' app ids, the slot manager (the
 * waterfall hub) and the install listener. {@link #init} also starts tracking the app's
 * activities, which the networks load and show on.
 */
public final class AdUnionTool {
    private static volatile AdUnionTool adTool;

    private final Context context;
    public final WaterfallAdManager adSlotManager;
    /**
     * Told about ads' app installs; none until the app sets one.
     */
    public volatile InstallCallbackListener installListener;

    private AdUnionTool(Context context) {
        this.context = context;
        this.adSlotManager = WaterfallAdManager.getInstance();
    }

    /**
     * Runs once; later calls do nothing. An activity passed here is taken as the current one.
     */
    public static synchronized void init(Context context) {
        if (adTool != null) {
            return;
        }
        Context app = context.getApplicationContext();
        if (app instanceof Application) {
            UnionActivityUtils.getInstance().register((Application) app);
        }
        if (context instanceof Activity) {
            UnionActivityUtils.getInstance().setCurrentNotAdActivity((Activity) context);
        }
        adTool = new AdUnionTool(app);
    }

    /**
     * Null until {@link #init}.
     */
    public static AdUnionTool getAdTool() {
        return adTool;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The app's id on a network ("gdt", "ks", "tt", "smb" as "appId&amp;appKey", ...) from the ad
     * config; "" when it names none.
     */
    public String getAppId(String tag) {
        return AdConfig.getMediaId(context, tag);
    }

    public InstallCallbackListener getInstallListener() {
        return installListener;
    }
}
