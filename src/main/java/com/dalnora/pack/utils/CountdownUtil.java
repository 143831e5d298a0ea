package com.dalnora.pack.utils;

import java.util.Calendar;

/**
 * Time left until a timed reward opens.
 */
public class CountdownUtil {

    /**
     * Time from now until today's begin time ("HH:mm", as the limited rewards send it), e.g.
     * "1小时20分钟" or "5分钟"; "" once that time has passed or when it cannot be read.
     */
    public static String formatRemainingTime(String beginTime) {
        long begin;
        try {
            String[] parts = beginTime.trim().split(":");
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
            calendar.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            begin = calendar.getTimeInMillis();
        } catch (Exception e) {
            return "";
        }
        long left = begin - System.currentTimeMillis();
        if (left <= 0) {
            return "";
        }
        // Whole minutes, rounded up so the last minute still reads "1分钟".
        long minutes = (left + 59999) / 60000;
        if (minutes >= 60) {
            return minutes / 60 + "小时" + minutes % 60 + "分钟";
        }
        return minutes + "分钟";
    }

    /**
     * When the sign-in reward can next be claimed: "0" for now. The sign-in popup opens only while
     * today's sign-in is still open, and the app keeps no other wait for it.
     */
    public static String getNextRewardTime() {
        return "0";
    }
}
