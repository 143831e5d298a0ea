// Stand-in for the Pangle DJX drama SDK (not served): the player behind both widgets (internal).
package com.bytedance.sdk.djx;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Plays one episode at a time as a plain view: a coloured frame with a text naming the drama and
 * the episode. An episode lasts {@link #EPISODE_SECONDS} seconds of the widget's clock (one a second
 * at speed 1.0) and is reported to the listener as it plays, pauses, continues, is moved, ends and is
 * left; positions are in seconds. It plays while its fragment is resumed and user-visible. A
 * vertical fling moves a page: in the draw widget to the next or previous drama of the catalogue, in
 * the detail widget to the next or previous episode. The detail widget goes on to the next episode
 * when one ends and asks the unlock listener before an episode past the free ones. An episode that
 * has ended plays again from the start the next time the widget is told to play.
 */
final class DJXPlayerWidget implements IDJXWidget {

    /**
     * Every episode here lasts this fixed 60 seconds of the widget's clock, and the same number is
     * reported as its video_duration, whereas the real SDK plays actual video episodes of their
     * own lengths.
     */
    private static final int EPISODE_SECONDS = 60;
    private static final int[] COLOURS = {0xFF3F51B5, 0xFF00897B, 0xFF8E24AA, 0xFFD81B60, 0xFF6D4C41, 0xFF546E7A};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DJXPlayerFragment fragment = new DJXPlayerFragment();
    private final IDJXListener listener;
    /** The detail widget's settings; null for the draw widget. */
    private final DJXDramaDetailConfig config;
    /** The draw widget's dramas, or the detail widget's one drama. */
    private final List<DJXDrama> pages = new ArrayList<>();
    /** Detail widget: episodes unlocked past the free ones. */
    private final Set<Integer> unlocked = new HashSet<>();
    private int page;
    private long position;
    private boolean active;
    private boolean visible = true;
    private boolean started;
    private boolean playing;
    private boolean completed;
    private boolean unlocking;
    private boolean loading;
    private boolean destroyed;
    private FrameLayout root;
    private TextView label;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            position++;
            if (listener instanceof IDJXDrawListener) {
                ((IDJXDrawListener) listener).onDurationChange(position);
            }
            if (position >= EPISODE_SECONDS) {
                finish();
            } else if (playing) {
                schedule();
            }
        }
    };

    private DJXPlayerWidget(IDJXListener listener, DJXDramaDetailConfig config) {
        this.listener = listener;
        this.config = config;
        fragment.setWidget(this);
    }

    static DJXPlayerWidget draw(IDJXDrawListener listener) {
        return new DJXPlayerWidget(listener != null ? listener : new IDJXDrawListener() {
        }, null);
    }

    static DJXPlayerWidget detail(long dramaId, int index, DJXDramaDetailConfig config) {
        IDJXListener listener = config.getListener() != null ? config.getListener() : new IDJXDramaListener() {
        };
        final DJXPlayerWidget widget = new DJXPlayerWidget(listener, config);
        final DJXDrama drama = new DJXDrama();
        drama.id = dramaId;
        drama.index = Math.max(1, index);
        widget.pages.add(drama);
        DJXDrama known = DramaCatalogue.find(dramaId);
        if (known != null) {
            describe(drama, known);
        } else {
            // Title and episode count come from the catalogue; until then the view names the id.
            DramaCatalogue.load(new DramaCatalogue.Callback() {
                @Override
                public void onLoaded(List<DJXDrama> dramas) {
                    DJXDrama found = DramaCatalogue.find(drama.id);
                    if (found != null) {
                        describe(drama, found);
                        widget.show();
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                }
            });
        }
        return widget;
    }

    private static void describe(DJXDrama drama, DJXDrama known) {
        drama.title = known.title;
        drama.desc = known.desc;
        drama.total = known.total;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void seekTo(long time) {
        if (current() == null || destroyed) {
            return;
        }
        position = Math.max(0, Math.min(time, EPISODE_SECONDS - 1));
        completed = false;
        listener.onDJXSeekTo(pagePosition(), position);
        if (playing) {
            schedule();
        }
        update();
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        if (config != null) {
            select(index);
        }
    }

    @Override
    public void destroy() {
        if (!destroyed) {
            leave();
            destroyed = true;
        }
    }

    View createView(Context context) {
        root = new FrameLayout(context);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        label.setGravity(Gravity.CENTER);
        root.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (config != null) {
            root.setPadding(0, 0, 0, config.getBottomOffset());
        }
        final GestureDetector gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityY) <= Math.abs(velocityX)) {
                    return false;
                }
                turn(velocityY < 0 ? 1 : -1);
                return true;
            }
        });
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestures.onTouchEvent(event);
            }
        });
        show();
        if (config == null && pages.isEmpty()) {
            loadFeed();
        }
        return root;
    }

    void setActive(boolean active) {
        this.active = active;
        update();
    }

    void setVisible(boolean visible) {
        this.visible = visible;
        update();
    }

    void viewDestroyed() {
        root = null;
        label = null;
        update();
    }

    private DJXDrama current() {
        return pages.isEmpty() ? null : pages.get(page);
    }

    /** The page number the listener is told: the feed's list position, or the episode's 0-based position. */
    private int pagePosition() {
        return config == null ? page : current().index - 1;
    }

    private Map<String, Object> map(DJXDrama drama) {
        Map<String, Object> map = new HashMap<>();
        map.put("drama_id", drama.id);
        map.put("index", drama.index);
        map.put("title", drama.title);
        map.put("desc", drama.desc);
        map.put("total", drama.total);
        map.put("video_duration", EPISODE_SECONDS);
        return map;
    }

    private void show() {
        DJXDrama drama = current();
        if (root == null || drama == null) {
            return;
        }
        root.setBackgroundColor(COLOURS[(int) (drama.id % COLOURS.length)]);
        String name = TextUtils.isEmpty(drama.title) ? "短剧 " + drama.id : "《" + drama.title + "》";
        label.setText(name + "\n第" + drama.index + "集");
    }

    private void loadFeed() {
        if (loading) {
            return;
        }
        loading = true;
        final IDJXDrawListener draw = (IDJXDrawListener) listener;
        draw.onDJXRequestStart(null);
        DramaCatalogue.load(new DramaCatalogue.Callback() {
            @Override
            public void onLoaded(List<DJXDrama> dramas) {
                loading = false;
                if (destroyed) {
                    return;
                }
                List<Map<String, Object>> list = new ArrayList<>();
                for (DJXDrama drama : dramas) {
                    list.add(map(drama));
                }
                pages.addAll(dramas);
                draw.onDJXRequestSuccess(list);
                draw.onDJXRefreshFinish();
                show();
                update();
            }

            @Override
            public void onFailed(int code, String msg) {
                loading = false;
                if (!destroyed) {
                    draw.onDJXRequestFail(code, msg, null);
                }
            }
        });
    }

    /** Plays or pauses as the fragment's state allows. */
    private void update() {
        DJXDrama drama = current();
        boolean canPlay = active && visible && root != null && !destroyed;
        if (canPlay && drama == null && config == null) {
            loadFeed();
        } else if (canPlay && drama != null && !playing) {
            if (!isUnlocked(drama.index)) {
                unlock(drama);
                return;
            }
            if (completed) {
                completed = false;
                started = false;
                position = 0;
            }
            playing = true;
            if (started) {
                listener.onDJXVideoContinue(map(drama));
            } else {
                started = true;
                listener.onDJXVideoPlay(map(drama));
            }
            if (playing) {
                schedule();
            }
        } else if (!canPlay && playing) {
            playing = false;
            handler.removeCallbacks(tick);
            listener.onDJXVideoPause(map(drama));
        }
    }

    private void schedule() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, Math.max(1, Math.round(1000 / DJXSdk.speed())));
    }

    private void finish() {
        DJXDrama drama = current();
        playing = false;
        completed = true;
        handler.removeCallbacks(tick);
        listener.onDJXVideoCompletion(map(drama));
        if (config != null && !destroyed && completed && drama.index < drama.total) {
            select(drama.index + 1);
        }
    }

    private void turn(int step) {
        DJXDrama drama = current();
        if (drama == null) {
            return;
        }
        if (config != null) {
            if (drama.total > 0 || step < 0) {
                select(drama.index + step);
            }
        } else if (page + step >= 0 && page + step < pages.size()) {
            leave();
            page += step;
            enter();
        }
    }

    /** Detail widget: goes to a 1-based episode of the drama. */
    private void select(int index) {
        DJXDrama drama = current();
        if (drama == null || destroyed || index == drama.index || index < 1 || (drama.total > 0 && index > drama.total)) {
            return;
        }
        leave();
        drama.index = index;
        enter();
    }

    private void leave() {
        handler.removeCallbacks(tick);
        if (started) {
            listener.onDJXVideoOver(map(current()));
        }
        started = false;
        playing = false;
        completed = false;
        unlocking = false;
        position = 0;
    }

    private void enter() {
        show();
        listener.onDJXPageChange(pagePosition(), map(current()));
        update();
    }

    private boolean isUnlocked(int index) {
        return config == null || index <= config.getFreeSet() || unlocked.contains(index);
    }

    private void unlock(final DJXDrama drama) {
        final IDJXDramaUnlockListener unlockListener = config.getUnlockListener();
        if (unlocking || unlockListener == null) {
            return;
        }
        unlocking = true;
        final int index = drama.index;
        unlockListener.unlockFlowStart(drama, new IDJXDramaUnlockListener.UnlockCallback() {
            @Override
            public void onConfirm(DJXDramaUnlockInfo info) {
                // No ad to show: the unlock goes through at once.
                for (int i = 0; i < Math.max(1, info.getLockSet()); i++) {
                    unlocked.add(index + i);
                }
                if (drama.index == index) {
                    unlocking = false;
                }
                unlockListener.unlockFlowEnd(drama, null, null);
                update();
            }
        }, null);
    }
}
