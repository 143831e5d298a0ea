package progress;

/**
 * Events of the episode seek bar driven by BiddingController. Two screens listen with different
 * method names, so both sets are here, each as a no-op by default.
 */
public interface SeekListener {

    /** The user started dragging the bar (feed screen). */
    default void onStart() {
    }

    /** A new episode length was set (feed screen). */
    default void onDuration(long duration) {
    }

    /** The bar moved: position, the episode length, the new position (feed screen). */
    default void onProgress(int position, long totalCount, long duration) {
    }

    /** The user let go of the bar at this position: seek the player there (feed screen). */
    default void onSeek(int progressSeek) {
    }

    /** The user started dragging the bar (player screen). */
    default void onStartTrack() {
    }

    /** The user let go of the bar at this position (player screen). */
    default void onStopTrack(long currentPosition) {
    }

    /** The bar moved: the new position, the previous position, the new position (player screen). */
    default void onProgressChanged(int progress, long currentPosition, long newPosition) {
    }

    /** Seek the player to this position after a drag (player screen). */
    default void onSeekTo(int position) {
    }
}
