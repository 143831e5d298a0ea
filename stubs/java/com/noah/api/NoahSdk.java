// Stand-in for the Noah ad SDK (not served): com.noah.api.NoahSdk. No network: init keeps the
// context and the config and returns.
package com.noah.api;

import android.app.Application;

/**
 * SDK entry point.
 */
public final class NoahSdk {

    static Application application;
    static NoahSdkConfig config;
    static GlobalConfig globalConfig;

    private NoahSdk() {
    }

    public static void init(Application application, NoahSdkConfig config, GlobalConfig globalConfig) {
        NoahSdk.application = application;
        NoahSdk.config = config;
        NoahSdk.globalConfig = globalConfig;
    }
}
