// Stand-in for the Volcengine mobsec SDK (not served): com.volcengine.mobsecBiz.metasec.ml.MSManagerUtils.
package com.volcengine.mobsecBiz.metasec.ml;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of the managers, one per app id.
 */
public class MSManagerUtils {

    private static final Map<String, MSManager> MANAGERS = new HashMap<>();

    private MSManagerUtils() {
    }

    public static synchronized void init(Context context, MSConfig config) {
        MANAGERS.put(config.appId, new MSManager(context.getApplicationContext(), config));
    }

    /**
     * Makes the token of an app id passed to {@link #init} before; other app ids are ignored.
     */
    public static void initToken(String appId) {
        MSManager manager = get(appId);
        if (manager != null) {
            manager.initToken();
        }
    }

    /**
     * The manager of the app id, or null before {@link #init}.
     */
    public static synchronized MSManager get(String appId) {
        return MANAGERS.get(appId);
    }
}
