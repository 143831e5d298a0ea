/*
 * Thin helpers that build parameter maps and pass them to Analytics.trackEvent. Their events are
 * therefore cached until Analytics.init, like any other event.
 */
package analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Session and account events on top of Analytics: page sessions (start/end with their length),
 * registration and the tourist-to-WeChat bind result.
 */
public final class AnalyticsSession {

    private AnalyticsSession() {
    }

    public static void startSession() {
        Analytics.trackEvent("session_start", null);
    }

    public static void startSession(String pageId) {
        Map<String, String> params = new HashMap<>();
        params.put("page_id", pageId);
        Analytics.trackEvent("session_start", params);
    }

    /**
     * The length is sent as a string of milliseconds; for example, 1500 becomes "1500".
     */
    public static void endSession(String pageId, long durationMs) {
        Map<String, String> params = new HashMap<>();
        params.put("page_id", pageId);
        params.put("duration", String.valueOf(durationMs));
        Analytics.trackEvent("session_end", params);
    }

    public static void trackRegister() {
        Analytics.trackEvent("register", null);
    }

    /**
     * The bind code is sent as a string next to the user id, for example 0 as "0".
     */
    public static void trackBindResult(String userId, int code) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("code", String.valueOf(code));
        Analytics.trackEvent("bind_result", params);
    }
}
