package com.dalnora.pack.utils;

/**
 * Splits a number of seconds into the hour, minute and second of a clock countdown.
 */
public class TimeUtils {

    public static long getHours(long totalSeconds) {
        return totalSeconds / 3600;
    }

    public static long getMinutes(long totalSeconds) {
        return totalSeconds % 3600 / 60;
    }

    public static long getSeconds(long totalSeconds) {
        return totalSeconds % 60;
    }
}
