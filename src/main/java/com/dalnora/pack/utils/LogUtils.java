package com.dalnora.pack.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.blankj.utilcode.util.Utils;

/**
 * Sets up the app's logging at process start: blankj's LogUtils (used across the app) logs only in
 * debuggable builds, under the package name as its tag.
 */
public final class LogUtils {

    private static final LogUtils INSTANCE = new LogUtils();

    private LogUtils() {
    }

    public static LogUtils getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        // blankj's log config reads the application, so it is handed over first.
        Utils.init(application);
        boolean debuggable = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        com.blankj.utilcode.util.LogUtils.getConfig()
                .setLogSwitch(debuggable)
                .setGlobalTag(application.getPackageName())
                .setLog2FileSwitch(false);
    }
}
