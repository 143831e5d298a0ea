package common;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.Method;

/**
 * Holds the application context for code that has no Context of its own. BaseApplication sets it
 * first thing in initMainProcess; before that the current Application is looked up the same way
 * BaseApplication.getAppContext() does.
 */
public final class AppContext {

    private static volatile Context context;

    private AppContext() {
    }

    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                Method currentApplication = activityThread.getDeclaredMethod("currentApplication");
                Application app = (Application) currentApplication.invoke(null);
                if (app != null) {
                    context = app.getApplicationContext();
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        return context;
    }

    public static Context get() {
        return getContext();
    }
}
