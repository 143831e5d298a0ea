// Stand-in for the maker's utility library com.appbox.baseutils (not served): AppInitManager.
package com.appbox.baseutils;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Start-up device setup (the device id). The stand-in has nothing to wait for, so each callback is
 * posted to the main thread at once.
 */
public final class AppInitManager {

    /** Called once the setup is ready. */
    public interface OnLoadListener {
        void onLoad();
    }

    private static final AppInitManager INSTANCE = new AppInitManager();

    /** Marks the init/schedule callbacks that {@link #cancel()} drops. */
    private final Object cancelToken = new Object();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private AppInitManager() {
    }

    public static AppInitManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the setup. With the user's consent ({@code agreed}), {@code onReady} is called when it
     * is ready; {@code from} tells the calling step.
     */
    public void init(boolean agreed, OnLoadListener onReady, int from) {
        if (agreed && onReady != null) {
            handler.postAtTime(onReady::onLoad, cancelToken, SystemClock.uptimeMillis());
        }
    }

    /** Calls the listener when the setup of an earlier launch is ready. */
    public void load(OnLoadListener listener, int from) {
        if (listener != null) {
            handler.post(listener::onLoad);
        }
    }

    /** Calls the callback when the setup is ready. */
    public void schedule(Runnable callback, int from) {
        handler.postAtTime(callback, cancelToken, SystemClock.uptimeMillis());
    }

    /** Drops the init and schedule callbacks not yet called. */
    public void cancel() {
        handler.removeCallbacksAndMessages(cancelToken);
    }

    /** The device as JSON: brand, model, manufacturer and Android version. */
    public String getDeviceInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("manufacturer", Build.MANUFACTURER);
            info.put("os_version", Build.VERSION.RELEASE);
        } catch (JSONException e) {
            return "";
        }
        return info.toString();
    }
}
