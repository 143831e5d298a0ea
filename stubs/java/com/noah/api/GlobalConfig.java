// Stand-in for the Noah ad SDK (not served): com.noah.api.GlobalConfig.
package com.noah.api;

/**
 * Process-wide options of {@link NoahSdk#init}; the app sets none.
 */
public final class GlobalConfig {

    private GlobalConfig() {
    }

    public static final class Builder {

        public GlobalConfig build() {
            return new GlobalConfig();
        }
    }
}
