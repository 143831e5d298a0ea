package util;

/**
 * Gives the address a video is played from. Videos are played from their own address (or from
 * the file {@link ProxyVideoCache} stored), so it is returned as is.
 */
public final class ProxyServer {
    private static final ProxyServer INSTANCE = new ProxyServer();

    public static ProxyServer getInstance() {
        return INSTANCE;
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
