package com.dalnora.pack.utils;

import android.os.CountDownTimer;

/**
 * Countdown that calls {@link #onTick(long)} every interval and {@link #onFinish()} at the end,
 * on the thread that created it; {@link #start()} and {@link #cancel()} drive it.
 */
public abstract class CountdownTimer extends CountDownTimer {

    public CountdownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
