package network;

/**
 * Host of the SDK config service, without scheme (e.g. "demo.example/"), set by SdkManager.setup.
 */
public final class RequestConfig {

    public static String baseUrl;

    private RequestConfig() {
    }
}
