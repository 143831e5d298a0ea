package progress;

import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;

/**
 * Drives the seek bar under the episode player (not the ad bidding controller). The bar's range is
 * the episode length given to setDuration (in the player's seconds); while playing it advances one
 * unit a second, the player's seek events move it with updateProgress/seekTo, and a drag by the
 * user is reported to the listener so the player can seek.
 */
public class BiddingController {

    private static final long TICK_MS = 1000;

    private final SeekBar seekBar;
    private final SeekListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long duration;
    private long position;
    private boolean playing;
    private boolean tracking;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            if (!tracking && position < duration) {
                setPosition(position + 1);
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public BiddingController(SeekBar seekBar, SeekListener listener) {
        this.seekBar = seekBar;
        this.listener = listener;
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                long previous = position;
                if (fromUser) {
                    position = progress;
                }
                listener.onProgress(progress, duration, progress);
                listener.onProgressChanged(progress, previous, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                tracking = true;
                listener.onStart();
                listener.onStartTrack();
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                tracking = false;
                position = bar.getProgress();
                listener.onStopTrack(position);
                listener.onSeek((int) position);
                listener.onSeekTo((int) position);
            }
        });
    }

    /**
     * A new episode: the bar starts from 0 over this length and runs until pause().
     */
    public void setDuration(long duration) {
        this.duration = duration;
        seekBar.setMax((int) duration);
        setPosition(0);
        listener.onDuration(duration);
        resume();
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        handler.removeCallbacks(tick);
        playing = true;
        handler.postDelayed(tick, TICK_MS);
    }

    /**
     * The player is now at this position (e.g. after its own seek).
     */
    public void updateProgress(long position) {
        setPosition(position);
    }

    public void seekTo(long position) {
        setPosition(position);
    }

    private void setPosition(long newPosition) {
        position = Math.max(0, Math.min(newPosition, duration));
        seekBar.setProgress((int) position);
    }
}
