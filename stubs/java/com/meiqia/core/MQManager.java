// Stand-in for the Meiqia customer-service SDK (not served): com.meiqia.core.MQManager.
package com.meiqia.core;

import android.content.Context;

/**
 * The chat service manager. The stand-in opens no connection, so there is nothing to close.
 */
public class MQManager {

    private static MQManager instance;

    private MQManager() {
    }

    public static synchronized MQManager getInstance(Context context) {
        if (instance == null) {
            instance = new MQManager();
        }
        return instance;
    }

    /**
     * Closes the chat connection; the stand-in holds none.
     */
    public void closeMeiqiaService() {
    }
}
