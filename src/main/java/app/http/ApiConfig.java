package app.http;

/**
 * Domain of the config (SLS token) service; ApiClient calls it on "https://confme." + domain.
 */
public final class ApiConfig {

    public static String domain = "demo.example/";

    private ApiConfig() {
    }
}
