package common;

import android.app.Activity;

import java.lang.ref.WeakReference;

import cn.jzvd.Jzvd;

/**
 * Remembers the activity in front (BaseApplication sets it on every resume, held weakly) and
 * pauses or resumes the app's video playback while a permission request blocks the user.
 */
public final class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();
    private WeakReference<Activity> topActivity = new WeakReference<>(null);

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * The last resumed activity, or null before the first resume or once it has been collected.
     */
    public Activity getTopActivity() {
        return topActivity.get();
    }

    public void setTopActivity(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    /**
     * Pauses the playing JiaoZi video, if any.
     */
    public void pauseAll() {
        Jzvd.goOnPlayOnPause();
    }

    /**
     * Resumes the JiaoZi video paused by pauseAll, if any.
     */
    public void resumeAll() {
        Jzvd.goOnPlayOnResume();
    }
}
