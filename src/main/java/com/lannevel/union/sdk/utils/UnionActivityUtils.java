package com.lannevel.union.sdk.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Tracks the app's resumed activity, and the last resumed one that is not an ad network's own
 * page: ads are loaded and shown on that one.
 */
public final class UnionActivityUtils {
    private static final UnionActivityUtils INSTANCE = new UnionActivityUtils();
    /**
     * Packages of the ad networks' (and the ADX's) own pages.
     */
    private static final String[] AD_PACKAGES = {"com.qq.e.", "com.bytedance.", "com.kwad.", "com.baidu.mobads.",
            "com.sigmob.", "com.heytap.msp.", "com.noah.", "com.lannevel.adx.sdk."};

    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private WeakReference<Activity> currentNotAdActivity = new WeakReference<>(null);
    private boolean registered;

    public static UnionActivityUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Starts tracking; once per application.
     */
    public synchronized void register(Application application) {
        if (registered) {
            return;
        }
        registered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = new WeakReference<>(activity);
                if (!isAdActivity(activity)) {
                    currentNotAdActivity = new WeakReference<>(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity.get() == activity) {
                    currentActivity = new WeakReference<>(null);
                }
                if (currentNotAdActivity.get() == activity) {
                    currentNotAdActivity = new WeakReference<>(null);
                }
            }
        });
    }

    private static boolean isAdActivity(Activity activity) {
        String name = activity.getClass().getName();
        for (String prefix : AD_PACKAGES) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The resumed activity; the last non-ad one until an activity resumes after tracking starts.
     */
    public Activity getCurrentActivity() {
        Activity activity = currentActivity.get();
        return activity != null ? activity : currentNotAdActivity.get();
    }

    public Activity getCurrentNotAdActivity() {
        return currentNotAdActivity.get();
    }

    /**
     * Taken as the current activity too (an ad is about to show on it).
     */
    public void setCurrentNotAdActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        currentNotAdActivity = new WeakReference<>(activity);
        currentActivity = new WeakReference<>(activity);
    }
}
