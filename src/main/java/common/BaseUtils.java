package common;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Start-up of the shared utilities: hands the application to blankj's utils (toasts, sizes, bars)
 * and keeps whether this is a debug run.
 */
public final class BaseUtils {

    private static final BaseUtils INSTANCE = new BaseUtils();

    public boolean debug;

    private BaseUtils() {
    }

    public static BaseUtils getInstance() {
        return INSTANCE;
    }

    public void init(Application application, boolean debug) {
        this.debug = debug;
        Utils.init(application);
    }
}
