package security;

import app.tracking.SdkManager;

/**
 * State of the Volcengine risk SDK set up by SdkManager.initVolcengine: its app id and key, the
 * device tag once the SDK has made it, and the one caller waiting for that tag.
 */
public final class AppConfig {

    public static String appId;
    public static String secretKey;
    /** The device tag (token); empty until the SDK reports it. */
    public static String appTag;
    /** Told the tag once it arrives (SdkManager.requestInitTag). */
    public static SdkManager.TagCallback tagCallback;

    private AppConfig() {
    }
}
