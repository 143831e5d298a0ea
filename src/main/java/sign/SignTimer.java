package sign;

import android.os.SystemClock;

import common.Logger;

/**
 * Times how long the user watches dramas: started when an episode plays, stopped when it pauses,
 * ends or the screen leaves. Repeated starts or stops are ignored. The total for this process is
 * logged at each stop.
 */
public final class SignTimer {

    private static long startedAt = 0;
    private static long watchedMs = 0;

    private SignTimer() {
    }

    /**
     * Starts timing unless already running; the argument is unused (callers pass null).
     */
    public static synchronized void startTimer(Object tag) {
        if (startedAt == 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    public static void start(Object tag) {
        startTimer(tag);
    }

    public static synchronized void stopTimer() {
        if (startedAt != 0) {
            watchedMs += SystemClock.elapsedRealtime() - startedAt;
            startedAt = 0;
            Logger.d("SignTimer", "watched ms " + watchedMs);
        }
    }

    public static void stop() {
        stopTimer();
    }
}
