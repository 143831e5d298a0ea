// Stand-in for the anti-fraud SDK client client.lib (not served): client.lib.hxantisdk.RequestHelper.
package client.lib.hxantisdk;

/**
 * The SDK's config request helper: it supplies the installed-app data sent with the request and
 * the types its reply is handed over in.
 */
public class RequestHelper {

    /** The shared helper, created by the app on first use. */
    public static RequestHelper instance;

    public RequestHelper() {
    }

    /**
     * The installed-app data as a JSON array; the stand-in collects none.
     */
    public String getIraData() {
        return "[]";
    }

    /** Receives the SDK config reply. */
    public interface ConfigCallback {
        void onSuccess(ConfigEntity configEntity, String result);

        void onError(int code, String msg);
    }

    /** The feature switches of the SDK config. */
    public static class ConfigEntity {
        public boolean tly_flag;
        public boolean ck_flag;
        public boolean ysdk_flag;
        public boolean dir_flag;
        public boolean sm_flag;
        public boolean hs_flag;
    }
}
