/*
 * Plays a raw sound resource and forgets it: each call creates its own player, which frees itself
 * when playback ends, and errors are logged rather than thrown.
 */
package sound;

import android.content.Context;
import android.media.MediaPlayer;

import common.AppContext;
import common.Logger;

/**
 * Plays the app's short sound effects (raw resources) with MediaPlayer, one player per sound,
 * released when it completes.
 */
public final class SoundManager {

    private static final SoundManager INSTANCE = new SoundManager();

    private SoundManager() {
    }

    public static SoundManager getInstance() {
        return INSTANCE;
    }

    public void play(Context context, int rawRes) {
        // A null context falls back to the app-wide context.
        Context ctx = context != null ? context : AppContext.getContext();
        try {
            MediaPlayer player = MediaPlayer.create(ctx, rawRes);
            // MediaPlayer.create returns null when the resource cannot be prepared; that case is
            // logged and skipped.
            if (player == null) {
                Logger.d("SoundManager", "cannot play " + rawRes);
                return;
            }
            // Released on completion, so each finished sound frees its own player.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        } catch (Exception e) {
            Logger.logError("SoundManager", e);
        }
    }

    public void playSound(Context context, int rawRes) {
        play(context, rawRes);
    }
}
