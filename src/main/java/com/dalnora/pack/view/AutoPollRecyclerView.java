package com.dalnora.pack.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that scrolls itself slowly and without end between {@link #start()} and {@link #stop()};
 * its adapter reports an endless item count.
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long POLL_INTERVAL_MS = 16;
    private static final int POLL_STEP_PX = 2;

    private boolean running;

    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                scrollBy(POLL_STEP_PX, POLL_STEP_PX);
                postDelayed(this, POLL_INTERVAL_MS);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        stop();
        running = true;
        postDelayed(pollTask, POLL_INTERVAL_MS);
    }

    public void stop() {
        running = false;
        removeCallbacks(pollTask);
    }
}
