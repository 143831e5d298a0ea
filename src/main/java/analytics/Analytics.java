package analytics;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import common.Logger;
import common.PrefsStore;

/**
 * Event tracking. Until init() (privacy consent, or trackReturn on a returning launch) events are
 * only kept in pref "key_tracker_cache" as a JSON array of strings
 * {"event_name":..,"params":"<params as JSON>"}, which WelcomeActivity replays after consent.
 * After init every event is written to the log with the app key and user info; no collector
 * service is named in the code, so nothing is sent.
 */
public final class Analytics {

    private static final String TAG = "Analytics";
    private static final String KEY_CACHE = "key_tracker_cache";

    private static volatile boolean inited;
    private static String appKey = "";
    private static String userInfo = "";

    private Analytics() {
    }

    /**
     * Starts tracking; called once the user has agreed to the privacy terms.
     */
    public static void init() {
        inited = true;
    }

    /**
     * A returning launch: consent was given earlier, so tracking starts at once.
     */
    public static void trackReturn() {
        init();
        trackEvent("app_return", null);
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    /**
     * The user JSON ({"user_id","gender","create_time"}) sent with later events.
     */
    public static void setUserInfo(String json) {
        userInfo = json;
    }

    public static void trackEvent(String event, Map<String, ?> params) {
        String paramsJson = params == null ? "{}" : new JSONObject(params).toString();
        if (!inited) {
            cache(event, paramsJson);
            return;
        }
        Logger.d(TAG, event + " " + paramsJson + " app_key=" + appKey + " user=" + userInfo);
    }

    public static void onEvent(String event, Map<String, ?> params) {
        trackEvent(event, params);
    }

    public static void report(String event, Map<String, ?> params) {
        trackEvent(event, params);
    }

    public static void reportEvent(String event, Map<String, ?> params) {
        trackEvent(event, params);
    }

    public static void track(String event, Map<String, ?> params) {
        trackEvent(event, params);
    }

    public static void onPageEnter(String pageId, Map<String, ?> params) {
        trackEvent("page_enter", withPage(pageId, params));
    }

    public static void onPageLeave(String pageId, Map<String, ?> params) {
        trackEvent("page_leave", withPage(pageId, params));
    }

    private static Map<String, Object> withPage(String pageId, Map<String, ?> params) {
        Map<String, Object> map = new HashMap<>();
        if (params != null) {
            map.putAll(params);
        }
        map.put("page_id", pageId);
        return map;
    }

    private static synchronized void cache(String event, String paramsJson) {
        try {
            String cached = PrefsStore.getString(KEY_CACHE, "");
            JSONArray array = TextUtils.isEmpty(cached) ? new JSONArray() : new JSONArray(cached);
            JSONObject entry = new JSONObject();
            entry.put("event_name", event);
            entry.put("params", paramsJson);
            array.put(entry.toString());
            PrefsStore.putString(KEY_CACHE, array.toString());
        } catch (Exception e) {
            Logger.logError(TAG, e);
        }
    }
}
