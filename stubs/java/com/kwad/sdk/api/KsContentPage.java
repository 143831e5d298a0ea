// Stand-in for the Kuaishou content SDK (not served): com.kwad.sdk.api.KsContentPage, the tube
// episode player. No network: a plain view names the tube and the episode it is given.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeChannelData;

/**
 * Plays one episode of a tube at a time as a plain view: a coloured frame with a text naming the
 * tube and the episode. An episode lasts {@link #EPISODE_MS} ms of the page's clock. The page is
 * entered when its fragment is first resumed; the episode plays while the fragment is resumed and
 * {@link KsAdSDK#pauseCurrentPlayer()} has not held it, once the InteractListener does not block it
 * (or its ad was watched). Entering, leaving, resuming and pausing the page and the episode's start,
 * pause, resume and end are reported to the tube page's listeners. When an episode ends the page
 * goes on to the next one, up to the tube's last; the last episode, once ended, plays again from
 * the start the next time the page is told to play.
 */
public class KsContentPage {

    /**
     * Events of the page an episode is on.
     */
    public interface PageListener {

        void onPageEnter(ContentItem contentItem);

        void onPageResume(ContentItem contentItem);

        void onPagePause(ContentItem contentItem);

        void onPageLeave(ContentItem contentItem);
    }

    /**
     * Events of the episode's player.
     */
    public interface VideoListener {

        void onVideoPlayStart(ContentItem contentItem);

        void onVideoPlayPaused(ContentItem contentItem);

        void onVideoPlayResume(ContentItem contentItem);

        void onVideoPlayCompleted(ContentItem contentItem);

        void onVideoPlayError(ContentItem contentItem, int what, int extra);
    }

    /**
     * The episode on a page.
     */
    public static class ContentItem {

        /** Length in ms. */
        public long videoDuration;
        public TubeData tubeData;
    }

    /**
     * The tube and episode of a content item.
     */
    public static class TubeData {

        private final long tubeId;
        private final String tubeName;
        private final int episodeNumber;

        TubeData(long tubeId, String tubeName, int episodeNumber) {
            this.tubeId = tubeId;
            this.tubeName = tubeName;
            this.episodeNumber = episodeNumber;
        }

        public long getTubeId() {
            return tubeId;
        }

        /** The name the tube's locator gives, else one made from its id. */
        public String getTubeName() {
            return tubeName != null && !tubeName.isEmpty() ? tubeName : "短剧 " + tubeId;
        }

        /** 1-based. */
        public int getEpisodeNumber() {
            return episodeNumber;
        }
    }

    private static final long EPISODE_MS = 60_000;
    private static final long TICK_MS = 1000;
    private static final int[] COLOURS = {0xFFEF6C00, 0xFF2E7D32, 0xFF1565C0, 0xFFAD1457, 0xFF4E342E, 0xFF37474F};

    /** The page whose fragment was resumed last: the one {@link KsAdSDK} pauses and resumes. */
    private static KsContentPage current;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final KsTubeFragment fragment = new KsTubeFragment();
    private final KsTubePage tube;
    private final long tubeId;
    private final String tubeName;
    /** The tube's last episode; 0 when unknown. */
    private final int total;
    private ContentItem item;
    private long position;
    private boolean resumed;
    private boolean held;
    private boolean entered;
    private boolean started;
    private boolean playing;
    private boolean completed;
    private boolean asking;
    private boolean unblocked;
    private boolean destroyed;
    private FrameLayout root;
    private TextView label;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            position += TICK_MS;
            if (position < EPISODE_MS) {
                handler.postDelayed(this, TICK_MS);
                return;
            }
            playing = false;
            completed = true;
            if (tube.videoListener != null) {
                tube.videoListener.onVideoPlayCompleted(item);
            }
            int episode = item.tubeData.getEpisodeNumber();
            if (completed && episode < total) {
                select(episode + 1);
            }
        }
    };

    KsContentPage(KsTubePage tube, KSTubeChannelData channelData) {
        this.tube = tube;
        this.tubeId = channelData.getTubeId();
        this.tubeName = channelData.getTubeName();
        this.total = channelData.getTotalEpisodeNum();
        this.item = item(Math.max(1, channelData.getWatchEpisodeNum()));
        fragment.setPage(this);
    }

    static void pauseCurrent() {
        if (current != null) {
            current.hold(true);
        }
    }

    static void resumeCurrent() {
        if (current != null) {
            current.hold(false);
        }
    }

    public Fragment getFragment() {
        return fragment;
    }

    View createView(Context context) {
        root = new FrameLayout(context);
        root.setBackgroundColor(COLOURS[(int) (Math.abs(tubeId) % COLOURS.length)]);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        label.setGravity(Gravity.CENTER);
        root.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        show();
        return root;
    }

    void setResumed(boolean resumed) {
        this.resumed = resumed;
        if (resumed) {
            current = this;
        }
        if (entered && tube.pageListener != null) {
            if (resumed) {
                tube.pageListener.onPageResume(item);
            } else {
                tube.pageListener.onPagePause(item);
            }
        }
        update();
    }

    void viewDestroyed() {
        root = null;
        label = null;
        update();
    }

    /** Goes to the given 1-based episode. */
    void select(int episode) {
        if (destroyed || episode < 1 || episode == item.tubeData.getEpisodeNumber()) {
            return;
        }
        leave();
        item = item(episode);
        show();
        update();
    }

    void destroy() {
        if (!destroyed) {
            leave();
            destroyed = true;
            if (current == this) {
                current = null;
            }
        }
    }

    private ContentItem item(int episode) {
        ContentItem contentItem = new ContentItem();
        contentItem.videoDuration = EPISODE_MS;
        contentItem.tubeData = new TubeData(tubeId, tubeName, episode);
        return contentItem;
    }

    private void show() {
        if (label != null) {
            label.setText(item.tubeData.getTubeName() + "\n第" + item.tubeData.getEpisodeNumber() + "集");
        }
    }

    private void hold(boolean held) {
        this.held = held;
        update();
    }

    /** Plays or pauses as the page's state allows. */
    private void update() {
        boolean canPlay = resumed && !held && root != null && !destroyed;
        if (canPlay && !playing) {
            if (!entered) {
                entered = true;
                if (tube.pageListener != null) {
                    tube.pageListener.onPageEnter(item);
                }
                // The listener may have played or paused already.
                update();
                return;
            }
            if (!started && !unblocked && tube.interactListener != null && tube.interactListener.isNeedBlock(item)) {
                askReward();
                return;
            }
            if (completed) {
                completed = false;
                started = false;
                position = 0;
            }
            boolean resume = started;
            started = true;
            playing = true;
            if (tube.videoListener != null) {
                if (resume) {
                    tube.videoListener.onVideoPlayResume(item);
                } else {
                    tube.videoListener.onVideoPlayStart(item);
                }
            }
            if (playing) {
                handler.removeCallbacks(tick);
                handler.postDelayed(tick, TICK_MS);
            }
        } else if (!canPlay && playing) {
            playing = false;
            handler.removeCallbacks(tick);
            if (tube.videoListener != null) {
                tube.videoListener.onVideoPlayPaused(item);
            }
        }
    }

    private void askReward() {
        if (asking) {
            return;
        }
        asking = true;
        final ContentItem blocked = item;
        tube.interactListener.showAdIfNeeded(fragment.getActivity(), blocked, new KsTubePage.RewardCallback() {
            @Override
            public void onRewardVerify() {
                if (item == blocked) {
                    asking = false;
                    unblocked = true;
                    update();
                }
            }
        });
    }

    private void leave() {
        handler.removeCallbacks(tick);
        if (entered && tube.pageListener != null) {
            tube.pageListener.onPageLeave(item);
        }
        entered = false;
        started = false;
        playing = false;
        completed = false;
        asking = false;
        unblocked = false;
        position = 0;
    }
}
