package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide key/value store on SharedPreferences (MMKV's native part does not load on every host).
 * Needs no consent, so it is read from the first line of startup, e.g. "is_first_enter" (unset
 * means the privacy agreement was never accepted). Without a context, reads give the default and
 * writes are dropped.
 */
public final class PrefsStore {

    private static final String FILE_NAME = "app_prefs";
    private static SharedPreferences prefs;

    private PrefsStore() {
    }

    private static synchronized SharedPreferences prefs() {
        if (prefs == null) {
            Context context = AppContext.getContext();
            if (context != null) {
                prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            }
        }
        return prefs;
    }

    public static boolean getBoolean(String key, boolean defValue) {
        SharedPreferences sp = prefs();
        return sp == null ? defValue : sp.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putBoolean(key, value).apply();
        }
    }

    public static int getInt(String key, int defValue) {
        SharedPreferences sp = prefs();
        return sp == null ? defValue : sp.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putInt(key, value).apply();
        }
    }

    public static String getString(String key, String defValue) {
        SharedPreferences sp = prefs();
        return sp == null ? defValue : sp.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putString(key, value).apply();
        }
    }

    public static void remove(String key) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().remove(key).apply();
        }
    }
}
