// Stand-in for the Kuaishou ad SDK (not served): com.kwad.sdk.api.SdkConfig.
package com.kwad.sdk.api;

/**
 * Options of {@link KsAdSDK#init}.
 */
public final class SdkConfig {

    public final String appId;
    public final String appName;
    public final boolean showNotification;
    public final KsCustomController customController;
    public final KsInitCallback startCallback;
    public final boolean debug;

    private SdkConfig(Builder builder) {
        appId = builder.appId;
        appName = builder.appName;
        showNotification = builder.showNotification;
        customController = builder.customController;
        startCallback = builder.startCallback;
        debug = builder.debug;
    }

    public static final class Builder {
        private String appId;
        private String appName;
        private boolean showNotification;
        private KsCustomController customController;
        private KsInitCallback startCallback;
        private boolean debug;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder showNotification(boolean showNotification) {
            this.showNotification = showNotification;
            return this;
        }

        public Builder customController(KsCustomController customController) {
            this.customController = customController;
            return this;
        }

        public Builder setStartCallback(KsInitCallback startCallback) {
            this.startCallback = startCallback;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
