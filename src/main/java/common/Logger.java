/*
 * Every public method funnels into write, which appends any stack trace and chooses the Android
 * priority. The single-argument forms use the tag "Logger". Several aliases exist, so calls from
 * different parts of the app all reach the same path.
 */
package common;

import android.util.Log;

/**
 * Static Logcat front used across the app. Every method writes through android.util.Log and never
 * throws; a null message is logged as "null".
 */
public final class Logger {

    private static final String DEFAULT_TAG = "Logger";

    private Logger() {
    }

    public static void d(String tag, String msg) {
        write(Log.DEBUG, tag, msg, null);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String tag, String msg) {
        // This logs at DEBUG, not INFO, as do debug, log and print.
        d(tag, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void print(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg, null);
    }

    public static void print(String msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg, null);
    }

    public static void warn(String msg) {
        write(Log.WARN, DEFAULT_TAG, msg, null);
    }

    public static void verbose(String msg) {
        write(Log.VERBOSE, DEFAULT_TAG, msg, null);
    }

    public static void e(String msg) {
        write(Log.ERROR, DEFAULT_TAG, msg, null);
    }

    public static void e(String tag, String msg) {
        write(Log.ERROR, tag, msg, null);
    }

    /**
     * The message is fixed as "exception", so the detail comes only from the appended stack trace.
     */
    public static void printStackTrace(Throwable t) {
        write(Log.ERROR, DEFAULT_TAG, "exception", t);
    }

    public static void logException(Throwable t) {
        printStackTrace(t);
    }

    /**
     * The first argument is the tag, not a message. ConfigApi, for example, passes "readAsset
     * <name>" here, and the message is fixed as "error".
     */
    public static void logError(String tag, Throwable t) {
        write(Log.ERROR, tag, "error", t);
    }

    private static void write(int priority, String tag, String msg, Throwable t) {
        try {
            String text = String.valueOf(msg);
            if (t != null) {
                // The trace follows a newline, so the message and the trace land in one log entry
                // under one tag.
                text = text + '\n' + Log.getStackTraceString(t);
            }
            Log.println(priority, tag == null ? DEFAULT_TAG : tag, text);
        } catch (Throwable ignored) {
            // Logging must never break the caller.
        }
    }
}
