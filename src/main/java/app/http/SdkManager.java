package app.http;

/**
 * Context of the config/SLS SDK this package belongs to: the channel, SDK version and host
 * callback (SdkCallbackBase) that ApiClient signs its requests with. Nothing in the app configures
 * that SDK, so {@code config} stays null and requests are signed without them.
 * Not app.tracking.SdkManager (the anti-fraud/config facade).
 */
public final class SdkManager {

    private static final SdkManager CONTEXT = new SdkManager();

    public SdkConfig config;

    private SdkManager() {
    }

    public static SdkManager getSdkContext() {
        return CONTEXT;
    }

    /** What the host app sets up the SDK with. */
    public static class SdkConfig {
        public String channel;
        public String sdkVersion;
        public SdkCallbackBase callback;

        public SdkCallbackBase getCallback() {
            return callback;
        }
    }
}
