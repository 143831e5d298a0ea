package app.http;

/**
 * Keeps the SLS log credentials: asks {@link SlsConfigManager} for a new token (on expiry, and at
 * most once a minute while errors are reported) and holds what it answers for the log producer.
 */
public class SlsConfigRequester {

    private static final SlsConfigRequester INSTANCE = new SlsConfigRequester();

    public volatile String accessKeyId;
    public volatile String accessKeySecret;
    public volatile String token;

    public static SlsConfigRequester getInstance() {
        return INSTANCE;
    }

    public void requestConfig() {
        SlsConfigManager.requestSlsConfig((keyId, keySecret, newToken) -> {
            accessKeyId = keyId;
            accessKeySecret = keySecret;
            token = newToken;
        });
    }
}
